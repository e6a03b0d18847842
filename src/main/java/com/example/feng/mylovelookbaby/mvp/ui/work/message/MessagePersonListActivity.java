/*
 * Shows the contacts loaded by the injected presenter and, when opened with "isSelect" true, lets
 * the user pick recipients. In single-pick mode a tap returns that one user; a long press or the
 * select button switches to multi-select mode, where taps toggle user.isSelected. The submit
 * button sends every user whose isSelected flag is set. Results go out on RxBus with code 205 as a
 * SelectUser, and the activity then closes. Mode switches flip adapter.isSelectEnble and swap the
 * toolbar and the selection bar.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessagePersonListComponent;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.model.SelectUser;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessagePersonListActivity extends BaseActivity implements AddressBookContract.View {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.select_all_btn)
    TextView selectAllBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.select_bar)
    RelativeLayout selectBar;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    FRefreshManager fRefreshManager;
    @Inject
    AddressBookContract.Presenter presenter;
    @Inject
    MessagePersonListAdapter adapter;

    /**
     * True only when the caller asked for recipient picking; when it is false, item taps and long
     * presses do nothing.
     */
    boolean isSelect = false;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_message_person_list;
    }

    @Override
    protected void setupInjector() {
        // The module receives this view and frefreshLayout, so the layout field must already be
        // bound when the injector is built.
        DaggerMessagePersonListComponent.builder()
                .messagePersonListModule(new MessagePersonListModule(this, frefreshLayout))
                .build().inject(this);

    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.address_book);
            // The progress view stays until the presenter answers through refreshSuccess or
            // refreshFaild.
            frefreshLayout.showProgressView();
            isSelect = getIntent().getBooleanExtra("isSelect", false);
            selectBtn.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            adapter.setOnItemClickListener(new MessagePersonListAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(User data, int position) {
                    if (isSelect) {
                        if (adapter.isSelectEnble) {
                            // Multi-select mode: flips this user's mark and redraws only that row.
                            data.isSelected = !data.isSelected;
                            adapter.notifyItemChanged(position);
                        } else {
                            List<User> temp = new ArrayList<>();
                            temp.add(data);
                            // Single-pick mode: sends this user alone as the result, with the same
                            // code 205 that getSelected uses.
                            RxBus.getDefault().postWithCode(205, new SelectUser(temp));
                            finishActivity();
                        }
                    }
                }

                @Override
                public void onSelectClickListener(User data, int position) {

                }

                @Override
                public void onItemLongClickListener(User data, int position) {
                    if (isSelect) {
                        // A long press toggles between the two modes, and the branch applies the
                        // matching bar swap and list redraw.
                        adapter.isSelectEnble = !adapter.isSelectEnble;
                        if (adapter.isSelectEnble) {
                            enterSelect();
                        } else {
                            quitSelect();
                        }
                    }
                }
            });
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "initData(行数：61)-->>[]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.select_btn, R.id.cancel_btn, R.id.select_all_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.select_btn:
                enterSelect();
                break;
            case R.id.cancel_btn:
                quitSelect();
                break;
            case R.id.select_all_btn:
                selectAll();
                break;
            case R.id.submit_btn:
                getSelected();
                break;
        }
    }

    @Override
    public void refreshSuccess(List<User> userList) {
        try {
            fRefreshManager.refreshComplete();
            // Replaces the whole list with the loaded users, so earlier marks are not carried
            // over.
            adapter.setNewData(userList);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshSuccess(行数：128)-->>[userList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // Ends the refresh animation on failure too, so the layout is not left in a loading
            // state.
            fRefreshManager.refreshComplete();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshFaild(行数：138)-->>[error]" + e);
        }
    }

    @Override
    public void addSuccess(User user) {

    }

    @Override
    public void deleteSuccess(User user, int position) {

    }

    /**
     * 进入选择模式
     */
    private void enterSelect() {
        // Hides the normal toolbar and shows the bar with cancel, select-all and submit.
        toolBar.setVisibility(View.GONE);
        selectBar.setVisibility(View.VISIBLE);
        adapter.isSelectEnble = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * 退出选择模式
     */
    private void quitSelect() {
        toolBar.setVisibility(View.VISIBLE);
        selectBar.setVisibility(View.GONE);
        adapter.isSelectEnble = false;
        // Clears every user's mark, so that entering multi-select mode again starts with nothing
        // chosen; the list is redrawn once all marks are cleared.
        Observable.fromIterable(adapter.getData())
                .map(new Function<User, User>() {
                    @Override
                    public User apply(@NonNull User user) throws Exception {
                        user.isSelected = false;
                        return user;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(this).<List<User>>withSingle())
                .subscribe(new SingleObserver<List<User>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<User> users) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }

    /**
     * 全选
     */
    private void selectAll() {
        // Turns multi-select on in the adapter, then marks every loaded user and redraws once at
        // the end.
        adapter.isSelectEnble = true;
        Observable.fromIterable(adapter.getData())
                .map(new Function<User, User>() {
                    @Override
                    public User apply(@NonNull User user) throws Exception {
                        user.isSelected = true;
                        return user;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(this).<List<User>>withSingle())
                .subscribe(new SingleObserver<List<User>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<User> users) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }

    /**
     * 完成
     */
    private void getSelected() {
        // Gathers the marked users in list order. An empty result keeps the screen open with a
        // snackbar; otherwise the users are posted and the activity closes.
        Observable.fromIterable(adapter.getData())
                .filter(new Predicate<User>() {
                    @Override
                    public boolean test(@NonNull User user) throws Exception {
                        return user.isSelected;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(this).<List<User>>withSingle())
                .subscribe(new SingleObserver<List<User>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<User> users) {
                        if (MyCommonUtil.isEmpty(users)) {
                            showSnackBar("您没有选择收件人");
                        } else {
                            RxBus.getDefault().postWithCode(205, new SelectUser(users));
                            finishActivity();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }
}
