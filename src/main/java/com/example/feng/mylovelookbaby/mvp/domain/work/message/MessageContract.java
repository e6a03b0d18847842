/*
 * Defines the message-list screen contract: the presenter fetches pages, deletes messages and
 * marks them read, and the view receives each outcome. Refresh results are kept apart from
 * load-more results, and deletes and reads carry the list position.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;

import java.util.List;

public interface MessageContract {
    interface Presenter extends BasePresenter {
        /**
         * true reloads from the first page; false asks for the page after the last one loaded.
         */
        void getData(boolean isRefresh);

        void delete(MessageInfo messageInfo, int position);

        void read(MessageInfo messageInfo, int position);
    }

    interface View extends BaseView {
        void refreshSuccess(List<MessageInfo> messageInfos);

        void refreshFaild(String msg);

        void loadMoreSuccess(List<MessageInfo> messageInfos);

        void loadMoreFaild(String msg);

        void deleteSuccess(MessageInfo messageInfo, int position);

        void readSuccess(MessageInfo messageInfo, int position);
    }
}
