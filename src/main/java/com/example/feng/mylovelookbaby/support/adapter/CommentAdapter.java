/*
 * Binds a list of comment records to a ListView-style list with one TextView row per comment. Each
 * row shows the commenter's name, an optional reply target and the text, with the names colored.
 * getView reuses rows through a ViewHolder kept in the view tag, and wires tap and long-press
 * callbacks that hand back the comment and its position. addData and removeOfPosition change the
 * backing list in place and then call notifyDataSetChanged so the list redraws.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * The backing list is held by reference as passed in, so additions and removals here also
     * change the caller's list; it may be null until addData creates one.
     */
    List<ClassNewsInfo.CommentInfo> data;
    /**
     * Both listeners are optional, and each callback checks for null at click time, so they can be
     * set before or after rows are bound.
     */
    OnItemClick onItemClick;
    OnLongItemClick onLongItemClick;

    public CommentAdapter(@Nullable List<ClassNewsInfo.CommentInfo> data) {
        this.data = data;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnLongItemClick(OnLongItemClick onLongItemClick) {
        this.onLongItemClick = onLongItemClick;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(Fapp.application).inflate(R.layout.view_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any failure here, such as an index beyond the list or a null field in the comment, is
        // only logged, and the row is returned as it stands.
        try {
            final ClassNewsInfo.CommentInfo comentInfo = data.get(position);
            // Rows whose user name is empty are cleared of text and listeners, so a recycled view
            // does not keep an older comment or its click handlers.
            if (!MyCommonUtil.isEmpty(comentInfo.getUserName())) {
                // Without a reply target the text is "name:info", and only the name, from 0 to its
                // length, is colored.
                if (MyCommonUtil.isEmpty(comentInfo.getReplyName())) {
                    SpannableStringBuilder style = new SpannableStringBuilder(comentInfo.getUserName() + ":" + comentInfo.getInfo());
                    style.setSpan(new ForegroundColorSpan(Fapp.application.getResources().getColor(R.color.light_blue)), 0, comentInfo.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) holder.view).setText(style);
                } else {
                    SpannableStringBuilder style = new SpannableStringBuilder(comentInfo.getUserName() + "回复" + comentInfo.getReplyName() + ":" + comentInfo.getInfo());
                    style.setSpan(new ForegroundColorSpan(Fapp.application.getResources().getColor(R.color.light_blue)), 0, comentInfo.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second span skips the two-character word between the names. For a user
                    // name of length 2 and a reply name of length 3, the colored ranges are 0 to 2
                    // and 4 to 7, and the joining word and the colon stay uncolored.
                    style.setSpan(new ForegroundColorSpan(Fapp.application.getResources().getColor(R.color.light_blue)), comentInfo.getUserName().length() + 2, comentInfo.getUserName().length() + comentInfo.getReplyName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) holder.view).setText(style);
                }
                // Listeners are set again on every bind because the captured comment and position
                // change when a row view is reused.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(comentInfo, position);
                        }
                    }
                });
                ((TextView) holder.view).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onLongItemClick != null) {
                            onLongItemClick.onDeleteClick(comentInfo, position);
                        }
                        // Returning true consumes the long press, so no ordinary click fires after
                        // it.
                        return true;
                    }
                });
            } else {
                ((TextView) holder.view).setText("");
                holder.view.setOnClickListener(null);
                holder.view.setOnLongClickListener(null);
            }
        } catch (Exception e) {
            LogUtil.e("CommentAdapter.java", "getView(行数：74)-->>" + "[position, convertView, parent]" + e);
        }

        return convertView;
    }

    /**
     * Creates the list on first use when none was given, then appends and redraws; errors are only
     * logged.
     */
    public void addData(ClassNewsInfo.CommentInfo commentInfo) {
        try {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(commentInfo);
            this.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("CommentAdapter.java", "addData(行数：108)-->>" + "[commentInfo]" + e);
        }
    }

    public void removeOfPosition(int pos) {
        try {
            // A null list or an out-of-range position throws here; the error is logged and the
            // list is not redrawn.
            data.remove(pos);
            this.notifyDataSetChanged();
            LogUtil.e("CommentAdapter.java", "removeOfPosition(行数：108)-->>" + "[commentInfo]");
        } catch (Exception e) {
            LogUtil.e("CommentAdapter.java", "removeOfPosition(行数：108)-->>" + "[commentInfo]" + e);
        }
    }

    public interface OnItemClick {
        void onItemClick(ClassNewsInfo.CommentInfo comentInfo, int position);
    }

    public interface OnLongItemClick {
        void onDeleteClick(ClassNewsInfo.CommentInfo comentInfo, int position);
    }

    /**
     * Holds the single row view, which getView casts to TextView, so the row layout's root must be
     * a TextView.
     */
    public class ViewHolder {
        View view;

        ViewHolder(View view) {
            this.view = view;
        }
    }
}
