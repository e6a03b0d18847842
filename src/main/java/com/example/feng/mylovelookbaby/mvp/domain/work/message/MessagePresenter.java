/*
 * Drives a paged mailbox list: it fetches pages of messages for the stored user, and deletes
 * messages or marks them read on the server. initData loads the user and triggers the first
 * refresh. getData, delete and read all use that user's id, so they depend on initData having run
 * first. curPage and maxPage are shared between requests and callbacks: successful list responses
 * move curPage, and page metadata from the server updates maxPage, which gates further load-more
 * calls. The type given at construction is sent with list requests and as the state of delete
 * requests.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message;

import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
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

public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;
    /**
     * Last page loaded. It starts at 1 and changes only when a list request succeeds, so a failed
     * load-more retries the same page next time.
     */
    private int curPage = 1;
    /**
     * Page cap used until the server's total page count arrives; load-more stops once curPage
     * reaches it.
     */
    private int maxPage = 10;
    private int type;


    public MessagePresenter(int type, MessageContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.type = type;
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
            LogUtil.e("MessagePresenter.java", "initData(行数：37)-->>[]" + e);
        }
    }

    @Override
    public void getData(final boolean isRefresh) {
        // A refresh always goes ahead, while load-more needs another page. Example: with curPage 3
        // and maxPage 3, the test 3 < 3 fails, so no request is sent.
        if (isRefresh || curPage < maxPage) {
            // json holds the paging options and is nested as a string under "page" in the outer
            // request.
            final JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "createTime");
                json.put("order", "desc");
                json.put("pageSize", "20");
                // A refresh always asks for page 1. Load-more asks for the page after the last one
                // loaded, so curPage 2 requests page 3.
                json.put("pageNo", isRefresh ? 1 : curPage + 1);
                jsonObject.put("requestCode", "GET_ALL_MAILBOX");
                jsonObject.put("page", json.toString());
                jsonObject.put("type", type);
                jsonObject.put("userType", 1);
                // Concatenating with an empty string sends the id as text.
                jsonObject.put("userId", user.getId() + "");
            } catch (Exception e) {
                LogUtil.e("MessagePresenter.java", "getCourseList(行数：71)-->>[isRefresh]" + e);
            }
            remoteRepository.getMessageList(viewUI.getViewTag(), jsonObject, new MyCallback<List<MessageInfo>>(viewUI) {
                @Override
                public void onSuccess(List<MessageInfo> messageInfos, Call call, Response response) {
                    try {
                        if (viewUI != null) {
                            if (isRefresh) {
                                // A refresh resets the counter, so the next load-more continues
                                // from page 2.
                                curPage = 1;
                                viewUI.refreshSuccess(messageInfos);
                            } else {
                                curPage = curPage + 1;
                                viewUI.loadMoreSuccess(messageInfos);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e("MessagePresenter.java", "onSuccess(行数：87)-->>[messageInfos, call, response]" + e);
                    }
                }

                // The server reports the total page count, which limits further loading
                @Override
                public void onPageResult(ResultModle.PageResult pageResult) {
                    super.onPageResult(pageResult);
                    maxPage = pageResult.getTotalPage();
                }

                @Override
                public void onMyError(int code, String errorMsg) {
                    try {
                        if (viewUI != null) {
                            // The failure goes to the callback that matches the request kind,
                            // which lets the view tell a failed refresh from a failed load-more.
                            if (isRefresh) {
                                viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                            } else {
                                viewUI.loadMoreFaild("错误代码：" + code + "," + errorMsg);

                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e("MessagePresenter.java", "onMyError(行数：109)-->>[code, errorMsg]" + e);
                    }

                }
            });
        } else {
            // No more pages: signal the end of the list
            viewUI.loadMoreSuccess(null);
        }
    }


    @Override
    public void delete(final MessageInfo messageInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_MAILBOX");
            jsonObject.put("mailboxId", messageInfo.getId());
            jsonObject.put("type", 1);
            // Here the instance's type is sent as state, while the type field is fixed at 1.
            jsonObject.put("state", type);
            jsonObject.put("userId", user.getId() + "");
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "delete(行数：131)-->>[messageInfo, position]" + e);
        }
        // Progress is shown only for deletes; the read request runs without it.
        viewUI.showProgress("正在删除");
        remoteRepository.deleteMessage(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String stringResultModle, Call call, Response response) {
                if (viewUI != null) {
                    // The item and position captured when delete was called are passed back
                    // unchanged, so the view can locate the row.
                    viewUI.deleteSuccess(messageInfo, position);
                }
            }
        });
    }

    @Override
    public void read(final MessageInfo messageInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "READ_MAILBOX");
            jsonObject.put("mailboxId", messageInfo.getId());
            jsonObject.put("type", 1);
            jsonObject.put("userId", user.getId() + "");
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "delete(行数：131)-->>[messageInfo, position]" + e);
        }
        remoteRepository.readMessage(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String stringResultModle, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.readSuccess(messageInfo, position);
                }
            }

        });
    }

}
