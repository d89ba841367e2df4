package com.belravel.nba.mobile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import gateway.GatewayServer;

/**
 * The start command (not part of `mvn test`): {@code mvn -B test -Dtest=StartApp [-Dstart.url=yc://feature/NAME]}.
 * Starts the content and gateway stand-ins on free loopback ports and points the app at them, runs
 * the manifest's application and launcher activity, opens start.url through YCUrlResolver when
 * given, prints the shown activity and its texts, and saves the screen as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    private static GatewayServer gateway;

    /** After the content stand-in (AppTestBase), before the application starts. */
    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = GatewayServer.start(0);
        System.setProperty("tm.gateway.url", gateway.getUrl());
        System.out.println("content stand-in " + server.getUrl() + ", gateway stand-in " + gateway.getUrl());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void start() throws Exception {
        // the host's media player knows each stream's length, as a device's does once it has opened it (Robolectric plays no media)
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        Context context = ApplicationProvider.getApplicationContext();
        System.out.println("application " + context.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        assertNotNull("no launcher in the manifest", launchers.isEmpty() ? null : launchers.get(0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        settle();

        String url = System.getProperty("start.url");
        if (!TextUtils.isEmpty(url)) {
            YCUrlResolver.get().resolveUrl(url, activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> shown = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(shown, next).setup().get();
                settle();
            }
        }

        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(root);
        System.out.println("shown activity " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    /** Lets the loads on background threads finish and their results reach the screen, as the host's clock runs. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
