package com.example.feng.mylovelookbaby.devices;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoClassListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.videolan.vlc.VlcVideoView;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live tab: the school's channels, switching them, renaming one, its classes, and watching one live. */
public class LiveTest extends DevicesEnv {

    @Test
    public void theChannelsShowWithTheirStateAndOneIsSwitchedOffAfterConfirming() {
        RecyclerView live = live(devices());
        assertEquals("开启中", text(row(live, "大一班教室"), R.id.status_tv));
        assertEquals("关闭中", text(row(live, "食堂"), R.id.status_tv));

        click(row(live, "大一班教室").findViewById(R.id.set_open_btn));
        answer("确定");
        assertTrue(TestEnv.idleUntil(() -> "关闭中".equals(text(row(live, "大一班教室"), R.id.status_tv))));
        assertEquals(2, (int) StubServer.num(serverChannel(1), "status"));
        assertEquals(1, (int) StubServer.num(serverChannel(2), "status"));
    }

    @Test
    public void controlAllSwitchesEveryChannelOfTheSchoolAndReloads() {
        VideoContorlActivity devices = devices();
        RecyclerView live = live(devices);
        click(devices.findViewById(R.id.tv_contorl_all));
        assertTrue(TestEnv.idleUntil(() -> "关闭中".equals(text(row(live, "操场"), R.id.status_tv))));
        for (int id = 1; id <= 3; id++) {
            assertEquals(2, (int) StubServer.num(serverChannel(id), "status"));
        }
    }

    @Test
    public void renamingGoesThroughInputActivityAndTheRowShowsTheNewName() throws Exception {
        VideoContorlActivity devices = devices();
        RecyclerView live = live(devices);
        click(row(live, "操场").findViewById(R.id.iv_edit_channel_name));
        Intent input = nextStarted();
        assertEquals("com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity", input.getComponent().getClassName());
        assertEquals("修改名称", input.getStringExtra("titile"));
        assertEquals("操场", input.getStringExtra("content"));
        assertEquals(20, input.getIntExtra("maxNumber", 0));
        VideoInfo channel = (VideoInfo) input.getSerializableExtra("data");

        // InputActivity's part: it checks the name is free, renames the channel, and returns the name
        AtomicInteger answers = new AtomicInteger();
        for (String code : new String[]{"IS_ONLY_CHANNEL_NAME", "UPDATE_CHANNEL_NAME"}) {
            JSONObject json = new JSONObject().put("schoolId", 1).put("channelName", "运动场").put("requestCode", code)
                    .put("channelId", channel.getChannelId()).put("serviceCode", channel.getServiceCode());
            RemoteRepositoryImpl.getInstance().getPlayUrl("", json, new MyCallback<String>() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    answers.incrementAndGet();
                }
            });
            assertTrue(TestEnv.idleUntil(() -> answers.get() == (code.startsWith("IS") ? 1 : 2)));
        }
        shadowOf(devices).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("data", "运动场"));
        assertEquals("运动场", text(row(live, "运动场"), R.id.video_name_tv));
        assertEquals("运动场", channel(live, "运动场").getChannelName());
        assertEquals("运动场", StubServer.str(serverChannel(2), "channelName"));
    }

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
        Activity classList = start(VideoClassListActivity.class, nextStarted());
        assertTrue(TestEnv.idleUntil(() -> classes(classList).size() == 2));
        assertTrue(byId(classList, 1).isSelected);
        assertFalse(byId(classList, 2).isSelected);

        // a tap on 中一班's row ticks it (the row's binding comes with the class picker of [teachers])
        byId(classList, 2).isSelected = true;
        VideoInfo before = channel(live, "大一班教室");
        click(classList.findViewById(R.id.submit_btn));
        assertTrue(TestEnv.idleUntil(() -> "2,1".equals(StubServer.str(serverChannel(1), "gradeIds"))));
        assertTrue(TestEnv.idleUntil(classList::isFinishing));
        // bus 214: the live list loads again
        assertTrue(TestEnv.idleUntil(() -> channel(live, "大一班教室") != before));
    }

    @Test
    public void theClassListIsRefusedWithNothingTickedAndReloadsWhenAClassChanges() {
        click(row(live(devices()), "操场").findViewById(R.id.join_class_btn));
        Activity classList = start(VideoClassListActivity.class, nextStarted());
        assertTrue(TestEnv.idleUntil(() -> classes(classList).size() == 2));
        click(classList.findViewById(R.id.submit_btn));
        assertEquals("您没有选择任何班级", toast());
        assertFalse(classList.isFinishing());

        serverChannel(2).addProperty("gradeIds", "2");
        RxBus.getDefault().postWithCode(213, "更新了");
        assertTrue(TestEnv.idleUntil(() -> byId(classList, 2).isSelected));
    }

    @Test
    public void tappingAnOnlineChannelPlaysItLiveWithTheSchoolsOtherChannelsBelow() throws Exception {
        RecyclerView live = live(devices());
        click(row(live, "大一班教室").findViewById(R.id.video_btn));
        assertTrue(TestEnv.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = nextStarted();
        assertEquals(0, intent.getSerializableExtra("position"));
        assertEquals("rtsp://127.0.0.1/live/SC1/CH01?playType=0&type=0", intent.getStringExtra("url"));
        VideoPlayActivity player = start(VideoPlayActivity.class, intent);
        assertEquals("大一班教室", text(player.getWindow().getDecorView(), R.id.title_tv));
        VlcVideoView vlc = player.findViewById(R.id.player);
        assertEquals(intent.getStringExtra("url"), playing(vlc));

        RecyclerView others = list(player.getWindow().getDecorView());
        assertTrue(TestEnv.idleUntil(() -> row(others, "操场") != null));
        assertEquals(View.VISIBLE, row(others, "大一班教室").findViewById(R.id.select_label).getVisibility());
        assertEquals(View.GONE, row(others, "操场").findViewById(R.id.select_label).getVisibility());
        click(row(others, "操场").findViewById(R.id.video_btn));
        assertTrue(TestEnv.idleUntil(() -> "rtsp://127.0.0.1/live/SC1/CH02?playType=1&type=0".equals(playing(vlc))));
    }

    @Test
    public void onceTheStreamHasBufferedAnOldCoverIsReplacedByAScreenshot() {
        RecyclerView live = live(devices());
        click(row(live, "大一班教室").findViewById(R.id.video_btn));
        assertTrue(TestEnv.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        VideoPlayActivity player = start(VideoPlayActivity.class, nextStarted());
        // the player reports the end of buffering (the VLC stand-in buffers nothing)
        player.new MediaControl().eventBuffing(100f, false);
        pass(7000);
        assertTrue(TestEnv.idleUntil(() -> !StubServer.str(serverChannel(1), "frameAddress").isEmpty()));
        assertTrue(server.file("channel", StubServer.str(serverChannel(1), "frameAddress")) != null);
        assertTrue(StubServer.lng(serverChannel(1), "frameAddressTime") > System.currentTimeMillis() - 60000);
    }

    @Test
    public void anOfflineChannelIsNotPlayed() {
        RecyclerView live = live(devices());
        click(row(live, "食堂").findViewById(R.id.video_btn));
        assertEquals("设备不在线", toast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }
}
