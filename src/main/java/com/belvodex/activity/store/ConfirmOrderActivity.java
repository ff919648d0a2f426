/*
 * Shows an order-confirmation screen. It parses the goods JSON passed in the launching Intent,
 * lists the items, works out the amount to pay and submits the order. onCreate binds the views,
 * then initData reads the JSON, fills the money fields and fetches freight, and initEvent wires
 * the delivery picker. setMoneyData is the one place that recomputes the payable total from the
 * shared fields money, syjf, syye, shqye, xfqMaxDk, yunfeiPrice and isKdPs. The integer dataType
 * sent by the caller picks the labels, whether freight is fetched and which of three order
 * requests submit sends.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.alibaba.fastjson.JSON;
import com.belvodex.R;
import com.belvodex.activity.me.PayActivity;
import com.belvodex.activity.me.address.ChooseAddressActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.store.adapter.ProductListAdapter;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.SwitchView;
import com.belvodex.entity.AddressData;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.entity.OrderData;
import com.belvodex.entity.ShopCarData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {
	HttpRequest httpRequest;
	@BindView(R.id.titleView)
	ZQTitleView titleView;
	@BindView(R.id.tv_shop_type)
	TextView tvShopType;
	@BindView(R.id.tv_tx_address_sel)
	TextView tvTxAddressSel;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_mobie)
	TextView tvMobie;
	@BindView(R.id.tv_default)
	TextView tvDefault;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.ly_address)
	LinearLayout lyAddress;
	@BindView(R.id.list_content)
	NoScrollListView listContent;
	@BindView(R.id.tv_yunfei)
	TextView tvYunfei;
	@BindView(R.id.tv_jifen)
	TextView tvJifen;
	@BindView(R.id.btn_confirm_jifen)
	Button btnConfirmJifen;
	@BindView(R.id.et_jifen)
	EditText etJifen;
	@BindView(R.id.rl_syjf)
	RelativeLayout rlSyjf;
	@BindView(R.id.sv_syjf)
	SwitchView svSyjf;
	@BindView(R.id.tv_kyye)
	TextView tvKyye;
	@BindView(R.id.tv_yhq_ye)
	TextView tv_yhq_ye;
	@BindView(R.id.btn_confirm_yu_e)
	Button btnConfirmYuE;
	@BindView(R.id.et_yu_e)
	EditText etYuE;
	@BindView(R.id.rl_syye)
	RelativeLayout rlSyye;
	@BindView(R.id.sv_syye)
	SwitchView svSyye;
	@BindView(R.id.tv_psfs_msg)
	TextView tv_psfs_msg;
	@BindView(R.id.tv_amount)
	TextView tvAmount;
	@BindView(R.id.tv_spje)
	TextView tvSpje;
	@BindView(R.id.tv_syjf)
	TextView tvSyjf;
	@BindView(R.id.tv_syye)
	TextView tvSyye;
	@BindView(R.id.tv_syye_1)
	TextView tvSyye1;
	@BindView(R.id.btn_submit)
	Button btnSubmit;
	@BindView(R.id.ibtn_choose)
	ImageButton ibtnChoose;
	@BindView(R.id.ly_bottom)
	LinearLayout lyBottom;
	@BindView(R.id.tv_shq_dk)
	TextView tv_shq_dk;
	private ProductListAdapter adapter = null;
	/**
	 * Intent extra key whose value must be a JSON object string; initData parses it into
	 * currentBM.
	 */
	public static final String GOOSD_LIST = "goods_list";
	
	/**
	 * Replaced by the default address from the JSON or by the one picked in ChooseAddressActivity;
	 * submit and getYunFei send its address id.
	 */
	private AddressData currentAddress = new AddressData();

	/**
	 * Kept after parsing because getYunFei reads its goods entry again for a direct purchase.
	 */
	private JSONObject currentBM = null;

	// 用户可用积分
	private float kyjf = 0.0f;
	// 用户可用余额
	private float kyye = 0.0f;
	// 商品总金额
	private float money = 0.0f;

	/**
	 * Divisor that converts points to yuan (points / bl); it is set from bd_bl only when the JSON
	 * has no goods key, and otherwise stays 1.
	 */
	private float bl = 1.0f;

	private BDBL2Data bdbl2Data = null;
	/**
	 * 1 and 2 select the 兑换券 and 综合券 flows in initData and submit; any other value selects the
	 * regular flow.
	 */
	private int dataType;
	/**
	 * Balance used, points used and the payable total; setMoneyData keeps them in step with the
	 * views.
	 */
	float syye = 0.0f;
	float syjf = 0.0f;
	float sfk = 0.0f;

	float xfqMaxDk = 0.0f;// 消费券能抵扣的最大金额
	/**
	 * True for a direct purchase, where goods holds one object instead of an array; it changes the
	 * parsing, the freight request and the order request.
	 */
	private boolean isLjgm = false;
	private int yunfeiPrice = 0; // 运费
	private boolean isKdPs = true;
	private String psTypeName = "快递";


	/**
	 * Request code for the address chooser, matched in onActivityResult.
	 */
	private static final int REQ = 0x0101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		ButterKnife.bind(this);

		initViews();
		initData();
		initEvent();
	}

	private void initViews() {
		titleView.setTitleText("确认订单");
	}

	private void initData() {

		adapter = new ProductListAdapter();
		listContent.setAdapter(adapter);
		dataType = getIntent().getIntExtra("dataType", 0);// 订单类型判断
		isLjgm = getIntent().getBooleanExtra("isLjgm", false);

		if(dataType == 2){
			findViewById(R.id.ll_psfs).setVisibility(View.GONE);
		}

		adapter.setYhq(dataType);
		try {
			currentBM = new JSONObject(getIntent().getStringExtra(
					ConfirmOrderActivity.GOOSD_LIST));
			// Two JSON shapes are read: without goods, the items come from result with kyye, money
			// and bl; with goods, they come from goods with total_amount, recharge_balance and
			// solid_voucher_amount. A missing numeric field makes Float.parseFloat throw
			// NumberFormatException, which the JSONException catch does not handle.
			if (currentBM.isNull("goods")) {
				adapter.addAll(GsonUtil.parseJsonArrayWithGson(
						currentBM.optString("result"), ShopCarData.class));

				kyye = Float.parseFloat(currentBM.optString("kyye"));

				money = Float.parseFloat(currentBM.optString("money"));

				// Only the first element of the bl array is read, as a JSON string.
				bdbl2Data = GsonUtil.parseJsonWithGson(currentBM
						.optJSONArray("bl").optString(0), BDBL2Data.class);

				bl = Float.parseFloat(bdbl2Data.getBd_bl());

				sfk = money;

				String str = dataType == 1 ? "您的兑换券" : "您的可用余额";

				tvKyye.setText(str + kyye + "元");
				tvJifen.setText("您的可用积分" + kyjf + "元");
				tvAmount.setText("实付款：￥" + money + " 运费：" + yunfeiPrice);
				tvSpje.setText("￥" + money);

			} else if (!currentBM.isNull("goods")) {
				// A cart order carries an array of goods and the total at the top level; a direct
				// purchase carries one goods object that holds its own total_amount.
				if(!isLjgm){
					money = Float.parseFloat(currentBM.optString("total_amount"));
					adapter.addAll(GsonUtil.parseJsonArrayWithGson(
							currentBM.optString("goods"), ShopCarData.class));
				}else{
					adapter.add(GsonUtil.parseJsonWithGson(
							currentBM.optString("goods"), ShopCarData.class));
					money = Float.parseFloat(JSON.parseObject(currentBM.optString("goods")).getString("total_amount"));
				}


				kyye = Float.parseFloat(currentBM.optString("recharge_balance"));
				sfk = money;

				shqye = Float.parseFloat(currentBM.optString("solid_voucher_amount"));
				String str1 = dataType == 1 ? "您的兑换券" : "您的可用余额";

				tvKyye.setText(str1 + kyye + "元");
				tvJifen.setText("您的可用积分" + kyjf + "元");
				tvAmount.setText("实付款：￥" + money);
				tvSpje.setText("￥" + money);
				tv_shq_dk.setVisibility(View.VISIBLE);

				// Types 1 and 2 get no voucher cap; other types read the cap as an int from
				// solid_voucher_max_amount when it is present.
				if (dataType == 1 || dataType == 2) {
					xfqMaxDk = 0;
				} else {
					if (!currentBM.isNull("solid_voucher_max_amount"))
						xfqMaxDk = currentBM.optInt("solid_voucher_max_amount");
				}
				// Same rule as setMoneyData; yunfeiPrice is still 0 here, so with cap 20 and a
				// voucher balance of 15 it shows 15.
				tv_shq_dk.setText("您的消费券抵扣" + ((xfqMaxDk + yunfeiPrice) > shqye ? shqye : xfqMaxDk + yunfeiPrice) + "元");

			}
			// 返回了默认地址时直接显示
			JSONObject address = currentBM
					.optJSONObject("address");
			// Only an address object with a non-null address_id is treated as the default address
			// and shown.
			if(address != null && !address.isNull("address_id")){
				currentAddress = new AddressData(
						address);
				setAddress(currentAddress);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(dataType == 1){
			findViewById(R.id.ll_shq_layout).setVisibility(View.GONE);
			tvShopType.setText("您的可用兑换券余额为：");
			tv_yhq_ye.setText(kyye + "元");
		}else if(dataType == 2){
			tvShopType.setText("您的可用综合券余额为：");
			tv_yhq_ye.setText(shqye + "元");
			findViewById(R.id.ll_shq_layout).setVisibility(View.GONE);
			// ll_shq_layout matches neither confirm button, so setMoneyData skips validation and
			// only recomputes the total and labels.
			setMoneyData(R.id.ll_shq_layout);
		}else{
			tvShopType.setText("您的可用消费券券余额为：");
			tv_yhq_ye.setText(shqye + "元");
			findViewById(R.id.ll_shq_layout).setVisibility(View.VISIBLE);
			setMoneyData(R.id.ll_shq_layout);
		}

		// Created after parsing but before getYunFei, which needs it for the freight request.
		httpRequest = new HttpRequest(this);


		// 获取运费
		if(dataType != 2)
			getYunFei();
	}

	private void initEvent() {

		svSyye.setOnClickListener(this);
		svSyjf.setOnClickListener(this);

		// Both amount inputs get the same money-format input filter.
		etJifen.setFilters(Tools.filterOfInputMoney());

		etYuE.setFilters(Tools.filterOfInputMoney());
		findViewById(R.id.ll_psfs).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order of entries matters: onItemPicked treats index 0 as express delivery.
				ArrayList<String> list = new ArrayList<>();
				list.add("快递");
				list.add("自提");
				AddressSelUtils.showSeleceet(list, ConfirmOrderActivity.this, new OnItemPickListener<String>() {
					@Override
					public void onItemPicked(int index, String item) {
						psTypeName = item;
						// Index 0 matches the first list entry, "快递". The flag changes the
						// delivery label and whether freight is added here, and it is also sent
						// with the order.
						if(index == 0 ){
							isKdPs = true;
						}else{
							isKdPs = false;
						}
						setMoneyData(R.id.ll_psfs);
					}
				});
			}
		});
	}

	/**
	 * Applies the amount typed for the button whose id is passed, then recomputes the payable
	 * total; any other id only recomputes. A rejected entry shows a toast and returns before the
	 * recompute, so the earlier syye or syjf stays in force.
	 */
	private void setMoneyData(int id) {

		// 积分/余额
		if (id == R.id.btn_confirm_yu_e
				&& !TextUtils.isEmpty(etYuE.getText())) {
			// Balance is rejected when it exceeds the goods total or kyye; with money 100 and kyye
			// 30, input 40 fails and input 25 sets syye to 25.
			if ((money - Float.parseFloat(etYuE.getText().toString())) < 0
					|| Float.parseFloat(etYuE.getText().toString()) > kyye) {
				ToastUtils.showShortSafe("使用余额失败");
				return;
			}

			syye = Float.parseFloat(etYuE.getText().toString());

			tvSyye.setText("-￥" + syye);
		}
		if (id == R.id.btn_confirm_jifen
				&& !TextUtils.isEmpty(etJifen.getText())) {
			// Points are divided by bl before the comparison with money but compared undivided
			// with kyjf; with bl 10 and money 100, 500 points cover 50 yuan.
			if ((money - (Float.parseFloat(etJifen.getText().toString()) / bl)) < 0
					|| Float.parseFloat(etJifen.getText().toString()) > kyjf) {
				ToastUtils.showShortSafe("使用积分失败");
				return;
			}

			syjf = Float.parseFloat(etJifen.getText().toString());

			tvSyjf.setText("-￥" + syjf / bl);
		}

		tvSpje.setText("￥" + money);

		// The payable amount is rebuilt from the full goods total on every call: money minus
		// points converted to yuan, minus the voucher deduction, minus balance used, plus freight
		// when delivered by express.
		// For example, with money 100, freight 10, cap 20 and a voucher balance of 50, the voucher
		// deduction is 30 and the total is 100 - 30 + 10 = 80.
		sfk = money - syjf / bl;

		float xfqDk = 0f;//消费券抵扣
		// Self-pickup (自提) has no freight, neither to pay nor for the vouchers to cover.
		int yunfei = isKdPs ? yunfeiPrice : 0;

		// When cap plus freight exceeds the voucher balance, the whole balance is deducted. When
		// it is not above, cap plus freight is deducted.
		if(xfqMaxDk + yunfei > shqye){
			xfqDk = shqye;
		}else if(xfqMaxDk + yunfei <= shqye){
			xfqDk = xfqMaxDk +yunfei;
		}
		sfk = sfk - xfqDk - syye + yunfei;
		tv_shq_dk.setText("您的消费券抵扣" + xfqDk + "元");
		// A negative total is shown as 0, but sfk itself keeps the negative value.
		tvAmount.setText("实付款：￥" + (sfk > 0 ? sfk : 0 ));

		// The label shows the chosen delivery name and either the freight or "免运费".
		if(isKdPs){
			tv_psfs_msg.setText(psTypeName + " 运费:" + yunfeiPrice + "元");
		}else{
			tv_psfs_msg.setText(psTypeName + " 免运费");
		}

	}

	/**
	 * Both confirm buttons pass their own id so setMoneyData knows which input to check; the
	 * address row and the choose button both open the chooser with REQ.
	 */
	@OnClick({R.id.btn_confirm_jifen, R.id.btn_confirm_yu_e,
			R.id.btn_submit, R.id.ly_address, R.id.ibtn_choose})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_confirm_jifen:// 积分
			setMoneyData(view.getId());
			break;
		case R.id.btn_confirm_yu_e:// 余额/兑换券
			setMoneyData(view.getId());
			break;
		case R.id.btn_submit:
			submit();
			break;
			case R.id.ibtn_choose:
			case R.id.ly_address:
			startActivityForResult(new Intent(this, ChooseAddressActivity.class), REQ);
			break;
		default:
			break;
		}
	}




	/**
	 * An address with an empty id only shows the select-address prompt and leaves currentAddress
	 * unchanged. Otherwise it stores the address and fills name, phone, the joined
	 * province-city-district-street text and the default tag, which shows only when is_default is
	 * "1".
	 */
	private void setAddress(AddressData data) {
		if (data.getAddress_id().length() == 0) {
			tvTxAddressSel.setVisibility(View.VISIBLE);
			return;
		}

		tvTxAddressSel.setVisibility(View.INVISIBLE);

		if (data == null)
			return;

		currentAddress = data;

		tvName.setText(data.getConsignee());

		tvMobie.setText(data.getMobile());

		tvAddress.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());

		if (!data.getIs_default().equals("1")) {
			tvDefault.setVisibility(View.INVISIBLE);
		} else {
			tvDefault.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stops with a toast when no address id is set. Otherwise it sends one order request chosen by
	 * dataType, using num, goods_id and spec_key from the launching Intent.
	 */
	private void submit() {
		if (currentAddress.getAddress_id().length() <= 0) {
			ToastUtils.showLongSafe("请选择收货地址~");
			return;
		}

		String num = getIntent().getStringExtra("num");
		getIntent().getStringExtra("price");
		String goodsId = getIntent().getStringExtra("goods_id");
		String specKey = getIntent().getStringExtra("spec_key");
		getIntent().getStringExtra("spec_key_name");

		if (dataType == 1) {

			// Type 1 opens OrderActivity on page 2 on success and shows the server's info message
			// on failure.
			httpRequest.confirmOrderYhq(isKdPs,"",currentAddress.getAddress_id(), num, goodsId, specKey,
					new HttpResultImpl(){
						@Override
						public void handleSuccess(JSONObject data) {
							Intent intent = new Intent(ConfirmOrderActivity.this,OrderActivity.class);
							intent.putExtra("page",2);
							startActivity(intent);
							finish();
						}

						@Override
						public void handleFail(JSONObject failInfo) {
							super.handleFail(failInfo);
							ToastUtils.showLong(failInfo.optString("info"));
						}
					});
		}else if(dataType == 2){
			// Type 2 sends the balance used and opens the order list on success.
			httpRequest.confirmOrderZHQ(isKdPs,isLjgm,currentAddress.getAddress_id(), "",
					syye,0, goodsId,num,specKey,
					new HttpResultImpl(){
						@Override
						public void handleSuccess(JSONObject data) {
							try {

							Intent intent = new Intent(ConfirmOrderActivity.this,OrderActivity.class);
							startActivity(intent);
							finish();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

		}else{
			// Regular orders: when the response's is_pay is 1 the order list opens; otherwise an
			// OrderData holding order_id and payable_amount goes to PayActivity together with
			// dataType.
			httpRequest.confirmOrder(isKdPs,isLjgm,currentAddress.getAddress_id(), "",
					syye,0, goodsId,num,specKey,
					new HttpResultImpl(){
						@Override
						public void handleSuccess(JSONObject data) {
							try {
								if(data.getInt("is_pay") == 1){
									Intent intent = new Intent(ConfirmOrderActivity.this,OrderActivity.class);
									startActivity(intent);
								}else{
									OrderData orderInfo = new OrderData();
									orderInfo.setOrder_id(data.getString("order_id"));
									orderInfo.setOrder_amount(data.getString("payable_amount"));
									Intent intent = new Intent(ConfirmOrderActivity.this,PayActivity.class);
									intent.putExtra("order_data",orderInfo);
									intent.putExtra("dataType",dataType);
									startActivity(intent);
								}
								// Runs after either branch; a JSONException from getInt or
								// getString skips it and leaves this screen open.
								finish();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	/**
	 * Turning a switch off hides its input row and sets its amount to 0. Only the balance switch
	 * then recomputes, so a zeroed points amount shows up in the total at the next setMoneyData
	 * call.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.sv_syjf:
			// 是否选择使用可用积分
			if (svSyjf.isOpened()) {
				rlSyjf.setVisibility(View.VISIBLE);
			} else {
				rlSyjf.setVisibility(View.GONE);
				syjf = 0;
			}

			break;
		case R.id.sv_syye:
			if (svSyye.isOpened()) {
				rlSyye.setVisibility(View.VISIBLE);
			} else {
				rlSyye.setVisibility(View.GONE);
				syye = 0;
				setMoneyData(view.getId());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the REQ request with result code CHOOSE_RET is handled. The address is read from the
		// choosed_address extra.
		if(requestCode == REQ && resultCode == ChooseAddressActivity.CHOOSE_RET){
			// Only the choosed_address extra is read; the cast expects an AddressData.
			AddressData chooseAddressData = (AddressData) data.getSerializableExtra("choosed_address");
			setAddress(chooseAddressData);
			// Freight depends on the address, so it is fetched again for the new one.
			if(dataType != 2)
				getYunFei();
		}
	}

	/**
	 * Voucher balance read from solid_voucher_amount; it stays 0 when the JSON has no goods key.
	 */
	private float shqye = 0.0f;
	/**
	 * Requests freight for the current address. The second argument is "0" for a direct purchase,
	 * sent with that item's id and quantity, and "1" otherwise, with null ids. Status 1 stores
	 * fee_amount and recomputes the total; any other response leaves the previous freight in
	 * place.
	 */
	public void getYunFei(){

		String goods_id = null;
		String goods_num = null;
		if(isLjgm){
			ShopCarData goodsData = GsonUtil.parseJsonWithGson(
					currentBM.optString("goods"), ShopCarData.class);
			goods_id = goodsData.getGoods_id();
			// goods_num is used when it is non-empty, with buy_num as the fallback.
			goods_num = !TextUtils.isEmpty(goodsData.getGoods_num())?goodsData.getGoods_num():goodsData.getBuy_num();
		}

		httpRequest.getFare(currentAddress.getAddress_id(), isLjgm?"0":"1", goods_id, goods_num, new HttpResultImpl(){
			@Override
			public void handleSuccess(JSONObject data) {
				if(data.optInt("status") == 1){

					yunfeiPrice = data.optInt("fee_amount");
					setMoneyData(R.id.ll_shq_layout);
				}
			}
		});
	}
}
