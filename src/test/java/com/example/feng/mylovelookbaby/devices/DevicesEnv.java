package com.example.feng.mylovelookbaby.devices;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoReplayFragment;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.videolan.vlc.VlcVideoView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static com.example.feng.mylovelookbaby.TestEnv.list;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.row;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the devices tests: the login as the app keeps it, the device screen and its two tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class DevicesEnv {

    protected StubServer server;

    /** Starts the stand-in, logs the principal in and saves the user as LoginPresenter does. */
    @Before
    public void login() {
        server = TestEnv.login();
    }

    /** The device screen as MainActivity's tile and WorkFragment's button open it: a plain Intent. */
    static VideoContorlActivity devices() {
        return open(VideoContorlActivity.class);
    }

    /** The list of the tab's fragment of this class, once the tab has loaded its rows. */
    static RecyclerView tab(VideoContorlActivity activity, Class<? extends BaseFragment> type) {
        // The lambda cannot assign a local, so the list found is carried out in a reference.
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        assertTrue(TestEnv.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A fragment's root is null until its view exists, so such fragments are skipped
                // on this pass.
                if (type.isInstance(fragment) && ((BaseFragment) fragment).root != null) {
                    list.set(list(((BaseFragment) fragment).root));
                }
            }
            // The tab counts as loaded only once the channel "操场" shows: a fragment with a view
            // but no data is not enough.
            return list.get() != null && row(list.get(), "操场") != null;
        }));
        return list.get();
    }

    static RecyclerView live(VideoContorlActivity activity) {
        return tab(activity, PlayControlFragment.class);
    }

    static RecyclerView replay(VideoContorlActivity activity) {
        // The replay tab is page 1, and switching to it lets its fragment build its view.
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
        // A missing channel fails the test with the name that was asked for.
        throw new AssertionError("no channel " + name);
    }

    /** Lets this much time pass on the main looper. */
    static void pass(int millis) {
        // This advances the main looper's clock, running the tasks that come due within the time
        // given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the VLC player was last told to play. */
    static String playing(VlcVideoView player) {
        try {
            // The player's private field "path" is read by reflection. If the field is renamed,
            // this fails with IllegalStateException.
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
