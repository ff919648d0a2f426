/*
 * Shows the signed-in user's avatar, VIP state, nickname and a QR code, and lets the user share
 * that code as an image. initData reads the profile values from SPUtils, then encodes a cached QR
 * content string if one is stored, or else requests one through HttpRequest.qrcode and caches the
 * reply. createQRCodeWithLogo encodes the string with the launcher icon on a background AsyncTask
 * and stores the result in codeBitmap. The share button needs that bitmap, so tapping it before
 * the encode finishes does nothing.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.SharedUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

/**
 * 二维码
 */
public class EWMActivity extends AppCompatActivity  {


    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ly_me_info)
    LinearLayout lyMeInfo;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.erweima_layout)
    RelativeLayout erweimaLayout;

    /**
     * Stays null until a background encode succeeds; the share handler checks it before use.
     */
    private Bitmap codeBitmap = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewm_2);
        ButterKnife.bind(this);
        init();
        initViews();
        initData();
    }


    private void init() {
        httpRequest = new HttpRequest(this);
    }

    private void initViews() {
    }

    private void initData() {
        // The stored avatar path is appended to a fixed host; the default head picture is shown if
        // loading fails.
        Glide.with(this).load("http://www.shop.example/" + SPUtils.share().getString("head_pic")).error(R.drawable.bg_head_pic_man).into(civPhoto);
        // VIP status decides only the selected state of the badge view.
        if (HttpUtils.isVip()) {
            ivVip.setSelected(true);
        } else {
            ivVip.setSelected(false);
        }
        String nickname = SPUtils.share().getString("nickname", "");
        tvId.setText("ID：" + nickname);

        // A cached value skips the network request; a missing or empty value falls through to the
        // request below.
        String qr_code_url = SPUtils.share().getString("qcode_url", "");
        if (!TextUtils.isEmpty(qr_code_url)) {
            createQRCodeWithLogo(qr_code_url);
            return;
        }
        httpRequest.qrcode(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject data) {
                // optString gives an empty string when "result" is absent; that empty value is
                // stored too, but the isEmpty check above treats it as missing, so the next visit
                // requests again.
                String result = data.optString("result");
                SPUtils.share().put("qcode_url", result);
                createQRCodeWithLogo(result);
            }
        });
    }



    @OnClick({ R.id.btn_share })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_share) {
            // Without a finished encode there is nothing to share, so the tap is ignored.
            if (codeBitmap != null) {
                // Flattens the code onto white so any transparent pixels come out white in the
                // shared image.
                Bitmap finalCodeBitmap = drawBg4Bitmap(Color.WHITE, codeBitmap);
                UMImage image = new UMImage(EWMActivity.this, finalCodeBitmap);
                SharedUtils.sharedImage(EWMActivity.this, SharedUtils.commonShareListener, "我的二维码", image);
            }
        }
    }

    /**
     * 给图片绘制背景色
     *
     * @param color
     * @param orginalBitmap
     * @return
     */
    public Bitmap drawBg4Bitmap(int color, Bitmap orginalBitmap) {
        // Builds a new bitmap with the same width, height and config as the source, fills it with
        // the colour, then draws the source on top at the origin; a 260x260 source gives a 260x260
        // result.
        Paint paint = new Paint();
        paint.setColor(color);
                /*
				 * 绘制出来的的图大小与原图一样
				 */
        Bitmap bitmap = Bitmap.createBitmap(orginalBitmap.getWidth(),
                orginalBitmap.getHeight(), orginalBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, orginalBitmap.getWidth(), orginalBitmap.getHeight(), paint);
        canvas.drawBitmap(orginalBitmap, 0, 0, paint);
        return bitmap;
    }

    private void createQRCodeWithLogo(final String url) {
        // doInBackground runs off the main thread, and onPostExecute runs back on it, which is why
        // the view update and toast happen there.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // The side length is 130 dp in pixels, e.g. 390 px at a density of 3.0, drawn
                // black on white with the launcher icon as logo.
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(EWMActivity.this, 130), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result means the encode failed; codeBitmap keeps its old value and the
                // user gets a toast.
                if (bitmap != null) {
                    codeBitmap = bitmap;
                    ivErweima.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShortSafe("生成带logo的英文二维码失败");
                }
            }
        }.execute();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 扫描图片文件，使其出现在相册中 */
    private String imageUrl = "";
    /**
     * The client scans only once the connection is reported, then disconnects when the scan
     * completes.
     */
    final MediaScannerConnection msc = new MediaScannerConnection(EWMActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {

        @Override
        public void onMediaScannerConnected() {
            // imageUrl is read at connect time, so it must hold the file path before the
            // connection is opened.
            msc.scanFile(imageUrl, "image/png");
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            msc.disconnect();
        }
    });
}
