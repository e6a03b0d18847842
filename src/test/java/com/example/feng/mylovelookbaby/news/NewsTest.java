/*
 * Exercises the news screen under Robolectric against StubServer: setUp logs in through
 * TestEnv.login, which returns the server whose tables each test seeds and reads back, and
 * tearDown calls TestEnv.stopStarted. Each test opens NewsActivity with start(), which waits for
 * the school list's first load, then finds fragments, rows and texts with the private helpers and
 * waits on asynchronous work with TestEnv.idleUntil. Rows are found by the text of their
 * content_tv, so seeded posts use distinct texts. Server effects are checked by counting rows of a
 * table or reading its newest row.
 */
package com.example.feng.mylovelookbaby.news;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.ClassNewsFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.NewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SchoolNewsFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static com.example.feng.mylovelookbaby.TestEnv.find;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.tapInDialog;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 园所动态: the school feed (list, paging, delete, pictures), posting school news with pictures, and the class feeds
 * (tabs, like, comment, reply, delete a comment, delete a post), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NewsTest {

    /**
     * Returned by the login in setUp; tests seed it before opening screens and read it afterwards.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestEnv.login();
    }

    @After
    public void tearDown() {
        TestEnv.stopStarted();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void schoolNewsListsPagesAndOpensThePictures() {
        // These 31 posts get createTime 1000 to 1030, older than every other post here, so they
        // sort to the end and fill the later pages.
        for (int i = 0; i < 31; i++) {
            server.insert("schoolGroups", post(1, "旧动态" + i, 1000L + i));
        }
        NewsActivity activity = start();
        RecyclerView list = list(fragment(activity, SchoolNewsFragment.class).getView());
        // The first page holds 15 posts plus one extra footer item, hence 16.
        assertTrue(TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 16));
        // The total is read from the server after seeding, so the paging loop below does not
        // depend on how many posts were already there.
        int total = schoolPosts();
        assertTrue(texts(list).contains("本周五举行秋季运动会，欢迎家长参加。"));

        // the newest seeded post's picture opens the preview at that picture
        View grid = row(list, "本周五举行秋季运动会，欢迎家长参加。").findViewById(R.id.nine_grid);
        ((ViewGroup) grid).getChildAt(0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<ImageInfo> images = (List<ImageInfo>) preview.getSerializableExtra(ImagePreviewActivity.IMAGE_INFO);
        assertEquals("http://203.0.113.13:9012/macs_kindy/schoolGroup/sports_day.png", images.get(0).getBigImageUrl());
        // The preview opens at index 0, the tapped picture.
        assertEquals(0, preview.getIntExtra(ImagePreviewActivity.CURRENT_ITEM, -1));

        // load more, page by page, until the server has no more
        for (int shown = 30; shown < total + 15; shown += 15) {
            int expected = Math.min(shown, total);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == expected + 1));
        }
        // One more scroll after the last page brings up the no-more footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(TestEnv.idleUntil(() -> texts(list).contains("没有更多了")));
        assertTrue(texts(list).contains("旧动态0"));

        // pull to refresh (what the swipe layout calls when let go): the first page again
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.getParent(), "mListener")).onRefresh();
        // A refresh starts again from the first page of 16 items.
        assertTrue(TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 16));
    }

    @Test
    public void deleteASchoolPostAfterTheConfirm() {
        // A createTime in the future puts this post first, so it is on the first page.
        int id = server.insert("schoolGroups", post(1, "要删除的动态", System.currentTimeMillis() + 100000)).get("id").getAsInt();
        NewsActivity activity = start();
        RecyclerView list = list(fragment(activity, SchoolNewsFragment.class).getView());
        assertTrue(TestEnv.idleUntil(() -> texts(list).contains("要删除的动态")));

        row(list, "要删除的动态").findViewById(R.id.tv_del_news).performClick();
        // The delete is sent only after the confirm dialog.
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> server.find("schoolGroups", id) == null));
        assertTrue(TestEnv.idleUntil(() -> !texts(list).contains("要删除的动态")));
        // After the reload the adapter holds exactly as many posts as the server has for school 1.
        assertEquals(schoolPosts(), ((BaseAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void postSchoolNewsWithPicturesAndTheListReloads() throws Exception {
        NewsActivity news = start();
        RecyclerView list = list(fragment(news, SchoolNewsFragment.class).getView());
        // The camera button opens the posting screen.
        news.findViewById(R.id.camera_btn).performClick();
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(SendClassNewsActivity.class.getName(), opened.getComponent().getClassName());
        SendClassNewsActivity send = open(SendClassNewsActivity.class, opened);
        assertEquals("发布动态", ((TextView) send.findViewById(R.id.title_tv)).getText().toString());

        type(send, R.id.content_edit, "六一儿童节快乐");
        // Seven characters typed out of the 200 allowed.
        assertEquals("7/200", ((TextView) send.findViewById(R.id.content_number_edit)).getText().toString());

        // the add cell opens the picker; three pictures come back, one is deleted again
        RecyclerView grid = list(send);
        // The grid starts with a single add cell.
        TestEnv.idleUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.send_image).performClick();
        // The picker is started for a result so that receiveResult below can answer it.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each picked item points at a real file, so the upload has bytes to send.
            picked.add(new ImageItem(picture("pick" + i + ".png").getPath()));
        }
        shadowOf(send).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Three pictures plus the add cell make four cells.
        assertTrue(TestEnv.idleUntil(() -> grid.getChildCount() == 4));
        // A long press on the third cell and a confirm remove it, leaving two pictures and the add
        // cell.
        grid.getChildAt(2).findViewById(R.id.send_image).performLongClick();
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> grid.getChildCount() == 3));

        send.findViewById(R.id.send_btn).performClick();
        // The newest row may not yet be the new post, so both its presence and its text are
        // polled.
        assertTrue(TestEnv.idleUntil(() -> newest("schoolGroups") != null && "六一儿童节快乐".equals(newest("schoolGroups").get("info").getAsString())));
        JsonObject row = newest("schoolGroups");
        // The post is stored under user 1, the user logged in by setUp.
        assertEquals(1, row.get("userId").getAsInt());
        JsonArray images = row.getAsJsonArray("images");
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            // Each of the two pictures must have been uploaded and stored under "schoolGroup".
            assertNotNull(server.file("schoolGroup", images.get(i).getAsJsonObject().get("imageAddress").getAsString()));
        }
        assertTrue(TestEnv.idleUntil(send::isFinishing));
        // RxBus 206: the school list reloads with the new post first
        assertTrue(TestEnv.idleUntil(() -> "六一儿童节快乐".equals(((TextView) list.getChildAt(0).findViewById(R.id.content_tv)).getText().toString())));
    }

    @Test
    public void classNewsTabsLikeAndComment() {
        NewsActivity activity = start();
        // Switching to the class page hides the camera button.
        activity.findViewById(R.id.class_news_btn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.camera_btn).getVisibility());
        // The class tabs arrive asynchronously; the grade-1 fragment and both tabs must exist
        // first.
        assertTrue(TestEnv.idleUntil(() -> classFragment(activity, 1) != null && tabs(activity).size() == 2));
        assertEquals("[中一班, 大一班]", tabs(activity).toString());
        // Tab index 1 is the one whose fragment has typeId 1.
        selectTab(activity, 1);
        RecyclerView list = list(classFragment(activity, 1).getView());
        assertTrue(TestEnv.idleUntil(() -> texts(list).contains("谢谢老师的照顾！")));
        View painting = row(list, "大一班今天的绘画课作品。");
        assertTrue(texts(painting).contains("陈爸爸:画得真好！"));
        // A reply shows the replier and the person replied to before the text.
        assertTrue(texts(painting).contains("李老师回复陈爸爸:孩子们都很认真。"));
        assertTrue(texts(painting).contains("点赞数：1"));

        // like, then take it back
        painting.findViewById(R.id.point_btn).performClick();
        // The like adds the current user's name to the likers line and raises the count to 2.
        assertTrue(TestEnv.idleUntil(() -> texts(row(list, "大一班今天的绘画课作品。")).contains("点赞数：2")));
        assertTrue(texts(row(list, "大一班今天的绘画课作品。")).contains("陈爸爸,王园长"));
        // points counts gradeGroupPoints rows, so the like was stored on the server and not only
        // shown.
        assertEquals(2, points(1));
        row(list, "大一班今天的绘画课作品。").findViewById(R.id.point_btn).performClick();
        assertTrue(TestEnv.idleUntil(() -> texts(row(list, "大一班今天的绘画课作品。")).contains("点赞数：1")));
        assertEquals(1, points(1));

        // comment
        row(list, "谢谢老师的照顾！").findViewById(R.id.comment_btn).performClick();
        // The comment button opens a popup that writeInPopup fills and sends.
        writeInPopup("不客气");
        assertTrue(TestEnv.idleUntil(() -> texts(row(list, "谢谢老师的照顾！")).contains("王园长:不客气")));
        JsonObject comment = newest("gradeGroupComments");
        // The comment is attached to post 2, the post whose row was tapped.
        assertEquals(2, comment.get("gradeGroupId").getAsInt());
        assertEquals("不客气", comment.get("info").getAsString());
        // the post keeps it: the row bound again still shows it
        list.getAdapter().notifyDataSetChanged();
        // Idling lets the rebind run before the row is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(row(list, "谢谢老师的照顾！")).contains("王园长:不客气"));
    }

    @Test
    public void replyToACommentDeleteACommentAndDeleteAClassPost() {
        // A class-1 post by user 20, so the logged-in user may reply to and delete its comments.
        int postId = server.insert("gradeGroups", classPost(1, 20, "待删的班级动态")).get("id").getAsInt();
        JsonObject theirs = new JsonObject();
        theirs.addProperty("gradeGroupId", postId);
        // parentId 0 makes this a top-level comment.
        theirs.addProperty("parentId", 0);
        theirs.addProperty("userId", 21);
        theirs.addProperty("userName", "刘妈妈");
        theirs.addProperty("info", "明天几点到园？");
        int commentId = server.insert("gradeGroupComments", theirs).get("id").getAsInt();

        NewsActivity activity = start();
        activity.findViewById(R.id.class_news_btn).performClick();
        assertTrue(TestEnv.idleUntil(() -> classFragment(activity, 1) != null && tabs(activity).size() == 2));
        selectTab(activity, 1);
        RecyclerView list = list(classFragment(activity, 1).getView());
        assertTrue(TestEnv.idleUntil(() -> texts(list).contains("待删的班级动态")));

        // reply: a tap on someone else's comment
        find(row(list, "待删的班级动态"), "刘妈妈:明天几点到园？").performClick();
        writeInPopup("八点");
        assertTrue(TestEnv.idleUntil(() -> texts(row(list, "待删的班级动态")).contains("王园长回复刘妈妈:八点")));
        JsonObject reply = newest("gradeGroupComments");
        // The reply's parentId is the tapped comment's id.
        assertEquals(commentId, reply.get("parentId").getAsInt());

        // delete a comment: long press, confirm
        find(row(list, "待删的班级动态"), "刘妈妈:明天几点到园？").performLongClick();
        tapInDialog("确定");
        // The comment is gone from the server, and then from the row.
        assertTrue(TestEnv.idleUntil(() -> server.find("gradeGroupComments", commentId) == null));
        assertTrue(TestEnv.idleUntil(() -> !texts(row(list, "待删的班级动态")).contains("刘妈妈:明天几点到园？")));

        // delete the post
        row(list, "待删的班级动态").findViewById(R.id.tv_del_news).performClick();
        tapInDialog("确定");
        // The post is gone from the server, and then from the list.
        assertTrue(TestEnv.idleUntil(() -> server.find("gradeGroups", postId) == null));
        assertTrue(TestEnv.idleUntil(() -> !texts(list).contains("待删的班级动态")));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void emptyTextIsRefusedAndNothingIsPosted() {
        // Counted first so the test can prove nothing was posted.
        int before = server.table("schoolGroups").size();
        // Opened directly, without the news screen, since only the send rule is under test.
        SendClassNewsActivity send = open(SendClassNewsActivity.class);
        send.findViewById(R.id.send_btn).performClick();
        // The toast comes after the click is handled, so the test waits for one to exist.
        TestEnv.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还没写下任何内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("schoolGroups").size());
        assertFalse(send.isFinishing());
    }

    @Test
    public void ownPostCannotBeLikedAndOwnCommentOffersNoReply() {
        // A class-2 post by user 1, the logged-in user, so it counts as the user's own.
        int postId = server.insert("gradeGroups", classPost(2, 1, "园长的班级动态")).get("id").getAsInt();
        JsonObject mine = new JsonObject();
        mine.addProperty("gradeGroupId", postId);
        mine.addProperty("parentId", 0);
        mine.addProperty("userId", 1);
        mine.addProperty("userName", "王园长");
        mine.addProperty("info", "大家好");
        server.insert("gradeGroupComments", mine);
        NewsActivity activity = start();
        // a swipe to the class page switches the bottom bar like its button
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // A swipe hides the camera button just as the class button does.
        assertEquals(View.GONE, activity.findViewById(R.id.camera_btn).getVisibility());
        assertTrue(TestEnv.idleUntil(() -> classFragment(activity, 2) != null));
        RecyclerView list = list(classFragment(activity, 2).getView());
        assertTrue(TestEnv.idleUntil(() -> texts(list).contains("园长的班级动态")));

        row(list, "园长的班级动态").findViewById(R.id.point_btn).performClick();
        TestEnv.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("不能给自己点赞", ShadowToast.getTextOfLatestToast());
        // No like row was stored.
        assertEquals(0, points(postId));

        find(row(list, "园长的班级动态"), "王园长:大家好").performClick();
        // Tapping one's own comment opens no reply popup at all.
        assertNull(shadowOf(Fapp.application).getLatestPopupWindow());
    }

    @Test
    public void deletingAPostTheServerNoLongerHasKeepsTheRowAndSaysWhy() {
        // A future createTime puts this post first, so it is on the first page.
        int id = server.insert("schoolGroups", post(1, "已被别人删除", System.currentTimeMillis() + 200000)).get("id").getAsInt();
        NewsActivity activity = start();
        RecyclerView list = list(fragment(activity, SchoolNewsFragment.class).getView());
        assertTrue(TestEnv.idleUntil(() -> texts(list).contains("已被别人删除")));
        // The post disappears from the server after it has been shown, so the delete below fails.
        server.delete("schoolGroups", id);

        row(list, "已被别人删除").findViewById(R.id.tv_del_news).performClick();
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("错误代码：1,")));
        // The failed delete reports error code 1 and keeps the row.
        assertTrue(texts(list).contains("已被别人删除"));
    }

    // ------------------------------------------------------------------ helpers

    private static NewsActivity start() {
        // Waits for the school list's first load so each test starts from a filled list.
        NewsActivity activity = open(NewsActivity.class);
        assertTrue(TestEnv.idleUntil(() -> list(fragment(activity, SchoolNewsFragment.class).getView()).getAdapter().getItemCount() > 0));
        return activity;
    }

    /**
     * Returns the first top-level fragment of this type, or null.
     */
    private static <F extends Fragment> F fragment(NewsActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Searches the child fragments of each top-level fragment for the class feed with this typeId;
     * it also requires a created view, so that list() can be called on the result.
     */
    private static ClassNewsFragment classFragment(NewsActivity activity, int gradeId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ClassNewsFragment && ((ClassNewsFragment) child).typeId == gradeId && child.getView() != null) {
                    return (ClassNewsFragment) child;
                }
            }
        }
        return null;
    }

    private static List<String> tabs(NewsActivity activity) {
        List<String> titles = new ArrayList<>();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_title);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * The first child of a TabLayout is the strip that holds the tab views, so the index picks the
     * tab to click.
     */
    private static void selectTab(NewsActivity activity, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_title)).getChildAt(0)).getChildAt(index).performClick();
        TestEnv.idleUntil(() -> true);
    }

    /** The shown row whose content is this text. */
    private static View row(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.content_tv);
            if (text != null && content.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + content + " in " + texts(list));
    }

    /**
     * Collects texts depth-first, keeping only TextViews that are shown, so hidden labels never
     * match.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void writeInPopup(String text) {
        // The popup is looked up on the application as the latest one shown, so it must have been
        // opened just before this call.
        View popup = shadowOf(Fapp.application).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.reply_edit)).setText(text);
        popup.findViewById(R.id.send_btn).performClick();
    }

    private JsonObject newest(String table) {
        List<JsonObject> rows = server.table(table);
        // The newest row is the last in the table, or null when the table is empty.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private int schoolPosts() {
        int n = 0;
        for (JsonObject row : server.table("schoolGroups")) {
            // Counts only posts of school 1, the school whose list these tests read.
            n += row.get("schoolId").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private int points(int postId) {
        int n = 0;
        for (JsonObject row : server.table("gradeGroupPoints")) {
            // Counts the like rows stored for this post.
            n += row.get("gradeGroupId").getAsInt() == postId ? 1 : 0;
        }
        return n;
    }

    /**
     * Builds a school post by user 2 with no pictures.
     */
    private static JsonObject post(int schoolId, String info, long createTime) {
        JsonObject post = new JsonObject();
        post.addProperty("schoolId", schoolId);
        post.addProperty("userId", 2);
        post.addProperty("userName", "李老师");
        post.addProperty("type", 1);
        post.addProperty("info", info);
        post.addProperty("createTime", createTime);
        post.add("images", new JsonArray());
        return post;
    }

    private static JsonObject classPost(int gradeId, int userId, String info) {
        // Reuses post() with a createTime 300 s ahead so the class post is newest, then swaps
        // schoolId for gradeId and sets the author.
        JsonObject post = post(1, info, System.currentTimeMillis() + 300000);
        post.remove("schoolId");
        post.addProperty("gradeId", gradeId);
        post.addProperty("userId", userId);
        return post;
    }

    /** A picture on the device, as the picker hands it back. */
    private static File picture(String name) throws Exception {
        // Each picture copies the same resource into the cache dir; REPLACE_EXISTING lets a
        // repeated name overwrite the earlier copy.
        File file = new File(Fapp.application.getCacheDir(), name);
        try (InputStream in = NewsTest.class.getClassLoader().getResourceAsStream("files/schoolGroup/sports_day.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
