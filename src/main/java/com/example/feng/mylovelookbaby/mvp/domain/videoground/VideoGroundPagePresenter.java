/*
 * Presenter for the video ground page that fetches the list of video types from RemoteRepository
 * and passes it to the view. initData just calls getData, so the first load and later reloads take
 * the same path.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground;

import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VideoGroundPagePresenter implements VideoGroundPageContract.Presenter {
    private VideoGroundPageContract.View viewUI;
    private RemoteRepository remoteRepository;

    public VideoGroundPagePresenter(VideoGroundPageContract.View viewUI, RemoteRepository remoteRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void getData() {
        // The callback is built with the view and overrides only onSuccess, so a received list
        // goes straight to getDataSuccess.
        remoteRepository.getVideoGroundType(new MyCallback<List<VideoTypeInfo>>(viewUI) {
            @Override
            public void onSuccess(List<VideoTypeInfo> videoTypeInfos, Call call, Response response) {
                viewUI.getDataSuccess(videoTypeInfos);
            }
        });
    }
}
