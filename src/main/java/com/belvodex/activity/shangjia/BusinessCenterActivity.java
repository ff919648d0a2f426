/*
 * Shows the shop name, a balance and two point totals from one sjCenter request, plus a head image
 * built from the stored head_pic path. The request's outcome sets canInto, which gates the two
 * point-detail screens; a transport error closes this screen instead. The other buttons open
 * related screens, and the entry and detail buttons are blocked while HttpUtils.isSJSH() returns
 * true.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.MaxQuotaListActivity;
import com.belvodex.activity.home.SJSXFMRFHActivity;
import com.belvodex.activity.me.FHQActivity;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class BusinessCenterActivity extends AppCompatActivity {

    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.tv_dpsy)
    TextView tvDpsy;
    @BindView(R.id.tv_wfjf)
    TextView tvWfjf;
    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;
    @BindView(R.id.btn_sjsxfmrfh)
    Button btnSjsxfmrfh;

    private HttpRequest httpRequest = null;

    /**
     * False until sjCenter succeeds, and set back to false by handleFail.
     */
    private boolean canInto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_center);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // Runs before httpRequest is created and any of this screen's requests are sent.
        HttpUtils.refreshIndentify();

        httpRequest = new HttpRequest(this);

        loadSjCenterInfo();

        // Appends the stored head_pic value to a fixed base address, and shows the default head
        // drawable if loading fails.
        Glide.with(this)
                .load("http://www.shop.example/"+ SPUtils.share().getString("head_pic"))
                .error(R.drawable.bg_head_pic_man)
                .into(civPhoto);
    }

    @OnClick({R.id.btn_fhq, R.id.btn_shxx, R.id.btn_baodan, R.id.btn_xfmx, R.id.ly_wfjf, R.id.ly_yfjf,
            R.id.tv_wfjf, R.id.tv_yfjf, R.id.tv_dpsy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fhq:
                MaxQuotaListActivity.startMaxQuotaListActivity(BusinessCenterActivity.this,false);
                break;
            case R.id.btn_shxx:
                Tools.toActivity(this, SJSHXXActivity.class);
                break;
            case R.id.btn_baodan:
                // While HttpUtils.isSJSH() returns true, a review-pending dialog is shown instead
                // of opening the entry screen; the detail button below follows the same rule.
                if (HttpUtils.isSJSH()) {
                    new ZQShowView(this)
                            .setText("商家信息审核中！")
                            .show();
                } else {
                    Tools.toActivity(this, BaodanActivity.class);
                }
                break;
            case R.id.btn_xfmx:
                if (HttpUtils.isSJSH()) {
                    new ZQShowView(this)
                            .setText("商家信息审核中！")
                            .show();
                } else {
                    Tools.toActivity(this, SJXFMXActivity.class);
                }
                break;
            case R.id.tv_dpsy:
                Tools.toActivity(this, DPSYActivity.class);
                break;
            case R.id.tv_wfjf:
            case R.id.ly_wfjf:
                // The point screens open only after sjCenter has succeeded. The total currently
                // shown is passed as the "data" extra, so the next screen receives the label's
                // text as it stands.
                if (canInto ==true){
                    Intent dfIntent = new Intent(this,SJWFJFActivity.class);
                    dfIntent.putExtra("data",tvWfjf.getText().toString());
                    startActivity(dfIntent);
                }else
                    ToastUtils.showShort("请等待总部审核");
                break;
            case R.id.tv_yfjf:
            case R.id.ly_yfjf:
                if (canInto){
                    Intent yfIntent = new Intent(this,SJYFJFActivity.class);
                    yfIntent.putExtra("data",tvYfjf.getText().toString());
                    startActivity(yfIntent);
                }else
                    ToastUtils.showShort("请等待总部审核");
                break;
            default:
                break;
        }
    }

    /**
     * General form of the gate the point buttons use: it opens the given class when canInto is
     * set, and otherwise shows the wait toast.
     */
    private void canInto(Class className){
        if (canInto)
            Tools.toActivity(this,className);
        else
            ToastUtils.showShort("请等待总部审核");
    }

    /**
     * Opens FHQActivity with the utype extra set to 2.
     */
    private void toFHQActivity() {
        Intent resaveIntent = new Intent(this, FHQActivity.class);
        resaveIntent.putExtra("utype", 2);
        startActivity(resaveIntent);
    }

    private void loadSjCenterInfo() {
        httpRequest.sjCenter(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {

                // Each value is read with optString, so a missing key leaves its label empty
                // instead of throwing.
                String yfjfValue=response.optString("yfjf");
                String dfjfValue=response.optString("dfjf");
                String jfzyeValue=response.optString("jfzye");
                String shopNameStr=response.optString("shop_name");
                String headPicStr=response.optString("head_pic");

                tvDpmc.setText(shopNameStr);
                tvDpsy.setText(jfzyeValue);
                tvWfjf.setText(dfjfValue);
                tvYfjf.setText(yfjfValue);

                canInto = true;

            }

            @Override
            public void onError(int requestCode, Throwable throwable, boolean b) {
                super.onError(requestCode, throwable, b);

                // After the default error handling, the screen closes.
                finish();
            }

            @Override
            public void handleFail(JSONObject response) {
                // A failed response keeps the point screens locked.
                canInto = false;

            }
        });
    }

    /**
     * A separate handler from onViewClicked: this button always opens SJSXFMRFHActivity with no
     * gate.
     */
    @OnClick(R.id.btn_sjsxfmrfh)
    public void onClick() {
        startActivity(new Intent(this, SJSXFMRFHActivity.class));
    }
}
