/*
 * Checks the layers under the screens. It saves a user and class rows through LocalRepositoryImpl
 * and reads them back. It checks that RxBus filters events by code and payload type. Finally it
 * drives a FRefreshLayout with a headed BaseAdapter to see which indexes rows are bound with and
 * when load-more fires. Each test runs under Robolectric with its own Application.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the layers every screen stands on: the saved user, the class table, the event bus, the list manager.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayersTest {

    @Test
    public void savedUserReadsBackAndClassDataIsKeptUntilCleared() {
        // The repository is built on the static Fapp.application, so the test depends on that
        // being set.
        LocalRepositoryImpl local = LocalRepositoryImpl.getInstance(Fapp.application);
        User user = new User();
        user.setId("7");
        user.setPhone("13800000000");
        user.setPassword("123456");
        user.setSchoolType(2);
        user.setSchoolId(3);
        user.setGradeIds("1,2");
        // saveUser reports success with true; every field set above is then expected back
        // unchanged.
        assertTrue(local.saveUser(user));
        User read = local.getUser();
        assertEquals("13800000000", read.getPhone());
        assertEquals("123456", read.getPassword());
        assertEquals(2, read.getSchoolType());
        assertEquals(3, read.getSchoolId());
        assertEquals("1,2", read.getGradeIds());

        local.saveClassData(new ClassData(null, "1", "小一班", "小班", 20, 0, 0L, 3));
        local.saveClassData(new ClassData(null, "2", "大一班", "大班", 25, 2, 0L, 3));
        List<ClassData> saved = local.getClassDataList();
        assertEquals(2, saved.size());
        // Rows come back in the order they were saved, so the second save is at index 1.
        assertEquals("大一班", saved.get(1).getName());
        // clearClassData returns true when it succeeds, and the table must then be empty rather
        // than null.
        assertTrue(local.clearClassData());
        assertTrue(local.getClassDataList().isEmpty());
    }

    /**
     * A subscriber for code 204 and String must skip an event with another code and one with the
     * same code but an Integer payload.
     */
    @Test
    public void rxBusDeliversOnlyItsCodeAndType() {
        final List<String> got = new ArrayList<>();
        RxBus.getDefault().toObservableWithCode(204, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                got.add(s);
            }
        });
        RxBus.getDefault().postWithCode(205, "other code");
        RxBus.getDefault().postWithCode(204, 42);
        RxBus.getDefault().postWithCode(204, "notice added");
        // Exactly one delivery: "other code" fails on its code and 42 fails on its type.
        assertEquals(Arrays.asList("notice added"), got);
    }

    @Test
    public void listGivesDataIndexesPastTheHeaderAndAsksForMoreAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FRefreshLayout layout = new FRefreshLayout(activity, null);
        activity.setContentView(layout, new ViewGroup.LayoutParams(480, 800));
        // setData records the position it is given, so the test sees the index the adapter passes
        // after the header.
        final List<Integer> bound = new ArrayList<>();
        final int[] loadMore = {0};
        BaseAdapter<String> adapter = new BaseAdapter<String>() {
            @Override
            public BaseViewHolder<String> initViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<String>(parent, android.R.layout.simple_list_item_1) {
                    @Override
                    public void setData(String data, int position) {
                        ((TextView) itemView).setText(data);
                        bound.add(position);
                    }
                };
            }
        };
        new FRefreshManager(activity, adapter, layout)
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMore[0]++;
                    }
                })
                .build();
        // The header takes adapter position 0, yet data rows must still be bound with 0, 1 and 2.
        adapter.addHeaderView(new TextView(activity));
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Ends the refresh state, then idles the looper so posted updates run before layout.
        layout.refreshComplete();
        shadowOf(Looper.getMainLooper()).idle();
        layout.measure(480, 800);
        // Layout makes the RecyclerView bind its rows; the idle after it runs the work that layout
        // posts.
        layout.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bound.containsAll(Arrays.asList(0, 1, 2)));
        // A 3 here would mean the header offset leaked into the data index.
        assertTrue(!bound.contains(3));
        // All three rows fit in 800 px, so reaching the list's end asks for more exactly once.
        assertEquals(1, loadMore[0]);
        // After showLoadMoreNone, a further scroll must not ask again; the count stays at 1.
        adapter.showLoadMoreNone();
        layout.getRecyclerview().scrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadMore[0]);
    }
}
