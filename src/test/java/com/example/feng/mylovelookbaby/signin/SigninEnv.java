package com.example.feng.mylovelookbaby.signin;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The area's test steps: log in as the seeded principal and save the user as LoginPresenter does; find, tap, pick. */
final class SigninEnv {

    private SigninEnv() {
    }

    /** Logs in, saves the user with the given default class as the app does. */
    static User login(String defaultGradeId) {
        try {
            // ButterKnife turns its bound clicks off until a posted runnable turns them on again; a test that ended
            // before that runnable ran leaves them off for the whole JVM
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
        user.setDefaultGradeId(defaultGradeId);
        // the preferences of this test's application (an earlier test may have left another one)
        new PreferencesUtil(Fapp.application);
        LocalRepositoryImpl.getInstance(Fapp.application).saveUser(user);
        PreferencesUtil.setLoginStatus(true);
        return user;
    }

    /** The shown views under root whose text is text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** A tap on a view, then the main looper runs (a bound click is taken again only after that). */
    static void click(View view) {
        view.performClick();
        TestEnv.idleUntil(() -> true);
    }

    static void tap(View root, String text) {
        List<TextView> found = texts(root, text);
        assertTrue("no " + text, found.size() > 0);
        found.get(0).performClick();
    }

    /** Sets the picker dialog's wheels (in field order) and taps its sure text. */
    static void pick(FragmentManager manager, String tag, int... values) {
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getView(), pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        tap(dialog.getView(), "确定");
        TestEnv.idleUntil(() -> true);
    }

    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }
}
