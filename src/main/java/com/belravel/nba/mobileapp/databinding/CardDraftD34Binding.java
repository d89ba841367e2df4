/*
 * Binds the card_draft_d34 layout, exposing thirteen child views and an AnalyticsReportingCardView
 * root. Besides text fields and icons, it holds a RecyclerView, tradeRv, and a LinearLayout,
 * ticParent. This class sets no adapter, layout manager or children on them; it only stores
 * references. Both inflate overloads route through bind, which resolves every ID before
 * constructing the immutable holder.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardDraftD34Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView bottomLeftText;

  /**
   * cardParentContainer is a LinearLayout here, while the device profile and digital collectibles
   * bindings use the same card_parent_container ID for a ConstraintLayout and a FrameLayout. Each
   * binding casts to its own layout's type, so code that spans these cards can rely only on the
   * common ViewGroup type.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout leftTextParent;

  @NonNull
  public final FontTextView note;

  @NonNull
  public final FontTextView profileDescription;

  @NonNull
  public final ImageView profileIcon;

  /**
   * profileIcon and profileIconBackground are separate ImageViews found by their own IDs. Their
   * stacking comes from the layout file, not from this class.
   */
  @NonNull
  public final ImageView profileIconBackground;

  @NonNull
  public final FontTextView profileName;

  @NonNull
  public final LinearLayout rightTextParent;

  /**
   * CardDraftD34TradeBinding also binds the team_icon ID. Each binding resolves it only under the
   * root it is given.
   */
  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final LinearLayout ticParent;

  @NonNull
  public final FontTextView topLeftText;

  @NonNull
  public final RecyclerView tradeRv;

  private CardDraftD34Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView bottomLeftText, @NonNull LinearLayout cardParentContainer,
      @NonNull LinearLayout leftTextParent, @NonNull FontTextView note,
      @NonNull FontTextView profileDescription, @NonNull ImageView profileIcon,
      @NonNull ImageView profileIconBackground, @NonNull FontTextView profileName,
      @NonNull LinearLayout rightTextParent, @NonNull ImageView teamIcon,
      @NonNull LinearLayout ticParent, @NonNull FontTextView topLeftText,
      @NonNull RecyclerView tradeRv) {
    this.rootView = rootView;
    this.bottomLeftText = bottomLeftText;
    this.cardParentContainer = cardParentContainer;
    this.leftTextParent = leftTextParent;
    this.note = note;
    this.profileDescription = profileDescription;
    this.profileIcon = profileIcon;
    this.profileIconBackground = profileIconBackground;
    this.profileName = profileName;
    this.rightTextParent = rightTextParent;
    this.teamIcon = teamIcon;
    this.ticParent = ticParent;
    this.topLeftText = topLeftText;
    this.tradeRv = tradeRv;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDraftD34Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDraftD34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false. With attachToParent true, the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_draft_d34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDraftD34Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups each start with a write to id, and a null result breaks out at once, so
    // exactly one ID reaches the message: the first missing in this order. For example, if only
    // trade_rv is absent, twelve lookups pass and the thirteenth breaks with id set to
    // R.id.trade_rv, so the exception names that resource.
    missingId: {
      id = R.id.bottom_left_text;
      FontTextView bottomLeftText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftText == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.left_text_parent;
      LinearLayout leftTextParent = ViewBindings.findChildViewById(rootView, id);
      if (leftTextParent == null) {
        break missingId;
      }

      id = R.id.note;
      FontTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.profile_description;
      FontTextView profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_icon_background;
      ImageView profileIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileIconBackground == null) {
        break missingId;
      }

      id = R.id.profile_name;
      FontTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.right_text_parent;
      LinearLayout rightTextParent = ViewBindings.findChildViewById(rootView, id);
      if (rightTextParent == null) {
        break missingId;
      }

      id = R.id.team_icon;
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.tic_parent;
      LinearLayout ticParent = ViewBindings.findChildViewById(rootView, id);
      if (ticParent == null) {
        break missingId;
      }

      id = R.id.top_left_text;
      FontTextView topLeftText = ViewBindings.findChildViewById(rootView, id);
      if (topLeftText == null) {
        break missingId;
      }

      id = R.id.trade_rv;
      RecyclerView tradeRv = ViewBindings.findChildViewById(rootView, id);
      if (tradeRv == null) {
        break missingId;
      }

      // The rootView cast runs only after every lookup passes, so a missing child is reported
      // before a wrong root type would be.
      return new CardDraftD34Binding((AnalyticsReportingCardView) rootView, bottomLeftText,
          cardParentContainer, leftTextParent, note, profileDescription, profileIcon,
          profileIconBackground, profileName, rightTextParent, teamIcon, ticParent, topLeftText,
          tradeRv);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
