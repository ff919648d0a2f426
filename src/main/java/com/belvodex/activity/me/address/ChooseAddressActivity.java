/*
 * Lets the user pick one saved address and return it to the caller. It reuses the address list
 * layout, and the right title button opens AddAddressActivity. Like AddressActivity, it reloads
 * the list on every onResume, so a newly added address appears on return. Tapping a row puts that
 * AddressData under CHOOSED_ADDRESS, sets CHOOSE_RET as the result code and finishes.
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

import org.json.JSONObject;

public class ChooseAddressActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    private AddressAdapter adapter = null;

    /**
     * A custom result code, not RESULT_OK, so the caller must compare resultCode against this
     * value.
     */
    public static final int CHOOSE_RET = 0x10001;
    public static final String CHOOSED_ADDRESS = "choosed_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    private void initData() {
        adapter = new AddressAdapter();
        listContent.setAdapter(adapter);
    }


    private void initEvent() {
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(ChooseAddressActivity.this, AddAddressActivity.class);
            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The entry is passed as Serializable.
                intent.putExtra(CHOOSED_ADDRESS, adapter.datas.get(i));
                // Leaving by back skips this call, so the caller then gets no chosen address.
                setResult(CHOOSE_RET, intent);
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the previous entries before the reload. This also runs on return from
        // AddAddressActivity.
        adapter.datas.clear();
        loadAddressList();
    }

    private void loadAddressList() {
        new HttpRequest(this).addressList(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), AddressData.class));
            }
        });
    }
}
