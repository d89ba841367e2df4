/*
 * Binds the base bottom sheet layout, a ConstraintLayout root. It holds a bottom controls bar,
 * back and forward buttons with a progress bar, an initiate-transfer button in its frame, a
 * fragments container frame, an overlay view and two message text views. bind finds eleven
 * children by id in declaration order and stops at the first one missing, throwing with its
 * resource name. Only when all are found does it build the binding. The root is exposed twice,
 * through getRoot and the ticketsPostingTransferDialog field.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomControlsBar;

  @NonNull
  public final Button ticketsBtnInitiateTransfer;

  @NonNull
  public final FrameLayout ticketsFlInitiateTransfer;

  @NonNull
  public final FrameLayout ticketsFlProgress;

  @NonNull
  public final FrameLayout ticketsFragmentsContainer;

  @NonNull
  public final ProgressBar ticketsPbForward;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns the root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout ticketsPostingTransferDialog;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View ticketsResellOverlayMain;

  @NonNull
  public final AppCompatButton ticketsTvBack;

  @NonNull
  public final AppCompatButton ticketsTvForward;

  @NonNull
  public final TextView ticketsTvMessageSell;

  @NonNull
  public final TextView ticketsTvMessageSend;

  /**
   * The parameter order must match the call in bind, because several parameters share a type: four
   * FrameLayouts, two AppCompatButtons and two TextViews. If two of these were swapped, the
   * compiler could not tell.
   */
  private TicketsFragmentBaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomControlsBar, @NonNull Button ticketsBtnInitiateTransfer,
      @NonNull FrameLayout ticketsFlInitiateTransfer, @NonNull FrameLayout ticketsFlProgress,
      @NonNull FrameLayout ticketsFragmentsContainer, @NonNull ProgressBar ticketsPbForward,
      @NonNull ConstraintLayout ticketsPostingTransferDialog,
      @NonNull View ticketsResellOverlayMain, @NonNull AppCompatButton ticketsTvBack,
      @NonNull AppCompatButton ticketsTvForward, @NonNull TextView ticketsTvMessageSell,
      @NonNull TextView ticketsTvMessageSend) {
    this.rootView = rootView;
    this.bottomControlsBar = bottomControlsBar;
    this.ticketsBtnInitiateTransfer = ticketsBtnInitiateTransfer;
    this.ticketsFlInitiateTransfer = ticketsFlInitiateTransfer;
    this.ticketsFlProgress = ticketsFlProgress;
    this.ticketsFragmentsContainer = ticketsFragmentsContainer;
    this.ticketsPbForward = ticketsPbForward;
    this.ticketsPostingTransferDialog = ticketsPostingTransferDialog;
    this.ticketsResellOverlayMain = ticketsResellOverlayMain;
    this.ticketsTvBack = ticketsTvBack;
    this.ticketsTvForward = ticketsTvForward;
    this.ticketsTvMessageSell = ticketsTvMessageSell;
    this.ticketsTvMessageSend = ticketsTvMessageSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to parent below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tickets_fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, with the
    // controls bar present but the initiate-transfer button absent, the exception names
    // tickets_btn_initiate_transfer and no later view is searched.
    missingId: {
      id = R.id.bottom_controls_bar;
      FrameLayout bottomControlsBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsBar == null) {
        break missingId;
      }

      id = R.id.tickets_btn_initiate_transfer;
      Button ticketsBtnInitiateTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnInitiateTransfer == null) {
        break missingId;
      }

      id = R.id.tickets_fl_initiate_transfer;
      FrameLayout ticketsFlInitiateTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlInitiateTransfer == null) {
        break missingId;
      }

      id = R.id.tickets_fl_progress;
      FrameLayout ticketsFlProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlProgress == null) {
        break missingId;
      }

      id = R.id.tickets_fragments_container;
      FrameLayout ticketsFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.tickets_pb_forward;
      ProgressBar ticketsPbForward = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPbForward == null) {
        break missingId;
      }

      // There is no lookup here and id is left unchanged, because this field is the root itself.
      // The cast fails if the root is not a ConstraintLayout.
      ConstraintLayout ticketsPostingTransferDialog = (ConstraintLayout) rootView;

      id = R.id.tickets_resell_overlay_main;
      // The overlay is typed View, so only a missing id, not a different widget class, can break
      // out here.
      View ticketsResellOverlayMain = ViewBindings.findChildViewById(rootView, id);
      if (ticketsResellOverlayMain == null) {
        break missingId;
      }

      id = R.id.tickets_tv_back;
      AppCompatButton ticketsTvBack = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvBack == null) {
        break missingId;
      }

      id = R.id.tickets_tv_forward;
      AppCompatButton ticketsTvForward = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvForward == null) {
        break missingId;
      }

      id = R.id.tickets_tv_message_sell;
      TextView ticketsTvMessageSell = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvMessageSell == null) {
        break missingId;
      }

      id = R.id.tickets_tv_message_send;
      TextView ticketsTvMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvMessageSend == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for rootView, giving both fields the
      // same object.
      return new TicketsFragmentBaseBottomSheetBinding((ConstraintLayout) rootView,
          bottomControlsBar, ticketsBtnInitiateTransfer, ticketsFlInitiateTransfer,
          ticketsFlProgress, ticketsFragmentsContainer, ticketsPbForward,
          ticketsPostingTransferDialog, ticketsResellOverlayMain, ticketsTvBack, ticketsTvForward,
          ticketsTvMessageSell, ticketsTvMessageSend);
    }
    // Reached only through a break; getResourceName renders the stored id as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
