/*
 * Shows a paged list of dishes for the user's school, lets the user set counts on them, and saves
 * the selection into a recipe for the date and meal type passed in the Intent. When launched with
 * an existing "recipes" object, each refresh pre-fills dish counts from that recipe's relations.
 * getData serves both pull-to-refresh and load-more, tracking progress in curPage and maxPage, the
 * latter taken from the response's page info. RxBus code 209, posted by DishesAddActivity, also
 * triggers a refresh. Deleting a dish asks for confirmation and reloads, while submit sends the
 * adapter's selection, broadcasts code 210 and closes.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.DishesInfo;
import com.example.feng.mylovelookbaby.mvp.model.RecipesInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.DishesListAdapter;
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
import com.lzy.okgo.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DishesListActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    PreferencesUtil preferenceUtil;
    User user;
    /**
     * Last page successfully loaded; load-more requests curPage + 1 and only increments this after
     * a successful response.
     */
    private int curPage = 1;
    /**
     * Starting bound of 10 that limits load-more until onPageResult replaces it with the server's
     * total page count.
     */
    private int maxPage = 10;
    DishesListAdapter adapter;
    /**
     * Recipe being edited, taken from the Intent; null when a new recipe is being built, in which
     * case no id is sent on save.
     */
    RecipesInfo selectedData;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_dishes_list;
    }

    /**
     * Meal type sent with the recipe; defaults to 1 when the Intent carries no "type" extra, while
     * date stays null if absent.
     */
    int type = 1;
    String date;

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        date = getIntent().getStringExtra("date");
        selectedData = (RecipesInfo) getIntent().getSerializableExtra("recipes");
        preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        if (MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        }
        adapter = new DishesListAdapter(this);
        adapter.setOnItemClickListener(new DishesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(DishesInfo data, int position) {

            }

            @Override
            public void addClick(DishesInfo data, int position) {

            }

            @Override
            public void removeClick(DishesInfo data, int position) {
                // The numeric id is turned into a string because the delete request sends menuIds
                // as text.
                deteDishes(data.getId()+"");
            }
        });
        FRefreshManager frefreshManager = new FRefreshManager(this, adapter, frefreshLayout);
        // Pull-to-refresh always reloads page 1, while load-more first shows the loading footer
        // and then asks for the next page.
        frefreshManager.setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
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
        // The subscription is bound to this activity's lifecycle, so it ends with the screen; each
        // 209 event reloads from page 1 so a newly added dish appears.
        RxBus.getDefault().toObservableWithCode(209, String.class).
                compose(RxLifecycleCompact.bind(this).<String>withObservable()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                getData(true);
            }
        });
        // Initial load of page 1 once the adapter and listeners are in place.
        getData(true);
    }

    @Override
    protected void setupInjector() {

    }


    @OnClick({R.id.submit_btn, R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                String selectedList = adapter.getSelectedList();
                // An empty selection may come back as the empty JSON map "{}", so that string is
                // treated the same as no selection.
                if (MyCommonUtil.isEmpty(selectedList) || "{}".equals(selectedList)) {
                    showShortToast("您没有选择任何菜品");
                } else {
                    addDishes(selectedList);
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(DishesAddActivity.class);
                break;
        }
    }

    public void getData(final boolean isRefresh) {
        // Refresh always sends a request, while load-more only does so below the page limit; for
        // example with curPage 3 and maxPage 3 it goes straight to the "no more" footer.
        if (isRefresh || curPage < maxPage) {
            JSONObject jsonObject = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                object.put("orderBy", "createTime");
                object.put("order", "desc");
                object.put("pageSize", "20");
                // Requests page 1 on refresh or the page after curPage otherwise; since curPage is
                // unchanged after a failed load-more, the next attempt asks for the same page.
                object.put("pageNo", isRefresh ? 1 : curPage + 1);
                jsonObject.put("requestCode", "GET_MENUS_LIST");
                // Paging settings are serialized to a string and nested under "page" beside the
                // school id.
                jsonObject.put("page", object.toString());
                jsonObject.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }
            OkGo.<List<DishesInfo>>post()
                    .tag(getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<List<DishesInfo>>(this) {

                        @Override
                        public void onSuccess(List<DishesInfo> dishesInfos, Call call, Response response) {
                            try {
                                // A refresh resets curPage to 1 and replaces the adapter's data
                                // rather than appending.
                                if (isRefresh) {
                                    curPage = 1;
                                    if (selectedData!=null) {
                                        // For each dish in the edited recipe, every dish on the
                                        // freshly loaded first page is scanned, and a matching id
                                        // copies the recipe's count into it; dishes that arrive
                                        // later through load-more keep their default counts.
                                        for (int j = 0; j < selectedData.getRelation().size(); j++) {
                                            int menuId = selectedData.getRelation().get(j).getMenu().getId();
                                            for (int i = 0; i < dishesInfos.size(); i++) {
                                                if (menuId==dishesInfos.get(i).getId()){
                                                    dishesInfos.get(i).setSelectNumber(selectedData.getRelation().get(j).getMenuCount());
                                                    Log.e("111", "onSuccess: 相等的是"+dishesInfos.get(i).getId()+"--"+dishesInfos.get(i).getName()+"数量："+dishesInfos.get(i).getSelectNumber());
                                                }
                                            }
                                        }
                                    }
                                    adapter.setNewData(dishesInfos);
                                    frefreshLayout.refreshComplete();
                                } else {
                                    curPage++;
                                    adapter.addData(dishesInfos);
                                    // After each appended page the load-more footer is reset so
                                    // another load can be triggered.
                                    adapter.showLoadMoreEnd();
                                }
                            } catch (Exception e) {
                                LogUtil.e("DishesListActivity.java", "onSuccess(行数：142)-->>[dishesInfos, call, response]" + e);
                            }
                        }

                        @Override
                        public void onPageResult(ResultModle.PageResult pageResult) {
                            super.onPageResult(pageResult);
                            // Total pages reported by the server become the new limit checked at
                            // the top of getData.
                            maxPage = pageResult.getTotalPage();
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {
                            try {
                                showShortToast("错误代码：" + code + "," + errorMsg);
                                // Whichever indicator started the request is stopped, so the
                                // refresh spinner or loading footer does not stay visible after an
                                // error.
                                if (isRefresh) {
                                    frefreshLayout.refreshComplete();
                                } else {
                                    adapter.showLoadMoreEnd();
                                }
                            } catch (Exception e) {
                                LogUtil.e("DishesListActivity.java", "onMyError(行数：173)-->>[code, errorMsg]" + e);
                            }
                        }
                    });

        } else {
            // Reached only on load-more once curPage has reached maxPage.
            adapter.showLoadMoreNone();
        }
    }

    /**
     * 添加到食谱
     */
    public void addDishes(String dishesInfoList) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // The recipe id is included only when an existing recipe was passed in, tying the
            // saved selection to that recipe.
            if (selectedData!=null){
                object.put("id", selectedData.getId());
            }
            object.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
            object.put("date", date);
            object.put("type", type);
            jsonObject.put("requestCode", "ADD_OR_UPDATE_RECIPE");
            jsonObject.put("object", object.toString());
            // The adapter's selection string is sent unchanged as "map", alongside the serialized
            // recipe fields under "object".
            jsonObject.put("map", dishesInfoList);
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("添加成功");
                        // Code 210 announces the saved recipe to any screen listening for it
                        // before this one closes.
                        RxBus.getDefault().postWithCode(210, "添加成功");
                        finishActivity();
                    }
                });
    }

    /***
     * 网络请求删除食物库中食物
     */
    private void deteDishes(final String foodid) {
        // The delete request is built and sent only after the user confirms the dialog.
        new ShowDialogUtil(this).showDialog("您确定要删除吗？", null, new OnDialogSelectListener.OnSubmitListener() {
            @Override
            public void onSubmitListener() {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("requestCode", "DELETE_MENUS");
                    jsonObject.put("menuIds", foodid);
                } catch (Exception e) {
                    LogUtil.e("SchoolListPresenter.java", "删除食物库中食物参数异常" + e);
                }
                OkGo.<String>post()
                        .tag(getViewTag())
                        .upJson(jsonObject)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.e("11111", "onSuccess: 结果s:" + s);
                                try {
                                    int code = new JSONObject(s).getInt("result_code");
                                    if (code == ResponseCode.RESULT_SUCCESS) {
                                        showShortToast("删除成功");
                                        // Reloading from page 1 removes the deleted dish from the
                                        // list and resets paging.
                                        getData(true);
                                    }
                                } catch (JSONException e) {
                                    Log.e("111", "onSuccess: 删除食物库中食物结果异常：" + e);
                                }

                            }
                        });
            }
        });
    }
}
