/*
 * Fills each row of a bank card list with the bank name and the two parts of the card number,
 * taken from the entry at that row's position.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.BankCard;
import com.belvodex.utils.base.MyBaseAdapter;

public class BankCardAdapter extends MyBaseAdapter<BankCard> {


    @Override
    public int getItemResource() {
        return R.layout.item_list_bank_card;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The entry is read by position from the inherited datas list, so position must lie within
        // that list's size.
        BankCard bankCard = datas.get(position);
        TextView tv_bank_name = holder.getView(R.id.tv_bank_name);
        TextView tv_bank_code_pre = holder.getView(R.id.tv_bank_code_pre);
        TextView tv_bank_code_last = holder.getView(R.id.tv_bank_code_last);
        tv_bank_name.setText(bankCard.getBank_name());
        // The card number is shown as two separate texts, a leading part and a trailing part, each
        // set exactly as the entry holds it.
        tv_bank_code_pre.setText(bankCard.getCart_no1());
        tv_bank_code_last.setText(bankCard.getCart_no2());
        return convertView;
    }
}
