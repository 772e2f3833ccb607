/*
 * Walks the SMS-code login from the me tab under Robolectric, and checks the agreement and help
 * links on the login screen. The first test relies on the order of the form's checks: an empty
 * phone and then an unticked agreement each give a toast before the code screen opens. The code
 * that was sent is read from the in-process ShopServer, so a code known to differ from it can be
 * entered first. After the correct code, the login flag and the stored phone are read back through
 * SPUtils.
 */
package com.data.qingdd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.LoginCodeActivity;
import com.data.qingdd.Activity.WebActivity;
import com.data.qingdd.Dialog.QusDialog;
import com.data.qingdd.Fragmnet.MineFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class LoginTest extends ShopTestBase {

    @Test
    public void logsInWithTheSmsCodeFromTheMeTab() {
        MainActivity main = start(MainActivity.class);
        View mine = tab(main, R.id.llmine, MineFragment.class);
        assertEquals("登录/注册", text(mine, R.id.tvName));
        click(mine.findViewById(R.id.llUser));
        LoginActivity login = follow(main, LoginActivity.class);
        assertFalse(login.isFinishing()); // the one-key login failed, the SMS form stays

        // With no phone entered, submit is refused first, ahead of the agreement check, so the two
        // toasts come in this order.
        click(login.findViewById(R.id.btn_general));
        assertEquals("请输入手机号码", toast());
        ((EditText) login.findViewById(R.id.etPhone)).setText(SEED_PHONE);
        click(login.findViewById(R.id.btn_general));
        assertEquals("请先同意使用协议", toast());
        // Ticking iv_gou is the agreement the second toast asks for; only then does submit open
        // the code screen.
        click(login.findViewById(R.id.iv_gou));
        click(login.findViewById(R.id.btn_general));
        LoginCodeActivity code = follow(login, LoginCodeActivity.class);
        assertEquals("验证码已发送至 " + SEED_PHONE, text(code.getWindow().getDecorView(), R.id.tvPhone));

        // Whichever code the server generated, choosing the one of two fixed strings that differs
        // from it guarantees the rejection path runs.
        String sent = ShopServer.lastSmsCode(SEED_PHONE);
        ((EditText) code.findViewById(R.id.etCode)).setText(sent.equals("000000") ? "111111" : "000000");
        click(code.findViewById(R.id.btn_login));
        assertEquals("验证码错误", toast());
        // A rejected code must neither close the screen nor store a login.
        assertFalse(code.isFinishing() || SPUtils.isLogin(code));
        ((EditText) code.findViewById(R.id.etCode)).setText(sent);
        click(code.findViewById(R.id.btn_login));
        assertTrue(code.isFinishing() && SPUtils.isLogin(code));
        assertEquals(SEED_PHONE, SPUtils.getString(code, "Phone")); // the phone the account removal sends
    }

    @Test
    public void theLinksOpenTheirPages() {
        LoginActivity login = start(LoginActivity.class);
        // Each of the two agreement links starts WebActivity with its own title extra. The help
        // link instead shows a QusDialog, which must be showing.
        click(login.findViewById(R.id.tvP));
        assertEquals("使用协议", follow(login, WebActivity.class).getIntent().getStringExtra("title"));
        click(login.findViewById(R.id.tvP2));
        assertEquals("隐私协议", follow(login, WebActivity.class).getIntent().getStringExtra("title"));
        click(login.findViewById(R.id.tvQues));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QusDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
