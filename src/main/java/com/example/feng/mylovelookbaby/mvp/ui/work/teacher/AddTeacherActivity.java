/*
 * Adds a teacher, or edits one when the activity is started with a "teacher" extra. initData first
 * checks for a logged-in user, then configures the shared image picker, and in edit mode fills in
 * the form and locks the phone field. When a head image is picked it is uploaded at once, and the
 * returned server name is stored in teacherHeadUrl. The birthday, sex and education values come
 * from a date picker and from list dialogs. Submit checks the fields in a fixed order and posts
 * them as one JSON request; on success it sends code 212 over RxBus and closes.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.feng.mylovelookbaby.support.utils.TextVerifyTools;
import com.example.feng.mylovelookbaby.support.utils.TimeUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddTeacherActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.teacher_head_image)
    ImageView teacherHeadImage;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_btn)
    LinearLayout birthdayBtn;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_btn)
    LinearLayout sexBtn;
    @BindView(R.id.education_tv)
    TextView educationTv;
    @BindView(R.id.education_btn)
    LinearLayout educationBtn;
    ImagePicker imagePicker;
    /**
     * Index 0 is "女" and index 1 is "男"; the sex value sent to the server is this index.
     */
    List<String> sexList = new ArrayList<>();
    /**
     * Loaded from the Education string array. The education value is a 1-based position in this
     * list, so a value of 1 refers to element 0.
     */
    List<String> educationList;
    /**
     * Holds the server-side name of the head image. It is set from the existing teacher in edit
     * mode or from the upload response, and submit is refused while it is empty. A failed upload
     * leaves the previous value in place.
     */
    String teacherHeadUrl;
    User user;
    TeacherInfo teacherInfo;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_teacher;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        PreferencesUtil preferencesUtil = new PreferencesUtil(this);
        user = preferencesUtil.getUser();
        // If there is no stored user with an id, none of the setup below runs and loginOutTime is
        // called instead.
        if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
            imagePicker.setShowCamera(false);  //不显示拍照按钮
            imagePicker.setMultiMode(false);
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
            Integer width = 280;
            Integer height = 280;
            // Converts the 280 dp crop frame to pixels, so at a screen density of 3 it becomes 840
            // px; the saved image is always 800 by 800 px.
            width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
            imagePicker.setFocusWidth(width);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            imagePicker.setFocusHeight(height);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
            imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
            imagePicker.setOutPutY(800);//保存文件的高度。单位像素

            educationList = Arrays.asList(getResources().getStringArray(R.array.Education));
            sexList.add("女");
            sexList.add("男");

            teacherInfo = (TeacherInfo) getIntent().getSerializableExtra("teacher");
            // Edit mode: the teacher passed in the intent fills the form.
            if (teacherInfo != null) {
                // If filling the form fails, for example because sex is outside 0 to 1 or
                // education is outside 1 to the list size, the error is logged and the remaining
                // fields stay blank. The title change, phone lock and notice below still run.
                try {
                    teacherHeadUrl = teacherInfo.getTeacherIcon();
                    ShowImageUtil.showImage(this, true, "http://203.0.113.10:9012/macs_kindy/teacher/" + teacherHeadUrl,
                            teacherHeadImage, R.mipmap.ic_parent_head);
                    nameEdit.setText(MyCommonUtil.getTextString(teacherInfo.getTeacherName()));
                    phoneEdit.setText(MyCommonUtil.getTextString(teacherInfo.getPhone()));
                    birthdayTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, teacherInfo.getDateTime()));
                    sex = teacherInfo.getSex();
                    sexTv.setText(sexList.get(sex));
                    education = teacherInfo.getEducation();
                    // education is 1-based, so a stored 3 shows element 2 of educationList.
                    educationTv.setText(educationList.get(education - 1));
                } catch (Exception e) {
                    LogUtil.e("AddTeacherActivity.java", "initData(行数：116)-->>[]" + e);
                }
                titleTv.setText("修改教师");
                // The phone number is the login account, so it cannot be edited in edit mode; the
                // dialog opened next tells the user this.
                phoneEdit.setFocusable(false);
                showNormalDialog();

            } else {
                titleTv.setText("添加教师");
            }


        } else {
            loginOutTime();
        }
    }

    /**
     * Both are 0 until they are set by the edit-mode fill or by a dialog choice. sex is a 0-based
     * index into sexList, and education is a 1-based position in educationList.
     */
    int sex, education;

    /**
     * Shows a notice about the phone number; each of its two buttons only closes the dialog.
     */
    private void showNormalDialog() {
        // 1：AlertDialog.Builder 创建构建类的对象
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        //2： 设置title标题
        normalDialog.setTitle("提示：");
        //3：设置内容
        normalDialog.setMessage("教师手机号为登陆账号即不可更改，\n如需更改请删除此教师另行创建即可！");

        // 4：添加确认按钮 监听
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        //5： 添加取消按钮
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        //6: 显示
        normalDialog.show();
    }

    @OnClick({R.id.back_btn, R.id.teacher_head_image, R.id.birthday_btn, R.id.sex_btn,
            R.id.education_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.submit_btn:
                // The checks run in order and stop at the first failure, showing a toast: head
                // image, name, phone present, phone format, then birthday, sex and education.
                if (MyCommonUtil.isEmpty(teacherHeadUrl)) {
                    showShortToast("请选择头像");
                } else if (MyCommonUtil.isEmpty(nameEdit)) {
                    showShortToast("请填写姓名");
                } else if (MyCommonUtil.isEmpty(phoneEdit)) {
                    showShortToast("请填写手机号码");
                } else if (TextVerifyTools.checkTextEditView("手机号码", phoneEdit, false, "^1(3|4|5|7|8)\\d{9}$")) {
                    if (MyCommonUtil.isEmpty(birthdayTv)) {
                        showShortToast("请选择出生日期");
                    } else if (MyCommonUtil.isEmpty(sexTv)) {
                        showShortToast("请选择性别");
                    } else if (MyCommonUtil.isEmpty(educationTv)) {
                        showShortToast("请选择学历");
                    } else {
                        addTeacher();
                    }
                }
                break;

            case R.id.teacher_head_image:
                intent = new Intent(this, ImageGridActivity.class);
                // onActivityResult uses request code 104 to recognise the picked image.
                startActivityForResult(intent, 104);
                break;
            case R.id.birthday_btn:
                // 构建 起始时间  时间选择器
                Date startDate = null;
                try {
                    // Earliest birth date that can be chosen; the picker covers 1960-01-01 up to
                    // the current time.
                    startDate = TimeUtil.DateToStamp("1960-01-01");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                TimePickerDialog dialogStart = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // This label text is sent later as birthTime, with a fixed time of
                                // day added to it.
                                birthdayTv.setText(DateUtil.getDay(millseconds));
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit) + "")
                        .setTitleStringId(getText(R.string.birth_date) + "")
                        .setYearText(getText(R.string.year) + "")
                        .setMonthText(getText(R.string.month) + "")
                        .setDayText(getText(R.string.day) + "")
                        .setCyclic(false)
                        .setMinMillseconds(startDate.getTime())
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                        .setWheelItemTextSize(12)
                        .build();
                dialogStart.show(getSupportFragmentManager(), "年月日");
                break;
            case R.id.sex_btn:
                new ShowDialogUtil(this).showDialog("", sexList, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        LogUtil.e("AddBabyActivity.java", "onSelectListener(行数：173)-->>[position]" + position);
                        // Position 0 is ignored, and other positions are shifted down by one. For
                        // example, position 2 shows "男" and stores sex 1.
                        if (position > 0) {
                            sexTv.setText(sexList.get(position - 1));
                            sex = position - 1;
                        }
                    }
                });
                break;
            case R.id.education_btn:
                new ShowDialogUtil(this).showDialog("", educationList, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        LogUtil.e("AddBabyActivity.java", "onSelectListener(行数：173)-->>[position]" + position);
                        // The label uses the same shift, but education keeps the unshifted
                        // position. For example, position 3 shows element 2 and stores education
                        // 3, which matches the 1-based lookup in initData.
                        if (position > 0) {
                            educationTv.setText(educationList.get(position - 1));
                            education = position;
                        }
                    }
                });
                break;
        }
    }

    private void addTeacher() {

        // The outer object holds the request code. The teacher fields are added under "object" as
        // a JSON string, not as a nested object.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        Log.e("111", "addTeacher: phone==="+phoneEdit );

        try {
            json.put("teacherName", MyCommonUtil.getTextString(nameEdit));
            json.put("type", 0);
            json.put("phone", MyCommonUtil.getTextString(phoneEdit));
            json.put("sex", sex);
            json.put("schoolId", user.getSchoolId());
            // " 01:01:01" is added after the date label, so a label of 1990-05-12 is sent as
            // "1990-05-12 01:01:01".
            json.put("birthTime", MyCommonUtil.getTextString(birthdayTv) + " 01:01:01");
            json.put("info", "");
            json.put("education", education);
            json.put("teacherIcon", teacherHeadUrl);

            // In edit mode the request also carries the existing teacher's id, grade ids and
            // password. In add mode these keys are left out.
            if (teacherInfo != null) {
                json.put("gradeIds", teacherInfo.getGradeIds());
                json.put("id", teacherInfo.getId());
                json.put("password", teacherInfo.getPassword());
            }

            jsonObject.put("requestCode", "ADD_OR_UPDATE_TEACHER");
            jsonObject.put("object", json.toString());

            // the password is left out of the log
            JSONObject logJson = new JSONObject(json.toString());
            // The change is made on a separate copy, so removing the password here does not change
            // the json that is sent.
            logJson.remove("password");
            Log.e("111", "addTeacher: json.toString()==="+logJson.toString().trim() );
        } catch (Exception e) {
            // If building the JSON fails, the error is logged and the request is still sent with
            // whatever was added before the failure.
            LogUtil.e("AddBabyPresenter.java", "addBaby(行数：76)-->>[userIcon, babyName, babySex, height, weight, birthDate, type]" + e);
        }
        showProgress();

        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Code 212 tells RxBus subscribers that teacher data has changed, before
                        // this screen closes.
                        RxBus.getDefault().postWithCode(212, "更新了");
                        finishActivity();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker started with code 104 that carries picked items is
        // handled; all other results are ignored.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 104) {
            try {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The picked image is shown from its local path right away, before the upload
                // finishes. Multi mode is off, so index 0 is the chosen image.
                ShowImageUtil.showImage(this, true, images.get(0).path, teacherHeadImage,
                        R.mipmap.ic_parent_head);
                uploadBabyHeadImage(images.get(0).path);
            } catch (Exception e) {
                LogUtil.e("AddBabyActivity.java", "onActivityResult(行数：149)-->>[requestCode, resultCode, data]" + e);
            }
        }

    }

    /**
     * Uploads the file as the multipart field "teacher". If it succeeds, the response body becomes
     * teacherHeadUrl. If it fails, a snackbar is shown and teacherHeadUrl keeps its earlier value,
     * so a new teacher still cannot be submitted.
     */
    private void uploadBabyHeadImage(String path) {
        showProgress("开始上传");
        OkGo.<String>post("http://203.0.113.10:9012/macs_kindy/api/teacher/uploadTeacher")
                .params("teacher", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        // progress runs from 0 to 1 and is truncated to a whole percent, so 0.457
                        // gives 45.7, which becomes "45%".
                        updateProgress(((int) (100 * progress)) + "%");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showSnackBar("头像上传成功");
                        teacherHeadUrl = s;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showSnackBar("上传失败");
                    }
                });
    }
}
