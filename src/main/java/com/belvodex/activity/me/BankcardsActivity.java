/*
 * Lists the user's bank cards and, when opened with a "BeChooser" extra, returns the tapped card
 * to the caller. The list is fetched from the server on every onResume, so returning from the
 * add-card screen shows the new card. The title bar's right icon opens the add-card screen only
 * when the stored "is_smrz" flag is true; otherwise a dialog sends the user to MeInfoActivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.BankCardAdapter;
import com.belvodex.entity.BankCard;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.titlebar.OnIconRightBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

import java.util.List;

public class BankcardsActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    private BankCardAdapter adapter = null;
    /**
     * Set from the presence of the extra alone; its value is never read.
     */
    private boolean isBeChooser = false;
    /**
     * Result code sent back with the chosen card; public and static so callers can compare against
     * it.
     */
    public static int RET_BANK_ITEM = 0x1123;

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcards);
        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list whenever a screen opened above
        // this one closes.
        loadData();
    }

    private void initData() {
        titleView.setTitleText("我的银行卡");
        httpRequest = new HttpRequest(this);
        isBeChooser = getIntent().hasExtra("BeChooser");

        adapter = new BankCardAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        titleView.setOnIconRightBtnClickListener(new OnIconRightBtnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing key counts as false, so the dialog shows until the flag has been
                // stored as true.
                if (SPUtils.share().getBoolean("is_smrz", false)) {
                    IntentUtils.toActivity(BankcardsActivity.this, AddBankCardActivity.class);
                } else {
                    new ZQShowView(BankcardsActivity.this).setText("请先实名认证!")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    IntentUtils.toActivity(BankcardsActivity.this,
                                            MeInfoActivity.class);
                                }
                            }).show();
                }

            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside chooser mode, taps do nothing.
                if (isBeChooser) {
                    // Reads from adapter.datas, the same list the ListView shows, so position
                    // indexes it directly.
                    BankCard bankCard = adapter.datas.get(position);
                    Intent data = new Intent();
                    data.putExtra("bankcard", bankCard);
                    setResult(RET_BANK_ITEM, data);
                    finish();
                }
            }
        });
    }

    private void loadData() {
        httpRequest.bankCardList(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // Parses the "result" field of the response as a JSON array of BankCard.
                List<BankCard> list = GsonUtil.parseJsonArrayWithGson(response.optString("result"),
                        BankCard.class);
                // Clearing first keeps repeated onResume loads from duplicating cards.
                adapter.datas.clear();
                adapter.addAll(list);

            }
        });
    }
}
