/*
 * Lets a logged-in user pick a video type, a title and a video file, then publishes the video
 * through three chained requests. The chosen file arrives as an RxBus event with code 102, while
 * the select button opens VideoListActivity; the type list comes from a server request started in
 * initData. On upload, a 100dp square JPEG frame is posted first and its response kept as
 * videoImage, then the video is posted and its response kept as videoUrl, and finally an ADD_VIDEO
 * request carries both with the type, title and user fields. Each step starts from the previous
 * step's success callback, and the one progress dialog opened in uploadImage is updated along the
 * chain.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoUploadActivity extends BaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.iv_video_preview)
    ImageView ivVideoPreview;
    @BindView(R.id.select_video_tv)
    TextView selectVideoTv;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.upload_btn)
    TextView uploadBtn;

    /**
     * Starts empty, not null, so the type dialog can reject clicks made before the server list
     * arrives; getVideoType replaces the whole list on success.
     */
    List<VideoTypeInfo> typeList = new ArrayList<>();

    /**
     * Holds the preview frame shown in ivVideoPreview; uploadImage builds its own separate frame
     * rather than reusing this one.
     */
    private Bitmap bitmap;

    /**
     * Set only from the type dialog and read by updateVideo for typeId and typeName.
     */
    VideoTypeInfo videoTypeInfo;

    /**
     * Set by the RxBus event; the upload button refuses to start while it is null.
     */
    File selectFile;

    /**
     * Filled by the video and frame upload responses and then both sent by updateVideo; videoUrl
     * is always set before updateVideo runs, videoImage only when the frame upload succeeded.
     */
    String videoUrl, videoImage;
    /**
     * Loaded once in initData; updateVideo reads its school and user ids.
     */
    User user;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_upload;
    }

    @Override
    protected void initData() {
        titleTv.setText("上传视频");

        // The instance is discarded; it is created before the static getUser call that reads the
        // stored user.
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        // Without a stored user id the activity hands off to loginOutTime and returns before
        // subscribing to the bus or loading types.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }

        // Receives the picked video as a File posted with code 102; the lifecycle binding ends
        // delivery when this activity is destroyed.
        RxBus.getDefault().toObservableWithCode(102, File.class)
                .compose(RxLifecycle.bind(this).<File>withObservable())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull final File file) throws Exception {
                        if (file != null) {
                            selectFile = file;
                            String path = selectFile.getPath();

                            // A frame is taken from the video and then center-cropped to a 100dp
                            // square; OPTIONS_RECYCLE_INPUT recycles the full-size frame once the
                            // crop is made.
                            bitmap = ThumbnailUtils.createVideoThumbnail(path, 2);
                            bitmap = ThumbnailUtils.extractThumbnail(bitmap, DensityUtil.dp2px(VideoUploadActivity.this, 100), DensityUtil.dp2px(VideoUploadActivity.this, 100), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                            ivVideoPreview.setImageBitmap(bitmap);
                            // The listener is replaced on each new pick, so tapping the preview
                            // plays the latest file.
                            ivVideoPreview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(VideoUploadActivity.this, VideoPlayActivity.class);
                                    intent.putExtra("path", path);
                                    intent.putExtra("name", selectFile.getName());
                                    startActivity(intent);
                                }
                            });
                            selectVideoTv.setText(MyCommonUtil.getTextString(selectFile.getName()));
                        }
                    }
                });

        getVideoType();

    }

    @OnClick({R.id.back_btn, R.id.type_tv, R.id.select_btn, R.id.upload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.type_tv:
                // Also covers the case where the type request has not returned yet.
                if (MyCommonUtil.isEmpty(typeList)) {
                    showShortToast("暂无可选视频类型");
                    return;
                }
                List<String> temp = new ArrayList<>();
                for (VideoTypeInfo v : typeList) {
                    temp.add(v.getName());
                }
                ShowDialogUtil dialogUtil = new ShowDialogUtil(this);
                dialogUtil.showDialog("视频类型", temp, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        // The listener's positions are one-based against temp: position 1 picks
                        // typeList[0], and position 0 leaves the current type unchanged.
                        if (position > 0) {
                            videoTypeInfo = typeList.get(position - 1);
                            typeTv.setText(temp.get(position - 1));
                        }
                    }
                });
                break;
            case R.id.select_btn:
                openActivity(VideoListActivity.class);
                break;
            case R.id.upload_btn:
                // Checks run in order title, type, file, and the first missing one shows its toast
                // and stops. The type is judged by typeTv, whose text the dialog sets together
                // with videoTypeInfo.
                if (MyCommonUtil.isEmpty(titleEdit)) {
                    showShortToast("请填写视频标题");
                    return;
                } else if (MyCommonUtil.isEmpty(typeTv)) {
                    showShortToast("请选择视频类型");
                    return;
                } else if (selectFile == null) {
                    showShortToast("请选择视频");
                    return;
                }
                uploadImage();
                break;
        }
    }


    private void getVideoType() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request is identified only by this requestCode field in the JSON body; no URL is
            // passed to post().
            jsonObject.put("requestCode", "GET_VIDEOTYPES_LIST");

        } catch (Exception e) {
            LogUtil.e("VideoUploadActivity.java", "getVideoType(行数：144)-->>[]" + e);
        }
        showProgress("获取视频类型");
        OkGo.<List<VideoTypeInfo>>post()
                .upJson(jsonObject)
                .execute(new MyCallback<List<VideoTypeInfo>>(this) {
                    @Override
                    public void onSuccess(List<VideoTypeInfo> videoTypeInfos, Call call, Response response) {
                        // Replaces rather than merges, so the list mirrors the latest response.
                        typeList = videoTypeInfos;
                        stopProgress();
                    }
                });
    }

    private void uploadImage() {
        showProgress("开始上传");
        // A fresh frame is taken here, independent of the preview bitmap field, and cropped the
        // same way.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectFile.getPath(), 2);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, DensityUtil.dp2px(this, 100), DensityUtil.dp2px(this, 100), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        File file = null;
        try {
            // The timestamp prefix keeps names distinct across uploads; deleteOnExit only removes
            // the file when the VM exits.
            file = File.createTempFile(System.currentTimeMillis() + "Cache", ".jpg");
            file.deleteOnExit();
            // 将视频帧以 JPEG 格式写入临时文件
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting; the stream is flushed and closed before the
            // file is sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            // A failed write removes any partial file and nulls the reference, which sends control
            // down the video-only branch below.
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        }


        // If the temp frame file could not be written, the video is still uploaded and videoImage stays
        // as it was, so frameAddress may be null.
        if (file == null) {
            uploadVideo();
        } else {
            // Sends the frame as a multipart file part named videoFrame.
            OkGo.<String>post("http://203.0.113.1:9012/macs_kindy/api/square/uploadFramForPhone")
                    .params("videoFrame", file)
                    .execute(new StringCallback() {
                        @Override
                        public void upProgress(final long currentSize, final long totalSize, final float progress, final long networkSpeed) {
                            super.upProgress(currentSize, totalSize, progress, networkSpeed);
                            // progress is a 0..1 fraction, so 0.425 becomes 42 after the int cast
                            // and shows as "42%".
                            updateProgress(((int) (progress * 100)) + "%");
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The raw response body is stored as the frame address; the video
                            // upload starts only after it.
                            videoImage = s;
                            uploadVideo();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Ends the chain here: the video is not uploaded when the frame upload
                            // fails.
                            stopProgress();
                            showSnackBar("上传失败");
                        }
                    });
        }


    }


    private void uploadVideo() {

        // Sends selectFile as a multipart part named video; the same percentage text is reused, so
        // the shown progress restarts from zero for this file.
        OkGo.<String>post("http://203.0.113.1:9012/macs_kindy/api/square/uploadForPhone")
                .params("video", selectFile)
                .execute(new StringCallback() {
                    @Override
                    public void upProgress(final long currentSize, final long totalSize, final float progress, final long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        updateProgress( ((int)(progress * 100) ) + "%");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw response body becomes the video address for the ADD_VIDEO
                        // request.
                        videoUrl = s;
                        updateVideo();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        stopProgress();
                        showSnackBar("上传失败");
                    }
                });

    }

    /**
     * Runs only from the video upload's success callback, so videoUrl is already set when the
     * record is built.
     */
    private void updateVideo(){

        JSONObject jsonObject = new JSONObject();

        JSONObject json = new JSONObject();

        try {
            json.put("typeId",videoTypeInfo.getId());
            json.put("typeName",videoTypeInfo.getName());
            json.put("address",videoUrl);
            json.put("frameAddress",videoImage);
            json.put("content",titleEdit.getText().toString());
            json.put("schoolId",user.getSchoolId());
            json.put("userId",user.getId());
            // userType is always sent as 1.
            json.put("userType",1);

            jsonObject.put("requestCode", "ADD_VIDEO");
            // The inner record is sent as a JSON string, not as a nested object.
            jsonObject.put("object",json.toString());

        } catch (Exception e) {
            LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
        }
        // Reuses the open progress dialog instead of opening a new one.
        updateProgress("处理中");
        OkGo.<String>post()
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {

                            // Posts a success message to bus subscribers under code 208 before
                            // closing the screen.
                            RxBus.getDefault().postWithCode(208, "发布成功");
                            finishActivity();
                        } catch (Exception e) {
                            LogUtil.e("VideoUploadActivity.java", "onSuccess(行数：245)-->>[s, call, response]" + e);
                        }
                    }
                });
    }

}
