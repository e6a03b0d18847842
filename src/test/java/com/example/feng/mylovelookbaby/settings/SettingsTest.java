/*
 * Robolectric tests that drive the settings screen, its child screens and the home pages, and then
 * check what reached the stub server and the stored user. `settings()` opens the settings activity
 * and fires its web page's finish call. `page()` then sends handler calls across the bridge the
 * way the page's own taps would. `shown()` reads back the user data the activity last pushed into
 * the page through its "init" script. Dialogs are answered by finding their views by text, and
 * picker and install screens are answered through the shadow activity's `receiveResult` or
 * next-started intents. Results are compared with the server tables through `teacher()` snapshots
 * and with `PreferencesUtil`'s saved user, and asynchronous work is awaited with
 * `TestEnv.idleUntil`.
 */
package com.example.feng.mylovelookbaby.settings;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.init.HomeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.FeedbackActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.HelpAndFeedbackActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.PasswordUpdateActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.TwoCodeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.update.DownLoadIntentService;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.webview.FWebView;
import com.example.uilibrary.viewpager.MyViewPager;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings jobs, from the principal's settings button: the profile page and its changes (sex, education,
 * birth date, name, head picture, school pictures), the update check, the password change, logging out; help and
 * feedback; the home of the work and user pages, and the QR code the user page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Asset URL the settings activity is expected to load into its bridge web view; `settings()`
     * asserts it was the last URL loaded before it fires the page-finished callback with the same
     * value.
     */
    private static final String PAGE = "file:///android_asset/src/setting.html";

    /**
     * Server returned by the login in `setUp`; the tests read its tables to see what the app
     * uploaded or saved.
     */
    private StubServer server;
    /**
     * Holds controllers built through `launch`; stopping of started screens after each test is
     * done by `TestEnv.stopStarted` in `tearDown`.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test starts logged in, so the screens find a saved user and the server already
        // holds teacher 1 and school 1 records.
        server = TestEnv.login();
    }

    @After
    public void tearDown() {
        // Runs after every test so screens opened by one test do not keep running into the next.
        TestEnv.stopStarted();
    }

    /**
     * Builds the activity and runs it through `setup()` (create, start, resume). It returns the
     * controller rather than the activity so a test can drive later lifecycle steps, as the
     * user-page test does with `pause().resume()`.
     */
    private <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /**
     * Returns a deep copy of teacher record 1, so each call re-reads the server. That is why the
     * `idleUntil` lambdas that call it see fresh values on every poll.
     */
    private JsonObject teacher() {
        return server.find("teachers", 1).deepCopy();
    }

    /** The settings screen with its page loaded (the engine's finish call sets up the bridge). */
    private SettingActivity settings() {
        SettingActivity activity = TestEnv.open(SettingActivity.class);
        // The bridge lives inside the activity's `FWebView`. The URL assertion confirms the page
        // was requested before the finish call is faked on that same web view client.
        BridgeWebView bridge = bridge(activity);
        assertEquals(PAGE, shadowOf(bridge).getLastLoadedUrl());
        shadowOf(bridge).getWebViewClient().onPageFinished(bridge, PAGE);
        return activity;
    }

    private static BridgeWebView bridge(SettingActivity activity) {
        return ((FWebView) activity.findViewById(R.id.webview)).getBridgeWebView();
    }

    /** A tap on the page: its call across the bridge. */
    private static void page(SettingActivity activity, String handler, String data) {
        // Sends data to the named native handler with an empty callback name, as a page tap would.
        // The `idleUntil` with an always-true condition serves only as a settle step before the
        // test reads results.
        bridge(activity).send(handler, data, "");
        TestEnv.idleUntil(() -> true);
    }

    /** A field of the user the page was last given to show ("init"). */
    private static String shown(SettingActivity activity, String key) {
        // Only the last evaluated script is looked at, so this must be called after the activity
        // has re-pushed the user. The assertion fails, with the script as its message, if the last
        // script was anything other than an "init" handler call.
        String script = shadowOf(bridge(activity)).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("WebViewJavascriptBridge._handle(\"init\","));
        try {
            // The prefix checked above is 39 characters long: 23 for the bridge object name, 9 for
            // "._handle(", 6 for the quoted "init" and 1 for the comma. The substring therefore
            // keeps the argument text and drops the final ")". Wrapping that text in brackets lets
            // `JSONArray` unescape it as a JSON string. `getString(0)` returns the user JSON, and
            // `optString` gives "" for a key that is absent.
            return new JSONObject(new JSONArray("[" + script.substring(39, script.length() - 1) + "]").getString(0)).optString(key);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(View view) {
        // Fires the view's click listeners directly, without touch events, then lets posted work
        // settle.
        view.performClick();
        TestEnv.idleUntil(() -> true);
    }

    /** A tap on the view, taken by the nearest view (itself or a parent) that listens for taps. */
    private static void tap(View view) {
        // Climbs from the view through its parents until one has a click listener. The tapped view
        // must therefore sit under some listening ancestor, or the walk runs past the top view and
        // fails with an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Reads the text of the most recent toast shown in the test. Earlier toasts are not
        // checked, so each assertion only sees the last message.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view of the latest dialog that shows this text. */
    private static void tapInDialog(String label) {
        // Searches the whole decor view of the most recent dialog. A label that matches no
        // `TextView` there fails the `assertNotNull` with the label as its message.
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label, View.class);
        assertNotNull(label, view);
        click(view);
    }

    private static <T extends View> T find(View view, String label, Class<T> type) {
        // A view matches when it is of the wanted type and either no label is given or it is a
        // `TextView` whose text equals the label exactly. With a null label the first view of that
        // type is returned.
        if (type.isInstance(view) && (label == null || view instanceof TextView && label.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Depth-first, children in index order; the first match stops the search. The loop
        // condition makes non-group views skip straight to returning null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), label, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picker's answer: these pictures of the stand-in's files, copied to the device. */
    private static Intent picked(Activity activity, String... names) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : names) {
            // Each named picture is copied from the test resources into the app's cache directory,
            // so the app receives a real file path, as it would from the image picker.
            File file = new File(activity.getCacheDir(), name);
            try (InputStream in = SettingsTest.class.getClassLoader().getResourceAsStream("files/schoolAlbum/" + name)) {
                // `REPLACE_EXISTING` lets one name be picked again within a test; the
                // school-picture test picks the same file twice.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        // The picker's result shape: the chosen items as a serializable list under the picker's
        // result key, meant to be delivered with `RESULT_CODE_ITEMS`.
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    @Test
    public void pageShowsTheProfileAndSavesSexAndEducationChosenInTheSheets() {
        SettingActivity activity = settings();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("王园长", shown(activity, "teacherName"));
        assertEquals("13800000000", shown(activity, "phone"));
        assertEquals("1985-01-01", shown(activity, "birthTime"));
        assertEquals("../src/img/ic_parent_head.png", shown(activity, "teacherIcon"));
        assertEquals("true", shown(activity, "rememberPassword"));

        // Asks the page's native side to change the sex field. This opens a choice dialog, which
        // is then answered by its label.
        page(activity, "submitFromWeb", "sex");
        tapInDialog("男");
        // Waiting on the page's "init" data, not only the server, shows that the activity
        // re-pushes the saved user to the page after the update returns.
        assertTrue(TestEnv.idleUntil(() -> "1".equals(shown(activity, "sex"))));
        assertEquals(Integer.valueOf(1), StubServer.num(teacher(), "sex"));
        // 女 is sex 0, stored too
        page(activity, "submitFromWeb", "sex");
        tapInDialog("女");
        assertTrue(TestEnv.idleUntil(() -> StubServer.num(teacher(), "sex") == 0));
        // Besides the server record, the locally stored user must also carry the new value once
        // the save completes.
        assertTrue(TestEnv.idleUntil(() -> PreferencesUtil.getUser().getSex() == 0));

        page(activity, "submitFromWeb", "education");
        tapInDialog("大专（含）以下");
        assertTrue(TestEnv.idleUntil(() -> "2".equals(shown(activity, "education"))));
        assertEquals(Integer.valueOf(2), StubServer.num(teacher(), "education"));
        // Saving the education field must leave other fields, such as the name, unchanged on the
        // server.
        assertEquals("王园长", StubServer.str(teacher(), "teacherName"));

        // The remember-password switch is sent as the string "false" and must clear the stored
        // preference.
        page(activity, "isRememberPassword", "false");
        assertFalse(new PreferencesUtil(Fapp.application).getIsRememberPassword());
    }

    @Test
    public void birthDateIsPickedAndSaved() {
        SettingActivity activity = settings();
        page(activity, "submitFromWeb", "birthTime");
        Dialog picker = ShadowDialog.getLatestDialog();
        // A null label returns the first `NumberPicker` in depth-first order, which this test
        // treats as the year column. Setting 1990 and confirming must save a value starting
        // "1990-".
        NumberPicker year = find(picker.getWindow().getDecorView(), null, NumberPicker.class);
        year.setValue(1990);
        tapInDialog("确定");
        assertTrue(TestEnv.idleUntil(() -> shown(activity, "birthTime").startsWith("1990-")));
        assertTrue(StubServer.str(teacher(), "birthTime").startsWith("1990-"));
    }

    @Test
    public void nameGoesThroughInputActivityAndOnlyLettersAndDigitsAreTaken() {
        SettingActivity activity = settings();
        page(activity, "submitFromWeb", "userName");
        // The name field is not edited in the page; the activity starts a separate input screen,
        // whose intent is reused below to open it twice.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), intent.getComponent().getClassName());
        InputActivity input = TestEnv.open(InputActivity.class, intent);
        assertEquals("修改昵称", ((TextView) input.findViewById(R.id.title_tv)).getText().toString());
        type(input, R.id.content_edit, "王,园长");
        click(input.findViewById(R.id.send_btn));
        // Text containing a comma is rejected with a toast naming the character, and nothing is
        // sent; the server name stays unchanged.
        assertEquals("请检查您的输入，不允许包含,等字符", toast());
        assertEquals("王园长", StubServer.str(teacher(), "teacherName"));

        // A fresh input screen from the same intent, so the second attempt does not depend on
        // state left by the rejected one.
        input = TestEnv.open(InputActivity.class, intent);
        type(input, R.id.content_edit, "王校长");
        click(input.findViewById(R.id.send_btn));
        assertTrue(TestEnv.idleUntil(() -> "王校长".equals(StubServer.str(teacher(), "teacherName"))));
        assertTrue(TestEnv.idleUntil(() -> "王校长".equals(PreferencesUtil.getUser().getTeacherName())));
        // After the save the page is re-initialised with the new name, so `shown` reads it from
        // the latest "init" script.
        assertEquals("王校长", shown(activity, "teacherName"));
    }

    @Test
    public void headPictureIsPickedUploadedAndSaved() throws Exception {
        SettingActivity activity = settings();
        page(activity, "submitFromWeb", "head");
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The head picture uses request code 100; the school pictures below use 99, which keeps
        // the two picker results apart in the activity.
        assertEquals(100, asked.requestCode);
        assertEquals(ImageGridActivity.class.getName(), asked.intent.getComponent().getClassName());
        Intent answer = picked(activity, "party.png");
        shadowOf(activity).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS, answer);

        assertTrue(TestEnv.idleUntil(() -> !StubServer.str(teacher(), "teacherIcon").isEmpty()));
        String icon = StubServer.str(teacher(), "teacherIcon");
        ArrayList<?> items = (ArrayList<?>) answer.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        // The uploaded file on the server must be byte-for-byte the picked file, found by the
        // stored icon name under the server's "teacher" folder.
        assertTrue(Arrays.equals(Files.readAllBytes(new File(((ImageItem) items.get(0)).path).toPath()),
                Files.readAllBytes(server.file("teacher", icon).toPath())));
        assertTrue(TestEnv.idleUntil(() -> icon.equals(PreferencesUtil.getUser().getTeacherIcon())));
        // The stored user keeps only the file name, while the page receives a full URL ending in
        // the server's teacher folder and that name.
        assertTrue(shown(activity, "teacherIcon").endsWith("/macs_kindy/teacher/" + icon));
    }

    @Test
    public void schoolPicturesAreUploadedAndOnePictureAloneReplacesAnEmptyLogo() throws Exception {
        SettingActivity activity = settings();
        page(activity, "submitFromWeb", "schoolLogo");
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(99, asked.requestCode);
        // School pictures open the picker in multi-select mode, unlike the single head picture.
        assertTrue(ImagePicker.getInstance().isMultiMode());
        shadowOf(activity).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS, picked(activity, "party.png"));
        JsonObject school = server.find("schools", 1);
        // With no school picture stored yet, one picked picture becomes the whole logo value. The
        // test waits for the stored user to get it, then reads the name the server saved.
        assertTrue(TestEnv.idleUntil(() -> !PreferencesUtil.getUser().getSchoolLogo().isEmpty()));
        String logo = StubServer.str(school, "schoolLogo");
        assertNotNull(server.file("schoolImage", logo));

        page(activity, "submitFromWeb", "schoolLogo");
        asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS, picked(activity, "garden.png", "sports.png"));
        // Two pictures are saved as one comma-joined value "first,second", which the `split` then
        // takes apart; both parts must exist as server files.
        assertTrue(TestEnv.idleUntil(() -> StubServer.str(school, "schoolLogo").contains(",")));
        String[] logos = StubServer.str(school, "schoolLogo").split(",");
        assertNotNull(server.file("schoolImage", logos[1]));
        assertTrue(TestEnv.idleUntil(() -> PreferencesUtil.getUser().getSchoolLogo().equals(logos[0] + "," + logos[1])));
        // The page is given the URL of the second name in the comma-joined list.
        assertTrue(shown(activity, "schoolLogo").endsWith("/macs_kindy/schoolImage/" + logos[1]));

        // one picture chosen again in this visit replaces the first and keeps the second
        page(activity, "submitFromWeb", "schoolLogo");
        asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS, picked(activity, "party.png"));
        // With two names stored, a single new picture replaces the first name and leaves ",second"
        // in place.
        assertTrue(TestEnv.idleUntil(() -> !StubServer.str(school, "schoolLogo").startsWith(logos[0])));
        assertTrue(StubServer.str(school, "schoolLogo").endsWith("," + logos[1]));
    }

    @Test
    public void updateCheckSaysNoneUnlessOneIsOfferedThenDownloadsAndInstallsIt() throws Exception {
        SettingActivity activity = settings();
        page(activity, "submitFromWeb", "checkUpdate");
        // With no update pending, the check ends in a toast and opens no dialog.
        assertEquals("当前已是最新版本", toast());

        String url = "http://203.0.113.10:9012/macs_kindy/schoolAlbum/party.png";
        // Queues an update whose notes contain HTML markup. The dialog below must show those notes
        // as plain text, found as a `TextView` with the tag-free wording.
        BDAutoUpdateSDK.setPendingUpdate(new AppUpdateInfo("<b>新功能</b>", url), null);
        page(activity, "submitFromWeb", "checkUpdate");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "您有新版本要更新", TextView.class));
        assertNotNull(find(dialog.getWindow().getDecorView(), "新功能", TextView.class));
        // The neutral button is the one that starts the download; a toast tells the user that
        // progress appears in the notification bar.
        click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals("开始下载，可在通知栏查看进度", toast());

        Intent[] service = new Intent[1];
        // A one-element array lets the lambda store the captured service intent, since a lambda
        // cannot assign a local variable. The poll ends on the first started service.
        assertTrue(TestEnv.idleUntil(() -> (service[0] = shadowOf(Fapp.application).getNextStartedService()) != null));
        assertEquals(DownLoadIntentService.class.getName(), service[0].getComponent().getClassName());
        // The started service intent carries the finished state in its "progress" extra. The
        // install is an `ACTION_VIEW` intent whose data file must hold exactly the bytes of the
        // resource the download URL names.
        assertEquals("下载完成", service[0].getStringExtra("progress"));
        Intent install = shadowOf(Fapp.application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get(getClass().getClassLoader().getResource("files/schoolAlbum/party.png").toURI())),
                Files.readAllBytes(new File(install.getData().getPath()).toPath())));

        // The captured intent is run through a real service instance, which must post notification
        // 100 with the finished text.
        Robolectric.buildService(DownLoadIntentService.class, service[0]).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) Fapp.application.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(TestEnv.idleUntil(() -> shadowOf(notifications).getNotification(100) != null
                && "下载完成".equals(String.valueOf(shadowOf(notifications).getNotification(100).extras.getCharSequence("android.text")))));
    }

    @Test
    public void passwordChangeChecksTheFieldsAndTheOldPasswordThenSaves() {
        SettingActivity settings = settings();
        page(settings, "submitFromWeb", "updatePw");
        Intent intent = shadowOf(settings).getNextStartedActivity();
        PasswordUpdateActivity activity = TestEnv.open(PasswordUpdateActivity.class, intent);
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        View submit = activity.findViewById(R.id.submit_btn);
        // The form checks in a fixed order: old password, new password, repeat, then that the two
        // new entries match. Each click shows the toast for the first rule that fails.
        click(submit);
        assertEquals("请填写原密码", toast());
        type(activity, R.id.password_old_edit, "000000");
        click(submit);
        assertEquals("请填写新密码", toast());
        type(activity, R.id.password_new_edit, "654321");
        click(submit);
        assertEquals("请再次填写新密码", toast());
        type(activity, R.id.password_repeat_edit, "654320");
        click(submit);
        assertEquals("您两次输入的密码不一致，请检查", toast());
        type(activity, R.id.password_repeat_edit, "654321");
        click(submit);
        // All fields are filled, but the old password does not match the server's, so the change
        // is refused and the stored password stays the same.
        assertEquals("原密码输入有误", toast());
        assertEquals("123456", StubServer.str(teacher(), "password"));

        type(activity, R.id.password_old_edit, "123456");
        click(submit);
        // On success the screen closes and both the server record and the locally stored user hold
        // the new password.
        assertTrue(TestEnv.idleUntil(activity::isFinishing));
        assertEquals("修改成功", toast());
        assertEquals("654321", StubServer.str(teacher(), "password"));
        assertEquals("654321", PreferencesUtil.getUser().getPassword());
    }

    @Test
    public void helpShowsTheServiceCentreAndFeedbackIsSentWithTheTeachersName() {
        HelpAndFeedbackActivity help = TestEnv.open(HelpAndFeedbackActivity.class);
        assertEquals("帮助与反馈", ((TextView) help.findViewById(R.id.title_tv)).getText().toString());
        // The help screen loads the service-centre page from the server's system folder into its
        // plain `WebView`.
        assertEquals("http://203.0.113.10:9012/macs_kindy/system/serviceCenter.html",
                shadowOf((android.webkit.WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        click(help.findViewById(2131755241));
        // The view clicked by its raw id must not close the help screen.
        assertFalse(help.isFinishing());
        click(help.findViewById(R.id.send_btn));
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());

        FeedbackActivity feedback = TestEnv.open(FeedbackActivity.class, intent);
        // The counter shows typed length over a 200-character limit. The eight-character text
        // typed below moves it from "0/200" to "8/200".
        assertEquals("0/200", ((TextView) feedback.findViewById(R.id.content_number_edit)).getText().toString());
        click(feedback.findViewById(R.id.btn_submit));
        // Submitting empty content shows the app's empty-input message and sends nothing.
        assertEquals(feedback.getString(R.string.error_input_empty), toast());
        type(feedback, R.id.content_edit, "希望增加请假功能");
        assertEquals("8/200", ((TextView) feedback.findViewById(R.id.content_number_edit)).getText().toString());
        TestEnv.network(false);
        click(feedback.findViewById(R.id.btn_submit));
        // With the network off, the send fails with a toast starting with error code 1000, and the
        // screen stays open so the text can be sent again.
        assertTrue(TestEnv.idleUntil(() -> String.valueOf(toast()).startsWith("错误代码：1000,")));
        assertFalse(feedback.isFinishing());
        TestEnv.network(true);
        click(feedback.findViewById(R.id.btn_submit));
        assertTrue(TestEnv.idleUntil(feedback::isFinishing));
        assertEquals("提交反馈成功", toast());
        // The first saved feedback row must carry the typed content plus the logged-in teacher's
        // name, phone and user id, which the screen fills in itself.
        JsonObject sent = server.table("feedbacks").get(0);
        assertEquals("希望增加请假功能", StubServer.str(sent, "content"));
        assertEquals("王园长", StubServer.str(sent, "name"));
        assertEquals("13800000000", StubServer.str(sent, "phone"));
        assertEquals("1", StubServer.str(sent, "userId"));
    }

    @Test
    public void logoutKeepsOnlyTheAccountAndOpensTheLogin() {
        SettingActivity activity = settings();
        page(activity, "submitFromWeb", "logout");
        // Logging out clears the login flag and blanks the stored id, but keeps phone and password
        // so the login screen can reuse them. The settings screen finishes after starting the
        // login screen.
        assertFalse(PreferencesUtil.getLoginStatus());
        User kept = PreferencesUtil.getUser();
        assertEquals("13800000000", kept.getPhone());
        assertEquals("123456", kept.getPassword());
        assertEquals("", kept.getId());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A pull to refresh: what the swipe layout calls when let go. */
    private static void pull(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        TestEnv.idleUntil(() -> true);
    }

    private static void opens(Activity from, View button, Class<?> screen, String classId) {
        // Each work button must start the given screen with the expected "classId" extra. A null
        // `classId` means the extra must be absent, as for the message screen.
        click(button);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(classId, intent.getStringExtra("classId"));
    }

    @Test
    public void homeWorkPageShowsTheClassesSetsTheDefaultAndOpensTheWorkScreens() {
        HomeActivity home = TestEnv.open(HomeActivity.class);
        // Fragment 0 of the home screen is the work page.
        View work = home.getSupportFragmentManager().getFragments().get(0).getView();
        // nothing stored yet: the empty note, until a pull fetches the teacher's classes
        assertEquals(View.VISIBLE, work.findViewById(R.id.empty_layout).getVisibility());
        // Stored data has no classes, so the empty note shows until the pull fetches them and
        // fills the carousel adapter.
        pull(work.findViewById(R.id.frefresh_layout));
        UltraViewPager carousel = (UltraViewPager) work.findViewById(R.id.ultra_viewpager);
        assertTrue(TestEnv.idleUntil(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() > 0));
        assertEquals(View.GONE, work.findViewById(R.id.empty_layout).getVisibility());
        // the first class answered is the default; a swipe makes the other one the default
        String first = PreferencesUtil.getUser().getDefaultGradeId();
        // The test assumes the two classes have ids "1" and "2". Whichever came first is the
        // default, and the other is the one the swipe must select.
        String other = "1".equals(first) ? "2" : "1";
        // Index 0 is unused, so a class id can index the names directly: id "1" gives names[1] and
        // id "2" gives names[2].
        String[] names = {"", "大一班", "中一班"};
        assertEquals(names[Integer.parseInt(first)], WorkFragment.SELECT_CLASS);
        // Moving the carousel to item 1 must update both the stored default class id and the
        // static selected-class name.
        carousel.setCurrentItem(1);
        TestEnv.idleUntil(() -> true);
        assertEquals(other, PreferencesUtil.getUser().getDefaultGradeId());
        String name = names[Integer.parseInt(other)];
        assertEquals(name, WorkFragment.SELECT_CLASS);

        opens(home, work.findViewById(R.id.sign_in_btn), SignInActivity.class, other);
        opens(home, work.findViewById(R.id.health_record_btn), HealthRecordActivity.class, other);
        opens(home, work.findViewById(R.id.notice_btn), NoticeActivity.class, other);
        opens(home, work.findViewById(R.id.play_control_btn), VideoContorlActivity.class, other);
        opens(home, work.findViewById(R.id.address_book_btn), AddressBookActivity.class, other);
        opens(home, work.findViewById(R.id.message_btn), MessageControlActivity.class, null);
        // The class name text inside the carousel has no listener itself, so `tap` climbs to its
        // clickable ancestor. The started member screen receives the whole `ClassData` as a
        // serializable extra.
        tap(find(carousel, name, TextView.class));
        Intent members = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassMemberActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(name, ((ClassData) members.getSerializableExtra("classData")).getName());
    }

    @Test
    public void homeUserPageShowsTheProfileAndOpensTheCodeHelpAndSettings() {
        ActivityController<HomeActivity> controller = launch(HomeActivity.class, new Intent(Fapp.application, HomeActivity.class));
        HomeActivity home = controller.get();
        // The user tab moves the view pager to page 1, and fragment 1 is the user page.
        click(home.findViewById(R.id.user_tab));
        assertEquals(1, ((MyViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        View user = home.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("王园长", ((TextView) find(user, null, RecyclerView.class).findViewById(R.id.user_name_tv)).getText().toString());
        // no head picture yet: the prompt leads to the settings
        tapInDialog("确定");
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        RecyclerView rows = find(user, null, RecyclerView.class);
        // The list is measured and laid out at 480 by 4000 pixels so that every row is bound to a
        // view, which lets `find` locate all three titles.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        String[] titles = {"邀请家长", "帮助反馈", "软件设置"};
        Class<?>[] screens = {TwoCodeActivity.class, HelpAndFeedbackActivity.class, SettingActivity.class};
        // Titles and screens are paired by index: each title's row must start the screen at the
        // same position.
        for (int i = 0; i < titles.length; i++) {
            tap(find(rows, titles[i], TextView.class));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // a change saved elsewhere (bus 200) shows when the page comes back
        User changed = PreferencesUtil.getUser();
        changed.setTeacherName("王校长");
        new PreferencesUtil(Fapp.application).saveUser(changed);
        // The new name is saved first, then bus code 200 is posted. After the pause and resume the
        // page must show the stored name.
        RxBus.getDefault().postWithCode(200, "更新了");
        controller.pause().resume();
        assertEquals("王校长", ((TextView) rows.findViewById(R.id.user_name_tv)).getText().toString());
    }

    @Test
    public void qrCodeHoldsTheDefaultClassAndPhoneAndNeedsAClass() throws Exception {
        TwoCodeActivity none = TestEnv.open(TwoCodeActivity.class);
        // With no default class set, the code screen shows a toast and finishes. Its image keeps
        // the class-head picture from resources instead of a generated code.
        assertEquals("您没有加入任何班级", toast());
        assertTrue(none.isFinishing());
        assertEquals(R.mipmap.ic_class_head, shadowOf(((ImageView) none.findViewById(R.id.code_image)).getDrawable()).getCreatedFromResId());

        User user = PreferencesUtil.getUser();
        user.setDefaultGradeId("1");
        new PreferencesUtil(Fapp.application).saveUser(user);
        // The class name shown on the code screen comes from this static field, so the test sets
        // it along with the stored default class id.
        WorkFragment.SELECT_CLASS = "大一班";
        TwoCodeActivity code = TestEnv.open(TwoCodeActivity.class);
        assertEquals("邀请家长", ((TextView) code.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("大一班", ((TextView) code.findViewById(R.id.class_name_tv)).getText().toString());
        assertEquals("13800000000", ((TextView) code.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals(View.GONE, code.findViewById(R.id.save_btn).getVisibility());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.code_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The bitmap's pixels are copied into an int array row by row and fed to ZXing as an RGB
        // luminance source. A hybrid binarizer and the QR reader then decode them.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The encoded text starts with the default class id, a comma, the stored phone number and
        // another comma.
        assertTrue(text, text.startsWith("1,13800000000,"));
    }
}
