/*
 * Binds a layout with a RelativeLayout root holding four children of mixed types: an ImageView, a
 * FontButton, a FontTextView and an EditText. The inflate overloads inflate the layout and call
 * bind. bind finds each child by id in the order bg, submit button, title, value. It builds the
 * binding only if all four exist; otherwise it throws, naming the first absent id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LoyaltyCodeEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loyaltyCodeEntryBg;

  @NonNull
  public final FontButton loyaltyCodeEntrySubmitBtn;

  @NonNull
  public final FontTextView loyaltyCodeEntryTitle;

  @NonNull
  public final EditText loyaltyCodeEntryValue;

  /**
   * Private, so every instance comes from bind with four non-null children.
   */
  private LoyaltyCodeEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loyaltyCodeEntryBg, @NonNull FontButton loyaltyCodeEntrySubmitBtn,
      @NonNull FontTextView loyaltyCodeEntryTitle, @NonNull EditText loyaltyCodeEntryValue) {
    this.rootView = rootView;
    this.loyaltyCodeEntryBg = loyaltyCodeEntryBg;
    this.loyaltyCodeEntrySubmitBtn = loyaltyCodeEntrySubmitBtn;
    this.loyaltyCodeEntryTitle = loyaltyCodeEntryTitle;
    this.loyaltyCodeEntryValue = loyaltyCodeEntryValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params, and attaching is done by the addView below, so bind is
    // given the RelativeLayout root rather than parent. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.loyalty_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCodeEntryBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if loyalty_code_entry_value is absent while the first three exist, three lookups
    // succeed, id ends as the value id, and the message names it. Each call casts to its declared
    // type, so a child of the wrong class fails with ClassCastException instead.
    missingId: {
      id = R.id.loyalty_code_entry_bg;
      ImageView loyaltyCodeEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCodeEntryBg == null) {
        break missingId;
      }

      id = R.id.loyalty_code_entry_submit_btn;
      FontButton loyaltyCodeEntrySubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCodeEntrySubmitBtn == null) {
        break missingId;
      }

      id = R.id.loyalty_code_entry_title;
      FontTextView loyaltyCodeEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCodeEntryTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_code_entry_value;
      EditText loyaltyCodeEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCodeEntryValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast, after all four children were
      // found.
      return new LoyaltyCodeEntryBinding((RelativeLayout) rootView, loyaltyCodeEntryBg,
          loyaltyCodeEntrySubmitBtn, loyaltyCodeEntryTitle, loyaltyCodeEntryValue);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
