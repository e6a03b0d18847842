package com.example.feng.mylovelookbaby.devices;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoReplayDetailActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.uilibrary.utils.DateUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.videolan.vlc.VlcVideoView;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The replay tab: a device and a time range open its recording, and a clip of it is saved to the video square. */
public class ReplayTest extends DevicesEnv {

    /** The replay tab's range picked as minutes before now, then the device tapped: the recording screen. */
    private VideoReplayDetailActivity recording(int fromMinutes, int toMinutes) {
        VideoContorlActivity devices = devices();
        RecyclerView replay = replay(devices);
        click(replay.findViewById(R.id.start_time_btn));
        pick(devices, "年月日时分", wheels(fromMinutes));
        click(replay.findViewById(R.id.stop_time_btn));
        pick(devices, "年月日时分", wheels(toMinutes));
        click(row(replay, "大一班教室").findViewById(R.id.video_btn));
        Intent intent = nextStarted();
        assertEquals("CH01", ((VideoInfo) intent.getSerializableExtra("VideoInfo")).getChannelId());
        assertEquals(text(replay, R.id.start_time_tv), intent.getStringExtra("beginTime"));
        assertEquals(text(replay, R.id.stop_time_tv), intent.getStringExtra("endTime"));
        return start(VideoReplayDetailActivity.class, intent);
    }

    /** The month, day, hour and minute wheels set to this many minutes before now. */
    private static int[] wheels(int minutesAgo) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, -minutesAgo);
        return new int[]{time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
    }

    /** The screen's "yyyy:MM:dd HH:mm:ss" text as the server is sent it. */
    private static String sent(View root, int id) {
        return DateUtil.getMillonCopy(DateUtil.getStringToDateCopy(text(root, id)));
    }

    private void chooseNameAndType(VideoReplayDetailActivity detail) {
        type(detail, R.id.edt_name, "晨间活动");
        click(detail.findViewById(R.id.rl_type));
        answer("课堂教学");
        assertEquals("课堂教学", text(detail.getWindow().getDecorView(), R.id.tv_type));
    }

    @Test
    public void aDeviceWithATimeRangePlaysItsRecordingAndAClipIsSavedToTheSquare() {
        RecyclerView replay = replay(devices());
        click(row(replay, "大一班教室").findViewById(R.id.video_btn));
        assertEquals("结束时间还未选取", toast());

        VideoReplayDetailActivity detail = recording(20, 5);
        View root = detail.getWindow().getDecorView();
        VlcVideoView player = detail.findViewById(R.id.player);
        // the recording's address plays 5 s after it arrives
        assertTrue(TestEnv.idleUntil(() -> {
            pass(500);
            return playing(player) != null;
        }));
        assertEquals("rtsp://127.0.0.1/record/SC1/CH01?begin=" + sent(root, R.id.start_time_tv).replaceAll("[- :]", "")
                + "&end=" + sent(root, R.id.stop_time_tv).replaceAll("[- :]", ""), playing(player));

        click(detail.findViewById(R.id.confirm_btn));
        assertEquals("请填写名称", toast());
        chooseNameAndType(detail);
        click(detail.findViewById(R.id.confirm_btn));
        assertTrue(TestEnv.idleUntil(detail::isFinishing));
        assertEquals("发布成功", toast());
        assertEquals("com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity", nextStarted().getComponent().getClassName());
        JsonObject clip = server.table("videos").get(server.table("videos").size() - 1);
        assertEquals("晨间活动", StubServer.str(clip, "content"));
        assertEquals("课堂教学", StubServer.str(clip, "typeName"));
        assertEquals("CH01", StubServer.str(clip, "channelId"));
        assertEquals(sent(root, R.id.start_time_tv), StubServer.str(clip, "startTime"));
        assertEquals(sent(root, R.id.stop_time_tv), StubServer.str(clip, "endTime"));
    }

    @Test
    public void aClipLongerThanHalfAnHourIsRefused() {
        VideoReplayDetailActivity detail = recording(50, 10);
        chooseNameAndType(detail);
        int clips = server.table("videos").size();
        click(detail.findViewById(R.id.confirm_btn));
        assertEquals("视频长度不能超过30分钟", toast());
        TestEnv.idleUntil(() -> true);
        assertEquals(clips, server.table("videos").size());
    }
}
