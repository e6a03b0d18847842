/*
 * Robolectric tests that drive the video square's screens against the StubServer that
 * TestEnv.login returns, and read results back from its tables. Helpers open the square and wait
 * for its first page, find a type's grid among the host fragment's child pages, and read a grid's
 * titles. They also climb from a title to its tappable card, pump the main looper until danmaku
 * text appears, and open the upload screen once it has loaded. The nested Videos provider feeds
 * the device video list, and a test sets its files before registering it.
 */
package com.example.feng.mylovelookbaby.videosquare;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoUploadActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.next;
import static com.example.feng.mylovelookbaby.TestEnv.nextStarted;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.serverRow;
import static com.example.feng.mylovelookbaby.TestEnv.shown;
import static com.example.feng.mylovelookbaby.TestEnv.tapInDialog;
import static com.example.feng.mylovelookbaby.TestEnv.text;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static com.example.feng.mylovelookbaby.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video square, as MainActivity's tile opens it: browsing by type, watching with danmaku, uploading. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VideoSquareTest {

    /**
     * Logged in afresh before each test. Tests read and change its tables directly, both to set up
     * data and to check what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestEnv.login();
    }

    @After
    public void tearDown() {
        // Undoes the computation-scheduler swap made by the three-minute test, so later tests run
        // on RxJava's real schedulers.
        RxJavaPlugins.reset();
    }

    // ------------------------------------------------------------------ steps

    /** The square as MainActivity's tile opens it (no extras), once the first type's videos show. */
    private VideoGroundActivity square() {
        VideoGroundActivity square = open(VideoGroundActivity.class);
        // The first type's first video title; its appearance marks that the types and the first
        // page have loaded.
        waitFor(() -> shown(square.getWindow().getDecorView(), "滑滑梯") != null);
        return square;
    }

    /** The grid of one video type's page. */
    private static RecyclerView page(VideoGroundActivity square, int typeId) {
        // Pages are child fragments of the fragment in fragment_layout, one per type, told apart
        // by their typeId argument. A type whose page is not built yet ends in the AssertionError
        // below.
        Fragment host = square.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof VideoGroundFragment && typeId == (Integer) fragment.getArguments().getSerializable("typeId")) {
                return list(((BaseFragment) fragment).root);
            }
        }
        throw new AssertionError("no page of type " + typeId);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so items scrolled out of sight still
        // count; each title is the video's content field.
        for (VideoInfo video : ((BaseAdapter<VideoInfo>) grid.getAdapter()).getData()) {
            names.add(video.getContent());
        }
        return names;
    }

    /** Taps a video's card in the square; returns the intent it starts. */
    private Intent openVideo(String name) {
        VideoGroundActivity square = square();
        View card = shown(square.getWindow().getDecorView(), name);
        // shown returns a view showing the name; the loop climbs its parents to the card whose id
        // is video_btn, the view that takes the tap.
        while (card.getId() != R.id.video_btn) {
            card = (View) card.getParent();
        }
        click(card);
        // Returns the started intent instead of opening the play screen, so each caller opens it
        // itself.
        return nextStarted();
    }

    /** Lets the danmaku clock run (up to 15 s) until the danmaku layer shows this text. */
    private static boolean danmakuShows(Activity activity, String text) {
        // 150 rounds of 100 ms of main-looper time make the 15 s. idleFor moves Robolectric's
        // clock so the danmaku timers fire, and the check comes first so text already showing
        // returns at once.
        for (int i = 0; i < 150; i++) {
            if (shown(activity.findViewById(R.id.danmaku), text) != null) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return false;
    }

    /** The upload screen once its video types are loaded. */
    private static VideoUploadActivity upload(Intent intent) {
        VideoUploadActivity upload = open(VideoUploadActivity.class, intent);
        // The title check confirms the intent reached the upload screen; the dialog closing marks
        // the types' load as done.
        assertEquals("上传视频", text(upload, R.id.title_tv));
        waitFor(() -> !upload.progressDialog.isShowing());
        return upload;
    }

    /** The device's videos as MediaStore lists them: these files. */
    public static class Videos extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself, so a test sets it
         * before registering. The empty default yields an empty cursor.
         */
        static List<File> files = Collections.emptyList();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Each row is filled by position: path, name, then a 1-based index, in the caller's
            // projection order. MatrixCursor rejects a row whose length differs from the
            // projection's column count.
            for (int i = 0; i < files.size(); i++) {
                cursor.addRow(new Object[]{files.get(i).getPath(), files.get(i).getName(), i + 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void browseThePublishedVideosOfEachTypeAndOpenOne() {
        VideoGroundActivity square = square();
        // The title, then exactly three tabs in this order, one per video type on the server.
        assertEquals("视频广场", text(square, R.id.title_tv));
        TabLayout tabs = square.findViewById(R.id.tab_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("户外游戏", "课堂教学", "才艺表演"),
                Arrays.asList("" + tabs.getTabAt(0).getText(), "" + tabs.getTabAt(1).getText(), "" + tabs.getTabAt(2).getText()));
        // published ones only (拍皮球 awaits review), newest first
        assertEquals(Arrays.asList("滑滑梯", "老鹰捉小鸡"), names(page(square, 1)));
        // The second type's page loads on its own, so it is waited for rather than read at once.
        waitFor(() -> names(page(square, 2)).equals(Collections.singletonList("认识数字")));
        // The first card of type 1 is 滑滑梯, the newest; its watch count on the server is 5 before
        // any opening.
        View card = page(square, 1).getLayoutManager().findViewByPosition(0);
        assertNotNull(shown(card, "观看数：5"));

        click(card.findViewById(R.id.video_btn));
        // Tapping the card starts the play screen with the whole VideoInfo and its grid position,
        // 0 for the first card.
        Intent play = nextStarted();
        assertEquals(VideoGroundPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, ((VideoInfo) play.getSerializableExtra("video")).getId());
        assertEquals(0, play.getSerializableExtra("position"));
    }

    @Test
    public void watchAVideoWithItsCommentsAsDanmakuThenLikeAndComment() {
        VideoGroundPlayActivity play = open(VideoGroundPlayActivity.class, openVideo("滑滑梯"));
        // opening counts a watch
        waitFor(() -> StubServer.num(server.find("videos", 1), "watchNumber") == 6);
        // The like count shows the server's pointsNumber for video 1, which is 1 before this test
        // likes it.
        assertEquals("点赞数：1", text(play, R.id.point_number_tv));
        // a tap on the danmaku layer hides the controls, the next one shows them
        View controls = play.findViewById(R.id.media_controller_layout);
        // The danmaku layer covers the video, so taps on it toggle the controls between GONE and
        // VISIBLE.
        click(play.findViewById(R.id.danmaku));
        assertEquals(View.GONE, controls.getVisibility());
        click(play.findViewById(R.id.danmaku));
        assertEquals(View.VISIBLE, controls.getVisibility());
        // 小朋友真棒 is not inserted by this test, so it must already be among video 1's comments on
        // the server.
        assertTrue(danmakuShows(play, "小朋友真棒"));

        // The first like raises both the screen and the server from 1 to 2.
        click(play.findViewById(R.id.point_btn));
        waitFor(() -> "点赞数：2".equals(text(play, R.id.point_number_tv)));
        assertEquals(2, (int) StubServer.num(server.find("videos", 1), "pointsNumber"));
        // one like per user and video
        click(play.findViewById(R.id.point_btn));
        // A second like is refused with a toast, and the screen and the server both stay at 2.
        waitFor(() -> "同一视频只能点赞一次，多次点赞不叠加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点赞数：2", text(play, R.id.point_number_tv));
        assertEquals(2, (int) StubServer.num(server.find("videos", 1), "pointsNumber"));

        type(play, R.id.comment_edit, "好看");
        click(play.findViewById(R.id.send_btn));
        // Sending clears the edit box at once, before the server has the row, so the row is waited
        // for separately.
        assertEquals("", text(play, R.id.comment_edit));
        waitFor(() -> serverRow("videoComments", "content", "好看") != null);
        JsonObject comment = serverRow("videoComments", "content", "好看");
        // The row carries the video's id and the logged-in user's name.
        assertEquals(1, (int) StubServer.num(comment, "videoId"));
        assertEquals("王园长", StubServer.str(comment, "userName"));
        // The sent comment comes back as danmaku, which may take up to the full 15 s of
        // danmakuShows inside waitFor.
        waitFor(() -> danmakuShows(play, "好看"));
    }

    @Test
    public void everyThreeMinutesTheCommentsAreFetchedAgain() {
        // A TestScheduler replaces the computation scheduler before the screen opens, so timers
        // the play screen sets up on it run only when the test advances the clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        VideoGroundPlayActivity play = open(VideoGroundPlayActivity.class, openVideo("老鹰捉小鸡"));
        // Video 2 starts with no watches; reaching 1 shows that the screen's first loads have run.
        waitFor(() -> StubServer.num(server.find("videos", 2), "watchNumber") == 1);
        // Inserted straight into the table after the first fetch, so only a later fetch can bring
        // it to the danmaku.
        server.insert("videoComments", new JsonParser().parse("{videoId:2,userId:3,userName:'张老师',content:'跑得真快',type:1}").getAsJsonObject());

        // Three minutes of virtual time fire the refetch; idleUntil then lets the fetched comment
        // reach the danmaku layer.
        clock.advanceTimeBy(3, TimeUnit.MINUTES);
        assertTrue(TestEnv.idleUntil(() -> danmakuShows(play, "跑得真快")));
    }

    @Test
    public void uploadAVideoChosenOnTheDeviceAndFindItInTheSquare() throws Exception {
        // A small file in the app cache, listed as the only device video; its bytes are compared
        // with the server's copy at the end.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "party.mp4");
        Files.write(file.toPath(), "the party".getBytes(StandardCharsets.UTF_8));
        Videos.files = Collections.singletonList(file);
        // Registered under MediaStore's authority, so the list screen's MediaStore query reaches
        // Videos.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        VideoGroundActivity square = square();
        click(square.findViewById(R.id.upload_btn));
        VideoUploadActivity upload = upload(nextStarted());

        type(upload, R.id.title_edit, "六一表演");
        // The type is picked from a dialog, and the chosen name then shows in type_tv.
        click(upload.findViewById(R.id.type_tv));
        tapInDialog("才艺表演");
        assertEquals("才艺表演", text(upload, R.id.type_tv));
        click(upload.findViewById(R.id.select_btn));
        // Choosing a video opens the local list screen, which hands the chosen file back and
        // finishes after a tap.
        VideoListActivity list = next(VideoListActivity.class);
        assertEquals("本地视频列表", text(list, R.id.title_tv));
        // the device's videos are listed once the scan, off the main thread, is done
        waitFor(() -> shown(list.getWindow().getDecorView(), "party.mp4") != null);
        View card = shown(list.getWindow().getDecorView(), "party.mp4");
        while (card.getId() != R.id.video_btn) {
            card = (View) card.getParent();
        }
        click(card);
        // Tapping the card closes the list and fills the upload screen with the file's name.
        assertTrue(list.isFinishing());
        assertEquals("party.mp4", text(upload, R.id.select_video_tv));

        click(upload.findViewById(R.id.upload_btn));
        // The upload screen closes itself once the upload is done.
        waitFor(upload::isFinishing);
        JsonObject video = serverRow("videos", "content", "六一表演");
        // Type 3 is the third tab's type, the one picked above; userId 1 is the uploader.
        assertEquals(3, (int) StubServer.num(video, "typeId"));
        assertEquals("才艺表演", StubServer.str(video, "typeName"));
        assertEquals(1, (int) StubServer.num(video, "userId"));
        // The file stored under the address the row names holds the same bytes as the cache file.
        assertEquals("the party", new String(Files.readAllBytes(server.file("video", StubServer.str(video, "address")).toPath()), StandardCharsets.UTF_8));
        // the test video holds no frame to take, so no frame picture goes with it
        assertNull(StubServer.str(video, "frameAddress"));
        // the square reloads on the upload's bus event (208)
        waitFor(() -> names(page(square, 3)).equals(Collections.singletonList("六一表演")));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void uploadAsksForTitleTypeAndVideoInThatOrder() {
        // Opened directly rather than from the square, since only the checks made before any
        // upload matter here.
        VideoUploadActivity upload = upload(new Intent(RuntimeEnvironment.getApplication(), VideoUploadActivity.class));
        // Each tap with a field missing shows the prompt for the first missing one: title, then
        // type, then video.
        click(upload.findViewById(R.id.upload_btn));
        assertEquals("请填写视频标题", ShadowToast.getTextOfLatestToast());
        type(upload, R.id.title_edit, "六一表演");
        click(upload.findViewById(R.id.upload_btn));
        assertEquals("请选择视频类型", ShadowToast.getTextOfLatestToast());
        click(upload.findViewById(R.id.type_tv));
        tapInDialog("课堂教学");
        click(upload.findViewById(R.id.upload_btn));
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        // The table still holds its four seeded rows, so none of the taps sent an upload.
        assertEquals(4, server.table("videos").size());
    }

    @Test
    public void withoutVideoTypesTheSquareOffersARetry() {
        // A copy of the types is kept so the table can be emptied and then refilled in place.
        List<JsonObject> types = new ArrayList<>(server.table("videoTypes"));
        server.table("videoTypes").clear();
        VideoGroundActivity square = open(VideoGroundActivity.class);
        View empty = square.findViewById(R.id.empty_layout);
        // With no types, the empty layout with its retry button shows instead of the tabs.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        server.table("videoTypes").addAll(types);
        // get_btn reloads the types. Once the first page shows, the empty layout is hidden and all
        // three tabs are there.
        click(square.findViewById(R.id.get_btn));
        waitFor(() -> shown(square.getWindow().getDecorView(), "滑滑梯") != null);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(3, ((TabLayout) square.findViewById(R.id.tab_title)).getTabCount());
    }

    @Test
    public void aTypeWithMoreThanAPageLoadsTheRestAtTheEndOfTheGrid() {
        // 25 rows of type 3, with the status the grid shows and a createTime rising by one each,
        // so 节目25 is the newest and 节目1 the oldest.
        for (int i = 1; i <= 25; i++) {
            server.insert("videos", new JsonParser().parse("{typeId:3,content:'节目" + i + "',schoolId:1,status:2,createTime:"
                    + (1500000000000L + i) + "}").getAsJsonObject());
        }
        VideoGroundActivity square = square();
        RecyclerView grid = page(square, 3);
        // The first page holds 20 of them, newest first.
        waitFor(() -> names(grid).size() == 20);
        assertEquals("节目25", names(grid).get(0));
        // Scrolling to the last item asks for the next page, which brings the remaining 5.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        waitFor(() -> names(grid).size() == 25);
        assertEquals("节目1", names(grid).get(24));
        // No row past 节目25 exists, so the 25 in the grid are all of them.
        assertNull(serverRow("videos", "content", "节目26"));
    }
}
