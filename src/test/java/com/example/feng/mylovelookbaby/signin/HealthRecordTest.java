/*
 * Drives the health-record screens under Robolectric against the StubServer that TestEnv.login
 * returns. Tests seed rows into its childDailies table through addDaily, open a screen, poll with
 * TestEnv.idleUntil until the expected text appears, and find views by their text with shown and
 * row. The list screen is checked for one class and one day, then a picked day, then a bus message
 * that brings it back to today, and one of its rows opens the read-only record screen. The roster
 * is checked for opening the add screen, for what that screen stores, and for choosing many
 * children at once.
 */
package com.example.feng.mylovelookbaby.signin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordShowActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.ratingbar.RatingBar;
import com.example.uilibrary.select.MySelectBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.pick;
import static com.example.feng.mylovelookbaby.TestEnv.shown;
import static com.example.feng.mylovelookbaby.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Children's health (WorkFragment's health record button): the day's list, a record shown, children chosen and recorded. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {

    /**
     * Set from TestEnv.login in the tests that seed or read rows; addDaily and the table checks
     * use it, so it must be assigned before either.
     */
    private StubServer server;

    /**
     * Inserts one childDailies row with exactly these seven fields; childIds and abnormal are
     * passed as strings such as "101" and "0,2", and fields left out, such as diet and sleep, are
     * simply absent.
     */
    private void addDaily(int gradeId, String childIds, long time, int behavior, int temperature, String abnormal, String info) {
        JsonObject daily = new JsonObject();
        daily.addProperty("gradeId", gradeId);
        daily.addProperty("childIds", childIds);
        daily.addProperty("createTime", time);
        daily.addProperty("behavior", behavior);
        daily.addProperty("temperature", temperature);
        daily.addProperty("abnormal", abnormal);
        daily.addProperty("info", info);
        server.insert("childDailies", daily);
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) {
        // shown finds the text anywhere in the window; climbing parents until the next one up is
        // the RecyclerView gives the whole item, whose item_btn or label the tests then look up,
        // so the text must be shown inside a RecyclerView item.
        View view = shown(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Null-check form of shown, used in idleUntil conditions that poll until a list has loaded.
     */
    private static boolean shows(View root, String text) {
        return shown(root, text) != null;
    }

    @Test
    public void theDaysRecordsOfTheDefaultClassThenAPickedDayThenOneRecordShown() {
        // Default class "1"; the last test passes "" and gets the no-class toast instead.
        server = TestEnv.login("1");
        long now = System.currentTimeMillis();
        // Today, class 1, child 101 (陈小明), behavior 1, temperature 1, abnormal labels 0 and 2 and
        // a remark; this is the record opened at the end.
        addDaily(1, "101", now, 1, 1, "0,2", "午睡时咳嗽");
        // Today but class 2, so it must not appear in class 1's list.
        addDaily(2, "103", now, 0, 1, "", "");
        // Class 1, child 102 (刘小红), but 86400000 ms (24 hours) earlier, so it appears only once
        // yesterday is picked; its abnormal label 4 shows as 呕吐.
        addDaily(1, "102", now - 86400000L, 0, 0, "4", "");
        final HealthRecordActivity activity = open(HealthRecordActivity.class,
                new Intent(Fapp.application, HealthRecordActivity.class).putExtra("classId", "1"));
        final View root = activity.getWindow().getDecorView();
        assertTrue(TestEnv.idleUntil(() -> shows(root, "陈小明")));
        // Temperature 1 shows as 体温异常, and abnormal "0,2" as 发烧 and 流鼻涕 with a trailing "...".
        assertTrue(shows(root, "体温异常") && shows(root, "发烧") && shows(root, "流鼻涕..."));
        // 赵小乐 is class 2's record and 刘小红 is yesterday's, so both the class filter and the day
        // filter are checked.
        assertFalse(shows(root, "赵小乐") || shows(root, "刘小红"));

        // Yesterday uses the same 24-hour offset as the seeded row, so the picked day matches its
        // createTime.
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now - 86400000L);
        click(activity.findViewById(R.id.history_btn));
        // Calendar.MONTH counts from 0, hence the +1 for the picker; picking sets the title to the
        // date as yyyy-MM-dd.
        pick(activity, "年月日", yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), text(activity, R.id.title_tv));
        // The reload replaces the list rather than adding to it: 刘小红 appears and 陈小明 is gone.
        assertTrue(TestEnv.idleUntil(() -> shows(root, "刘小红") && !shows(root, "陈小明")));
        assertTrue(shows(root, "呕吐"));

        // a record added elsewhere (bus 203) brings back today, and the title says so
        RxBus.getDefault().postWithCode(203, "添加成功");
        assertTrue(TestEnv.idleUntil(() -> shows(root, "陈小明")));
        // Returning to today also resets the title from the picked date.
        assertEquals("健康记录(当天)", text(activity, R.id.title_tv));

        // Tapping the row's button only records an intent; getNextStartedActivity takes it so the
        // record screen can be opened with the same extras.
        row(activity, "陈小明").findViewById(R.id.item_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthRecordShowActivity.class.getName(), intent.getComponent().getClassName());
        HealthRecordShowActivity show = open(HealthRecordShowActivity.class, intent);
        // The result is ignored; the call lets queued work run before the views are read.
        TestEnv.idleUntil(() -> true);
        // Behavior 1 is expected to show as 4 stars; the delta 0 asks for an exact match.
        assertEquals(4, ((RatingBar) show.findViewById(R.id.ratingbar)).getStar(), 0);
        // Temperature 1 selects position 1, and sleep, absent from the seeded row, is at position
        // 0.
        assertEquals(1, ((MySelectBar) show.findViewById(R.id.temperature_bar)).getCurPosition());
        assertEquals(0, ((MySelectBar) show.findViewById(R.id.sleep_bar)).getCurPosition());
        assertEquals("午睡时咳嗽", text(show, R.id.info_tv));
        // The record screen is read-only, so its add button is hidden.
        assertEquals(View.GONE, show.findViewById(R.id.add_btn).getVisibility());
        // Chosen labels are drawn in R.color.yellow: 发烧 and 流鼻涕 are indexes 0 and 2 of "0,2",
        // while 咳嗽, index 1, keeps another colour.
        int chosen = show.getResources().getColor(R.color.yellow);
        View labels = show.findViewById(R.id.abnormal_rv);
        assertEquals(chosen, shown(labels, "发烧").getCurrentTextColor());
        assertEquals(chosen, shown(labels, "流鼻涕").getCurrentTextColor());
        assertTrue(chosen != shown(labels, "咳嗽").getCurrentTextColor());
    }

    @Test
    public void aChildFromTheRosterIsRecordedAndBothScreensClose() {
        // Only 陈小明 has a record today, which marks his roster row with the visible label.
        server = TestEnv.login("1");
        addDaily(1, "101", System.currentTimeMillis(), 0, 0, "", "");
        final HealthRecordSelectActivity select = open(HealthRecordSelectActivity.class);
        assertTrue(TestEnv.idleUntil(() -> shows(select.getWindow().getDecorView(), "刘小红")));
        assertEquals(View.VISIBLE, row(select, "陈小明").findViewById(R.id.label).getVisibility());
        assertEquals(View.GONE, row(select, "刘小红").findViewById(R.id.label).getVisibility());

        // Tapping a child without today's record starts the add screen for that child.
        row(select, "刘小红").findViewById(R.id.item_btn).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(HealthRecordAddActivity.class.getName(), intent.getComponent().getClassName());
        final HealthRecordAddActivity add = open(HealthRecordAddActivity.class, intent);
        TestEnv.idleUntil(() -> true);
        assertTrue(shows(add.getWindow().getDecorView(), "刘小红"));
        ((ViewGroup) add.findViewById(R.id.ratingbar)).getChildAt(2).performClick();
        ((ViewGroup) add.findViewById(R.id.temperature_bar)).getChildAt(2).performClick();
        ((ViewGroup) add.findViewById(R.id.diet_bar)).getChildAt(1).performClick();
        // The ratingbar's third child gives behavior 2, the temperature bar's third child
        // temperature 2 and the diet bar's second child diet 1, as the stored row shows below; 咳嗽
        // is abnormal label 1.
        click(shown(add.getWindow().getDecorView(), "咳嗽"));
        // the remark comes back from InputActivity on bus 123
        RxBus.getDefault().postWithCode(123, "有点咳嗽");
        // The remark is set only once the bus message is handled, hence the wait.
        assertTrue(TestEnv.idleUntil(() -> "有点咳嗽".equals(text(add, R.id.info_tv))));

        // Saving writes a second row next to the seeded one; get(1) reads it as the newer row,
        // relying on rows keeping insertion order.
        click(add.findViewById(R.id.add_btn));
        assertTrue(TestEnv.idleUntil(() -> server.table("childDailies").size() == 2));
        JsonObject daily = server.table("childDailies").get(1);
        assertEquals("102", StubServer.str(daily, "childIds"));
        assertEquals(1, (int) StubServer.num(daily, "gradeId"));
        assertEquals(2, (int) StubServer.num(daily, "behavior"));
        assertEquals(2, (int) StubServer.num(daily, "temperature"));
        assertEquals(1, (int) StubServer.num(daily, "diet"));
        // Sleep was never touched, so it is stored as 0.
        assertEquals(0, (int) StubServer.num(daily, "sleep"));
        assertEquals("1", StubServer.str(daily, "abnormal"));
        assertEquals("有点咳嗽", StubServer.str(daily, "info"));
        // A successful save closes the add screen and also the roster that opened it.
        assertTrue(TestEnv.idleUntil(() -> add.isFinishing() && select.isFinishing()));
    }

    @Test
    public void manyChildrenAreChosenTogetherAndAnEmptyChoiceIsRefused() {
        // No rows are seeded, so the returned server is not kept.
        TestEnv.login("1");
        final HealthRecordSelectActivity select = open(HealthRecordSelectActivity.class);
        assertTrue(TestEnv.idleUntil(() -> shows(select.getWindow().getDecorView(), "刘小红")));
        // select_btn switches the roster into multi-choice mode and shows the bar holding
        // select-all and submit.
        click(select.findViewById(R.id.select_btn));
        assertEquals(View.VISIBLE, select.findViewById(R.id.select_bar).getVisibility());
        // Submitting with nothing chosen only toasts and starts nothing.
        click(select.findViewById(R.id.submit_btn));
        assertEquals("您没有选择任何孩子", ShadowToast.getTextOfLatestToast());

        // After select-all, the started intent carries the chosen children under "baby" as a
        // serializable list, in roster order 101 then 102.
        click(select.findViewById(R.id.select_all_btn));
        click(select.findViewById(R.id.submit_btn));
        Intent intent = shadowOf(select).getNextStartedActivity();
        List<BabyInfo> babies = (List<BabyInfo>) intent.getSerializableExtra("baby");
        assertEquals(2, babies.size());
        assertEquals(101, babies.get(0).getId());
        assertEquals(102, babies.get(1).getId());
        // Submitting also leaves multi-choice mode, hiding the bar again.
        assertEquals(View.GONE, select.findViewById(R.id.select_bar).getVisibility());
    }

    @Test
    public void withoutADefaultClassTheListSaysSo() {
        // An empty default class makes the list screen toast instead of loading.
        TestEnv.login("");
        FragmentActivity activity = open(HealthRecordActivity.class);
        assertTrue(TestEnv.idleUntil(() -> "您没有选择班级".equals(ShadowToast.getTextOfLatestToast())));
    }
}
