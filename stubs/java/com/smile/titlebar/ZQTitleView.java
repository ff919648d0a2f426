// Stand-in for com.smile.titlebar.ZQTitleView (title bar library, not served): centred title, back
// button that finishes the host Activity, optional right text or icon button. XML attributes are
// declared in stubs/res/values/stubs_attrs.xml and read through com.belvodex.R.styleable.
package com.smile.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;

public class ZQTitleView extends RelativeLayout {
    private final TextView tvTitle;
    private final TextView btnRightText;
    private final ImageView ibtnRightIcon;

    public ZQTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZQTitleView);

        tvTitle = text(a.getString(R.styleable.ZQTitleView_titleText),
                a.getColor(R.styleable.ZQTitleView_titleColor, 0xFF333333),
                a.getDimensionPixelSize(R.styleable.ZQTitleView_titltTextSize, sp(18)), CENTER_IN_PARENT);

        String backText = a.getString(R.styleable.ZQTitleView_backBtnText);
        Drawable backIcon = a.getDrawable(R.styleable.ZQTitleView_ibtnBackIcon);
        TextView btnBack = text(backText == null && backIcon == null ? "返回" : backText,
                a.getColor(R.styleable.ZQTitleView_backBtnTextColor, 0xFF333333),
                a.getDimensionPixelSize(R.styleable.ZQTitleView_backBtnTextSize, sp(15)), ALIGN_PARENT_LEFT);
        btnBack.setCompoundDrawablesWithIntrinsicBounds(backIcon, null, null, null);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        String rightText = a.getString(R.styleable.ZQTitleView_rightBtnText);
        btnRightText = text(rightText, a.getColor(R.styleable.ZQTitleView_rightBtnTextColor, 0xFF333333),
                a.getDimensionPixelSize(R.styleable.ZQTitleView_rightBtnTextSize, sp(15)), ALIGN_PARENT_RIGHT);
        btnRightText.setVisibility(rightText == null ? GONE : VISIBLE);

        Drawable rightIcon = a.getDrawable(R.styleable.ZQTitleView_rightBackIcon);
        ibtnRightIcon = new ImageView(context);
        ibtnRightIcon.setImageDrawable(rightIcon);
        ibtnRightIcon.setPadding(dp(12), 0, dp(12), 0);
        ibtnRightIcon.setVisibility(rightIcon == null ? GONE : VISIBLE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(ibtnRightIcon, lp);
        a.recycle();
    }

    private TextView text(String text, int color, int px, int rule) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(tv, lp);
        return tv;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int sp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setOnRightTextBtnClickListener(final OnRightTextBtnClickListener listener) {
        btnRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setOnIconRightBtnClickListener(final OnIconRightBtnClickListener listener) {
        ibtnRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
