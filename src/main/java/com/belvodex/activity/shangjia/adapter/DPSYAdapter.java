/*
 * Feeds an ExpandableListView from a list of DealGroupData. Each entry becomes one group row
 * showing its date, and each DealData in it becomes one child row showing money, points, time and
 * remark. Counts and items are read from the list on every call. The list is kept by reference, so
 * the caller's later changes to it are what the adapter reads.
 */
package com.belvodex.activity.shangjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DealData;
import com.belvodex.entity.DealGroupData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.ViewHolder;

import java.util.List;

/**
 * 收益明细：按日期分组，子项为每笔收益
 */
public class DPSYAdapter extends BaseExpandableListAdapter {

    private List<DealGroupData> dealGroupDataList = null;

    public DPSYAdapter(List<DealGroupData> dealGroupDataList) {
        this.dealGroupDataList = dealGroupDataList;
    }

    @Override
    public int getGroupCount() {
        return dealGroupDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's children are its own DealData list; for example, a group holding three deals
        // reports 3.
        return dealGroupDataList.get(groupPosition).getDealDatas().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dealGroupDataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dealGroupDataList.get(groupPosition).getDealDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions, which is why hasStableIds returns false: a position says
        // nothing about an item once the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs repeat across groups; for example, the first child of every group gets 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled one is given. The date text is overwritten
        // either way, so a reused row never shows an old date.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dls_sjbd_group, parent, false);
        }
        TextView dateTv = ViewHolder.get(convertView, R.id.tv_date);
        dateTv.setText(dealGroupDataList.get(groupPosition).getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dls_sjbd_child, parent, false);
        }
        TextView yueTv = ViewHolder.get(convertView, R.id.tv_yue);
        TextView jifenTv = ViewHolder.get(convertView, R.id.tv_jifen);
        TextView timeTv = ViewHolder.get(convertView, R.id.tv_date);
        TextView remarkTv = ViewHolder.get(convertView, R.id.tv_remark);
        DealData data = dealGroupDataList.get(groupPosition).getDealDatas().get(childPosition);
        // Each label is a fixed prefix joined with the raw value; for example, money 12.5 shows as
        // 余额：12.5.
        yueTv.setText("余额：" + data.getMoney());
        jifenTv.setText("积分：" + data.getJifen());
        // The pattern MM-dd    HH:mm:ss leaves out the year and puts four spaces between the date
        // and the time.
        timeTv.setText(DateUtils.stampToStr(data.getTime(), "MM-dd    HH:mm:ss"));
        remarkTv.setText(data.getRemark());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so tapping a deal row triggers no child selection.
        return false;
    }
}
