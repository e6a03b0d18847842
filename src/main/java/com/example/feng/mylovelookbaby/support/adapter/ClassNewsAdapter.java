/*
 * Shows the class news feed in a recycler list: each row holder shows the poster's avatar, name
 * and time, the text, a nine-cell media grid, the like count and likers, and a flattened comment
 * list, then forwards taps to listeners set on the adapter. The row handlers read those listeners
 * only when a tap happens, so setOnItemClick and setOnLongItemClick can be called before or after
 * rows are bound. The holder compares like entries with the logged-in user's id, which it reads
 * once at construction. It rebuilds its comment list and comment adapter on every bind, so a
 * recycled row does not keep an earlier item's comments.
 */
package com.example.feng.mylovelookbaby.support.adapter;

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
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.expandview.ExpandListView;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.NineGridView;
import com.example.uilibrary.ninergridview.NineGridViewClickAdapter;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassNewsAdapter extends BaseAdapter<ClassNewsInfo> {
    /**
     * Supplies the activity used for image loading; setData casts baseView.attachView() to
     * BaseActivity, so the view passed in must return one.
     */
    private BaseView baseView;
    /**
     * Either listener may stay null; every tap handler checks for null and then does nothing.
     */
    private OnItemClick onItemClick;
    private OnLongItemClick onLongItemClick;


    public ClassNewsAdapter(BaseView baseView) {
        this.baseView = baseView;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnLongItemClick(OnLongItemClick onLongItemClick) {
        this.onLongItemClick = onLongItemClick;
    }


    /**
     * One holder type serves all view types; viewType is passed along, but the holder always
     * inflates item_class_news.
     */
    @Override
    public BaseViewHolder<ClassNewsInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new ClassNewsHolder(parent, viewType);
    }

    public class ClassNewsHolder extends BaseViewHolder<ClassNewsInfo> {
        @BindView(R.id.head_image)
        ImageView headImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.createTime_tv)
        TextView createTimeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.nine_grid)
        NineGridView nineGrid;
        @BindView(R.id.point_number_tv)
        public TextView pointNumberTv;
        @BindView(R.id.point_btn)
        public ImageView pointBtn;
        @BindView(R.id.comment_btn)
        ImageView commentBtn;
        @BindView(R.id.point_person_tv)
        public TextView pointPersonTv;
        @BindView(R.id.point_label)
        public ImageView pointLabel;
        @BindView(R.id.point_person_layout)
        public LinearLayout pointPersonLayout;
        @BindView(R.id.comment_list)
        public ExpandListView commentList;
        @BindView(R.id.tv_del_news)
        public TextView tv_del_news;
        /**
         * Replaced on every setData call, so an outside reference points only at the adapter of
         * the item bound last.
         */
        public CommentAdapter commentAdapter;
        /**
         * Flat list of top-level comments and their nested replies in display order, filled by
         * setData and ishasComment.
         */
        List<ClassNewsInfo.CommentInfo> commentInfoList;
        /**
         * Logged-in user's id, compared with each like's user id to decide whether the current
         * user liked the item.
         */
        private int id;


        public ClassNewsHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_class_news);
            ButterKnife.bind(this, itemView);
            // The stored user id must be numeric text, since Integer.parseInt throws on anything
            // else and this runs outside any catch while the holder is being built.
            id = Integer.parseInt(PreferencesUtil.getUser().getId());
            Log.e("111", "ClassNewsHolder: 班级中的fragment里这一个id是：" + id);
        }

        // 递归遍历回复，把每条子回复复制一份，记下父评论的id(parentId)和被回复人的名字，平铺加入commentInfoList
        private void ishasComment(ClassNewsInfo.CommentInfo commentInfo) {
            // The catch wraps the whole loop at this level, so an exception on one reply drops its
            // remaining siblings at this level, while callers higher in the recursion go on with
            // their own loops.
            try {
                if (MyCommonUtil.isEmpty(commentInfo.getComments())) {
                    return;
                }
                for (ClassNewsInfo.CommentInfo commentInfoChild : commentInfo.getComments()) {
                    // For a comment A with reply B, and B with reply C, the list gets B tagged
                    // with A's id and user name, then C tagged with B's; replies land depth-first,
                    // each one before its own replies.
                    ClassNewsInfo.CommentInfo temp = commentInfoChild.clone();
                    temp.setParentId(commentInfo.getId());
                    temp.setReplyName(commentInfo.getUserName());
                    commentInfoList.add(temp);
                    ishasComment(commentInfoChild);
                }
            } catch (Exception e) {
                Log.e("111", "ClassNewsAdapter.java动态班级公用adapter异常ishasComment(行数：102)-->>[commentInfo]" + e);
            }

        }

        @Override
        public void setData(final ClassNewsInfo data, final int position) {
            Log.e("data", "ClassNewsAdapter-setData得到的数据-->>" + data);
            try {
                // A fresh list on each bind means a recycled holder starts without the comments of
                // the item it showed before.
                commentInfoList = new ArrayList<>();
                if (data.getInfo() != null) {
                    contentTv.setText(MyCommonUtil.getTextString(data.getInfo()));
                } else {
                    contentTv.setText("");
                }
                // Type 0 loads the avatar from the server's parents folder and any other type from
                // the teacher folder, using the file name from getUserIcon.
                if (data.getType() == 0) {
                    ShowImageUtil.showHeadImage((BaseActivity) baseView.attachView(), "http://203.0.113.13:9012/macs_kindy/parents/" + data.getUserIcon(), headImage);
                } else {
                    ShowImageUtil.showHeadImage((BaseActivity) baseView.attachView(), "http://203.0.113.13:9012/macs_kindy/teacher/" + data.getUserIcon(), headImage);

                }
                // Falls back to the masked phone number when the user name is empty.
                nameTv.setText(MyCommonUtil.isEmpty(data.getUserName()) ? StringUtil.hidePhone(data.getPhone()) : data.getUserName());
                createTimeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                //------------------根据当前用户的id,判断该条动态是否已被当前用户点赞---------------------
                List<ClassNewsInfo.PointInfo> points = data.getPoints();
                int size = points == null ? 0 : points.size();
                if (points != null && size > 0) {
                    for (int i = 0; i < size; i++) {
                        int userId = points.get(i).getUserId();
                        // Stops at the first like from this user and only ever sets the flag to
                        // true; with no match the item keeps whatever isPoint value it already
                        // had.
                        if (userId == id) {
                            data.setPoint(true);
                            break;
                        }
                    }
                }

                pointBtn.setImageResource(data.isPoint() ? R.mipmap.ic_point_yellow : R.mipmap.ic_point_white);
                // With no likes the count reads 0 and the likers row is hidden; otherwise the
                // count is the number of like entries, including those without a name.
                if (MyCommonUtil.isEmpty(data.getPoints())) {
                    pointNumberTv.setText("点赞数：0");
                    pointLabel.setImageResource(R.mipmap.ic_point_white);
                    pointPersonLayout.setVisibility(View.GONE);
                } else {
                    pointNumberTv.setText("点赞数：" + data.getPoints().size());
                    pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                    pointPersonLayout.setVisibility(View.VISIBLE);
                    StringBuffer stringBuffer = new StringBuffer();
                    // Names are joined with commas and likes without a name are skipped; for names
                    // "A", empty and "B" the buffer becomes "A,B," and the trailing comma is then
                    // removed to give "A,B".
                    for (ClassNewsInfo.PointInfo pointInfo : data.getPoints()) {
                        if (!MyCommonUtil.isEmpty(pointInfo.getUserName())) {
                            stringBuffer.append(pointInfo.getUserName() + ",");
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    String temp = stringBuffer.toString();
                    // When no like has a name, the joined text is empty and a fixed anonymous
                    // label is shown instead.
                    pointPersonTv.setText(MyCommonUtil.isEmpty(temp) ? "匿名" : temp);
                }

                if (!MyCommonUtil.isEmpty(data.getComments())) {
                    // Each top-level comment is added as a clone and followed right away by its
                    // replies, so replies appear directly under the comment they belong to.
                    for (ClassNewsInfo.CommentInfo commentInfo : data.getComments()) {
                        commentInfoList.add(commentInfo.clone());
                        ishasComment(commentInfo);
                    }

                }
                // Hidden when no comments or replies were collected.
                commentList.setVisibility(MyCommonUtil.isEmpty(commentInfoList) ? View.GONE : View.VISIBLE);
                commentAdapter = new CommentAdapter(commentInfoList);
                commentList.setAdapter(commentAdapter);

                //设置回复或评论点击事件
                commentAdapter.setOnItemClick(new CommentAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(ClassNewsInfo.CommentInfo commentInfo, int curPosition) {
                        if (onItemClick != null) {
                            onItemClick.onReplyClick(data, commentInfo, position, curPosition);
                        }
                    }

                });
                commentAdapter.setOnLongItemClick(new CommentAdapter.OnLongItemClick() {
                    @Override
                    public void onDeleteClick(ClassNewsInfo.CommentInfo data, int curPosition) {
                        if (onLongItemClick != null) {
                            onLongItemClick.onLongDeleteClick(data, position, curPosition);
                        }
                    }
                });
                ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
                // A null image list leaves the grid empty; binding still sets the click listeners
                // below.
                for (int i = 0; data.getImages() != null && i < data.getImages().size(); i++) {
                    ImageInfo mImageInfo = new ImageInfo();
                    // Source type 1 marks a video: the thumbnail comes from the image address and
                    // the full item from the video address, both under the video folder; any other
                    // type uses the image address for both.
                    if (data.getImages().get(i).getSouceType() == 1) {
                        mImageInfo.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/gradeGroup/video/" + data.getImages().get(i).getImageAddress());
                        mImageInfo.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/gradeGroup/video/" + data.getImages().get(i).getVideoAddress());
                    } else {
                        mImageInfo.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/gradeGroup/" + data.getImages().get(i).getImageAddress());
                        mImageInfo.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/gradeGroup/" + data.getImages().get(i).getImageAddress());
                    }
                    imageInfo.add(mImageInfo);
                }
                // A new grid adapter is built from the collected entries on every bind.
                nineGrid.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));

                //点击事件
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                pointBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onPointClick(data, position);
                        }
                    }
                });
                commentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onCommentClick(data, position);
                        }
                    }
                });
                tv_del_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });


            } catch (Exception e) {
                LogUtil.e("ClassNewsAdapter.java", "setData(行数：79)-->>[data, position]" + e);
            }
        }

    }

    /**
     * Callbacks for taps on a news row; position is the feed position at bind time, and
     * curPosition is the index in the row's flattened comment list.
     */
    public interface OnItemClick {
        void onDeleteClick(ClassNewsInfo data, int position);

        void onItemClick(ClassNewsInfo data, int position);

        void onPointClick(ClassNewsInfo data, int position);

        void onCommentClick(ClassNewsInfo data, int position);

        void onReplyClick(ClassNewsInfo data, ClassNewsInfo.CommentInfo commentInfo, int position, int curPosition);

    }

    /**
     * Receives the comment adapter's long-item callback with the tapped comment, the row's feed
     * position and the comment's index in the flattened list.
     */
    public interface OnLongItemClick {
        void onLongDeleteClick(ClassNewsInfo.CommentInfo data, int position, int curPosition);

    }
}
