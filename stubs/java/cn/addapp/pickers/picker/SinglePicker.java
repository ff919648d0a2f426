// Stand-in for cn.addapp.pickers.picker.SinglePicker (pickers library, not served): a bottom dialog
// with Cancel/OK over a one-column list of the items' toString(); OK reports the chosen index and
// item. Uses the style R.style.BottomDialog from stubs/res/values (com.belvodex.R).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private int textSize = 16;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = 0xFF999999;
    private boolean lineVisible = true;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    // Wheel look only; the list in this stand-in neither loops nor shades.
    public void setCanLoop(boolean canLoop) {
    }

    public void setShadowVisible(boolean shadowVisible) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setWeightWidth(float weightWidth) {
    }

    public void setItemWidth(int itemWidth) {
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", Gravity.LEFT | Gravity.CENTER_VERTICAL, density);
        TextView ok = button("确定", Gravity.RIGHT | Gravity.CENTER_VERTICAL, density);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(bar);

        final ArrayAdapter<T> adapter = new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(textSize);
                tv.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
                return tv;
            }
        };
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        if (!lineVisible) {
            list.setDividerHeight(0);
        }
        list.setSelection(selectedIndex);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (240 * density)));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onItemPickListener != null) {
                    onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                }
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(String text, int gravity, float density) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        tv.setGravity(gravity);
        tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return tv;
    }
}
