package com.example.feng.mylovelookbaby.mailbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the mailbox area's tests: the login as the app keeps it, and reading the lists on screen. */
final class MailboxEnv {

    private MailboxEnv() {
    }

    /** Starts the stand-in, logs the principal in and saves the user (default class 1) as the login does. */
    static StubServer login() {
        StubServer server = TestEnv.start();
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
        user.setDefaultGradeId("1");
        new PreferencesUtil(RuntimeEnvironment.getApplication());
        LocalRepositoryImpl.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        PreferencesUtil.setLoginStatus(true);
        return server;
    }

    static RecyclerView list(View root) {
        return ((FRefreshLayout) root.findViewById(R.id.frefresh_layout)).getRecyclerview();
    }

    /** The view under root showing exactly this text (or null). */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Waits until the list shows a row with this text and returns it. */
    static View waitRow(RecyclerView list, String text) {
        assertTrue("no row " + text, TestEnv.idleUntil(() -> row(list, text) != null));
        return row(list, text);
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the intent names, as the system would. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The server's row of the table whose field has this value (or null). */
    static JsonObject serverRow(StubServer server, String table, String field, String value) {
        for (JsonObject row : server.table(table)) {
            if (value.equals(StubServer.str(row, field))) {
                return row;
            }
        }
        return null;
    }
}
