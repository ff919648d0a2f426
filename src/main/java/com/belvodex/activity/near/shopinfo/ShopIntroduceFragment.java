/*
 * Shows a shop's phone, address and description, and offers dial, map and pay actions. The shop id
 * comes from the "shop_id" argument once the host activity exists. A single shopInfo request then
 * fills the three text views. The same request stores the phone and the j_w_du location in fields
 * that the click handlers read later. Until that answer arrives, the handlers see the starting
 * values of those fields.
 */
package com.belvodex.activity.near.shopinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.near.BDMapShowLocalActivity;
import com.belvodex.activity.near.NearPayActivity;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;

import org.json.JSONObject;

/**
 * 店铺介绍页面
 */
public class ShopIntroduceFragment extends Fragment {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ly_call_phone)
    LinearLayout lyCallPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ly_wz)
    LinearLayout lyWz;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @BindView(R.id.btn_pay)
    Button btnPay;

    private View rootView;

    private BasePopupWindow setMoneyWindow;

    private EditText etMoney;

    private Button btnOk;

    private Button btnCancel;

    private View setMoneyView;

    private String shopId;

    private String shopPhone;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_introduct, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key here is the literal "shop_id", so whoever creates this fragment must put the id
        // under that key.
        shopId = getArguments().getString("shop_id");


        HttpRequest httpRequest = new HttpRequest();
        // handleSuccess runs against bound views, so it relies on the views still being bound when
        // the answer arrives.
        httpRequest.shopInfo(shopId, 2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {

                // 店铺数据：电话号码、地址、商家介绍
                JSONObject shop = jsonObject.optJSONObject("shop");

                String shopPhoneTV = shop.optString("phone");
                shopPhone = shopPhoneTV;
                String address = shop.optString("address");
                String introduce = shop.optString("business");
                // On Android, optString returns the text "null" for a JSON null value; that text
                // is replaced so the view shows nothing.
                if (introduce.equals("null")) {
                    introduce = "";
                }
                // Stored as the raw string from the answer and passed unchanged to the map screen.
                location = shop.optString("j_w_du");

                tvPhone.setText("电话：" + shopPhoneTV);
                tvAddress.setText("地址：" + address);
                tvIntroduce.setText(introduce + "");

            }
        });


    }

    private String location = "";

    @OnClick({R.id.ly_call_phone, R.id.address_layout, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_call_phone:
                toCall();
                break;
            // The address row has no field of its own; it is bound only for this click.
            case R.id.address_layout:

                Intent intent = new Intent(getActivity(), BDMapShowLocalActivity.class);
                intent.putExtra("location", location);
                startActivity(intent);
                break;
            case R.id.btn_pay:

                // The shop id is passed to the pay screen under the key "businessId", not
                // "shop_id".
                Intent intent1 = new Intent(getActivity(), NearPayActivity.class);
                intent1.putExtra("businessId", shopId);
                startActivity(intent1);

                break;
        }
    }


    private void toCall() {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + shopPhone));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
