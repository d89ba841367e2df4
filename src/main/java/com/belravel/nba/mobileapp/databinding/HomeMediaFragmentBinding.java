/*
 * Binds home_media_fragment, whose LinearLayout root must contain a RecyclerView with id
 * home_media_fragment_list, exposed as homeMediaFragmentList. The inflate overloads create the
 * view tree and pass it to bind, which throws naming that id if the list is absent.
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

public final class HomeMediaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeMediaFragmentList;

  private HomeMediaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeMediaFragmentList) {
    this.rootView = rootView;
    this.homeMediaFragmentList = homeMediaFragmentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attaching happens through addView. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.home_media_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMediaFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // With one required view, leaving this block early always means id holds
    // home_media_fragment_list.
    missingId: {
      id = R.id.home_media_fragment_list;
      RecyclerView homeMediaFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaFragmentList == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind receives a root that is not a LinearLayout.
      return new HomeMediaFragmentBinding((LinearLayout) rootView, homeMediaFragmentList);
    }
    // getResourceName turns the id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
