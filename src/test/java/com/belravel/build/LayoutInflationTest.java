package com.belravel.build;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Each of the app's own layouts (src/main/res/layout) inflates, with the view classes it names, in a screen of the app. */
public class LayoutInflationTest extends AppTestBase {

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failed = new ArrayList<>();
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            String xml = Files.readString(file.toPath());
            // a screen each, as a fragment's id stands once in a screen
            AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            screen.setTheme(R.style.Theme_UnitedCenter);
            ViewGroup parent = new FrameLayout(screen);
            try {
                screen.getLayoutInflater().inflate(screen.getResources().getIdentifier(name, "layout", screen.getPackageName()), parent, xml.contains("<merge"));
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(failed.size() + " layouts fail:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
