/*
 * Shows one saved health record read-only, for the list of babies passed in the launching intent.
 * initData reads the first baby's record into locked widgets: the star rating, the info text, four
 * select bars and a grid of abnormal-symptom labels. It also feeds every baby in the list to a
 * horizontal card pager through HeaderAdapter. HeaderAdapter and getColorPosition share
 * selectBabyList and colors, so both must be filled before the adapter is attached. Any exception
 * during setup is only logged, which leaves the screen partly filled.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.ratingbar.RatingBar;
import com.example.uilibrary.select.MySelectBar;
import com.example.uilibrary.tag.cloudtag.Label;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordShowActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.temperature_bar)
    MySelectBar temperatureBar;
    @BindView(R.id.sleep_bar)
    MySelectBar sleepBar;
    @BindView(R.id.diet_bar)
    MySelectBar dietBar;
    @BindView(R.id.defecate_bar)
    MySelectBar defecateBar;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.abnormal_rv)
    RecyclerView abnormalRv;
    /**
     * abnormals holds the label texts for the symptom grid; colors holds parseable color strings
     * that cycle over the pager cards.
     */
    String[] abnormals, colors;
    AbnormalAdapter adapter;
    /**
     * Star count shown by the rating bar, derived from the record's behavior value; the change
     * listener also writes it.
     */
    int curStar = 5;
    /**
     * Babies received from the intent; index 0 is the record displayed, and each index is one
     * pager card.
     */
    List<BabyInfo> selectBabyList;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_health_record_add;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    public void initData() {
        try {
            titleTv.setText("查看成长记录");
            addBtn.setVisibility(View.GONE);
            // If the extra is absent or the list is empty, the next line throws and the catch
            // below skips all remaining setup.
            selectBabyList = (List<BabyInfo>) getIntent().getSerializableExtra("baby");
            BabyInfo babyInfo = selectBabyList.get(0);
            ratingbar.setmClickable(false);
            // Inverts the stored behavior score into stars, e.g. behavior 1 gives 4 stars and
            // behavior 0 gives 5.
            curStar = 5 - babyInfo.getBehavior();
            infoTv.setText(MyCommonUtil.getTextString(babyInfo.getInfo()));
            temperatureBar.setSelectEnable(false);
            temperatureBar.showSelect(babyInfo.getTemperature());
            sleepBar.setSelectEnable(false);
            sleepBar.showSelect(babyInfo.getSleep());
            dietBar.setSelectEnable(false);
            dietBar.showSelect(babyInfo.getDiet());
            defecateBar.setSelectEnable(false);
            defecateBar.showSelect(babyInfo.getDefecate());
            adapter = new AbnormalAdapter();
            adapter.setSelectEnable(false);
            // Loaded before the pager adapter is set, because instantiateItem reads colors through
            // getColorPosition.
            colors = getResources().getStringArray(R.array.ColorString);
            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            ultraViewpager.setMultiScreen(0.5f);
            ultraViewpager.setItemRatio(1.0d);
            ultraViewpager.disableIndicator();
            ultraViewpager.disableAutoScroll();
            // Looping only when there are several cards; a single card stays fixed.
            ultraViewpager.setInfiniteLoop(selectBabyList.size() != 1);
            ultraViewpager.setAdapter(new HeaderAdapter());
            ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
            ratingbar.setStar(curStar);
            ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    curStar = (int) RatingCount;
                }
            });
            abnormalRv.setLayoutManager(new MyGridLayoutManager(this, 3));
            abnormalRv.addItemDecoration(new SpaceDecoration(5));
            abnormalRv.setAdapter(adapter);
            abnormals = getResources().getStringArray(R.array.Abnormal);
            final List<Label> labelList = new ArrayList<>();
            // The record keeps selected symptoms as comma-separated indexes into the Abnormal
            // array, e.g. "0,2" marks the first and third labels.
            if (!MyCommonUtil.isEmpty(selectBabyList.get(0).getAbnormal())) {
                String[] temp = selectBabyList.get(0).getAbnormal().split(",");
                // fromArray runs synchronously here, so labelList is filled before initData
                // returns.
                Observable.fromArray(temp)
                        .map(new Function<String, Integer>() {
                            @Override
                            public Integer apply(@NonNull String s) throws Exception {
                                return Integer.parseInt(s);
                            }
                        })
                        .toList()
                        .subscribe(new Consumer<List<Integer>>() {
                            @Override
                            public void accept(@NonNull List<Integer> integers) throws Exception {
                                boolean isSelect;
                                // Each label becomes selected when any parsed index equals its
                                // position; indexes outside the array's range match nothing.
                                for (int i = 0; i < abnormals.length; i++) {
                                    isSelect = false;
                                    for (int j = 0; j < integers.size(); j++) {
                                        if (i == integers.get(j)) {
                                            isSelect = true;
                                        }
                                    }
                                    labelList.add(new Label(abnormals[i], isSelect));
                                }
                                adapter.addData(labelList);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Reached when a piece fails Integer.parseInt, e.g. "1,a". toList
                                // has emitted nothing at that point, so labelList is still empty
                                // and every label is added unselected.
                                for (int i = 0; i < abnormals.length; i++) {
                                    labelList.add(new Label(abnormals[i]));
                                }
                                adapter.addData(labelList);
                            }
                        });
            } else {
                // No stored symptoms, so the grid shows every label unselected.
                for (int i = 0; i < abnormals.length; i++) {
                    labelList.add(new Label(abnormals[i]));
                }
                adapter.addData(labelList);
            }

        } catch (Exception e) {
            LogUtil.e("HealthRecordShowActivity.java", "initData(行数：170)-->>[]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.info_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.info_tv:
                // Tapping the info text shows its whole content as a toast, in case the view cuts
                // it off; empty text shows nothing.
                if (!MyCommonUtil.isEmpty(infoTv))
                    showShortToast(MyCommonUtil.getTextString(infoTv));
                break;
        }
    }

    /**
     * Builds one colored card per baby, with a photo and a name; the inflated card is its own page
     * key.
     */
    private class HeaderAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CardView root = (CardView) LayoutInflater.from(HealthRecordShowActivity.this)
                    .inflate(R.layout.item_health_record_head, null, false);
            ImageView babyImage = (ImageView) root.findViewById(R.id.baby_image);
            TextView nameTv = (TextView) root.findViewById(R.id.name_tv);
            // Card colors repeat by position through getColorPosition.
            root.setCardBackgroundColor(Color.parseColor(getColorPosition(position)));
            ShowImageUtil.showImage(HealthRecordShowActivity.this, true,
                    "http://203.0.113.10:9012/macs_kindy/child/" + selectBabyList.get(position).getUserIcon(), babyImage, R.mipmap.ic_baby_head);
            nameTv.setText(MyCommonUtil.getTextString(
                    selectBabyList.get(position).getBabyName()));
            // The card must be added to the container here, because the pager does not add the
            // returned view itself.
            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((CardView) object);
        }

        @Override
        public int getCount() {
            // An empty or null list gives zero pages instead of failing.
            return MyCommonUtil.isEmpty(selectBabyList) ? 0 : selectBabyList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches the page key returned by instantiateItem, which is the card view itself.
            return view == object;
        }
    }

    private String getColorPosition(int position) {
        // Wraps the position over the color array, e.g. with 5 colors, position 6 gets colors[1].
        return colors[position % colors.length];
    }
}
