package com.example.feng.mylovelookbaby.teachers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.AddClassActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.ClassControlListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.TeacherSelectListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.AddTeacherActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.ClassListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.TeacherListActivity;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The principal's teacher and class jobs, from MainActivity's tiles: list, delete, add and edit teachers and give
 * them classes; list, delete, add and edit classes with their teachers and devices.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {

    private static final String[] TABLES = {"teachers", "grades", "channels"};

    private StubServer server;
    private final Map<String, List<JsonObject>> saved = new HashMap<>();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestEnv.start();
        final AtomicReference<User> result = new AtomicReference<>();
        RemoteRepositoryImpl.getInstance().login("13800000000", "123456", "", new MyCallback<User>() {
            @Override
            public void onSuccess(User user, Call call, Response response) {
                result.set(user);
            }
        });
        assertTrue(TestEnv.idleUntil(() -> result.get() != null));
        // as LoginPresenter does, PreferencesUtil's static context first set to this test's application
        new PreferencesUtil(Fapp.application);
        result.get().setPhone("13800000000");
        result.get().setPassword("123456");
        LocalRepositoryImpl.getInstance(Fapp.application).saveUser(result.get());
        PreferencesUtil.setLoginStatus(true);
        for (String table : TABLES) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject row : server.table(table)) {
                copy.add(row.deepCopy());
            }
            saved.put(table, copy);
        }
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // the other areas' tests share the stand-in: put its rows back
        for (String table : TABLES) {
            server.table(table).clear();
            server.table(table).addAll(saved.get(table));
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private int insert(String table, String json) {
        return StubServer.num(server.insert(table, new JsonParser().parse(json).getAsJsonObject()), "id");
    }

    private int teacher(String name, String phone, String gradeIds) {
        return insert("teachers", "{phone:'" + phone + "',password:'123456',teacherName:'" + name + "',teacherIcon:'t.png',"
                + "birthTime:'1988-08-08 01:01:01',dateTime:" + java.sql.Timestamp.valueOf("1988-08-08 01:01:01").getTime()
                + ",education:3,sex:1,type:0,schoolId:1,gradeIds:'" + gradeIds + "'}");
    }

    private int grade(String name) {
        return insert("grades", "{name:'" + name + "',gradeName:'小班',type:1,createTime:0,schoolId:1,info:''}");
    }

    private JsonObject find(String phone) {
        for (JsonObject row : server.table("teachers")) {
            if (phone.equals(StubServer.str(row, "phone"))) {
                return row;
            }
        }
        return null;
    }

    private static RecyclerView list(Activity activity) {
        return ((FRefreshLayout) activity.findViewById(R.id.frefresh_layout)).getRecyclerview();
    }

    private static int count(Activity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        return adapter == null ? -1 : ((BaseAdapter<?>) adapter).getData().size();
    }

    /** The view of the row at this adapter position (laid out first). */
    private static View row(Activity activity, int position, int id) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(Activity activity, int position, int id) {
        return ((TextView) row(activity, position, id)).getText().toString();
    }

    /** The position of the row whose view id shows this text. */
    private static int rowOf(Activity activity, int id, String shown) {
        for (int i = 0; i < count(activity); i++) {
            if (shown.equals(text(activity, i, id))) {
                return i;
            }
        }
        throw new AssertionError("no row " + shown);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view of the latest dialog that shows this text. */
    private static void tapInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), label, TextView.class, new ArrayList<>());
        assertNotNull(label, view);
        view.performClick();
        TestEnv.idleUntil(() -> true);
    }

    /** The first view of this type (showing the label, when one is given) under view; all of that type into found. */
    private static <T extends View> T find(View view, String label, Class<T> type, List<T> found) {
        if (type.isInstance(view) && (label == null || label.equals(((TextView) view).getText().toString()))) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), label, type, found);
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestEnv.idleUntil(() -> true);
    }

    // ------------------------------------------------------------------ teachers

    @Test
    public void teacherListShowsTheSchoolsTeachersAndDeletesOneAfterTheConfirm() {
        int id = teacher("赵老师", "13700000009", "");
        TeacherListActivity activity = start(TeacherListActivity.class, new Intent(Fapp.application, TeacherListActivity.class));
        assertTrue(TestEnv.idleUntil(() -> count(activity) == 3));
        assertEquals("赵老师", text(activity, 0, R.id.teacher_name_tv));
        assertEquals("13700000009", text(activity, 0, R.id.teacher_phone_tv));
        assertEquals("暂未分配班级", text(activity, 0, R.id.class_name_tv));
        assertEquals("大一班", text(activity, 2, R.id.class_name_tv));

        SwipeMenuLayout menu = (SwipeMenuLayout) row(activity, 0, R.id.swipe_menu);
        menu.scrollTo(200, 0);
        row(activity, 0, R.id.delete_btn).performClick();
        tapInDialog("取消");
        assertEquals(0, menu.getScrollX());
        assertNotNull(server.find("teachers", id));
        row(activity, 0, R.id.delete_btn).performClick();
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> server.find("teachers", id) == null));
        assertTrue(TestEnv.idleUntil(() -> count(activity) == 2));
        assertEquals("张老师", text(activity, 0, R.id.teacher_name_tv));
    }

    @Test
    public void addTeacherUploadsTheHeadChecksThePhoneAndSavesThePickedValues() throws Exception {
        TeacherListActivity teachers = start(TeacherListActivity.class, new Intent(Fapp.application, TeacherListActivity.class));
        assertTrue(TestEnv.idleUntil(() -> count(teachers) == 2));
        click(teachers, R.id.add_btn);
        AddTeacherActivity add = startNext(teachers, AddTeacherActivity.class);
        assertEquals("添加教师", text(add, R.id.title_tv));
        click(add, R.id.submit_btn);
        assertEquals("请选择头像", toast());

        click(add, R.id.teacher_head_image);
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        File file = new File(add.getCacheDir(), "head.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(add).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertTrue(TestEnv.idleUntil(() -> "头像上传成功".equals(toast())));

        ((EditText) add.findViewById(R.id.name_edit)).setText("孙老师");
        ((EditText) add.findViewById(R.id.phone_edit)).setText("12345");
        click(add, R.id.submit_btn);
        assertEquals("手机号码 格式不正确！", toast());
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13912345678");
        click(add, R.id.submit_btn);
        assertEquals("请选择出生日期", toast());

        click(add, R.id.birthday_btn);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("年月日");
        List<NumberPicker> wheels = new ArrayList<>();
        find(dialog.getDialog().getWindow().getDecorView(), null, NumberPicker.class, wheels);
        wheels.get(0).setValue(1990);
        wheels.get(1).setValue(5);
        wheels.get(2).setValue(20);
        find(dialog.getDialog().getWindow().getDecorView(), "确定", TextView.class, new ArrayList<>()).performClick();
        assertEquals("1990-05-20", text(add, R.id.birthday_tv));
        click(add, R.id.sex_btn);
        tapInDialog("男");
        click(add, R.id.education_btn);
        tapInDialog("大专");

        // the principal's phone is taken: the server refuses it
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13800000000");
        click(add, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> "错误代码：101,该手机已经被注册过，请更换后再试".equals(toast())));
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13912345678");
        click(add, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> find("13912345678") != null));
        JsonObject stored = find("13912345678");
        assertEquals("孙老师", StubServer.str(stored, "teacherName"));
        assertEquals("1990-05-20 01:01:01", StubServer.str(stored, "birthTime"));
        assertEquals(Integer.valueOf(1), StubServer.num(stored, "sex"));
        assertEquals(Integer.valueOf(2), StubServer.num(stored, "education"));
        assertEquals(Integer.valueOf(0), StubServer.num(stored, "type"));
        assertEquals(Integer.valueOf(1), StubServer.num(stored, "schoolId"));
        assertNotNull(server.file("teacher", StubServer.str(stored, "teacherIcon")));
        assertTrue(TestEnv.idleUntil(add::isFinishing));
        // bus 212 reloads the list
        assertTrue(TestEnv.idleUntil(() -> count(teachers) == 3));
        assertEquals("孙老师", text(teachers, 0, R.id.teacher_name_tv));
    }

    @Test
    public void editTeacherShowsTheTeacherKeepsThePhoneAndSavesTheChange() {
        int id = teacher("周老师", "13700000008", "");
        TeacherListActivity teachers = start(TeacherListActivity.class, new Intent(Fapp.application, TeacherListActivity.class));
        assertTrue(TestEnv.idleUntil(() -> count(teachers) == 3));
        row(teachers, 0, R.id.item_btn).performClick();
        AddTeacherActivity edit = startNext(teachers, AddTeacherActivity.class);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("不可更改"));
        assertEquals("修改教师", text(edit, R.id.title_tv));
        assertEquals("周老师", text(edit, R.id.name_edit));
        assertEquals("13700000008", text(edit, R.id.phone_edit));
        assertFalse(edit.findViewById(R.id.phone_edit).isFocusable());
        assertEquals("1988-08-08", text(edit, R.id.birthday_tv));
        assertEquals("男", text(edit, R.id.sex_tv));
        assertEquals("硕士", text(edit, R.id.education_tv));

        ((EditText) edit.findViewById(R.id.name_edit)).setText("周园丁");
        click(edit, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> "周园丁".equals(StubServer.str(server.find("teachers", id), "teacherName"))));
        assertEquals("123456", StubServer.str(server.find("teachers", id), "password"));
        assertEquals("t.png", StubServer.str(server.find("teachers", id), "teacherIcon"));
        assertTrue(TestEnv.idleUntil(() -> "周园丁".equals(text(teachers, 0, R.id.teacher_name_tv))));
    }

    @Test
    public void allocateClassesTicksTheTeachersClassesAndSavesTheNewSet() {
        int id = teacher("吴老师", "13700000007", "2");
        TeacherListActivity teachers = start(TeacherListActivity.class, new Intent(Fapp.application, TeacherListActivity.class));
        assertTrue(TestEnv.idleUntil(() -> count(teachers) == 3));
        row(teachers, 0, R.id.allocate_class_btn).performClick();
        ClassListActivity classes = startNext(teachers, ClassListActivity.class);
        assertTrue(TestEnv.idleUntil(() -> count(classes) == 2));
        assertEquals("中一班", text(classes, 0, R.id.class_name_tv));
        assertTrue(((CheckBox) row(classes, 0, R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(classes, 1, R.id.checkbox)).isChecked());

        list(classes).findViewHolderForAdapterPosition(0).itemView.performClick();
        click(classes, R.id.submit_btn);
        assertEquals("您没有选择任何班级", toast());

        // a class added elsewhere (bus 213) reloads the list, ticked again from the teacher's classes
        grade("小二班");
        RxBus.getDefault().postWithCode(213, "更新了");
        assertTrue(TestEnv.idleUntil(() -> count(classes) == 3));
        assertTrue(((CheckBox) row(classes, rowOf(classes, R.id.class_name_tv, "中一班"), R.id.checkbox)).isChecked());
        list(classes).findViewHolderForAdapterPosition(rowOf(classes, R.id.class_name_tv, "大一班")).itemView.performClick();
        click(classes, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> StubServer.str(server.find("teachers", id), "gradeIds").length() == 3));
        assertEquals("[2, 1]", StubServer.ids(StubServer.str(server.find("teachers", id), "gradeIds")).toString());
        assertTrue(TestEnv.idleUntil(classes::isFinishing));
        // bus 211 reloads the teachers
        assertTrue(TestEnv.idleUntil(() -> "中一班,大一班".equals(text(teachers, 0, R.id.class_name_tv))));
    }

    @Test
    public void classListWithoutATeacherClosesWithTheErrorMessage() {
        ClassListActivity classes = start(ClassListActivity.class, new Intent(Fapp.application, ClassListActivity.class));
        assertEquals(classes.getString(R.string.error_other), toast());
        assertTrue(classes.isFinishing());
    }

    @Test
    public void aSchoolWithoutTeachersEndsTheLoadAndShowsTheEmptyView() {
        server.table("teachers").removeIf(row -> StubServer.num(row, "type", 0) == 0);
        TeacherListActivity teachers = start(TeacherListActivity.class, new Intent(Fapp.application, TeacherListActivity.class));
        assertTrue(TestEnv.idleUntil(() -> "没有教师".equals(toast())));
        View empty = find(teachers.findViewById(R.id.frefresh_layout), "暂无数据", TextView.class, new ArrayList<>());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    // ------------------------------------------------------------------ classes

    @Test
    public void classListShowsTheClassesAndDeletesOneWithItsAssignments() {
        int gradeId = grade("小二班");
        int teacherId = teacher("郑老师", "13700000006", "1," + gradeId);
        ClassControlListActivity activity = start(ClassControlListActivity.class, new Intent(Fapp.application, ClassControlListActivity.class));
        assertEquals("班级管理", text(activity, R.id.title_tv));
        assertTrue(TestEnv.idleUntil(() -> count(activity) == 3));
        assertEquals("小二班", text(activity, 0, R.id.class_name_tv));
        assertEquals("小班", text(activity, 0, R.id.grade_name_tv));

        row(activity, 0, R.id.delete_btn).performClick();
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> server.find("grades", gradeId) == null));
        assertEquals("1", StubServer.str(server.find("teachers", teacherId), "gradeIds"));
        assertTrue(TestEnv.idleUntil(() -> count(activity) == 2));
        assertEquals("中一班", text(activity, 0, R.id.class_name_tv));
    }

    @Test
    public void addClassWithTypeTeachersAndDevicesChosenOnTheirScreens() {
        ClassControlListActivity classes = start(ClassControlListActivity.class, new Intent(Fapp.application, ClassControlListActivity.class));
        assertTrue(TestEnv.idleUntil(() -> count(classes) == 2));
        click(classes, R.id.add_btn);
        AddClassActivity add = startNext(classes, AddClassActivity.class);
        assertEquals("添加班级", text(add, R.id.title_tv));
        click(add, R.id.submit_btn);
        assertEquals("请填写班级名", toast());
        ((EditText) add.findViewById(R.id.name_edit)).setText("小一班");
        click(add, R.id.submit_btn);
        assertEquals("请选择班级类型", toast());
        click(add, R.id.grade_type_btn);
        tapInDialog("小班");
        assertEquals("小班", text(add, R.id.type_tv));

        click(add, R.id.teacher_btn);
        TeacherSelectListActivity chooser = startNext(add, TeacherSelectListActivity.class);
        assertTrue(TestEnv.idleUntil(() -> count(chooser) == 3));
        row(chooser, rowOf(chooser, R.id.teacher_name_tv, "张老师"), R.id.item_btn).performClick();
        click(chooser, R.id.submit_btn);
        assertTrue(chooser.isFinishing());
        assertEquals("张老师", text(add, R.id.teacher_tv));

        click(add, R.id.device_btn);
        DeviceListActivity devices = startNext(add, DeviceListActivity.class);
        assertEquals("设备列表", text(devices, R.id.title_tv));
        assertTrue(TestEnv.idleUntil(() -> count(devices) == 3));
        row(devices, rowOf(devices, R.id.video_name_tv, "操场"), R.id.video_btn).performClick();
        click(devices, R.id.submit_btn);
        assertTrue(devices.isFinishing());
        assertEquals("操场", text(add, R.id.device_tv));

        click(add, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> server.table("grades").size() == 3));
        JsonObject created = server.table("grades").get(2);
        int id = StubServer.num(created, "id");
        assertEquals("小一班", StubServer.str(created, "name"));
        assertEquals("小班", StubServer.str(created, "gradeName"));
        assertEquals(Integer.valueOf(1), StubServer.num(created, "type"));
        assertEquals("2," + id, StubServer.str(server.find("teachers", 3), "gradeIds"));
        assertEquals("" + id, StubServer.str(server.find("channels", 2), "gradeIds"));
        assertTrue(TestEnv.idleUntil(add::isFinishing));
        // bus 213 reloads the class list
        assertTrue(TestEnv.idleUntil(() -> count(classes) == 3));
        assertEquals("小一班", text(classes, 0, R.id.class_name_tv));
    }

    @Test
    public void editClassShowsItsTeachersAndDevicesTicksThemOnTheirScreensAndSaves() {
        int gradeId = grade("小二班");
        int teacherId = teacher("钱老师", "13700000005", "" + gradeId);
        server.find("channels", 2).addProperty("gradeIds", "" + gradeId);
        ClassControlListActivity classes = start(ClassControlListActivity.class, new Intent(Fapp.application, ClassControlListActivity.class));
        assertTrue(TestEnv.idleUntil(() -> count(classes) == 3));
        row(classes, 0, R.id.item_btn).performClick();
        AddClassActivity edit = startNext(classes, AddClassActivity.class);
        assertEquals("修改班级", text(edit, R.id.title_tv));
        assertEquals("小二班", text(edit, R.id.name_edit));
        assertEquals("小班", text(edit, R.id.type_tv));
        assertEquals("钱老师", text(edit, R.id.teacher_tv));
        assertTrue(TestEnv.idleUntil(() -> "操场".equals(text(edit, R.id.device_tv))));

        click(edit, R.id.teacher_btn);
        TeacherSelectListActivity chooser = startNext(edit, TeacherSelectListActivity.class);
        assertTrue(TestEnv.idleUntil(() -> count(chooser) == 4));
        assertTrue(((CheckBox) row(chooser, rowOf(chooser, R.id.teacher_name_tv, "钱老师"), R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(chooser, rowOf(chooser, R.id.teacher_name_tv, "李老师"), R.id.checkbox)).isChecked());
        click(edit, R.id.device_btn);
        DeviceListActivity devices = startNext(edit, DeviceListActivity.class);
        assertTrue(TestEnv.idleUntil(() -> count(devices) == 3));
        assertEquals(View.VISIBLE, row(devices, rowOf(devices, R.id.video_name_tv, "操场"), R.id.select_label).getVisibility());
        assertEquals(View.GONE, row(devices, rowOf(devices, R.id.video_name_tv, "大一班教室"), R.id.select_label).getVisibility());

        ((EditText) edit.findViewById(R.id.name_edit)).setText("小三班");
        click(edit, R.id.submit_btn);
        assertTrue(TestEnv.idleUntil(() -> "小三班".equals(StubServer.str(server.find("grades", gradeId), "name"))));
        assertEquals(Integer.valueOf(1), StubServer.num(server.find("grades", gradeId), "type"));
        assertEquals("" + gradeId, StubServer.str(server.find("teachers", teacherId), "gradeIds"));
        assertEquals("" + gradeId, StubServer.str(server.find("channels", 2), "gradeIds"));
    }
}
