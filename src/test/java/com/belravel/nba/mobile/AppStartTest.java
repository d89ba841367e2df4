package com.belravel.nba.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belravel.nba.mobile.application.UnitedCenterApplication;
import com.belravel.nba.mobile.home.NBAHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.content.ContentServer;

/**
 * The start: the manifest's application (UnitedCenterApplication) and the launcher, NBAHomeActivity,
 * against the content stand-in; the home shows the tabs of the waistband it serves.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static ContentServer server;

    /** Before the application starts, so its config reads the server setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(0, new File("stubs/server/data"));
        System.setProperty("belravel.server.url", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("belravel.server.url");
        server.stop();
    }

    @Test
    public void launcherShowsTheHomeTabsFromTheContentServer() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof UnitedCenterApplication);
        ActivityController<NBAHomeActivity> controller = Robolectric.buildActivity(NBAHomeActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !(texts.contains("Home") && texts.contains("Events") && texts.contains("Arena")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(root, texts);
        }
        assertTrue("texts shown: " + texts, texts.contains("Home") && texts.contains("Events") && texts.contains("Arena"));
        assertEquals(server.getUrl(), com.belravel.nba.mobile.util.config.Config.BASE_CONFIG_URL);
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
