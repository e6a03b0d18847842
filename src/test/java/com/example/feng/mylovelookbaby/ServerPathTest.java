/*
 * Drives RemoteRepositoryImpl calls against the server that TestEnv starts, waiting on the main
 * looper until a MyCallback hook has fired. It covers a good login and a wrong password mapped to
 * a code and message. It also fetches a class with its members. Finally it drops the server's
 * sessions and checks that the next call triggers a fresh login, whose cookie then serves a later
 * call.
 */
package com.example.feng.mylovelookbaby;

import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.server.StubServer;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResponseCode;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's server path: RemoteRepositoryImpl sends through OkGo, MyCallback reads the envelope, the session cookie
 * travels with later calls, and a dropped session is answered by logging in again.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerPathTest {

    private static final String PHONE = "13800000000";
    private static final String PASSWORD = "123456";

    /**
     * Kept so tests can drop sessions and count them on the server.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test: it resets the server's data, the proxy settings and the granted
        // permissions.
        server = TestEnv.start();
    }

    /**
     * Returns the user, or null on failure with error set to "code:message". If neither hook fires
     * within 10 s, idleUntil's false is ignored and null comes back.
     */
    private User login(String phone, String password, final AtomicReference<String> error) {
        final AtomicReference<User> result = new AtomicReference<>();
        RemoteRepositoryImpl.getInstance().login(phone, password, "", new MyCallback<User>() {
            @Override
            public void onSuccess(User user, Call call, Response response) {
                result.set(user);
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                error.set(code + ":" + errorMsg);
            }
        });
        TestEnv.idleUntil(() -> result.get() != null || error.get() != null);
        return result.get();
    }

    /**
     * Only onSuccess is overridden, so on an error this waits the full 10 s and returns null.
     */
    private ClassInfo getClassInfo(String gradeId) {
        final AtomicReference<ClassInfo> result = new AtomicReference<>();
        RemoteRepositoryImpl.getInstance().getClassInfo(gradeId, "", new MyCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                result.set(classInfo);
            }
        });
        TestEnv.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void loginWithTheSeededAccountGivesTheUserAndItsClasses() {
        AtomicReference<String> error = new AtomicReference<>();
        User user = login(PHONE, PASSWORD, error);
        assertEquals(null, error.get());
        assertEquals("1,2", user.getGradeIds());
        assertEquals("王园长", user.getTeacherName());
        assertEquals(0, user.getSchoolType());
    }

    @Test
    public void wrongPasswordReachesOnMyErrorWithTheMappedMessage() {
        AtomicReference<String> error = new AtomicReference<>();
        User user = login(PHONE, "wrong", error);
        assertEquals(null, user);
        // The message is the one MyCallback maps from the response code, joined to the code by a
        // colon.
        assertEquals(ResponseCode.RESULT_ACCOUNT_OR_PW_ERROR + ":用户名或密码错误", error.get());
    }

    @Test
    public void getClassInfoGivesTheSeededClassWithItsMembers() {
        // Logging in first gives the session cookie that getClassInfo needs.
        login(PHONE, PASSWORD, new AtomicReference<String>());
        ClassInfo classInfo = getClassInfo("1");
        assertEquals("大一班", classInfo.getName());
        assertEquals(1, classInfo.getTeachers().size());
        assertEquals("李老师", classInfo.getTeachers().get(0).getTeacherName());
        assertEquals(2, classInfo.getChilds().size());
    }

    @Test
    public void aCallAfterTheSessionIsDroppedLogsInAgain() {
        User user = login(PHONE, PASSWORD, new AtomicReference<String>());
        // Put back before saving because the re-login reads the account from the saved user.
        user.setPhone(PHONE);
        user.setPassword(PASSWORD);
        new PreferencesUtil(RuntimeEnvironment.getApplication()).saveUser(user);
        // Forgets every session on the server, so the cookie held by the client no longer matches
        // one.
        server.dropSessions();

        // the call gets 403; MyCallback logs in again with the stored account, and hands the caller no null data
        final boolean[] succeeded = {false};
        RemoteRepositoryImpl.getInstance().getClassInfo("1", "", new MyCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                succeeded[0] = true;
            }
        });
        // A count of one shows that the re-login created a new session.
        assertTrue(TestEnv.idleUntil(() -> server.sessions() == 1));
        // The failed call itself never reaches onSuccess.
        assertTrue(!succeeded[0]);
        // the new session cookie travels with the next call
        assertEquals("大一班", getClassInfo("1").getName());
    }
}
