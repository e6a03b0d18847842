/*
 * Shows a pull-to-refresh list of news posts and acts as the view side of ClassNewsContract,
 * letting the user delete, like, comment on and reply to posts. setupInjector fills the
 * repositories, presenter, adapter and refresh manager, passing in the bound frefreshLayout.
 * initData then caches the user, listens for refresh events on RxBus, wires the delete action and
 * asks the presenter for the first load. The presenter reports back through the success and
 * failure callbacks, which update the adapter or patch the on-screen row holder and its
 * ClassNewsInfo model in place, so the model and the visible row stay in step.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSchoolNewsComponent;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SchoolNewsFragment extends BaseFragment implements ClassNewsContract.View{
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    @Inject
    LocalRepository localRepository;
    @Inject
    RemoteRepository remoteRepository;
    @Inject
    ClassNewsContract.Presenter presenter;
    @Inject
    SchoolNewsAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    private PopupWindow editWindow;
    private User user;

    /**
     * Returns the layout resource for this screen; it must contain frefresh_layout, because the
     * view binding requires that view and throws when it is missing.
     */
    @Override
    protected int initView() {
        return R.layout.fragment_school_news;
    }

    @Override
    protected void initData() {
        // Everything runs inside one try, so an exception at any step logs and skips the rest; if
        // getUser throws, for example, the first load is never requested.
        try {
            user=localRepository.getUser();
            // Each RxBus event posted with code 206 and a String payload triggers
            // presenter.getData(true); the payload itself is ignored, and the compose ties the
            // subscription to this fragment's lifecycle so it ends when the fragment goes away.
            RxBus.getDefault().toObservableWithCode(206, String.class)//收到刷新事件，重新获取数据
                    .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            presenter.getData(true);
                        }
                    });
            adapter.setOnItemClick(new SchoolNewsAdapter.OnItemClick() {
                @Override
                public void onItemClick(ClassNewsInfo data, int position) {
                }

                // Deletion is confirmed first; dismissing the dialog does nothing, while
                // submitting shows a progress message and hands the post and its row position to
                // the presenter, whose deleteSuccess later stops the progress and removes that
                // row.
                @Override
                public void onDeleteClick(ClassNewsInfo data, int position) {
                    //删除
                    new ShowDialogUtil(getActivity()).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            showProgress("删除中");
                            presenter.deleteClick(data, position);
                        }
                    });
                }
            });
            // The progress view covers the list until the first result arrives; refreshSuccess or
            // refreshFaild replaces it.
            frefreshLayout.showProgressView();//刚进来获取列表数据
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "initData(行数：" + 81 + ")-->>[]" + e);
        }
    }

    //显示评论/回复输入框
    private void showEdit(boolean isComment, final ClassNewsInfo classNewsInfo, final int parentPosition, ClassNewsInfo.CommentInfo commentInfo, final int curPosition) {
        // Builds a bottom input popup for a top-level comment when isComment is true, or for a
        // reply to commentInfo otherwise; parentPosition and curPosition are passed through to the
        // presenter so its success callbacks can locate the row again.
        View editView = LayoutInflater.from(getContext()).inflate(R.layout.view_replay_input, null);
        final EditText replyEdit = (EditText) editView.findViewById(R.id.reply_edit);
        TextView sendBtn = (TextView) editView.findViewById(R.id.send_btn);

        // The popup is focusable and requests the input method, so the EditText can take typing,
        // and SOFT_INPUT_ADJUST_RESIZE keeps it above the keyboard.
        editWindow = new PopupWindow(editView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editWindow.setOutsideTouchable(true);
        editWindow.setFocusable(true);
        editWindow.setBackgroundDrawable(new ColorDrawable(0xffcccccc));
        editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The popup is anchored to the bottom of the fragment's root view.
        editWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        replyEdit.setFocusable(true);
        replyEdit.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so this call opens it and the matching call in
        // the send handler closes it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing by an outside touch never reaches the send handler, so the keyboard
                // is hidden here as well.
                hideKeyboard(root);

            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input sends nothing, but the keyboard and popup are still closed below.
                if (!MyCommonUtil.isEmpty(replyEdit)) {//有评论
                    if (isComment) {//评论
                        presenter.commentClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, parentPosition);
                    } else {//回复别人的评论
                        presenter.replyClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, commentInfo, parentPosition, curPosition);

                    }
                }
                if (imm.isActive())
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                if (editWindow != null)
                    editWindow.dismiss();
            }
        });
    }
    @Override
    protected void setupInjector() {
        // The module receives this fragment as the view, the refresh layout and -1; frefreshLayout
        // has to be bound before this runs, or the module is handed null.
        DaggerSchoolNewsComponent.builder().schoolNewsModule(new SchoolNewsModule(this, frefreshLayout,-1)).build().inject(this);
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    public void showImage(String url) {

    }

    @Override
    public void refreshSuccess(List<ClassNewsInfo> classNewsInfoList) {
        try {
            // Ends the pull animation, replaces the whole list with the first page and scrolls
            // back to the top so the newest items are visible.
            fRefreshManager.refreshComplete();
            adapter.setNewData(classNewsInfoList);
            frefreshLayout.getRecyclerview().scrollTo(0,0);

        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "refreshSuccess(行数：" + 68 + ")-->>[classNewsInfoList]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<ClassNewsInfo> classNewsInfoList) {
        try {
            // An empty or null page means there is no more data, so the adapter shows that
            // nothing more follows instead of adding rows.
            if (MyCommonUtil.isEmpty(classNewsInfoList)) {
                adapter.showLoadMoreNone();
            } else {
                adapter.addData(classNewsInfoList);
                // After a non-empty page is appended, the footer returns to its finished state,
                // ready for the next load-more.
                adapter.showLoadMoreEnd();
            }
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "loadMoreSuccess(行数：" + 78 + ")-->>[classNewsInfoList]" + e);
        }
    }

    @Override
    public void pointSuccess(User user, ClassNewsInfo classNewsInfo, int position) {
        try {
            // The like flag is flipped on the model first, and its new value picks the branch:
            // false means the current user's like was just removed.
            classNewsInfo.setPoint(!classNewsInfo.isPoint());
            // findViewHolderForAdapterPosition gives null for a row that is not on screen; the
            // resulting exception is caught below after the flag has already been flipped, so the
            // model keeps the new state and the row shows it the next time it is bound.
            ClassNewsAdapter.ClassNewsHolder classNewsHolder = ((ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position));
            //更改图片
            if (!classNewsInfo.isPoint()) {//取消点赞
                classNewsHolder.pointBtn.setImageResource(R.mipmap.ic_point_white);
                classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_white);
                List<ClassNewsInfo.PointInfo> points = classNewsInfo.getPoints();
                // Removes only the first like whose user id, turned into a string, matches the
                // current user's id ignoring case.
                for (int j = 0; j < points.size(); j++) {
                    if (user.getId().equalsIgnoreCase(points.get(j).getUserId() + "")) {
                        points.remove(j);
                        break;
                    }
                }
                classNewsInfo.setPoints(points);
                if (MyCommonUtil.isEmpty(points)) {
                    classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_white);
                    classNewsHolder.pointPersonTv.setText("");
                    classNewsHolder.pointPersonLayout.setVisibility(View.GONE);
                } else {
                    classNewsHolder.pointPersonLayout.setVisibility(View.VISIBLE);
                    classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                    // Joins the non-empty liker names with commas and then drops the trailing
                    // comma; for names "A", "" and "B" the buffer becomes "A,B," and then "A,B",
                    // and if no name is left the label shows "匿名".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (ClassNewsInfo.PointInfo pointInfo : points) {
                        if (!MyCommonUtil.isEmpty(pointInfo.getUserName())) {
                            stringBuffer.append(pointInfo.getUserName() + ",");
                        }
                    }
                    if (stringBuffer.length() > 0)
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    String temp = stringBuffer.toString();
                    classNewsHolder.pointPersonTv.setText(MyCommonUtil.isEmpty(temp) ? "匿名" : temp);
                }
                // The count uses the list size, so likes without a name are still counted.
                classNewsHolder.pointNumberTv.setText("点赞数：" + points.size());
            } else {//添加点赞
                classNewsHolder.pointBtn.setImageResource(R.mipmap.ic_point_yellow);
                classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                // Reuses the post's like list, or starts a new one when it is null or empty, and
                // stores it back with setPoints so the model and the row agree.
                List<ClassNewsInfo.PointInfo> points = MyCommonUtil.isEmpty(classNewsInfo.getPoints()) ? new ArrayList<ClassNewsInfo.PointInfo>() : classNewsInfo.getPoints();
                // The user id is parsed as an int; a non-numeric id throws, which the catch below
                // logs after the icons have already switched to the liked state.
                ClassNewsInfo.PointInfo pointInfo = new ClassNewsInfo().new PointInfo(Integer.parseInt(user.getId()), user.getTeacherName());
                points.add(pointInfo);
                classNewsInfo.setPoints(points);
                StringBuffer stringBuffer = new StringBuffer();
                for (ClassNewsInfo.PointInfo pointInfos : points) {
                    if (!MyCommonUtil.isEmpty(pointInfos.getUserName())) {
                        stringBuffer.append(pointInfos.getUserName() + ",");
                    }
                }
                if (stringBuffer.length() > 0)
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                String temp = stringBuffer.toString();
                classNewsHolder.pointPersonTv.setText(MyCommonUtil.isEmpty(temp) ? "匿名" : temp);
                classNewsHolder.pointPersonLayout.setVisibility(View.VISIBLE);
                classNewsHolder.pointNumberTv.setText("点赞数：" + points.size());
            }
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "pointSuccess(行数：" + 178 + ")-->>[user, classNewsInfo, position]" + e);
        }
    }

    @Override
    public void deleteSuccess(User user, ClassNewsInfo classNewsInfo, int position) {
        // Closes the "删除中" progress opened by the delete confirmation, then drops the row at the
        // position the presenter returned.
        stopProgress();
        adapter.remove(position);
    }

    @Override
    public void deleteCommentSuccess(User user, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition) {

    }

    @Override
    public void commentSuccess(String userName, String comment, ClassNewsInfo classNewsInfo, int position) {
        try {
            // The comment is kept in the post as well, so it is still there when the row is bound again.
            // An empty third argument marks it as a top-level comment, not a reply.
            ClassNewsInfo.CommentInfo commentInfo = new ClassNewsInfo().new CommentInfo(userName, comment, "");
            // Uses the same reuse-or-create pattern as the like list, so the new comment also ends
            // up in the post model.
            List<ClassNewsInfo.CommentInfo> comments = MyCommonUtil.isEmpty(classNewsInfo.getComments()) ? new ArrayList<ClassNewsInfo.CommentInfo>() : classNewsInfo.getComments();
            comments.add(commentInfo);
            classNewsInfo.setComments(comments);
            // For a row that is off screen the holder is null and the catch logs it; the model
            // already holds the comment, so it shows up on the next bind.
            ClassNewsAdapter.ClassNewsHolder classNewsHolder = ((ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position));
            classNewsHolder.commentList.setVisibility(View.VISIBLE);//评论
            classNewsHolder.commentAdapter.addData(commentInfo);
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "commentSuccess(行数：" + 184 + ")-->>[userName, comment, classNewsInfo, position]" + e);
        }
    }

    @Override
    public void replySuccess(String userName, String reply, ClassNewsInfo classNewsInfo, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition) {
        try {
            ClassNewsAdapter.ClassNewsHolder classNewsHolder = ((ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(parentPosition));
            classNewsHolder.commentList.setVisibility(View.VISIBLE);//评论
            // The reply goes into the visible row's comment adapter, with the replied-to author's
            // name as the third argument; a top-level comment passes an empty string there
            // instead.
            classNewsHolder.commentAdapter.addData(new ClassNewsInfo().new CommentInfo(userName, reply,commentInfo.getUserName()));
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "replySuccess(行数：" + 190 + ")-->>[userName, reply, classNewsInfo, commentInfo, parentPosition, curPosition]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // A failed refresh shows the error, switches to the empty view and stops the pull
            // animation.
            showSnackBar(error);
            frefreshLayout.showEmptyView();
            frefreshLayout.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "refreshFaild(行数：" + 99 + ")-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try {
            showShortToast(error);
            // The load-more footer switches to its failed state instead of adding rows.
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "loadMoreFaild(行数：" + 109 + ")-->>[error]" + e);
        }
    }
}
