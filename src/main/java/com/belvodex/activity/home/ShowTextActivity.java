/*
 * Shows the string passed in the "content_text" intent extra in a text view beneath a title bar.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ShowTextActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_content)
    TextView    tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_text);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        String str = getIntent().getStringExtra("content_text");
        // A missing extra (null) is turned into an empty string, so setText always receives a
        // non-null value.
        str = (str == null || str.isEmpty()) ? "" : str;
        tvContent.setText(str);
    }
}
