/*
 * Drives the message-list screen. initData reads the stored user from the local repository. It
 * goes on to getData only when that user exists and has a non-empty id; otherwise it calls the
 * view's loginOutTime.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow;

import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class MessageShowPresenter implements MessageShowContract.Presenter {
    private MessageShowContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Cached by initData and set before getData is called, so later requests in this presenter can
     * read it.
     */
    private User user;


    public MessageShowPresenter(MessageShowContract.View viewUI, RemoteRepository remoteRepository,
                                LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
                getData();
            } else {
                viewUI.loginOutTime();
            }
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "initData(行数：37)-->>[]" + e);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void read(MessageInfo messageInfo, int position) {

    }

    @Override
    public void delete(MessageInfo messageInfo, int position) {

    }
}
