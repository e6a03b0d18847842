/*
 * Shows one swipeable tab per class of the user's school. initData reads the stored user, wires
 * tab clicks to the pager and calls getData, which posts a class-list request for that school. The
 * reply goes to getDataSuccess, which either shows the empty layout or rebuilds the parallel
 * fragment and title lists and hands them to ContentAdapter. The get button reruns the same
 * request, and curHeadPosition carries the selected tab across such reloads.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.viewpager.MyViewPager;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ClassNewsPageFragment extends BaseFragment {

//    新闻中心控件
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.get_btn)
    TextView getBtn;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
//    新闻中心控件

//    新闻中心参数
    List<BaseFragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Index of the last tab the user picked; getDataSuccess restores it after each reload so a
     * refresh keeps the same class open.
     */
    int curHeadPosition = 0;
    //    新闻中心参数

    private String TAG="111";


    @Override
    protected int initView() {
        return R.layout.fragment_class_news_page;
    }


    PreferencesUtil preferenceUtil;
    User user;

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(getActivity());
        // Must be set before getData runs, because the request reads the school id from this user.
        user= PreferencesUtil.getUser();
        //        新闻中心点击监听
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Saved here so the next getDataSuccess can reselect this tab after the lists are
                // rebuilt.
                curHeadPosition = tab.getPosition();
                Log.e(TAG,"班级中onTabSelected:的位置 >>>>>>"+tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });
//        新闻中心点击监听
        getData();
    }

    @Override
    protected void setupInjector() {

    }


    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }


    /**
     * Reloads the class list on demand; getDataSuccess clears both lists first, so repeated taps
     * replace the pages rather than duplicating them.
     */
    @OnClick(R.id.get_btn)
    public void onViewClicked() {
        getData();
    }

    private void getData() {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("orderBy", "id");
            json.put("order", "desc");
            // Asks for one very large first page ordered by id descending, so no further paging is
            // done here.
            json.put("pageSize", "100000");
            json.put("pageNo", "1");
            jsonObject.put("requestCode", "GET_GRADES_LIST");
            jsonObject.put("page", json.toString());
            // The school id comes from the stored user and is turned into text by prefixing an
            // empty string.
            jsonObject.put("schoolId", MyCommonUtil.getTextString("" + user.getSchoolId()));
            jsonObject.put("gradeName", "");
        } catch (Exception e) {
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }
        // The view tag lets OkGo cancel this request by that tag; a decoded class list goes to
        // getDataSuccess, and an error shows its code and message as a toast.
        OkGo.post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<ClassInfo>>(this) {
                    @Override
                    public void onSuccess(List<ClassInfo> lists, Call call, Response response) {
                        getDataSuccess(lists);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码："+code+","+errorMsg);
                    }
                });

    }

    public void getDataSuccess(List<ClassInfo> classInfoList) {
        // When MyCommonUtil.isEmpty reports no classes, the pager is hidden and the empty layout
        // is shown instead.
        if(MyCommonUtil.isEmpty(classInfoList)){
            emptyLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }else {
            try {
                emptyLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                // Both lists are cleared first so that a reload replaces the pages instead of
                // adding to them.
                fragmentList.clear();
                titleList.clear();
                for (ClassInfo temp : classInfoList) {
                    fragmentList.add(ClassNewsFragment.newInstance(temp.getId()));
                    titleList.add(temp.getName());
                    // Tab mode follows the count so far, so after the loop it matches the full
                    // list: with 3 classes the tabs stay fixed, and with 5 or more they scroll.
                    if (fragmentList.size() < 5) {
                        tabTitle.setTabMode(TabLayout.MODE_FIXED);
                    } else {
                        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                    // Each pass gives the current lists to a fresh adapter and relinks the tabs,
                    // so the last pass shows every class and reselects curHeadPosition.
                    viewPager.setAdapter(new ContentAdapter(getChildFragmentManager()));
                    tabTitle.setupWithViewPager(viewPager);
                    viewPager.setCurrentItem(curHeadPosition);
                    // With the limit equal to the page count, no class page is torn down while the
                    // user switches between classes.
                    viewPager.setOffscreenPageLimit(fragmentList.size());
                }
                Log.e("111", "ClassNewsPageFragment.java-园所动态-班级getDataSuccess数据"+tabTitle.toString() + "--" + classInfoList);
            } catch (Exception e) {
                Log.e("111", "ClassNewsPageFragment.java-园所动态-班级getDataSuccess异常(行数：170)-->>[" + "classInfoList" + "]" + e);
            }
        }
    }


    //        新闻中心列表
    private class ContentAdapter extends FragmentPagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a fragment already built in getDataSuccess; the adapter creates none itself.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager reads this to label each tab, so titleList must stay the same
            // length as fragmentList.
            return titleList.get(position);
        }


    }
//        新闻中心列表

}
