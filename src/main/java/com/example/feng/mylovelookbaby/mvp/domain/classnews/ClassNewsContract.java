/*
 * Pairs the class news View with its Presenter. The Presenter loads the news list page by page and
 * handles like, comment, reply and delete actions, and the View receives each result. Action
 * methods and their success callbacks carry the same items and positions, so the View can update
 * the matching row directly. The two deleteClick overloads share one name and differ by their
 * first parameter type: a news item or a comment.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

public interface ClassNewsContract {

    interface View extends BaseView {
        void refreshSuccess(List<ClassNewsInfo> classNewsInfos);

        /**
         * ClassNewsPresenter passes null here when no further page is available, without making a
         * request.
         */
        void loadMoreSuccess(List<ClassNewsInfo> classNewsInfos);

        void refreshFaild(String mes);

        void loadMoreFaild(String mes);

        /**
         * The user passed in is the one cached by the presenter, so the View can add or remove
         * that user's like on the item at position.
         */
        void pointSuccess(User user, ClassNewsInfo classNewsInfo, int position);

        void showImage(String url);

        void commentSuccess(String username, String content, ClassNewsInfo classNewsInfo, int position);

        /**
         * parentPosition locates the news item and curPosition the comment inside it; in
         * ClassNewsPresenter, username carries the replier's teacher name.
         */
        void replySuccess(String username, String replyContent, ClassNewsInfo data, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition);

        /**
         * 删除成功的回调页面刷新
         */
        void deleteSuccess(User user, ClassNewsInfo data, int position);

        /**
         * 删除评论成功的回调页面刷新
         */
        void deleteCommentSuccess(User user, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition);
    }

    /**
     * getData(true) reloads from the first page and answers through refreshSuccess or
     * refreshFaild; getData(false) fetches the next page and answers through the loadMore pair.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取班级动态列表
         */
        void getData(boolean isRefresh);

        /**
         * 点赞功能
         */
        void pointClick(ClassNewsInfo classNewsInfo, int position);

        /**
         * 评论功能
         */
        void commentClick(String content, ClassNewsInfo classNewsInfo, int position);

        /**
         * 回复功能
         */
        void replyClick(String replyContent, ClassNewsInfo data, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition);

        /**
         * 删除功能
         */
        void deleteClick(ClassNewsInfo data, int position);

        /**
         * 删除评论功能
         */
        void deleteClick(ClassNewsInfo.CommentInfo data, int parentPosition, int curPosition);
    }
}
