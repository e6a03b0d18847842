package com.example.feng.mylovelookbaby.devices;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A channel's opening hours: the list, a window added through the set screen, one deleted; the set screen's rules. */
public class OpeningHoursTest extends DevicesEnv {

    private RecyclerView live;
    private RecyclerView windows;

    /** Nothing in the app opens it: started with the extras it reads, a live row's channel and position. */
    private PlayTimeControlActivity hours() {
        live = live(devices());
        PlayTimeControlActivity hours = start(PlayTimeControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayTimeControlActivity.class)
                        .putExtra("videoInfo", channel(live, "大一班教室")).putExtra("position", 0));
        windows = list(hours.getWindow().getDecorView());
        assertTrue(TestEnv.idleUntil(() -> row(windows, "时间段1") != null));
        return hours;
    }

    /** The set screen from the hours' add button, with these two times picked. */
    private PlayTimeSetlActivity set(int startHour, int startMinute, int stopHour, int stopMinute) {
        click(hours().findViewById(R.id.add_btn));
        PlayTimeSetlActivity set = start(PlayTimeSetlActivity.class, nextStarted());
        click(set.findViewById(R.id.start_time_btn));
        pick(set, "hour_minute", startHour, startMinute);
        click(set.findViewById(R.id.stop_time_btn));
        pick(set, "hour_minute", stopHour, stopMinute);
        return set;
    }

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
        JsonObject added = window("14:00:00");
        assertEquals("15:30:00", StubServer.str(added, "endtDate"));
        assertEquals(1, (int) StubServer.num(added, "videoManagerId"));
        assertEquals("王园长", StubServer.str(added, "teacherName"));
        // bus 202: the hours list and the live row's channel both get the window
        assertTrue(TestEnv.idleUntil(() -> row(windows, "时间段2") != null));
        assertEquals("14:00", text(row(windows, "时间段2"), R.id.start_time_tv));
        assertEquals("08:00", text(row(windows, "时间段1"), R.id.start_time_tv));
        assertEquals(2, channel(live, "大一班教室").getVideoManagerSwitch().size());

        click(row(windows, "时间段1").findViewById(R.id.delete_btn));
        answer("确定");
        assertTrue(TestEnv.idleUntil(() -> row(windows, "时间段2") == null));
        assertNull(window("08:00:00"));
        assertEquals("14:00", text(row(windows, "时间段1"), R.id.start_time_tv));
    }

    @Test
    public void anEndNotAfterTheStartIsRefusedOnTheSetScreen() {
        PlayTimeSetlActivity set = set(14, 0, 13, 0);
        assertEquals("结束时间应比开始时间晚", toast());
        assertEquals("", text(set.getWindow().getDecorView(), R.id.stop_time_tv));
        click(set.findViewById(R.id.submit_btn));
        assertEquals("请先选择结束时间", toast());
        assertFalse(set.isFinishing());
    }

    @Test
    public void aWindowOverlappingAnotherIsRefusedByTheServer() {
        PlayTimeSetlActivity set = set(10, 0, 12, 0);
        click(set.findViewById(R.id.submit_btn));
        assertTrue(TestEnv.idleUntil(() -> toast().startsWith("错误代码：301,")));
        assertNull(window("10:00:00"));
        assertFalse(set.isFinishing());
    }
}
