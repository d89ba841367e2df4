/*
 * Binds the verification-code screen to typed fields: a title, the code input, a toolbar, and
 * submit and resend buttons that each carry a text view and a progress view. Both inflate
 * overloads create the tree and hand it to bind. bind looks up all nine children in a fixed order
 * and builds the binding only after every lookup succeeds. The fields are final, so one binding
 * describes one view tree for its whole life. If any child is absent, bind throws instead of
 * returning.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;

public final class TicketsActivityVerificationCodeBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout by the cast in bind; it is not one of the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketsEnterCodeTitle;

  @NonNull
  public final FrameLayout ticketsResendCodeBtn;

  @NonNull
  public final ProgressBar ticketsResendCodeProgress;

  @NonNull
  public final TextView ticketsResendCodeText;

  @NonNull
  public final FrameLayout ticketsSubmitBtn;

  @NonNull
  public final TextView ticketsSubmitBtnText;

  @NonNull
  public final ProgressBar ticketsSubmitProgress;

  @NonNull
  public final EditText ticketsVerificationCode;

  @NonNull
  public final MaterialToolbar ticketsVerificationCodeToolbar;

  /**
   * Reachable only through bind, which calls it after every reference has been found non-null.
   */
  private TicketsActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketsEnterCodeTitle, @NonNull FrameLayout ticketsResendCodeBtn,
      @NonNull ProgressBar ticketsResendCodeProgress, @NonNull TextView ticketsResendCodeText,
      @NonNull FrameLayout ticketsSubmitBtn, @NonNull TextView ticketsSubmitBtnText,
      @NonNull ProgressBar ticketsSubmitProgress, @NonNull EditText ticketsVerificationCode,
      @NonNull MaterialToolbar ticketsVerificationCodeToolbar) {
    this.rootView = rootView;
    this.ticketsEnterCodeTitle = ticketsEnterCodeTitle;
    this.ticketsResendCodeBtn = ticketsResendCodeBtn;
    this.ticketsResendCodeProgress = ticketsResendCodeProgress;
    this.ticketsResendCodeText = ticketsResendCodeText;
    this.ticketsSubmitBtn = ticketsSubmitBtn;
    this.ticketsSubmitBtnText = ticketsSubmitBtnText;
    this.ticketsSubmitProgress = ticketsSubmitProgress;
    this.ticketsVerificationCode = ticketsVerificationCode;
    this.ticketsVerificationCodeToolbar = ticketsVerificationCodeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root has no container
    // layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToRoot false, the inflater returns the
    // layout's own root rather than parent, and bind searches under that root.
    View root = inflater.inflate(R.layout.tickets_activity_verification_code, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null one breaks out to the throw. Only that id is
    // reported, even if later views are missing too.
    missingId: {
      id = R.id.tickets_enter_code_title;
      // Returns null when no view below rootView carries the id, which is the only way to reach
      // the throw. A view of the wrong type surfaces as a ClassCastException at this assignment.
      TextView ticketsEnterCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEnterCodeTitle == null) {
        break missingId;
      }

      id = R.id.tickets_resend_code_btn;
      FrameLayout ticketsResendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsResendCodeBtn == null) {
        break missingId;
      }

      id = R.id.tickets_resend_code_progress;
      ProgressBar ticketsResendCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsResendCodeProgress == null) {
        break missingId;
      }

      id = R.id.tickets_resend_code_text;
      TextView ticketsResendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsResendCodeText == null) {
        break missingId;
      }

      id = R.id.tickets_submit_btn;
      FrameLayout ticketsSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tickets_submit_btn_text;
      TextView ticketsSubmitBtnText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSubmitBtnText == null) {
        break missingId;
      }

      id = R.id.tickets_submit_progress;
      ProgressBar ticketsSubmitProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSubmitProgress == null) {
        break missingId;
      }

      id = R.id.tickets_verification_code;
      EditText ticketsVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVerificationCode == null) {
        break missingId;
      }

      id = R.id.tickets_verification_code_toolbar;
      MaterialToolbar ticketsVerificationCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVerificationCodeToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here, after all lookups have succeeded.
      return new TicketsActivityVerificationCodeBinding((LinearLayout) rootView,
          ticketsEnterCodeTitle, ticketsResendCodeBtn, ticketsResendCodeProgress,
          ticketsResendCodeText, ticketsSubmitBtn, ticketsSubmitBtnText, ticketsSubmitProgress,
          ticketsVerificationCode, ticketsVerificationCodeToolbar);
    }
    // getResourceName turns the numeric id back into a readable name. For example, it gives
    // package:id/tickets_submit_btn when the submit button is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
