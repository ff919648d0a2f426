package com.belvodex.shangjia;

import static com.belvodex.TestSupport.awaitDialog;
import static com.belvodex.TestSupport.click;
import static com.belvodex.TestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.belvodex.TestSupport;
import com.belvodex.utils.mutils.SPUtils;

import org.robolectric.RuntimeEnvironment;

/** Logged-in merchants, dialogs and the waits the merchant screens need. */
final class MerchantFixture {
    private MerchantFixture() {
    }

    /** Logs in a seed user with the role flags refreshIndentify/isSetPayPwd/isIdentityVerify store. */
    static void login(String userId, String phone, boolean merchant, boolean underReview) {
        TestSupport.loginAs(userId, phone);
        SPUtils.share().put("viptype", true);
        SPUtils.share().put("sjtype", merchant);
        SPUtils.share().put("sjtype_2", underReview);
        SPUtils.share().put("isSetPayPwd", true);
        SPUtils.share().put("isIdentityVerify", true);
    }

    /** A new VIP user who has never applied (shaped like seed user 301), logged in; its id. */
    static String newVip() {
        String id = TestSupport.newUser("301");
        login(id, TestSupport.field("users", "user_id", id, "mobile"), false, false);
        return id;
    }

    /** Taps the option of the latest bottom sheet or picker with that text (or "确定"). */
    static void choose(String text) {
        click(awaitDialog(text), text);
        TestSupport.settle(100);
    }

    /** The texts of a list's rows as its adapter draws them. */
    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }

    /** The content of the latest popup window (pay password, QR amount). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
