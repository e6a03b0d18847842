package com.example.feng.mylovelookbaby.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoReplayFragment;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.vlc.VlcVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the devices tests: the login as the app keeps it, the tables put back after each test, views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class DevicesEnv {

    private static final String[] TABLES = {"channels", "videoSwitches", "videos"};

    protected StubServer server;
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    /** Starts the stand-in, logs the principal in and saves the user as LoginPresenter does. */
    @Before
    public void login() {
        server = TestEnv.start();
        for (String table : TABLES) {
            saved.put(table, server.table(table).stream().map(JsonObject::deepCopy).collect(Collectors.toList()));
        }
        final AtomicReference<User> result = new AtomicReference<>();
        RemoteRepositoryImpl.getInstance().login("13800000000", "123456", "", new MyCallback<User>() {
            @Override
            public void onSuccess(User user, Call call, Response response) {
                result.set(user);
            }
        });
        assertTrue(TestEnv.idleUntil(() -> result.get() != null));
        User user = result.get();
        user.setPhone("13800000000");
        user.setPassword("123456");
        LocalRepositoryImpl.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        PreferencesUtil.setLoginStatus(true);
    }

    @After
    public void restoreTables() {
        synchronized (server) {
            for (String table : TABLES) {
                server.table(table).clear();
                server.table(table).addAll(saved.get(table));
            }
        }
    }

    /** The device screen as MainActivity's tile and WorkFragment's button open it: a plain Intent. */
    static VideoContorlActivity devices() {
        return Robolectric.buildActivity(VideoContorlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoContorlActivity.class)).setup().get();
    }

    /** The list of the tab's fragment of this class, once the tab has loaded its rows. */
    static RecyclerView tab(VideoContorlActivity activity, Class<? extends BaseFragment> type) {
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        assertTrue(TestEnv.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((BaseFragment) fragment).root != null) {
                    list.set(list(((BaseFragment) fragment).root));
                }
            }
            return list.get() != null && row(list.get(), "操场") != null;
        }));
        return list.get();
    }

    static RecyclerView live(VideoContorlActivity activity) {
        return tab(activity, PlayControlFragment.class);
    }

    static RecyclerView replay(VideoContorlActivity activity) {
        activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        return tab(activity, VideoReplayFragment.class);
    }

    /** The channel of the live list showing this name. */
    static VideoInfo channel(RecyclerView live, String name) {
        for (VideoInfo info : ((PlayControlAdapter) live.getAdapter()).getData()) {
            if (name.equals(info.getChannelName())) {
                return info;
            }
        }
        throw new AssertionError("no channel " + name);
    }

    static RecyclerView list(View root) {
        return ((FRefreshLayout) root.findViewById(R.id.frefresh_layout)).getRecyclerview();
    }

    /** The views under root that pass the test, in layout order. */
    static List<View> views(View root, Predicate<View> test, List<View> found) {
        if (test.test(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), test, found);
        }
        return found;
    }

    /** The view under root showing exactly this text (or null). */
    static View find(View root, String text) {
        List<View> found = views(root, v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()), new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row of the list showing this text (or null). */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    static void click(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button with this text in the dialog showing last. */
    static void answer(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(find(dialog.getWindow().getDecorView(), button));
    }

    /** In the time picker showing under this tag: its wheels set in order to these values, then sure. */
    static void pick(FragmentActivity activity, String tag, int... values) {
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .getWindow().getDecorView();
        List<View> wheels = views(picker, v -> v instanceof NumberPicker, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(values[i]);
        }
        click(find(picker, activity.getString(R.string.submit)));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as the system would. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets this much time pass on the main looper. */
    static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the VLC player was last told to play. */
    static String playing(VlcVideoView player) {
        try {
            java.lang.reflect.Field path = VlcVideoView.class.getDeclaredField("path");
            path.setAccessible(true);
            return (String) path.get(player);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject serverChannel(int id) {
        return server.find("channels", id);
    }
}
