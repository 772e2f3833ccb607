/*
 * Drives the address book through the UI against the seeded backend. It covers the list with its
 * default badge, adding, editing and deleting, the validation toasts, and picking an address at
 * checkout. Each test logs the seed user in and reaches screens by clicks, follow or start. It
 * then checks the views, and the stored consignees through post. resume stands in for returning
 * from the editor.
 */
package com.data.qingdd.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.data.qingdd.Activity.EditAddressActivity;
import com.data.qingdd.Activity.MyAddressListActivity;
import com.data.qingdd.Activity.SubmitOrderActivity;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends ShopTestBase {

    /**
     * Logs in first so the list loads the seed user's addresses. follow fails unless the click
     * started MyAddressListActivity.
     */
    private MyAddressListActivity openList() {
        login();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.llmine));
        click(main.findViewById(R.id.llAdd));
        return follow(main, MyAddressListActivity.class);
    }

    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_List);
        idle();
        // The idle lets a pending layout bind rows. findViewHolderForAdapterPosition returns null
        // for an unbound position.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list comes back to the front after the editor closed. */
    private static void resume(Activity list) {
        // Pausing and then resuming the still-live list fires its onResume without recreating it.
        // settle then waits for whatever it reloads.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(list);
        instrumentation.callActivityOnResume(list);
        settle();
    }

    /**
     * Opens the region dialog and clicks one position per level on the one ListView found there.
     * For example, 3, 0, 1 gives province, city, district.
     */
    private static void pickRegion(EditAddressActivity editor, int... positions) {
        click(editor.findViewById(R.id.llChoice));
        ListView regions = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int p : positions) {
            regions.performItemClick(null, p, p);
        }
        idle();
    }

    /**
     * Searches the dialog's views depth-first for the first ListView. Returns null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonArray addresses() {
        return post("getconsignees").getAsJsonArray("data");
    }

    /**
     * The seed user has two addresses. Only row 0, the default, shows the tvDe badge, and the
     * editor for row 1 opens with its street and the switch off.
     */
    @Test
    public void listShowsAddressesMarksTheDefaultAndOpensTheEditor() {
        MyAddressListActivity list = openList();
        assertEquals("张小多", text(row(list, 0), R.id.tvName));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvDe).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvDe).getVisibility());
        assertEquals("北京北京市朝阳区建国路88号", text(row(list, 1), R.id.tvAddress));

        click(row(list, 1).findViewById(R.id.ivEdit));
        EditAddressActivity editor = follow(list, EditAddressActivity.class);
        assertEquals("建国路88号", ((EditText) editor.findViewById(R.id.etAdd)).getText().toString());
        assertFalse(((Switch) editor.findViewById(R.id.sw_def)).isChecked());
    }

    @Test
    public void addingEditingAndDeletingAnAddressShowInTheList() {
        MyAddressListActivity list = openList();
        click(list.findViewById(R.id.btn_add));
        EditAddressActivity editor = follow(list, EditAddressActivity.class);
        assertEquals(View.GONE, editor.findViewById(R.id.llDelete).getVisibility());
        ((EditText) editor.findViewById(R.id.etName)).setText("李多多");
        ((EditText) editor.findViewById(R.id.etPhone)).setText("13900000000");
        ((EditText) editor.findViewById(R.id.etAdd)).setText("文三路1号");
        // In the seed region data, positions 3, 0, 1 give the province, city and district checked
        // on the next line.
        pickRegion(editor, 3, 0, 1);
        assertEquals("浙江省杭州市滨江区", text(editor.getWindow().getDecorView(), R.id.tvDis));
        ((Switch) editor.findViewById(R.id.sw_def)).setChecked(true);
        click(editor.findViewById(R.id.BtnSave));
        assertTrue(editor.isFinishing());

        resume(list);
        // The new address is appended as row 2. Because it was saved as default, it takes the
        // badge from row 0.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_List)).getAdapter().getItemCount());
        assertEquals("浙江省杭州市滨江区文三路1号", text(row(list, 2), R.id.tvAddress));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tvDe).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvDe).getVisibility());

        // editing without picking the region again keeps province, city and district
        click(row(list, 2).findViewById(R.id.ivEdit));
        editor = follow(list, EditAddressActivity.class);
        ((EditText) editor.findViewById(R.id.etName)).setText("李小多");
        click(editor.findViewById(R.id.BtnSave));
        JsonObject edited = addresses().get(2).getAsJsonObject();
        assertEquals("李小多", edited.get("consignee").getAsString());
        // Still holds the district picked when the address was added, though this edit never
        // opened the dialog.
        assertEquals("1501", edited.get("district").getAsString());
        resume(list);
        assertEquals("浙江省杭州市滨江区文三路1号", text(row(list, 2), R.id.tvAddress));

        click(row(list, 2).findViewById(R.id.ivEdit));
        editor = follow(list, EditAddressActivity.class);
        // Deleting finishes the editor. The list and the backend both return to the two seed
        // addresses.
        click(editor.findViewById(R.id.llDelete));
        assertTrue(editor.isFinishing());
        resume(list);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_List)).getAdapter().getItemCount());
        assertEquals(2, addresses().size());
    }

    @Test
    public void eachEmptyFieldShowsItsToastAndNothingIsSaved() {
        login();
        EditAddressActivity editor = start(EditAddressActivity.class);
        // Each save shows the toast for the first empty field, in the order name, phone, street,
        // region. The field just checked is then filled. The region is never picked, so the fourth
        // save stops there.
        String[] toasts = {"请填写收货人姓名", "请填写手机号码", "请填写详细地址", "请选择地区"};
        int[] fields = {R.id.etName, R.id.etPhone, R.id.etAdd};
        for (int i = 0; i < toasts.length; i++) {
            click(editor.findViewById(R.id.BtnSave));
            assertEquals(toasts[i], toast());
            if (i < fields.length) ((EditText) editor.findViewById(fields[i])).setText("x1");
        }
        assertFalse(editor.isFinishing());
        // Still two addresses: none of the four saves reached the backend.
        assertEquals(2, addresses().size());
    }

    @Test
    public void pickingAnAddressAtCheckoutShowsItThere() {
        login();
        // A cart item lets checkout load, and it shows the default address.
        post("addtocart", "goods_id", "118", "goods_number", "1");
        SubmitOrderActivity checkout = start(SubmitOrderActivity.class);
        assertEquals("广东省深圳市南山区科技园路1号", text(checkout.getWindow().getDecorView(), R.id.tvAddress));
        click(checkout.findViewById(R.id.llAdd));
        MyAddressListActivity list = follow(checkout, MyAddressListActivity.class);
        // Tapping a row in a list opened from checkout finishes the list and shows that address in
        // checkout.
        click(row(list, 1));
        assertTrue(list.isFinishing());
        assertEquals("北京北京市朝阳区建国路88号", text(checkout.getWindow().getDecorView(), R.id.tvAddress));

        // with no address left the list shows its empty view, whose button adds one
        post("dropconsignee", "address_id", "77");
        post("dropconsignee", "address_id", "78");
        list = start(MyAddressListActivity.class);
        // The empty view takes adapter position 0, so row 0 holds the tip and the add button.
        assertEquals("还没有收货地址~", text(row(list, 0), R.id.tv_null_tip));
        click(row(list, 0).findViewById(R.id.btn_general));
        follow(list, EditAddressActivity.class);
    }
}
