package com.example.feng.mylovelookbaby;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.db.DbManager;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one test helper: the server stand-in (started once) reached through the JVM's proxy setting, the permissions
 * a user would grant, the seeded principal's login, idling the main looper until the app has handled a reply, and
 * the steps a user takes on a screen (open, find, tap, type, pick).
 */
public final class TestEnv {

    private static StubServer server;
    /** The screens open() started in this test. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private TestEnv() {
    }

    /** Call at the start of each test: returns the running stand-in. */
    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start();
        }
        try {
            server.reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        started.clear();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        // Each test has a new Application: point the app's static holders at it.
        new PreferencesUtil(app);
        try {
            java.lang.reflect.Field db = DbManager.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
            // ButterKnife turns clicks off until the main looper runs; a looper of an earlier test never will.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            String[] requested = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Off: requests go to a port where nothing listens and fail; on: to the stand-in again. */
    public static void network(boolean on) {
        System.setProperty("http.proxyPort", on ? String.valueOf(server.port()) : "1");
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    /** start(), then the seeded principal logs in and is saved as LoginPresenter saves the user. */
    public static StubServer login() {
        return login(null);
    }

    /** As login(), the saved user's default class set to this one (null: the one the server answered). */
    public static StubServer login(String defaultGradeId) {
        StubServer stub = start();
        final AtomicReference<User> result = new AtomicReference<>();
        RemoteRepositoryImpl.getInstance().login("13800000000", "123456", "", new MyCallback<User>() {
            @Override
            public void onSuccess(User user, Call call, Response response) {
                result.set(user);
            }
        });
        waitFor(() -> result.get() != null);
        User user = result.get();
        user.setPhone("13800000000");
        user.setPassword("123456");
        if (defaultGradeId != null) {
            user.setDefaultGradeId(defaultGradeId);
        }
        new PreferencesUtil(RuntimeEnvironment.getApplication());
        LocalRepositoryImpl.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        PreferencesUtil.setLoginStatus(true);
        return stub;
    }

    /** Runs the main looper (its clock kept in step with real time) until the condition holds or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return true;
    }

    /** idleUntil, failing the test when the condition never holds. */
    public static void waitFor(BooleanSupplier condition) {
        assertTrue(idleUntil(condition));
    }

    // ---------------------------------------------------------------- screens

    /** Starts the screen (the one the intent names, when it names one) as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent.getComponent() != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the screen with a plain Intent, as the app's tiles and buttons start most screens. */
    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen the last tap started, opened. */
    public static <T extends Activity> T next(Class<T> type) {
        return open(type, nextStarted());
    }

    /** Pauses, stops and destroys the screens open() started in this test. */
    public static void stopStarted() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---------------------------------------------------------------- views

    /** The views under root (root too) that pass the test, in layout order. */
    public static List<View> views(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        collect(root, test, found);
        return found;
    }

    private static void collect(View view, Predicate<View> test, List<View> found) {
        if (test.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), test, found);
        }
    }

    /** The first TextView under root showing exactly this text, hidden or not (or null). */
    public static TextView find(View root, String text) {
        List<View> found = views(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** The first shown TextView under root with exactly this text (or null). */
    public static TextView shown(View root, String text) {
        List<View> found = views(root, v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** The list of the FRefreshLayout under root. */
    public static RecyclerView list(View root) {
        return ((FRefreshLayout) root.findViewById(R.id.frefresh_layout)).getRecyclerview();
    }

    public static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /** The row of the list showing this text (or null). */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits until the list shows a row with this text and returns it. */
    public static View waitRow(RecyclerView list, String text) {
        assertTrue("no row " + text, idleUntil(() -> row(list, text) != null));
        return row(list, text);
    }

    /** The view of the row at this adapter position of the activity's list (laid out first). */
    public static View row(Activity activity, int position, int id) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static String text(Activity activity, int position, int id) {
        return ((TextView) row(activity, position, id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    public static void click(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view showing this text in the dialog shown last, once it is there. */
    public static void tapInDialog(String text) {
        assertTrue("no dialog showing " + text, idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** In the picker dialog shown under this tag: its wheels set in order to these values, then 确定. */
    public static void pick(FragmentActivity activity, String tag, int... values) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .getWindow().getDecorView();
        List<View> wheels = views(picker, v -> v instanceof NumberPicker);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(values[i]);
        }
        click(find(picker, "确定"));
    }

    /** The stand-in's row of the table whose field has this value (or null). */
    public static JsonObject serverRow(String table, String field, String value) {
        for (JsonObject row : server.table(table)) {
            if (value.equals(StubServer.str(row, field))) {
                return row;
            }
        }
        return null;
    }
}
