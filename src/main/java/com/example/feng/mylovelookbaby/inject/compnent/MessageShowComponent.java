/*
 * Dagger component that fills the injectable fields of a MessageShowActivity from
 * MessageShowModule, keeping PerActivity-scoped bindings as one instance per component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageShowModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity;

import dagger.Component;

@PerActivity
@Component(modules = MessageShowModule.class)
public interface MessageShowComponent {

    void inject(MessageShowActivity activity);

}
