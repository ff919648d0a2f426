/*
 * Shows the user's saved addresses and offers add, edit and delete. Each onResume clears the
 * adapter and loads the list from the server again, so the list is current after returning from
 * the add or edit screens. Tapping a row opens a bottom menu. Edit passes only the address id to
 * EditAddressActivity. Delete calls the server and reloads the list when that succeeds.
 */
package com.belvodex.activity.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.AddressAdapter;
import com.belvodex.entity.AddressData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class AddressActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;

    @BindView(R.id.list_content)
    ListView listContent;

    /**
     * Created in initData from onCreate. onResume uses it and relies on onCreate having run first.
     */
    private AddressAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the previous entries before asking for a fresh list.
        adapter.datas.clear();
        loadAddressList();
    }

    private void initData(){
        titleView.setTitleText("收货地址");
        adapter = new AddressAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent(){
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen. When it closes, onResume runs again and reloads the list.
                IntentUtils.toActivity(AddressActivity.this, AddAddressActivity.class);
            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popSelAction(i);
            }
        });
    }

    /**
     * position is the tapped row, kept final for the menu callback. position2 is the menu index, 0
     * for edit and 1 for delete.
     */
    private void popSelAction(final int position){
        String[] items =new String[]{"编辑", "删除"};
        new ZQAlertBottomView<>(this)
                .setItemsText(items)
                .setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position2) {
                        if(position2==0){
                            addressEdit(position);
                        }
                        if(position2==1){
                            // The row's address id is read when the menu item is chosen, from the
                            // list as it stands then.
                            addressDel(adapter.datas.get(position).getAddress_id());
                        }
                    }
                })
                .show();
    }

    private void loadAddressList(){
        new HttpRequest(this).addressList(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The "result" field holds a JSON array string, which is parsed into AddressData
                // entries.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), AddressData.class));
            }
        });
    }

    private void addressDel(String address_id){
        new HttpRequest(this).addressDel(address_id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Reloads the list as onResume does, so the deleted address is no longer shown.
                adapter.datas.clear();
                loadAddressList();
                new ZQShowView(AddressActivity.this).setText("删除成功！").show();
            }

            @Override
            public void handleFail(JSONObject result) {
                // Shows the server's "msg" field, or an empty text when it is absent.
                new ZQShowView(AddressActivity.this).setText(result.optString("msg","")).show();
            }
        });
    }

    private void addressEdit(int position){
        Intent intent = new Intent(this, EditAddressActivity.class);
        // Only the id is passed on, so the edit screen must find the address data from it.
        intent.putExtra("address_id", adapter.datas.get(position).getAddress_id());
        startActivity(intent);
    }

}
