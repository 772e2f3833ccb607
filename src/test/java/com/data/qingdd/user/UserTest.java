/*
 * Exercises the profile screen reached from the me tab: the avatar, nickname, sex and birthday
 * edits, and removing the account with an SMS code. Each edit is checked both on the page and on
 * the server, through post("getinfo"). One test cuts the network before the profile screen starts.
 * The removal test reads the code the test server sent through ShopServer.lastSmsCode. Login,
 * launching, clicking and toast reading come from ShopTestBase.
 */
package com.data.qingdd.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.qingdd.Activity.ChoiceHeadActivity;
import com.data.qingdd.Activity.NameActivity;
import com.data.qingdd.Activity.RemoveActivity;
import com.data.qingdd.Activity.RemoveSuccActivity;
import com.data.qingdd.Activity.UserActivity;
import com.data.qingdd.Dialog.RemoveDialog;
import com.data.qingdd.Fragmnet.MineFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.cook.PersistentCookieStore;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class UserTest extends ShopTestBase {

    /** Opens the profile from the me tab of the app's main screen. */
    private UserActivity profile() {
        // Login has to come before MainActivity starts so that the me tab can open the profile
        // page.
        login();
        MainActivity main = start(MainActivity.class);
        click(tab(main, R.id.llmine, MineFragment.class).findViewById(R.id.llUser));
        return follow(main, UserActivity.class);
    }

    /** The first view of that type in the tree, whose text is text unless that is null. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, root is cast to TextView, so a text filter only works with TextView
        // types. For example, find(picker, TextView.class, "确定") matches a Button, because a
        // Button is a TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        // The search is depth-first, in tree order. A leaf fails the ViewGroup test and skips the
        // loop, and null comes back when nothing matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void eachProfileChangeIsStoredAndShown() {
        UserActivity user = profile();
        View page = user.getWindow().getDecorView();
        // These are the seeded account's starting values, which the edits below then change.
        assertEquals("多多会员", text(page, R.id.tvName));
        assertEquals("女", text(page, R.id.tvSex));
        assertEquals("1990-01-01", text(page, R.id.tvBirht));
        assertEquals(SEED_PHONE, text(page, R.id.tvPhone));

        click(user.findViewById(R.id.llHead));
        ChoiceHeadActivity head = follow(user, ChoiceHeadActivity.class);
        // Picking adapter position 2, the third avatar, is expected to store head3.png, as checked
        // at the end of this test. The choice screen finishes itself and shows a success toast.
        click(((RecyclerView) head.findViewById(R.id.rvHead)).findViewHolderForAdapterPosition(2).itemView);
        assertTrue(head.isFinishing());
        assertEquals("修改成功", toast());

        click(user.findViewById(R.id.llName));
        NameActivity name = follow(user, NameActivity.class);
        EditText etName = name.findViewById(R.id.etName);
        assertEquals("多多会员", etName.getText().toString()); // it starts with the current name
        // A name made only of a space counts as empty: saving is refused with a prompt and nothing
        // changes.
        etName.setText(" ");
        click(name.findViewById(R.id.tvRight));
        assertEquals("请输入昵称", toast());
        etName.setText("小多");
        click(name.findViewById(R.id.tvRight));
        assertEquals("小多", text(page, R.id.tvName));

        click(user.findViewById(R.id.llSex));
        // Choosing tvMan shows "男" on the page, and the server stores it as sex "1".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvMan));
        assertEquals("男", text(page, R.id.tvSex));

        click(user.findViewById(R.id.llBirth));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months are zero-based, so month 5 is June, and 1995, 5, 20 is expected to
        // appear as 1995-06-20.
        find(picker, DatePicker.class, null).updateDate(1995, 5, 20);
        // The picker has no id to look up, so its confirm control is found by its label.
        click(find(picker, TextView.class, "确定"));
        assertEquals("1995-06-20", text(page, R.id.tvBirht));

        // Reading the profile back from the server shows that every edit was saved, not just
        // displayed.
        JsonObject stored = post("getinfo").getAsJsonObject("data");
        assertEquals("http://api.example/img/head3.png", stored.get("user_head").getAsString());
        assertEquals("小多", stored.get("nickname").getAsString());
        assertEquals("1", stored.get("sex").getAsString());
        assertEquals("1995-06-20", stored.get("birthday").getAsString());
    }

    @Test
    public void aBirthdayPickedBeforeTheProfileLoadedChangesNothing() {
        login();
        MainActivity main = start(MainActivity.class);
        click(tab(main, R.id.llmine, MineFragment.class).findViewById(R.id.llUser));
        // Network.offline() is called after the click but before the profile activity is taken up,
        // so the profile screen starts after that call.
        Network.offline();
        UserActivity user = follow(main, UserActivity.class);
        click(user.findViewById(R.id.llBirth));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, DatePicker.class, null).updateDate(1995, 5, 20);
        click(find(picker, TextView.class, "确定"));
        // An empty birthday means the date picked before the profile loaded was ignored.
        assertEquals("", text(user.getWindow().getDecorView(), R.id.tvBirht));
    }

    @Test
    public void removingTheAccountWithTheSmsCodeLogsOutAndForgetsTheUser() {
        UserActivity user = profile();
        click(user.findViewById(R.id.llRemove));
        RemoveActivity remove = follow(user, RemoveActivity.class);
        // Before ivSelect is ticked, the button only shows a prompt.
        click(remove.findViewById(R.id.btn_general));
        assertEquals("请勾选", toast());
        click(remove.findViewById(R.id.ivSelect));
        click(remove.findViewById(R.id.btn_general));
        // The confirm dialog is matched by its label; confirming it opens the RemoveDialog.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确认注销"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemoveDialog);
        assertEquals(SEED_PHONE, text(dialog.getWindow().getDecorView(), R.id.tvPhone));
        click(dialog.findViewById(R.id.tvCode));
        assertEquals("验证码已发送", toast());
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tvCode).matches("\\d+s")); // the countdown runs

        // The next line picks a code certain to differ from the one sent: 111111 if 000000 was
        // sent, otherwise 000000.
        String sent = ShopServer.lastSmsCode(SEED_PHONE);
        ((EditText) dialog.findViewById(R.id.etCode)).setText(sent.equals("000000") ? "111111" : "000000");
        click(dialog.findViewById(R.id.bt_right));
        // A wrong code keeps the dialog open and the user logged in.
        assertTrue(dialog.isShowing() && SPUtils.isLogin(remove));
        ((EditText) dialog.findViewById(R.id.etCode)).setText(sent);
        click(dialog.findViewById(R.id.bt_right));
        // The right code closes the dialog and logs out, and the cookie store is emptied as well.
        assertFalse(dialog.isShowing() || SPUtils.isLogin(remove));
        assertTrue(new PersistentCookieStore(remove).getCookies().isEmpty());
        // Asking for a removal code for the same phone now returns error 3, which shows the
        // account is gone on the server too.
        assertEquals(3, post("getsmscaptcha", "mobile", SEED_PHONE, "biztype", "RM").get("error").getAsInt()); // 该手机号未注册

        RemoveSuccActivity done = follow(remove, RemoveSuccActivity.class);
        click(done.findViewById(R.id.Btn));
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Only the CLEAR_TASK bit is checked through the mask, so other flags on the intent are
        // allowed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
