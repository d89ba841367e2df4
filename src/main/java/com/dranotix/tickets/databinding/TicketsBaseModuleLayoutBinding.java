/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, exposing a
 * header card, its container and three buttons. There is no standalone root: inflate adds the
 * layout to parent and then binds parent itself, so getRoot returns that container. A parent is
 * therefore mandatory, and there is no overload without one. bind throws if any of the five
 * children cannot be found below the given view.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranotix.tickets.R;

public final class TicketsBaseModuleLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate this is the caller's parent container, not a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout ticketsHeaderContainer;

  @NonNull
  public final MaterialButton ticketsModuleBtn1;

  @NonNull
  public final MaterialButton ticketsModuleBtn2;

  @NonNull
  public final MaterialButton ticketsModuleBtn3;

  @NonNull
  public final CardView ticketsModuleHeader;

  private TicketsBaseModuleLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout ticketsHeaderContainer, @NonNull MaterialButton ticketsModuleBtn1,
      @NonNull MaterialButton ticketsModuleBtn2, @NonNull MaterialButton ticketsModuleBtn3,
      @NonNull CardView ticketsModuleHeader) {
    this.rootView = rootView;
    this.ticketsHeaderContainer = ticketsHeaderContainer;
    this.ticketsModuleBtn1 = ticketsModuleBtn1;
    this.ticketsModuleBtn2 = ticketsModuleBtn2;
    this.ticketsModuleBtn3 = ticketsModuleBtn3;
    this.ticketsModuleHeader = ticketsModuleHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsBaseModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, so a null parent fails here with the message "parent"
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so the result is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.tickets_base_module_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TicketsBaseModuleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup checks only the views under rootView. The first absent one jumps past the return
    // to the throw, with id set to that view's id.
    missingId: {
      id = R.id.tickets_header_container;
      ConstraintLayout ticketsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tickets_module_btn1;
      MaterialButton ticketsModuleBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsModuleBtn1 == null) {
        break missingId;
      }

      id = R.id.tickets_module_btn2;
      MaterialButton ticketsModuleBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsModuleBtn2 == null) {
        break missingId;
      }

      id = R.id.tickets_module_btn3;
      MaterialButton ticketsModuleBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsModuleBtn3 == null) {
        break missingId;
      }

      id = R.id.tickets_module_header;
      CardView ticketsModuleHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsModuleHeader == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root here.
      return new TicketsBaseModuleLayoutBinding(rootView, ticketsHeaderContainer,
          ticketsModuleBtn1, ticketsModuleBtn2, ticketsModuleBtn3, ticketsModuleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
