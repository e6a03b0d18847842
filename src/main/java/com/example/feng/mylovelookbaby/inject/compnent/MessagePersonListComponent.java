package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity;

import dagger.Component;

/**
 * 消息选择人物列表的Component，连接inject与modules的桥梁
 */
@PerActivity
@Component(modules = MessagePersonListModule.class)
public interface MessagePersonListComponent {
    /**
     * 将数据注入MessagePersonListActivity
     *
     * @param activity MessagePersonListActivity
     */
    void inject(MessagePersonListActivity activity);
}
