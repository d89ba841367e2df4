package com.belravel.nba.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;
import com.google.android.material.tabs.TabLayout;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.content.ContentServer;

/**
 * Base of the tests that run under the manifest's application (UnitedCenterApplication): the content
 * stand-in is up and the app pointed at it before the application is created, so its config reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(0, new File("stubs/server/data"));
        System.setProperty(Config.SERVER_URL_PROPERTY, server.getUrl());
    }

    @AfterClass
    public static void stopContentServer() {
        System.clearProperty(Config.SERVER_URL_PROPERTY);
        server.stop();
    }

    /**
     * The image loader's provider, which a device's merged manifest declares (Picasso's AAR manifest):
     * the manifest Robolectric reads is the app's own, without the libraries' providers.
     */
    @Before
    public void createLibraryProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * The late answers of a test's screens are run before it ends, not during the next test's start.
     * The app's event bus is one per process: after each test a new one is made, so the screens an
     * earlier test left open don't answer the next test's events (a sign-in reloading their cards).
     */
    @After
    public void settleAndNewEventBus() throws ReflectiveOperationException, InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        setStatic(RxBus.class, "sInstance", null);
    }

    /** Starts the home with the tab bar (waistband) at path; the home's own comes back after the test. */
    protected static NBAHomeActivity homeWithTabs(String path) {
        NBAHomeActivity.WAISTBAND_PATH = path;
        return Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
    }

    @After
    public void restoreHomeTabs() {
        NBAHomeActivity.WAISTBAND_PATH = "/Card/Waistband";
    }

    /** Starts the home as served and taps its tab titled title. */
    protected static NBAHomeActivity homeTab(String title) throws InterruptedException {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        selectTab(home, title);
        return home;
    }

    /** Taps the home's tab titled title, once the served tab bar is shown; fails when the bar has none. */
    protected static void selectTab(NBAHomeActivity home, String title) throws InterruptedException {
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (title.contentEquals(tab.getText())) {
                tab.view.performClick();
                return;
            }
        }
        throw new AssertionError("the home has no tab " + title);
    }

    /** Sets a static field of owner: a process-wide value that a test replaces. */
    protected static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until done holds (20 s at most, for a loaded machine). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown under view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
