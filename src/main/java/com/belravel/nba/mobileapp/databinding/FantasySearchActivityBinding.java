/*
 * Binds the fantasy_search_activity layout: an EditText and a ListView held under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks up the input first and the list
 * second, and builds the object only when both exist; otherwise it throws NullPointerException
 * naming the missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FantasySearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fantasySearchInput;

  @NonNull
  public final ListView list;

  private FantasySearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fantasySearchInput, @NonNull ListView list) {
    this.rootView = rootView;
    this.fantasySearchInput = fantasySearchInput;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasySearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching waits for the addView step,
    // so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fantasy_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasySearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fantasy_search_input;
      EditText fantasySearchInput = ViewBindings.findChildViewById(rootView, id);
      if (fantasySearchInput == null) {
        break missingId;
      }

      id = R.id.list;
      // Reached only after the input was found, so a layout missing both views reports
      // fantasy_search_input.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FantasySearchActivityBinding((LinearLayout) rootView, fantasySearchInput, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
