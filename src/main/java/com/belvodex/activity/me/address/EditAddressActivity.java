/*
 * Loads one saved shipping address by the id passed in the intent, fills the form with it, and
 * sends the edited form back to the server. Province, city and county are picked in that order
 * through AddressSelUtils, each pick clearing the levels below it, and the ids kept in fields go
 * out with the submit. A contact picker, reached once CAMERA and READ_CONTACTS are granted through
 * EasyPermissions, can fill the name and phone, and a grid of four labels sets currentItem. The
 * load reply, the region picker, the contact result and the user all write the same form fields,
 * so the last one to run wins.
 */
package com.belvodex.activity.me.address;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.belvodex.entity.AddressData;
import com.belvodex.entity.CityEntity;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.ViewHolder;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditAddressActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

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

    private static final int REQUEST_PERMISSION_GRANTED = 1;

    private HttpRequest httpRequest = null;
    /**
     * Read from the "address_id" extra and used twice: to load the record and as the target of
     * addressUpdate.
     */
    private String addressId = null;
    private AddressData addressData = null;

    private GrideAdapter grideAdapter = null;

    /**
     * Ids of the current region picks, filled from the loaded record; a parent pick sets the lower
     * ones back to null until they are picked again.
     */
    private String provinceId;
    private String cityId;
    private String countyId;

    /**
     * Filled from the loaded record; addAddress reads the button texts rather than these.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Label sent on submit; it starts as the grid's first entry so it agrees with selectedItem 0.
     */
    private String currentItem = "家";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        this.httpRequest = new HttpRequest(this);
        Intent intent = getIntent();
        this.addressId = intent.getStringExtra("address_id");

        grideAdapter = new GrideAdapter();
        gvLabel.setAdapter(grideAdapter);

        this.addressEditInfo();
    }


    @OnClick({R.id.ibtn_add_contact, R.id.btn_address_province, R.id.btn_address_city, R.id.btn_address_county, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picker starts at once only when CAMERA and READ_CONTACTS are held. Otherwise
            // requestCodeQRCodePermissions asks for them, and onPermissionsGranted starts the pick
            // with the same request code 0.
            case R.id.ibtn_add_contact:
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 0);
                }
                requestCodeQRCodePermissions();
                break;
            case R.id.btn_address_province:
                // The province list takes a null parent, while the city and county lists are keyed
                // by the id picked one level up.
                popAddressSel(null, 1);
                break;
            case R.id.btn_address_city:
                popAddressSel(provinceId, 2);
                break;
            case R.id.btn_address_county:
                popAddressSel(cityId, 3);
                break;
            case R.id.btn_submit:
                this.addAddress();
                break;
        }
    }

    //地址信息
    private void addressEditInfo() {
        httpRequest.addressEditInfo(addressId, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The record arrives as a JSON string under "result" and is mapped to AddressData
                // by Gson.
                addressData = GsonUtil.parseJsonWithGson(result.optString("result"), AddressData.class);
                etName.setText(addressData.getConsignee());
                etPhone.setText(addressData.getMobile());
                province = addressData.getProvince();
                city = addressData.getCity();
                district = addressData.getDistrict();

                btn_address_province.setText(province);
                btn_address_city.setText(city);
                btn_address_county.setText(district);
                etAddress.setText(addressData.getAddress());
                provinceId = addressData.getProvince_id();
                cityId = addressData.getCity_id();
                countyId = addressData.getDistrict_id();
                // Only the string "1" opens the switch; any other value leaves it closed.
                svDefault.setOpened(addressData.getIs_default().equals("1"));
            }
        });
    }

    //保存
    private void addAddress() {
        // Each level is checked by its button text: empty text, or the placeholder that
        // popAddressSel writes back after a parent changes, means that level has not been picked.
        String s = btn_address_province.getText().toString();
        if (TextUtils.isEmpty(s) || s.equals("所在省份")) {
            ToastUtils.showLong("请选择所在省份");
            return;
        }
        String s1 = btn_address_city.getText().toString();
        if (TextUtils.isEmpty(s1) || s1.equals("所在市区")) {
            ToastUtils.showLong("请选择所在市区");
            return;
        }

        String s2 = btn_address_county.getText().toString();
        if (TextUtils.isEmpty(s2) || s2.equals("所在县")) {
            ToastUtils.showLong("请选择所在县");
            return;
        }
        // Only the detail text must be non-empty here; name and phone are sent as typed.
        String detailAddress = etAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showLong("请填写详细地址");
            return;
        }
        // Ids come from the last pick or from the loaded record. currentItem is the first label,
        // which the grid shows selected, until a label cell is tapped. The default switch is sent
        // as "1" or "0".
        httpRequest.addressUpdate(provinceId, cityId, countyId, addressId, etPhone.getText().toString(), s, s1, s2, detailAddress, currentItem, svDefault.isOpened() ? "1" : "0", etName.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The activity closes only when OK in this dialog is pressed, not when the request
                // succeeds.
                new ZQShowView(EditAddressActivity.this)
                        .setText("修改成功！")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                EditAddressActivity.this.finish();
                            }
                        })
                        .show();
            }

            @Override
            public void handleFail(JSONObject result) {
                // Shows the server's "msg" as is, or an empty dialog when the reply has no "msg".
                new ZQShowView(EditAddressActivity.this)
                        .setText(result.optString("msg", ""))
                        .show();
            }
        });
    }


    //选择收货地址
    private void popAddressSel(String parentId, final int model) {
        // model selects the level: 1 province, 2 city, 3 county; any other value makes the pick
        // change nothing.
        AddressSelUtils.popProvince(this, parentId, new OnItemPickListener<CityEntity>() {
            @Override
            public void onItemPicked(int index, CityEntity item) {
                if (model == 1) {
                    // A new province invalidates the city and county, so both ids are cleared and
                    // their buttons return to the placeholders, which addAddress rejects until
                    // they are picked again.
                    provinceId = item.getId();
                    btn_address_province.setText(item.getName());
                    cityId = null;
                    countyId = null;
                    btn_address_city.setText("所在市区");
                    btn_address_county.setText("所在县");
                } else if (model == 2) {
                    cityId = item.getId();
                    btn_address_city.setText(item.getName());
                    countyId = null;
                    btn_address_county.setText("所在县");
                } else if (model == 3) {
                    countyId = item.getId();
                    btn_address_county.setText(item.getName());
                }

            }
        });
    }


    //读取通讯录中选中的联系人
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK reply is handled as the contact picker's; code 0 is the only activity
        // request started here.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // The first row of the picked contact gives its display name and _ID, and that _ID
            // keys the phone query below.
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            // Each phone row overwrites both fields, so a contact with several numbers ends with
            // the last one returned, and one with none leaves the fields untouched; spaces are
            // dropped, so "138 0013 8000" becomes "13800138000".
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etName.setText(username);
                etPhone.setText(usernumber.replace(" ", ""));
            }
        }
    }

    /**
     * EasyPermissions calls this again once every permission asked for with code 1 is granted;
     * both are then held, so that call does nothing.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_GRANTED)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "读取联系人信息", REQUEST_PERMISSION_GRANTED,
                    perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permsKeys) {
        // Starts the pick when READ_CONTACTS is among the granted ones, even if CAMERA was refused
        // in the same prompt.
        if (permsKeys.contains(Manifest.permission.READ_CONTACTS)) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Runs for any refusal in the prompt, including one where READ_CONTACTS was granted and
        // the pick still starts.
        ToastUtils.showShortSafe("打开通讯录失败，请授权");
    }

    /**
     * Shows four fixed labels as buttons and marks one as selected; a tap updates both
     * selectedItem and the activity's currentItem.
     */
    private class GrideAdapter extends BaseAdapter {

        private ArrayList<String> mData = null;


        public GrideAdapter() {
            mData = new ArrayList<>();
            mData.add("家");
            mData.add("公司");
            mData.add("学校");
            mData.add("其他");
        }

        /**
         * Position drawn as selected; 0 matches the starting value of currentItem.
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
            return this.mData.size();

        }

        @Override
        public Object getItem(int position) {

            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_address_label, parent, false);
            }
            Button btnLabel = ViewHolder.get(view, R.id.btn_selected);
            btnLabel.setText(mData.get(position));
            btnLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = position;
                    currentItem = mData.get(position);
                    // Redraws every cell so the previously selected one loses its selected state.
                    notifyDataSetChanged();
                }
            });

            if (position == selectedItem) {
                btnLabel.setSelected(true);
            } else {
                btnLabel.setSelected(false);
            }

            return view;
        }


    }
}
