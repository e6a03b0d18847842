/*
 * Defines the notice screen's MVP contract. The presenter refreshes or pages the notice list,
 * deletes notices and adds them. The view gets separate success and failure callbacks for refresh
 * and for load-more.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.notice;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;

import java.util.List;

public interface NoticeContract {
    interface Presenter extends BasePresenter {
        /**
         * isRefresh true reloads from the first page; false asks for the next page after the ones
         * already shown.
         */
        void getData(boolean isRefresh);
        void delete(NoticeInfo noticeInfo, int position);
        void add(String title, String content);
    }

    interface View extends BaseView {
        void refreshSuccess(List<NoticeInfo> noticeInfoList);

        void refreshFaild(String errorMsg);

        void loadMoreSuccess(List<NoticeInfo> noticeInfoList);

        void loadMoreFaild(String errorMsg);

        void deleteSuccess(NoticeInfo noticeInfo, int position);

        void addSuccess(String title, String content);
    }
}
