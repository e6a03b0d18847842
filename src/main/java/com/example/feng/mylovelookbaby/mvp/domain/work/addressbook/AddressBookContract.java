/*
 * Defines a class address book: the presenter fetches the parents of the user's default class and
 * the view shows them, with add and delete results reported per user.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.addressbook;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

/**
 * Description：通讯录
 */
public interface AddressBookContract {
    /**
     * The list given to refreshSuccess may contain header entries placed between users.
     */
    interface View extends BaseView {
        /**
         * 刷新成功
         *
         * @param userList
         */
        void refreshSuccess(List<User> userList);

        /**
         * 刷新失败
         *
         * @param errorMsg
         */
        void refreshFaild(String errorMsg);

        void deleteSuccess(User user, int position);

        void addSuccess(User user);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取列表
         */
        void getData();

        void delete(User user, int position);

        void add(User user);

    }
}
