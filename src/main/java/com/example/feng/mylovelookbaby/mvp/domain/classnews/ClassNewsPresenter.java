/*
 * Drives the class news screen: it loads the news list a page at a time through RemoteRepository,
 * marks each item the current user has already liked, and sends like, comment, reply and delete
 * requests, reporting each outcome to the View. The user is cached from LocalRepository by
 * initData and again by each getData call, and the action methods read that cached field, so
 * initData is expected to run first. curPage and maxPage persist between calls to drive paging,
 * with maxPage taken from the server's page result. Each request is a JSON object carrying a
 * requestCode, and most pass the view's tag to the repository.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ClassNewsPresenter implements ClassNewsContract.Presenter {

    private ClassNewsContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Last page loaded successfully: set to 1 after a refresh and raised by one after each
     * successful load more, and left alone when a request fails.
     */
    private int curPage = 1;
    /**
     * Total page count. It starts at 10 and is replaced by the server's totalPage whenever a page
     * result arrives, which limits load more in getData.
     */
    private int maxPage = 10;
    private User user;

    /**
     * Grade filter, sent as gradeId when it is zero or above; a negative value such as the default
     * -1 sends no filter.
     */
    int typeId = -1;

    public ClassNewsPresenter(ClassNewsContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository, int typeId) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.typeId = typeId;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                getData(true);
            }
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "initData(行数：40)-->>[]" + e);
        }
    }

    @Override
    public void getData(final boolean isRefresh) {

        // Load more stops before any request once the last known page is reached: with curPage 10
        // and maxPage 10 the view gets loadMoreSuccess(null).
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }

        // Re-reads the user so the id used later to mark likes is current; with no user the call
        // ends without telling the view.
        user = localRepository.getUser();

        if (user == null) {
            return;
        }

        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        // If any put throws, the exception is logged and the request below still goes out with the
        // fields added so far.
        try {
            json.put("orderBy", "createTime");
            json.put("order", "desc");
            json.put("pageSize", "15");
            // Refresh always asks for page 1; load more asks for the page after curPage, so
            // curPage 2 requests pageNo 3.
            json.put("pageNo", isRefresh ? 1 : curPage + 1);

            jsonObject.put("requestCode", "GET_GRADE_GROUP");
            jsonObject.put("page", json.toString());//page的键值对
            if (typeId >= 0) {
                jsonObject.put("gradeId", typeId);
            }
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }

        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            if (isRefresh) {
                viewUI.refreshFaild(viewUI.attachView().getString(R.string.error_login_out_time));

            } else {
                viewUI.loadMoreFaild(viewUI.attachView().getString(R.string.error_login_out_time));
            }
        }

        // The callback is built with the view, and the view tag goes with the request.
        remoteRepository.getClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<List<ClassNewsInfo>>(viewUI) {

            @Override
            public void onSuccess(List<ClassNewsInfo> classNewsInfos, Call call, Response response) {
                try {
                    // setPoint(false) first clears any earlier flag. The item is then flagged if
                    // any point's userId, turned into a string, matches the user id ignoring case,
                    // for example user id "42" and userId 42.
                    if (!MyCommonUtil.isEmpty(classNewsInfos)) {//判断用户是否已点赞
                        for (ClassNewsInfo classNewsInfo : classNewsInfos) {
                            classNewsInfo.setPoint(false);
                            if (!MyCommonUtil.isEmpty(classNewsInfo.getPoints())) {
                                for (ClassNewsInfo.PointInfo pointInfo : classNewsInfo.getPoints()) {
                                    if (user.getId().equalsIgnoreCase("" + pointInfo.getUserId())) {
                                        classNewsInfo.setPoint(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (viewUI != null) {
                        // curPage changes only here, after data has arrived. A failed load more
                        // therefore leaves it unchanged, and the same page is asked for next time.
                        if (isRefresh) {
                            curPage = 1;
                            viewUI.refreshSuccess(classNewsInfos);
                        } else {
                            curPage++;
                            viewUI.loadMoreSuccess(classNewsInfos);
                        }
                    }

                } catch (Exception e) {
                    LogUtil.e("ClassNewsPresenter.java", "onSuccess(行数：87)-->>[classNewsInfos, call, response]" + e);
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
    }

    @Override
    public void pointClick(final ClassNewsInfo classNewsInfo, final int position) {

        // Liking one's own item is refused locally by comparing the author id as a string with the
        // cached user id, for example 7 and "7"; nothing is sent then.
        int userId = classNewsInfo.getUserId();
        if (user.getId().equals(String.valueOf(userId))) {
            viewUI.showShortToast("不能给自己点赞");
        } else {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("type", 1);
                json.put("gradeGroupId", classNewsInfo.getId());
                jsonObject.put("requestCode", "POINT_GRADE_GROUP");
                // The like details (type 1 and the item id) are nested as a JSON string under
                // object, not as a nested object.
                jsonObject.put("object", json.toString());
            } catch (Exception e) {
                LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
            }

            remoteRepository.pointClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // On success the view gets back the same item and position, together with the
                    // cached user, so it can update that one row.
                    if (ClassNewsPresenter.this.viewUI != null) {
                        viewUI.pointSuccess(user, classNewsInfo, position);
                    }
                }
            });

        }
    }

    @Override
    public void commentClick(final String comment, final ClassNewsInfo classNewsInfo, final int position) {

        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("type", 1);
            json.put("gradeGroupId", classNewsInfo.getId());
            json.put("info", comment);
            jsonObject.put("requestCode", "COMMENT_GRADE_GROUP");
            jsonObject.put("object", json.toString());
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
        }

        remoteRepository.commentClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ClassNewsPresenter.this.viewUI != null) {
                    if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                        viewUI.showShortToast(R.string.error_login_out_time);
                    } else {
                        viewUI.commentSuccess(user.getTeacherName(), comment, classNewsInfo, position);
                    }
                }
            }
        });
    }

    @Override
    public void replyClick(final String replyContent, final ClassNewsInfo data, final ClassNewsInfo.CommentInfo commentInfo, final int parentPosition, final int curPosition) {

        try {
            // Replies are sent only for a logged-in user; otherwise the view shows the
            // login-timeout toast and nothing is sent.
            if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
                JSONObject json = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                try {
                    json.put("type", 1);
                    json.put("gradeGroupId", data.getId());
                    json.put("info", replyContent);
                    // The payload matches commentClick's except for parentId, which ties the reply
                    // to the comment being answered; both use the same requestCode.
                    json.put("parentId", commentInfo.getId());

                    jsonObject.put("requestCode", "COMMENT_GRADE_GROUP");
                    jsonObject.put("object", json.toString());

                } catch (Exception e) {
                    LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
                }
                remoteRepository.replyClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ClassNewsPresenter.this.viewUI != null) {
                            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                                viewUI.showShortToast(R.string.error_login_out_time);
                            } else {
                                // Both positions come back unchanged: parentPosition for the news
                                // item and curPosition for the comment within it.
                                viewUI.replySuccess(user.getTeacherName(), replyContent, data, commentInfo, parentPosition, curPosition);
                            }
                        }
                    }
                });
            } else {
                viewUI.showShortToast(R.string.error_login_out_time);
            }
        } catch (Exception e) {
            // Any exception thrown while building or sending the reply is only logged, and the
            // view is not told.
            LogUtil.e("ClassNewsPresenter.java", "replyClick(行数：238)-->>[data, parentPosition, curPosition]" + e);
        }

    }

    /**
     * 删除功能
     */
    @Override
    public void deleteClick(final ClassNewsInfo data, final int position) {
        // Unlike the other actions, this posts directly through OkGo without the view tag, and the
        // callback is built without the view. On success the cached user, item and position go to
        // deleteSuccess.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("requestCode", "DELTE_BY_GROUPID");
            jsonObject.put("gradeGroupId", data.getId());
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
        }

        OkGo.post()
                .upJson(jsonObject)
                .execute(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        viewUI.deleteSuccess(user, data, position);
                    }
                });
    }

    /**
     * 删除评论功能
     */
    @Override
    public void deleteClick(final ClassNewsInfo.CommentInfo commentInfo, final int parentPosition, final int curPosition) {
        try {
            // Comment deletion needs a logged-in user, checked before the request is built;
            // otherwise only the login-timeout toast appears.
            if (user != null && !MyCommonUtil.isEmpty(user.getId())) {

                JSONObject jsonObject = new JSONObject();
                try {

                    // Only the comment id and the requestCode are sent; the two positions stay
                    // local and are used only by the success callback.
                    jsonObject.put("gradeGroupCommentId", commentInfo.getId());
                    jsonObject.put("requestCode", "DELETE_GRADE_COMMENT");
                } catch (Exception e) {
                    LogUtil.e("deleteClick.java", "deleteClick(行数：142)-->>[classNewsInfo, position]" + e);
                }
                remoteRepository.deleteComment(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ClassNewsPresenter.this.viewUI != null) {
                            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                                viewUI.showShortToast(R.string.error_login_out_time);
                            } else {
                                LogUtil.e("onSuccess.java", "deleteClick(行数：142)-->>[classNewsInfo, position]" + s);
                                viewUI.deleteCommentSuccess(user, commentInfo, parentPosition, curPosition);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtil.e("onError.java", "deleteClick(行数：142)-->>[classNewsInfo, position]" + e);
                    }
                });
            } else {
                viewUI.showShortToast(R.string.error_login_out_time);
            }
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "replyClick(行数：238)-->>[data, parentPosition, curPosition]" + e);
        }

    }
}
