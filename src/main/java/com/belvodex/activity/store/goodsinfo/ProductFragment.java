/*
 * Shows one product's detail page: banner images, title, prices, stock and voucher limit, plus a
 * bottom dialog for choosing specs and quantity, with buttons to favourite, share, add to the cart
 * or buy now. onCreateView reads the Goods and dataType from the arguments, builds the dialog,
 * then starts three requests (specs, details, support line) whose callbacks fill shared fields. A
 * spec tap comes back from GuiGeAdapter into oncilck, which joins the chosen item ids into
 * keyForPrice and sets price to unit price times quantity. buyNow2 and addToShopCar then send num,
 * keyForPrice and price. setDialog must run before the requests, because their callbacks write
 * into the dialog's views.
 */
package com.belvodex.activity.store.goodsinfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.ImageScaActiviyt;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.activity.store.ConfirmOrderActivity;
import com.belvodex.activity.store.adapter.GuiGeAdapter;
import com.belvodex.adapter.BannerImageLoader2;
import com.belvodex.entity.GoodInfoData;
import com.belvodex.entity.Goods;
import com.belvodex.entity.GuiGeFenleiData;
import com.belvodex.entity.SPGGPriceData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.belvodex.utils.umutils.UMShareUtils;
import com.belvodex.utils.umutils.ZQUMShareListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductFragment extends Fragment implements GuiGeAdapter.onTagItemClick {


    /**
     * Argument key under which newInstance stores the Goods and onCreateView reads it back.
     */
    public static String GOODS = "goods";
    @BindView(R.id.ibtn_to_shop)
    ImageButton ibtnToShop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_pru_title)
    TextView tvPruTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_store_count)
    TextView tvStoreCount;
    @BindView(R.id.btn_guige)
    Button btnGuige;
    @BindView(R.id.btn_collect)
    Button btnCollect;
    @BindView(R.id.btn_add_shop_car)
    Button btnAddShopCar;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_kefu)
    Button btnKefu;
    @BindView(R.id.tv_coupon_max_amount)
    TextView tvCouponMaxAmount;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.tv_fanli_desc)
    TextView tvFanliDesc;


    @BindView(R.id.tv_has_sel)
    TextView tvHasSel;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_zhqkou)
    TextView tvZhqkou;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The dialog views are looked up in setDialog from the dialog's own layout, which
     * ButterKnife.bind on the fragment view does not cover.
     */
    private TextView tvPriceDialog;
    private ImageView ivPicDialog;
    EditText etNum1;
    Button btnDesc;
    Button btnAdd1;

    private HttpRequest httpRequest;
    /**
     * Favourite state. loadData sets it from "sc" and the collect callbacks flip it, and
     * onViewClicked uses it to choose between adding and cancelling.
     */
    private boolean isSC = false;

    private Goods goods = null;

    private String store_count = "";

    /**
     * Quantity, starting at 1. The text watcher and the minus and plus buttons keep it in step
     * with etNum1, and buyNow2 and addToShopCar send it.
     */
    private int num = 1;
    /**
     * Replaced by the "result" string of the loadKeFu response.
     */
    private String kfPhone = "5550100";

    private Dialog guigeDialog = null;
    private ListView listGuige = null;
    /**
     * One entry per spec group from filter_spec. It is the same list instance handed to
     * GuiGeAdapter, so filling it in loadGuiGe fills the dialog list. While it is empty, buying
     * and adding to the cart need no spec selection.
     */
    private ArrayList<GuiGeFenleiData> guiGeFenleiDatas = null;
    private HashMap<String, SPGGPriceData> ggPriceMap = null;
    private GuiGeAdapter guiGeAdapter = null;
    /**
     * Raw price table from goodsGG, looked up by keyForPrice in oncilck. It stays null until
     * loadGuiGe's callback runs.
     */
    private JSONObject spec_goods_price = null;

    /**
     * Kept as a string. It starts empty, loadData sets it to shop_price, and oncilck replaces it
     * with unit price times quantity, e.g. "12.5" × 3 gives "37.5".
     */
    private String price = "";
    /**
     * Empty until every spec group has a selection, then the chosen item ids joined by
     * underscores, e.g. "3_17".
     */
    private String keyForPrice = "";

    private List<GoodInfoData> bannerDatas = null;
    /**
     * Taken from the arguments, then overridden by "is_coupon" when the details carry it. A value
     * of 1 or 2 hides add-to-cart, and 1 makes buyNow2 pass spec_key_name on.
     */
    private int dataType;


    /**
     * "shop_id" from the details response. An empty value or the literal string "null" is treated
     * as no shop.
     */
    private String shopId;
    private String coupon_max_amount;// 可使用消费券


    public ProductFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the Goods (as Serializable) and dataType into the arguments, so they are restored with
     * the fragment.
     */
    public static ProductFragment newInstance(Goods goods, int dataType) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putSerializable(GOODS, goods);
        args.putInt("dataType", dataType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: the adapter and list exist before setDialog attaches views, and
     * setDialog runs before loadGuiGe and loadData, whose callbacks use listGuige, ivPicDialog and
     * tvPriceDialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product, container, false);

        unbinder = ButterKnife.bind(this, view);

        httpRequest = new HttpRequest(getActivity());
        goods = (Goods) getArguments().getSerializable(GOODS);
        dataType = getArguments().getInt("dataType");
        guiGeFenleiDatas = new ArrayList<>();
        guiGeAdapter = new GuiGeAdapter(guiGeFenleiDatas);
        guiGeAdapter.setOnTagItemClick(this);
        bannerDatas = new ArrayList<>();
        setDialog();
        loadGuiGe();
        initView();
        loadData();
        loadKeFu();

        return view;
    }

    @OnClick({R.id.btn_add_shop_car, R.id.ibtn_to_shop, R.id.btn_guige,
            R.id.btn_collect, R.id.btn_buy_now, R.id.btn_share, R.id.btn_home, R.id.btn_kefu,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_to_shop: {
                // No usable shop id means the tap is ignored.
                if (TextUtils.isEmpty(shopId) || shopId.equals("null")) {
                    return;
                }
                Intent intent = new Intent(getActivity(), StoreInfoActivity.class);
                intent.putExtra("shop_id", shopId);
                startActivity(intent);
                break;
            }
            case R.id.btn_guige:
                // Showing an already visible dialog is skipped.
                if (!guigeDialog.isShowing()) {
                    guigeDialog.show();
                }

                break;

            case R.id.btn_collect:
                // Adds a favourite when not yet favourited and cancels it otherwise. The state
                // changes only in the success callbacks.
                if (!isSC) {
                    scGoods();
                } else {
                    qxsc();
                }
                break;
            case R.id.btn_add_shop_car:

                addToShopCar();

                break;

            case R.id.btn_buy_now:
                buyNow2();

                break;

            case R.id.btn_share:
                shareGoods();
                break;
            case R.id.btn_home:
                Intent intent2 = new Intent(getActivity(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK clears the current task, so Back from MainActivity does
                // not return to this page.
                startActivity(intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                break;
            case R.id.btn_kefu: {
                // Without a shop, ACTION_DIAL opens the dialer with a fixed number filled in and
                // places no call. With a shop, it opens the shop page, like ibtn_to_shop.
                if (TextUtils.isEmpty(shopId) || shopId.equals("null")) {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:" + "0000-5550100"));
                    startActivity(intent1);
                    return;
                }

                Intent intent = new Intent(getActivity(), StoreInfoActivity.class);
                intent.putExtra("shop_id", shopId);
                startActivity(intent);

                break;
            }
        }
    }

    /**
     * Builds the spec dialog only once, guarded by the null check, and wires the quantity field
     * and buttons that keep num current.
     */
    private void setDialog() {
        if (guigeDialog == null) {
            guigeDialog = new Dialog(getActivity(), R.style.BottomDialog);
            FrameLayout fv = (FrameLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_good_guige, null);

            tvPriceDialog = fv.findViewById(R.id.tv_price);
            ivPicDialog = fv.findViewById(R.id.iv_pic);
            listGuige = fv.findViewById(R.id.list_guige);

            btnDesc = fv.findViewById(R.id.btn_desc);
            btnAdd1 = fv.findViewById(R.id.btn_add_1);
            etNum1 = fv.findViewById(R.id.tv_num_1);

            etNum1.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (etNum1.getText().toString().length() > 0) {
                        // A non-empty field becomes the quantity used by buyNow2, addToShopCar and
                        // the spec price total, which is recomputed once a full spec is chosen.
                        num = Integer.parseInt(etNum1.getText().toString());
                        if (!TextUtils.isEmpty(keyForPrice))
                            oncilck(0, 0);
                    } else {

                        // Clearing the field puts back "1", which fires this watcher again with
                        // non-empty text, so num becomes 1.
                        etNum1.setText("1");

                    }
                    // Keeps the cursor at the end after a programmatic setText.
                    etNum1.setSelection(etNum1.getText().toString().length());

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            btnDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Quantity never goes below 1.
                    if (num > 1) {
                        num = num - 1;
                        etNum1.setText(num + "");
                    }

                }
            });
            btnAdd1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    num = num + 1;

                    // setText fires the watcher, which parses the new num and reprices once a full
                    // spec is chosen.
                    etNum1.setText(num + "");

                }
            });


            // OK only closes the dialog. The selection and quantity stay as they are.
            fv.findViewById(R.id.btn_guige_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guigeDialog.dismiss();
                }
            });

            guigeDialog.setContentView(fv);

            Window dialogWindow = guigeDialog.getWindow();

            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.x = 0; //设置x坐标
            lp.y = 0; //设置y坐标
            // Full screen width. The height comes from measuring the content with unspecified (0)
            // measure specs at this moment.
            lp.width = getResources().getDisplayMetrics().widthPixels;
            fv.measure(0, 0);
            int h = fv.getMeasuredHeight();
            lp.height = h;
            lp.alpha = 9.0f; //设置透明度
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
        }
    }

    private void shareGoods() {

        // The first banner image is used as the share thumbnail, or the app icon when there is none.
        UMImage imgUrl = bannerDatas.isEmpty() ? new UMImage(getActivity(), R.mipmap.ic_launcher)
                : new UMImage(getActivity(), bannerDatas.get(0).getImage_url());


        // The link is built from the goods id, and the title quotes shop_price from the Goods
        // argument, not the price loaded later.
        UMShareUtils.sharedLink(getActivity(), "http://www.shop.example//index.php/Mobile/Goods/goodsInfo/id/" + goods.getGoods_id(), "【正品低价】仅售" + goods.getShop_price() + "元", goods.getGoods_name(), imgUrl, new ZQUMShareListener());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish its share callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Marks the goods as favourite on the server. Only a successful response updates the button
     * and isSC.
     */
    private void scGoods() {
        httpRequest.collectProduct(goods.getGoods_id(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                ToastUtils.showShortSafe("收藏成功");
                btnCollect.setSelected(true);
                isSC = true;
            }
        });
    }

    private void qxsc() {
        httpRequest.collectProductCancel(goods.getGoods_id(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                btnCollect.setSelected(false);
                isSC = false;
                ToastUtils.showShortSafe("取消收藏成功");
            }
        });

    }


    /**
     * Fetches the goods details and fills the page. Goods fields sit under "result", while hdfh,
     * sc, shop_id, coupon_max_amount, is_coupon and goods_img are read from the top level.
     */
    private void loadData() {

        httpRequest.loadGoodsInfo(goods.getGoods_id(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {

                JSONObject goodsInfo = jsonObject.optJSONObject("result");

                String goods_name = goodsInfo.optString("goods_name");
                store_count = goodsInfo.optString("store_count");
                String shop_price = goodsInfo.optString("shop_price");

                String market_price = goodsInfo.optString("market_price");

                String fanli = jsonObject.optString("hdfh");
                int sc = jsonObject.optInt("sc");
                shopId = jsonObject.optString("shop_id");




                coupon_max_amount = jsonObject.optString("coupon_max_amount");
                if (!TextUtils.isEmpty(coupon_max_amount)) {
                    tvCouponMaxAmount.setVisibility(View.VISIBLE);
                    tvCouponMaxAmount.setText("可使用消费券:" + coupon_max_amount);
                } else {
                    tvCouponMaxAmount.setVisibility(View.GONE);
                }

                // The isNull check keeps the argument's dataType when the response has no
                // is_coupon.
                if (!jsonObject.isNull("is_coupon"))
                    dataType = jsonObject.optInt("is_coupon");
                if (dataType == 1 || dataType == 2)
                    btnAddShopCar.setVisibility(View.INVISIBLE);
                else btnAddShopCar.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(shopId) || "null".equals(shopId)) {
                    ibtnToShop.setVisibility(View.GONE);
                }

                isSC = sc == 1;
                if (isSC)
                    btnCollect.setSelected(true);
                else btnCollect.setSelected(false);

                // Images are appended. The first one also becomes the dialog thumbnail.
                bannerDatas.addAll(GsonUtil.parseJsonArrayWithGson(jsonObject, "goods_img", GoodInfoData.class));
                if (bannerDatas.size() != 0)
                    Tools.loadGoodSImage(getActivity(), bannerDatas.get(0).getImage_url(), ivPicDialog);
                banner.setImages(bannerDatas);
                banner.start();
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // One is subtracted from position to index bannerDatas, so the listener's
                        // positions are used as 1-based.
                        ImageScaActiviyt.startImageScaActiviyt(getActivity(), bannerDatas.get(position - 1).getImage_url());

                    }
                });



                // Makes the banner square: its height is set to the screen width.
                ViewGroup.LayoutParams lp = banner.getLayoutParams();
                lp.height = Tools.getScrWidth(getActivity());
                banner.setLayoutParams(lp);


                tvPruTitle.setText(goods_name);
                tvPriceOld.setText("原价: ¥" + market_price);
                tvPrice.setText("¥" + shop_price);
                tvStoreCount.setText("库存: " + store_count);
                tvPriceDialog.setText("￥" + shop_price);

                // Default price before any spec is picked. oncilck overwrites it.
                price = shop_price;

                if (dataType == 1 || dataType == 2) {
                    tvFanliDesc.setVisibility(View.INVISIBLE);

                } else {
                    tvFanliDesc.setVisibility(View.GONE);
                    tvFanliDesc.setText("可使用消费券:" + fanli);
                }
            }
        });

    }

    /**
     * Asks for a spec first when spec groups exist but none is fully chosen, then sends the
     * quantity and spec key. Goods with no specs pass with an empty key.
     */
    private void buyNow2() {
        if (TextUtils.isEmpty(keyForPrice) && guiGeFenleiDatas.size() > 0) {
            ToastUtils.showShortSafe("请选择商品规格");
            guigeDialog.show();
            return;
        }

        httpRequest.buyNow(dataType, goods.getGoods_id(), goods.getShop_price(), num,
                keyForPrice, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject jsonObject) {


                        // For dataType 1 the spec_key_name of the first "result" item is passed
                        // on. Other types are flagged as an immediate purchase with isLjgm.
                        if (dataType == 1) {
                            Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                            intent.putExtra("goods_list", jsonObject.toString());
                            intent.putExtra("num", num + "");
                            intent.putExtra("price", price + "");
                            intent.putExtra("goods_id", goods.getGoods_id());
                            intent.putExtra("spec_key", keyForPrice);
                            intent.putExtra("dataType", dataType);
                            String spec_key_name = jsonObject.optJSONArray("result").optJSONObject(0).optString("spec_key_name");
                            intent.putExtra("spec_key_name", spec_key_name);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                            intent.putExtra("goods_list", jsonObject.toString());
                            intent.putExtra("isLjgm", true);
                            intent.putExtra("num", num + "");
                            intent.putExtra("price", price + "");
                            intent.putExtra("goods_id", goods.getGoods_id());
                            intent.putExtra("spec_key", keyForPrice);
                            intent.putExtra("dataType", dataType);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e, boolean isOnSuccess) {
                        super.onError(errorCode, e, isOnSuccess);
                    }
                });


    }

    /**
     * Same spec check as buyNow2. It sends the current price string parsed as a double, so it
     * needs loadData to have set price.
     */
    private void addToShopCar() {

        if (TextUtils.isEmpty(keyForPrice) && guiGeFenleiDatas.size() > 0) {
            ToastUtils.showShortSafe("请选择商品规格");
            guigeDialog.show();
            return;
        }

        // price is either shop_price from loadData or the total computed in oncilck, and it is
        // parsed as a double here. It is empty until the details have loaded.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShortSafe("请稍后再试");
            return;
        }
        httpRequest.addToShopCar(dataType, goods.getGoods_id(), Double.parseDouble(price), num, keyForPrice, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                ToastUtils.showShortSafe("加入购物车成功");
            }
        });

    }

    /**
     * Loads a support line string into kfPhone.
     */
    private void loadKeFu() {
        httpRequest.loadKeFu(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                kfPhone = jsonObject.optString("result");
            }
        });
    }


    /**
     * Builds one spec group per key of filter_spec, in the JSON object's key order, then attaches
     * the adapter. The spec_goods_price entries are also wrapped into ggPriceMap under the same
     * keys.
     */
    private void loadGuiGe() {
        httpRequest.goodsGG(goods.getGoods_id(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                JSONObject filter_spec = jsonObject.optJSONObject("filter_spec");
                Iterator<String> keys = filter_spec.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    JSONArray jsonArray = filter_spec.optJSONArray(next);

                    GuiGeFenleiData guiGeFenleiData = new GuiGeFenleiData(next, jsonArray);
                    guiGeFenleiDatas.add(guiGeFenleiData);
                }

                listGuige.setAdapter(guiGeAdapter);

                spec_goods_price = jsonObject.optJSONObject("spec_goods_price");

                ggPriceMap = new HashMap<>();


                Iterator<String> ggIt = spec_goods_price.keys();
                while (ggIt.hasNext()) {
                    String key = ggIt.next();
                    SPGGPriceData spggPriceData = new SPGGPriceData(spec_goods_price.optJSONObject(key));
                    ggPriceMap.put(key, spggPriceData);
                }


            }
        });

    }


    /**
     * Strikes through the old price and sets the banner's image loader before loadData hands it
     * images.
     */
    private void initView() {
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        banner.setImageLoader(new BannerImageLoader2());

    }

    /**
     * Called by the adapter on a tag tap, and by the quantity watcher with (0, 0); the arguments
     * are not used. Example: with ids 3 and 17 selected and names Red and L, key builds to
     * "_3_17", keyForPrice becomes "3_17", and tvHasSel shows " Red L".
     */
    @Override
    public void oncilck(int parPosition, int posPosition) {
        String key = "";
        String selName = "";
        // the price key is only known once every spec group has a selection
        for (GuiGeFenleiData data : guiGeFenleiDatas) {
            if (TextUtils.isEmpty(data.getSelItemID())) {
                return;
            }
            key = key + "_" + data.getSelItemID();
            selName = selName + " " + data.getSelName();
        }


        // substring(1) drops the leading underscore added by the loop.
        this.keyForPrice = key.substring(1);
        tvHasSel.setText(selName);

        try {
            String priceKey = keyForPrice.substring(0);

            // A key missing from the table throws JSONException, which is caught below. price and
            // the dialog text then keep their old values, while keyForPrice and tvHasSel already
            // show the new choice.
            JSONObject priceObj = spec_goods_price.getJSONObject(priceKey);

            double price2 = Double.parseDouble(priceObj.getString("price"));
            // The quantity is read from etNum1, not from num. Unit price 12.5 with "3" in the
            // field gives 37.5.
            double v = price2 * Double.parseDouble(etNum1.getText().toString());

            price = v + "";
            tvPriceDialog.setText("￥" + price);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Stops the banner and unbinds views, so later network callbacks must not touch the bound
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        goods = null;
        banner.releaseBanner();
        unbinder.unbind();
    }
}
