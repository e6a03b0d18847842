/*
 * Shows one class's news feed in a pull-to-refresh list, sends user actions on posts to a
 * presenter, and patches the visible rows when the presenter reports back. typeId arrives through
 * the fragment arguments and is read back in onCreate. setupInjector then hands it to the
 * injection module together with the refresh layout. initData wires the adapter listeners before
 * asking the presenter for the first page. Comment and reply clicks open a popup editor at the
 * bottom of the screen, delete clicks go through a confirmation dialog, and most result callbacks
 * change the model objects and row holders directly inside a try/catch that logs failures.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerClassNewsComponent;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClassNewsFragment extends BaseFragment implements ClassNewsContract.View {

    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Class id for this feed; it is filled from the arguments in onCreate and is read again when
     * the injection module is built.
     */
    public int typeId;

    /**
     * Holds the most recently opened input popup, so the send handler can dismiss it.
     */
    private PopupWindow editWindow;

    @Inject
    LocalRepository localRepository;
    @Inject
    RemoteRepository remoteRepository;
    @Inject ClassNewsContract.Presenter presenter;
    @Inject ClassNewsAdapter adapter;
    @Inject FRefreshManager fRefreshManager;

    /**
     * Current user, loaded in initData; the reply rule and the point toggling compare its id with
     * the user ids on comments and points.
     */
    private User user;

    /**
     * The id is stored in the arguments Bundle so it survives fragment recreation; an int put
     * through putSerializable comes back as an Integer, which onCreate unboxes.
     */
    public static ClassNewsFragment newInstance(int typeId) {
        ClassNewsFragment fragment = new ClassNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only set when arguments exist; otherwise typeId keeps its default of 0.
            typeId = (Integer) getArguments().getSerializable("typeId");
            Log.e("1111", "onCreate: 班级id是："+ typeId);
        }
    }

    @Override
    protected int initView() {
        return R.layout.fragment_class_news;
    }

    /**
     * Loads the user first, because the reply listener reads it. It also shows the progress view
     * until refreshSuccess or refreshFaild replaces it, and registers every adapter listener
     * before presenter.initData starts the first load.
     */
    @Override
    protected void initData() {
        try{
            user = localRepository.getUser();
            frefreshLayout.showProgressView();
            adapter.setOnItemClick(new ClassNewsAdapter.OnItemClick() {
                @Override
                public void onItemClick(ClassNewsInfo data, int position) {
                }

                @Override
                public void onCommentClick(final ClassNewsInfo data, final int position) {
                    // A top-level comment has no target comment, so null and -1 fill the
                    // reply-only parameters.
                    showEdit(true, data, position, null, -1);
                }

                @Override
                public void onReplyClick(final ClassNewsInfo classNewsInfo, final ClassNewsInfo.CommentInfo commentInfo, final int parentPosition, final int curPosition) {
                    // A reply opens only for a comment with a non-negative id that was written by
                    // someone else; for example, user id "7" and comment userId 7 give "7" equal
                    // to "7", so no editor appears.
                    if(commentInfo.getId() >= 0 && !user.getId().equalsIgnoreCase("" + commentInfo.getUserId())) {
                        showEdit(false, classNewsInfo, parentPosition, commentInfo, curPosition);
                    }
                }

                @Override
                public void onPointClick(final ClassNewsInfo data, final int position) {
                    presenter.pointClick(data, position);
                }

                @Override
                public void onDeleteClick(final ClassNewsInfo data, final int position) {
                    // The dismiss branch does nothing, so only confirming reaches
                    // presenter.deleteClick; the presenter's result then comes back through
                    // deleteSuccess, which removes the row at the same position.
                    new ShowDialogUtil(getActivity()).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            presenter.deleteClick(data, position);
                        }
                    });
                }
            });

            adapter.setOnLongItemClick(new ClassNewsAdapter.OnLongItemClick() {
                @Override
                public void onLongDeleteClick(final ClassNewsInfo.CommentInfo data, final int position, final int curPosition) {
                    new ShowDialogUtil(getActivity()).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            // Passes the comment, its post's row position and its own position
                            // inside that post's comment list to the three-argument deleteClick
                            // overload.
                            presenter.deleteClick(data, position, curPosition);
                        }
                    });
                }
            });
            presenter.initData();
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-initData异常-->>[error]" + e);
        }
    }

    /**
     * Builds a fresh popup with an input field on each call and replaces editWindow with it.
     * isComment chooses whether send goes to commentClick or replyClick; the reply path also
     * forwards the target comment and its index.
     */
    private void showEdit(final boolean isComment, final ClassNewsInfo classNewsInfo, final int parentPosition, final ClassNewsInfo.CommentInfo commentInfo, final int curPosition) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_replay_input, null);
        final EditText replyEdit = (EditText) view.findViewById(R.id.reply_edit);
        TextView sendBtn = (TextView) view.findViewById(R.id.send_btn);

        // Full width and content height; the window is focusable so the EditText can take keyboard
        // input, and touching outside closes it.
        editWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editWindow.setOutsideTouchable(true);
        editWindow.setFocusable(true);
        editWindow.setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        // INPUT_METHOD_NEEDED together with SOFT_INPUT_ADJUST_RESIZE makes the keyboard resize the
        // window instead of covering the bottom-anchored popup.
        editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);


        replyEdit.setFocusable(true);
        replyEdit.requestFocus();
        // 设置输入法显示
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open right away; the send handler toggles it again to close it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // However the popup closes, by send or by an outside touch, hideKeyboard runs for root.
        editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideKeyboard(root);
            }
        });
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input sends nothing, but the keyboard toggle and dismiss below still run,
                // so send always closes the editor.
                if(!MyCommonUtil.isEmpty(replyEdit)) {
                    if(isComment) {
                        presenter.commentClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, parentPosition);
                    } else {
                        presenter.replyClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, commentInfo, parentPosition, curPosition);
                    }
                }
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }

                if(editWindow != null) {
                    editWindow.dismiss();
                }
            }
        });
    }

    /**
     * frefreshLayout and typeId are read at this moment and handed to ClassNewsModule, so both
     * must already be set when this runs for the module to receive them.
     */
    @Override
    protected void setupInjector() {
        DaggerClassNewsComponent.builder()
                .classNewsModule(new ClassNewsModule(this, frefreshLayout, typeId))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    /**
     * A null list keeps the old rows and shows a toast; a list replaces all adapter data and
     * scrolls back to the top. refreshComplete runs first in both cases, so the refresh indicator
     * always stops.
     */
    @Override
    public void refreshSuccess(List<ClassNewsInfo> classNewsInfoList) {
        try{
            fRefreshManager.refreshComplete();
            if (classNewsInfoList != null) {
                adapter.setNewData(classNewsInfoList);
                Log.e("111", "ClassNewsFragment-refreshSuccess刷新成功放入adapter数据-->>" + classNewsInfoList);
                frefreshLayout.getRecyclerview().scrollTo(0,0);
            } else {
                showShortToast("没有数据");
            }
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-refreshSuccess刷新成功异常-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<ClassNewsInfo> classNewsInfoList) {
        try{
            // An empty or null page switches the footer to its no-more state; otherwise the page
            // is appended and the footer returns to its idle end state.
            if(MyCommonUtil.isEmpty(classNewsInfoList)) {
                adapter.showLoadMoreNone();
            } else {
                adapter.addData(classNewsInfoList);
                adapter.showLoadMoreEnd();
            }
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-loadMoreSuccess加载更多成功异常-->>[error]" + e);
        }
    }

    /**
     * Toggles the post's point flag first, then updates that row's views from the new state. On
     * unpoint, the first point whose userId equals the user's id is removed; on point, a PointInfo
     * for the user is appended. findViewHolderForAdapterPosition returns null for a row that is
     * not laid out, and the catch then logs the exception.
     */
    @Override
    public void pointSuccess(User user, ClassNewsInfo classNewsInfo, int position) {
        try{
            classNewsInfo.setPoint(!classNewsInfo.isPoint());
            ClassNewsAdapter.ClassNewsHolder classNewsHolder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position);
            if(!classNewsInfo.isPoint()) {
                classNewsHolder.pointBtn.setImageResource(R.mipmap.ic_point_white);
                classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_white);

                List<ClassNewsInfo.PointInfo> points = classNewsInfo.getPoints();
                for(int i = 0; i < points.size(); i++) {
                    // Only the first match is removed, because the loop stops at once; the break
                    // also keeps the loop from running on after the list shrinks.
                    if(user.getId().equalsIgnoreCase("" + points.get(i).getUserId())) {
                        points.remove(i);
                        break;
                    }
                }
                classNewsInfo.setPoints(points);
                if(MyCommonUtil.isEmpty(points)) {
                    classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_white);
                    classNewsHolder.pointPersonTv.setText("");
                    classNewsHolder.pointPersonLayout.setVisibility(View.GONE);
                } else {
                    classNewsHolder.pointPersonLayout.setVisibility(View.VISIBLE);
                    classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                    // Joins non-empty user names with commas and drops the trailing comma, so "A"
                    // and "B" give "A,B," and then "A,B"; if no name is non-empty, the text
                    // becomes "匿名".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (ClassNewsInfo.PointInfo pointInfo : points) {
                        if (!MyCommonUtil.isEmpty(pointInfo.getUserName())) {
                            stringBuffer.append(pointInfo.getUserName() + ",");
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }

                    final String temp = stringBuffer.toString();
                    classNewsHolder.pointPersonTv.setText(MyCommonUtil.isEmpty(temp) ? "匿名" : temp);
                }
                classNewsHolder.pointNumberTv.setText("点赞数：" + points.size());
            } else {
                classNewsHolder.pointBtn.setImageResource(R.mipmap.ic_point_yellow);
                classNewsHolder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                List<ClassNewsInfo.PointInfo> points;
                if(MyCommonUtil.isEmpty(classNewsInfo.getPoints())) {
                    points = new ArrayList<ClassNewsInfo.PointInfo>();
                } else {
                    points = classNewsInfo.getPoints();
                }
                // Integer.parseInt throws if the user id is not numeric, which sends control to
                // the catch without updating the label or count.
                ClassNewsInfo.PointInfo pointInfo = new ClassNewsInfo().new PointInfo(Integer.parseInt(user.getId()), user.getTeacherName());
                points.add(pointInfo);

                classNewsInfo.setPoints(points);

                StringBuffer stringBuffer = new StringBuffer();
                for(ClassNewsInfo.PointInfo pointInfos : points) {
                    if(!MyCommonUtil.isEmpty(pointInfos.getUserName())) {
                        stringBuffer.append(pointInfos.getUserName() + ",");
                    }
                }
                if(stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }

                final String temp = stringBuffer.toString();
                classNewsHolder.pointPersonTv.setText(MyCommonUtil.isEmpty(temp) ? "匿名" : temp);
                classNewsHolder.pointPersonLayout.setVisibility(View.VISIBLE);
                classNewsHolder.pointNumberTv.setText("点赞数：" + points.size());
            }
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-pointSuccess点赞成功异常-->>[error]" + e);
        }
    }

    @Override
    public void deleteSuccess(User user, ClassNewsInfo classNewsInfo, int position) {
        // Only the adapter row is removed; the post object itself is left unchanged.
        adapter.remove(position);
    }

    @Override
    public void commentSuccess(String userName, String comment, ClassNewsInfo classNewsInfo, int position) {
        try{
            // The comment is kept in the post as well, so it is still there when the row is bound again.
            // The empty third argument marks a top-level comment; replySuccess passes the
            // replied-to user's name in that slot.
            ClassNewsInfo.CommentInfo commentInfo = new ClassNewsInfo().new CommentInfo(userName, comment, "");
            List<ClassNewsInfo.CommentInfo> comments = MyCommonUtil.isEmpty(classNewsInfo.getComments()) ? new ArrayList<ClassNewsInfo.CommentInfo>() : classNewsInfo.getComments();
            comments.add(commentInfo);
            classNewsInfo.setComments(comments);
            ClassNewsAdapter.ClassNewsHolder classNewsHolder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position);
            classNewsHolder.commentList.setVisibility(View.VISIBLE);
            classNewsHolder.commentAdapter.addData(commentInfo);
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-commentSuccess评论成功异常-->>[error]" + e);
        }
    }

    @Override
    public void replySuccess(String userName, String reply, ClassNewsInfo classNewsInfo, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition) {
        try{
            ClassNewsAdapter.ClassNewsHolder classNewsHolder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(parentPosition);
            classNewsHolder.commentList.setVisibility(View.VISIBLE);
            // The reply goes only into the row's comment adapter, and the third argument carries
            // the name of the user being replied to, which commentSuccess leaves empty.
            classNewsHolder.commentAdapter.addData(new ClassNewsInfo().new CommentInfo(userName, reply, commentInfo.getUserName()));
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-replySuccess异常-->>[error]" + e);
        }
    }

    @Override
    public void deleteCommentSuccess(User user, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition) {
        try{
            LogUtil.e("ClassNewsFragment.java","deleteCommentSuccess(行数：184)-->>[userName, comment, classNewsInfo, position]");
            ClassNewsAdapter.ClassNewsHolder classNewsHolder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(parentPosition);
            classNewsHolder.commentList.setVisibility(View.VISIBLE);
            // curPosition is the index inside the post's own comment adapter, not inside the feed.
            classNewsHolder.commentAdapter.removeOfPosition(curPosition);
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java","deleteCommentSuccess(行数：184)-->>[userName, comment, classNewsInfo, position]" + e);
        }
    }

    /**
     * Shows the error, replaces the list with the empty view and stops the refresh indicator.
     */
    @Override
    public void refreshFaild(String error) {
        try{
            showSnackBar(error);
            frefreshLayout.showEmptyView();
            frefreshLayout.refreshComplete();
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-refreshFaild刷新失败异常(行数：109)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try{
            showShortToast(error);
            // Sets the footer to its failed state after showing the error.
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-loadMoreFaild加载更多异常(行数：109)-->>[error]" + e);
        }
    }

    @Override
    public void showImage(String url) {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView field to the view built by the superclass; the returned Unbinder is
        // kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets frefreshLayout to null, so no code may touch it after the view is
        // destroyed; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
