/*
 * Shows allocation records in a row with the record ID, the allocated amount and a progress value.
 * The progress is shown both as percentage text and as a progress bar.
 */
package com.belvodex.activity.home.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.SJFHentine;
import com.belvodex.utils.base.MyBaseAdapter;

public class ZHMXAdapter2 extends MyBaseAdapter<SJFHentine> {
    @Override
    public View getItemView(int i, View convertView, ViewHolder viewHolder) {
        TextView tv_id=viewHolder.getView(R.id.tv_id);
        TextView tv_ysp=viewHolder.getView(R.id.tv_ysp);
        TextView tv_jd=viewHolder.getView(R.id.tv_jd);
        ProgressBar pro_jd=viewHolder.getView(R.id.pro_jd);
        // With a max of 100, the progress value maps straight onto the bar as a percentage.
        pro_jd.setMax(100);
        tv_id.setText(datas.get(i).getId());//ID
        tv_ysp.setText("已分配："+datas.get(i).getYf_amount());//已分配
        tv_jd.setText(datas.get(i).getFh_progress()+"%");//进度
        // The cast drops any fractional part: a value of 37.9 reads "37.9%" in the text but fills
        // 37 of 100 on the bar.
        pro_jd.setProgress((int) datas.get(i).getFh_progress());//进度条
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_home_yfjf2;
    }
}
