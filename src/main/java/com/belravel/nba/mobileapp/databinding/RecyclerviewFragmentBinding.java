/*
 * Gives typed access to the single RecyclerView of the recyclerview_fragment layout, whose root is
 * a LinearLayout. The inflate methods create the layout and pass it to bind, which looks up the
 * list and throws if it is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class RecyclerviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leadersRecyclerView;

  private RecyclerviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leadersRecyclerView) {
    this.rootView = rootView;
    this.leadersRecyclerView = leadersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; attaching is left to the check below.
    View root = inflater.inflate(R.layout.recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.leaders_recycler_view;
      RecyclerView leadersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadersRecyclerView == null) {
        break missingId;
      }

      // Casting the root happens only after the lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new RecyclerviewFragmentBinding((LinearLayout) rootView, leadersRecyclerView);
    }
    // Only a failed lookup reaches this point, so id is R.id.leaders_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
