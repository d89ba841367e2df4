/*
 * Binds the views of an error-state layout: a retry button, an image, a progress bar and three
 * text views, plus the root FrameLayout exposed a second time as ticketsErrorView. inflate builds
 * the root and bind fills the fields; bind throws with the missing view's resource name if any of
 * the six looked-up children is absent. The root is not looked up, so it can never be the reported
 * missing view.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton ticketsBtnRetry;

  /**
   * Same object as rootView, set in bind without a lookup, so it is present whenever a binding
   * exists.
   */
  @NonNull
  public final FrameLayout ticketsErrorView;

  @NonNull
  public final AppCompatImageView ticketsIvErrorState;

  /**
   * Required like the other children; a layout lacking it fails bind even when the retry button
   * was found.
   */
  @NonNull
  public final ProgressBar ticketsRetryProgress;

  @NonNull
  public final AppCompatTextView ticketsTvErrorDetails;

  @NonNull
  public final AppCompatTextView ticketsTvErrorMessage;

  @NonNull
  public final AppCompatTextView ticketsTvStatusCodeId;

  /**
   * rootView and ticketsErrorView receive the same reference from bind.
   */
  private TicketsFragmentErrorViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton ticketsBtnRetry, @NonNull FrameLayout ticketsErrorView,
      @NonNull AppCompatImageView ticketsIvErrorState, @NonNull ProgressBar ticketsRetryProgress,
      @NonNull AppCompatTextView ticketsTvErrorDetails,
      @NonNull AppCompatTextView ticketsTvErrorMessage,
      @NonNull AppCompatTextView ticketsTvStatusCodeId) {
    this.rootView = rootView;
    this.ticketsBtnRetry = ticketsBtnRetry;
    this.ticketsErrorView = ticketsErrorView;
    this.ticketsIvErrorState = ticketsIvErrorState;
    this.ticketsRetryProgress = ticketsRetryProgress;
    this.ticketsTvErrorDetails = ticketsTvErrorDetails;
    this.ticketsTvErrorMessage = ticketsTvErrorMessage;
    this.ticketsTvStatusCodeId = ticketsTvStatusCodeId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own FrameLayout and the cast in
    // bind matches; attaching happens below through addView.
    View root = inflater.inflate(R.layout.tickets_fragment_error_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The retry button is checked first, so when several views are missing its id is the one
      // reported.
      id = R.id.tickets_btn_retry;
      AppCompatButton ticketsBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnRetry == null) {
        break missingId;
      }

      // The error view is the root layout itself
      FrameLayout ticketsErrorView = (FrameLayout) rootView;

      id = R.id.tickets_iv_error_state;
      AppCompatImageView ticketsIvErrorState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvErrorState == null) {
        break missingId;
      }

      id = R.id.tickets_retry_progress;
      ProgressBar ticketsRetryProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRetryProgress == null) {
        break missingId;
      }

      id = R.id.tickets_tv_error_details;
      AppCompatTextView ticketsTvErrorDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvErrorDetails == null) {
        break missingId;
      }

      id = R.id.tickets_tv_error_message;
      AppCompatTextView ticketsTvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tickets_tv_status_codeId;
      AppCompatTextView ticketsTvStatusCodeId = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvStatusCodeId == null) {
        break missingId;
      }

      // rootView is cast again here; it already passed the same cast above, so this one cannot
      // fail.
      return new TicketsFragmentErrorViewBinding((FrameLayout) rootView, ticketsBtnRetry,
          ticketsErrorView, ticketsIvErrorState, ticketsRetryProgress, ticketsTvErrorDetails,
          ticketsTvErrorMessage, ticketsTvStatusCodeId);
    }
    // getResourceName gives the package-qualified name so the message identifies the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
