/*
 * Walks through the app's start under Robolectric: the splash routes to login, or with a saved
 * login logs in again and opens the main screen. The login screen checks its fields before asking
 * the server, and the main screen lists tiles by the user's school type and exits on a second back
 * press. TestEnv.start runs before each test and TestEnv.stopStarted after it, and started screens
 * are read through nextStarted. main saves a user of a given school type and opens the main
 * screen, and tiles reads the titles from its list adapter.
 */
package com.example.feng.mylovelookbaby.start;

import static com.example.feng.mylovelookbaby.TestEnv.click;
import static com.example.feng.mylovelookbaby.TestEnv.nextStarted;
import static com.example.feng.mylovelookbaby.TestEnv.open;
import static com.example.feng.mylovelookbaby.TestEnv.row;
import static com.example.feng.mylovelookbaby.TestEnv.text;
import static com.example.feng.mylovelookbaby.TestEnv.toast;
import static com.example.feng.mylovelookbaby.TestEnv.type;
import static com.example.feng.mylovelookbaby.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.TestEnv;
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.NewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.HomeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SplashActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.ClassControlListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseTableActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.RecipesActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.StatisticsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.TeacherListActivity;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the splash with and without a saved login, the login screen, the main screen and its tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        TestEnv.stopStarted();
    }

    @Test
    public void firstStartLandsOnTheLoginScreen() {
        // Nothing is saved, so the splash goes to login.
        open(SplashActivity.class);
        waitFor(() -> isNext(LoginActivity.class));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordThenOpensTheMainScreen() {
        LoginActivity login = open(LoginActivity.class);
        // With both fields empty, the account error comes first.
        type(login, R.id.account_edit, "");
        type(login, R.id.password_edit, "");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.error_account_empty), toast());
        // With an account but still no password, the password error shows.
        type(login, R.id.account_edit, "13800000000");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.error_password_empty), toast());
        // A wrong password reaches the server, whose error code and message come back in the
        // toast.
        type(login, R.id.password_edit, "654321");
        click(login, R.id.login_btn);
        waitFor(() -> "错误代码：104,用户名或密码错误".equals(toast()));
        // The right password starts the main screen and stores the logged-in flag.
        type(login, R.id.password_edit, "123456");
        click(login, R.id.login_btn);
        waitFor(() -> isNext(MainActivity.class));
        assertTrue(PreferencesUtil.getLoginStatus());

        MainActivity main = open(MainActivity.class);
        assertEquals("王园长", text(main, R.id.user_name_tv));
        // All ten tiles, in display order.
        assertEquals(Arrays.asList("园所动态", "园长信箱", "校园相册", "营养食谱", "班级课表", "教师管理", "设备管理",
                "班级管理", "园所统计", "视频广场"), tiles(main));
    }

    @Test
    public void aSavedLoginLogsInAgainStoresTheClassesAndOpensTheMainScreenOnce() {
        // A saved phone and password with the login flag set make the splash log in again without
        // showing the login screen.
        User user = new User();
        user.setPhone("13800000000");
        user.setPassword("123456");
        LocalRepositoryImpl.getInstance(Fapp.application).saveUser(user);
        PreferencesUtil.setLoginStatus(true);
        open(SplashActivity.class);
        waitFor(() -> isNext(MainActivity.class));
        // the main screen opens once, after both classes are stored
        assertEquals(2, LocalRepositoryImpl.getInstance(Fapp.application).getClassDataList().size());
        assertEquals("1", PreferencesUtil.getUser().getDefaultGradeId());
        // idleUntil must give up here, since no second screen is started.
        assertFalse(TestEnv.idleUntil(() -> nextStarted() != null));
    }

    @Test
    public void eachTileOpensItsScreenAndTheSchoolTypeChoosesTheTiles() {
        List<Class<?>> screens = Arrays.<Class<?>>asList(NewsActivity.class, MessageControlActivity.class,
                AlbumActivity.class, RecipesActivity.class, CourseTableActivity.class, TeacherListActivity.class,
                VideoContorlActivity.class, ClassControlListActivity.class, StatisticsActivity.class,
                VideoGroundActivity.class);
        // School type 0 gives the ten tiles in the order of screens.
        MainActivity main = main(0);
        for (int i = 0; i < screens.size(); i++) {
            // row 0 is the header
            click(row(main, i + 1, R.id.item_btn));
            // Each click must start the screen at the same index.
            assertEquals(screens.get(i).getName(), nextStarted().getComponent().getClassName());
        }
        click(main, R.id.set_btn);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.user_name_tv);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Type 2 gives nine tiles and type 1 seven, in a different order.
        assertEquals(9, tiles(main(2)).size());
        assertEquals(Arrays.asList("园所动态", "营养食谱", "校园相册", "教师管理", "视频广场", "班级管理", "园所统计"),
                tiles(main(1)));
    }

    @Test
    public void backTwiceLeavesTheMainScreenOtherKeysDoNot() {
        MainActivity main = main(0);
        // Keys other than back, even pressed twice, do not close the screen.
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(main.isFinishing());
        // The first back only toasts; the second closes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * False when nothing was started, so waitFor can poll before the start happens.
     */
    private static boolean isNext(Class<?> screen) {
        android.content.Intent next = nextStarted();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Saves a user with this school type and the name shown in the header, then opens the main
     * screen, which builds its tiles from that type.
     */
    private static MainActivity main(int schoolType) {
        User user = new User();
        user.setTeacherName("王园长");
        user.setTeacherIcon("head.png");
        user.setSchoolId(1);
        user.setSchoolType(schoolType);
        LocalRepositoryImpl.getInstance(Fapp.application).saveUser(user);
        return open(MainActivity.class);
    }

    private static List<String> tiles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than the drawn rows, so the header row is not involved.
        for (Object tile : ((BaseAdapter<?>) TestEnv.list(main).getAdapter()).getData()) {
            titles.add(((TempPersonal) tile).titile);
        }
        return titles;
    }
}
