package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageReceiveBoxFragment;

import dagger.Component;

/**
 * 接收箱Component，连接inject与modules的桥梁
 */
@PerFragment
@Component(modules = MessageReceiveBoxModule.class)
public interface MessageReceiveBoxComponent {
    /**
     * 将数据注入MessageReceiveBoxFragment
     *
     * @param fragment MessageReceiveBoxFragment
     */
    void inject(MessageReceiveBoxFragment fragment);
}
