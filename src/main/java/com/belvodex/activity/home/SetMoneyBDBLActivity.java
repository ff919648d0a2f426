/*
 * Collects a declaration amount and a ratio choice, then hands both back to the screen that
 * started this one. onCreate binds the views, sets the amount input filter and requests the ratio
 * list from the server. The list arrives asynchronously and is stored in bdbl2Datas. The selection
 * button opens a bottom dialog built from that list, and picking an item stores the chosen entry
 * in bdid. Submit requires both a non-empty amount and a chosen entry, then returns them as extras
 * "bdbl" and "money" with result code 0x0101 and finishes.
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.ZQAlertBottomView;

import java.util.List;

import org.json.JSONObject;

/**
 * 设置报单金额和比例
 */
public class SetMoneyBDBLActivity extends AppCompatActivity {

    @BindView(R.id.pay_num)
    EditText                  payNum;
    @BindView(R.id.btn_sel_bl)
    Button                    btnSelBl;
    /**
     * The chosen ratio entry. It stays null until an item is picked in the dialog, and submit
     * refuses to proceed while it is null.
     */
    private   BDBL2Data       bdid	          = null;
    /**
     * Set only by loadBDBL's success callback. Until the request succeeds it stays null, and the
     * selection dialog refuses to open.
     */
    private   List<BDBL2Data> bdbl2Datas      = null;
    /**
     * Built on the first open and reused afterwards, so its item labels are the ones taken from
     * bdbl2Datas at that first build.
     */
    private   ZQAlertBottomView selBDBLDialog = null;
    private   HttpRequest       httpRequest   = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_money_bdbl);
        ButterKnife.bind(this);
        initData();
        // Must come after initData, because initData creates httpRequest.
        loadBDBL();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        payNum.setFilters(Tools.filterOfInputMoney());
    }

    @OnClick({R.id.btn_sel_bl, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_bl:
                showSelBDBL();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(payNum.getText())) {
            ToastUtils.showShortSafe("请填写报单金额");
            return;
        }
        if (bdid == null) {
            ToastUtils.showShortSafe("请选择报单比例");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bdbl", bdid);
        intent.putExtra("money", payNum.getText().toString());
        // The caller has to check for result code 0x0101 (257) and read the extras "bdbl" and
        // "money".
        setResult(0x0101, intent);
        this.finish();
    }

    private void showSelBDBL() {
        if (bdbl2Datas == null) {
            ToastUtils.showShortSafe("未获取到报单比例");
            return;
        }
        if (selBDBLDialog == null) {
            // Labels keep the list order, so a dialog position maps straight back to the same
            // index in bdbl2Datas.
            String[] bdbl = new String[bdbl2Datas.size()];
            for (int i = 0; i < bdbl.length; i++) {
                bdbl[i] = bdbl2Datas.get(i).getBd_bl();
            }
            selBDBLDialog = new ZQAlertBottomView<String>(this)
                    .setItemsText(bdbl)
                    .setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The position indexes the same list the labels came from. The button
                            // then shows the chosen label.
                            bdid = bdbl2Datas.get(position);
                            btnSelBl.setText(bdid.getBd_bl());
                        }
                    });
        }
        selBDBLDialog.show();
    }

    private void loadBDBL() {
        httpRequest.bdbl(new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // The whole response object is parsed as an array of BDBL2Data.
                bdbl2Datas = GsonUtil.parseJsonArrayWithGson(jsonObject, BDBL2Data.class);
            }
        });
    }


}
