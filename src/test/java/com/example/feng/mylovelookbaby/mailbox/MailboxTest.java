/*
 * Drives the principal's mailbox screens under Robolectric against StubServer, checking both what
 * the screens show and what the server's "mailbox" table holds afterwards. setUp logs in with id
 * "1" before each test. inboxMail seeds mails, box finds the inbox or outbox list among the
 * mailbox activity's fragments, and mailsWith counts the stored copies of a send. Screens started
 * by a tap are not launched by Robolectric, so each test picks them up with next or nextStarted
 * (or opens the started Intent itself) before going on. Each step therefore depends on the one
 * before it having started its activity.
 */
package com.example.feng.mylovelookbaby.mailbox;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageReceiveBoxFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendBoxFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.next;
import static com.example.feng.mylovelookbaby.TestEnv.nextStarted;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.row;
import static com.example.feng.mylovelookbaby.TestEnv.serverRow;
import static com.example.feng.mylovelookbaby.TestEnv.shown;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static com.example.feng.mylovelookbaby.TestEnv.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The principal's mailbox: the inbox and outbox, showing a mail, replying, and writing to chosen parents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MailboxTest {

    /**
     * Reassigned in setUp for every test; the helpers and the assertions read and insert rows
     * through it directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Every test runs as the user logged in here; the seeded mails name owner 1 and the
        // replies expect this user's name as sender.
        server = TestEnv.login("1");
    }

    /** The mailbox as MainActivity's tile opens it (no extras); the list of the box fragment of this class. */
    private RecyclerView box(MessageControlActivity activity, Class<? extends BaseFragment> type) {
        // Only the fragments the manager holds at this moment are searched, and the first one of
        // the class wins; list is then run on that fragment's root view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return list(((BaseFragment) fragment).root);
            }
        }
        // A missing fragment fails the test with the class in the message instead of handing null
        // to the caller.
        throw new AssertionError("no " + type);
    }

    private MessageControlActivity mailbox() {
        return open(MessageControlActivity.class);
    }

    /** A parent's unread mail in the principal's inbox, newest of all. */
    private void inboxMail(String title) {
        // The row is parsed from lenient single-quoted JSON, so a title containing a single quote
        // would break the parse. owner 1 with ownerType 1 and box 1 is the shape the inbox tests
        // read back for user 1. state 0 is the unread state that later turns to 1, and createTime
        // of now makes the mail the newest.
        server.insert("mailbox", new JsonParser().parse("{name:'" + title + "',content:'" + title + "的内容',sendUserId:21,"
                + "sendUserName:'刘妈妈',type:0,receiver:'1;王园长',owner:1,ownerType:1,box:1,state:0,createTime:"
                + System.currentTimeMillis() + "}").getAsJsonObject());
    }

    private long mailsWith(String content) {
        // Counts every stored row with exactly this content, whatever its owner or box. In these
        // tests a reply to one parent gives 2 rows and a mail to two parents gives 3, one per
        // receiver plus one for the sender.
        return server.table("mailbox").stream().filter(r -> content.equals(StubServer.str(r, "content"))).count();
    }

    @Test
    public void tappingAnUnreadInboxMailMarksItReadAndOpensItWithReply() {
        // A freshly seeded unread mail; its unread badge logo_tv should show, whereas the mail
        // 午睡安排 already on the server is expected read with the badge GONE.
        inboxMail("请假申请");
        RecyclerView inbox = box(mailbox(), MessageReceiveBoxFragment.class);
        View unread = waitRow(inbox, "请假申请");
        assertEquals(View.VISIBLE, unread.findViewById(R.id.logo_tv).getVisibility());
        assertNotNull(shown(unread, "刘妈妈"));
        assertEquals(View.GONE, waitRow(inbox, "午睡安排").findViewById(R.id.logo_tv).getVisibility());

        // The badge is checked straight after the click, while the stored state is awaited
        // separately with idleUntil, so the list and the server are tested apart.
        click(unread);
        assertEquals(View.GONE, unread.findViewById(R.id.logo_tv).getVisibility());
        JsonObject row = serverRow("mailbox", "name", "请假申请");
        assertTrue(TestEnv.idleUntil(() -> StubServer.num(row, "state") == 1));
        // Inbox mails open the show screen with isReplyEnable true and the mail itself as a
        // serializable MessageInfo extra.
        Intent show = nextStarted();
        assertTrue(show.getBooleanExtra("isReplyEnable", false));
        assertEquals("请假申请", ((MessageInfo) show.getSerializableExtra("messageInfo")).getName());
    }

    @Test
    public void theInboxLoadsPageAfterPageUntilTheServerHasNoMore() {
        // 45 new mails plus the mails already stored cannot fit in two pages of 20.
        for (int i = 0; i < 45; i++) {
            inboxMail("来信" + i);
        }
        RecyclerView inbox = box(mailbox(), MessageReceiveBoxFragment.class);
        // the first page of 20 and the load-more row
        assertTrue(TestEnv.idleUntil(() -> inbox.getAdapter().getItemCount() == 21));
        // The adapter counts one extra row for load-more or the end text, so one page gives 21.
        // Each pass scrolls to that last row and waits until the count grows or the end text
        // appears. If neither happens, idleUntil reports false and the assertion stops the loop.
        // Ending above 41 means a third page came in.
        while (row(inbox, "没有更多了") == null) {
            int before = inbox.getAdapter().getItemCount();
            inbox.scrollToPosition(before - 1);
            assertTrue(TestEnv.idleUntil(() -> inbox.getAdapter().getItemCount() > before || row(inbox, "没有更多了") != null));
        }
        // more than two pages of 20 mails, and the end row
        assertTrue(inbox.getAdapter().getItemCount() > 41);
    }

    @Test
    public void deletingAMailRemovesItFromTheBoxAndTheServer() {
        inboxMail("旧邮件");
        RecyclerView inbox = box(mailbox(), MessageReceiveBoxFragment.class);
        // The delete button sits inside the row. The row must then vanish from the list and from
        // the server, while the stored mail 关于接送时间 stays, showing that only one row went.
        click(waitRow(inbox, "旧邮件").findViewById(R.id.delete_btn));
        assertTrue(TestEnv.idleUntil(() -> row(inbox, "旧邮件") == null));
        assertNull(serverRow("mailbox", "name", "旧邮件"));
        assertNotNull(row(inbox, "关于接送时间"));
    }

    @Test
    public void replyFromTheShownMailGoesToItsSenderAndTheOutboxReloads() {
        inboxMail("周末活动");
        MessageControlActivity mailbox = mailbox();
        // The outbox list is taken before the reply so that this same list object can later show
        // the reloaded outbox.
        RecyclerView outbox = box(mailbox, MessageSendBoxFragment.class);
        assertNotNull(shown(waitRow(outbox, "家长会通知"), "赵妈妈"));
        click(waitRow(box(mailbox, MessageReceiveBoxFragment.class), "周末活动"));

        // Opened from the inbox, the show screen puts the sender's name in the title and shows the
        // reply bar.
        MessageShowActivity show = next(MessageShowActivity.class);
        assertEquals("刘妈妈", ((TextView) show.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, show.findViewById(R.id.bottom_bar).getVisibility());
        waitRow(list(show), "周末活动的内容");

        // Reply finishes the show screen and opens compose with the sender as receiver and the
        // mail's title. The receiver picker is hidden there.
        click(show.findViewById(R.id.reply_tv));
        assertTrue(show.isFinishing());
        MessageSendActivity send = next(MessageSendActivity.class);
        assertEquals("刘妈妈", ((TextView) send.findViewById(R.id.person_tv)).getText().toString());
        assertEquals("周末活动", ((TextView) send.findViewById(R.id.title_edit)).getText().toString());
        assertEquals(View.GONE, send.findViewById(R.id.select_btn).getVisibility());
        type(send, R.id.content_edit, "好的，周六见");
        click(send.findViewById(R.id.send_btn));

        // The compose screen finishing marks the send as done; the toast then confirms it.
        assertTrue(TestEnv.idleUntil(send::isFinishing));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = serverRow("mailbox", "content", "好的，周六见");
        // receiver is stored as id;name, here 21 from the seeded mail's sendUserId; the sender
        // name is the logged-in user's.
        assertEquals("21;刘妈妈", StubServer.str(sent, "receiver"));
        assertEquals("王园长", StubServer.str(sent, "sendUserName"));
        // One copy for the sender and one for the single receiver makes 2.
        assertEquals(2, mailsWith("好的，周六见"));
        // The outbox list taken before the reply must now show the reply under the original title.
        waitRow(outbox, "周末活动");
    }

    @Test
    public void aNewMailGoesToTheParentsChosenInTheList() {
        MessageControlActivity mailbox = mailbox();
        // add_btn opens compose, and its select button starts the person list with isSelect true.
        // The test reads that Intent and opens the list itself.
        click(mailbox.findViewById(R.id.add_btn));
        MessageSendActivity send = next(MessageSendActivity.class);
        click(send.findViewById(R.id.select_btn));
        Intent pick = nextStarted();
        assertTrue(pick.getBooleanExtra("isSelect", false));
        MessagePersonListActivity persons = open(MessagePersonListActivity.class, pick);
        RecyclerView parents = list(persons);
        // A long press switches the list to multi-select, shown by select_bar. The taps that
        // follow are expected to leave exactly 陈爸爸 and 孙爸爸 chosen.
        waitRow(parents, "陈爸爸").performLongClick();
        assertEquals(View.VISIBLE, persons.findViewById(R.id.select_bar).getVisibility());
        click(row(parents, "陈爸爸"));
        click(waitRow(parents, "孙爸爸"));
        click(persons.findViewById(R.id.submit_btn));

        assertTrue(TestEnv.idleUntil(persons::isFinishing));
        TextView receivers = send.findViewById(R.id.person_tv);
        // The compose screen shows the chosen names joined by a comma in the order expected here.
        assertTrue(TestEnv.idleUntil(() -> "陈爸爸,孙爸爸".equals(receivers.getText().toString())));
        type(send, R.id.title_edit, "体检通知");
        type(send, R.id.content_edit, "下周一体检。");
        click(send.findViewById(R.id.send_btn));

        assertTrue(TestEnv.idleUntil(send::isFinishing));
        // Several receivers are stored as id;name pairs joined by commas: 20 and 23 here.
        assertEquals("20;陈爸爸,23;孙爸爸", StubServer.str(serverRow("mailbox", "name", "体检通知"), "receiver"));
        // Two receivers plus the sender's copy makes 3.
        assertEquals(3, mailsWith("下周一体检。"));
        // One receiver's own copy: owner 23, ownerType 0 and box 1, against ownerType 1 used for
        // the principal in inboxMail.
        assertTrue(server.table("mailbox").stream().anyMatch(r -> "体检通知".equals(StubServer.str(r, "name"))
                && StubServer.num(r, "owner") == 23 && StubServer.num(r, "ownerType") == 0 && StubServer.num(r, "box") == 1));
    }

    @Test
    public void aMailIsRefusedWithoutTitleContentOrReceiver() {
        MessageSendActivity send = open(MessageSendActivity.class);
        long before = server.table("mailbox").size();
        // The checks run in a fixed order, title, then content, then receiver, and each click
        // toasts only the first one missing.
        click(send.findViewById(R.id.send_btn));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        type(send, R.id.title_edit, "标题");
        click(send.findViewById(R.id.send_btn));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(send, R.id.content_edit, "内容");
        click(send.findViewById(R.id.send_btn));
        assertEquals("请选择收件人", ShadowToast.getTextOfLatestToast());
        // None of the refused sends may store a row or close the screen.
        assertEquals(before, server.table("mailbox").size());
        assertFalse(send.isFinishing());
    }

    @Test
    public void theListReturnsOneParentOnATapAndRefusesAnEmptyChoice() {
        // Compose is opened first; its receiver field is then expected to show the parent the
        // picker hands back.
        MessageSendActivity send = open(MessageSendActivity.class);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MessagePersonListActivity.class).putExtra("isSelect", true);
        MessagePersonListActivity persons = open(MessagePersonListActivity.class, pick);
        RecyclerView parents = list(persons);
        waitRow(parents, "刘妈妈");
        // select_btn enters multi-select. Submitting with nobody chosen toasts and keeps the
        // picker open.
        click(persons.findViewById(R.id.select_btn));
        click(persons.findViewById(R.id.submit_btn));
        assertEquals("您没有选择收件人", ShadowToast.getTextOfLatestToast());
        assertFalse(persons.isFinishing());

        // cancel_btn leaves multi-select and brings tool_bar back, so the next tap returns that
        // one parent and finishes the picker at once.
        click(persons.findViewById(R.id.cancel_btn));
        assertEquals(View.VISIBLE, persons.findViewById(R.id.tool_bar).getVisibility());
        click(row(parents, "刘妈妈"));
        assertTrue(persons.isFinishing());
        TextView receivers = send.findViewById(R.id.person_tv);
        assertTrue(TestEnv.idleUntil(() -> "刘妈妈".equals(receivers.getText().toString())));
    }

    @Test
    public void aSentMailOpensWithoutReplyAndTheShowScreensSendButtonWritesToTheSender() {
        MessageControlActivity mailbox = mailbox();
        click(waitRow(box(mailbox, MessageSendBoxFragment.class), "家长会通知"));
        Intent sent = nextStarted();
        // The default true means a missing extra would fail; outbox mails must pass false
        // explicitly, and the show screen then hides its bottom bar.
        assertFalse(sent.getBooleanExtra("isReplyEnable", true));
        assertEquals(View.GONE, open(MessageShowActivity.class, sent).findViewById(R.id.bottom_bar).getVisibility());

        click(waitRow(box(mailbox, MessageReceiveBoxFragment.class), "关于接送时间"));
        // The show screen's send_btn opens compose addressed to the sender, unlike reply with the
        // receiver picker still visible.
        click(next(MessageShowActivity.class).findViewById(R.id.send_btn));
        MessageSendActivity send = next(MessageSendActivity.class);
        assertEquals("陈爸爸", ((TextView) send.findViewById(R.id.person_tv)).getText().toString());
        assertEquals(View.VISIBLE, send.findViewById(R.id.select_btn).getVisibility());
        type(send, R.id.title_edit, "接送时间");
        type(send, R.id.content_edit, "可以晚半小时。");
        click(send.findViewById(R.id.send_btn));
        assertTrue(TestEnv.idleUntil(send::isFinishing));
        // The receiver is stored as the sender's id 20 with the name.
        assertEquals("20;陈爸爸", StubServer.str(serverRow("mailbox", "content", "可以晚半小时。"), "receiver"));
    }
}
