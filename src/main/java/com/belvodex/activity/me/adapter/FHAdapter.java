/*
 * Shows each entry as a row with its ID, the amount reached so far and a percentage progress,
 * where the percentage is computed from two numeric string fields of the entry.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ProgressBarView2;
import com.belvodex.entity.FHQData;
import com.belvodex.utils.base.MyBaseAdapter;

public class FHAdapter extends MyBaseAdapter<FHQData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_fenhong;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tv_id = holder.getView(R.id.tv_id);
        TextView tv_yfhye = holder.getView(R.id.tv_yfhye);
        ProgressBarView2 pv_progress = holder.getView(R.id.pv_progress);
        TextView tv_press = holder.getView(R.id.tv_press);
        FHQData fhqData = datas.get(position);
        tv_id.setText("ID-" + fhqData.getFhq_id());
        tv_yfhye.setText("消费增值金额" + fhqData.getYffhqz());
        // The percentage is yffhqz divided by fhqz, times 100, rounded by Math.rint to the nearest
        // integer with halves going to the even neighbour. For example, "30" over "120" gives 0.25
        // × 100 = 25, and a raw 12.5 becomes 12. Both strings must parse as floats.
        int prog = (int) Math.rint(Float.parseFloat(fhqData.getYffhqz()) / Float.parseFloat(fhqData.getFhqz()) * 100);
        tv_press.setText(prog + "%");
        // The same rounded value drives both the text and the bar, so the two always agree.
        pv_progress.setProgress(prog);
        return convertView;
    }
}
