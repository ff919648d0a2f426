package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.MessageData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Message rows showing the title, the date and the description.
 */
public class MessageDataAdapter extends MyBaseAdapter<MessageData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_message_company;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tv_message_title = holder.getView(R.id.tv_message_title);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        MessageData messageData = datas.get(position);
        tv_message_title.setText(messageData.getTitle());
        // add_time must be a timestamp for stampToStr; no preformatted-string branch exists here.
        tv_date.setText(DateUtils.stampToStr(messageData.getAdd_time()));
        tv_desc.setText(messageData.getDescription());
        return convertView;
    }
}
