/*
 * Builds a health record for the current day for the babies passed in under the "baby" extra,
 * which arrive as a list of BabyInfo. initData shows the babies as cards in a horizontal pager and
 * fills a 3-column grid with labels from the Abnormal string array. It also wires up the star
 * rating and subscribes to the note text that InputActivity sends back over RxBus under
 * InputActivity.BACK_CODE. The add button passes the ids, rating, four select-bar positions,
 * selected labels and note to the injected presenter. On addSuccess the activity posts code 203,
 * which HealthRecordSelectActivity listens for, and then closes itself.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.graphics.Color;
import android.os.Bundle;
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

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerHealthRecordAddComponent;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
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
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class HealthRecordAddActivity extends BaseActivity implements HealthRecordAddContract.View {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.abnormal_rv)
    RecyclerView abnormalRv;
    @BindView(R.id.temperature_bar)
    MySelectBar temperatureBar;
    @BindView(R.id.sleep_bar)
    MySelectBar sleepBar;
    @BindView(R.id.diet_bar)
    MySelectBar dietBar;
    @BindView(R.id.defecate_bar)
    MySelectBar defecateBar;


    @Inject
    HealthRecordAddContract.Presenter presenter;
    @Inject
    AbnormalAdapter adapter;

    /**
     * The babies being recorded, in pager order; getBabyId joins their ids in this same order.
     */
    List<BabyInfo> selectBabyList;
    /**
     * Card background colour strings, cycled by page position and parsed with Color.parseColor.
     */
    String[] colors;
    /**
     * Star rating sent with the record; it starts at 5 and is overwritten whenever the rating bar
     * changes.
     */
    int curStar = 5;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_health_record_add;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText("添加成长记录（当日）");
            // The cast is unchecked. If the extra is missing, the list is null, size() below
            // throws, and the catch block skips the rest of setup.
            selectBabyList = (List<BabyInfo>) getIntent().getSerializableExtra("baby");
            colors = getResources().getStringArray(R.array.ColorString);
            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            ultraViewpager.setMultiScreen(0.5f);
            ultraViewpager.setItemRatio(1.0d);
            ultraViewpager.disableIndicator();
            ultraViewpager.disableAutoScroll();
            // Looping is turned off for a single baby, so one card does not wrap around onto
            // itself.
            ultraViewpager.setInfiniteLoop(selectBabyList.size() != 1);
            ultraViewpager.setAdapter(new HeaderAdapter());
            ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
            // Each string is wrapped in a Label. concatMap keeps the array order, and toList hands
            // the adapter one list in a single addData call. The lifecycle binding drops the
            // callback if the activity goes away first.
            Observable.fromArray(getResources().getStringArray(R.array.Abnormal))
                    .concatMap(new Function<String, ObservableSource<Label>>() {
                        @Override
                        public ObservableSource<Label> apply(@NonNull String s) throws Exception {
                            return Observable.just(new Label(s));
                        }
                    }).toList()
                    .compose(RxLifecycle.<List<Label>>bind(this).withSingle())
                    .subscribe(new Consumer<List<Label>>() {
                        @Override
                        public void accept(@NonNull List<Label> labels) throws Exception {
                            adapter.addData(labels);
                        }
                    });

            ratingbar.setStar(curStar);
            ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    // The int cast drops any fraction, so a rating of 3.5 is stored as 3.
                    curStar = (int) RatingCount;
                }
            });
            abnormalRv.setLayoutManager(new MyGridLayoutManager(this, 3));
            abnormalRv.addItemDecoration(new SpaceDecoration(5));
            abnormalRv.setAdapter(adapter);

            // The presenter is started only after the pager, rating bar and grid are configured.
            presenter.initData();
            // Receives the edited note from InputActivity. observeOn moves setText onto the main
            // thread, and the lifecycle binding ends the subscription with the activity.
            RxBus.getDefault().toObservableWithCode(InputActivity.BACK_CODE, String.class)
                    .compose(RxLifecycle.<String>bind(this).withObservable())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            infoTv.setText(MyCommonUtil.getTextString(s));
                        }
                    });
        } catch (Exception e) {
            // Any failure during setup is only logged, which can leave the screen partly
            // configured.
            LogUtil.e("HealthRecordAddActivity.java", "initData(行数：156)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        DaggerHealthRecordAddComponent
                .builder()
                .healthRecordAddModule(new HealthRecordAddModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.back_btn, R.id.add_btn, R.id.info_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                // The baby ids are sent as one comma-joined string, for example "7,9". Each select
                // bar contributes its current position index, and the grid contributes
                // adapter.getSelect().
                presenter.addHealthRecord(getBabyId(),
                        curStar,
                        temperatureBar.getCurPosition(),
                        sleepBar.getCurPosition(),
                        dietBar.getCurPosition(),
                        defecateBar.getCurPosition(),
                        adapter.getSelect(),
                        MyCommonUtil.getTextString(infoTv));
                break;
            case R.id.info_tv:
                // The current note is passed as "content" so the editor opens pre-filled with a
                // 100-character limit. The edited text comes back through the RxBus subscription
                // set up in initData.
                Bundle bundle = new Bundle();
                bundle.putString("titile", "备注");
                bundle.putInt("maxNumber",100);
                bundle.putString("content", MyCommonUtil.getTextString(infoTv));
                openActivity(InputActivity.class, bundle);
                break;
        }
    }

    private String getColorPosition(int position) {
        // Positions wrap around the colour list; with 4 colours, position 5 uses colors[1].
        return colors[position % colors.length];
    }

    @Override
    public void addSuccess() {
        progressDialog.showSuccess("添加成功");
        //通知上一页（健康记录选择页，有监听）关闭
        RxBus.getDefault().postWithCode(203,"添加成功");
        // The 500 ms delay lets the success dialog show before the screen closes. The 203 post
        // above has already told the selection screen to close.
        backBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishActivity();
            }
        }, 500);
    }
    /**
     * Joins the ids with commas and then deletes the trailing comma, but only if something was
     * appended. Two babies with ids 7 and 9 give "7,9". An empty list gives an empty string, and
     * so does a null list, because the exception is caught.
     */
    public String getBabyId() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (int i = 0; i < selectBabyList.size(); i++) {
                stringBuilder.append(selectBabyList.get(i).getId()+",");
            }
            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        } catch (Exception e) {
            LogUtil.e("HealthRecordAddActivity.java", "getBabyId(行数：214)-->>[]" + e);
        }
        return ""+ stringBuilder;
    }
    /**
     * One card per baby in selectBabyList, at the same index as the list.
     */
    private class HeaderAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The layout is inflated without a parent and added to the container by hand below.
            // The page object returned is the card view itself.
            CardView root = (CardView) LayoutInflater.from(HealthRecordAddActivity.this)
                    .inflate(R.layout.item_health_record_head, null, false);
            ImageView babyImage = (ImageView) root.findViewById(R.id.baby_image);
            TextView nameTv = (TextView) root.findViewById(R.id.name_tv);
            root.setCardBackgroundColor(Color.parseColor(getColorPosition(position)));
            // Loads the baby's icon from the server path plus getUserIcon(), with ic_baby_head as
            // the fallback image.
            ShowImageUtil.showImage(HealthRecordAddActivity.this,
                    true,
                    "http://203.0.113.10:9012/macs_kindy/child/" + selectBabyList.get(position).getUserIcon(),
                    babyImage,
                    R.mipmap.ic_baby_head);
            nameTv.setText(MyCommonUtil.getTextString(selectBabyList.get(position).getBabyName()));
            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned, which is why
            // isViewFromObject can compare by identity.
            container.removeView((CardView) object);
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages, so instantiateItem is never asked for a
            // position.
            return MyCommonUtil.isEmpty(selectBabyList) ? 0 : selectBabyList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
