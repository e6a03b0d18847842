/*
 * Shows a paged list of school terms for the stored user's school and lets the user pick, edit,
 * add or delete a term. Every list request is a JSON POST whose callbacks update the adapter and
 * the shared paging fields curPage and maxPage, which decide whether a load-more request is sent
 * at all. Tapping a row posts the term on RxBus with code 21 and closes the screen. Deleting is a
 * confirmed two-step chain: DELETE_BY_TERM_ID must succeed before DELETE_TERM is sent, and only
 * then is the row removed. An RxBus event with code 216 reloads the first page.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.TermListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResponseCode;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 学期管理
 */
public class TermListActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    /**
     * Created only in initData after the user check passes, so it stays null if the screen exits
     * early for a missing user.
     */
    TermListAdapter adapter;
    /**
     * Read from preferences in initData; its school id is sent with every list request.
     */
    User user;
    /**
     * Reset to 1 when a refresh succeeds and incremented only when a load-more succeeds, so a
     * failed load-more leaves it unchanged and the next attempt asks for the same page.
     */
    private int curPage = 1;// 起始页,下同
    /**
     * The 10 only applies until the first response; onPageResult overwrites it with the server's
     * total page count.
     */
    private int maxPage = 10;// 最大页数

    @Override
    protected int setRootViewId() {
        return R.layout.activity_dishes_list;
    }

    @Override
    protected void initData() {
        titleTv.setText("学期列表");
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        // With no stored user or an empty id, loginOutTime runs and the method returns before the
        // adapter, refresh manager and RxBus subscription are set up.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }

        adapter = new TermListAdapter(this);
        adapter.setOnItemClick(new TermListAdapter.OnItemClick() {
            @Override
            public void onItemClick(TermInfo data, int position) {
                // Acts as a picker: the chosen TermInfo goes out under code 21 and the activity
                // finishes straight away.
                RxBus.getDefault().postWithCode(21, data);
                finishActivity();
            }

            @Override
            public void onUpdateClick(TermInfo data, int position) {
                Bundle bundle = new Bundle();
                // Edit passes the term under the key "termInfo"; the add button opens the same
                // activity with no bundle at all.
                bundle.putSerializable("termInfo", data);
                openActivity(AddOrUpdateTermlActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(final TermInfo data, final int position) {
                // The dismiss callback is empty, so cancelling does nothing; only confirming
                // starts the delete chain.
                new ShowDialogUtil(TermListActivity.this).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                    @Override
                    public void onDismissListener() {
                    }
                }, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        deleteTermCourseTable(data, position);
                    }
                });
            }
        });
        // Pull-to-refresh reloads page 1; load-more shows the loading footer first and then asks
        // for the next page.
        new FRefreshManager(this, adapter, frefreshLayout)
                .dividerDecoration(getResources().getColor(R.color.bg), 1, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData(true);
                    }
                }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.showLoadMoreLoding();
                getData(false);
            }
        }).build();
        getData(true);
        // Any code-216 event reloads from page 1; the payload string is ignored, and the
        // subscription is tied to this activity's lifecycle.
        RxBus.getDefault().toObservableWithCode(216, String.class).compose(RxLifecycle.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        getData(true);
                    }
                });
    }

    /**
     * Nothing is injected here; the adapter and refresh manager are built by hand in initData.
     */
    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(AddOrUpdateTermlActivity.class);
                break;
        }
    }

    /**
     * 学期列表
     */
    public void getData(final boolean isRefresh) {
        // Load-more stops without a request once curPage reaches maxPage; for example, with
        // maxPage 3 and curPage 3 the footer shows that nothing is left. A refresh always sends a
        // request.
        if (!isRefresh && (curPage >= maxPage)) {
            adapter.showLoadMoreNone();
        } else {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "createTime");
                json.put("order", "desc");
                // pageSize is sent as the string "20", while pageNo below is sent as a number.
                json.put("pageSize", "20");
                // A refresh always asks for page 1; a load-more asks for curPage + 1, so after
                // pages 1 and 2 have loaded it asks for 3.
                json.put("pageNo", isRefresh ? 1 : (curPage + 1));
                jsonObject.put("requestCode", "GET_TERM_LIST");
                jsonObject.put("page", json.toString());
                jsonObject.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }

            OkGo.<List<TermInfo>>post()
                    .tag(getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<List<TermInfo>>(this) {
                        @Override
                        public void onSuccess(List<TermInfo> termInfos, Call call, Response response) {
                            try {
                                // A refresh replaces the whole list, resets curPage and stops the
                                // pull indicator; a load-more appends the rows, advances curPage
                                // and closes the footer.
                                if (isRefresh) {
                                    curPage = 1;
                                    adapter.setNewData(termInfos);
                                    frefreshLayout.refreshComplete();
                                } else {
                                    curPage++;
                                    adapter.addData(termInfos);
                                    adapter.showLoadMoreEnd();
                                }
                            } catch (Exception e) {
                                LogUtil.e("TermListActivity.java", "onSuccess(行数：139)-->>[termInfos, call, response]" + e);
                            }
                        }

                        @Override
                        public void onPageResult(ResultModle.PageResult pageResult) {
                            super.onPageResult(pageResult);
                            // The new total is used by the next load-more check in getData.
                            maxPage = pageResult.getTotalPage();
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {
                            try {
                                showShortToast("错误代码：" + code + "," + errorMsg);
                                if (isRefresh) {
                                    frefreshLayout.refreshComplete();
                                } else {
                                    adapter.showLoadMoreEnd();
                                }
                            } catch (Exception e) {
                                LogUtil.e("TermListActivity.java", "onMyError(行数：165)-->>[code, errorMsg]" + e);
                            }
                        }
                    });
        }
    }

    /**
     * 删除学期之前先删除课表信息
     */
    private void deleteTermCourseTable(final TermInfo termInfo, final int position) {
        // Only when this first request succeeds does deleteTerm run; on any error the term is left
        // as it is.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_BY_TERM_ID");
            jsonObject.put("termId", termInfo.getId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        // This toast appears before the request is sent, whatever the outcome.
        showShortToast("删除中");
        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        deleteTerm(termInfo, position);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        // RESULT_FAIL is reported as "this term contains timetables and cannot be
                        // deleted"; any other code shows the raw code and message.
                        if (code == ResponseCode.RESULT_FAIL) {
                            showShortToast("该学期包含课表，无法删除");
                        } else {
                            showShortToast("错误代码：" + code + "," + errorMsg);
                        }
                    }
                });
    }

    /**
     * 删除学期
     */
    private void deleteTerm(final TermInfo termInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_TERM");
            // The key is the plural "termIds", but it holds a single id here.
            jsonObject.put("termIds", termInfo.getId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("删除成功");
                        // The timetable screen drops its term filter when it shows this term.
                        RxBus.getDefault().postWithCode(217, termInfo);
                        // The row at the position captured when delete was tapped is removed only
                        // after the server confirms, so a failed delete leaves the list as it was.
                        adapter.remove(position);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        // Uses the same RESULT_FAIL message as the first step.
                        if (code == ResponseCode.RESULT_FAIL) {
                            showShortToast("该学期包含课表，无法删除");
                        }else {
                            showShortToast("错误代码：" + code + "," + errorMsg);
                        }

                    }
                });
    }
}
