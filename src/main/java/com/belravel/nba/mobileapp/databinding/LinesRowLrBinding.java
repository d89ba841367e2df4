/*
 * Gives typed access to a row with a left and a right player entry. Each entry has a container, a
 * thumbnail image, a name and two stat text views. Both inflate overloads end in bind. bind is the
 * only place that resolves the views and calls the private constructor. Every field is final and
 * assigned once, so a binding keeps the same view references for its whole life. Code that reuses
 * a row view can keep its binding instead of binding it again.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LinesRowLrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linesPlayerLeft;

  @NonNull
  public final FontTextView linesPlayerNameLeft;

  @NonNull
  public final FontTextView linesPlayerNameRight;

  @NonNull
  public final LinearLayout linesPlayerRight;

  @NonNull
  public final FontTextView linesPlayerStat1Left;

  @NonNull
  public final FontTextView linesPlayerStat1Right;

  @NonNull
  public final FontTextView linesPlayerStat2Left;

  @NonNull
  public final FontTextView linesPlayerStat2Right;

  @NonNull
  public final ImageView linesPlayerThumbLeft;

  @NonNull
  public final ImageView linesPlayerThumbRight;

  private LinesRowLrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linesPlayerLeft,
      @NonNull FontTextView linesPlayerNameLeft, @NonNull FontTextView linesPlayerNameRight,
      @NonNull LinearLayout linesPlayerRight, @NonNull FontTextView linesPlayerStat1Left,
      @NonNull FontTextView linesPlayerStat1Right, @NonNull FontTextView linesPlayerStat2Left,
      @NonNull FontTextView linesPlayerStat2Right, @NonNull ImageView linesPlayerThumbLeft,
      @NonNull ImageView linesPlayerThumbRight) {
    this.rootView = rootView;
    this.linesPlayerLeft = linesPlayerLeft;
    this.linesPlayerNameLeft = linesPlayerNameLeft;
    this.linesPlayerNameRight = linesPlayerNameRight;
    this.linesPlayerRight = linesPlayerRight;
    this.linesPlayerStat1Left = linesPlayerStat1Left;
    this.linesPlayerStat1Right = linesPlayerStat1Right;
    this.linesPlayerStat2Left = linesPlayerStat2Left;
    this.linesPlayerStat2Right = linesPlayerStat2Right;
    this.linesPlayerThumbLeft = linesPlayerThumbLeft;
    this.linesPlayerThumbRight = linesPlayerThumbRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesRowLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesRowLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view. The add happens below only on request. With attachToParent true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lines_row_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesRowLrBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before searching, so a break leaves id holding
    // the first view not found, and control falls through to the throw. The return inside the
    // block runs only when all ten lookups succeed.
    missingId: {
      id = R.id.lines_player_left;
      LinearLayout linesPlayerLeft = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerLeft == null) {
        break missingId;
      }

      id = R.id.lines_player_name_left;
      FontTextView linesPlayerNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerNameLeft == null) {
        break missingId;
      }

      id = R.id.lines_player_name_right;
      FontTextView linesPlayerNameRight = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerNameRight == null) {
        break missingId;
      }

      id = R.id.lines_player_right;
      LinearLayout linesPlayerRight = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerRight == null) {
        break missingId;
      }

      id = R.id.lines_player_stat1_left;
      FontTextView linesPlayerStat1Left = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat1Left == null) {
        break missingId;
      }

      id = R.id.lines_player_stat1_right;
      FontTextView linesPlayerStat1Right = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat1Right == null) {
        break missingId;
      }

      id = R.id.lines_player_stat2_left;
      FontTextView linesPlayerStat2Left = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat2Left == null) {
        break missingId;
      }

      id = R.id.lines_player_stat2_right;
      FontTextView linesPlayerStat2Right = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat2Right == null) {
        break missingId;
      }

      id = R.id.lines_player_thumb_left;
      ImageView linesPlayerThumbLeft = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerThumbLeft == null) {
        break missingId;
      }

      id = R.id.lines_player_thumb_right;
      ImageView linesPlayerThumbRight = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerThumbRight == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the @NonNull promise on all
      // ten public fields.
      return new LinesRowLrBinding((LinearLayout) rootView, linesPlayerLeft, linesPlayerNameLeft,
          linesPlayerNameRight, linesPlayerRight, linesPlayerStat1Left, linesPlayerStat1Right,
          linesPlayerStat2Left, linesPlayerStat2Right, linesPlayerThumbLeft, linesPlayerThumbRight);
    }
    // Example: if only the right-hand stat2 view is absent, the first seven lookups succeed and id
    // holds R.id.lines_player_stat2_right. The exception message then ends with that id's
    // package-qualified resource name, read from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
