/*
 * Shows the merchant's shop details for editing and resubmits them, along with a horizontal strip
 * of shop images that are uploaded one by one. On creation it loads the current shop info, which
 * fills the text fields, the industry list used by the picker, the city for the map picker, and
 * the image list. Tapping an image slot opens a gallery-or-camera dialog, then a square crop and
 * compression step. The result either uploads a new image or replaces the image in the tapped
 * slot. Submitting checks every field, including a map-picked location, before calling upShops,
 * and closes the screen after the success dialog.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.baidu.mapapi.model.LatLng;
import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.OnItemClickListener;
import com.belvodex.activity.shangjia.adapter.UploadImgAdapter2;
import com.belvodex.entity.GoodsType;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class SJSHXXActivity extends TakePhotoActivity {

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shop_ow)
    EditText etShopOw;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.btn_sel_hangye)
    Button btnSelHangye;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;

    private static final int REQ_CODE = 0x123;
    /**
     * Set only in selHangye, so it stays null until the user picks from the industry picker, even
     * though showShopInfo already labels the button with the saved industry.
     */
    private String industyID = null;
    /**
     * Backing list shared with the adapter: filled by showShopInfo, extended by updateImg, and
     * indexed by selImgPosition when an image is replaced.
     */
    private ArrayList<OpenShopImageData> imgData = null;
    private UploadImgAdapter2 adapter = null;
    /**
     * Slot the user last tapped; takeSuccess compares it with imgData.size() to decide between
     * adding a new image and replacing an existing one.
     */
    private int selImgPosition = 1;


    private HttpRequest httpRequest = null;
    /**
     * Every industry from the shop info response, used as the picker's list; it is empty until
     * that response arrives.
     */
    private ArrayList<GoodsType> goodsTypes = new ArrayList<>();

    /**
     * Comes from the shop info response and is passed to the map picker; it is still null if the
     * address field is tapped before that response.
     */
    private String city;

    private String selAddress = "";
    /**
     * Assigned only from the map picker result, so openShop refuses to submit until an address has
     * been chosen on the map in this session.
     */
    private LatLng selLatLng = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop);
        ButterKnife.bind(this);

        // Runs after binding because it uses the bound RecyclerView.
        initData();
    }

    @OnClick({R.id.btn_sel_hangye, R.id.btn_submit,R.id.et_shop_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_hangye:
                selHangye();
                break;
            case R.id.btn_submit:
                openShop();
                break;
            // The request code 0x102 must match the check in onActivityResult, which reads the
            // picked address and coordinates back.
            case R.id.et_shop_address:
                Intent intent = new Intent(this,ChooseAddressByMapActivity.class);
                intent.putExtra("city",city);
                startActivityForResult(intent,0x102);
                break;
        }
    }

    private void initData() {
        httpRequest = new HttpRequest(this);

        // The adapter keeps a reference to this same list, so later changes to imgData only need
        // notifyDataSetChanged.
        imgData = new ArrayList<>();
        adapter = new UploadImgAdapter2(imgData);
        listUpload.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listUpload.setLayoutManager(manager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selImage(position);
            }
        });

        // Called last so the adapter and list exist before the asynchronous response tries to fill
        // them.
        showShopInfo();
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast. Text that is
     * only whitespace passes, because TextUtils.isEmpty checks only for null or zero length.
     */
    private void openShop() {
        if (TextUtils.isEmpty(etShopName.getText())) {
            ToastUtils.showShortSafe("店铺名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("联系电话不能为空！");
            return;
        }
        if (TextUtils.isEmpty(etShopOw.getText())) {
            ToastUtils.showShortSafe("店铺所有人不能为空！");
            return;
        }
        if (TextUtils.isEmpty(etShopAddress.getText())) {
            ToastUtils.showShortSafe("店铺地址不能为空！");
            return;
        }
        if (TextUtils.isEmpty(industyID)) {
            ToastUtils.showShortSafe("请选择行业类别！");
            return;
        }
        if (TextUtils.isEmpty(etDesc.getText())) {
            ToastUtils.showShortSafe("店铺描述不能为空！");
            return;
        }

        if(selLatLng==null){
            ToastUtils.showShortSafe("店铺经纬度位置不能为空！");
            return;
        }

        httpRequest.upShops(etShopName.getText().toString(),
                etPhone.getText().toString(),
                etShopOw.getText().toString(),
                etShopAddress.getText().toString(),
                etDesc.getText().toString(),
                industyID,
                selLatLng.longitude+","+selLatLng.latitude,
                new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject object) {
                        // Shows the server's "msg" text, or the default text if it is missing; the
                        // screen closes only when the user confirms the dialog.
                        new ZQShowView(SJSHXXActivity.this)
                                .setText(object.optString("msg", "提交成功"))
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // For example, with three images, a tap on position 3 equals the list size and uploads a
        // new image, while a tap on position 1 replaces the image stored at index 1 under that
        // image's id. The compressed file path is uploaded, not the original.
        if (selImgPosition == imgData.size()) {
            updateImg(result.getImage().getCompressPath());
        } else {
            changeimg(imgData.get(selImgPosition).getId(), result.getImage().getCompressPath());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the map picker that carries data overwrites both the address text and
        // the coordinates.
        if (requestCode == 0x102 && data != null) {
            selAddress = data.getStringExtra("address");
            selLatLng = data.getParcelableExtra("latLng");

            etShopAddress.setText(selAddress);
        }
    }

    private void selImage(int position) {
        selImgPosition = position;
        selectPic();
    }


    private Uri photoUri = null;
    private ZQAlertBottomView zqAlertBottomView = null;

    /**
     * The bottom dialog is built on first use and reused after that. Item 0 is the gallery and
     * item 1 is the camera.
     */
    private void selectPic() {
        if (zqAlertBottomView == null) {
            final String[] strings = new String[]{"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(strings);
            zqAlertBottomView.setItemClickListener(new com.smile.zqdialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selPhoneWay(position);
                }
            });
        }
        zqAlertBottomView.show();
    }

    public void selPhoneWay(int position) {
        // Each choice gets a fresh temp file named by the current time, and its parent folder is
        // created if missing. The file's URI becomes the output target for the crop.
        File pathTemp = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!pathTemp.getParentFile().exists()) {
            pathTemp.getParentFile().mkdirs();
        }
        photoUri = Uri.fromFile(pathTemp);

        switch (position) {
            case 0:
                pickerPhoto(false);
                break;
            case 1:
                pickerPhoto(true);
                break;
        }
    }

    private void pickerPhoto(boolean fromCapture) {
        // A 1:1 aspect ratio forces a square crop, using the library's own crop screen.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(1024 * 1024)//指定压缩后的最大大小
                .setMaxPixel(1024)//图片的最大宽高，单位px
                .create();
        // Compression is enabled before each pick, so takeSuccess receives a compressed path.
        getTakePhoto().onEnableCompress(config, true);

        if (fromCapture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    /**
     * On success, appends the server's "id" and image URL ("result") as a new item at the end of
     * the list.
     */
    private void updateImg(String path) {
        httpRequest.uploadShops2(path, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                ToastUtils.showShortSafe("上传成功！");

                String id = object.optString("id");
                String img = object.optString("result");

                OpenShopImageData data = new OpenShopImageData(id, img);
                imgData.add(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the existing image id along with the new file; only the URL of the stored item
     * changes, and its id stays the same.
     */
    private void changeimg(String id, String path) {
        final int selImgPosition = this.selImgPosition;
        httpRequest.uploadShopsUpdate(path, id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                ToastUtils.showShortSafe("上传成功！");

                String img = object.optString("result");
                // The image is the one the upload was started for, even if another slot has been
                // tapped since.
                OpenShopImageData data = imgData.get(selImgPosition);
                data.setImage_url(img);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showShopInfo() {
        httpRequest.myShopInfo(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                // Shop fields are read from the "result" object, while the industry list and the
                // images are read from top-level arrays of the response.
                JSONObject json = object.optJSONObject("result");

                String shop_name = json.optString("shop_name");
                String people = json.optString("people");
                String phone = json.optString("phone");
                String address = json.optString("address");
                String desc = json.optString("business");
                String choose_industry = json.optString("industry");
                city = json.optString("city");

                etShopName.setText(shop_name);
                etShopOw.setText(people);
                etPhone.setText(phone);
                etShopAddress.setText(address);
                etDesc.setText(desc);
                // Shows the raw saved industry value first; the loop below replaces it with the
                // display name when an industry id matches.
                btnSelHangye.setText(choose_industry);

                //所有行业
                JSONArray industry = object.optJSONArray("industry");
                for (int i = 0; i < industry.length(); i++) {
                    GoodsType type = new GoodsType(industry.optJSONObject(i));

                    if (type.getId().equals(choose_industry)) {
                        btnSelHangye.setText(type.getMobile_name());
                    }

                    goodsTypes.add(type);
                }

                JSONArray imgs = object.optJSONArray("images");
                for (int i = 0; i < imgs.length(); i++) {
                    OpenShopImageData data = new OpenShopImageData(imgs.optJSONObject(i));
                    // Inserting at index i puts the server images at the front, before any images
                    // already added to the list.
                    imgData.add(i, data);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The picker lists goodsTypes, so it is empty until showShopInfo has loaded. A pick updates
     * both the button label and the id that openShop sends.
     */
    private void selHangye() {
        AddressSelUtils.singlePicker(this, goodsTypes, new OnItemPickListener<GoodsType>() {
            @Override
            public void onItemPicked(int index, GoodsType item) {
                btnSelHangye.setText(item.getMobile_name());
                industyID = item.getId();
            }
        });
    }
}
