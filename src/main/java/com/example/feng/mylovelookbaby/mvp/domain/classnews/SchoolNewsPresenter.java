/*
 * Shows a paged list of school news posts and sends like, comment, reply and delete requests for
 * them, reporting each outcome back to the view. Every request is a JSON body carrying a
 * "requestCode" string, passed with the view's tag to a RemoteRepository method together with a
 * MyCallback whose onSuccess calls into the view. The paging fields curPage and maxPage are shared
 * between getData and its callbacks: onPageResult updates maxPage from the server, and onSuccess
 * moves curPage. The cached user field is filled by initData or getData, and the comment, reply,
 * like and delete callbacks read it later.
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

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SchoolNewsPresenter implements ClassNewsContract.Presenter {

    private ClassNewsContract.View viewUI;
    private LocalRepository localRepository;
    private RemoteRepository remoteRepository;
    private User user;
    /**
     * 班级id
     */
    int typeId = -1;
    /**
     * 当前页码
     */
    private int curPage = 1;

    /**
     * Starts at 10 only until the first response arrives, after which it holds the server's total
     * page count and caps load-more requests.
     */
    private int maxPage = 10;

    public SchoolNewsPresenter(ClassNewsContract.View viewUI, RemoteRepository remoteRepository,
                               LocalRepository localRepository, int typeId) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.typeId = typeId;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            //登录超时处理
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
                return;
            }
            getData(true);
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "initData(行数：40)-->>[]" + e);
        }
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Load-more stops without a request once the last known page is reached, e.g. curPage 3
        // with maxPage 3 gives loadMoreSuccess(null). A refresh always goes through.
        if (!isRefresh && (curPage >= maxPage)) {
            viewUI.loadMoreSuccess(null);
            return;
        }
        // The user is re-read on every call; when there is none the method returns without calling
        // the view at all.
        user = localRepository.getUser();
        if (user == null) {
            return;
        }
        /** 获取学校动态列表 */
        JSONObject page = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            /** 排序条件 */
            page.put("orderBy","createTime");
            page.put("order","desc");

            /** 分页条件 */
            page.put("pageSize", "15");
            // A refresh asks for page 1, and a load-more asks for the page after curPage, e.g.
            // curPage 2 requests page 3. curPage itself only moves in onSuccess, so a failed
            // load-more retries the same page.
            page.put("pageNo", isRefresh ? 1 : curPage + 1);

            jsonObject.put("requestCode", "GET_SCHOOL_GROUP_LIST");
            // The paging object is nested as its string form rather than as a JSON object.
            jsonObject.put("page", page.toString());
            jsonObject.put("schoolId", user.getSchoolId());
            // A negative typeId, such as the default -1, leaves out gradeId so the list is not
            // narrowed to one grade.
            if (typeId >= 0){
                jsonObject.put("gradeId", typeId);
            }
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        remoteRepository.getClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<List<ClassNewsInfo>>(viewUI) {

            @Override
            public void onSuccess(List<ClassNewsInfo> classNewsInfos, Call call, Response response) {
                try {
                    if (viewUI != null) {
                        if (isRefresh) {
                            // Resetting to 1 after a refresh makes the next load-more request page
                            // 2.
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
                // The server's total page count replaces maxPage here, and that value drives the
                // load-more guard at the top of getData.
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                try {
                    if (viewUI != null) {
                        // The error code is prefixed to the message, which goes to the refresh or
                        // load-more failure callback according to isRefresh.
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
        JSONObject object = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // Type 1 and the post id identify what is liked. Only success is handled here; errors
            // fall to MyCallback's own handling.
            object.put("type",1);
            object.put("gradeGroupId",classNewsInfo.getId());

            jsonObject.put("requestCode", "POINT_GRADE_GROUP");
            jsonObject.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
        }
        remoteRepository.pointClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    // The view receives the cached user field, which was set by the last initData
                    // or getData call.
                    viewUI.pointSuccess(user, classNewsInfo, position);
                }
            }
        });
    }

    @Override
    public void commentClick(final String content, final ClassNewsInfo classNewsInfo, final int position) {
        JSONObject object = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            object.put("type",1);
            object.put("gradeGroupId",classNewsInfo.getId());
            object.put("info",content);

            jsonObject.put("requestCode", "COMMENT_GRADE_GROUP");
            jsonObject.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
        }
        remoteRepository.commentClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    // The login check runs only after the comment request has succeeded; without a
                    // valid user a toast is shown instead of commentSuccess.
                    if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                        viewUI.showShortToast(R.string.error_login_out_time);
                        return;
                    }
                    // The view gets the current user's teacher name along with the comment text,
                    // the post and its list position.
                    viewUI.commentSuccess(user.getTeacherName(),content, classNewsInfo, position);
                }
            }
        });
    }

    @Override
    public void replyClick(final String content, final ClassNewsInfo classNewsInfo, final ClassNewsInfo.CommentInfo commentInfo, final int parentPosition, final int curPosition) {
        try {
            // Unlike commentClick, a reply is refused before any request is built when no valid
            // user is cached.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.showShortToast(R.string.error_login_out_time);
                return;
            }
            JSONObject object = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                object.put("type",1);
                object.put("gradeGroupId",classNewsInfo.getId());
                object.put("info",content);
                // parentId ties the reply to the comment being answered, and the same request code
                // as a plain comment is used.
                object.put("parentId",commentInfo.getId());

                jsonObject.put("requestCode", "COMMENT_GRADE_GROUP");
                jsonObject.put("object", object.toString());
            } catch (Exception e) {
                LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
            }
            remoteRepository.replyClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (viewUI != null) {
                        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                            viewUI.showShortToast(R.string.error_login_out_time);
                            return;
                        }
                        viewUI.replySuccess(user.getTeacherName(),content, classNewsInfo, commentInfo, parentPosition, curPosition);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "replyClick(行数：238)-->>[data, parentPosition, curPosition]" + e);
        }
    }

    @Override
    public void deleteClick(ClassNewsInfo.CommentInfo data, int parentPosition, int curPosition) {

    }


    @Override
    public void deleteClick(final ClassNewsInfo classNewsInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_SCHOOL_GROUP");
            // Deletion sends the post id at the top level of the body rather than inside a nested
            // "object" string.
            jsonObject.put("id", classNewsInfo.getId());
        } catch (Exception e) {
            LogUtil.e("SchoolNewsPresenter.java", "deleteClick(行数：233)-->>[classNewsInfo, position]" + e);
        }
        remoteRepository.pointClassNews(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    // On success the view receives the cached user, the post and its position.
                    viewUI.deleteSuccess(user, classNewsInfo, position);
                }
            }
        });
    }
}
