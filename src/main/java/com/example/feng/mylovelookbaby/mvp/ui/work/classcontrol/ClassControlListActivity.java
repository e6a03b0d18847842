/*
 * Lists the school's classes. A tap either opens the class for editing or, when the screen was
 * started with isSelect, returns the tapped class over RxBus code 22. Data comes from a
 * GET_GRADES_LIST request that getData sends on start, on pull-to-refresh, on load-more and
 * whenever code 213 arrives from AddClassActivity. A refresh replaces the adapter's data and a
 * load-more appends to it, and curPage and maxPage decide when load-more stops. Delete asks for
 * confirmation, sends DELETE_GRADE and removes the row locally on success.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.ClassControlAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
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

public class ClassControlListActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    ClassControlAdapter adapter;

    User user;
    PreferencesUtil preferenceUtil;
    /**
     * Count of pages loaded so far; it is reset to 1 on each refresh and raised by one after each
     * load-more.
     */
    private int curPage = 1;
    /**
     * Total pages reported by the server; it stays 10 until the first page result arrives.
     */
    private int maxPage = 10;

    /**
     * Read from the intent extra; it switches both the title and what an item tap does.
     */
    boolean isSelect = false;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_control;
    }

    @Override
    protected void initData() {
        try {
            preferenceUtil = new PreferencesUtil(ClassControlListActivity.this);
            user = preferenceUtil.getUser();
            // An empty user id triggers loginOutTime; everything in this method is wrapped so that
            // any exception is only logged.
            if (MyCommonUtil.isEmpty(user.getId())) loginOutTime();
            isSelect = getIntent().getBooleanExtra("isSelect",false);
            if(isSelect){
                titleTv.setText("选择班级");
            }else{
                titleTv.setText("班级管理");
            }
            adapter = new ClassControlAdapter();
            adapter.setOnItemClick(new ClassControlAdapter.OnItemClick() {
                @Override
                public void onItemClick(ClassInfo data, int position) {
                    if(isSelect){
                        // hands the chosen class back to the caller
                        RxBus.getDefault().postWithCode(22,data);
                        finishActivity();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("classInfo", data);
                        openActivity(AddClassActivity.class, bundle);
                    }
                }

                @Override
                public void onDeleteClick(final ClassInfo data, final int position) {
                    // Deletion only happens on confirm; dismissing the dialog does nothing.
                    new ShowDialogUtil(ClassControlListActivity.this).showDialog("班级相关的所有数据都会被删除，请谨慎选择", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            deleteClass(data, position);
                        }
                    });
                }
            });
            // Wires the adapter to the refresh layout, adds item dividers, and routes
            // pull-to-refresh and load-more to getData.
            new FRefreshManager(this, adapter, frefreshLayout)
                    .dividerDecoration(getResources().getColor(R.color.divider_black), 1, 50, 0)
                    .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            getData(true);
                        }
                    }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Shows the loading footer first; getData then replaces it with the "none" or
                    // "end" state.
                    adapter.showLoadMoreLoding();
                    getData(false);
                }
            }).build();
            // reload after a class was added or changed
            RxBus.getDefault().toObservableWithCode(213, String.class).compose(RxLifecycleCompact.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            getData(true);
                        }
                    });
            // Initial load, counted as a refresh so curPage starts from 1.
            getData(true);
        } catch (Exception e) {
            LogUtil.e("ClassControlListActivity.java", "initData(行数：65)-->>[]" + e);
        }

    }


    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(AddClassActivity.class);
                break;
        }
    }

    public void getData(final boolean isRefresh) {
        // Load-more stops once curPage reaches maxPage. With totalPage 1, the first load-more
        // after a refresh shows "none" and sends no request. Refreshes always go through.
        if (!isRefresh && curPage >= maxPage) {
            adapter.showLoadMoreNone();
            return;
        }
        JSONObject page = new JSONObject();
        JSONObject jsonRequest = new JSONObject();
        try {
            page.put("orderBy", "id");
            page.put("order", "desc");
            // The page sent is always page 1 with up to 1000 rows, whatever curPage is; curPage is
            // only counted locally for the check above.
            page.put("pageSize", "1000");
            page.put("pageNo", "1");
            jsonRequest.put("requestCode", "GET_GRADES_LIST");
            jsonRequest.put("page", page.toString());
            // The school id is turned into a string by concatenating it with an empty string.
            jsonRequest.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
            jsonRequest.put("gradeName", "");
        } catch (Exception e) {
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }
        OkGo.<List<ClassInfo>>post().tag(getViewTag()).upJson(jsonRequest).execute(new MyCallback<List<ClassInfo>>(this) {
            @Override
            public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                try {
                    // A refresh replaces the list and resets the counter, while a load-more
                    // appends and advances it.
                    if (isRefresh) {
                        curPage = 1;
                        adapter.setNewData(classInfos);
                        frefreshLayout.refreshComplete();
                    } else {
                        curPage++;
                        adapter.addData(classInfos);
                        adapter.showLoadMoreEnd();
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassListActivity.java", "onSuccess(行数：162)-->>[classInfos, call, response]" + e);
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult pageResult) {
                super.onPageResult(pageResult);
                // Runs when the response carries paging info, keeping maxPage current for the next
                // load-more check.
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                // Ends whichever indicator this request started, so the list does not stay stuck
                // in a loading state after an error.
                try {
                    showShortToast("错误代码：" + code + "," + errorMsg);
                    if (isRefresh) {
                        frefreshLayout.refreshComplete();
                    } else {
                        adapter.showLoadMoreEnd();
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassListActivity.java", "onMyError(行数：191)-->>[code, errorMsg]" + e);
                }
            }
        });
    }

    /**
     * Here position is the adapter index captured when delete was tapped; on success only that row
     * is removed, without reloading the list.
     */
    private void deleteClass(ClassInfo data, final int position) {
        showProgress("删除中");
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("requestCode", "DELETE_GRADE");
            jsonRequest.put("gradeIds", data.getId());
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        OkGo.<String>post().tag(getViewTag()).upJson(jsonRequest).execute(new MyCallback<String>(ClassControlListActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                showShortToast("删除成功");
                adapter.remove(position);
                // Closes the progress dialog opened at the start of this method.
                stopProgress();
            }
        });
    }
}
