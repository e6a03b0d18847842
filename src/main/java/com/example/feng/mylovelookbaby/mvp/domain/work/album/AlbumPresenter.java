/*
 * Presents the school album list for its activity: it loads the stored user, fetches pages of
 * albums from the server, and routes taps, deletions and renames to screens or network posts.
 * Paging state is held in curPage and maxPage. A refresh asks for page 1 and resets curPage, while
 * a load-more asks for curPage + 1 and advances curPage only on success. Each request is a JSON
 * POST through OkGo whose MyCallback reports back to the activity. initData must run before
 * getData, because getData reads the school id from the user field.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import android.content.Intent;
import android.os.Bundle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumPresenter implements AlbumContract.Presenter {
    private AlbumActivity activity;
    /**
     * Last page loaded successfully; starts at 1 and goes back to 1 after each successful refresh.
     */
    private int curPage = 1;
    /**
     * Upper bound for load-more; the starting 10 is replaced by the server's total page count once
     * a page result arrives.
     */
    private int maxPage = 10;
    private User user;
    private PreferencesUtil preferencesUtil;

    public AlbumPresenter(AlbumActivity activity) {
        this.activity = activity;
        preferencesUtil = new PreferencesUtil(Fapp.application);
    }

    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            // A missing user or an empty id sends the activity to its login-timeout handling and
            // skips the first fetch.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.loginOutTime();
                return;
            }
           // The first load counts as a refresh, so it requests page 1.
           getData(true);
        } catch (Exception e) {
            LogUtil.e("AlbumListPresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }


    /**
     * Fetches one page of albums, ordered by creation time with the newest first and 15 to a page,
     * and reports a refresh or a load-more outcome to the matching activity method.
     */
    @Override
    public void getData(final boolean isRefresh) {
        // Only load-more is capped. With curPage 3 and maxPage 3 the activity gets
        // loadMoreSuccess(null) and no request is sent, while a refresh always goes through.
        if (!isRefresh && curPage >= maxPage) {
            activity.loadMoreSuccess(null);
            return;
        }

        if (NetUtil.isConnected(activity)) {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "createTime");
                json.put("order", "desc");
                json.put("pageSize", "15");
                // A refresh sends 1. A load-more with curPage 2 sends 3, and curPage becomes 3
                // only when that page succeeds.
                json.put("pageNo", isRefresh ? 1 : curPage + 1);
                jsonObject.put("requestCode", "GET_SCHOOL_ALBUMS_LIST");
                // The paging parameters are nested as a JSON string, not as a JSON object.
                jsonObject.put("page", json.toString());
                jsonObject.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }
            if (user == null || MyCommonUtil.isEmpty(user.getId()))
                if (activity != null)
                    if (isRefresh) {
                        activity.refreshFaild(activity.getString(R.string.error_login_out_time));
                    } else {
                        activity.loadMoreFaild(activity.getString(R.string.error_login_out_time));
                    }

            // The request is tagged with the activity's view tag, so OkGo groups it under that
            // tag.
            PostRequest request = OkGo.post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject);
            request.execute(new MyCallback<List<AlbumInfo>>(activity) {
                @Override
                public void onSuccess(List<AlbumInfo> albumInfos, Call call, Response response) {
                    if (activity != null)
                        if (isRefresh) {
                            // A refresh replaces the list, so paging starts over from page 1.
                            curPage = 1;
                            activity.refreshSuccess(albumInfos);
                        } else {
                            curPage++;
                            activity.loadMoreSuccess(albumInfos);
                        }
                }

                @Override
                public void onPageResult(ResultModle.PageResult pageResult) {
                    super.onPageResult(pageResult);
                    // The server's total page count becomes the limit that the load-more guard at
                    // the top of this method checks.
                    maxPage = pageResult.getTotalPage();
                }

                @Override
                public void onMyError(int code, String errorMsg) {
                    try {
                        if (activity != null)
                            if (isRefresh) {
                                // The failure goes to refresh or load-more so the activity knows
                                // which state to restore; the message joins the error code and the
                                // server text.
                                activity.refreshFaild("错误代码：" + code + "," + errorMsg);
                            } else {
                                activity.loadMoreFaild("错误代码：" + code + "," + errorMsg);
                            }
                    } catch (Exception e) {
                        LogUtil.e("RecordPresenter.java", "onMyError(行数：131)-->>[code, errorMsg]" + e);
                    }
                }
            });
        } else {
            // With no connection, the same refresh or load-more split applies, using the network
            // error string.
            if (isRefresh) {
                activity.refreshFaild(activity.getString(R.string.error_net));
            } else {
                activity.loadMoreFaild(activity.getString(R.string.error_net));
            }
        }
    }

    @Override
    public void loadItemAlbum(AlbumInfo albumInfo, int position) {
        // A negative position stands for the add entry rather than a real album; request code
        // NEW_ALBUM lets the activity pick up the result of the add screen.
        if(position < 0) {
            Intent intent = new Intent(activity, AddAlbumActivity.class);
            activity.startActivityForResult(intent, AlbumActivity.NEW_ALBUM);
        } else {
            // A real album is serialized under the key "albumInfo" and handed to the detail
            // screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("albumInfo",albumInfo);
            activity.openActivity(ShowAlbumActivity.class,bundle);
        }
    }

    /**
     * Deletes one album on the server by its id. On success the activity gets back the same album
     * and position, so it can drop that row.
     */
    @Override
    public void deleteAlbum(final AlbumInfo albumInfo, final int position ) {
        if (NetUtil.isConnected(activity)) {
            activity.showProgress("删除中");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("requestCode", "DELETE_SCHOOL_ALBUMS");
                jsonObject.put("schoolAlbumId", albumInfo.getId());
            } catch (Exception e) {
                LogUtil.e("JoinClassPresenter.java", "joinClass(行数：73)-->>[classInfo, schoolInfo]" + e);
            }
            PostRequest request = OkGo.post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject);
            request.execute(new MyCallback<String>(activity) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (activity != null) {
                        activity.deleteSuccess(albumInfo, position);
                    }
                }
            });

        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }

    /**
     * Saves an album's info text by resending the whole album, images included, through the
     * add-or-update request. Success is broadcast on RxBus rather than reported to a view
     * callback.
     */
    @Override
    public void editAlbumName(final AlbumInfo albumInfo, final int position) {
        if (NetUtil.isConnected(activity)) {
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            try {
                List<Map<String, String>> datas = new ArrayList<>();
                if (!MyCommonUtil.isEmpty(albumInfo.getImages())) {
                    List<AlbumInfo.ImageInfo> images = albumInfo.getImages();
                    for (int i = 0; i < images.size(); i++) {
                        Map<String, String> data = new HashMap<>();
                        AlbumInfo.ImageInfo imageInfo = images.get(i);

                        data.put("imageAddress", imageInfo.getImageAddress());
                        // A selected image is sent as type "1" and every other image as "0". For
                        // example, three images with only the second selected give 0, 1, 0.
                        data.put("type", imageInfo.isSelect?"1":"0");
                        data.put("info", "");
                        datas.add(data);
                    }
                }
                json.put("info", albumInfo.getInfo());
                // The image list is serialized to a JSON string, and the whole object is
                // serialized again as a string under "object".
                json.put("imageAddress", new JSONArray(datas).toString());
                json.put("id", albumInfo.getId());
                // The school id comes from a static read of the stored user, not from the user
                // field.
                json.put("schoolId", PreferencesUtil.getUser().getSchoolId());
                jsonObject.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                jsonObject.put("object", json.toString());
            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("处理中");
            PostRequest request = OkGo.post()
                    .upJson(jsonObject);
            request.execute(new MyCallback<String>(activity) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (activity != null) {
                        // Code 180 carries the new info text to RxBus subscribers; the activity
                        // itself only stops its progress indicator.
                        RxBus.getDefault().postWithCode(180, albumInfo.getInfo());
                        activity.stopProgress();
                    }
                }
            });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }
}
