/*
 * Fetches the video square list page by page from the remote repository and passes results to the
 * view. getData builds a JSON request whose page number is 1 on refresh, or the page after curPage
 * on load-more. The callback stores the server's total page count in maxPage and, on success,
 * resets or advances curPage. Later load-more calls compare curPage with maxPage and stop
 * requesting once the last page has arrived.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description：视频广场
 */
public class VideoGroundPresenter implements VideoGroundContract.Presenter {
    private VideoGroundContract.View viewUI;
    private RemoteRepository remoteRepository;
    /**
     * Last page delivered to the view; it only advances after a load-more succeeds, so a failed
     * load-more retries the same page next time.
     */
    private int curPage = 1;
    /**
     * The starting 10 only bounds load-more until the first page result reports the real total.
     */
    private int maxPage = 10;
    private User user;

    public VideoGroundPresenter(VideoGroundContract.View viewUI, RemoteRepository remoteRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        // The user is read once at construction, and its school id is sent with every request.
        this.user = PreferencesUtil.getUser();
    }

    @Override
    public void initData() {
    }


    @Override
    public void getData(boolean isRefresh, int typeId) {
        // A load-more past the last page sends no request and reports a null list; e.g. with
        // curPage 3 and maxPage 3 the view gets loadMoreSuccess(null).
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }

        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("orderBy", "createTime");
            json.put("order", "desc");
            // The paging fields are nested as a JSON string under "page", so pageSize and pageNo
            // travel inside that string.
            json.put("pageSize", "20");
            json.put("pageNo", isRefresh ? 1 : curPage + 1);
            jsonObject.put("requestCode", "GET_VIDEO_PAGE");
            jsonObject.put("page", json.toString());
            jsonObject.put("schoolId", user.getSchoolId());
            jsonObject.put("schoolId", user.getSchoolId());
            jsonObject.put("status", 2);
            jsonObject.put("videoTypeId", "" + typeId);
        } catch (Exception e) {
            LogUtil.e("VideoGroundPresenter.java", "getCourseList(行数：63)-->>[isRefresh]" + e);
        }

        remoteRepository.getVideoGround(viewUI.getViewTag(), jsonObject, new MyCallback<List<VideoInfo>>(viewUI) {
            @Override
            public void onSuccess(List<VideoInfo> videoInfos, Call call, Response response) {
                try {
                    if (viewUI != null) {
                        // A refresh always lands on page 1, so curPage is reset here rather than
                        // incremented.
                        if (isRefresh) {
                            curPage = 1;

                            viewUI.refreshSuccess(videoInfos);
                        } else {
                            curPage++;

                            viewUI.loadMoreSuccess(videoInfos);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("VideoGroundPresenter.java", "onSuccess(行数：76)-->>[videoInfos, call, response]" + e);
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult pageResult) {
                super.onPageResult(pageResult);
                // Updates the bound that the load-more guard checks on the next call.
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                try {
                    if (viewUI != null) {
                        // The isRefresh flag captured at call time picks which failure callback
                        // the view gets, with the error code put before the message.
                        if (isRefresh) {
                            viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                        } else {
                            viewUI.loadMoreFaild("错误代码：" + code + "," + errorMsg);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassNewsPresenter.java", "onSuccess(行数：87)-->>[classNewsInfos, call, response]" + e);
                }
            }
        });
    }
}
