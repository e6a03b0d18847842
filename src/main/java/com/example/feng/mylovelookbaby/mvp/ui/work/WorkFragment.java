/*
 * Shows the user's classes as a swipeable carousel of colored cards and opens per-class feature
 * screens. The injected presenter loads data from initData and from pull-to-refresh, and answers
 * through refreshSuccess or refreshFaild; a successful answer rebuilds the pager adapter. The
 * selected class is kept in three places that change together: defaultClassData, the presenter's
 * default class and the static SELECT_CLASS name. Feature buttons pass the presenter's default
 * class id in a bundle, while tapping a card passes the whole ClassData.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerWorkComponent;
import com.example.feng.mylovelookbaby.inject.module.WorkModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import java.util.List;

import javax.inject.Inject;

public class WorkFragment extends BaseFragment implements WorkContract.View {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.frefresh_layout)
    SwipeRefreshLayout frefreshLayout;
    @BindView(R.id.sign_in_btn)
    LinearLayout signInBtn;
    @BindView(R.id.health_record_btn)
    LinearLayout healthRecordBtn;
    @BindView(R.id.message_btn)
    LinearLayout messageBtn;
    @BindView(R.id.notice_btn)
    LinearLayout noticeBtn;
    @BindView(R.id.play_control_btn)
    LinearLayout playControlBtn;
    @BindView(R.id.address_book_btn)
    LinearLayout addressBookBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Filled in setupInjector through the component built there; initData calls it, so injection
     * must happen first.
     */
    @Inject
    WorkContract.Presenter presenter;

    /**
     * Replaced by every refreshSuccess, even with an empty or null list; the adapter and the page
     * listener both read it.
     */
    List<ClassData> classDataList;
    ClassData defaultClassData;

    /**
     * Color strings from resources, cycled by page position in getColorPosition.
     */
    String[] colors;

    /**
     * Public and static so other code can read the name of the selected class; it is set on each
     * successful load and on each page change.
     */
    public static String SELECT_CLASS = "";

    @Override
    protected void setupInjector() {
        // WorkModule is given this fragment, the WorkContract.View that the refresh callbacks
        // belong to.
        DaggerWorkComponent.builder()
                .workModule(new WorkModule(this))
                .build().inject(this);
    }

    @Override
    protected int initView() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initData() {
        try {
            // Must be loaded before any adapter is set, since instantiateItem indexes into it.
            colors = getResources().getStringArray(R.array.ColorString);

            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            ultraViewpager.setMultiScreen(0.7f);
            ultraViewpager.setItemRatio(1.0d);
            ultraViewpager.disableIndicator();
            ultraViewpager.disableAutoScroll();
            ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());

            frefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull only asks the presenter again; the spinner is cleared in either
                    // refresh callback.
                    presenter.getData();
                }
            });

            ultraViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        LogUtil.e("WorkFragment.java", "onPageSelected(行数：112)-->>[position]" + position + "   [wo]" + ultraViewpager.getCurrentItem());
                        // The index comes from getCurrentItem, not the callback's position; a null
                        // list or out-of-range index throws and is logged, leaving the previous
                        // selection in place.
                        defaultClassData = classDataList.get(ultraViewpager.getCurrentItem());
                        presenter.setDefaultClassId(defaultClassData);
                        SELECT_CLASS = defaultClassData.getName();
                    } catch (Exception e) {
                        LogUtil.e("WorkFragment.java", "onPageSelected(行数：111)-->>[position]" + e);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Starts the first load; an exception anywhere in the setup above is logged and skips
            // this call.
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("WorkFragment.java", "initData(行数：64)-->>[]" + e);
        }

    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @OnClick({R.id.sign_in_btn, R.id.health_record_btn, R.id.message_btn, R.id.notice_btn, R.id.play_control_btn, R.id.address_book_btn})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        try {
            // If the presenter throws, the bundle stays empty and the chosen screen still opens
            // without a class id.
            bundle.putString("classId", presenter.getDefaultClassId());
        } catch (Exception e) {
            LogUtil.e("WorkFragment.java", "onViewClicked(行数：146)-->>[view]" + e);
        }
        switch (view.getId()) {
            case R.id.sign_in_btn:
                openActivity(SignInActivity.class, bundle);
                break;
            case R.id.health_record_btn:
                openActivity(HealthRecordActivity.class, bundle);
                break;
            case R.id.message_btn:
                // The message screen is opened without the class bundle.
                openActivity(MessageControlActivity.class);
                break;
            case R.id.notice_btn:
                openActivity(NoticeActivity.class, bundle);
                break;
            case R.id.play_control_btn:
                openActivity(VideoContorlActivity.class, bundle);
                break;
            case R.id.address_book_btn:
                openActivity(AddressBookActivity.class, bundle);
                break;
        }
    }


    private String getColorPosition(int position) {
        // Wraps positions so any number of classes gets a color: with 5 colors, page 7 takes
        // colors[2].
        return colors[position % colors.length];
    }

    @Override
    public void refreshSuccess(List<ClassData> classDataList, @Nullable String error) {
        // Clears the pull spinner on both the empty and the filled path.
        frefreshLayout.setRefreshing(false);
        if (MyCommonUtil.isEmpty(classDataList)) {
            ultraViewpager.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // A successful load resets the selection to the first class, whatever page was
            // selected before.
            defaultClassData = classDataList.get(0);
            presenter.setDefaultClassId(defaultClassData);
            SELECT_CLASS = defaultClassData.getName();
            ultraViewpager.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        // Assigned even when the list is empty or null so the adapter count falls to 0. If null,
        // looping stays off.
        this.classDataList = classDataList;
        // Looping is on for more than one class and off for exactly one.
        ultraViewpager.setInfiniteLoop(classDataList == null || classDataList.size() == 1 ? false : true);
        // A fresh adapter is set on each load so all pages are rebuilt from the new list.
        ultraViewpager.setAdapter(new HeaderAdapter());
    }

    @Override
    public void refreshFaild(String error) {
        // Only the spinner is cleared; the previous list and pages stay on screen.
        frefreshLayout.setRefreshing(false);
    }

    private class HeaderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Null and empty lists both report zero pages.
            return MyCommonUtil.isEmpty(classDataList) ? 0 : classDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the card view itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated without a parent, so it must be added to the container below;
            // Color.parseColor throws on a string it cannot parse.
            CardView classView = (CardView) LayoutInflater.from(getActivity()).inflate(R.layout.item_work_head, null, false);
            TextView classNameTv = (TextView) classView.findViewById(R.id.class_name_tv);
            TextView memberNumberTv = (TextView) classView.findViewById(R.id.member_number_tv);

            classView.setCardBackgroundColor(Color.parseColor(getColorPosition(position)));
            classNameTv.setText(MyCommonUtil.getTextString(classDataList.get(position).getName()));
            // The member number is turned into a string before passing through getTextString.
            memberNumberTv.setText("成员数：" + MyCommonUtil.getTextString("" + classDataList.get(position).getNumber()));


            classView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole ClassData travels as a Serializable extra, taken at the position
                    // captured when the page was built.
                    bundle.putSerializable("classData", classDataList.get(position));
                    openActivity(ClassMemberActivity.class, bundle);
                }
            });
            container.addView(classView);
            return classView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((CardView) object);
        }
    }
}
