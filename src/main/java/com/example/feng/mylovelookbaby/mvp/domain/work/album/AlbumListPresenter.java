/*
 * Loads school albums page by page and handles the choice of one. initData checks the stored user
 * and either reports a login timeout or loads page 1. getData asks for page 1 on refresh, or the
 * page after curPage on load-more, 15 albums per page and newest first, and routes each result or
 * error to the matching refresh or load-more callback. Page info in each reply updates maxPage,
 * which stops further load-more requests. loadItemAlbum either opens the add screen or posts the
 * chosen album on RxBus and closes.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AlbumListPresenter implements AlbumListContract.Presenter{
    private PreferencesUtil preferencesUtil;
    private User user;
    private AlbumListActivity activity;
    /**
     * Highest page loaded so far: reset to 1 after a successful refresh and increased by one after
     * each successful load-more.
     */
    private int curPage = 1;
    /**
     * Total page count from the server; it starts at 10 until the first onPageResult arrives, and
     * load-more stops once curPage reaches it.
     */
    private int maxPage = 10;
    public AlbumListPresenter(AlbumListActivity activity) {
        this.activity = activity;
        this.preferencesUtil = new PreferencesUtil(Fapp.application);
    }
    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            if(user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.loginOutTime();
            } else {
                getData(true);
            }
        } catch (Exception e) {
            LogUtil.e("AlbumListPresenter.java", "initData(行数：36)-->>[]" +e);
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        // Example: after pages 1 to 3 load with maxPage 3, curPage is 3, so load-more sends no
        // request and passes null to loadMoreSuccess. A refresh always goes on to the network
        // check.
        if(!isRefresh && curPage >= maxPage) {
            activity.loadMoreSuccess(null);
        } else if(NetUtil.isConnected(activity)){
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "createTime");
                json.put("order", "desc");
                json.put("pageSize", "15");
                // Load-more asks for curPage + 1. curPage changes only on success, so a page that
                // failed is requested again on the next load-more.
                json.put("pageNo", isRefresh ? 1 : curPage + 1);
                jsonObject.put("requestCode", "GET_SCHOOL_ALBUMS_LIST");
                jsonObject.put("page", json.toString());
                jsonObject.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }


            if(user == null || MyCommonUtil.isEmpty(user.getId())){
                if(activity != null) {
                    if(isRefresh) {
                        activity.refreshFaild(activity.getString(R.string.error_login_out_time));
                    } else {
                        activity.loadMoreFaild(activity.getString(R.string.error_login_out_time));
                    }

                }
            }
            // isRefresh is captured by the callbacks below, so the flag passed in decides which
            // view method reports the outcome and how curPage moves.
            OkGo.<List<AlbumInfo>>post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<List<AlbumInfo>>(activity) {
                        @Override
                        public void onSuccess(List<AlbumInfo> albumInfos, Call call, Response response) {
                            if(activity != null) {
                                if(isRefresh) {
                                    curPage = 1;
                                    activity.refreshSuccess(albumInfos);
                                } else {
                                    curPage += 1;
                                    activity.loadMoreSuccess(albumInfos);
                                }
                            }
                        }

                        @Override
                        public void onPageResult(ResultModle.PageResult pageResult) {
                            super.onPageResult(pageResult);
                            maxPage = pageResult.getTotalPage();
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {
                            try {
                                if(activity != null) {
                                    if(isRefresh) {
                                        // The error text puts the numeric code and the message
                                        // after a fixed prefix; for example, code 500 with message
                                        // busy ends in "500,busy".
                                        activity.refreshFaild("错误代码：" + code + "," + errorMsg);
                                    } else {
                                        activity.loadMoreFaild("错误代码：" + code + "," + errorMsg);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.e("RecordPresenter.java", "onMyError(行数：131)-->>[code, errorMsg]" + e);

                            }
                        }
                    });
        } else {
            if(isRefresh) {
                activity.refreshFaild(activity.getString(R.string.error_net));
            } else {
                activity.loadMoreFaild(activity.getString(R.string.error_net));
            }
        }
    }

    @Override
    public void loadItemAlbum(AlbumInfo albumInfo, int position) {
        // A negative position opens AddAlbumActivity and ignores albumInfo. Any other position
        // posts albumInfo under code 18 on RxBus and closes the list.
        if(position < 0) {
            activity.openActivity(AddAlbumActivity.class);
        } else {
            RxBus.getDefault().postWithCode(18, albumInfo);
            activity.finishActivity();
        }
    }
}
