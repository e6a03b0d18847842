/*
 * Loads, pages, deletes and adds class notices through the remote repository and reports each
 * outcome to the view. initData must run first: it caches the local user, whose default grade id
 * the list and add requests send, and then starts a refresh. Paging state lives in curPage and
 * maxPage, which only the getData callbacks update, so refresh and load-more share one cursor.
 * Delete and add show a progress message before their request and hand their original arguments
 * back to the view on success.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.notice;

import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class NoticePresenter implements NoticeContract.Presenter {
    private User user;
    private NoticeContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Last page the view has received; a refresh resets it to 1 and each successful load-more adds
     * one.
     */
    private int curPage = 1;
    /**
     * Total page count reported by the server; it stays 10 until the first page result arrives.
     */
    private int maxPage = 10;

    public NoticePresenter(NoticeContract.View viewUI, RemoteRepository remoteRepository,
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
                getData(true);
            } else {
                viewUI.loginOutTime();
            }
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        // At or past the last page, a load-more sends no request and reports a null list to the
        // view, e.g. curPage 3 with maxPage 3.
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }

        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("orderBy", "createTime");
            json.put("order", "desc");
            json.put("pageSize", "20");
            // Refresh always asks for page 1; load-more asks for the page after curPage, e.g.
            // curPage 2 requests pageNo 3 of 20 items, newest first by createTime.
            json.put("pageNo", isRefresh ? 1 : curPage + 1);
            jsonObject.put("requestCode", "GET_NOTICE_LIST");
            // The paging settings are sent as a JSON string nested in the request, not as a nested
            // object.
            jsonObject.put("page", json.toString());
            jsonObject.put("gradeId", user.getDefaultGradeId() + "");
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);

        }
        remoteRepository.getNoticeList(viewUI.getViewTag(), jsonObject, new MyCallback<List<NoticeInfo>>(viewUI) {
            @Override
            public void onSuccess(List<NoticeInfo> noticeInfoList, Call call, Response response) {
                try {
                    if (null != viewUI) {
                        // isRefresh is captured by the callback, so it picks both the cursor
                        // update and which view method receives the list.
                        if (isRefresh) {
                            curPage = 1;
                            viewUI.refreshSuccess(noticeInfoList);
                        } else {
                            ++curPage;
                            viewUI.loadMoreSuccess(noticeInfoList);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("NoticePresenter.java", "onSuccess(行数：88)-->>[videoInfos, call, response]" + e);
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult pageResult) {
                super.onPageResult(pageResult);
                // Keeps the server's total page count so the check at the top of getData can stop
                // load-more at the end.
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                try {
                    if (null != viewUI) {
                        // Failures leave curPage unchanged, so after a failed load-more the next
                        // load-more asks for the same page again.
                        if (isRefresh) {
                            viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                        } else {
                            viewUI.loadMoreFaild("错误代码：" + code + "," + errorMsg);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("NoticePresenter.java", "onMyError(行数：109)-->>[code, errorMsg]" + e);
                }

            }
        });

    }

    @Override
    public void delete(final NoticeInfo noticeInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_NOTICE");
            // Only this notice's id is sent, under the ids key.
            jsonObject.put("ids", noticeInfo.getId());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);
        }

        viewUI.showProgress("删除中");
        remoteRepository.deleteNotice(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On success the original notice and position are handed back to the view
                // unchanged.
                if (null != viewUI)
                    viewUI.deleteSuccess(noticeInfo, position);

            }
        });
    }

    @Override
    public void add(final String title, final String content) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("content", content);
            json.put("gradeId", user.getDefaultGradeId());
            jsonObject.put("requestCode", "ADD_NOTICE");
            // The notice fields are sent as a JSON string under object; gradeId comes from the
            // user cached by initData.
            jsonObject.put("object", json.toString());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "add(行数：146)-->>[title, content]" + e);

        }
        viewUI.showProgress("发布中");
        remoteRepository.sendNotice(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (null != viewUI)
                    viewUI.addSuccess(title, content);
            }
        });
    }
}
