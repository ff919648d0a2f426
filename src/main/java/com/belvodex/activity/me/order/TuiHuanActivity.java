/*
 * Shows an order passed in by the caller and lets the user submit a reason for it through
 * HttpRequest.tuiHuoSubmit. onCreate binds the views and initData fills them from the intent. On
 * submit, a non-blank reason is posted, and on success a dialog's OK button closes the screen.
 */
package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.OrderGoodsListAdapter;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class TuiHuanActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_sfk)
    TextView tvSfk;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.rbtn_hh)
    RadioButton rbtnHh;
    @BindView(R.id.rbtn_th)
    RadioButton rbtnTh;
    @BindView(R.id.et_reason)
    EditText etReason;

    /**
     * Set once in initData and read again on submit for the order id.
     */
    private OrderData orderData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_huan);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Checks rbtnHh at start. The click this fires reaches onViewClicked, which ignores it.
        rbtnHh.performClick();
        // The caller must put an OrderData under the key "OrderData". If it is absent, the cast
        // yields null and the next line throws a NullPointerException.
        orderData = (OrderData) getIntent().getSerializableExtra("OrderData");
        tvSn.setText("订单编号：" + orderData.getOrder_sn());
        tvSfk.setText("已支付：￥" + orderData.getOrder_amount());
        listContent.setAdapter(new OrderGoodsListAdapter(orderData.getGoods()));
    }

    @OnClick({R.id.rbtn_hh, R.id.rbtn_th, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only the submit button has a case, so clicks on either radio button do nothing here.
        switch (view.getId()) {
            case R.id.btn_submit:
                tuihuo();
                break;
        }
    }

    private void tuihuo() {
        // A reason made only of whitespace counts as empty and shows a toast instead of sending a
        // request.
        if(etReason.getText().toString()==null || etReason.getText().toString().trim().isEmpty()){
            ToastUtils.showShortSafe("请输入原因");
        }else{
            // Sends the order id, the reason untrimmed, and an empty string.
            new HttpRequest(this).tuiHuoSubmit(orderData.getOrder_id(), etReason.getText().toString(), "", new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject object) {
                    new ZQShowView(TuiHuanActivity.this)
                            .setText("提交成功")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    // finish() only schedules the close, so the assignment after
                                    // it still runs.
                                    finish();
                                    OrderFragment.needRefrensh = true;
                                }
                            })
                            .show();
                }
            });
        }
    }
}
