/*
 * Collects a review for an order: three ratings, optional text and up to three photos. The upload
 * button opens a bottom dialog offering the gallery or the camera. TakePhoto crops and compresses
 * the chosen image, and takeSuccess uploads the compressed file. The server's "result" string is
 * then appended to imgData, which backs the horizontal image list. Submit sends the order id, the
 * images, the three ratings and the text. On success a dialog sets OrderFragment.needRefrensh and
 * closes the screen.
 */
package com.belvodex.activity.me.order;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.OnItemClickListener;
import com.belvodex.activity.shangjia.adapter.UploadImgAdapter;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import java.io.File;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;

public class PingJiaGoodsActivity extends TakePhotoActivity {

    /**
     * Intent extra key under which the caller must pass the OrderData being reviewed.
     */
    public static final String ORDER_DATA = "order_data";
    @BindView(R.id.ibtn_upload)
    ImageButton ibtnUpload;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.ratingbar_msxf)
    MaterialRatingBar ratingbarMsxf;
    @BindView(R.id.ratingbar_fwtd)
    MaterialRatingBar ratingbarFwtd;
    @BindView(R.id.ratingbar_wuliu)
    MaterialRatingBar ratingbarWuliu;
    @BindView(R.id.ly_wuliu)
    LinearLayout lyWuliu;
    @BindView(R.id.et_pj_content)
    EditText etPjContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private OrderData orderData = null;
    private ArrayList<OpenShopImageData> imgData = null;
    private UploadImgAdapter adapter = null;
    private ZQAlertBottomView zqAlertBottomView = null;
    private Uri photoUri = null;
    /**
     * Compared with imgData's size, which grows only after an upload succeeds.
     */
    private final static int MAX_NUM_IMGS = 3;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        // Makes the logistics rating row visible.
        lyWuliu.setVisibility(View.VISIBLE);
        orderData = (OrderData) getIntent().getSerializableExtra(ORDER_DATA);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listUpload.setLayoutManager(linearLayoutManager);
        imgData = new ArrayList<>();
        adapter = new UploadImgAdapter(imgData);
        listUpload.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed file, since compression is enabled in pickerPhoto before each
        // pick.
        updateImg(result.getImage().getCompressPath());
    }

    @OnClick({R.id.btn_submit, R.id.ibtn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ibtn_upload:
                // With three images already uploaded, this shows a toast and the picker dialog
                // does not open.
                if (imgData.size() >= MAX_NUM_IMGS) {
                    ToastUtils.showShortSafe("最多上传" + MAX_NUM_IMGS + "张图片");
                    return;
                }
                selImage(1);
                break;
        }
    }

    private void submit() {
        // Empty input is sent as "".
        String content = "";
        if (!TextUtils.isEmpty(etPjContent.getText().toString())) {
            content = etPjContent.getText().toString();
        }
        // Sends each rating bar's current progress together with the uploaded image data and the
        // order id from the ORDER_DATA extra.
        httpRequest.evaluate(orderData.getOrder_id(), imgData, ratingbarMsxf.getProgress(), ratingbarFwtd.getProgress(), ratingbarWuliu.getProgress(), content, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                new ZQShowView(PingJiaGoodsActivity.this).setText("评价成功").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // Set before finishing so the order list reloads when a page next resumes.
                        OrderFragment.needRefrensh = true;
                        finish();
                    }
                }).show();
            }
        });
    }

    private void selImage(int num) {
        setDialog();
    }

    //设置dialog
    private void setDialog() {
        // The dialog is built on the first tap and reused after that.
        if (zqAlertBottomView == null) {
            // Position 0 ("相册") picks from the gallery and position 1 ("拍照") uses the camera; both
            // are routed through onClick.
            String[] items = new String[]{"相册", "拍照",};
            zqAlertBottomView = new ZQAlertBottomView<>(this)
                    .setItemClickListener(new com.smile.zqdialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            PingJiaGoodsActivity.this.onClick(position);
                        }
                    }).setItemsText(items);
        }
        zqAlertBottomView.show();
    }

    public void onClick(int id) {
        // Each pick gets a new file named by the current millisecond under the package-named temp
        // folder on external storage, and missing parent folders are created first. Its Uri
        // becomes the crop output target.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);
        switch (id) {
            case 0:
                pickerPhoto(false);
                break;
            case 1:
                pickerPhoto(true);
                break;
        }
    }

    private void pickerPhoto(boolean hasCapture) {
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Limits the compressed image to 1024 × 1024 bytes and 1024 pixels on its longest side.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(1024 * 1024).setMaxPixel(1024).create();//1M
        getTakePhoto().onEnableCompress(compressConfig, true);
        // The camera and gallery paths both crop into photoUri, and the result arrives in
        // takeSuccess.
        if (hasCapture)
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        else
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
    }

    private void updateImg(final String imagePath) {
        httpRequest.uploadImgs("pl", imagePath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // optString returns "" when "result" is missing, and that empty value is still
                // appended to the list.
                String result = jsonObject.optString("result");
                imgData.add(new OpenShopImageData("", result));
                adapter.notifyDataSetChanged();
                ToastUtils.showShortSafe(jsonObject.optString("msg"));
            }
        });
    }
}
