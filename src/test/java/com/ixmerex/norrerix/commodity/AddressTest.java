/*
 * Drives the address screens under Robolectric against the local test server with a signed-in
 * user, and checks the results both on screen and in the server's stored address list. One test
 * follows the full path from the order screen to the chooser, to the input form, through the
 * province and city pickers, and back to the order. The others check the form's validation order,
 * that a mark in the chooser stays with its address when the row is rebound, and that edits and
 * deletes made in the chooser reach both the server and the waiting order. Navigation and order
 * helpers come from the statically imported OrderActivityTest and ShoppingCartTest.
 */
package com.ixmerex.norrerix.commodity;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.texts;
import static com.ixmerex.norrerix.commodity.OrderActivityTest.*;
import static com.ixmerex.norrerix.commodity.ShoppingCartTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.ChooseAddressActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CityActivity;
import com.ixmerex.norrerix.ui.commodity.activity.InputAddressActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.activity.ProvinceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Addresses: ChooseAddressActivity, InputAddressActivity with Province/CityActivity, back to the order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Runs before every test: the test server is set up first, then the user is signed in.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
    }

    /**
     * Calls the shared closeAll helper after every test, because the tests leave several
     * activities stacked.
     */
    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Rows arrive asynchronously, so this idles the main looper for up to 10,000 ms until some
     * row's text contains the given string, then returns the list. Clicking before that would find
     * no row to click.
     */
    private static RecyclerView list(Activity a, int id, String row) {
        RecyclerView rv = a.findViewById(id);
        idleMainUntil(row, 10_000, () -> texts(rv).toString().contains(row));
        return rv;
    }

    /**
     * Sets the text directly on the EditText; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the addresses stored on the server ("redata" of rest_address_list), so assertions
     * check what was saved, not only what the screen shows.
     */
    private static JsonArray addresses() {
        return api("rest_address_list").getAsJsonArray("redata");
    }

    @Test
    public void newAddressWithPickedAreaIsChosenForTheOrder() {
        // With no address on file yet, the expected order total passed here is 59.00. Once an
        // address is chosen below, the total is 67.00.
        OrderActivity order = buyNow("k1", "1", "59.00");
        order.findViewById(R.id.order_input_address_rl).performClick();
        ChooseAddressActivity choose = next(order, ChooseAddressActivity.class);
        choose.findViewById(R.id.choose_address_add).performClick();
        InputAddressActivity input = next(choose, InputAddressActivity.class);

        type(input, R.id.input_receiver, "李四");
        type(input, R.id.input_phone_number, "13700000000");
        type(input, R.id.input_shipping_address, "天河路2号");
        // The area is not typed. It comes from picking a province, which opens the city list.
        input.findViewById(R.id.choose_area).performClick();
        Activity province = next(input, ProvinceActivity.class);
        inRow(list(province, R.id.area_rv, "广东省"), "广东省", R.id.item_area_rl).performClick();
        Activity city = next(province, CityActivity.class);
        inRow(list(city, R.id.area_rv, "广州市"), "广州市", R.id.item_area_rl).performClick();
        // Picking the city is expected to close both pickers and hand the area back to the form.
        // The form then shows the province and city joined with no space.
        idleMainUntil("area", 10_000, () -> province.isFinishing() && city.isFinishing());
        assertEquals("广东省广州市", text(input, R.id.choose_area));

        input.findViewById(R.id.tv_title_right).performClick();
        idleMainUntil("saved", 10_000, input::isFinishing);
        // Even though the default box was never ticked here, the saved record is expected to carry
        // isDefault "1".
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("李四 广东省 广州市 天河路2号 1", saved.get("shipTo").getAsString() + " " + saved.get("province").getAsString()
                + " " + saved.get("city").getAsString() + " " + saved.get("addr").getAsString() + " " + saved.get("isDefault").getAsString());

        backTo(choose);
        inRow(list(choose, R.id.choose_address_rv, "李四"), "李四", R.id.choose_address_rl).performClick();
        totalIs(order, "67.00");
        assertTrue(choose.isFinishing());
        assertEquals("李四", text(order, R.id.order_address_name));
    }

    @Test
    public void emptyFieldsAreToldOneByOne() {
        InputAddressActivity a = start(InputAddressActivity.class, null);
        int[] fields = {R.id.input_receiver, R.id.input_phone_number, R.id.input_shipping_address};
        int[] toasts = {R.string.input_receiver, R.string.input_phone_number, R.string.input_shipping_address, R.string.choose_area};
        // There are four toasts but only three fields. Round 0 saves with everything empty and
        // gets the receiver toast, then fills the receiver. Rounds 1 and 2 do the same for the
        // phone and the street address. In round 3 only the area is missing; Math.min(3, 2) = 2
        // just retypes the address.
        for (int i = 0; i < toasts.length; i++) {
            a.findViewById(R.id.tv_title_right).performClick();
            assertEquals(a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            type(a, fields[Math.min(i, 2)], "x1");
        }
        // Gives any request time to go out, then proves that nothing was saved.
        TestSupport.idleFor(300);
        assertEquals(0, addresses().size());
    }

    @Test
    public void checkedRowBoundAgainKeepsItsAddressChecked() {
        addAddress("张三", "1");
        addAddress("王五", "0");
        ChooseAddressActivity choose = start(ChooseAddressActivity.class, null);
        RecyclerView rv = list(choose, R.id.choose_address_rv, "王五");
        // The title button puts the chooser into its edit mode, where a row click marks an address
        // for deletion.
        choose.findViewById(R.id.tv_title_right).performClick();
        View checked = inRow(rv, "张三", R.id.choose_address_rl);
        checked.performClick();
        // The checked row, bound to the other address as scrolling recycles it.
        RecyclerView.ViewHolder row = rv.findContainingViewHolder(checked);
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(row, 1 - row.getAdapterPosition());
        // With only two rows, 1 - position swaps 0 and 1, so the marked row now shows the other
        // address. Deletion must still remove 张三 and keep 王五, which shows the mark belongs to the
        // address rather than to the view.
        choose.findViewById(R.id.choose_address_delete).performClick();
        idleMainUntil("deleted", 10_000, () -> addresses().size() == 1);
        assertEquals("王五", addresses().get(0).getAsJsonObject().get("shipTo").getAsString());
    }

    @Test
    public void editingAndDeletingInTheChooserReachServerAndOrder() {
        addAddress("张三", "1");
        addAddress("王五", "0");
        OrderActivity order = buyNow("k1", "1", "67.00");
        order.findViewById(R.id.order_address_rl).performClick();
        ChooseAddressActivity choose = next(order, ChooseAddressActivity.class);
        RecyclerView rv = list(choose, R.id.choose_address_rv, "王五");

        inRow(rv, "王五", R.id.choose_address_edit).performClick();
        InputAddressActivity input = next(choose, InputAddressActivity.class);
        assertEquals("王五", text(input, R.id.input_receiver));
        type(input, R.id.input_receiver, "王五一");
        ((CheckBox) input.findViewById(R.id.address_checkbox_default)).setChecked(true);
        input.findViewById(R.id.tv_title_right).performClick();
        idleMainUntil("updated", 10_000, input::isFinishing);
        // After being made default, the edited address is expected first in the server's list.
        assertEquals("王五一", addresses().get(0).getAsJsonObject().get("shipTo").getAsString());

        backTo(choose);
        list(choose, R.id.choose_address_rv, "王五一");
        choose.findViewById(R.id.tv_title_right).performClick();
        inRow(rv, "张三", R.id.choose_address_rl).performClick();
        choose.findViewById(R.id.choose_address_delete).performClick();
        // Deleting 张三 is expected to drop the order's chosen address, so the order falls back to
        // its "input address" row.
        idleMainUntil("deleted", 10_000, () -> order.findViewById(R.id.order_input_address_rl).isShown()
                && !texts(rv).contains("张三"));
        assertEquals(1, addresses().size());

        TestSupport.idleFor(50);
        // With no address left, placing the order must be refused with the choose-address toast.
        order.findViewById(R.id.order_commodity_order_now).performClick();
        assertEquals(order.getString(R.string.choose_address), ShadowToast.getTextOfLatestToast());
    }
}
