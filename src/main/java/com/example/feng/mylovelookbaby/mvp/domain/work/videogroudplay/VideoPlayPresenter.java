/*
 * Uploads a video screenshot and then registers its URL with the main server by chaining two
 * remote calls. uploadScreenshot sends the bitmap, and updateScreenshot runs only when the upload
 * returns a non-empty string. That call posts the string as the address, together with the video's
 * channel id and service code. The view is used only for its tag on both requests, and no result
 * is passed back to it.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoPlayPresenter implements VideoPlayContract.Presenter {

    /**
     * Only getViewTag is called on this field, so a plain BaseView is enough.
     */
    private BaseView viewUI;
    private RemoteRepository remoteRepository;

    public VideoPlayPresenter(BaseView viewUI, RemoteRepository remoteRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public void initData() {

    }

    /**
     * 上传课程截图或监控截图到图片服务器
     */
    @Override
    public void uploadScreenshot(Bitmap bitmap, VideoInfo videoInfo) {
        remoteRepository.uploadScreenshot(viewUI.getViewTag(), bitmap, new StringCallback() {
            @Override
            public void onSuccess(String imageUrl, Call call, Response response) {
                // An empty response carries no URL, so the second call is skipped and nothing else
                // happens.
                if (!MyCommonUtil.isEmpty(imageUrl)) {
                    updateScreenshot(imageUrl, videoInfo);
                }
            }
        });
    }

    /**
     * 更新课程截图或监控截图到主服务器
     */
    @Override
    public void updateScreenshot(String imageUrl, VideoInfo videoInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "ADD_CHANNEL_IMAGES");
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("address", imageUrl);
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
        }catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
        }

        // The main server's reply is received but not used.
        remoteRepository.updateScreenshot(viewUI.getViewTag(), jsonObject, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });
    }
}
