/*
 * Contract for composing a message: the presenter sends a title and content to a chosen list of
 * users, and the view is told when the send succeeds.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

public interface MessageSendContract {
    interface Presenter extends BasePresenter {
        void reply(String title, String content, List<User> selectUerList);
    }

    interface View extends BaseView {
        void getDataSuccess(List<MessageInfo> messageInfos);

        void replySuccess();
    }
}
