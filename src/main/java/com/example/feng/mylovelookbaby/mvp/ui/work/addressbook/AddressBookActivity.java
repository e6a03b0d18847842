/*
 * Shows a contact list loaded by the injected presenter, lets the user search it by name, and
 * places a phone call after the user confirms. setupInjector passes this activity and the bound
 * refresh layout to the component, which fills presenter, adapter and fRefreshManager. initData
 * then wires the views and calls presenter.initData(), whose result returns through refreshSuccess
 * or refreshFaild. Search text is debounced and matched against the main adapter's current data,
 * and any hits appear in a separate list inside searchLayout. The click handlers switch between
 * that search overlay and frameLayout.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.addressbook;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAddressBookComponent;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.feng.mylovelookbaby.support.adapter.SearchListAdapter;
import com.example.feng.mylovelookbaby.support.other.MyTextWatcher;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddressBookActivity extends BaseActivity implements AddressBookContract.View{
    @Inject
    AddressBookContract.Presenter presenter;
    /**
     * Backs the main list, and its data is also what the search filters, so a search finds only
     * contacts that are already loaded.
     */
    @Inject
    AddressBookAdapter adapter;
    /**
     * Both refreshSuccess and refreshFaild call refreshComplete on this, so the progress view
     * shown in initData ends either way.
     */
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.clean_account_btn)
    ImageView cleanAccountBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.frame_layout)
    LinearLayout frameLayout;
    @BindView(R.id.other_view)
    View otherView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Built in initData rather than injected; it holds only the latest non-empty set of search
     * hits.
     */
    SearchListAdapter searchAdapter;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.address_book);

            frefreshLayout.showProgressView();

            searchEdit.addTextChangedListener(new MyTextWatcher(cleanAccountBtn));

            searchAdapter = new SearchListAdapter(this);
            searchRv.setLayoutManager(new LinearLayoutManager(this));
            searchRv.setAdapter(searchAdapter);

            // On a tap in the main list, the keyboard is hidden and a confirmation dialog opens;
            // only its submit callback dials. Select and long-click do nothing.
            adapter.setOnItemClickListener(new AddressBookAdapter.OnItemClickListener() {
                @Override
                public void onSelectClickListener(User data, int position) {

                }

                @Override
                public void onItemClickListener(User data, int position) {
                    hideKeyboard(getRoot());
                    new ShowDialogUtil(AddressBookActivity.this).showDialog("您要拨打此电话吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            call(data);
                        }
                    });
                }

                @Override
                public void onItemLongClickListener(User data, int position) {

                }
            });

            // Taps on search hits use the same confirm-then-call flow as taps on the main list.
            searchAdapter.setOnItemClickListener(new SearchListAdapter.OnItemClickListener() {
                @Override
                public void onClick(View itemView, User user) {
                    hideKeyboard(itemView);
                    new ShowDialogUtil(AddressBookActivity.this).showDialog("您要拨打此电话吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            call(user);
                        }
                    });
                }
            });

            // Starts loading; the list stays in its progress state until the presenter answers
            // through refreshSuccess or refreshFaild.
            presenter.initData();

            // RxTextView emits the current text on subscribe and then on each change; debounce
            // forwards a value only after one second with no further change, so typing "Li"
            // quickly runs one search for "Li".
            RxTextView.textChanges(searchEdit)
                    .debounce(1, TimeUnit.SECONDS)
                    .map(new Function<CharSequence, List<User>>() {
                        @Override
                        public List<User> apply(@NonNull CharSequence charSequence) throws Exception {
                            List<User> userList = new ArrayList<>();
                            // An empty query, or no loaded contacts, yields an empty list, which
                            // the subscriber treats as a signal to hide the search overlay.
                            if (charSequence == null || charSequence.length() == 0 || MyCommonUtil.isEmpty(adapter.getData())) {
                                return userList;
                            }

                            // Substring match is case-sensitive and keeps adapter order: the query
                            // "an" matches "Zhang San" but not "ANNA"; contacts with an empty name
                            // are skipped.
                            for (User temp : adapter.getData()) {
                                if (!MyCommonUtil.isEmpty(temp.getUserName())) {
                                    if (temp.getUserName().contains(charSequence)) {
                                        userList.add(temp);
                                    }
                                }
                            }

                            return userList;
                        }
                    })
                    .compose(RxLifecycle.bind(this).<List<User>>withObservable())
                    // 文本变化监听必须在主线程订阅
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<User>>() {
                        @Override
                        public void accept(@NonNull List<User> users) throws Exception {
                            LogUtil.e("AddressBookActivity.java", "accept(行数：127)-->>[users]  " + users.size());
                            // An empty result only hides the overlay and leaves the search
                            // adapter's previous data in place; a non-empty result replaces that
                            // data.
                            if (MyCommonUtil.isEmpty(users)) {
                                searchLayout.setVisibility(View.GONE);
                            } else {
                                searchLayout.setVisibility(View.VISIBLE);
                                searchAdapter.setNewData(users);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            LogUtil.e("AddressBookActivity.java", "accept(行数：123)-->>[throwable]" + throwable);
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "initData(行数：61)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // frefreshLayout must already be bound here, because the module receives the view itself.
        DaggerAddressBookComponent.builder().addressBookModule(new AddressBookModule(this, frefreshLayout)).build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.frefresh_layout, R.id.clean_account_btn, R.id.frame_layout, R.id.other_view})
    public void onViewClicked(View view) {
        // The keyboard is hidden first for every handled click, before the per-view action runs.
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn: // 返回键
                finishActivity();
                break;
            case R.id.frefresh_layout: // 隐藏搜索结果列表
                searchLayout.setVisibility(View.GONE);
                // Clearing the text also feeds an empty query through the debounced search, which
                // keeps the overlay hidden once it fires.
                searchEdit.setText("");
                break;
            case R.id.other_view: // 隐藏搜索结果列表
                frameLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                searchEdit.setText("");
                break;
            case R.id.frame_layout: // 隐藏 frameLayout 并让搜索框获得焦点
                frameLayout.setVisibility(View.GONE);
                searchEdit.requestFocus();
                break;
            case R.id.clean_account_btn: // 清空搜索条件并显示 frameLayout
                searchEdit.setText("");
                frameLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void refreshSuccess(List<User> userList) {
        // Ends the refresh first, then replaces the list data; later searches filter this new
        // list.
        try {
            fRefreshManager.refreshComplete();
            adapter.setNewData(userList);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshSuccess(行数：128)-->>[userList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        // On failure the previous list data stays in place, and the error text is shown in a
        // snackbar.
        try {
            fRefreshManager.refreshComplete();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshFaild(行数：138)-->>[error]" + e);
        }
    }

    @Override
    public void deleteSuccess(User user, int position) {

    }

    @Override
    public void addSuccess(User user) {

    }

    /**
     * 拨打电话
     */
    private void call(User user) {
        try {
            searchLayout.setVisibility(View.GONE);
            searchEdit.setText("");
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + user.getPhone()));
            // ACTION_CALL needs CALL_PHONE; if that permission is missing, only a toast is shown
            // and no permission request is made.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                showShortToast("您没有授予本软件打电话的权限");
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "call(行数：248)-->>[user]" + e);
        }
    }
}
