/*
 * Adapts a list of VideoInfo channels to card rows and offers one network action over the whole
 * list. Each row holder sizes its card from the screen width, loads a thumbnail from a fixed
 * server path plus the item's frame address, and shows an open or closed state from status. It
 * forwards its taps to the OnItemClick listener with the item and position. openOrClosweAll posts
 * a single switch request for the school, shows progress through the same BaseView the rows use
 * for image loading, and tells its listener only after success.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PlayControlAdapter extends BaseAdapter<VideoInfo> {

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * receives taps; while it is null, taps are ignored.
     */
    private OnItemClick onItemClick;
    /**
     * Shared by the rows, which take the activity for image loading from it, and by
     * openOrClosweAll, which shows and stops progress through it and passes it to the callback.
     */
    private BaseView viewUI;

    public PlayControlAdapter(BaseView viewUI){
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    /**
     * 全部开启/关闭
     * @param status 开关状态
     */

    public void openOrClosweAll(int status,OnCloseOrOpenChangedListener listener) {
        // With no rows loaded nothing is sent, no progress is shown and the listener is never
        // called.
        int size = mData.size();
        Log.e("111", "openOrClosweAll: adapter里面  mData的size是： "+mData.size() );
        if (size != 0) {
            // The body carries the request code, the status exactly as passed in and the school id
            // of the stored user; a failure while filling it is only logged, and the request still
            // goes out.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("requestCode", "SWITCH_SCHOOL_VIDEO");

                jsonObject.put("status",status);

                jsonObject.put("schoolId", PreferencesUtil.getUser().getSchoolId());

            } catch (Exception e) {
                LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
            }
            // Progress shown here is stopped in both onSuccess and onMyError, so a finished
            // request closes it either way.
            viewUI.showProgress("设置中");
            OkGo.<String>post()
                    .upJson(jsonObject)
                    .execute(new MyCallback<String>(viewUI) {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("111", "onSuccess: 设置开启/关闭 设备 adapter里面返回值： "+s );
                            if(viewUI!=null){
                                viewUI.stopProgress();
                            }
                            // The listener runs only on success; on error only the progress
                            // closes, so callers keep their current state.
                            if (listener!=null){
                                listener.onChange();
                            }
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {
                            if(viewUI!=null){
                                viewUI.stopProgress();
                                Log.e("111", "onMyError:请求出错 "+errorMsg );
                            }
                        }
                    });
        }
    }

    /**
     * 全部开启/关闭请求成功后回调
     */
    public interface OnCloseOrOpenChangedListener{
        /**
         * Called from the success callback of openOrClosweAll, after the server answered the
         * switch request.
         */
        void onChange();
    }

    class VideoGroundHolder extends BaseViewHolder<VideoInfo> {


        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.swich_image)
        ImageView swichImage;
        @BindView(R.id.set_open_btn)
        LinearLayout setOpenBtn;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.join_class_btn)
        ImageView joinClassBtn;
        @BindView(R.id.video_btn)
        CardView videoBtn;
        @BindView(R.id.iv_edit_channel_name)
        ImageView ivEditChannelName;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_video);

            ButterKnife.bind(this, itemView);

            // The cast needs the root of item_video to be a ViewGroup.
            ViewGroup view = (ViewGroup) itemView;

            // Row height follows screen width: half the width, then five sixths of that in integer
            // steps; for example 1080 px gives 540 and then 450 px, while the row fills the
            // parent's width.
            DisplayMetrics dm = getContext().getResources()
                    .getDisplayMetrics();
            int width = dm.widthPixels;
            int height = (width * 1 / 2) *5/ 6;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);

        }

        @Override
        public void setData(VideoInfo data, int position) {
            try {

                // The holder reaches its adapter's viewUI, whose attached view must be a
                // BaseActivity; otherwise the cast throws, the catch below logs it, and the rest
                // of this row is not bound.
                ShowImageUtil.showImage((BaseActivity)viewUI.attachView(),
                        false,"http://203.0.113.13:9012/macs_kindy/channel/"+data.getFrameAddress(),thumbImage,R.mipmap.bg_play_control);

                //分为开启和关闭
                if (data.getStatus()==1){//开启
                    statusTv.setText("开启中");
                    swichImage.setImageResource(R.mipmap.ic_open);

                    // In both states a tap on the switch goes to onSetOpenTimeClick; only the text
                    // and icon differ between them.
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null){
                                onItemClick.onSetOpenTimeClick(data,position);
                            }
                        }
                    });

                }else {
                    // Any status other than 1, including 0 or an unknown value, shows the closed
                    // text and icon.
                    statusTv.setText("关闭中");
                    swichImage.setImageResource(R.mipmap.ic_close);
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null){
                                onItemClick.onSetOpenTimeClick(data,position);
                            }
                        }
                    });
                }

                // A long press on the switch opens the channel's opening hours.
                setOpenBtn.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null){
                            onItemClick.onSetPlayTimeClick(data,position);
                        }
                        // Returning true consumes the long press, so the plain click listener set
                        // above does not also fire when the finger lifts.
                        return true;
                    }
                });

                //编辑通道名称
                ivEditChannelName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick != null){
                            // The name view itself is handed over so the listener can show an
                            // edited name without rebinding the row.
                            onItemClick.onEditChannelNameClick(data,position,videoNameTv);
                        }
                    }
                });

                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));

                // A tap on the card reports the row as a whole, apart from the switch, join and
                // edit controls, which have their own callbacks.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null){
                            onItemClick.onItemClick(data,position);
                        }
                    }
                });


                joinClassBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null){
                            onItemClick.onJoinClassClick(data,position);
                        }
                    }
                });



            } catch (Exception e) {
                // Any exception while binding ends this row's setup at that point and is only
                // logged, so listeners not yet set keep whatever an earlier bind left on the
                // recycled views.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

    /**
     * Callbacks for row taps; each receives the bound item and the adapter position it had at bind
     * time.
     */
    public interface OnItemClick {

        void onItemClick(VideoInfo data, int position) ;

        void onJoinClassClick(VideoInfo data, int position) ;

        /**
         * Comes from a tap on the switch area, in either the open or the closed state.
         */
        void onSetOpenTimeClick(VideoInfo data, int position) ;

        /**
         * Comes from a long press on the switch area.
         */
        void onSetPlayTimeClick(VideoInfo data, int position) ;

        void onEditChannelNameClick(VideoInfo data, int position, TextView nameView) ;

    }

}
