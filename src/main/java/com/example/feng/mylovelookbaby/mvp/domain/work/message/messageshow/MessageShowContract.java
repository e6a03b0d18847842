/*
 * Defines the message-list screen's MVP contract. The presenter loads, reads and deletes messages.
 * The view receives each read or delete result together with the message and list position it was
 * called with.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;

import java.util.List;

public interface MessageShowContract {
    interface Presenter extends BasePresenter {
        void getData();

        void read(MessageInfo messageInfo, int position);

        void delete(MessageInfo messageInfo, int position);
    }

    interface View extends BaseView {
        void getDataSuccess(List<MessageInfo> messageInfos);

        void readSuccess(MessageInfo messageInfo, int position);

        void deleteSuccess(MessageInfo messageInfo, int position);
    }

}
