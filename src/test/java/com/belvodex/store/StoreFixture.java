/*
 * Helpers for the store tests. They seed users, wallets, addresses and cart rows into the server
 * State, always while holding its lock, and log a user in. They then build real activities and the
 * store fragment through Robolectric and read what those screens show. Callers seed first and
 * build the screen afterwards. The view helpers walk view trees: texts flattens the visible text,
 * find locates a view by its exact text, and dialogText reads the latest dialog while it is
 * showing.
 */
package com.belvodex.store;

import static com.belvodex.TestSupport.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.store.StoreFragment;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.utils.mutils.SPUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** A fresh shopper (pay password 123456, verified, default address, vouchers), screens and their texts. */
final class StoreFixture {
    /**
     * Only static helpers; never instantiated.
     */
    private StoreFixture() {
    }

    /** Creates and logs in a new user with this balance; returns its id. */
    static String shopper(String money, String payPassword) {
        String id = TestSupport.newUser("1", "money", money, "pay_password", payPassword);
        // Both inserts run under the State lock, as does each State access in these tests, so they
        // don't interleave with other work on the tables.
        synchronized (State.get()) {
            // The 500.00 coupon and 30.00 solid_voucher balances are what the checkout tests
            // subtract from, e.g. 500.00 − 118.00 = 382.00 in the voucher cart test.
            TestSupport.add("wallets", "user_id", id, "coupon", "500.00", "solid_voucher", "30.00", "zhq", "300.00");
            // nextId picks a free address_id, and is_default is 1. The confirm-order screen later
            // shows this row's consignee and mobile.
            TestSupport.add("addresses", "address_id", State.get().nextId("addresses", "address_id"), "user_id", id,
                    "consignee", "王芳", "mobile", "13700001111", "province", "广东省", "city", "深圳市", "district", "福田区",
                    "address", "福华路1号", "is_default", "1", "label", "");
        }
        // setUp has already logged in user 1; this switches the session to the new id after its
        // rows exist.
        TestSupport.loginAs(id);
        return id;
    }

    /** Sets one balance of the user's wallet ("coupon", "solid_voucher", "zhq"). */
    static void wallet(String user, String balance, String amount) {
        synchronized (State.get()) {
            // Overwrites the named balance on the wallet row in place, keeping amounts as
            // two-decimal strings as seeded.
            State.get().find("wallets", "user_id", user).addProperty(balance, amount);
        }
    }

    /** A cart row of the user: cart "2" regular goods, "1" voucher goods. */
    static void cartRow(String user, String goodsId, String spec, int num, String cart) {
        synchronized (State.get()) {
            // selected is 1, so each seeded row starts ticked and counts at once. Two cups at 49.0
            // plus one apple pack at 39.9 give 137.9.
            TestSupport.add("cart", "id", State.get().nextId("cart", "id"), "user_id", user, "goods_id", goodsId, "spec_key", spec,
                    "goods_num", String.valueOf(num), "selected", "1", "cart", cart);
        }
    }

    /** The Store tab as the user opens it: the main screen, then the bottom button. */
    static StoreFragment storeTab() {
        // Stored before MainActivity is built, so the flag is already in place during its setup.
        SPUtils.share().put("firstin", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap adds the store fragment, and the settle lets the transaction and its first
        // callbacks run before the fragment search.
        main.findViewById(R.id.rbtn_store).performClick();
        TestSupport.settle(200);
        // Returns the first StoreFragment in the support fragment manager; if none was added, the
        // AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) {
                return (StoreFragment) f;
            }
        }
        throw new AssertionError("no store tab");
    }

    /** The product page as a goods row opens it, once its details arrived. */
    static ProductActivity product(String id, int dataType) throws Exception {
        // Only goods_id is set; the rest of the page comes from the page's own requests.
        Goods goods = new Goods(new JSONObject().put("goods_id", id));
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class, new Intent()
                .putExtra(ProductActivity.GOODS, goods).putExtra("dataType", dataType)).setup().get();
        // A non-empty title shows that the details reply has arrived; the extra settle lets later
        // callbacks run before the caller reads the page.
        TestSupport.await(() -> a.findViewById(R.id.tv_pru_title) != null && text(a, R.id.tv_pru_title).length() > 0);
        TestSupport.settle(300);
        return a;
    }

    /** Opens the spec dialog, sets the quantity and taps the named spec tags. */
    static void chooseSpec(Activity a, int num, String... tags) {
        a.findViewById(R.id.btn_guige).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Taps plus num − 1 times, so the quantity is assumed to start at 1: num 3 gives two taps.
        for (int n = 1; n < num; n++) {
            dialog.findViewById(R.id.btn_add_1).performClick();
        }
        ListView list = (ListView) dialog.findViewById(R.id.list_guige);
        // Each tag is clicked in every row with a TextView of exactly that text. A tag that
        // matches no row is skipped without error.
        for (String tag : tags) {
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                // A null convertView makes the adapter build a fresh view for that row.
                View v = find(list.getAdapter().getView(row, null, list), tag);
                if (v != null) {
                    v.performClick();
                }
            }
        }
        TestSupport.settle(100);
    }

    /**
     * Joins the text of each visible TextView in tree order, buttons and edit texts included, with
     * a | after each. Hidden views and hidden groups add nothing, so a visible row with title A
     * and price B gives A|B|.
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null
     * when none does.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog was shown or the latest one has closed, so contains
        // checks are then false.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Row n of a list as the list shows it. */
    static View row(ListView list, int n) {
        return list.getAdapter().getView(n, null, list);
    }
}
