/*
 * Shows a map of BabyInfo lists as an expandable list. setHealthRecordMap stores the map and a
 * sorted copy of its keys. Each group position indexes that key list, and a group's children are
 * the map's list under that key. Group rows show the key and the list size followed by 人次. Child
 * rows show the child's icon loaded from a fixed server path, the name and the add time. Rows are
 * inflated only when no convertView is passed in; otherwise the given row is refilled.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A month's health records of a class: one group per key of the map with its count, one row per
 * child and day.
 */
public class HealthRecordExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private Map<String, List<BabyInfo>> healthRecordMap;
    /**
     * Sorted keys of healthRecordMap, so group n is keys.get(n). It starts empty, which means
     * there are no groups before a map is set.
     */
    private List<String> keys = new ArrayList<>();

    public HealthRecordExpandableListAdapter(Context context) {
        this.context = context;
    }

    public void setHealthRecordMap(Map<String, List<BabyInfo>> healthRecordMap) {
        this.healthRecordMap = healthRecordMap;
        // Rebuilt on every call, so a null map leaves zero groups and keys from an earlier map
        // never remain.
        keys = new ArrayList<>();
        if (healthRecordMap != null) {
            keys.addAll(healthRecordMap.keySet());
            // Keys sort as strings by character, not by number: "2" and "10" come out as "10",
            // "2". The group order therefore does not depend on the map's own iteration order.
            Collections.sort(keys);
        }
    }

    @Override
    public int getGroupCount() {
        return keys.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<BabyInfo> list = getGroup(groupPosition);
        // A key mapped to null counts as a group with no children.
        return list == null ? 0 : list.size();
    }

    @Override
    public List<BabyInfo> getGroup(int groupPosition) {
        // Looks the key up by position in the sorted list. It is only reached when keys is
        // non-empty, and keys is non-empty only after a map has been set.
        return healthRecordMap.get(keys.get(groupPosition));
    }

    @Override
    public BabyInfo getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, unique only within their group, and hasStableIds reports false
        // to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; inflating with attachToRoot false leaves it
        // to the list to add the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.group_name_tv)).setText(keys.get(groupPosition));
        ((TextView) convertView.findViewById(R.id.group_count_tv)).setText(getChildrenCount(groupPosition) + "人次");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, parent, false);
        }
        // A failure while filling the child row is logged, and the row is still returned.
        try {
            BabyInfo babyInfo = getChild(groupPosition, childPosition);
            ImageView childImage = (ImageView) convertView.findViewById(R.id.child_image);
            // Set visible on every bind, because a reused row comes back in whatever state it was
            // left.
            childImage.setVisibility(View.VISIBLE);
            // The context is cast to Activity for the image loader, so this adapter needs an
            // Activity. The URL is a fixed base plus the child's icon name.
            ShowImageUtil.showImage((Activity) context, true, "http://203.0.113.10:9012/macs_kindy/child/" + babyInfo.getUserIcon(), childImage, R.mipmap.ic_baby_head);
            ((TextView) convertView.findViewById(R.id.child_name_tv)).setText(MyCommonUtil.getTextString(babyInfo.getBabyName()));
            ((TextView) convertView.findViewById(R.id.child_info_tv)).setText(MyCommonUtil.getTextString(babyInfo.getAddTime()));
        } catch (Exception e) {
            LogUtil.e("HealthRecordExpandableListAdapter.java", "getChildView(...)" + e);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are never selectable.
        return false;
    }
}
