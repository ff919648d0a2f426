/*
 * Shows a layout holding one list and binds it with ButterKnife; this class never fills the list.
 */
package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;

//评价或退货选择界面
public class PingjiaTuihuoSelActivity extends AppCompatActivity {

    @BindView(R.id.list_content)
    ListView listContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia_tuihuo_sel);
        // Must follow setContentView, because the lookup searches the layout just set.
        ButterKnife.bind(this);
    }
}
