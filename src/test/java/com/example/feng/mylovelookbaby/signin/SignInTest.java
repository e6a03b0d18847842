/*
 * Exercises clocking in and out on SignInActivity, and the month view it links to, against the
 * StubServer from TestEnv.login. setUp keeps the first schoolConfigs row, and tests change its
 * workTime and offWorkTime in place before opening the screen, which then shows the changed times.
 * locate installs the GPS fix the screen reads. A day's punches update a single signRecords row,
 * whose status codes the tests read: 1 on time, 2 late, 3 leaving early and 4 field work. confirm
 * answers the dialog raised by late, early and field-work punches.
 */
package com.example.feng.mylovelookbaby.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapView;
import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.pick;
import static com.example.feng.mylovelookbaby.TestEnv.shown;
import static com.example.feng.mylovelookbaby.TestEnv.tapInDialog;
import static com.example.feng.mylovelookbaby.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clocking in and out (WorkFragment's sign-in button) and the month's records (the statistics tab). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Set fresh in setUp for each test; holds the tables the punches write to.
     */
    private StubServer server;
    /**
     * The school's config row; tests edit it before startSignIn so the screen loads the edited
     * times.
     */
    private JsonObject config;

    @Before
    public void setUp() {
        server = TestEnv.login("1");
        config = server.table("schoolConfigs").get(0);
    }

    /**
     * Stamps the fix with the current time and installs it for the GPS provider on the shadow
     * LocationManager; calling it again replaces the fix the screen reads when relocating.
     */
    private void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) Fapp.application.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Opens the screen for class 1 and waits until the clock-in row shows the configured time,
     * which means the config has loaded.
     */
    private Activity startSignIn() {
        Intent intent = new Intent(Fapp.application, SignInActivity.class).putExtra("classId", "1");
        final Activity activity = open(SignInActivity.class, intent);
        assertTrue(TestEnv.idleUntil(() -> text(activity, R.id.work_time_tv).startsWith("上班时间 ")));
        return activity;
    }

    /**
     * The question doubles as the assertion message, so a missing or different dialog names the
     * expected question.
     */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(question, dialog.isShowing() && shown(dialog.getWindow().getDecorView(), question) != null);
        tapInDialog("确定");
    }

    /**
     * The first row, or null when nothing was punched; in these tests a day's punches all update
     * that one row.
     */
    private JsonObject todaysRecord() {
        return server.table("signRecords").isEmpty() ? null : server.table("signRecords").get(0);
    }

    @Test
    public void clockInInTimeThenOutEarlyWithConfirmKeepsBothPunches() {
        // With both times at 23:59, clocking in now counts as on time and clocking out as early.
        config.addProperty("workTime", "23:59");
        config.addProperty("offWorkTime", "23:59");
        // 0.0001 degrees north of the circle's centre latitude 22.54, about 11 m, well inside its
        // radius of 500.
        locate(22.5401, 113.9301);
        final Activity activity = startSignIn();
        BaiduMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // The first overlay is the school's circle; the map's location data comes from the fix.
        CircleOptions circle = (CircleOptions) map.getOverlays().get(0);
        assertEquals(500, circle.getRadius());
        assertEquals(22.54, circle.getCenter().latitude, 1e-9);
        assertEquals(22.5401, map.getLocationData().latitude, 1e-9);
        assertEquals("上班时间 23:59", text(activity, R.id.work_time_tv));

        // An on-time punch raises no dialog; the row gets status 1, teacher id 1 and the address,
        // and the update button stays hidden.
        click(activity.findViewById(R.id.sign_in_btn));
        assertTrue(TestEnv.idleUntil(() -> text(activity, R.id.work_time_tv).startsWith("正常打卡 ")));
        assertEquals(1, server.table("signRecords").size());
        assertEquals(1, (int) StubServer.num(todaysRecord(), "workStatus"));
        assertEquals(1, (int) StubServer.num(todaysRecord(), "teacherId"));
        assertEquals("深圳市南山区科技园", text(activity, R.id.work_address_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.work_update_btn).getVisibility());
        // The punch button then turns into the clock-out one.
        assertTrue(TestEnv.idleUntil(() -> text(activity, R.id.sign_in_type_tv).equals("下班")));

        // Clocking out before 23:59 asks to confirm leaving early; the same row gains
        // offWorkStatus 3 and keeps workStatus 1, and the rest row's update button appears.
        click(activity.findViewById(R.id.sign_in_btn));
        confirm("您确定要打早退卡吗？");
        assertTrue(TestEnv.idleUntil(() -> text(activity, R.id.rest_time_tv).startsWith("早退打卡 ")));
        assertEquals(1, server.table("signRecords").size());
        assertEquals(3, (int) StubServer.num(todaysRecord(), "offWorkStatus"));
        assertEquals(1, (int) StubServer.num(todaysRecord(), "workStatus"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rest_update_btn).getVisibility());
        // With both punches made, the punch button goes away.
        assertTrue(TestEnv.idleUntil(() -> activity.findViewById(R.id.sign_in_btn).getVisibility() == View.GONE));
    }

    @Test
    public void outsideTheCircleAsksForFieldWorkAndAfterRelocatingALatePunchAsksToo() {
        // Work starting at 00:00 makes any clock-in late.
        config.addProperty("workTime", "00:00");
        config.addProperty("offWorkTime", "23:59");
        // Latitude 22.60 is 0.06 degrees, about 6.7 km, from the centre and outside the circle of
        // 500, so the punch counts as field work and asks first.
        locate(22.60, 113.93);
        final Activity activity = startSignIn();

        click(activity.findViewById(R.id.sign_in_btn));
        confirm("您确定要打外勤卡吗？");
        assertTrue(TestEnv.idleUntil(() -> text(activity, R.id.work_time_tv).startsWith("外勤打卡 ")));
        // Field work is status 4, and its address line is hidden.
        assertEquals(4, (int) StubServer.num(todaysRecord(), "workStatus"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.work_address_ll).getVisibility());

        // back at school, the update button of the clock-in row punches again: late
        locate(22.5401, 113.9301);
        final BaiduMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // Relocating makes the screen read the new fix; the wait ends once the location has moved
        // and the circle is drawn again.
        click(activity.findViewById(R.id.again_location_btn));
        assertTrue(TestEnv.idleUntil(() -> map.getLocationData().latitude == 22.5401 && !map.getOverlays().isEmpty()));
        // Inside the circle but after 00:00, the redone punch is late and overwrites the same row
        // with status 2.
        click(activity.findViewById(R.id.work_update_btn));
        confirm("您确定要打迟到卡吗？");
        assertTrue(TestEnv.idleUntil(() -> text(activity, R.id.work_time_tv).startsWith("迟到打卡 ")));
        assertEquals(1, server.table("signRecords").size());
        assertEquals(2, (int) StubServer.num(todaysRecord(), "workStatus"));
    }

    @Test
    public void withoutAFixThePunchAsksToLocateAgain() {
        // A null last known location means no fix: the screen toasts on start and refuses to
        // punch, writing nothing.
        shadowOf((LocationManager) Fapp.application.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Activity activity = open(SignInActivity.class);
        assertTrue(TestEnv.idleUntil(() -> "服务端网络定位失败，请移动位置或稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        click(activity.findViewById(R.id.sign_in_btn));
        assertEquals("请重新定位", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("signRecords").isEmpty());
    }

    @Test
    public void statisticsTabShowsTheMonthByKindAndThePickedMonth() throws Exception {
        // The 1st of this month at the current time of day, with a late clock-in and a normal
        // clock-out.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        addRecord(month.getTime(), 2, 1);
        // month moves to the previous month, whose record leaves early, and stays there for the
        // picker below.
        month.add(Calendar.MONTH, -1);
        addRecord(month.getTime(), 1, 3);
        locate(22.5401, 113.9301);
        Activity signIn = startSignIn();
        // The statistics tab starts the month screen, which is then opened with the recorded
        // intent.
        click(signIn.findViewById(R.id.statistics_tab_btn));
        Intent intent = shadowOf(signIn).getNextStartedActivity();
        assertEquals(SignInMonthActivity.class.getName(), intent.getComponent().getClassName());

        final SignInMonthActivity activity = open(SignInMonthActivity.class, intent);
        final ExpandableListView list = activity.findViewById(R.id.expand_list);
        // Groups 0 to 2 are record count, late and early; this month has one record with one late
        // punch.
        assertTrue(TestEnv.idleUntil(() -> group(list, 1).equals("迟到 1次")));
        assertEquals("打卡记录 1次", group(list, 0));
        assertEquals("早退 0次", group(list, 2));
        assertEquals("王园长", text(activity, R.id.name_tv));

        // Picking the previous month (Calendar.MONTH plus 1) sets time_tv to yyyy-MM and reloads,
        // giving one early leave and no late punch.
        click(activity.findViewById(R.id.time_btn));
        pick(activity, "年月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(month.getTime()), text(activity, R.id.time_tv));
        assertTrue(TestEnv.idleUntil(() -> group(list, 2).equals("早退 1次")));
        assertEquals("迟到 0次", group(list, 1));
    }

    /**
     * date is the day's digits yyyyMMdd parsed to a long; day keeps the time of day it was built
     * with, so the two times are 9 and 17 hours (32400000 and 61200000 ms) after it rather than
     * fixed clock times.
     */
    private void addRecord(Date day, int workStatus, int offWorkStatus) {
        JsonObject record = new JsonObject();
        record.addProperty("teacherId", 1);
        record.addProperty("schoolId", 1);
        record.addProperty("date", Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(day)));
        record.addProperty("workTime", day.getTime() + 9 * 3600000L);
        record.addProperty("offWorkTime", day.getTime() + 17 * 3600000L);
        record.addProperty("workStatus", workStatus);
        record.addProperty("offWorkStatus", offWorkStatus);
        server.insert("signRecords", record);
    }

    /**
     * Builds the group row with no view to reuse and joins its name and count with a space, e.g.
     * "迟到 1次"; unlike StatisticsTest's version it does not check the position against the group
     * count.
     */
    private static String group(ExpandableListView list, int position) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        View row = adapter.getGroupView(position, false, null, list);
        return ((TextView) row.findViewById(R.id.group_name_tv)).getText() + " "
                + ((TextView) row.findViewById(R.id.group_count_tv)).getText();
    }
}
