/*
 * Stateless static UI helpers; each one works only on the Context, view or listener passed to it.
 */
package com.belvodex.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.ImageView;

import com.belvodex.R;
import com.bumptech.glide.Glide;

import java.util.Calendar;

public class Tools {

    /**
     * 屏幕宽度(px)
     */
    public static int getScrWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 轮播图 高/宽 比例
     */
    public static double getImageViewHbW() {
        // The height is the width times 0.5, so a screen 1080 px wide gives a banner 540 px tall.
        return 0.5;
    }

    /**
     * 金额输入：只允许数字和一个小数点，小数点前至少一位数字，小数点后最多两位
     */
    public static InputFilter[] filterOfInputMoney() {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit, so the whole value is checked
                // and not just the inserted characters; e.g. dest "12.3" with "4" appended gives
                // "12.34".
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Returning null accepts the edit and "" drops it. The pattern also matches the
                // empty string, so clearing the field works; "12." is allowed, while "12.345" and
                // ".5" are refused.
                return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
            }
        }};
    }

    /**
     * 日期选择，默认今天
     */
    public static void showSelectDataDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 加载商品图片，url 为完整地址
     */
    public static void loadGoodSImage(Context context, String url, ImageView imageView) {
        // If loading fails, R.drawable.picloaderr is shown in the view instead.
        Glide.with(context).load(url).error(R.drawable.picloaderr).into(imageView);
    }
}
