/*
 * Feeds an ExpandableListView with one month of sign-in data. getGroup maps each fixed group
 * position to one list of the SignInMonthInfo, and getGroupView shows that group's label and list
 * size. getChildView renders each entry either as a SignInInfo, with its date and clock times, or
 * as a plain string. Until setSignInMonthInfo is called, every group reports zero children.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

/**
 * A month's attendance by kind: one group per kind with its count, one row per day record (or per
 * day for absent and rest days).
 */
public class SignExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Each label's index is the position getGroup switches on; reordering one without the other
     * puts the wrong label on a list.
     */
    private static final String[] GROUPS = {"打卡记录", "迟到", "早退", "漏打卡", "外勤", "缺勤", "休息"};
    private Context context;
    private SignInMonthInfo signInMonthInfo;

    public SignExpandableListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The view is not refreshed here, so notifyDataSetChanged has to follow before new counts
     * show.
     */
    public void setSignInMonthInfo(SignInMonthInfo signInMonthInfo) {
        this.signInMonthInfo = signInMonthInfo;
    }

    @Override
    public int getGroupCount() {
        return GROUPS.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null result covers both missing month info and a missing list, and either one counts
        // as 0.
        List<?> list = getGroup(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public List<?> getGroup(int groupPosition) {
        if (signInMonthInfo == null) {
            return null;
        }
        switch (groupPosition) {
            case 0:
                return signInMonthInfo.getWorkRecords();
            case 1:
                return signInMonthInfo.getLateRecords();
            case 2:
                return signInMonthInfo.getLeaveEarlyRecords();
            case 3:
                return signInMonthInfo.getMissCardInfo();
            case 4:
                return signInMonthInfo.getOutsideRecords();
            case 5:
                return signInMonthInfo.getAbsentInfo();
            // Group 6, and any position outside 0 to 5, reads the rest records.
            default:
                return signInMonthInfo.getRestRecords();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The list asks only for child positions below getChildrenCount, which is 0 for a null
        // group, so the group list exists whenever a child is drawn.
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are bare positions, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.group_name_tv)).setText(GROUPS[groupPosition]);
        ((TextView) convertView.findViewById(R.id.group_count_tv)).setText(getChildrenCount(groupPosition) + "次");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, parent, false);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.child_name_tv);
        TextView infoTv = (TextView) convertView.findViewById(R.id.child_info_tv);
        try {
            Object child = getChild(groupPosition, childPosition);
            // Any other entry is cast to String and shown alone. Its info line is emptied so a
            // recycled SignInInfo row leaves no clock times behind.
            if (child instanceof SignInInfo) {
                SignInInfo info = (SignInInfo) child;
                // The date is joined with "" first, so a numeric or null date becomes text before
                // getTextString.
                nameTv.setText(MyCommonUtil.getTextString(info.getDate() + "") + " " + MyCommonUtil.getTextString(info.getDayOfWeek()));
                infoTv.setText("上班 " + getTime(info.getWorkTime()) + "  下班 " + getTime(info.getOffWorkTime()));
            } else {
                nameTv.setText(MyCommonUtil.getTextString((String) child));
                infoTv.setText("");
            }
        } catch (Exception e) {
            LogUtil.e("SignExpandableListAdapter.java", "getChildView(...)" + e);
        }
        return convertView;
    }

    private String getTime(Long time) {
        // A null or non-positive time prints as --:--; for example, an off-work time of 0 shows
        // "下班 --:--".
        return time == null || time <= 0 ? "--:--" : DateUtil.getStrTime(DateUtil.FORMAT_HM, time);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are display only, so child taps select nothing.
        return false;
    }
}
