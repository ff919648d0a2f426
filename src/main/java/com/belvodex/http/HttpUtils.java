/*
 * Shared helpers around the HTTP client. They fetch dictionary word lists into the local database,
 * refresh the user's identity and payment flags in SPUtils preferences, and gate payment actions
 * behind a password popup. Each request helper passes an anonymous HttpResultImpl, so its handler
 * runs only when the response status is 1. The flag getters read the preference keys that
 * refreshIndentify writes. verifyCondition checks SPUtils' password-set and identity-verified
 * flags before showPayPwdWindow sends the entered password to the server.
 */
package com.belvodex.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.activity.me.SetPayPwdActivity;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.ScmdDao;
import com.belvodex.db.dao.SjbdDao;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.ex.DbException;

/**
 * Describe: 暂时通用的方法
 */
public class HttpUtils {

    private static boolean isSet = false;

    /**
     * Fetches three word lists in one request. A missing result object ends the handler; otherwise
     * the wymd, sjbd and scmd arrays are each stored independently, on their own threads.
     */
    public static void loadWords() {

        new HttpRequest().words(
                new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        if (response.optJSONObject("result") == null) {
                            return;
                        }
                        wymdWords(response.optJSONObject("result").optJSONArray("wymd"));
                        sjbdWords(response.optJSONObject("result").optJSONArray("sjbd"));
                        scmdWords(response.optJSONObject("result").optJSONArray("scmd"));
                    }
                }
        );
    }

    /**
     * Saves the entries on a new background thread so the database writes stay off the calling
     * thread. saveOrUpdate is used so a repeated load updates rows instead of inserting them anew.
     * A row that fails is printed, and the loop moves on to the next one.
     */
    private static void wymdWords(final JSONArray array) {
        if (array == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    WymdDao wymdDao = new WymdDao(obj.optString("paycode"), obj.optString("payname"));
                    try {
                        DbConfig.shareDbManager().saveOrUpdate(wymdDao);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * Same as wymdWords, except that paycode is read as an int for SjbdDao.
     */
    private static void sjbdWords(final JSONArray array) {
        if (array == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    SjbdDao sjbdDao = new SjbdDao(obj.optInt("paycode"), obj.optString("payname"));
                    try {
                        DbConfig.shareDbManager().saveOrUpdate(sjbdDao);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Same pattern again for ScmdDao, also with an int paycode.
     */
    private static void scmdWords(final JSONArray array) {
        if (array == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    ScmdDao scmdDao = new ScmdDao(obj.optInt("paycode"), obj.optString("payname"));
                    try {
                        DbConfig.shareDbManager().saveOrUpdate(scmdDao);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Reads the flag that refreshIndentify stores; it is false when no value has ever been stored.
     */
    public static boolean isVip() {
        return SPUtils.share().getBoolean("viptype", false);
    }

    public static boolean isSj() {
        return SPUtils.share().getBoolean("sjtype", false);
    }

    /**
     * True only when the last refresh reported sjtype 3. isSj covers sjtype 1, and
     * refreshIndentify always writes both flags, so at most one of the two is true.
     */
    public static boolean isSJSH() {
        return SPUtils.share().getBoolean("sjtype_2", false);
    }

    public static boolean isDLS() {
        return SPUtils.share().getBoolean("dlstype", false);
    }

    /**
     * Caches the result string of the app index call under the key openvipmane.
     */
    public static void appIndex() {
        new HttpRequest().appIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                SPUtils.share().put("openvipmane", response.optString("result"));
            }
        });
    }

    //note: 刷新身份
    public static void refreshIndentify() {
        new HttpRequest().grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // optString returns an empty string for a missing field, so any absent flag
                // compares unequal to "1" and is stored as false.
                String viptype = response.optString("viptype");
                String sjtype = response.optString("sjtype");
                String dlstype = response.optString("dlstype");
                String smrz = response.optString("smrz");

                SPUtils.share().put("viptype", viptype.equals("1"));
                SPUtils.share().put("dlstype", dlstype.equals("1"));

                // sjtype maps to two exclusive flags: 3 sets sjtype_2, 1 sets sjtype, and any
                // other value, such as 0 or an empty string, clears both.
                if (sjtype.equals("3")) {
                    SPUtils.share().put("sjtype_2", true);
                    SPUtils.share().put("sjtype", false);
                } else if (sjtype.equals("1")) {
                    SPUtils.share().put("sjtype_2", false);
                    SPUtils.share().put("sjtype", true);
                } else {
                    SPUtils.share().put("sjtype_2", false);
                    SPUtils.share().put("sjtype", false);
                }
                if (smrz.equals("1")){
                    SPUtils.share().put("is_smrz",true);
                }else {
                    SPUtils.share().put("is_smrz",false);
                }
            }
        });
    }

    //note: 刷新是否已设置支付密码状态
    public static void isSetPayPwd() {
        new HttpRequest().isSetPayPwd(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // A result of 0, or a missing or non-numeric result that optInt turns into 0,
                // marks the password as not set; any other number, such as 1, marks it as set.
                if (response.optInt("result") == 0) {
                    SPUtils.share().put("isSetPayPwd", false);
                    Log.w("jftx", "Set IsSetPayPwd: false");
                } else {
                    SPUtils.share().put("isSetPayPwd", true);
                    Log.w("jftx", "Set IsSetPayPwd: true");
                }
            }
        });
    }

    //note: 刷新是否已进行实名认证状态
    public static void isIdentityVerify() {
        new HttpRequest().isIdentityVerify(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // Same 0-versus-nonzero rule as isSetPayPwd, stored under isIdentityVerify.
                if (response.optInt("result") == 0) {
                    SPUtils.share().put("isIdentityVerify", false);
                    Log.w("jftx", "Set IsIdentityVerify: false");
                } else {
                    SPUtils.share().put("isIdentityVerify", true);
                    Log.w("jftx", "Set IsIdentityVerify: true");
                }
            }
        });
    }

    //note: 核实交易密码是否正确
    public static void verifyPayPwd(final Context context, final OnVerifyPayPwd onVerifyPayPwd, String payPwd) {
        // Only a status-1 response reaches handleSuccess, so the callback fires only when the
        // server accepts the password. On any other status, the base class shows msg as a toast
        // and the callback is not called.
        new HttpRequest(context).verifyPayPwd(payPwd, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                onVerifyPayPwd.verifyPayPwdSuccess();
            }
        });
    }

    public static void showPayPwdWindow(final Context context, View view, final OnVerifyPayPwd onVerifyPayPwd) {
        // Guards direct callers that skip verifyCondition by sending them to the password setup
        // screen instead of opening the popup.
        if (!SPUtils.getIsSetPwd()) {
            ToastUtils.showShort("请先设置支付密码");
            context.startActivity(new Intent(context, SetPayPwdActivity.class));
            return;
        }
        final BasePopupWindow setMoneyPopWindow = new BasePopupWindow(context);
        View view1 = LayoutInflater.from(context).inflate(R.layout.view_saoma_set_money_2, null);
        setMoneyPopWindow.setContentView(view1);
        setMoneyPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setMoneyPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        Button btnCancel = view1.findViewById(R.id.btn_cancel);
        Button btnOk = view1.findViewById(R.id.btn_ok);
        TextView tvHint = view1.findViewById(R.id.hint_tv);
        tvHint.setText("");
        final EditText etMoney = view1.findViewById(R.id.et_money);
        etMoney.setHint("请输入支付密码");
        // Focus plus SHOW_FORCED opens the keyboard at once, so the password can be typed without
        // tapping the field.
        etMoney.requestFocus();
        InputMethodManager imm = (InputMethodManager) etMoney.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMoneyPopWindow.dismiss();
            }
        });
        // The window is dismissed right after the request is sent, without waiting for the answer;
        // the outcome reaches the caller only through onVerifyPayPwd.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPayPwd(context, onVerifyPayPwd, etMoney.getText().toString());
                setMoneyPopWindow.dismiss();
            }
        });

        setMoneyPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Checks in order: password set first, then identity verified. Only when both pass does the
     * popup open; otherwise the user is sent to the matching setup screen.
     */
    public static void verifyCondition(Context context, View view, OnVerifyPayPwd onVerifyPayPwd) {
        if (SPUtils.getIsSetPwd()) {
            if (SPUtils.getIsIdentityVerify()) {
                showPayPwdWindow(context, view, onVerifyPayPwd);
            } else {
                ToastUtils.showShort("请先进行实名认证");
                context.startActivity(new Intent(context, MeInfoActivity.class));
            }
        } else {
            ToastUtils.showShort("请先设置支付密码");
            context.startActivity(new Intent(context, SetPayPwdActivity.class));
        }
    }

}
