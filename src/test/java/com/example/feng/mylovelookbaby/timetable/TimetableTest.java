/*
 * Drives the principal's timetable screens under Robolectric against the StubServer from
 * TestEnv.login: a class's week grid, the school's course library and the term list. The grid is a
 * RecyclerView with five day columns, so a cell's position is (lesson − 1) × 5 + (day − 1). The
 * grid is read and tapped through layout, cells and tapCell, which force a layout pass so view
 * holders exist. Courses and terms are reached through bubble() from the grid's popup. Server
 * effects are checked in the schedules, courses and terms tables, and RxBus events are posted or
 * caught under codes 21, 22 and 217.
 */
package com.example.feng.mylovelookbaby.timetable;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.AddOrUpdateCourseActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.AddOrUpdateTermlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseTableActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.TermListActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.find;
import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.next;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.serverRow;
import static com.example.feng.mylovelookbaby.TestEnv.tapInDialog;
import static com.example.feng.mylovelookbaby.TestEnv.text;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static com.example.feng.mylovelookbaby.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timetable jobs, from the principal's timetable tile: a class's week, the school's courses, the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * Set again before every test and inspected directly, so assertions see the tables the screens
     * use.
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

    /** The timetable as MainActivity opens it, once its first class is shown. */
    private CourseTableActivity table() {
        // Waiting for the title to read 中一班 makes sure the class list has loaded and its first
        // class is chosen before the grid is tapped.
        CourseTableActivity activity = open(CourseTableActivity.class);
        waitFor(() -> text(activity, R.id.title_tv).equals("中一班"));
        return activity;
    }

    /** The screen a link of the timetable's bubble opens. */
    private <T extends Activity> T bubble(CourseTableActivity table, String link, Class<T> type) {
        // The bubble must open as a popup window and close once a link is tapped; the screen that
        // link starts is then taken with next.
        click(table, R.id.add_btn);
        assertTrue(shadowOf(Fapp.application).getLatestPopupWindow().isShowing());
        find(shadowOf(Fapp.application).getLatestPopupWindow().getContentView(), link).performClick();
        assertTrue(!shadowOf(Fapp.application).getLatestPopupWindow().isShowing());
        return next(type);
    }

    private static View layout(View view) {
        // Measures at an exact 1080-pixel width and at most 4000 pixels tall, then lays out at the
        // measured height, so the RecyclerView binds a holder for every position that fits.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The texts of a grid's cells, laid out. */
    private static List<String> cells(RecyclerView grid) {
        layout(grid);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each cell's item view is a TextView; an empty cell yields "".
            texts.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return texts;
    }

    private static void tapCell(RecyclerView grid, int position) {
        layout(grid);
        // The same layout pass comes first, since a position outside the laid-out area has no view
        // holder to click.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private JsonObject schedule(int gradeId, int dayOfWeek) {
        // Returns the class's row for one weekday that has no termId, the row the no-term edits
        // below write to, or null when there is none.
        for (JsonObject row : server.table("schedules")) {
            if (StubServer.num(row, "gradeId") == gradeId && StubServer.num(row, "dayOfWeek") == dayOfWeek
                    && StubServer.num(row, "termId") == null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aClassWeekIsChosenFilledChangedAndEmptied() {
        CourseTableActivity activity = table();
        RecyclerView grid = activity.findViewById(R.id.table_rv);
        RecyclerView left = activity.findViewById(R.id.table_left_rv);
        // Four lessons times five days.
        assertEquals(20, grid.getAdapter().getItemCount());

        click(activity, R.id.ll_title);
        // Choosing a class from the title dialog reloads the grid for it; the schedule rows
        // checked below belong to its gradeId 1.
        tapInDialog("大一班");
        waitFor(() -> text(activity, R.id.title_tv).equals("大一班"));

        // an empty cell (day 3, lesson 2) takes a course chosen among system and school courses
        tapCell(grid, 7);
        tapInDialog("数学");
        waitFor(() -> cells(grid).get(7).equals("数学"));
        // Cell 7 is (2 − 1) × 5 + (3 − 1), and the choice is stored as the relation {sort 2,
        // courseId 2} on the class's day-3 row.
        assertEquals("[{\"sort\":2,\"courseId\":2}]", schedule(1, 3).get("relations").toString());

        // a filled cell is changed ...
        tapCell(grid, 7);
        tapInDialog("修改");
        tapInDialog("户外活动");
        waitFor(() -> cells(grid).get(7).equals("户外活动"));
        // Changing keeps the lesson's sort and replaces the course id, here with 6.
        assertEquals("[{\"sort\":2,\"courseId\":6}]", schedule(1, 3).get("relations").toString());

        // ... or emptied
        tapCell(grid, 7);
        tapInDialog("删除");
        waitFor(() -> cells(grid).get(7).isEmpty());
        // Emptying removes the relation but keeps the day row, leaving an empty array.
        assertEquals(0, schedule(1, 3).getAsJsonArray("relations").size());

        // a row is added and taken away again, grid and labels together
        click(activity, R.id.add_class_btn);
        // Adding a row adds five cells and one label; the labels are the lesson numbers.
        assertEquals(25, grid.getAdapter().getItemCount());
        assertEquals("[1, 2, 3, 4, 5]", cells(left).toString());
        click(activity, R.id.delete_class_btn);
        // Waits for grid and labels to shrink together back to four rows.
        waitFor(() -> grid.getAdapter().getItemCount() == 20 && left.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aSchoolWithoutClassesHasNoClassToChoose() {
        // With the grades table empty, tapping the title opens no class dialog.
        server.table("grades").clear();
        CourseTableActivity activity = open(CourseTableActivity.class);
        click(activity, R.id.ll_title);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTermAndClassFromTheBusShowTheirWeekAndTheLastRowGoesDownToFour() {
        CourseTableActivity activity = table();
        RecyclerView grid = activity.findViewById(R.id.table_rv);
        RecyclerView left = activity.findViewById(R.id.table_left_rv);
        Gson gson = new Gson();
        // The class event sets the title synchronously, as the next line checks at once.
        RxBus.getDefault().postWithCode(22, gson.fromJson("{\"id\":1,\"name\":\"大一班\"}", ClassInfo.class));
        assertEquals("大一班", text(activity, R.id.title_tv));
        // its load (the current term's) is answered before the term's, which the next event asks for
        long answered = System.currentTimeMillis() + 1000;
        // idleUntil's result is ignored: it only keeps the looper running for about one wall-clock
        // second.
        TestEnv.idleUntil(() -> System.currentTimeMillis() > answered);
        // Term 1 is the seeded term whose week the grid then shows.
        RxBus.getDefault().postWithCode(21, gson.fromJson("{\"id\":1}", TermInfo.class));

        // the seeded term holds lessons up to the fifth: five rows
        waitFor(() -> grid.getAdapter().getItemCount() == 25);
        List<String> cells = cells(grid);
        // Position 0 is day 1 lesson 1 and 5 is day 1 lesson 2; 22 is day 3 lesson 5, since (5 −
        // 1) × 5 + 2 = 22.
        assertEquals("语言", cells.get(0));
        assertEquals("户外活动", cells.get(5));
        assertEquals("数学", cells.get(22));
        assertEquals(5, left.getAdapter().getItemCount());

        // the last row goes with its lessons
        click(activity, R.id.delete_class_btn);
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        // Dropping the fifth row empties schedule 2's relations, while schedule 1 keeps its two
        // entries.
        assertEquals(0, server.find("schedules", 2).getAsJsonArray("relations").size());
        assertEquals(2, server.find("schedules", 1).getAsJsonArray("relations").size());

        click(activity, R.id.delete_class_btn);
        // Four rows is the floor: the delete is refused with a toast and the grid keeps 20 cells.
        assertEquals("至少要有四节课,无法再删除", ShadowToast.getTextOfLatestToast());
        assertEquals(20, grid.getAdapter().getItemCount());
    }

    @Test
    public void theSchoolCoursesAreAddedChangedAndDeleted() {
        CourseTableActivity table = table();
        CourseListActivity list = bubble(table, "课程库", CourseListActivity.class);
        RecyclerView system = list.findViewById(R.id.system_course_rv);
        RecyclerView own = list.findViewById(R.id.user_course_rv);
        // The library shows five system courses and, in a separate grid, the school's own courses,
        // with the seeded 户外活动 among them.
        waitFor(() -> system.getAdapter().getItemCount() == 5 && cells(own).contains("户外活动"));

        click(list, R.id.add_btn);
        AddOrUpdateCourseActivity add = next(AddOrUpdateCourseActivity.class);
        assertEquals("添加课程", text(add, R.id.title_tv));
        type(add, R.id.course_tv, "手工");
        // Picks the third colour swatch; its string from the ColorString array is stored as the
        // course content.
        tapCell(add.findViewById(R.id.recycler_view), 2);
        click(add, R.id.submit_btn);
        waitFor(() -> add.isFinishing() && cells(own).contains("手工"));
        JsonObject course = serverRow("courses", "name", "手工");
        assertEquals(add.getResources().getStringArray(R.array.ColorString)[2], StubServer.str(course, "content"));
        // Type 2 marks a course the school added itself.
        assertEquals(2, (int) StubServer.num(course, "type"));

        // Tapping an own course reopens the same screen in edit mode.
        tapCell(own, cells(own).indexOf("手工"));
        AddOrUpdateCourseActivity edit = next(AddOrUpdateCourseActivity.class);
        assertEquals("修改课程", text(edit, R.id.title_tv));
        assertEquals("手工", text(edit, R.id.course_tv));
        type(edit, R.id.course_tv, "手工课");
        click(edit, R.id.submit_btn);
        waitFor(() -> edit.isFinishing() && cells(own).contains("手工课"));
        // course is the row object serverRow returned before the edit, so this expects the server
        // to update that row in place.
        assertEquals("手工课", StubServer.str(course, "name"));

        tapCell(own, cells(own).indexOf("手工课"));
        AddOrUpdateCourseActivity delete = next(AddOrUpdateCourseActivity.class);
        // The edit screen's delete button removes the course without a confirm dialog and closes
        // the screen.
        click(delete, R.id.delete_btn);
        waitFor(() -> delete.isFinishing() && !cells(own).contains("手工课"));
        assertNull(server.find("courses", StubServer.num(course, "id")));
    }

    @Test
    public void aCourseWithoutNameIsRefused() {
        AddOrUpdateCourseActivity add = open(AddOrUpdateCourseActivity.class);
        // Counted after opening, so only the refused submit is measured.
        int courses = server.table("courses").size();
        click(add, R.id.submit_btn);
        assertEquals("请填写课程名", ShadowToast.getTextOfLatestToast());
        assertEquals(courses, server.table("courses").size());
    }

    /** Opens the date picker behind the button and picks that day. */
    private static void pick(AppCompatActivity activity, int button, int year, int month, int day) {
        click(activity, button);
        // Delegates to TestEnv.pick with the label "hour_minute"; the teacher screen's picker is
        // driven with "年月日" instead.
        TestEnv.pick(activity, "hour_minute", year, month, day);
    }

    /** The row of the term list showing this start day, laid out. */
    private static View termRow(TermListActivity list, String startDay) {
        // Lays the list out, finds the view showing the start day and returns its grandparent, the
        // whole row, or null when no row shows that day.
        return find(layout(list(list)), startDay) == null ? null : (View) find(list(list), startDay).getParent().getParent();
    }

    @Test
    public void termsAreAddedChangedAndDeleted() {
        CourseTableActivity table = table();
        TermListActivity list = bubble(table, "学期设置", TermListActivity.class);
        // The seeded term starting 2017-09-01 must be listed before the test goes on.
        waitFor(() -> termRow(list, "2017-09-01") != null);

        click(list, R.id.add_btn);
        AddOrUpdateTermlActivity add = next(AddOrUpdateTermlActivity.class);
        // The new term's days use the current year.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        pick(add, R.id.start_time_btn, year, 3, 1);
        pick(add, R.id.stop_time_btn, year, 6, 28);
        assertEquals(year + "-03-01", text(add, R.id.start_time_tv));
        click(add, R.id.submit_btn);
        waitFor(() -> add.isFinishing() && termRow(list, year + "-03-01") != null);
        // The picked days are stored as the termStartTime and termEndTime texts.
        JsonObject term = serverRow("terms", "termStartTime", year + "-03-01");
        assertEquals(year + "-06-28", StubServer.str(term, "termEndTime"));

        find(termRow(list, year + "-03-01"), "修改").performClick();
        AddOrUpdateTermlActivity edit = next(AddOrUpdateTermlActivity.class);
        assertEquals(year + "-06-28", text(edit, R.id.stop_time_tv));
        pick(edit, R.id.stop_time_btn, year, 7, 15);
        click(edit, R.id.submit_btn);
        waitFor(() -> edit.isFinishing() && find(layout(list(list)), year + "-07-15") != null);
        // term is the row read before the edit, so this expects the end day changed in place.
        assertEquals(year + "-07-15", StubServer.str(term, "termEndTime"));

        final AtomicReference<TermInfo> deleted = new AtomicReference<>();
        // Catches the TermInfo posted under code 217 when a term is deleted, so its id can be
        // checked.
        RxBus.getDefault().toObservableWithCode(217, TermInfo.class).subscribe(deleted::set);
        find(termRow(list, year + "-03-01"), "删除").performClick();
        tapInDialog("确定");
        waitFor(() -> termRow(list, year + "-03-01") == null);
        assertNull(server.find("terms", StubServer.num(term, "id")));
        assertEquals((int) StubServer.num(term, "id"), deleted.get().getId());
    }

    @Test
    public void aTermHoldingATimetableIsNotDeletedAndDaysMustBeInOrder() {
        TermListActivity list = open(TermListActivity.class);
        waitFor(() -> termRow(list, "2017-09-01") != null);
        find(termRow(list, "2017-09-01"), "删除").performClick();
        tapInDialog("确定");
        // A term holding a timetable is refused with a toast, and both the server row and the list
        // row stay.
        waitFor(() -> "该学期包含课表，无法删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.find("terms", 1));
        assertNotNull(termRow(list, "2017-09-01"));

        AddOrUpdateTermlActivity add = open(AddOrUpdateTermlActivity.class);
        click(add, R.id.submit_btn);
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        // The start must be chosen first. An end day before the start is rejected with a toast and
        // leaves the end field empty, so the next submit asks for the end.
        pick(add, R.id.start_time_btn, 2020, 3, 10);
        pick(add, R.id.stop_time_btn, 2020, 3, 1);
        assertEquals("结束时间应比开始时间晚", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.stop_time_tv));
        click(add, R.id.submit_btn);
        assertEquals("请先选择结束时间", ShadowToast.getTextOfLatestToast());
    }
}
