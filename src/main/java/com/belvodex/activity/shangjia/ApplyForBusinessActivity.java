/*
 * Runs the merchant application form: the user picks a four-level address, uploads up to twelve
 * images, ticks the agreement and submits everything in one request. On start it loads any
 * existing shop record and fills the form from it, including stored image paths and a rejection
 * reason. An image click records a slot number in type and opens a gallery/camera dialog. The
 * TakePhoto result comes back to takeSuccess, which maps the slot to an upload key. uploadImage
 * then stores the returned path in that slot's field and shows a thumbnail. submit validates the
 * fields and sends every stored path.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.customeviews.DHButton;
import com.belvodex.entity.PCCData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import java.io.File;

import org.json.JSONObject;

public class ApplyForBusinessActivity extends TakePhotoActivity {
    @BindView(R.id.btn_sel_province)
    DHButton btnSelProvince;
    @BindView(R.id.btn_sel_city)
    DHButton btnSelCity;
    @BindView(R.id.btn_sel_county)
    DHButton btnSelCounty;
    @BindView(R.id.btn_sel_town)
    DHButton btnSelTown;
    @BindView(R.id.btn_accepet)
    Button btnAccepet;
    @BindView(R.id.btn_xieyi)
    Button btnXieyi;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.ibtn_id_card_1)
    ImageButton ibtnIdCard1;
    @BindView(R.id.ibtn_id_card_2)
    ImageButton ibtnIdCard2;
    @BindView(R.id.ibtn_yyzz)
    ImageButton ibtnYyzz;
    @BindView(R.id.ibtn_yyzz_2)
    ImageButton ibtnYyzz2;
    @BindView(R.id.ibtn_yyzz_3)
    ImageButton ibtnYyzz3;
    @BindView(R.id.ibtn_men_tou)
    ImageButton ibtnMenTou;
    @BindView(R.id.ibtn_dptp)
    ImageButton ibtnDptp;
    @BindView(R.id.ibtn_dptp_2)
    ImageButton ibtnDptp2;
    @BindView(R.id.ibtn_dptp_3)
    ImageButton ibtnDptp3;
    @BindView(R.id.ibtn_dptp_4)
    ImageButton ibtnDptp4;
    @BindView(R.id.ibtn_licence)
    ImageButton ibtnLicence;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;
    /**
     * Address levels, set by the pickers or by getShopInfo. Each pick clears the levels below it.
     * The city, county and town pickers do nothing while the level above them is null.
     */
    private PCCData province = null;
    private PCCData city = null;
    private PCCData cunty = null;
    private PCCData town = null;
    /**
     * Image slot index, 1 to 12. selImage sets it before the picker opens. takeSuccess reads it
     * when the pick returns, and uploadImage keeps the slot its upload was started for.
     */
    private int type = 1;
    /**
     * Created in initData and used for the shop-info load and the submission; uploadImage builds
     * its own instance per upload.
     */
    private HttpRequest httpRequest = null;
    /**
     * Target file for the next pick or capture. selPhoneWay replaces it before each pickerPhoto
     * call.
     */
    private Uri photoUri = null;
    /**
     * Built lazily on the first image click and reused for every later one.
     */
    private ZQAlertBottomView zqAlertBottomView = null;
    /**
     * Server-relative image paths for slots 1 to 10, one field per slot. Each stays null until an
     * upload succeeds or getShopInfo fills it, and submit refuses to send while any of them is
     * null.
     */
    private String frsfzzm = null;
    private String frsfzfm = null;
    private String htz1 = null;
    private String htz2 = null;
    private String htz3 = null;
    private String dpmt = null;
    private String dn1 = null;
    private String dn2 = null;
    private String dn3 = null;
    private String dn4 = null;

    /**
     * Path for slot 11, also required by submit.
     */
    private String licence_url = null;
    /**
     * Path for slot 12. submit does not check it, so it is passed to upShop as it stands, which
     * can be null.
     */
    private String sqstp = null;
    @BindView(R.id.ibtn_sqstp)
    ImageButton ibtn_sqstp;
    @BindView(R.id.tv_bhyy)
    TextView tv_bhyy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the annotated views exist. initData must
        // follow bind because the shop-info callback writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_business);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Assigned before getShopInfo, which uses this instance straight away.
        httpRequest = new HttpRequest(this);
        getShopInfo();
    }

    @OnClick({R.id.btn_sel_province, R.id.btn_sel_city, R.id.btn_sel_county, R.id.btn_sel_town,
            R.id.btn_accepet, R.id.btn_xieyi, R.id.btn_submit, R.id.ibtn_yyzz_2, R.id.ibtn_yyzz_3,
            R.id.ibtn_men_tou,
            R.id.ibtn_dptp, R.id.ibtn_dptp_2, R.id.ibtn_dptp_3, R.id.ibtn_dptp_4, R.id.ibtn_licence, R.id.ibtn_id_card_1, R.id.ibtn_id_card_2, R.id.ibtn_yyzz,})
    public void onViewClicked(View view) {
        // Each image button passes a fixed slot number to selImage, from 1 for the front ID card
        // to 11 for the shop licence. The authorization image is not in this list; onClick below
        // handles it as slot 12.
        switch (view.getId()) {
            case R.id.btn_sel_province:
                popProvince();
                break;
            case R.id.btn_sel_city:
                popCity();
                break;
            case R.id.btn_sel_county:
                popCounty();
                break;
            case R.id.btn_sel_town:
                popSelTown();
                break;
            case R.id.btn_accepet:
                // Only flips the button's selected state; submit reads that state as the agreement
                // flag.
                accpect(view);
                break;
            case R.id.btn_xieyi:
                // Opens the article viewer on a fixed article id, titled with the app name
                // followed by the agreement name.
                Intent intent3 = new Intent(this, MessageInfoActivity.class);
                intent3.putExtra("title", getResources().getText(R.string.app_name) + "商家注册协议");
                intent3.putExtra("arrtical_id", "1255");
                startActivity(intent3);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ibtn_id_card_1:   // 法人身份证正面
                selImage(1);
                break;
            case R.id.ibtn_id_card_2:   // 法人身份证反面
                selImage(2);
                break;
            case R.id.ibtn_yyzz:    // 营业执照1
                selImage(3);
                break;
            case R.id.ibtn_yyzz_2: // 营业执照2
                selImage(4);
                break;
            case R.id.ibtn_yyzz_3: // 营业执照3
                selImage(5);
                break;
            case R.id.ibtn_men_tou: // 门头
                selImage(6);
                break;
            case R.id.ibtn_dptp:    // 店内1
                selImage(7);
                break;
            case R.id.ibtn_dptp_2:  // 店内2
                selImage(8);
                break;
            case R.id.ibtn_dptp_3:  // 店内3
                selImage(9);
                break;
            case R.id.ibtn_dptp_4:  // 店内4
                selImage(10);
                break;
            case R.id.ibtn_licence: // 商铺证书证件
                selImage(11);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // type still holds the slot from the most recent selImage call. For example, after a
        // licence click (slot 11), the compressed file is uploaded under key "licence", and slot
        // 12 uses "power_of_attorney". A type outside 1 to 12 uploads nothing.
        super.takeSuccess(result);
        switch (type) {
            case 1:
                // The compressed path is used because pickerPhoto turns compression on before
                // every pick.
                uploadImage("frsfzzm", result.getImage().getCompressPath());
                break;
            case 2:
                uploadImage("frsfzfm", result.getImage().getCompressPath());
                break;
            case 3:
                uploadImage("htz1", result.getImage().getCompressPath());
                break;
            case 4:
                uploadImage("htz2", result.getImage().getCompressPath());
                break;
            case 5:
                uploadImage("htz3", result.getImage().getCompressPath());
                break;
            case 6:
                uploadImage("dpmt", result.getImage().getCompressPath());
                break;
            case 7:
                uploadImage("dn1", result.getImage().getCompressPath());
                break;
            case 8:
                uploadImage("dn2", result.getImage().getCompressPath());
                break;
            case 9:
                uploadImage("dn3", result.getImage().getCompressPath());
                break;
            case 10:
                uploadImage("dn4", result.getImage().getCompressPath());
                break;
            case 11:
                uploadImage("licence", result.getImage().getCompressPath());
                break;
            case 12:
                uploadImage("power_of_attorney", result.getImage().getCompressPath());
                break;
        }
    }

    private void pickerPhoto(boolean isCapture) {
        // Uses default crop options; the cropped result is written to photoUri, so selPhoneWay
        // must set that field first.
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Caps output at 1048576 bytes (1 MiB) and 1024 pixels on the longer side, which keeps
        // each upload small.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(1048576).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        if (isCapture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }


    private void setDialog() {
        if (zqAlertBottomView == null) {
            // Item order matters: selPhoneWay treats index 0 as the gallery and index 1 as the
            // camera.
            String[] strings = new String[]{"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(strings);
            zqAlertBottomView.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    selPhoneWay(index);
                }
            });
        }
        zqAlertBottomView.show();
    }

    public void selPhoneWay(int position) {
        // Each pick gets a new file under the package's temp folder on external storage, named by
        // the current time in milliseconds, so earlier picks are not overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use so the crop output has somewhere to go.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);
        // Index 0 opens the gallery and 1 the camera. Any other index opens nothing, though
        // photoUri has already been replaced.
        switch (position) {
            case 0:
                pickerPhoto(false);
                break;
            case 1:
                pickerPhoto(true);
                break;
            default:
        }

    }

    private void submit() {
        // Checks run in a fixed order and stop at the first failure with a toast: agreement, shop
        // name, province, city, detailed address, then images. County and town are optional.
        if (!btnAccepet.isSelected()) {
            ToastUtils.showShortSafe("请同意用户注册协议");
            return;
        }
        if (TextUtils.isEmpty(etShopName.getText())) {
            ToastUtils.showShortSafe("店铺名不能为空");
            return;
        }
        if (province == null) {
            ToastUtils.showShortSafe("请选择省份");
            return;
        }
        if (city == null) {
            ToastUtils.showShortSafe("请选择市");
            return;
        }
        if (TextUtils.isEmpty(etShopAddress.getText())) {
            ToastUtils.showShortSafe("请输入详细地址");
            return;
        }


        // 必选 身份证正面 frsfzzm, 身份证反面 frsfzfm,营业执照1 htz1,营业执照2 htz2,营业执照3 htz3,门头 dpmt,店内图片1 dn1,店内图片2 dn2,
        // 店内图片3 dn3, 店内图片4 dn4,商铺证照 licence
        if (frsfzzm == null || frsfzfm == null || htz1 == null || htz2 == null || htz3 == null || dpmt == null || dn1 == null || dn2 == null || dn3 == null || dn4 == null || licence_url == null) {
            ToastUtils.showShortSafe("请按要求上传图片");
            return;
        }
        // Arguments are positional and must match upShop's order. A missing county or town is sent
        // as an empty string rather than null.
        httpRequest.upShop(etShopName.getText().toString(),
                province.getId(),
                city.getId(),
                cunty == null ? "" : cunty.getId(),
                town == null ? "" : town.getId(),
                frsfzzm,
                frsfzfm,
                htz1,
                htz2,
                htz3,
                dpmt,
                dn1,
                dn2,
                dn3,
                dn4,
                licence_url,
                sqstp,
                new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject jObj) {
                        // Marks the user type in shared preferences before the dialog. The
                        // activity closes only when the user confirms.
                        SPUtils.share().put("user_type2", "1");
                        new ZQShowView(ApplyForBusinessActivity.this)
                                .setText(jObj.optString("msg", "提交成功"))
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }

                    @Override
                    public void handleFail(JSONObject jObj) {
                        // On failure the server's message, or a default, is shown and the form
                        // stays open for another try.
                        new ZQShowView(ApplyForBusinessActivity.this)
                                .setText(jObj.optString("msg", "申请失败")).show();
                    }
                });
    }

    private void uploadImage(String key, String file) {
        // Copies the slot into a local so the callback writes to the slot that was current when
        // this upload started. Otherwise a later click would redirect the result.
        final int type = this.type;
        // No failure handler is overridden here, so a failed upload leaves the slot's field and
        // thumbnail unchanged.
        new HttpRequest(this).shopUploadImg(key, file, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jObj) {
                ToastUtils.showShortSafe(jObj.optString("msg", "上传成功"));
                // "result" holds a server-relative path. That path is what gets stored and later
                // submitted; the thumbnail loads it under the image host at 100x100.
                String url = jObj.optString("result");
                // The slot is the one the upload was started for, even if another slot has been
                // chosen since.
                if (type == 1) {
                    frsfzzm = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnIdCard1);
                } else if (type == 2) {
                    frsfzfm = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnIdCard2);
                } else if (type == 3) {
                    htz1 = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnYyzz);
                } else if (type == 4) {
                    htz2 = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnYyzz2);
                } else if (type == 5) {
                    htz3 = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnYyzz3);
                } else if (type == 6) {
                    dpmt = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnMenTou);
                } else if (type == 7) {
                    dn1 = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnDptp);
                } else if (type == 8) {
                    dn2 = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnDptp2);
                } else if (type == 9) {
                    dn3 = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnDptp3);
                } else if (type == 10) {
                    dn4 = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnDptp4);
                } else if (type == 11) {
                    licence_url = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtnLicence);
                } else if (type == 12) {
                    sqstp = url;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + url).override(100, 100).into(ibtn_sqstp);
                }
            }
        });
    }

    private void selImage(int type) {
        // The slot must be stored before the dialog opens, because takeSuccess reads it only after
        // the picker returns.
        this.type = type;
        setDialog();
    }

    private void accpect(View view) {
        // Each tap flips the state, so two taps leave the agreement unaccepted.
        view.setSelected(!view.isSelected());
    }

    /**
     * Choosing a province resets the lower levels and their labels.
     */
    private void popProvince() {
        AddressSelUtils.getP(this, new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                PCCData tmpP = (PCCData) item;
                province = tmpP;
                // Clearing city, county and town keeps ids from the previous province from being
                // submitted together with the new one.
                city = null;
                cunty = null;
                town = null;
                btnSelProvince.setText(tmpP.getName());
                btnSelCity.setText("请选择");
                btnSelCounty.setText("请选择");
                btnSelTown.setText("请选择");
            }
        });
    }

    private void popCity() {
        // The city list is loaded by province id, so the picker stays closed until a province is
        // chosen. A pick clears county and town.
        if (province == null)
            return;
        AddressSelUtils.getCity(this, province.getId(), new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                PCCData tmpP = (PCCData) item;
                city = tmpP;
                cunty = null;
                town = null;
                btnSelCity.setText(tmpP.getName());
                btnSelCounty.setText("请选择");
                btnSelTown.setText("请选择");
            }
        });
    }

    private void popCounty() {
        // The county list needs the city id. Picking a county clears the town so it cannot belong
        // to another county.
        if (city == null)
            return;
        AddressSelUtils.getCounty(this, city.getId(), new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                PCCData tmpP = (PCCData) item;
                cunty = tmpP;
                town = null;
                btnSelCounty.setText(tmpP.getName());
                btnSelTown.setText("请选择");
            }
        });
    }

    private void popSelTown() {
        // The town list needs the county id. Town is the lowest level, so nothing below it is
        // reset.
        if (cunty == null)
            return;
        AddressSelUtils.getTown(this, cunty.getId(), new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                PCCData tmpP = (PCCData) item;
                town = tmpP;
                btnSelTown.setText(tmpP.getName());
            }
        });
    }


    // 授权书图片
    @OnClick(R.id.ibtn_sqstp)
    public void onClick() {
        // Slot 12 is the authorization image, bound separately from the other image buttons. Its
        // upload uses the same dialog and upload path.
        selImage(12);
    }

    private void getShopInfo() {
        // Runs once from initData. Form fields are filled only when the response status is 1; any
        // other status leaves the form empty.
        httpRequest.get_shop_info(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jObj) {
                if (jObj.optInt("status") == 1) {
                    JSONObject data = jObj.optJSONObject("data");
                    etShopName.setText(data.optString("shop_name"));
                    // Every level is built from a pair of keys, the "...1" key and the plain one,
                    // and the labels show the plain value. All four levels become non-null, so
                    // county and town are then sent as objects, not as empty strings.
                    province = new PCCData(data.optString("province1"), data.optString("province"));
                    city = new PCCData(data.optString("city1"), data.optString("city"));
                    cunty = new PCCData(data.optString("district1"), data.optString("district"));
                    town = new PCCData(data.optString("town1"), data.optString("town"));
                    btnSelProvince.setText(data.optString("province"));
                    btnSelCity.setText(data.optString("city"));
                    btnSelCounty.setText(data.optString("district"));
                    btnSelTown.setText(data.optString("town"));

                    // The thumbnail and the field for each slot come from the same key. optString
                    // never returns null, so after this load every image field is non-null.
                    // submit's image check then passes without any new upload.
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("frsfzzm")).override(100, 100).into(ibtnIdCard1);
                    frsfzzm = data.optString("frsfzzm");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("frsfzfm")).override(100, 100).into(ibtnIdCard2);
                    frsfzfm = data.optString("frsfzfm");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("htz1")).override(100, 100).into(ibtnYyzz);
                    htz1 = data.optString("htz1");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("htz2")).override(100, 100).into(ibtnYyzz2);
                    htz2 = data.optString("htz2");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("htz3")).override(100, 100).into(ibtnYyzz3);
                    htz3 = data.optString("htz3");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("dpmt")).override(100, 100).into(ibtnMenTou);
                    dpmt = data.optString("dpmt");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("dn1")).override(100, 100).into(ibtnDptp);
                    dn1 = data.optString("dn1");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("dn2")).override(100, 100).into(ibtnDptp2);
                    dn2 = data.optString("dn2");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("dn3")).override(100, 100).into(ibtnDptp3);
                    dn3 = data.optString("dn3");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("dn4")).override(100, 100).into(ibtnDptp4);
                    dn4 = data.optString("dn4");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("licence")).override(100, 100).into(ibtnLicence);
                    licence_url = data.optString("licence");
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop-images.example/" + data.optString("power_of_attorney")).override(100, 100).into(ibtn_sqstp);
                    sqstp = data.optString("power_of_attorney");
                    // The rejection reason is shown only when the record has a non-empty remark;
                    // otherwise the label is hidden.
                    if (!TextUtils.isEmpty(data.optString("shen_remark"))) {
                        tv_bhyy.setVisibility(View.VISIBLE);
                        tv_bhyy.setText("驳回原因:" + data.optString("shen_remark"));
                    } else {
                        tv_bhyy.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
