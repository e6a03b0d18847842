/*
 * Presenter for a video play screen: it checks for a logged-in user, pages through the video's
 * comments, and sends like, comment, watch-count and screenshot requests through RemoteRepository.
 * Each request is a JSONObject whose requestCode field names the server action, and nested parts
 * such as page or object are put in as JSON strings. Replies that affect the view come through
 * MyCallback subclasses, while watch-count and screenshot replies use plain StringCallbacks.
 * initData should run first, because pointClick and commentClick read the user it loads.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.mvp.model.CommentInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoGroundPlayPresenter implements VideoGroundPlayContract.Presenter {
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private VideoGroundPlayContract.View viewUI;
    /**
     * Number of the last comment page loaded; a refresh success resets it to 1 and each load-more
     * success raises it by one.
     */
    private int curPage = 1;
    /**
     * Total page count, replaced in onPageResult by the server's figure; 10 is only the bound used
     * until a page result arrives.
     */
    private int maxPage = 10;
    private User user;

    public VideoGroundPlayPresenter(VideoGroundPlayContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            // Cached for pointClick and commentClick; without a user or an id the view's
            // loginOutTime is called instead.
            user = localRepository.getUser();
            if(user == null || MyCommonUtil.isEmpty(user.getId())){
                viewUI.loginOutTime();
            }
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "initData(行数：53)-->>[]" + e);
        }
    }

    @Override
    public void getData(final boolean isRefresh, VideoInfo videoInfo) {
        // A refresh always runs; a load-more runs only while pages remain. Example: with curPage 2
        // and maxPage 3, a load-more asks for page 3, success sets curPage to 3, and the next
        // load-more falls to the else branch.
        if(isRefresh || curPage < maxPage){
            JSONObject object = new JSONObject();
            JSONObject param = new JSONObject();
            try {
                object.put("orderBy", "createTime");
                object.put("order", "desc");
                object.put("pageSize", "2000000");
                object.put("pageNo", isRefresh?1:curPage+1);
                param.put("requestCode", "GET_COMMENTS_LIST");
                // The paging settings go in as a JSON string, not as a nested object.
                param.put("page", object.toString());
                param.put("videoId", videoInfo.getId());
            }catch(Exception e){
                LogUtil.e("VideoGroundPlayPresenter.java", "getCourseList(行数：78)-->>[isRefresh, videoInfo]"+e);
            }
            remoteRepository.getVideoComment(viewUI.getViewTag(), param, new MyCallback<List<CommentInfo>>(viewUI) {
                @Override
                public void onPageResult(ResultModle.PageResult pageResult) {
                    // Keeps the parent handling, then stores the server's total page count for the
                    // check at the top of getData.
                    super.onPageResult(pageResult);
                    maxPage = pageResult.getTotalPage();
                }

                @Override
                public void onSuccess(List<CommentInfo> commentInfos, Call call, Response response) {
                    if (viewUI != null) {
                        // isRefresh is the final parameter captured when this request was made, so
                        // each reply adjusts curPage for its own kind of request.
                        if (isRefresh) {
                            curPage = 1;
                            viewUI.refreshSuccess(commentInfos);
                        } else {
                            curPage++;
                            viewUI.loadMoreSuccess(commentInfos);
                        }
                    }
                }

                @Override
                public void onMyError(int code, String errorMsg) {
                    try {
                        // Errors go to the refresh or load-more handler that matches the request,
                        // with the error code placed before the server message.
                        if (viewUI != null) {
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
        }else{
            // no more pages: a null list ends the load-more
            viewUI.loadMoreSuccess(null);
        }
    }

    @Override
    public void pointClick(final VideoInfo videoInfo, final int position){
        JSONObject param = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // Depends on user having been loaded by initData.
            object.put("userId", user.getId());
            object.put("videoId", videoInfo.getId());
            object.put("type", 1);
            param.put("requestCode", "POINT");
            // The like details are sent as a JSON string under object.
            param.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]"+e);
        }
        remoteRepository.pointVideo(viewUI.getViewTag(), param, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if(viewUI!=null){
                    // An EXIST reply makes the view show a toast saying a video can be liked only
                    // once, and pointSuccess is skipped.
                    if(s.equals("EXIST")){
                        viewUI.showShortToast("同一视频只能点赞一次，多次点赞不叠加");
                    }else{
                        viewUI.pointSuccess(videoInfo, position);
                    }
                }
            }
        });
    }

    @Override
    public void commentClick(final String comment, final VideoInfo videoInfo, final int position){
        JSONObject param = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", user.getId());
            // Name and icon are taken from the cached user's teacher fields and sent along with
            // the comment.
            object.put("userName", user.getTeacherName());
            object.put("userIcon", user.getTeacherIcon());
            object.put("videoId", videoInfo.getId());
            object.put("content", comment);
            object.put("type", 1);
            param.put("requestCode", "ADD_COMMENT");
            param.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]"+e);
        }
        remoteRepository.commentVideo(viewUI.getViewTag(), param, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if(viewUI!=null) {
                    // Hands back the text the user submitted, with the video and list position,
                    // rather than anything from the reply s.
                    viewUI.commentSuccess(comment, videoInfo, position);
                }
            }
        });
    }


    @Override
    public void addWatchClick(VideoInfo videoInfo, int minute){
        JSONObject param = new JSONObject();
        try {
            param.put("requestCode", "WATCH_NUMBER");
            param.put("videoId", videoInfo.getId());
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]"+e);
        }
        // The reply is ignored: a plain StringCallback, not MyCallback, so nothing reaches the
        // view.
        remoteRepository.addWatchVideo(viewUI.getViewTag(), param, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });
    }

    @Override
    public void uploadScreenshot(Bitmap startBitmap, final VideoInfo videoInfo) {
        // First step of a chain: upload the bitmap, then record the returned address against the
        // video's channel via updateScreenshot.
        remoteRepository.uploadScreenshot(viewUI.getViewTag(), startBitmap, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // the response is the uploaded image address
                if(!MyCommonUtil.isEmpty(s)){
                    updateScreenshot(s, videoInfo);
                }
            }
        });
    }

    @Override
    public void updateScreenshot(String address, VideoInfo videoInfo) {
        JSONObject param = new JSONObject();
        try {
            // Links the uploaded image to the video's channel id and service code, not to the
            // video id.
            param.put("requestCode", "ADD_CHANNEL_IMAGES");
            param.put("channelId", videoInfo.getChannelId());
            param.put("address", address);
            param.put("serviceCode", videoInfo.getServiceCode());
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]"+e);
        }
        // The reply is ignored, so the view is not told whether the screenshot was recorded.
        remoteRepository.updateScreenshot(viewUI.getViewTag(), param, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });
    }
}
