package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity;

import dagger.Component;

/**
 * 消息发送的Component，连接inject与modules的桥梁
 */
@PerActivity
@Component(modules = MessageSendModule.class)
public interface MessageSendComponent {
    /**
     * 将数据注入MessageSendActivity
     *
     * @param activity MessageSendActivity
     */
    void inject(MessageSendActivity activity);
}
