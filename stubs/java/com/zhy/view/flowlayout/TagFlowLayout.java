// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (flow layout library, not served): tags from a
// TagAdapter; a tap toggles a tag's selection (with max_select="1" a tap moves it) and reports the
// selected positions. The max_select attribute (default -1 = no limit) is declared in
// stubs/res/values/stubs_attrs.xml and read through com.belvodex.R.styleable.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.belvodex.R;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final int maxSelect;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    /**
     * This selection listener is the only callback here, whereas the library's TagFlowLayout also
     * has a listener for single tag clicks.
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.datas.size(); i++) {
            Object item = adapter.datas.get(i);
            // Each tag is added as a direct child, whereas the library wraps each one in a
            // TagView, so getChildAt here returns the adapter's own view.
            View tag = adapter.getView(this, i, item);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            if (adapter.setSelected(i, item)) {
                selected.add(i);
            }
            addView(tag);
        }
        showSelection();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelect == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            selected.add(position);
        } else {
            return;
        }
        showSelection();
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tag = getChildAt(i);
            tag.setSelected(selected.contains(i));
            if (tag instanceof Checkable) {
                ((Checkable) tag).setChecked(selected.contains(i));
            }
        }
    }
}
