/*
 * Pays an existing order, which arrives serialized in the intent under ORDER_DATA. Its amount is
 * shown, and the payment methods are listed in lv_pay_list. The list starts with a local Alipay
 * entry and is extended by PayEngine.getPayList. Tapping an entry passes it and the order to
 * PayEngine.startPay, which answers through IPay: success shows the message and, on OK, opens
 * OrderActivity and finishes, while an error re-enables btnSubmit and shows the error text. The
 * radio group and submit button are hidden, but radio changes still update payCode.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.engine.PayEngine;
import com.belvodex.activity.interfaces.IGetPayList;
import com.belvodex.activity.interfaces.IPay;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.near.adapter.PayListAdapter;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class PayActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.btn_pay_way_1)
    RadioButton btnPayWay1;
    @BindView(R.id.btn_pay_way_2)
    RadioButton btnPayWay2;
    @BindView(R.id.btn_pay_way_3)
    RadioButton btnPayWay3;
    @BindView(R.id.btn_pay_way_4)
    RadioButton btnPayWay4;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_non_payment)
    TextView tvNonPayment;
    @BindView(R.id.lv_pay_list)
    ListView lv_pay_list;
    /**
     * payCode holds the chosen method as a string code. That is "1" to "4" from the radio buttons,
     * or the code carried by the tapped list entry.
     */
    private String payCode = "1";
    private OrderData orderData = new OrderData();
    private HttpRequest httpRequest = null;
    private int dataType;
    private PayListAdapter payListAdapter;
    /**
     * Positions in lv_pay_list index into mList, so it must hold the same entries in the same
     * order as the adapter.
     */
    private List<WymdDao> mList;
    public static final String ORDER_DATA = "order_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_pay);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        dataType = getIntent().getIntExtra("dataType", 0);
        mList = new ArrayList<>();
        payListAdapter = new PayListAdapter();
        lv_pay_list.setAdapter(payListAdapter);

        // This Alipay entry with code "1" is built locally and sits at position 0, ahead of every
        // method from getPayList.
        WymdDao wymdDao = new WymdDao();
        wymdDao.setPayCode("1");
        wymdDao.setPayName("支付宝");
        mList.add(wymdDao);
        // dataType 1 leaves only option 4 visible and checked. Any other value, including a
        // missing extra (0), hides option 4 and uses code "1".
        if(dataType == 1){
            btnPayWay1.setVisibility(View.GONE);
            btnPayWay2.setVisibility(View.GONE);
            btnPayWay3.setVisibility(View.GONE);
            btnPayWay4.setChecked(true);
            // The radio-group listener is registered only further down, so neither this check nor
            // the click reaches onCheckedChanged. That is why payCode is set directly on the next
            // line.
            btnPayWay4.performClick();
            payCode = "4";
        }else{
            btnPayWay4.setVisibility(View.GONE);
            payCode = "1";
        }
        httpRequest = new HttpRequest(this);
        // orderData is replaced by the intent extra and read on the next line for the amount, so
        // the launching intent has to carry ORDER_DATA.
        orderData = (OrderData) getIntent().getSerializableExtra(ORDER_DATA);
        tvNonPayment.setText("" + orderData.getOrder_amount());
        titleView.setTitleText("支付");
        // A tap on the pay list pays; the radio group and btn_submit do nothing, so they stay hidden.
        radioGroup.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(this);
        // Labels for options 1 and 3 come from the local database rows whose payCode is 1 and 3. A
        // DbException only prints its stack trace, leaving the layout's labels in place.
        try {
            WymdDao wymdDao1 = DbConfig.shareDbManager().selector(WymdDao.class)
                    .where("payCode", "=", 1)
                    .findFirst();
            String payName1 = wymdDao1.getPayName();
            WymdDao wymdDao3 = DbConfig.shareDbManager().selector(WymdDao.class)
                    .where("payCode", "=", 3)
                    .findFirst();
            String payName3 = wymdDao3.getPayName();
            btnPayWay1.setText(payName1);
            btnPayWay3.setText(payName3);
        } catch (DbException e) {
            e.printStackTrace();
        }
        lv_pay_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                payCode = mList.get(position).getPayCode();
                // btnSubmit is disabled while the payment runs and is passed to startPay. Only
                // payError turns it back on.
                btnSubmit.setEnabled(false);
                PayEngine.startPay(true, PayActivity.this, btnSubmit, mList.get(position), orderData, new IPay() {
                    @Override
                    public void paySucess(String payCode, String message) {
                        new ZQShowView(PayActivity.this)
                                .setText(message)
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        IntentUtils.toActivity(PayActivity.this, OrderActivity.class);
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void payError(String error) {
                        btnSubmit.setEnabled(true);
                        new ZQShowView(PayActivity.this).setText(error).show();

                    }
                });
            }
        });
        PayEngine.getPayList(this, new IGetPayList() {
            @Override
            public void sucess(List<WymdDao> wymdData) {
                // mList already holds the Alipay entry, and the whole list is handed to the
                // adapter. For example, two methods from the server give three rows, with Alipay
                // at position 0, matching the indices used by the item click.
                mList.addAll(wymdData);
                payListAdapter.addAll(mList);
            }

            @Override
            public void error(String error) {
                ToastUtils.showLong(error);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each of the four radio ids to its pay code. Any other id leaves payCode unchanged.
        switch (checkedId) {
            case R.id.btn_pay_way_1:
                payCode = "1";
                break;
            case R.id.btn_pay_way_2:
                payCode = "2";
                break;
            case R.id.btn_pay_way_3:
                payCode = "3";
                break;
            case R.id.btn_pay_way_4:
                payCode = "4";
                break;
        }
    }
}
