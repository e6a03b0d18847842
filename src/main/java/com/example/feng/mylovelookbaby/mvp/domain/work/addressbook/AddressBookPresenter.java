/*
 * Loads the parents of the user's default class and turns them into an alphabetical address book.
 * initData checks for a logged-in user, then calls getData, which posts a JSON request. On success
 * each user is mapped through PinYinUtil and collected in an Rx pipeline bound to the activity's
 * lifecycle. The list is then sorted by pinYinHead_NO, and a header entry is inserted before each
 * new initial group before the view receives it.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.addressbook;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PinYinUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description：通讯录
 */
public class AddressBookPresenter implements AddressBookContract.Presenter {
    private AddressBookContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;

    public AddressBookPresenter(AddressBookContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                // getData reads the user's default grade id, so it is only started once a valid
                // user has been loaded.
                getData();
            }
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_PARENTS_BY_GRADEID");
            // The concatenation sends the grade id as a string.
            jsonObject.put("gradeId", "" + user.getDefaultGradeId());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);
        }

        remoteRepository.getParentList(viewUI.getViewTag(), jsonObject, new MyCallback<List<User>>(viewUI) {
            @Override
            public void onSuccess(List<User> users, Call call, Response response) {
                if (viewUI != null) {
                    // An empty or absent list is passed straight through, so the grouping below
                    // never gets an empty list and get(0) stays valid.
                    if (MyCommonUtil.isEmpty(users)) {
                        viewUI.refreshSuccess(users);
                    } else {
                        // Each mapped user is what the sort and grouping later read pinYinHead and
                        // pinYinHead_NO from; the lifecycle binding casts attachView to
                        // BaseActivity, so the view must supply one.
                        Observable.fromIterable(users).map(new Function<User, User>() {
                            @Override
                            public User apply(@NonNull User user) throws Exception {
                                return PinYinUtil.getUserNo(user);
                            }
                        }).toList().compose(RxLifecycle.bind((BaseActivity) viewUI.attachView()).<List<User>>withSingle()).subscribe(new Consumer<List<User>>() {
                            @Override
                            public void accept(@NonNull List<User> users) throws Exception {
                                Collections.sort(users, new Comparator<User>() {
                                    @Override
                                    public int compare(User o1, User o2) {
                                        // Sorts ascending by pinYinHead_NO, with equal numbers
                                        // comparing as 0, so users with the same initial end up
                                        // next to each other.
                                        return o1.pinYinHead_NO > o2.pinYinHead_NO ? 1 : (o1.pinYinHead_NO < o2.pinYinHead_NO ? -1 : 0);
                                    }
                                });

                                // 按拼音首字母分组，每组前插入一个标题项
                                List<User> result = new ArrayList<>();
                                // The first header uses the first sorted user's initial, and the
                                // loop adds another whenever the number rises; e.g. numbers 1,1,3
                                // give header 1, user, user, header 3, user.
                                result.add(new User(users.get(0).pinYinHead, users.get(0).pinYinHead_NO, true));
                                for (int i = 0; i < users.size(); i++) {
                                    if (i > 0 && users.get(i).pinYinHead_NO > users.get(i - 1).pinYinHead_NO) {
                                        result.add(new User(users.get(i).pinYinHead, users.get(i).pinYinHead_NO, true));
                                    }
                                    result.add(users.get(i));
                                }

                                viewUI.refreshSuccess(result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Any error in mapping or sorting reaches the view as a generic
                                // unknown-error refresh failure.
                                viewUI.refreshFaild("未知异常");
                            }
                        });
                    }
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (viewUI != null) {
                    viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }

    @Override
    public void delete(User user, int position) {

    }

    @Override
    public void add(User user) {

    }
}
