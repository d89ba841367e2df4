/*
 * Declares the SSO profile card's views and three bindable values: a linked-account count, a
 * string map and a logged-in flag. Static inflate and bind factories resolve the
 * card_sso_profile_h13 layout through ViewDataBinding and return the result typed as this class.
 * They use either the default component or one passed in. The setters are abstract, so each
 * concrete binding decides how a new value reaches the views. The getters read the protected
 * fields directly.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;

/**
 * Data binding base for card_sso_profile_h13. The subclass shows the logged-in or logged-out group
 * from loggedIn, and the top logo, edit border, login message and link-accounts button from the
 * keys present in additionalData (topLogoUrl, buttonUrl, linkUrl) and linkedAccountsSize.
 */
public abstract class CardSsoProfileH13Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountButtons;

  @NonNull
  public final CardView cameraBackground;

  @NonNull
  public final CardView cameraBorder;

  @NonNull
  public final TextView cardH13LoginMessage;

  @NonNull
  public final FrameLayout cardParentContainer;

  @NonNull
  public final FrameLayout cardProfileParent;

  @NonNull
  public final FontTextView cardSsoProfileButton1;

  @NonNull
  public final ImageView cardSsoProfileButton11;

  @NonNull
  public final FontTextView cardSsoProfileButton2;

  @NonNull
  public final FontTextView cardSsoProfileEmail;

  @NonNull
  public final AnalyticsReportingCardView cardSsoProfileH13Root;

  @NonNull
  public final ImageView cardSsoProfilePhotoButton;

  @NonNull
  public final FontTextView cardSsoProfileUserName;

  @NonNull
  public final ImageView cardSsoProfileUserProfileImage;

  @NonNull
  public final View cardSsoProfileUserProfileImageRing;

  @NonNull
  public final View cardSsoProfileUserProfileImageRing2;

  @NonNull
  public final CardView editBackground;

  @NonNull
  public final CardView editBorder;

  @NonNull
  public final FontTextView linkAccountsButton;

  @NonNull
  public final ImageView linkAccountsButtonIcon;

  @NonNull
  public final RecyclerView linkedAccounts;

  @NonNull
  public final ConstraintLayout loggedInViews;

  @NonNull
  public final FrameLayout loggedOutProfileIcon;

  @NonNull
  public final ConstraintLayout loggedOutViews;

  @NonNull
  public final FontTextView loginButton;

  @NonNull
  public final FontTextView registerButton;

  @NonNull
  public final LinearLayout textFields;

  @NonNull
  public final ImageView topLogoUrl;

  @Bindable
  protected int mLinkedAccountsSize;

  /**
   * Nullable, matching setAdditionalData and getAdditionalData. It stays null until a map is set.
   */
  @Bindable
  protected HashMap<String, String> mAdditionalData;

  /**
   * Reads false until set, so getLoggedIn reports logged out on a fresh binding.
   */
  @Bindable
  protected boolean mLoggedIn;

  /**
   * _localFieldCount tells the superclass how many observable slots to reserve. The view
   * parameters must keep the same order as the arguments the concrete binding passes, or views
   * land in the wrong fields.
   */
  protected CardSsoProfileH13Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountButtons,
      CardView cameraBackground,
      CardView cameraBorder,
      TextView cardH13LoginMessage,
      FrameLayout cardParentContainer,
      FrameLayout cardProfileParent,
      FontTextView cardSsoProfileButton1,
      ImageView cardSsoProfileButton11,
      FontTextView cardSsoProfileButton2,
      FontTextView cardSsoProfileEmail,
      AnalyticsReportingCardView cardSsoProfileH13Root,
      ImageView cardSsoProfilePhotoButton,
      FontTextView cardSsoProfileUserName,
      ImageView cardSsoProfileUserProfileImage,
      View cardSsoProfileUserProfileImageRing,
      View cardSsoProfileUserProfileImageRing2,
      CardView editBackground,
      CardView editBorder,
      FontTextView linkAccountsButton,
      ImageView linkAccountsButtonIcon,
      RecyclerView linkedAccounts,
      ConstraintLayout loggedInViews,
      FrameLayout loggedOutProfileIcon,
      ConstraintLayout loggedOutViews,
      FontTextView loginButton,
      FontTextView registerButton,
      LinearLayout textFields,
      ImageView topLogoUrl) {
    // Must come first, so the superclass has recorded the component, root and slot count before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButtons = accountButtons;
    this.cameraBackground = cameraBackground;
    this.cameraBorder = cameraBorder;
    this.cardH13LoginMessage = cardH13LoginMessage;
    this.cardParentContainer = cardParentContainer;
    this.cardProfileParent = cardProfileParent;
    this.cardSsoProfileButton1 = cardSsoProfileButton1;
    this.cardSsoProfileButton11 = cardSsoProfileButton11;
    this.cardSsoProfileButton2 = cardSsoProfileButton2;
    this.cardSsoProfileEmail = cardSsoProfileEmail;
    this.cardSsoProfileH13Root = cardSsoProfileH13Root;
    this.cardSsoProfilePhotoButton = cardSsoProfilePhotoButton;
    this.cardSsoProfileUserName = cardSsoProfileUserName;
    this.cardSsoProfileUserProfileImage = cardSsoProfileUserProfileImage;
    this.cardSsoProfileUserProfileImageRing = cardSsoProfileUserProfileImageRing;
    this.cardSsoProfileUserProfileImageRing2 = cardSsoProfileUserProfileImageRing2;
    this.editBackground = editBackground;
    this.editBorder = editBorder;
    this.linkAccountsButton = linkAccountsButton;
    this.linkAccountsButtonIcon = linkAccountsButtonIcon;
    this.linkedAccounts = linkedAccounts;
    this.loggedInViews = loggedInViews;
    this.loggedOutProfileIcon = loggedOutProfileIcon;
    this.loggedOutViews = loggedOutViews;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.textFields = textFields;
    this.topLogoUrl = topLogoUrl;
  }

  /**
   * Abstract, so the concrete subclass decides how a new count updates the views.
   */
  public abstract void setLinkedAccountsSize(int linkedAccountsSize);

  /**
   * Returns the stored field directly, with no rebind. It gives 0 if nothing was set.
   */
  public int getLinkedAccountsSize() {
    return mLinkedAccountsSize;
  }

  /**
   * Accepts null as well as a map.
   */
  public abstract void setAdditionalData(@Nullable HashMap<String, String> additionalData);

  @Nullable
  public HashMap<String, String> getAdditionalData() {
    // Returns whatever was last stored, which may be null.
    return mAdditionalData;
  }

  public abstract void setLoggedIn(boolean loggedIn);

  public boolean getLoggedIn() {
    // Reports false until setLoggedIn stores true.
    return mLoggedIn;
  }

  @NonNull
  public static CardSsoProfileH13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default data binding component, which is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSsoProfileH13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_sso_profile_h13 with the given component and attaches the result to root only
    // when attachToRoot is true.
    return ViewDataBinding.<CardSsoProfileH13Binding>inflateInternal(inflater, R.layout.card_sso_profile_h13, root, attachToRoot, component);
  }

  @NonNull
  public static CardSsoProfileH13Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSsoProfileH13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches, matching the overload above.
    return ViewDataBinding.<CardSsoProfileH13Binding>inflateInternal(inflater, R.layout.card_sso_profile_h13, null, false, component);
  }

  public static CardSsoProfileH13Binding bind(@NonNull View view) {
    // For a view already inflated from card_sso_profile_h13. It delegates using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSsoProfileH13Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast down to this
    // type.
    return (CardSsoProfileH13Binding)bind(component, view, R.layout.card_sso_profile_h13);
  }
}
