/*
 * Declares the Dagger bindings for a message-sending screen. Both repositories are built first and
 * then passed, with the view from the constructor, into a new MessageSendPresenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageSendModule {
    /**
     * Used as the presenter's view and, through attachView(), as the argument to
     * LocalRepositoryImpl.getInstance.
     */
    private MessageSendContract.View viewUI;

    @PerActivity
    public MessageSendModule(MessageSendContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public MessageSendContract.Presenter provideMessageSendPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // A new presenter is created on each call; the remote repository comes before the local
        // one in the argument list.
        return new MessageSendPresenter(viewUI, remoteRepository, localRepository);

    }
}
