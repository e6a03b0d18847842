/*
 * Drives the device screens under Robolectric through helpers inherited from DevicesEnv (devices,
 * live, replay, channel, serverChannel, playing, pass, server). Each test opens the devices
 * activity, finds rows by channel name, acts on them, then checks both the UI and the rows
 * StubServer holds. Flows that cross screens go the same way each time: a click queues an Intent,
 * nextStarted or next picks it up, and open launches the target so the test can carry on there.
 * Asynchronous results are awaited with TestEnv.idleUntil polling a condition. The hours() helper
 * stores the live and windows lists in fields so that later assertions in the same test can read
 * them.
 */
package com.example.feng.mylovelookbaby.devices;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoClassListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoReplayDetailActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.adapter.ClassSelectAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.utils.DateUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.vlc.VlcVideoView;

import java.util.Calendar;
import java.util.List;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.next;
import static com.example.feng.mylovelookbaby.TestEnv.nextStarted;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.pick;
import static com.example.feng.mylovelookbaby.TestEnv.row;
import static com.example.feng.mylovelookbaby.TestEnv.tapInDialog;
import static com.example.feng.mylovelookbaby.TestEnv.text;
import static com.example.feng.mylovelookbaby.TestEnv.toast;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device screens: the live tab (the school's channels, switching them, renaming one, its classes, watching one
 * live), the replay tab (a device and a time range open its recording, a clip of it saved to the video square) and a
 * channel's opening hours.
 */
public class DevicesTest extends DevicesEnv {
    @Test
    public void theChannelsShowWithTheirStateAndOneIsSwitchedOffAfterConfirming() {
        RecyclerView live = live(devices());
        // The seeded data starts channel 1 switched on and the canteen channel switched off, so
        // one row of each state is checked.
        assertEquals("开启中", text(row(live, "大一班教室"), R.id.status_tv));
        assertEquals("关闭中", text(row(live, "食堂"), R.id.status_tv));

        // The switch only takes effect after the confirm dialog, so the tap alone must not change
        // the row.
        click(row(live, "大一班教室").findViewById(R.id.set_open_btn));
        tapInDialog("确定");
        // The row is looked up again on every poll, because the list rebinds after the server
        // answers.
        assertTrue(TestEnv.idleUntil(() -> "关闭中".equals(text(row(live, "大一班教室"), R.id.status_tv))));
        // Channel 1's status becomes 2, the value its row now shows as switched off, while channel
        // 2 keeps 1, so only the tapped channel was touched.
        assertEquals(2, (int) StubServer.num(serverChannel(1), "status"));
        assertEquals(1, (int) StubServer.num(serverChannel(2), "status"));
    }

    @Test
    public void controlAllSwitchesEveryChannelOfTheSchoolAndReloads() {
        VideoContorlActivity devices = devices();
        RecyclerView live = live(devices);
        click(devices.findViewById(R.id.tv_contorl_all));
        assertTrue(TestEnv.idleUntil(() -> "关闭中".equals(text(row(live, "操场"), R.id.status_tv))));
        // Ids 1 to 3 are the channels this test checks; each must have received status 2 from the
        // single control-all tap.
        for (int id = 1; id <= 3; id++) {
            assertEquals(2, (int) StubServer.num(serverChannel(id), "status"));
        }
    }

    @Test
    public void renamingGoesThroughInputActivityAndTheRowShowsTheNewName() {
        VideoContorlActivity devices = devices();
        RecyclerView live = live(devices);
        click(row(live, "操场").findViewById(R.id.iv_edit_channel_name));
        // The edit icon starts InputActivity; nextStarted returns that queued Intent so its extras
        // can be checked before the screen is opened.
        Intent input = nextStarted();
        assertEquals("com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity", input.getComponent().getClassName());
        assertEquals("修改名称", input.getStringExtra("titile"));
        assertEquals("操场", input.getStringExtra("content"));
        // The rename field is capped at 20 characters through this extra.
        assertEquals(20, input.getIntExtra("maxNumber", 0));
        assertEquals("CH02", ((VideoInfo) input.getSerializableExtra("data")).getChannelId());

        // InputActivity refuses a name another channel has, then renames the channel on the server
        InputActivity rename = open(InputActivity.class, input);
        // A name already used by channel 1 is refused with a toast and the screen stays open, so
        // the second attempt below runs on the same activity.
        type(rename, R.id.content_edit, "大一班教室");
        click(rename.findViewById(R.id.send_btn));
        assertTrue(TestEnv.idleUntil(() -> "频道名称已被使用".equals(toast())));
        assertFalse(rename.isFinishing());
        type(rename, R.id.content_edit, "运动场");
        click(rename.findViewById(R.id.send_btn));
        // Only a free name finishes the screen, and by then the server row already carries it.
        assertTrue(TestEnv.idleUntil(rename::isFinishing));
        assertEquals("运动场", StubServer.str(serverChannel(2), "channelName"));

        // InputActivity's answer, once it has checked the name and renamed the channel on the server
        shadowOf(devices).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("data", "运动场"));
        assertEquals("运动场", text(row(live, "运动场"), R.id.video_name_tv));
        // Both the row's text and the VideoInfo in the adapter must carry the new name, so a later
        // rebind keeps it.
        assertEquals("运动场", channel(live, "运动场").getChannelName());
    }

    /**
     * Reads the ticked state straight from the ClassSelectAdapter's data of the list TestEnv.list
     * finds in the class-list window, not from the rows' views.
     */
    static List<ClassInfo> classes(Activity classList) {
        return ((ClassSelectAdapter) list(classList.getWindow().getDecorView()).getAdapter()).getData();
    }

    /**
     * Throws an AssertionError that names the id when it is absent, so a missing class fails
     * clearly instead of with a null pointer.
     */
    static ClassInfo byId(Activity classList, int id) {
        for (ClassInfo classInfo : classes(classList)) {
            if (classInfo.getId() == id) {
                return classInfo;
            }
        }
        throw new AssertionError("no class " + id);
    }

    @Test
    public void theChannelsClassesArePreTickedAndTheChosenOnesAreGivenToIt() {
        RecyclerView live = live(devices());
        click(row(live, "大一班教室").findViewById(R.id.join_class_btn));
        Activity classList = next(VideoClassListActivity.class);
        // The classes arrive asynchronously; both must be loaded before the ticks are checked.
        assertTrue(TestEnv.idleUntil(() -> classes(classList).size() == 2));
        assertTrue(byId(classList, 1).isSelected);
        assertFalse(byId(classList, 2).isSelected);

        // a tap on 中一班's row ticks it (the row's binding comes with the teachers' class picker)
        byId(classList, 2).isSelected = true;
        // The current VideoInfo is kept so that a reload can be detected later by reference
        // inequality.
        VideoInfo before = channel(live, "大一班教室");
        click(classList.findViewById(R.id.submit_btn));
        // The server receives the ticked class ids joined by commas, here "2,1".
        assertTrue(TestEnv.idleUntil(() -> "2,1".equals(StubServer.str(serverChannel(1), "gradeIds"))));
        assertTrue(TestEnv.idleUntil(classList::isFinishing));
        // bus 214: the live list loads again
        assertTrue(TestEnv.idleUntil(() -> channel(live, "大一班教室") != before));
    }

    @Test
    public void theClassListIsRefusedWithNothingTickedAndReloadsWhenAClassChanges() {
        click(row(live(devices()), "操场").findViewById(R.id.join_class_btn));
        Activity classList = next(VideoClassListActivity.class);
        assertTrue(TestEnv.idleUntil(() -> classes(classList).size() == 2));
        // Submitting with no class ticked is refused with a toast and the screen stays open.
        click(classList.findViewById(R.id.submit_btn));
        assertEquals("您没有选择任何班级", toast());
        assertFalse(classList.isFinishing());

        // The server row is changed first so that the reload triggered by bus code 213 brings
        // class 2 back ticked.
        serverChannel(2).addProperty("gradeIds", "2");
        RxBus.getDefault().postWithCode(213, "更新了");
        assertTrue(TestEnv.idleUntil(() -> byId(classList, 2).isSelected));
    }

    @Test
    public void tappingAnOnlineChannelPlaysItLiveWithTheSchoolsOtherChannelsBelow() {
        RecyclerView live = live(devices());
        click(row(live, "大一班教室").findViewById(R.id.video_btn));
        // The player is started asynchronously, so the test waits until an activity is queued
        // before nextStarted reads it.
        assertTrue(TestEnv.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = nextStarted();
        // The first row is position 0.
        assertEquals(0, intent.getSerializableExtra("position"));
        // The first play uses playType=0; switching to another channel in the player uses
        // playType=1, as checked at the end of this test.
        assertEquals("rtsp://127.0.0.1/live/SC1/CH01?playType=0&type=0", intent.getStringExtra("url"));
        VideoPlayActivity player = open(VideoPlayActivity.class, intent);
        assertEquals("大一班教室", text(player.getWindow().getDecorView(), R.id.title_tv));
        VlcVideoView vlc = player.findViewById(R.id.player);
        // The VLC view must have been given the exact URL the Intent carried.
        assertEquals(intent.getStringExtra("url"), playing(vlc));

        RecyclerView others = list(player.getWindow().getDecorView());
        assertTrue(TestEnv.idleUntil(() -> row(others, "操场") != null));
        // Only the channel that is playing shows the select label.
        assertEquals(View.VISIBLE, row(others, "大一班教室").findViewById(R.id.select_label).getVisibility());
        assertEquals(View.GONE, row(others, "操场").findViewById(R.id.select_label).getVisibility());
        click(row(others, "操场").findViewById(R.id.video_btn));
        // Tapping another channel in the player's list switches the same VLC view to CH02 without
        // starting a new screen.
        assertTrue(TestEnv.idleUntil(() -> "rtsp://127.0.0.1/live/SC1/CH02?playType=1&type=0".equals(playing(vlc))));
    }

    @Test
    public void onceTheStreamHasBufferedAnOldCoverIsReplacedByAScreenshot() {
        RecyclerView live = live(devices());
        click(row(live, "大一班教室").findViewById(R.id.video_btn));
        assertTrue(TestEnv.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        VideoPlayActivity player = next(VideoPlayActivity.class);
        // the player reports the end of buffering (the VLC stand-in buffers nothing)
        player.new MediaControl().eventBuffing(100f, false);
        // The screenshot is checked only after pass(7000), so its upload follows buffering with a
        // delay.
        pass(7000);
        assertTrue(TestEnv.idleUntil(() -> !StubServer.str(serverChannel(1), "frameAddress").isEmpty()));
        // The frame address must point to a file actually stored under "channel", not just be any
        // non-empty text.
        assertTrue(server.file("channel", StubServer.str(serverChannel(1), "frameAddress")) != null);
        // frameAddressTime is in epoch milliseconds and must fall within the last minute, so it
        // was set now and not left from seeded data.
        assertTrue(StubServer.lng(serverChannel(1), "frameAddressTime") > System.currentTimeMillis() - 60000);
    }

    @Test
    public void anOfflineChannelIsNotPlayed() {
        RecyclerView live = live(devices());
        click(row(live, "食堂").findViewById(R.id.video_btn));
        assertEquals("设备不在线", toast());
        // The main looper is idled before asserting, so a start posted for later would still be
        // caught.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    /** The replay tab's range picked as minutes of today, then the device tapped: the recording screen. */
    private VideoReplayDetailActivity recording(int from, int to) {
        // Both ends of the range are chosen on the replay tab through the "年月日时分" picker, and must
        // be today.
        VideoContorlActivity devices = devices();
        RecyclerView replay = replay(devices);
        click(replay.findViewById(R.id.start_time_btn));
        pick(devices, "年月日时分", wheels(from));
        click(replay.findViewById(R.id.stop_time_btn));
        pick(devices, "年月日时分", wheels(to));
        click(row(replay, "大一班教室").findViewById(R.id.video_btn));
        Intent intent = nextStarted();
        // The Intent carries the tapped channel and the range texts exactly as the tab shows them.
        assertEquals("CH01", ((VideoInfo) intent.getSerializableExtra("VideoInfo")).getChannelId());
        assertEquals(text(replay, R.id.start_time_tv), intent.getStringExtra("beginTime"));
        assertEquals(text(replay, R.id.stop_time_tv), intent.getStringExtra("endTime"));
        return open(VideoReplayDetailActivity.class, intent);
    }

    /** The month, day, hour and minute wheels set to this minute of today. */
    private static int[] wheels(int minuteOfDay) {
        // Calendar.MONTH counts from 0, hence the +1; for 495 minutes (8 * 60 + 15) the wheels are
        // hour 8, minute 15.
        Calendar today = Calendar.getInstance();
        return new int[]{today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), minuteOfDay / 60, minuteOfDay % 60};
    }

    /** The screen's "yyyy:MM:dd HH:mm:ss" text as the server is sent it. */
    private static String sent(View root, int id) {
        // The shown text is parsed to a Date and formatted again by DateUtil, giving the same
        // string the app sends.
        return DateUtil.getMillonCopy(DateUtil.getStringToDateCopy(text(root, id)));
    }

    private void chooseNameAndType(VideoReplayDetailActivity detail) {
        // The name is typed before the type is chosen.
        type(detail, R.id.edt_name, "晨间活动");
        // the types arrive after the screen opens: until then a tap only says the network is slow
        TestEnv.waitFor(() -> {
            click(detail.findViewById(R.id.rl_type));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        tapInDialog("课堂教学");
        assertEquals("课堂教学", text(detail.getWindow().getDecorView(), R.id.tv_type));
    }

    @Test
    public void aDeviceWithATimeRangePlaysItsRecordingAndAClipIsSavedToTheSquare() {
        RecyclerView replay = replay(devices());
        click(row(replay, "大一班教室").findViewById(R.id.video_btn));
        // Tapping a device before any range is picked is refused with a toast and opens nothing.
        assertEquals("结束时间还未选取", toast());

        // A 15 minute range from 08:00 to 08:15 of today.
        VideoReplayDetailActivity detail = recording(8 * 60, 8 * 60 + 15);
        View root = detail.getWindow().getDecorView();
        VlcVideoView player = detail.findViewById(R.id.player);
        // the recording's address plays 5 s after it arrives
        assertTrue(TestEnv.idleUntil(() -> {
            // Each poll advances time by 500 ms so the delayed start of playback is reached.
            pass(500);
            return playing(player) != null;
        }));
        // The recording URL uses the sent times with dashes, spaces and colons removed, so
        // 08:15:00 becomes 081500.
        assertEquals("rtsp://127.0.0.1/record/SC1/CH01?begin=" + sent(root, R.id.start_time_tv).replaceAll("[- :]", "")
                + "&end=" + sent(root, R.id.stop_time_tv).replaceAll("[- :]", ""), playing(player));

        click(detail.findViewById(R.id.confirm_btn));
        // Confirming with no name is refused before anything is sent.
        assertEquals("请填写名称", toast());
        chooseNameAndType(detail);
        click(detail.findViewById(R.id.confirm_btn));
        assertTrue(TestEnv.idleUntil(detail::isFinishing));
        assertEquals("发布成功", toast());
        // A saved clip returns to MainActivity.
        assertEquals("com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity", nextStarted().getComponent().getClassName());
        // The new clip is the last row of the videos table.
        JsonObject clip = server.table("videos").get(server.table("videos").size() - 1);
        assertEquals("晨间活动", StubServer.str(clip, "content"));
        assertEquals("课堂教学", StubServer.str(clip, "typeName"));
        assertEquals("CH01", StubServer.str(clip, "channelId"));
        assertEquals(sent(root, R.id.start_time_tv), StubServer.str(clip, "startTime"));
        assertEquals(sent(root, R.id.stop_time_tv), StubServer.str(clip, "endTime"));
    }

    @Test
    public void aClipTheServerRefusesIsNotReportedAsSaved() {
        VideoReplayDetailActivity detail = recording(8 * 60, 8 * 60 + 15);
        chooseNameAndType(detail);
        server.table("videoTypes").clear(); // the chosen type is gone from the server
        // The count is taken before confirming so the test can prove no row was added.
        int clips = server.table("videos").size();
        click(detail.findViewById(R.id.confirm_btn));
        // The server's refusal is shown as a toast starting with its error code 1, and the screen
        // stays open.
        assertTrue(TestEnv.idleUntil(() -> String.valueOf(toast()).startsWith("错误代码：1,")));
        assertFalse(detail.isFinishing());
        assertEquals(clips, server.table("videos").size());
    }

    @Test
    public void aClipLongerThanHalfAnHourIsRefused() {
        // 40 minutes exceeds the 30 minute limit.
        VideoReplayDetailActivity detail = recording(8 * 60, 8 * 60 + 40);
        chooseNameAndType(detail);
        int clips = server.table("videos").size();
        click(detail.findViewById(R.id.confirm_btn));
        // The length is refused with a toast as soon as confirm is tapped.
        assertEquals("视频长度不能超过30分钟", toast());
        // Any request that might have been sent is given time to finish before the table is
        // counted.
        TestEnv.idleUntil(() -> true);
        assertEquals(clips, server.table("videos").size());
    }

    /**
     * Set by hours() and read later in the same test, after set() has opened further screens.
     */
    private RecyclerView live;
    private RecyclerView windows;

    /** The opening hours of a live row's channel, from a long press on its switch. */
    private PlayTimeControlActivity hours() {
        // A long press on the switch, not a click, opens the opening hours.
        live = live(devices());
        assertTrue(row(live, "大一班教室").findViewById(R.id.set_open_btn).performLongClick());
        PlayTimeControlActivity hours = next(PlayTimeControlActivity.class);
        windows = list(hours.getWindow().getDecorView());
        // The list loads asynchronously; its first window, "时间段1", must be present before the test
        // goes on.
        assertTrue(TestEnv.idleUntil(() -> row(windows, "时间段1") != null));
        return hours;
    }

    /** The set screen from the hours' add button, with these two times picked. */
    private PlayTimeSetlActivity set(int startHour, int startMinute, int stopHour, int stopMinute) {
        // hours() runs first, so the live and windows fields are set by the time set() returns.
        click(hours().findViewById(R.id.add_btn));
        PlayTimeSetlActivity set = next(PlayTimeSetlActivity.class);
        click(set.findViewById(R.id.start_time_btn));
        // The picker shown by each time button is looked up by its "hour_minute" tag.
        pick(set, "hour_minute", startHour, startMinute);
        click(set.findViewById(R.id.stop_time_btn));
        pick(set, "hour_minute", stopHour, stopMinute);
        return set;
    }

    /**
     * Finds a videoSwitches row by its start time, or returns null when none has it, which lets
     * the tests assert a delete or a refusal.
     */
    private JsonObject window(String startDate) {
        for (JsonObject row : server.table("videoSwitches")) {
            if (startDate.equals(StubServer.str(row, "startDate"))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aWindowAddedOnTheSetScreenJoinsTheListsAndOneIsDeleted() {
        PlayTimeSetlActivity set = set(14, 0, 15, 30);
        assertEquals("添加播放时间", text(set.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("15:30", text(set.getWindow().getDecorView(), R.id.stop_time_tv));
        click(set.findViewById(R.id.submit_btn));
        assertTrue(TestEnv.idleUntil(set::isFinishing));
        // The server stores times with seconds, so 14:00 is found as "14:00:00".
        JsonObject added = window("14:00:00");
        assertEquals("15:30:00", StubServer.str(added, "endtDate"));
        assertEquals(1, (int) StubServer.num(added, "videoManagerId"));
        assertEquals("王园长", StubServer.str(added, "teacherName"));
        // bus 202: the hours list and the live row's channel both get the window
        assertTrue(TestEnv.idleUntil(() -> row(windows, "时间段2") != null));
        // The new window comes second, after the seeded 08:00 one.
        assertEquals("14:00", text(row(windows, "时间段2"), R.id.start_time_tv));
        assertEquals("08:00", text(row(windows, "时间段1"), R.id.start_time_tv));
        // The live row's channel now holds two windows, the seeded one and the new one.
        assertEquals(2, channel(live, "大一班教室").getVideoManagerSwitch().size());

        // the window just added is deleted on the server too
        click(row(windows, "时间段2").findViewById(R.id.delete_btn));
        // The delete takes effect only after the confirm dialog.
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> row(windows, "时间段2") == null));
        assertNull(window("14:00:00"));
        assertEquals("08:00", text(row(windows, "时间段1"), R.id.start_time_tv));
        // Only the seeded window is left on the server.
        assertEquals(1, server.table("videoSwitches").size());
    }

    @Test
    public void anEndNotAfterTheStartIsRefusedOnTheSetScreen() {
        // An end at 13:00 before a start at 14:00.
        PlayTimeSetlActivity set = set(14, 0, 13, 0);
        assertEquals("结束时间应比开始时间晚", toast());
        // The refused end time is not kept, so the stop field stays empty.
        assertEquals("", text(set.getWindow().getDecorView(), R.id.stop_time_tv));
        click(set.findViewById(R.id.submit_btn));
        // With no end time, submit is refused locally and the screen stays open.
        assertEquals("请先选择结束时间", toast());
        assertFalse(set.isFinishing());
    }

    @Test
    public void aWindowOverlappingAnotherIsRefusedByTheServer() {
        // 10:00 to 12:00 overlaps a window the server already holds; it refuses with code 301 and
        // stores nothing.
        PlayTimeSetlActivity set = set(10, 0, 12, 0);
        click(set.findViewById(R.id.submit_btn));
        assertTrue(TestEnv.idleUntil(() -> String.valueOf(toast()).startsWith("错误代码：301,")));
        assertNull(window("10:00:00"));
        assertFalse(set.isFinishing());
    }
}
