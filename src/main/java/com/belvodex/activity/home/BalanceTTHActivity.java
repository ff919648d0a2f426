/*
 * Shows the user's balance summary. Each time the screen resumes it requests `zhye`, puts the
 * response's "kyye" value in `tvAmount`, and copies each string of the "list" array into the
 * detail view at the same position in `textViews`. The title bar's right button opens
 * `BalanceInfoActivity`. The two bound buttons open `SQTXActivity` and `XFCZActivity`. `onCreate`
 * must bind views and build `textViews` before the first `onResume`, because `loadData` reads
 * both.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.IntentUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceTTHActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_czye)
    TextView tvCzye;
    @BindView(R.id.tv_jlye)
    TextView tvJlye;
    @BindView(R.id.tv_dkye)
    TextView tvDkye;
    @BindView(R.id.tv_hdye)
    TextView tvHdye;
    @BindView(R.id.tv_sjxfye)
    TextView tvSjxfye;
    @BindView(R.id.tv_scxfye)
    TextView tvScxfye;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_balance_tth );
        // Binding must come before `initData`, which stores the bound views in `textViews`; in the
        // other order the list would hold nulls.
        ButterKnife.bind ( this );
        initData ( );
        initEvent ( );
    }

    /**
     * Maps positions of the response's "list" array to views: 0 `tvCzye`, 1 `tvJlye`, 2
     * `tvSjxfye`, 3 `tvScxfye`, 4 `tvDkye`, 5 `tvHdye`, which is not the order the fields are
     * declared in.
     */
    private List<TextView> textViews = null;

    private void initData ( ) {
        httpRequest = new HttpRequest ( this );
        textViews = new ArrayList<> ( );
        textViews.add ( tvCzye );
        textViews.add ( tvJlye );
        textViews.add ( tvSjxfye );
        textViews.add ( tvScxfye );
        textViews.add ( tvDkye );
        textViews.add ( tvHdye );
    }

    private void initEvent ( ) {
        titleView.setOnRightTextBtnClickListener ( new OnRightTextBtnClickListener ( ) {
            @Override
            public void onClick ( View view ) {
                IntentUtils.toActivity ( BalanceTTHActivity.this, BalanceInfoActivity.class );
            }
        } );
    }

    @Override
    protected void onResume ( ) {
        super.onResume ( );
        // Loading here rather than in `onCreate` refreshes the figures whenever the user comes
        // back, for example from the top-up screen opened below.
        loadData ( );
    }

    private void loadData ( ) {
        httpRequest.zhye ( new HttpResultImpl ( ) {
            @Override
            public void handleSuccess ( JSONObject response ) {
                String gjj_amount = response.optString ( "kyye" );
                tvAmount.setText ( gjj_amount );
                JSONArray array = response.optJSONArray ( "list" );
                // Entry i goes to `textViews.get(i)`; if the array has fewer than six entries, the
                // remaining views keep their previous text.
                for (int i = 0; i < array.length ( ); i++) {
                    TextView textView = textViews.get ( i );
                    textView.setText ( array.optString ( i ) );
                }
            }
        } );
    }

    @OnClick({R.id.btn_tui_e, R.id.btn_cz})
    public void onViewClicked ( View view ) {
        switch (view.getId ( )) {
            case R.id.btn_tui_e:
                IntentUtils.toActivity ( this, SQTXActivity.class );
                break;
            case R.id.btn_cz:
                IntentUtils.toActivity ( this, XFCZActivity.class );
                break;
        }
    }
}
