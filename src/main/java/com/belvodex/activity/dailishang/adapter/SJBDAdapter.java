/*
 * Feeds an ExpandableListView with days of deals. Each DealGroupData is a group row showing its
 * date, and each of its DealData entries becomes a child row with balance, points, time and
 * remark. The group list is replaced through setDealGroupDataList and read back through its
 * getter. Group and child rows use separate layouts.
 */
package com.belvodex.activity.dailishang.adapter;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DealData;
import com.belvodex.entity.DealGroupData;
import com.belvodex.utils.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SJBDAdapter implements ExpandableListAdapter{

	/**
	 * Starts empty, so getGroupCount is 0 until data is set. The setter stores the caller's list
	 * itself, and a null list makes later count and view calls throw.
	 */
	private List<DealGroupData> dealGroupDataList = new ArrayList<>();

	public List<DealGroupData> getDealGroupDataList() {
		return dealGroupDataList;
	}

	public void setDealGroupDataList(List<DealGroupData> dealGroupDataList) {
		this.dealGroupDataList = dealGroupDataList;
	}
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {

		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

		
	}

	@Override
	public int getGroupCount() {
		return dealGroupDataList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's deal list must be non-null. Its size is the child count, so a day with
		// three deals expands into three rows.
		return dealGroupDataList.get(groupPosition).getDealDatas().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		// Each method inflates only its own row layout, and only when no view is recycled.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dls_sjbd_group, parent,
					false);
		}
		final TextView dateTv = ViewHolder.get(convertView, R.id.tv_date);
		dateTv.setText(dealGroupDataList.get(groupPosition).getDate());
		final TextView moneyAllTv = ViewHolder.get(convertView, R.id.tv_money_all);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dls_sjbd_child, parent,
					false);
		}
		final TextView yueTv = ViewHolder.get(convertView, R.id.tv_yue);
		final TextView jifenTv = ViewHolder.get(convertView, R.id.tv_jifen);
		final TextView timeTv = ViewHolder.get(convertView, R.id.tv_date);
		final TextView remarkTv = ViewHolder.get(convertView, R.id.tv_remark);

		DealData dealTempData = dealGroupDataList.get(groupPosition).getDealDatas().get(childPosition);
		yueTv.setText("余额：" + dealTempData.getMoney());
		jifenTv.setText("积分：" + dealTempData.getJifen());
		// Time arrives as a string of seconds and is formatted by timet below.
		timeTv.setText(timet(dealTempData.getTime()));
		remarkTv.setText(dealTempData.getRemark());
		return convertView;
	}

	/*
	 * 时间戳转换
	 */
	public String timet(String timestr) {
		// A new formatter is made on every call, so no instance is shared; it uses the default
		// time zone and locale.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd    HH:mm:ss");
		// Seconds are parsed as an int, then multiplied by 1000L so the multiply is done in long.
		// For example, 90 becomes 90000 ms. A non-numeric or out-of-int-range string throws
		// NumberFormatException.
		int i = Integer.parseInt(timestr);
		return format.format(new Date(i * 1000L));
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {

		
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {

		
	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}

}
