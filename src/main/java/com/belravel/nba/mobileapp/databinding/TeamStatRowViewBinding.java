/*
 * Binds the team_stat_row_view layout, a LinearLayout root holding sixteen required children:
 * twelve FontTextView fields named stat1Detail through stat4Value and four LinearLayout fields
 * statBox1 through statBox4. The inflate overloads create the view tree and pass it to bind, which
 * looks up all sixteen ids one after another and builds the binding only when every lookup
 * succeeds. The first missing id stops the search and is reported in a NullPointerException. The
 * binding holds the boxes and the text views as separate fields and does not record which text
 * views sit inside which box.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class TeamStatRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text views come in groups of detail, name and value for each index 1 to 4, and a caller
   * reaches a group by choosing the fields with that index.
   */
  @NonNull
  public final FontTextView stat1Detail;

  @NonNull
  public final FontTextView stat1Name;

  @NonNull
  public final FontTextView stat1Value;

  @NonNull
  public final FontTextView stat2Detail;

  @NonNull
  public final FontTextView stat2Name;

  @NonNull
  public final FontTextView stat2Value;

  @NonNull
  public final FontTextView stat3Detail;

  @NonNull
  public final FontTextView stat3Name;

  @NonNull
  public final FontTextView stat3Value;

  @NonNull
  public final FontTextView stat4Detail;

  @NonNull
  public final FontTextView stat4Name;

  @NonNull
  public final FontTextView stat4Value;

  /**
   * The four box containers are exposed alongside the text views, for example to change a whole
   * box at once instead of its three texts one by one.
   */
  @NonNull
  public final LinearLayout statBox1;

  @NonNull
  public final LinearLayout statBox2;

  @NonNull
  public final LinearLayout statBox3;

  @NonNull
  public final LinearLayout statBox4;

  /**
   * Parameters follow the field declaration order; since all twelve text parameters share the
   * FontTextView type and the four boxes share LinearLayout, a mismatch between this list and the
   * call in bind would compile and silently swap views.
   */
  private TeamStatRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView stat1Detail, @NonNull FontTextView stat1Name,
      @NonNull FontTextView stat1Value, @NonNull FontTextView stat2Detail,
      @NonNull FontTextView stat2Name, @NonNull FontTextView stat2Value,
      @NonNull FontTextView stat3Detail, @NonNull FontTextView stat3Name,
      @NonNull FontTextView stat3Value, @NonNull FontTextView stat4Detail,
      @NonNull FontTextView stat4Name, @NonNull FontTextView stat4Value,
      @NonNull LinearLayout statBox1, @NonNull LinearLayout statBox2,
      @NonNull LinearLayout statBox3, @NonNull LinearLayout statBox4) {
    this.rootView = rootView;
    this.stat1Detail = stat1Detail;
    this.stat1Name = stat1Name;
    this.stat1Value = stat1Value;
    this.stat2Detail = stat2Detail;
    this.stat2Name = stat2Name;
    this.stat2Value = stat2Value;
    this.stat3Detail = stat3Detail;
    this.stat3Name = stat3Name;
    this.stat3Value = stat3Value;
    this.stat4Detail = stat4Detail;
    this.stat4Name = stat4Name;
    this.stat4Value = stat4Value;
    this.statBox1 = statBox1;
    this.statBox2 = statBox2;
    this.statBox3 = statBox3;
    this.statBox4 = statBox4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStatRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, and attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.team_stat_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatRowViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run index by index, detail then name then value, before any box; if stat_2_name and
    // stat_1_value are both absent, only stat_1_value is reported, because it is searched earlier
    // and the break skips the rest.
    missingId: {
      id = R.id.stat_1_detail;
      FontTextView stat1Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat1Detail == null) {
        break missingId;
      }

      id = R.id.stat_1_name;
      FontTextView stat1Name = ViewBindings.findChildViewById(rootView, id);
      if (stat1Name == null) {
        break missingId;
      }

      id = R.id.stat_1_value;
      FontTextView stat1Value = ViewBindings.findChildViewById(rootView, id);
      if (stat1Value == null) {
        break missingId;
      }

      id = R.id.stat_2_detail;
      FontTextView stat2Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat2Detail == null) {
        break missingId;
      }

      id = R.id.stat_2_name;
      FontTextView stat2Name = ViewBindings.findChildViewById(rootView, id);
      if (stat2Name == null) {
        break missingId;
      }

      id = R.id.stat_2_value;
      FontTextView stat2Value = ViewBindings.findChildViewById(rootView, id);
      if (stat2Value == null) {
        break missingId;
      }

      id = R.id.stat_3_detail;
      FontTextView stat3Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat3Detail == null) {
        break missingId;
      }

      id = R.id.stat_3_name;
      FontTextView stat3Name = ViewBindings.findChildViewById(rootView, id);
      if (stat3Name == null) {
        break missingId;
      }

      id = R.id.stat_3_value;
      FontTextView stat3Value = ViewBindings.findChildViewById(rootView, id);
      if (stat3Value == null) {
        break missingId;
      }

      id = R.id.stat_4_detail;
      FontTextView stat4Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat4Detail == null) {
        break missingId;
      }

      id = R.id.stat_4_name;
      FontTextView stat4Name = ViewBindings.findChildViewById(rootView, id);
      if (stat4Name == null) {
        break missingId;
      }

      id = R.id.stat_4_value;
      FontTextView stat4Value = ViewBindings.findChildViewById(rootView, id);
      if (stat4Value == null) {
        break missingId;
      }

      // Boxes are searched after all twelve text views, so a layout missing both stat_box_1 and
      // stat_4_value reports stat_4_value.
      id = R.id.stat_box_1;
      LinearLayout statBox1 = ViewBindings.findChildViewById(rootView, id);
      if (statBox1 == null) {
        break missingId;
      }

      id = R.id.stat_box_2;
      LinearLayout statBox2 = ViewBindings.findChildViewById(rootView, id);
      if (statBox2 == null) {
        break missingId;
      }

      id = R.id.stat_box_3;
      LinearLayout statBox3 = ViewBindings.findChildViewById(rootView, id);
      if (statBox3 == null) {
        break missingId;
      }

      id = R.id.stat_box_4;
      LinearLayout statBox4 = ViewBindings.findChildViewById(rootView, id);
      if (statBox4 == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, and the cast requires a
      // LinearLayout root or a ClassCastException is thrown after all sixteen lookups have passed.
      return new TeamStatRowViewBinding((LinearLayout) rootView, stat1Detail, stat1Name, stat1Value,
          stat2Detail, stat2Name, stat2Value, stat3Detail, stat3Name, stat3Value, stat4Detail,
          stat4Name, stat4Value, statBox1, statBox2, statBox3, statBox4);
    }
    // id holds whichever of the sixteen lookups failed, and getResourceName expands it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
