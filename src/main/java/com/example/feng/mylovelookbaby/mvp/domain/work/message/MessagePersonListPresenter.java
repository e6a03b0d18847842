/*
 * Loads the parent list for the logged-in user's school and hands it to an address-book view.
 * initData reads the stored user and either starts the request or tells the view the login has
 * timed out. getData takes the school id from that stored user, so it must run after initData.
 * Results and errors both go through the view's refresh callbacks.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MessagePersonListPresenter implements AddressBookContract.Presenter {

    private AddressBookContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;

    public MessagePersonListPresenter(AddressBookContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // A stored user without an id counts as logged out, the same as no stored user at all.
            if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
                getData();
            } else {
                viewUI.loginOutTime();
            }
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GAT_PARENTS_SCHOOL");
            // The school id comes from the user stored by initData.
            jsonObject.put("schoolId", user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);
        }
        remoteRepository.getParentList(viewUI.getViewTag(), jsonObject, new MyCallback<List<User>>(viewUI) {
            @Override
            public void onSuccess(List<User> users, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.refreshSuccess(users);
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (viewUI != null) {
                    // The view gets a single message combining the numeric error code and the
                    // server's error text.
                    viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }

    @Override
    public void add(User user) {

    }

    @Override
    public void delete(User user, int position) {

    }
}
