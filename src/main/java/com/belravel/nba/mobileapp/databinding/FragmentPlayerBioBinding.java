/*
 * Binds the fragment_player_bio layout, a ScrollView root holding one FontTextView. The inflate
 * overloads create the tree and hand it to bind, which finds that text view by ID and returns a
 * binding that keeps both views. A missing player_bio_text makes bind throw NullPointerException.
 * A root that is not a ScrollView makes it throw ClassCastException at the constructor call
 * instead.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FragmentPlayerBioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView playerBioText;

  private FragmentPlayerBioBinding(@NonNull ScrollView rootView,
      @NonNull FontTextView playerBioText) {
    this.rootView = rootView;
    this.playerBioText = playerBioText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.player_bio_text;
      FontTextView playerBioText = ViewBindings.findChildViewById(rootView, id);
      if (playerBioText == null) {
        break missingId;
      }

      return new FragmentPlayerBioBinding((ScrollView) rootView, playerBioText);
    }
    // getResourceName turns the numeric ID into its full resource name in the package:id/name
    // form, such as one ending in id/player_bio_text. The message then names the missing view
    // rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
