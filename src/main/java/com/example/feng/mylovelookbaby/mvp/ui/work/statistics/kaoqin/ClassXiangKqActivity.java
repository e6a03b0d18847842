/*
 * Shows a class attendance screen. It reads the class name, class id and a time label from the
 * launching intent and puts the time label into the headers of the not-arrived and arrived
 * sections. It then fills two vertical lists, each through its own adapter with stable ids, and
 * both adapters are given the same thirty-entry list built in place. The back button closes the
 * screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics.kaoqin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassXiangKqActivity extends BaseActivity {


    @BindView(R.id.dx)
    TextView dx;
    @BindView(R.id.wdx)
    TextView wdx;
    @BindView(R.id.wdxsum)
    TextView wdxsum;
    @BindView(R.id.dxsum)
    TextView dxsum;

    RecyclerviewAdapterwei adapterwei;
    RecyclerviewAdapteryi adapteryi;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.qianrecyclerview)
    RecyclerView qianrecyclerview;

    @BindView(R.id.weiqianrecyclerview)
    RecyclerView weiqianrecyclerview;

    String time;
    long curSelectTime = System.currentTimeMillis();
    /**
     * Filled in initData with "方木0" through "方木29", and the same instance is handed to both
     * adapters, so the two lists show the same entries.
     */
    private List<String> list1 = new ArrayList<>();
    String className, classId;

    @Override
    protected int setRootViewId() {
        return R.layout.kaoqin;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        titleTv.setText("笑笑班出勤率");
        className = getIntent().getStringExtra("classname");
        classId = getIntent().getStringExtra("classId");
        // If the intent has no "time" extra, this is null, and string concatenation makes the
        // headers read "null 未到校名单" and "null 已到校名单".
        time = getIntent().getStringExtra("time");
        Log.e("111", "initData: classId是："+ classId );
        for (int i = 0; i < 30; i++) {
            list1.add("方木" + i);
        }

        // Any exception thrown while setting up the headers or the lists is logged and swallowed,
        // so the screen stays partly filled instead of crashing.
        try {

            wdx.setText(time+" 未到校名单");
            dx.setText(time+" 已到校名单");
            wdxsum.setText("2人");
            dxsum.setText( "4人");
            adapterwei = new RecyclerviewAdapterwei(this,list1);
            weiqianrecyclerview.setLayoutManager(new LinearLayoutManager(this));
            adapterwei.setHasStableIds(true);
            weiqianrecyclerview.setAdapter(adapterwei);
            adapteryi = new RecyclerviewAdapteryi(this,list1);
            qianrecyclerview.setLayoutManager(new LinearLayoutManager(this));
            adapteryi.setHasStableIds(true);
            qianrecyclerview.setAdapter(adapteryi);

        }catch (Exception e){
            Log.e("111", "initData: 异常："+e);
        }

    }

    /**
     * A click on back_btn closes the activity.
     */
    @OnClick({R.id.back_btn, R.id.time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                finishActivity();
                break;

        }
    }
}
