/*
 * Binds the check-in post screen layout, which holds an EditText for input, a text view alongside
 * it that the name ties to characters left, and labels for date, event, location and service. The
 * inflate overloads create the layout and hand it to bind; bind finds the seven child views by ID,
 * in a fixed order, and builds the instance only when all are present. Any missing view aborts the
 * bind with an exception naming that view's ID, and a non-LinearLayout root fails the cast.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CheckinPostActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView checkinPostActivityDateText;

  @NonNull
  public final FontTextView checkinPostActivityEventText;

  @NonNull
  public final RelativeLayout checkinPostActivityLocation;

  @NonNull
  public final FontTextView checkinPostActivityLocationText;

  @NonNull
  public final FontTextView checkinPostActivityServiceText;

  @NonNull
  public final FontTextView checkinPostCharsLeft;

  @NonNull
  public final EditText checkinPostInput;

  /**
   * Private constructor reached only from bind once all seven views are known to be non-null.
   */
  private CheckinPostActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView checkinPostActivityDateText,
      @NonNull FontTextView checkinPostActivityEventText,
      @NonNull RelativeLayout checkinPostActivityLocation,
      @NonNull FontTextView checkinPostActivityLocationText,
      @NonNull FontTextView checkinPostActivityServiceText,
      @NonNull FontTextView checkinPostCharsLeft, @NonNull EditText checkinPostInput) {
    this.rootView = rootView;
    this.checkinPostActivityDateText = checkinPostActivityDateText;
    this.checkinPostActivityEventText = checkinPostActivityEventText;
    this.checkinPostActivityLocation = checkinPostActivityLocation;
    this.checkinPostActivityLocationText = checkinPostActivityLocationText;
    this.checkinPostActivityServiceText = checkinPostActivityServiceText;
    this.checkinPostCharsLeft = checkinPostCharsLeft;
    this.checkinPostInput = checkinPostInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored; callers pass this to whatever hosts
    // the layout.
    return rootView;
  }

  @NonNull
  public static CheckinPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the layout's own root; when
    // attachToParent is true the root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.checkin_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinPostActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure message can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.checkin_post_activity_date_text;
      FontTextView checkinPostActivityDateText = ViewBindings.findChildViewById(rootView, id);
      if (checkinPostActivityDateText == null) {
        break missingId;
      }

      id = R.id.checkin_post_activity_event_text;
      FontTextView checkinPostActivityEventText = ViewBindings.findChildViewById(rootView, id);
      if (checkinPostActivityEventText == null) {
        break missingId;
      }

      id = R.id.checkin_post_activity_location;
      // The location container and the location text below are two separate IDs, and both must be
      // present for the bind to succeed.
      RelativeLayout checkinPostActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (checkinPostActivityLocation == null) {
        break missingId;
      }

      id = R.id.checkin_post_activity_location_text;
      FontTextView checkinPostActivityLocationText = ViewBindings.findChildViewById(rootView, id);
      if (checkinPostActivityLocationText == null) {
        break missingId;
      }

      id = R.id.checkin_post_activity_service_text;
      FontTextView checkinPostActivityServiceText = ViewBindings.findChildViewById(rootView, id);
      if (checkinPostActivityServiceText == null) {
        break missingId;
      }

      id = R.id.checkin_post_chars_left;
      FontTextView checkinPostCharsLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkinPostCharsLeft == null) {
        break missingId;
      }

      id = R.id.checkin_post_input;
      // The input is looked up last, so it is reported missing only when all six earlier views
      // were found.
      EditText checkinPostInput = ViewBindings.findChildViewById(rootView, id);
      if (checkinPostInput == null) {
        break missingId;
      }

      return new CheckinPostActivityBinding((LinearLayout) rootView, checkinPostActivityDateText,
          checkinPostActivityEventText, checkinPostActivityLocation,
          checkinPostActivityLocationText, checkinPostActivityServiceText, checkinPostCharsLeft,
          checkinPostInput);
    }
    // Reached only after a break out of the labeled block; the failing ID is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
