/*
 * Opens StatisticsActivity with no extras after seeding one late clock-in for a teacher and three
 * fever records, then checks both of its fragments. The teacher fragment comes first, with a tab
 * per teacher and an expandable list of counts; the baby fragment shows after its tab button, with
 * a tab per class. group and tabs read these views from a fragment, and the assertions poll with
 * idleUntil because each list fills only after loading.
 */
package com.example.feng.mylovelookbaby.signin;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.BabyHealthRecordFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.StatisticsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.TeacherSignInFragment;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** School statistics (MainActivity's tile, no extras): teachers' attendance and the classes' health, a month each. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Returns "" while the list has no group at this position, so idleUntil can keep polling
     * before data arrives instead of asking the adapter for a group it lacks.
     */
    private static String group(Fragment fragment, int position) {
        ExpandableListView list = fragment.getView().findViewById(R.id.expand_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        if (position >= adapter.getGroupCount()) {
            return "";
        }
        View row = adapter.getGroupView(position, false, null, list);
        return ((TextView) row.findViewById(R.id.group_name_tv)).getText() + " "
                + ((TextView) row.findViewById(R.id.group_count_tv)).getText();
    }

    private static TabLayout tabs(Fragment fragment) {
        return fragment.getView().findViewById(R.id.tab_title);
    }

    @Test
    public void teachersAttendanceAndTheClassesHealthOfTheMonth() {
        StubServer server = TestEnv.login("1");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // The 1st at 8 o'clock with the current minutes; the clock-in one hour later is stored
        // late (status 2) and has no clock-out time.
        day.set(Calendar.HOUR_OF_DAY, 8);
        JsonObject record = new JsonObject();
        record.addProperty("teacherId", 2);
        record.addProperty("date", Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(day.getTime())));
        record.addProperty("workTime", day.getTimeInMillis() + 3600000L);
        record.addProperty("workStatus", 2);
        server.insert("signRecords", record);
        // 陈小明 on the 1st and the 2nd, 刘小红 on the 1st: three child-days of fever in the month
        for (String[] daily : new String[][]{{"101", "0"}, {"102", "0"}, {"101", "1"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("gradeId", 1);
            row.addProperty("childIds", daily[0]);
            row.addProperty("temperature", 1);
            // Offsets of 0 or 1 day in ms; the L suffix makes the product a long.
            row.addProperty("createTime", day.getTimeInMillis() + Integer.parseInt(daily[1]) * 86400000L);
            server.insert("childDailies", row);
        }

        final StatisticsActivity activity = TestEnv.open(StatisticsActivity.class);
        assertEquals("园所统计", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        final Fragment teachers = activity.getSupportFragmentManager().getFragments().get(0);
        final Fragment babies = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(teachers instanceof TeacherSignInFragment && babies instanceof BabyHealthRecordFragment);
        // The teacher fragment is shown first and the baby one stays hidden until its tab button.
        assertTrue(teachers.isVisible() && babies.isHidden());
        assertTrue(TestEnv.idleUntil(() -> tabs(teachers).getTabCount() == 3));
        assertEquals("王园长", tabs(teachers).getTabAt(0).getText());
        assertEquals("李老师", tabs(teachers).getTabAt(1).getText());
        // The first teacher has no records, so the count is 0.
        assertTrue(TestEnv.idleUntil(() -> group(teachers, 0).equals("打卡记录 0次")));
        tabs(teachers).getTabAt(1).select();
        // Tab 1, 李老师, holds the seeded late clock-in.
        assertTrue(TestEnv.idleUntil(() -> group(teachers, 1).equals("迟到 1次")));
        // The missing punch counts 1 unless today is the 1st, the record's own day, when it is
        // still 0; run on the 15th, "漏打卡 1次" is expected.
        assertEquals("漏打卡 " + (day.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) ? 0 : 1) + "次",
                group(teachers, 3));

        TestEnv.click(activity.findViewById(R.id.baby_tab_btn));
        assertTrue(babies.isVisible() && teachers.isHidden());
        assertTrue(TestEnv.idleUntil(() -> tabs(babies).getTabCount() == 2));
        assertEquals("中一班", tabs(babies).getTabAt(0).getText());
        tabs(babies).getTabAt(1).select();
        // The second class tab counts the three seeded fever rows as 3 child-times.
        assertTrue(TestEnv.idleUntil(() -> group(babies, 0).equals("体温异常 3人次")));
    }
}
