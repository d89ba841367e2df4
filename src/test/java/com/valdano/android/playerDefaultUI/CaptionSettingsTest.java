/*
 * Opens the caption settings screen beside an activity whose CaptionRenderer is registered with
 * CvpPlayer's shared caption setting, picks yellow in the colour spinner and closes the screen. It
 * then checks three effects: the shared setting's foreground colour, the text colour of the
 * renderer's first cue view, and the settings file in external storage.
 */
package com.valdano.android.playerDefaultUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.belravel.nba.mobile.AppTestBase;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.closedCaption.Settings;
import com.valdano.android.player.nexstream.CaptionRenderer;
import com.valdano.android.playerDefaultUI.CvpClosedCaption.SettingsActivity;
import com.valdano.android.playerUI.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The caption settings screen shows the caption options; a colour chosen there is saved on close and the player's captions take it. */
public class CaptionSettingsTest extends AppTestBase {

    @Test
    public void chosenCaptionColourIsSavedAndApplied() throws Exception {
        // External storage is reported mounted so the settings file can be written to it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        // the caption renderer nexstream.Player registers for setting changes
        CaptionRenderer captions = new CaptionRenderer(player);
        CvpPlayer.getCaptionSetting().addCaptionSettingsCallback(captions);

        // as the settings entry of CvpPlayerControl's caption menu opens it
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, new Intent(player, SettingsActivity.class)).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Color"));
        ((Spinner) screen.findViewById(R.id.colorSpinner)).setSelection(Settings.CaptionColor.YELLOW.getIndex());
        // Idling the main looper lets the spinner's selection reach its listener before the close
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.closeCcImage).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Settings.CaptionColor.YELLOW, CvpPlayer.getCaptionSetting().getFgColor());
        TextView cue = (TextView) ((android.view.ViewGroup) captions.webVttRenderer.getChildAt(0)).getChildAt(0);
        // 0xFFFFFF00 is opaque yellow in ARGB.
        assertEquals(0xFFFFFF00, cue.getCurrentTextColor());
        File saved = new File(Environment.getExternalStorageDirectory(), CvpPlayer.CAPTION_SETTING_FILENAME);
        // The file may appear after the screen has closed, hence the wait before checking it.
        waitFor(saved::exists);
        assertTrue(saved.exists());
    }
}
