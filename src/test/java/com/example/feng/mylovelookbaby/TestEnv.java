package com.example.feng.mylovelookbaby;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.example.feng.mylovelookbaby.db.DbManager;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The one test helper: the server stand-in (started once) reached through the JVM's proxy setting, the permissions
 * a user would grant, and idling the main looper until the app has handled a reply.
 */
public final class TestEnv {

    private static StubServer server;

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
}
