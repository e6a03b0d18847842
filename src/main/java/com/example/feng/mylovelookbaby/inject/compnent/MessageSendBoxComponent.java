package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendBoxFragment;

import dagger.Component;

/**
 * 消息发件箱的Component，连接inject与modules的桥梁
 */
@PerFragment
@Component(modules = MessageSendBoxModule.class)
public interface MessageSendBoxComponent {
    /**
     * 将数据注入MessageSendBoxFragment
     *
     * @param fragment MessageSendBoxFragment
     */
    void inject(MessageSendBoxFragment fragment);
}
