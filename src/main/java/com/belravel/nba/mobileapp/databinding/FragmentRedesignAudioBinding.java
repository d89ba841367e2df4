/*
 * Binds the fragment_redesign_audio layout: bind finds a ViewPager, a ProgressSpinner and a
 * RelativeLayout under a ConstraintLayout root and keeps them in one object. The root is reachable
 * two ways, through getRoot and through the public rootView field. bind passes the same view to
 * both constructor parameters, so both references point to one object. The inflate overloads
 * create the tree and defer to bind, so either path fails the same way if a child ID is missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class FragmentRedesignAudioBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same instance as the public rootView field, so a change made through
   * either is seen through both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager audioInfoPager;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final RelativeLayout spinnerFrame;

  private FragmentRedesignAudioBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ViewPager audioInfoPager, @NonNull ConstraintLayout rootView,
      @NonNull ProgressSpinner spinner, @NonNull RelativeLayout spinnerFrame) {
    this.rootLayout = rootLayout;
    this.audioInfoPager = audioInfoPager;
    this.rootView = rootView;
    this.spinner = spinner;
    this.spinnerFrame = spinnerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRedesignAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedesignAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redesign_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedesignAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.audioInfoPager;
      ViewPager audioInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (audioInfoPager == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. The cast comes after the pager
      // lookup, so a root of the wrong type with a missing pager fails with NullPointerException,
      // not ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerFrame;
      RelativeLayout spinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrame == null) {
        break missingId;
      }

      // The first argument casts the same root again, which is why rootLayout and rootView end up
      // as one view.
      return new FragmentRedesignAudioBinding((ConstraintLayout) rootView, audioInfoPager,
          rootView_, spinner, spinnerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
