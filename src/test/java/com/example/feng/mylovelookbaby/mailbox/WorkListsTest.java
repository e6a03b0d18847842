/*
 * Checks the class-bound lists of the work page against StubServer after logging in with id "1":
 * notices, the address book and the class members. openForClass starts a screen the way the work
 * page does, with classId "1". Each test reads the screen's RecyclerView through TestEnv helpers,
 * acts on rows, dialogs or search, and compares with the server's tables. Rows expected to be
 * absent are how the filter by class is tested.
 */
package com.example.feng.mylovelookbaby.mailbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeAddActivity;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.next;
import static com.example.feng.mylovelookbaby.TestEnv.nextStarted;
import static com.example.feng.mylovelookbaby.TestEnv.row;
import static com.example.feng.mylovelookbaby.TestEnv.serverRow;
import static com.example.feng.mylovelookbaby.TestEnv.shown;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static com.example.feng.mylovelookbaby.TestEnv.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The work page's class lists: notices, the address book and the class members, of the default class (1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WorkListsTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Every test runs as the logged-in user with id "1", whose default class the screens use.
        server = TestEnv.login("1");
    }

    /** Started as WorkFragment's buttons start them: the default class id under "classId". */
    private <T extends Activity> T openForClass(Class<T> type) {
        // classId is put as the String "1", so the screens receive it as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("classId", "1");
        return TestEnv.open(type, intent);
    }

    @Test
    public void noticesOfTheDefaultClassShowAndOneIsDeleted() {
        NoticeActivity notices = openForClass(NoticeActivity.class);
        RecyclerView rows = list(notices);
        // The notice's row must show its content text. 中班活动 is expected to be missing, as a notice
        // outside class 1.
        assertNotNull(shown(waitRow(rows, "开学通知"), "九月一日正式开学。"));
        assertNull(row(rows, "中班活动"));
        // The delete button inside the 国庆放假 row removes that row and server notice 2, while 开学通知
        // stays.
        click(waitRow(rows, "国庆放假").findViewById(R.id.delete_btn));
        assertTrue(TestEnv.idleUntil(() -> row(rows, "国庆放假") == null));
        assertNull(server.find("notices", 2));
        assertNotNull(row(rows, "开学通知"));
    }

    @Test
    public void anAddedNoticeIsStoredForTheClassAndTheListReloads() {
        NoticeActivity notices = openForClass(NoticeActivity.class);
        waitRow(list(notices), "开学通知");
        click(notices.findViewById(R.id.add_btn));
        NoticeAddActivity add = next(NoticeAddActivity.class);
        type(add, R.id.title_edit, "运动会");
        // title_number_edit counts the typed title against a limit: the three characters of 运动会
        // give 3/20.
        assertEquals("3/20", ((TextView) add.findViewById(R.id.title_number_edit)).getText().toString());
        click(add.findViewById(R.id.send_btn));
        // A title alone is refused until content is typed.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.content_edit, "下周五举行亲子运动会。");
        click(add.findViewById(R.id.send_btn));

        assertTrue(TestEnv.idleUntil(add::isFinishing));
        // The new notice is stored under gradeId 1, the class the list was opened for; the list
        // then shows it.
        assertEquals(1, StubServer.num(serverRow("notices", "title", "运动会"), "gradeId").intValue());
        assertNotNull(shown(waitRow(list(notices), "运动会"), "下周五举行亲子运动会。"));
    }

    @Test
    public void theAddressBookGroupsTheClassParentsByInitialSearchesAndCalls() {
        AddressBookActivity book = openForClass(AddressBookActivity.class);
        RecyclerView rows = list(book);
        View chen = waitRow(rows, "陈爸爸");
        View liu = waitRow(rows, "刘妈妈");
        View c = row(rows, "C");
        View l = row(rows, "L");
        assertNull(row(rows, "赵妈妈"));
        // The tops of the views prove the order: header C, then 陈爸爸, then header L, then 刘妈妈. 赵妈妈
        // is absent, as a parent outside class 1.
        assertTrue(c.getTop() < chen.getTop() && chen.getTop() < l.getTop() && l.getTop() < liu.getTop());

        // The search box is opened by tapping frame_layout. Typing shows the clear button, and the
        // search panel appears once results come.
        click(book.findViewById(R.id.frame_layout));
        type(book, R.id.search_edit, "刘");
        assertEquals(View.VISIBLE, book.findViewById(R.id.clean_account_btn).getVisibility());
        View searchLayout = book.findViewById(R.id.search_layout);
        assertTrue(TestEnv.idleUntil(() -> searchLayout.getVisibility() == View.VISIBLE));
        RecyclerView found = book.findViewById(R.id.search_rv);
        click(waitRow(found, "刘妈妈"));
        // The results hold only matches, so 陈爸爸 is absent from them.
        assertNull(row(found, "陈爸爸"));

        // A tap on a result asks for confirmation in a dialog. 确定 starts ACTION_CALL with that
        // parent's number and hides the search panel.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(shown(confirm.getWindow().getDecorView(), "您要拨打此电话吗？"));
        click(shown(confirm.getWindow().getDecorView(), "确定"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
        assertEquals(View.GONE, searchLayout.getVisibility());
    }

    @Test
    public void classMembersShowTheTeachersAndChildrenOfTheDefaultClass() {
        // The members screen takes a ClassData for class 1 rather than a classId string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassMemberActivity.class)
                .putExtra("classData", new ClassData(null, "1", "大一班", "大班", 3, 3, 0L, 1));
        ClassMemberActivity members = TestEnv.open(ClassMemberActivity.class, intent);
        RecyclerView rows = list(members);
        // the counts as the server holds them now (other areas' tests may add to class 1)
        long teachers = server.table("teachers").stream().filter(t -> StubServer.num(t, "type") == 0
                && StubServer.ids(StubServer.str(t, "gradeIds")).contains(1)).count();
        // The headers show live server counts, so they are computed here: teachers of type 0 whose
        // gradeIds include 1, and children with gradeId 1. Two teachers, for example, give the
        // header 老师（2）.
        long children = server.table("children").stream().filter(c -> StubServer.num(c, "gradeId") == 1).count();
        waitRow(rows, "老师（" + teachers + "）");
        assertNotNull(waitRow(rows, "李老师"));
        assertNotNull(waitRow(rows, "学生（" + children + "）"));
        assertNotNull(row(rows, "陈小明"));
        assertNotNull(row(rows, "刘小红"));
        // 赵小乐 is expected to be missing, as a child outside class 1.
        assertNull(row(rows, "赵小乐"));
        assertEquals("班级成员", ((TextView) members.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void withoutADefaultClassTheMembersScreenSaysSo() {
        // The saved user's default class is blanked and saved through the repository, so opening
        // the members screen with no extras only shows the toast.
        User user = PreferencesUtil.getUser();
        user.setDefaultGradeId("");
        LocalRepositoryImpl.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        TestEnv.open(ClassMemberActivity.class);
        assertEquals("您没有选择班级", ShadowToast.getTextOfLatestToast());
    }
}
