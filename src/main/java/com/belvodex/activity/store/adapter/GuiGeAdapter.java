/*
 * Lists product specification groups, one row per group, each with a TagFlowLayout that shows the
 * group's options as selectable tags. The selection lives in each GuiGeFenleiData as a selected
 * position, item id and name, so it survives row recycling. The tag adapter reads the stored
 * position to preselect a tag. The select listener writes the new choice back and then notifies
 * onTagItemClick with the group and option positions.
 */
package com.belvodex.activity.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.GuiGeData;
import com.belvodex.entity.GuiGeFenleiData;
import com.belvodex.utils.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

/**
 * 规格
 *
 */

public class GuiGeAdapter extends BaseAdapter {

    private ArrayList<GuiGeFenleiData> guiGeFenleiDatas = null;
    /**
     * This field shares its name with the interface type. While it is null, selections are not
     * written to the data either, because both listener branches check it first.
     */
    private onTagItemClick onTagItemClick = null;

    public interface onTagItemClick {
        /**
         * postion is the group row. item_postion is the option index within that group, or -1 when
         * the tag was deselected.
         */
        void oncilck(int postion, int item_postion);
    }

    public GuiGeAdapter(ArrayList<GuiGeFenleiData> guiGeFenleiDatas) {
        this.guiGeFenleiDatas = guiGeFenleiDatas;
    }

    public void setOnTagItemClick(GuiGeAdapter.onTagItemClick listener) {
        this.onTagItemClick = listener;
    }

    @Override
    public int getCount() {
        return guiGeFenleiDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, and getView reads row data straight from
        // guiGeFenleiDatas.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated only when no recycled row is offered. ViewHolder.get then looks
            // up the child views on it.
            convertView = (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_guige, parent, false));
        }
        final GuiGeFenleiData guiGeFenleiData = guiGeFenleiDatas.get(position);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
        final TagFlowLayout tagFlowLayout = ViewHolder.get(convertView, R.id.id_flowlayout);
        tvName.setText(guiGeFenleiData.getName());
        // A new TagAdapter is set on every getView, so the tags are rebuilt from the group's
        // current options and stored selection each time the row is drawn.
        tagFlowLayout.setAdapter(new TagAdapter<GuiGeData>(guiGeFenleiDatas.get(position).getData()) {
            @Override
            public View getView(FlowLayout parent, int position, GuiGeData bean) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guige_text, tagFlowLayout, false);
                tv.setText(bean.getItem());
                return tv;
            }

            @Override
            public boolean setSelected(int position, GuiGeData guiGeData) {
                // Preselects the tag whose index matches the stored selection. With -1 nothing
                // matches, and the library default decides.
                if (guiGeFenleiData.getSelPostion() == position) {//刷新数据默认选中
                    return true;
                }
                return super.setSelected(position, guiGeData);
            }
        });


        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    if (GuiGeAdapter.this.onTagItemClick != null) {
                        // Only the first index the set yields is used, and any other selected
                        // indices are ignored.
                        int pos = selectPosSet.iterator().next();
                        guiGeFenleiData.setSelItemID(guiGeFenleiData.getData().get(pos).getItem_id());
                        guiGeFenleiData.setSelPostion(pos);
                        guiGeFenleiData.setSelName(guiGeFenleiData.getData().get(pos).getItem());
                        // position here is the row index, captured through the final parameter.
                        GuiGeAdapter.this.onTagItemClick.oncilck(position, pos);
                    }
                } else {
                    if (GuiGeAdapter.this.onTagItemClick != null) {
                        // Deselecting clears all three stored fields and reports -1, so the caller
                        // can treat the group as unselected.
                        guiGeFenleiData.setSelItemID(null);
                        guiGeFenleiData.setSelPostion(-1);
                        guiGeFenleiData.setSelName(null);
                        GuiGeAdapter.this.onTagItemClick.oncilck(position, -1);
                    }
                }
            }
        });

        return convertView;
    }
}
