/*
 * Lets the user rate a shop on two rating bars, write a review, attach up to three photos and
 * submit. The upload button opens a bottom menu; onSelWap prepares a temporary file URI, and
 * pickerPhoto starts the gallery or camera with cropping and compression. The TakePhotoActivity
 * callback takeSuccess passes the compressed path to updateImg. updateImg uploads the file and
 * appends the value the server returns to imgData, which is the list the adapter shows. submit
 * sends the shop id, the text, imgData and both ratings.
 */
package com.belvodex.activity.near;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.OnItemClickListener;
import com.belvodex.activity.shangjia.adapter.UploadImgAdapter;
import com.belvodex.entity.OpenShopImageData;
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

public class PingJiaShopActivity extends TakePhotoActivity {
    private static final int MAX_NUM_IMGS = 3;//最多上传的图片数
    public static final String SHOP_ID = "shop_id";

    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.ratingbar_msxf)
    MaterialRatingBar ratingbarMsxf;
    @BindView(R.id.ratingbar_fwtd)
    MaterialRatingBar ratingbarFwtd;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.ibtn_upload)
    ImageButton ibtnUpload;
    @BindView(R.id.et_pj_content)
    EditText etPjContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String shopid = null;
    /**
     * Backing list shared with the adapter. It holds only images the server accepted, and its size
     * is checked against MAX_NUM_IMGS.
     */
    private ArrayList<OpenShopImageData> imgData = null;
    private UploadImgAdapter adapter = null;
    private ZQAlertBottomView zqAlertBottomView = null;
    /**
     * Output URI for the next pick; onSelWap overwrites it each time.
     */
    private Uri photoUri = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        httpRequest = new HttpRequest(this);
        shopid = getIntent().getStringExtra(SHOP_ID);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listUpload.setLayoutManager(manager);

        imgData = new ArrayList<>();
        adapter = new UploadImgAdapter(imgData);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            // Item clicks are received but have no effect.
            @Override
            public void onItemClick(View v, int pos) {
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed path exists because onEnableCompress is set before every pick.
        updateImg(result.getImage().getCompressPath());
    }

    @OnClick({R.id.ibtn_upload, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_upload:
                // Only completed uploads are counted, so a pick whose upload is still running does
                // not count toward the limit yet.
                if (imgData.size() >= MAX_NUM_IMGS) {
                    ToastUtils.showShortSafe("最多上传" + MAX_NUM_IMGS + "张图片");
                    return;
                }

                selImage(1);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String content = "";
        // Empty text is sent as "", never as null.
        if (!TextUtils.isEmpty(etPjContent.getText().toString())) {
            content = etPjContent.getText().toString();
        }
        Log.e("TGA", "评价提交");


        // The two ratings are sent as the rating bars' getProgress values.
        httpRequest.sjpj(shopid,
                content,
                imgData,
                ratingbarMsxf.getProgress(), ratingbarFwtd.getProgress(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        new ZQShowView(PingJiaShopActivity.this).setText("评价成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();

                    }
                });
    }

    private void selImage(int limit) {
        setDialog();
    }

    private void setDialog() {
        // The menu is built on first use and reused afterwards. Position 0 leads to the gallery
        // and position 1 to the camera through onSelWap.
        if (zqAlertBottomView == null) {
            String[] items = {"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(items).
                    setItemClickListener(new com.smile.zqdialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            onSelWap(position);
                        }
                    });


        }

        zqAlertBottomView.show();
    }

    public void onSelWap(int which) {
        // A millisecond timestamp names each file, so every pick gets a new file under the
        // package-named temp folder on external storage.
        File file = new File(Environment.getExternalStorageDirectory(),
                getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();// 创建文件夹
        }

        photoUri = Uri.fromFile(file);

        // Positions other than 0 and 1 do nothing, and photoUri is still replaced.
        switch (which) {
            case 0:
                pickerPhoto(false);

                break;
            case 1:
                pickerPhoto(true);

                break;

            default:
                break;
        }
    }

    private void pickerPhoto(boolean crop) {
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Picked images are compressed within a size limit of 1024 * 1024 and a pixel limit of
        // 1024 before takeSuccess receives them.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(1024 * 1024)
                .setMaxPixel(1024).create();

        getTakePhoto().onEnableCompress(compressConfig, true);
        // true captures from the camera and false picks from the gallery; both crop into photoUri.
        if (crop) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    private void updateImg(final String imagePath) {
        httpRequest.uploadImgs("pl", imagePath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // The server returns the stored image reference under "result"; it becomes the
                // second constructor argument, and the first is left empty.
                String data = response.optString("result");

                imgData.add(new OpenShopImageData("", data));
                // The adapter is attached here rather than in init, so the list stays empty until
                // the first upload succeeds; setting it again after each append redraws the list.
                listUpload.setAdapter(adapter);

                ToastUtils.showShortSafe(response.optString("msg"));
            }
        });
    }

}
