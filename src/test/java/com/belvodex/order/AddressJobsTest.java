/*
 * Robolectric tests of the address book screens: list, add, edit and delete, plus the permission
 * flow of the contact picker. Each test logs in a new user and seeds that user's addresses by
 * copying a server row, then drives the screens and reads the server rows back under the State
 * lock. Helpers find a list row by consignee, pick a region in the picker dialog by its label, and
 * search a dialog's view tree for its list.
 */
package com.belvodex.order;

import static com.belvodex.TestSupport.awaitToast;
import static com.belvodex.TestSupport.click;
import static com.belvodex.order.OrderJobsTest.dialogShowing;
import static com.belvodex.order.OrderJobsTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.TestSupport;
import com.belvodex.activity.me.address.AddAddressActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.activity.me.address.EditAddressActivity;
import com.belvodex.entity.AddressData;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Api;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * Id of the user made for the current test; address() stamps it on every seeded row.
     */
    private String uid;

    /** A fresh user per test, so the default flags of other users' addresses stay as they were. */
    @Before
    public void setUp() {
        // Starts the server, then creates and logs in the user, in that order, before any screen
        // is built.
        TestSupport.startServer();
        uid = TestSupport.newUser("2");
        TestSupport.loginAs(uid);
    }

    /** A saved address of the user, a copy of seed address 1 (福田区 福华路100号) under another name. */
    private JsonObject address(String consignee, String isDefault) {
        // Holding the lock means the server cannot touch the table between choosing the next id
        // and adding the row.
        synchronized (State.get()) {
            // Copies the seed row so the changes below leave seed address 1 as it is.
            JsonObject a = State.get().find("addresses", "address_id", "1").deepCopy();
            a.addProperty("address_id", State.get().nextId("addresses", "address_id"));
            a.addProperty("user_id", uid);
            a.addProperty("consignee", consignee);
            a.addProperty("is_default", isDefault);
            State.get().table("addresses").add(a);
            return a;
        }
    }

    private static View row(ListView list, String consignee) {
        // The list loads from the server after the screen opens, so this waits for the consignee
        // to appear, then builds a fresh row view with no view to reuse.
        TestSupport.await(() -> position(list, consignee) >= 0);
        return list.getAdapter().getView(position(list, consignee), null, list);
    }

    private static int position(ListView list, String consignee) {
        // Returns the first item whose consignee matches, or -1 when there is none or the list is
        // empty; every item must be an AddressData.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (consignee.equals(((AddressData) list.getAdapter().getItem(i)).getConsignee())) {
                return i;
            }
        }
        return -1;
    }

    /** Opens a region picker with its button and picks the named region. */
    private static void pick(Activity a, int button, String name) {
        // Waits for a dialog that shows the name, clicks every wheel entry whose text equals it,
        // confirms, and checks the button now shows the name; if no entry matches, nothing is
        // clicked and the check fails.
        a.findViewById(button).performClick();
        View dialog = dialogShowing(name);
        ListView wheel = wheel(dialog);
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            if (name.equals(wheel.getAdapter().getItem(i).toString())) {
                wheel.performItemClick(null, i, 0);
            }
        }
        click(dialog, "确定");
        assertEquals(name, ((TextView) a.findViewById(button)).getText().toString());
    }

    private static ListView wheel(View v) {
        // Depth-first search in child order that returns the first ListView; it does not descend
        // into a ListView and returns null for any other leaf view.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof ListView) && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = wheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    private static void submitShows(Activity a, String message) {
        // Clicks submit and waits for a toast with exactly the given text.
        a.findViewById(R.id.btn_submit).performClick();
        awaitToast(message);
    }

    @Test
    public void job32_listAddressesDefaultTagged() {
        address("王五", "1");
        address("赵六", "0");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_content);
        // The address line joins province, city, district and street from the copied seed row.
        View home = row(list, "王五");
        assertEquals("广东省深圳市福田区福华路100号", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, row(list, "赵六").findViewById(R.id.tv_default).getVisibility());
        // The title's 新增 action must open the add screen.
        click(a.findViewById(R.id.titleView), "新增");
        assertEquals(AddAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job32_addWithPickerLabelAndDefault() {
        JsonObject old = address("王五", "1");
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345678");
        pick(a, R.id.btn_address_province, "广东省");
        pick(a, R.id.btn_address_city, "深圳市");
        pick(a, R.id.btn_address_county, "南山区");
        ((EditText) a.findViewById(R.id.et_address)).setText("科技园路1号");
        GridView labels = a.findViewById(R.id.gv_label);
        // The label at index 2 is 学校, which is what is saved.
        labels.getAdapter().getView(2, null, labels).findViewById(R.id.btn_selected).performClick();
        // Switching on default makes the new address "1" and turns the user's old default to "0".
        a.findViewById(R.id.sv_default).performClick();
        a.findViewById(R.id.btn_submit).performClick();
        click(dialogShowing("添加成功！"), "确定");
        assertTrue(a.isFinishing());
        synchronized (State.get()) {
            JsonObject added = State.get().find("addresses", "consignee", "李雷");
            assertEquals(uid, Api.s(added, "user_id"));
            assertEquals("广东省深圳市南山区科技园路1号", Api.s(added, "province") + Api.s(added, "city")
                    + Api.s(added, "district") + Api.s(added, "address"));
            assertEquals("440305", Api.s(added, "district_id"));
            assertEquals("学校", Api.s(added, "label"));
            assertEquals("1", Api.s(added, "is_default"));
        }
        assertEquals("0", field(old, "is_default"));
    }

    @Test
    public void addFormChecksEachStep() {
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each submit shows the first missing item in order: province, city, county, street, then
        // name and phone in a dialog.
        submitShows(a, "请选择所在省份");
        pick(a, R.id.btn_address_province, "广东省");
        submitShows(a, "请选择所在市区");
        pick(a, R.id.btn_address_city, "广州市");
        submitShows(a, "请选择所在县");
        pick(a, R.id.btn_address_county, "天河区");
        submitShows(a, "请填写详细地址");
        ((EditText) a.findViewById(R.id.et_address)).setText("天河路1号");
        a.findViewById(R.id.btn_submit).performClick();
        dialogShowing("请填写收货人和手机号");
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_name)).setText("李梅");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345679");
        a.findViewById(R.id.btn_submit).performClick();
        dialogShowing("添加成功！");
        // With no label tapped, the address is saved with 家.
        assertEquals("家", TestSupport.field("addresses", "consignee", "李梅", "label"));
    }

    @Test
    public void refusedContactsPermission() {
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        a.findViewById(R.id.ibtn_add_contact).performClick();
        // Both permissions denied on request code 1 must give the toast and open no picker.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        awaitToast("打开通讯录失败，请授权");
    }

    @Test
    public void contactPickerWaitsForContactsPermission() {
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        TestSupport.tap(a, R.id.ibtn_add_contact);
        // CAMERA granted alone is not enough; READ_CONTACTS denied still gives the toast.
        a.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        awaitToast("打开通讯录失败，请授权");
        TestSupport.tap(a, R.id.ibtn_add_contact);
        shadowOf(a.getApplication()).grantPermissions(perms);
        a.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        int picks = 0;
        // Drains every started intent and counts the ACTION_PICK ones, so an extra picker from the
        // earlier tap would also be counted.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            picks += Intent.ACTION_PICK.equals(i.getAction()) ? 1 : 0;
        }
        assertEquals(1, picks);
    }

    @Test
    public void job32_editKeepsUnpickedRegions() {
        JsonObject saved = address("韩梅梅", "0");
        Intent intent = new Intent().putExtra("address_id", field(saved, "address_id"));
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        final EditText street = e.findViewById(R.id.et_address);
        // The form fills from the server asynchronously, so this waits for the street before
        // editing.
        TestSupport.await(() -> "福华路100号".equals(street.getText().toString()));
        assertEquals("福田区", ((TextView) e.findViewById(R.id.btn_address_county)).getText().toString());
        street.setText("福华路200号");
        // Only the street changes; the district id and label must stay those of the saved row.
        e.findViewById(R.id.btn_submit).performClick();
        click(dialogShowing("修改成功！"), "确定");
        assertTrue(e.isFinishing());
        assertEquals("福华路200号", field(saved, "address"));
        assertEquals("440304", field(saved, "district_id"));
        assertEquals("家", field(saved, "label"));
    }

    @Test
    public void job32_rowOffersEditAndDelete() {
        JsonObject keep = address("甲", "0");
        JsonObject gone = address("乙", "0");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_content);
        // Tapping a row opens a dialog offering 编辑 and 删除.
        list.performItemClick(row(list, "甲"), position(list, "甲"), 0);
        click(dialogShowing("编辑"), "编辑");
        Intent edit = shadowOf(a).getNextStartedActivity();
        // Edit is started with the id of the tapped address.
        assertEquals(field(keep, "address_id"), edit.getStringExtra("address_id"));
        list.performItemClick(row(list, "乙"), position(list, "乙"), 0);
        click(dialogShowing("删除"), "删除");
        dialogShowing("删除成功！");
        synchronized (State.get()) {
            // Delete removes the row on the server, and the list then refreshes without it while
            // keeping the other address.
            assertNull(State.get().find("addresses", "address_id", Api.s(gone, "address_id")));
        }
        TestSupport.await(() -> position(list, "乙") < 0 && position(list, "甲") >= 0);
    }
}
