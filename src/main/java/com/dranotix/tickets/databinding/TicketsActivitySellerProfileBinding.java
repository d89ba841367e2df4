/*
 * Wraps the seller-profile screen layout in one object whose public final fields give typed access
 * to its views. Callers either call an inflate overload, which builds the view tree and then calls
 * bind, or call bind on a view tree they already have. bind looks up each required view by
 * resource id in a fixed order and passes them all to the private constructor. If any lookup
 * returns null, no instance is built and a NullPointerException names the first missing id. A
 * binding therefore always holds every view it declares.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * Instances come only from bind, so holding one means every view below was found under the root.
 * The instance keeps no state beyond these references.
 */
public final class TicketsActivitySellerProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Descendant of the root found by id; non-null for the life of the binding because bind refuses
   * to build an instance without it.
   */
  @NonNull
  public final AppCompatButton ticketsBtnSellerProfileSave;

  /**
   * The editable text fields (address, address 2, city, first and last name, home, mobile, zip)
   * are plain EditText references, so reading or setting their text goes straight to the on-screen
   * views.
   */
  @NonNull
  public final EditText ticketsSellerProfileAddress;

  @NonNull
  public final EditText ticketsSellerProfileAddress2;

  @NonNull
  public final EditText ticketsSellerProfileCity;

  /**
   * Country and state are AppCompatSpinner views; the binding does not attach adapters or
   * listeners, so the caller must set these up after binding.
   */
  @NonNull
  public final AppCompatSpinner ticketsSellerProfileCountry;

  /**
   * The divider fields are typed as plain View, because bind only needs them to exist and casts
   * them to nothing more specific.
   */
  @NonNull
  public final View ticketsSellerProfileDivider1;

  /**
   * Fields and constructor parameters follow the alphabetical order of their names, which is why
   * divider 10 and 11 come before divider 2.
   */
  @NonNull
  public final View ticketsSellerProfileDivider10;

  @NonNull
  public final View ticketsSellerProfileDivider11;

  @NonNull
  public final View ticketsSellerProfileDivider2;

  @NonNull
  public final View ticketsSellerProfileDivider3;

  @NonNull
  public final View ticketsSellerProfileDivider4;

  @NonNull
  public final View ticketsSellerProfileDivider5;

  @NonNull
  public final View ticketsSellerProfileDivider6;

  @NonNull
  public final View ticketsSellerProfileDivider7;

  @NonNull
  public final View ticketsSellerProfileDivider8;

  @NonNull
  public final View ticketsSellerProfileDivider9;

  @NonNull
  public final View ticketsSellerProfileDividerHeader2;

  @NonNull
  public final EditText ticketsSellerProfileFirstName;

  /**
   * The header and label TextViews are found and stored the same way as the inputs; bind fails if
   * any one of them is absent, even though they are not inputs.
   */
  @NonNull
  public final TextView ticketsSellerProfileHeader1;

  @NonNull
  public final TextView ticketsSellerProfileHeader2;

  @NonNull
  public final EditText ticketsSellerProfileHomeNumber;

  @NonNull
  public final TextView ticketsSellerProfileLabelAddress;

  @NonNull
  public final TextView ticketsSellerProfileLabelAddress2;

  @NonNull
  public final TextView ticketsSellerProfileLabelCity;

  @NonNull
  public final TextView ticketsSellerProfileLabelCountry;

  @NonNull
  public final TextView ticketsSellerProfileLabelFirstName;

  @NonNull
  public final TextView ticketsSellerProfileLabelHomeNumber;

  @NonNull
  public final TextView ticketsSellerProfileLabelLastName;

  @NonNull
  public final TextView ticketsSellerProfileLabelMobileNumber;

  @NonNull
  public final TextView ticketsSellerProfileLabelState;

  @NonNull
  public final TextView ticketsSellerProfileLabelZip;

  @NonNull
  public final EditText ticketsSellerProfileLastName;

  @NonNull
  public final EditText ticketsSellerProfileMobileNumber;

  /**
   * Progress indicator found by id like the rest; showing or hiding it is up to the caller.
   */
  @NonNull
  public final ProgressBar ticketsSellerProfileProgress;

  @NonNull
  public final AppCompatSpinner ticketsSellerProfileState;

  @NonNull
  public final EditText ticketsSellerProfileZip;

  /**
   * AppCompat Toolbar rather than the Material subclass, so the lookup in bind returns this type
   * for the toolbar id.
   */
  @NonNull
  public final Toolbar ticketsTbSellerProfile;

  /**
   * Private so the only path to an instance is bind, which supplies every argument already checked
   * for null.
   */
  private TicketsActivitySellerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton ticketsBtnSellerProfileSave, @NonNull EditText ticketsSellerProfileAddress,
      @NonNull EditText ticketsSellerProfileAddress2, @NonNull EditText ticketsSellerProfileCity,
      @NonNull AppCompatSpinner ticketsSellerProfileCountry, @NonNull View ticketsSellerProfileDivider1,
      @NonNull View ticketsSellerProfileDivider10, @NonNull View ticketsSellerProfileDivider11,
      @NonNull View ticketsSellerProfileDivider2, @NonNull View ticketsSellerProfileDivider3,
      @NonNull View ticketsSellerProfileDivider4, @NonNull View ticketsSellerProfileDivider5,
      @NonNull View ticketsSellerProfileDivider6, @NonNull View ticketsSellerProfileDivider7,
      @NonNull View ticketsSellerProfileDivider8, @NonNull View ticketsSellerProfileDivider9,
      @NonNull View ticketsSellerProfileDividerHeader2, @NonNull EditText ticketsSellerProfileFirstName,
      @NonNull TextView ticketsSellerProfileHeader1, @NonNull TextView ticketsSellerProfileHeader2,
      @NonNull EditText ticketsSellerProfileHomeNumber, @NonNull TextView ticketsSellerProfileLabelAddress,
      @NonNull TextView ticketsSellerProfileLabelAddress2, @NonNull TextView ticketsSellerProfileLabelCity,
      @NonNull TextView ticketsSellerProfileLabelCountry,
      @NonNull TextView ticketsSellerProfileLabelFirstName,
      @NonNull TextView ticketsSellerProfileLabelHomeNumber,
      @NonNull TextView ticketsSellerProfileLabelLastName,
      @NonNull TextView ticketsSellerProfileLabelMobileNumber,
      @NonNull TextView ticketsSellerProfileLabelState, @NonNull TextView ticketsSellerProfileLabelZip,
      @NonNull EditText ticketsSellerProfileLastName, @NonNull EditText ticketsSellerProfileMobileNumber,
      @NonNull ProgressBar ticketsSellerProfileProgress,
      @NonNull AppCompatSpinner ticketsSellerProfileState, @NonNull EditText ticketsSellerProfileZip,
      @NonNull Toolbar ticketsTbSellerProfile) {
    // Many parameters share a type (sixteen Views, eight EditTexts, two spinners), so the compiler
    // would not catch swapped arguments. The argument order in bind must match this parameter
    // order exactly, or fields would point at the wrong views.
    this.rootView = rootView;
    this.ticketsBtnSellerProfileSave = ticketsBtnSellerProfileSave;
    this.ticketsSellerProfileAddress = ticketsSellerProfileAddress;
    this.ticketsSellerProfileAddress2 = ticketsSellerProfileAddress2;
    this.ticketsSellerProfileCity = ticketsSellerProfileCity;
    this.ticketsSellerProfileCountry = ticketsSellerProfileCountry;
    this.ticketsSellerProfileDivider1 = ticketsSellerProfileDivider1;
    this.ticketsSellerProfileDivider10 = ticketsSellerProfileDivider10;
    this.ticketsSellerProfileDivider11 = ticketsSellerProfileDivider11;
    this.ticketsSellerProfileDivider2 = ticketsSellerProfileDivider2;
    this.ticketsSellerProfileDivider3 = ticketsSellerProfileDivider3;
    this.ticketsSellerProfileDivider4 = ticketsSellerProfileDivider4;
    this.ticketsSellerProfileDivider5 = ticketsSellerProfileDivider5;
    this.ticketsSellerProfileDivider6 = ticketsSellerProfileDivider6;
    this.ticketsSellerProfileDivider7 = ticketsSellerProfileDivider7;
    this.ticketsSellerProfileDivider8 = ticketsSellerProfileDivider8;
    this.ticketsSellerProfileDivider9 = ticketsSellerProfileDivider9;
    this.ticketsSellerProfileDividerHeader2 = ticketsSellerProfileDividerHeader2;
    this.ticketsSellerProfileFirstName = ticketsSellerProfileFirstName;
    this.ticketsSellerProfileHeader1 = ticketsSellerProfileHeader1;
    this.ticketsSellerProfileHeader2 = ticketsSellerProfileHeader2;
    this.ticketsSellerProfileHomeNumber = ticketsSellerProfileHomeNumber;
    this.ticketsSellerProfileLabelAddress = ticketsSellerProfileLabelAddress;
    this.ticketsSellerProfileLabelAddress2 = ticketsSellerProfileLabelAddress2;
    this.ticketsSellerProfileLabelCity = ticketsSellerProfileLabelCity;
    this.ticketsSellerProfileLabelCountry = ticketsSellerProfileLabelCountry;
    this.ticketsSellerProfileLabelFirstName = ticketsSellerProfileLabelFirstName;
    this.ticketsSellerProfileLabelHomeNumber = ticketsSellerProfileLabelHomeNumber;
    this.ticketsSellerProfileLabelLastName = ticketsSellerProfileLabelLastName;
    this.ticketsSellerProfileLabelMobileNumber = ticketsSellerProfileLabelMobileNumber;
    this.ticketsSellerProfileLabelState = ticketsSellerProfileLabelState;
    this.ticketsSellerProfileLabelZip = ticketsSellerProfileLabelZip;
    this.ticketsSellerProfileLastName = ticketsSellerProfileLastName;
    this.ticketsSellerProfileMobileNumber = ticketsSellerProfileMobileNumber;
    this.ticketsSellerProfileProgress = ticketsSellerProfileProgress;
    this.ticketsSellerProfileState = ticketsSellerProfileState;
    this.ticketsSellerProfileZip = ticketsSellerProfileZip;
    this.ticketsTbSellerProfile = ticketsTbSellerProfile;
  }

  /**
   * Returns the root LinearLayout, typically handed to setContentView or added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the tree is built detached and the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static TicketsActivitySellerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static TicketsActivitySellerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater create layout params suited to parent without
    // adding the root yet. Adding happens below only on request.
    View root = inflater.inflate(R.layout.tickets_activity_seller_profile, parent, false);
    // Attaching here rather than in the inflater keeps root as the inflated layout's own root;
    // with attach true the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView via
   * ViewBindings.findChildViewById, which searches children rather than matching rootView itself.
   * Returns a full binding or throws.
   */
  @NonNull
  public static TicketsActivitySellerProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the message below.
    int id;
    // Every failed lookup breaks out of this block. Only full success reaches the return inside
    // it.
    missingId: {
      // Each step sets id before the lookup. That ordering is what makes the message name the
      // right view; setting it afterwards would report the previous id.
      id = R.id.tickets_btn_seller_profile_save;
      AppCompatButton ticketsBtnSellerProfileSave = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view. If several are missing, only the earliest one in this
      // sequence is reported, starting with this save button.
      if (ticketsBtnSellerProfileSave == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_address;
      EditText ticketsSellerProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileAddress == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_address_2;
      EditText ticketsSellerProfileAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileAddress2 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_city;
      EditText ticketsSellerProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileCity == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_country;
      AppCompatSpinner ticketsSellerProfileCountry = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileCountry == null) {
        break missingId;
      }

      // The dividers are checked in the same alphabetical order as the fields (1, 10, 11, 2 ...
      // 9). A layout missing both divider 2 and divider 10 therefore reports divider 10.
      id = R.id.tickets_seller_profile_divider_1;
      View ticketsSellerProfileDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider1 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_10;
      View ticketsSellerProfileDivider10 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider10 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_11;
      View ticketsSellerProfileDivider11 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider11 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_2;
      View ticketsSellerProfileDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider2 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_3;
      View ticketsSellerProfileDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider3 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_4;
      View ticketsSellerProfileDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider4 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_5;
      View ticketsSellerProfileDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider5 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_6;
      View ticketsSellerProfileDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider6 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_7;
      View ticketsSellerProfileDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider7 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_8;
      View ticketsSellerProfileDivider8 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider8 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_divider_9;
      View ticketsSellerProfileDivider9 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDivider9 == null) {
        break missingId;
      }

      // The header divider is also required; any layout variant must contain all of these ids or
      // binding fails.
      id = R.id.tickets_seller_profile_divider_header_2;
      View ticketsSellerProfileDividerHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileDividerHeader2 == null) {
        break missingId;
      }

      // Input fields follow the same pattern. A type mismatch in the layout would show up as a
      // ClassCastException when the found view is assigned, not as a null.
      id = R.id.tickets_seller_profile_first_name;
      EditText ticketsSellerProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileFirstName == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_header_1;
      TextView ticketsSellerProfileHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileHeader1 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_header_2;
      TextView ticketsSellerProfileHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileHeader2 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_home_number;
      EditText ticketsSellerProfileHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileHomeNumber == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_address;
      TextView ticketsSellerProfileLabelAddress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelAddress == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_address_2;
      TextView ticketsSellerProfileLabelAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelAddress2 == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_city;
      TextView ticketsSellerProfileLabelCity = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelCity == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_country;
      TextView ticketsSellerProfileLabelCountry = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelCountry == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_first_name;
      TextView ticketsSellerProfileLabelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelFirstName == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_home_number;
      TextView ticketsSellerProfileLabelHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelHomeNumber == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_last_name;
      TextView ticketsSellerProfileLabelLastName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelLastName == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_mobile_number;
      TextView ticketsSellerProfileLabelMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelMobileNumber == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_state;
      TextView ticketsSellerProfileLabelState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelState == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_label_zip;
      TextView ticketsSellerProfileLabelZip = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLabelZip == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_last_name;
      EditText ticketsSellerProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileLastName == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_mobile_number;
      EditText ticketsSellerProfileMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileMobileNumber == null) {
        break missingId;
      }

      // Even a view only used for status, like this progress bar, is mandatory here.
      id = R.id.tickets_seller_profile_progress;
      ProgressBar ticketsSellerProfileProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileProgress == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_state;
      AppCompatSpinner ticketsSellerProfileState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileState == null) {
        break missingId;
      }

      id = R.id.tickets_seller_profile_zip;
      EditText ticketsSellerProfileZip = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSellerProfileZip == null) {
        break missingId;
      }

      // Last lookup; once this passes, every required view is known to be non-null.
      id = R.id.tickets_tb_seller_profile;
      Toolbar ticketsTbSellerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbSellerProfile == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new TicketsActivitySellerProfileBinding((LinearLayout) rootView,
          ticketsBtnSellerProfileSave, ticketsSellerProfileAddress, ticketsSellerProfileAddress2,
          ticketsSellerProfileCity, ticketsSellerProfileCountry, ticketsSellerProfileDivider1,
          ticketsSellerProfileDivider10, ticketsSellerProfileDivider11, ticketsSellerProfileDivider2,
          ticketsSellerProfileDivider3, ticketsSellerProfileDivider4, ticketsSellerProfileDivider5,
          ticketsSellerProfileDivider6, ticketsSellerProfileDivider7, ticketsSellerProfileDivider8,
          ticketsSellerProfileDivider9, ticketsSellerProfileDividerHeader2,
          ticketsSellerProfileFirstName, ticketsSellerProfileHeader1, ticketsSellerProfileHeader2,
          ticketsSellerProfileHomeNumber, ticketsSellerProfileLabelAddress,
          ticketsSellerProfileLabelAddress2, ticketsSellerProfileLabelCity,
          ticketsSellerProfileLabelCountry, ticketsSellerProfileLabelFirstName,
          ticketsSellerProfileLabelHomeNumber, ticketsSellerProfileLabelLastName,
          ticketsSellerProfileLabelMobileNumber, ticketsSellerProfileLabelState,
          ticketsSellerProfileLabelZip, ticketsSellerProfileLastName,
          ticketsSellerProfileMobileNumber, ticketsSellerProfileProgress, ticketsSellerProfileState,
          ticketsSellerProfileZip, ticketsTbSellerProfile);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message reads like a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so callers of inflate and bind
    // see a failed binding as this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
