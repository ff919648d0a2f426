/*
 * Collects one new shipping address and posts it to the server. The name and phone are typed or
 * filled from a picked contact, the province, city and county come from a chain of AddressSelUtils
 * pickers, the detail line is typed, and a label and a default switch complete the form. Each pick
 * stores the item's id and shows its name on its button. Picking a higher level clears the lower
 * ids and resets their buttons, so each child picker gets the current parent id. addAddress checks
 * the form and then sends everything through HttpRequest.addressAdd; reading contacts goes through
 * EasyPermissions first.
 */
package com.belvodex.activity.me.address;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.belvodex.R;
import com.belvodex.customeviews.SwitchView;
import com.belvodex.entity.CityEntity;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.ViewHolder;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that onRequestPermissionsResult can hand the result to
 * EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied here.
 */
public class AddAddressActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.gv_label)
    GridView gvLabel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_address_province)
    Button btn_address_province;
    @BindView(R.id.btn_address_city)
    Button btn_address_city;
    @BindView(R.id.btn_address_county)
    Button btn_address_county;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sv_default)
    SwitchView svDefault;

    /**
     * Ids of the picked region levels, null until picked. A city or county id is set back to null
     * whenever a level above it is picked again.
     */
    private String provinceId;
    private String cityId;
    private String countyId;

    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Label text sent with the address. It starts as the first label, which the grid shows
     * selected before any tap.
     */
    private String currentItem = "家";

    private static final int REQUEST_PERMISSION_GRANTED = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Binding must come before initData, because gvLabel stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        gvLabel.setAdapter(new GrideAdapter());
    }

    @OnClick({R.id.btn_submit, R.id.ibtn_add_contact, R.id.btn_address_province, R.id.btn_address_city, R.id.btn_address_county})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                addAddress();
                break;
            case R.id.ibtn_add_contact:
                // Uses request code 0. onActivityResult does not check the code because this is
                // the only activity started for a result here. Without the permissions the picker
                // is left to onPermissionsGranted.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                }
                // Asks only when one of the two permissions is missing. When both are held, this
                // call does nothing and the picker above is already open.
                requestCodeQRCodePermissions();
                break;
            case R.id.btn_address_province:
                // Level 1 has no parent id. The level number tells the pick callback which id and
                // button to fill.
                popAddressSel(null, 1);
                break;
            case R.id.btn_address_city:
                // The city list is keyed by the currently stored province id, which is null if no
                // province has been picked.
                popAddressSel(provinceId, 2);
                break;
            case R.id.btn_address_county:
                popAddressSel(cityId, 3);
                break;
        }
    }

    /**
     * EasyPermissions calls this again after the grant. It then finds both permissions held and
     * returns, while onPermissionsGranted opens the picker.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_GRANTED)
    private void requestCodeQRCodePermissions() {

        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};

        if (!EasyPermissions.hasPermissions(this, perms)) {
            // The string is the rationale text EasyPermissions can show with the request.
            EasyPermissions.requestPermissions(this, "读取联系人信息", REQUEST_PERMISSION_GRANTED, perms);
        }

    }


    /**
     * Checks run in order, and the first failure shows a toast and returns before any request is
     * built. The region buttons count as unpicked while they still show their prompt text.
     */
    private void addAddress() {
        String provinceInfo = btn_address_province.getText().toString();
        if (TextUtils.isEmpty(provinceInfo) || provinceInfo.equals("所在省份")) {
            ToastUtils.showLong("请选择所在省份");
            return;
        }
        String cityInfo = btn_address_city.getText().toString();
        if (TextUtils.isEmpty(provinceInfo) || cityInfo.equals("所在市区")) {
            ToastUtils.showLong("请选择所在市区");
            return;
        }

        String countyInfo = btn_address_county.getText().toString();
        if (TextUtils.isEmpty(provinceInfo) || countyInfo.equals("所在县")) {
            ToastUtils.showLong("请选择所在县");
            return;
        }

        String specifica_address = etAddress.getText().toString();
        if (TextUtils.isEmpty(specifica_address)) {
            ToastUtils.showLong("请填写详细地址");
            return;
        }
        HttpRequest request = new HttpRequest(this);
        String address = provinceInfo + "_" + cityInfo + "_" + countyInfo + "_" + specifica_address;
        // Ids and display names are sent side by side, the label comes from currentItem, and the
        // switch becomes "1" or "0". Name and phone go as typed, with no check.
        request.addressAdd(provinceId, cityId, countyId, etPhone.getText().toString(),
                provinceInfo, cityInfo, countyInfo, specifica_address, currentItem, svDefault.isOpened() ? "1" : "0", etName.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The activity finishes only when the dialog's OK is pressed, so the confirmation
                // is seen first.
                new ZQShowView(AddAddressActivity.this).setText("添加成功！")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        })
                        .show();
            }

            @Override
            public void handleFail(JSONObject result) {
                // Shows the server's "msg" field, or the fixed failure text when that field is
                // absent.
                new ZQShowView(AddAddressActivity.this).setText(result.optString("msg", "添加失败"))
                        .show();
            }
        });
    }

    /**
     * model is the level being picked: 1 province, 2 city, 3 county.
     */
    private void popAddressSel(String parentId, final int model) {
        AddressSelUtils.popProvince(this, parentId, new OnItemPickListener<CityEntity>() {
            @Override
            public void onItemPicked(int position, CityEntity item) {
                // Example: the user has Province A, City B and County C, then picks Province D.
                // cityId and countyId become null and both buttons go back to their prompts, so
                // addAddress refuses to submit until city and county are picked again under D.
                if (model == 1) {
                    provinceId = item.getId();
                    btn_address_province.setText(item.getName());
                    cityId = null;
                    countyId = null;
                    btn_address_city.setText("所在市区");
                    btn_address_county.setText("所在县");

                } else if (model == 2) {
                    cityId = item.getId();
                    btn_address_city.setText(item.getName());
                    // A new city invalidates only the county. The province stays as it was.
                    countyId = null;
                    btn_address_county.setText("所在县");
                } else if (model == 3) {
                    // County is the last level, so nothing below it is reset.
                    countyId = item.getId();
                    btn_address_county.setText(item.getName());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // 只在选择成功（RESULT_OK）时处理返回的联系人
        if (resCode == RESULT_OK) {
            String phoneNumber = "";
            String contactName = "";
            // 得到ContentResolver对象
            ContentResolver cr = getContentResolver();
            // 取得所选联系人的光标
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            cursor.moveToFirst();
            // 取得联系人名字
            int nameFieldColumnIndex = cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contactName = cursor.getString(nameFieldColumnIndex);
            // The contact's _ID keys the lookup of its phone rows below.
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // 取得电话号码
            Cursor phone = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                            + contactId, null, null);
            // Each row overwrites both fields, so the contact's last phone number wins. Spaces are
            // stripped, turning "138 0000 1111" into "13800001111". A contact with no phone rows
            // leaves both fields untouched.
            while (phone.moveToNext()) {
                phoneNumber = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etName.setText(contactName);
                etPhone.setText(phoneNumber.replace(" ", ""));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the result into granted and denied lists and calls the callbacks
        // and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @Nullable List<String> perms) {
        // Reopens the contact picker once the contacts permission arrives.
        if (perms.contains(Manifest.permission.READ_CONTACTS)) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @Nullable List<String> perms) {
        // Shown on any refusal, including a refused CAMERA while contacts is granted.
        ToastUtils.showShortSafe("打开通讯录失败，请授权");
    }

    /**
     * Label grid with four fixed labels. A tap stores the index and text and redraws, so exactly
     * one button shows as selected.
     */
    private class GrideAdapter extends BaseAdapter {
        private ArrayList<String> mData = null;

        public GrideAdapter() {
            mData = new ArrayList<String>();
            mData.add("家");
            mData.add("公司");
            mData.add("学校");
            mData.add("其他");

        }

        /**
         * Index into mData of the highlighted label. It starts at 0 to match the initial
         * currentItem.
         */
        private int selectedItem = 0;

        public int getSelectedItem() {
            return selectedItem;
        }

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Labels have no ids of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is given and inflates only otherwise. The false flag
            // leaves attaching to the GridView.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_address_label, parent, false);
            }

            Button selectBtn = ViewHolder.get(convertView, R.id.btn_selected);
            selectBtn.setText(mData.get(position));
            // A new listener is set on every bind because a recycled button may still hold one for
            // another position.
            selectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = position;
                    currentItem = mData.get(position);
                    // Redraws every cell so the previously selected button loses its selected
                    // state.
                    notifyDataSetChanged();
                }
            });
            // Both branches are needed, since a recycled button can carry the selected state from
            // another position.
            if (position == selectedItem) {
                selectBtn.setSelected(true);
            } else {
                selectBtn.setSelected(false);
            }
            return convertView;
        }

    }

}
