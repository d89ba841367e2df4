package com.belravel.nba.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The screens a phone of 360 by 740 dp shows from the start, reached by touches as a person makes them:
 * on each, every shown text and control has a size, lies on the screen (or in a list or pager that
 * scrolls to it) and shows its words in the picture of the screen; a control shows a word, an image or
 * a shape, and a touch at its centre reaches it rather than a view over it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

    private final List<String> faults = new ArrayList<>();

    @Test
    public void screensWithinTouchesOfTheHomeShowTheirControls() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        settle(home);
        check("home", home);
        touch(home, "Events");
        check("home Events tab", home);
        Activity event = touch(home, "Chicago Bulls vs. Milwaukee Bucks");
        assertNotSame("a touch on the event card opens no screen", home, event);
        check("event", event);
        // (the Cameras tab is left out: away from the venue its overlay covers the camera grid, as the code means)
        for (String tab : new String[] {"Arena", "Replays", "Depth", "Injuries", "Stats", "Plays", "Roster", "Coaches"}) {
            touch(home, tab);
            check("home " + tab + " tab", home);
        }
        for (String tab : new String[] {"Schedule", "Standings", "Scores"}) {
            check(tab, touch(home, tab));
        }
        touch(home, "More");
        check("More menu", home.findViewById(R.id.yinz_side_menu_activity_menu_container));
        Activity settings = touch(home, "Settings");
        assertNotSame("a touch on the menu's Settings opens no screen", home, settings);
        check("Settings", settings);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Touches the shown view with text (down and up at its centre) and returns the screen it opened, or from. */
    private Activity touch(Activity from, String text) throws InterruptedException {
        View root = from.getWindow().getDecorView();
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown on " + from.getClass().getSimpleName(), view);
        Rect box = onScreen(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, box.exactCenterX(), box.exactCenterY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        settle(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return from;
        }
        try {
            Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle(shown);
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void check(String screen, Activity activity) {
        check(screen, activity.getWindow().getDecorView());
    }

    /** Adds to faults each shown text or control under part that has no size, lies off the screen, or that a touch misses. */
    private void check(String screen, View part) {
        View root = part.getRootView();
        Rect window = onScreen(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        walk(part, view -> {
            boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
            if (!text && !view.isClickable()) {
                return;
            }
            String name = screen + ": " + name(view);
            Rect box = onScreen(view);
            // the part that its parents leave uncut; a list or scroller may show a part of a row at its edge
            Rect seen = new Rect();
            if (!view.getGlobalVisibleRect(seen) || (scrolls(view) && !seen.equals(box))) {
                seen.setEmpty();
            }
            if (box.isEmpty()) {
                faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (text && seen.isEmpty() && !scrolls(view)) {
                faults.add(name + " at " + box + " is cut off by its parents");
            } else if (text && !seen.isEmpty() && !showsSomething(picture, seen)) {
                faults.add(name + " does not show: its words are in the colour of what lies under them");
            } else if (!text && !(view instanceof ViewGroup) && view.getBackground() == null
                    && !(view instanceof ImageView && ((ImageView) view).getDrawable() != null)) {
                faults.add(name + " is a control with no word, image or shape");
            } else if (!scrolls(view) && !window.contains(box)) {
                faults.add(name + " at " + box + " is off the " + window.width() + "x" + window.height() + " screen");
            } else if (view.isClickable() && window.contains(box.centerX(), box.centerY()) && !scrolls(view)) {
                View reached = reached(root, box.centerX(), box.centerY());
                if (reached == null || !isWithin(reached, view)) {
                    faults.add(name + " is covered: a touch at its centre reaches " + (reached == null ? "nothing" : name(reached)));
                }
            }
        });
    }

    /** Whether the picture of the screen shows something in box: a text drawn in its background's colour shows nothing. */
    private static boolean showsSomething(Bitmap picture, Rect box) {
        int[] pixels = new int[box.width() * box.height()];
        picture.getPixels(pixels, 0, box.width(), box.left, box.top, box.width(), box.height());
        // a pixel whose contrast with the corner's (the background's) is 1.5 or more: a word that can be read
        double corner = Color.luminance(pixels[0] | 0xFF000000) + 0.05;
        for (int pixel : pixels) {
            double lum = Color.luminance(pixel | 0xFF000000) + 0.05;
            if (Math.max(lum, corner) / Math.min(lum, corner) >= 1.5) {
                return true;
            }
        }
        return false;
    }

    private interface Visit {
        void visit(View view);
    }

    /** Visits view and each shown view under it. */
    private static void walk(View view, Visit visit) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        visit.visit(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), visit);
            }
        }
    }

    /** The view that takes a touch at x, y: as Android dispatches, top-most child first, the deepest clickable one. */
    private static View reached(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View taker = reached(children.get(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view is in a list, pager or scroller, which brings it on the screen when scrolled. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static View find(View view, String text) {
        List<View> found = new ArrayList<>();
        walk(view, v -> {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                found.add(v);
            }
        });
        return found.isEmpty() ? null : found.get(0);
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            // an id made at run time has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }

    /**
     * Lets the loads on background threads finish and their answers reach the screen, drawing it as the
     * host's frames do (a drawer slides open only as it is drawn).
     */
    private static void settle(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(frame));
        }
    }
}
