/*
 * Shows one fan's details. It reads a uid and a type from the launching intent, requests that
 * fan's record with request code 1, and fills the profile views when the response reports status
 * 1. The activity is its own HttpResult callback, but only onSuccess acts; the error, cancel and
 * finish callbacks are empty.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.utils.DateUtils;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 粉丝详情
 */
public class FansInfoActivity extends AppCompatActivity implements HttpResult {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_fensi_type)
    TextView tvFensiType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_xfje)
    TextView tvXfje;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    private String uid = null;
    private String type = null;

    /**
     * These are the intent extra keys, so callers must put the values under exactly these names.
     */
    public static final String UID = "uid";
    public static final String TYPE = "type";

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Each value is null if the launching intent lacks that extra, and it is passed to the
        // request unchanged.
        uid = getIntent().getStringExtra(UID);
        type = getIntent().getStringExtra(TYPE);
        httpRequest = new HttpRequest(this);
        // The request code 1 is what onSuccess checks before reading the response.
        httpRequest.fansInfo(uid, type, 1, this);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        if (requestCode == 1) {
            // The views change only when status is 1; any other status leaves the layout as
            // inflated.
            if (jsonObject.optInt("status") == 1) {
                JSONObject result = jsonObject.optJSONObject("result");
                String mobile = result.optString("mobile");
                String regTime = result.optString("reg_time");
                String xfje = result.optString("xfje");
                // The fan's type from the response is shown as-is in tvFensiType.
                String fTp = result.optString("type");
                String headPic = result.optString("head_pic");
                String userType1 = result.optString("user_type1");
                tvPhone.setText(mobile);
                tvXfje.setText(xfje);
                tvFensiType.setText(fTp);
                // reg_time is converted by DateUtils.stampToStr into a yyyy-MM-dd date string.
                tvDate.setText(DateUtils.stampToStr(regTime, "yyyy-MM-dd"));
                // The nickname view shows the mobile number, not a nickname field.
                tvNickname.setText(mobile);
                Glide.with(this).load("http://www.img-host.example/" + headPic).error(R.drawable.bg_head_pic_man).into(civPhoto);
                // Only exactly "1" marks a VIP. A missing field reads as an empty string and gives
                // the non-member text.
                if ("1".equals(userType1)) {
                    ivVip.setSelected(true);
                    tvVip.setText("VIP会员");
                } else {
                    ivVip.setSelected(false);
                    tvVip.setText("非会员");
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable, boolean isHttpCallBack) {

    }

    @Override
    public void onCancelled(int requestCode, Callback.CancelledException e) {

    }

    @Override
    public void onFinished(int requestCode) {

    }
}
