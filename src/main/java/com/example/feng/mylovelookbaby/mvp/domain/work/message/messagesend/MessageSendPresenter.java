/*
 * Sends a new message from the stored user to a set of selected users. initData only checks that a
 * logged-in user exists. reply needs that user for the sender id and name, so it must come after
 * initData. reply turns the selected users into "id;name" strings on an RxJava stream bound to the
 * activity's lifecycle, joins them with getSelectUser and posts one send request. Success reaches
 * the view through replySuccess, while a stream error shows a toast.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MessageSendPresenter implements MessageSendContract.Presenter {

    private MessageSendContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;

    public MessageSendPresenter(MessageSendContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // No request is made here; the method only stores the user and checks the login.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();

            }
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "initData(行数：37)-->>[]" + e);
        }
    }


    @Override
    public void reply(final String title, final String content, final List<User> selectUerList) {
        viewUI.showProgress("发送中");
        // Each selected user becomes one string. An empty selection still produces an empty list,
        // and the request is then sent with an empty receiver value.
        Observable.fromIterable(selectUerList)
                // Each receiver is encoded as "id;name"
                .map(new Function<User, String>() {
                    @Override
                    public String apply(@NonNull User user) throws Exception {
                        return user.getId() + ";" + user.getUserName();
                    }
                })
                .toList()
                .compose(RxLifecycle.bind((BaseActivity) viewUI.attachView()).<List<String>>withSingle())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> strings) throws Exception {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject json = new JSONObject();
                        try {
                            json.put("name", title);
                            json.put("content", content);
                            // Example: users 7 "Li" and 9 "Wang" give the receiver "7;Li,9;Wang".
                            json.put("receiver", getSelectUser(strings));
                            json.put("sendUserId", user.getId());
                            json.put("sendUserName", user.getTeacherName());
                            json.put("type", 1);
                            jsonObject.put("requestCode", "ADD_MAILBOX");
                            // The message body is serialized to a string and nested under "object"
                            // in the outer request.
                            jsonObject.put("object", json.toString());
                        } catch (Exception e) {
                            LogUtil.e("MessageSendPresenter.java", "reply(行数：68)-->>[title, content, selectUerList]" + e);
                        }
                        remoteRepository.sendMessage(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
                            @Override
                            public void onSuccess(String stringResultModle, Call call, Response response) {
                                if (viewUI != null) {
                                    viewUI.replySuccess();
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (viewUI != null) {
                            viewUI.showShortToast(R.string.error_other);
                        }
                    }
                });
    }

    /** Joins the entries with commas. */
    public String getSelectUser(List<String> temp) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Each entry gets a comma after it, which leaves one trailing comma to trim.
            for (int i = 0; i < temp.size(); i++) {
                stringBuilder.append(temp.get(i) + ",");
            }
            // The length check skips trimming for an empty list, which then returns an empty
            // string. ["a","b"] builds "a,b," and becomes "a,b".
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } catch (Exception e) {
            LogUtil.e("MessageSendPresenter.java", "getBabyId(行数：96)-->>[temp]" + e);
        }
        return stringBuilder + "";
    }
}
