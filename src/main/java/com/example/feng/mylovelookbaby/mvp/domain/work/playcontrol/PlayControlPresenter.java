/*
 * Drives the video play-control screen. initData caches the local user and loads the school's
 * video channels. getPlayUrl fetches a channel's play address, and setIsOpen flips a channel's
 * status on the server. A play request that fails with code 8 while type is still 0 switches type
 * to 1 and repeats once through getReTryPlayUrl, which reports any further failure directly.
 * Because type is a field, after that switch every later play request from this presenter sends
 * type 1 and does not retry.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol;

import android.util.Log;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PlayControlPresenter implements PlayControlContract.Presenter {
    /**
     * Sent as playType on every play request, and also the starting value of type.
     */
    private static final int PLAY_TYPE = 0;
    private User user;
    private PlayControlContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Request type sent with play requests; it starts at PLAY_TYPE, the code-8 retry sets it to 1,
     * and nothing here resets it.
     */
    private int type = PLAY_TYPE;

    public PlayControlPresenter(PlayControlContract.View viewUI, RemoteRepository remoteRepository,
                               LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
                getData();
            } else {
                viewUI.loginOutTime();
            }
        } catch (Exception e) {
            LogUtil.e("VideoGroundPresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void getData() {
        try {
            if (user != null) {
                // The school id is sent as a string; when user is null, no request is made and the
                // view gets no callback.
                remoteRepository.getVideoInfo(user.getSchoolId() + "", viewUI.getViewTag(), new MyCallback<List<VideoInfo>>(viewUI) {
                    @Override
                    public void onSuccess(List<VideoInfo> videoInfos, Call call, Response response) {
                        if (null != viewUI)
                            viewUI.refreshSuccess(videoInfos);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        if (null != viewUI)
                            viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                    }
                });
            }
        }catch (Exception e){
            Log.e("111", "getData: user 为null");
        }
    }

    @Override
    public void getPlayUrl(final VideoInfo videoInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "PLAY_VIDEO");
            // channelId and serviceCode come from the chosen item; type reflects any earlier
            // retry.
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("playType", PLAY_TYPE);
            jsonObject.put("type", type);
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
        } catch (Exception e) {
            LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
        }
        // This progress is stopped on the success path of this request or of its retry.
        viewUI.showProgress("获取信息中");
        remoteRepository.getPlayUrl(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // An empty address is treated as a failure with code -1, so it goes through
                // onMyError below and reaches the view as a refresh failure.
                if (MyCommonUtil.isEmpty(s)) {
                    onMyError(-1, "未知异常");
                    return;
                }
                if (null != viewUI) {
                    viewUI.stopProgress();
                    viewUI.getPlayUrlSuccess(videoInfo, position, s);
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (null != viewUI) {
                    // error code 8 with the default type: retry once with type 1
                    if (code == 8&&type==PLAY_TYPE) {
                        // Set before the retry so that getReTryPlayUrl builds its request with
                        // type 1.
                        type = 1;
                        getReTryPlayUrl(videoInfo, position);
                    } else {
                        viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Builds the same play request as getPlayUrl from the current type, without showing progress
     * again; getPlayUrl's error path calls it after setting type to 1.
     */
    public void getReTryPlayUrl(final VideoInfo videoInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "PLAY_VIDEO");
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("playType", PLAY_TYPE);
            jsonObject.put("type", type);
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
        } catch (Exception e) {
            LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
        }
        remoteRepository.getPlayUrl(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (MyCommonUtil.isEmpty(s)) {
                    onMyError(-1, "未知异常");
                    return;
                }
                Log.e("getReTryPlayUrl", "视频地址》》" + s);
                if (null != viewUI) {
                    viewUI.stopProgress();
                    viewUI.getPlayUrlSuccess(videoInfo, position, s);
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (null != viewUI) {
                    // A failed retry goes straight to the view without another attempt, so each
                    // getPlayUrl call repeats its request at most once.
                    viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }

    @Override
    public void editChannelName(VideoInfo videoInfo, int position) {

    }

    @Override
    public void setIsOpen(final VideoInfo videoInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        // Toggles the channel status: 1 becomes 2, and any other value becomes 1, e.g. 2 becomes
        // 1.
        final int status = videoInfo.getStatus() == 1 ? 2 : 1;
        try {
            jsonObject.put("requestCode", "SWITCH_SCHOOL_VIDEO");
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("status", status);
            // schoolId comes from the user cached by initData.
            jsonObject.put("schoolId", user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
        }
        viewUI.showProgress("设置中");
        remoteRepository.getPlayUrl(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (null != viewUI) {
                    viewUI.stopProgress();
                    // The item's status changes only after the server accepts, so on failure the
                    // view keeps the old value.
                    videoInfo.setStatus(status);
                    viewUI.setIsOpenSuccess(videoInfo, position);
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (null != viewUI) {
                    // Both the success and failure paths stop the progress shown before the
                    // request.
                    viewUI.stopProgress();
                    viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }
}
