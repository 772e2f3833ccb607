// The start command (README): Robolectric is the app's host here. It starts the backend replacement,
// launches FirstActivity, agrees in the privacy dialog, lets MainActivity load its tabs and writes a
// screenshot of the main screen; then it starts the app a second time, which skips the dialog.
package shopstart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.data.qingdd.Activity.FirstActivity;
import com.data.qingdd.Dialog.MainAdDialog;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer.start();
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("first start: privacy dialog " + (consent != null && consent.isShowing() ? "shown, agreeing" : "not shown"));
        consent.findViewById(R.id.tvYes).performClick();
        Intent toMain = shadowOf(first).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        run(6000);
        for (Dialog ad : ShadowDialog.getShownDialogs()) {
            if (ad instanceof MainAdDialog && ad.isShowing()) {
                System.out.println("home pop-up shown; closing it");
                ad.dismiss();
            }
        }
        File png = new File("target/start/main.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen: " + png);

        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        System.out.println("second start: " + (ShadowDialog.getShownDialogs().size() == dialogs && next != null
                ? "no privacy dialog, straight to " + next.getComponent().getShortClassName() : "privacy dialog shown again"));
    }

    /** Lets the app's network answers and image loads arrive on the main thread for a while. */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
