/*
 * Gives typed access to the fight_song_activity layout: a RelativeLayout root with an ImageView, a
 * SeekBar and four FontTextViews. The one-argument inflate delegates to the three-argument one,
 * which inflates the tree and passes it to bind. bind resolves the six children by ID in a fixed
 * order and returns a holder only when all of them exist.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FightSongActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fightSongButton;

  @NonNull
  public final SeekBar fightSongSeekBar;

  @NonNull
  public final FontTextView fightSongText;

  @NonNull
  public final FontTextView songTitle;

  @NonNull
  public final FontTextView timeElapsed;

  @NonNull
  public final FontTextView timeRemaining;

  /**
   * Private, so instances come only from bind, which passes every view already checked non-null.
   */
  private FightSongActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fightSongButton, @NonNull SeekBar fightSongSeekBar,
      @NonNull FontTextView fightSongText, @NonNull FontTextView songTitle,
      @NonNull FontTextView timeElapsed, @NonNull FontTextView timeRemaining) {
    this.rootView = rootView;
    this.fightSongButton = fightSongButton;
    this.fightSongSeekBar = fightSongSeekBar;
    this.fightSongText = fightSongText;
    this.songTitle = songTitle;
    this.timeElapsed = timeElapsed;
    this.timeRemaining = timeRemaining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FightSongActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FightSongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // The manual addView afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fight_song_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FightSongActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absence, so if both the seek bar and
      // time_remaining are absent, only fight_song_seek_bar is reported.
      id = R.id.fight_song_button;
      ImageView fightSongButton = ViewBindings.findChildViewById(rootView, id);
      if (fightSongButton == null) {
        break missingId;
      }

      id = R.id.fight_song_seek_bar;
      SeekBar fightSongSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fightSongSeekBar == null) {
        break missingId;
      }

      id = R.id.fight_song_text;
      FontTextView fightSongText = ViewBindings.findChildViewById(rootView, id);
      if (fightSongText == null) {
        break missingId;
      }

      id = R.id.song_title;
      FontTextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.time_elapsed;
      FontTextView timeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsed == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      FontTextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a RelativeLayout; any other root type
      // fails here with ClassCastException after all six lookups succeed.
      return new FightSongActivityBinding((RelativeLayout) rootView, fightSongButton,
          fightSongSeekBar, fightSongText, songTitle, timeElapsed, timeRemaining);
    }
    // getResourceName turns the int ID held in id into its package:type/entry name for the
    // message, such as one ending in id/time_elapsed when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
