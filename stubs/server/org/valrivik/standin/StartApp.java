package org.valrivik.standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.valrivik.platform.android.core.GlobalContext;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * THE DEVICE'S PART of the start command (see README): under Robolectric, the host of this code,
 * it starts the stand-in server with a data file, opens one activity or app link through the app's
 * own classes, waits for the replies, prints the text on screen and writes a PNG of it.
 * Not a test: the default test run leaves it out.
 * <p>
 * -Dopen=a link (opened with GlobalContext.openUrl) or an activity class; -Ddata=the data file
 * (stubs/server/sample-data.json by default); -Dpng=where to write the picture (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = LaidOutWebView.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String open = System.getProperty("open");
        StandInServer server = new StandInServer(StandInServer.readData(
                System.getProperty("data", "stubs/server/sample-data.json"))).start();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent;
        if (open.contains(":")) {
            ((GlobalContext) home.getApplication()).openUrl(home, open);
            intent = shadowOf(home).getNextStartedActivity();
        } else {
            intent = new Intent(home, Class.forName(open));
        }
        ResolveInfo target = home.getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            System.out.println("No activity of the app opens " + intent);
            return;
        }
        Activity shown = Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent).setup().get();

        // wait until the app has had no reply for a second
        long deadline = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        int requests = -1;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 1000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (server.requestCount() != requests) {
                requests = server.requestCount();
                quietSince = System.currentTimeMillis();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        View decor = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getName() + " (" + requests + " server requests)");
        print(decor);
        if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            System.out.println("== dialog");
            print(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        }

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png);
        server.shutdown();
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
