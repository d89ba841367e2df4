/*
 * Gives typed access to a password entry layout with a ScrollView root: two EditText inputs, four
 * check rows each made of a group, a text and an image, an input group, and a nested button
 * binding. inflate builds the hierarchy and bind resolves all sixteen children in a fixed order. A
 * returned instance therefore has every field set; otherwise NullPointerException names the first
 * missing ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

@SuppressWarnings("checkstyle:All")
public final class YcRegisterPasswordFragmentBinding implements ViewBinding {
  /**
   * The root must be a ScrollView; bind casts to that type only after every child is found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView checkPasswdLen;

  @NonNull
  public final FontTextView checkPasswdMatch;

  @NonNull
  public final FontTextView checkPasswdNo;

  @NonNull
  public final FontTextView checkPasswdUpper;

  @NonNull
  public final ImageView imgLen;

  @NonNull
  public final ImageView imgMatch;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final ImageView imgUpper;

  @NonNull
  public final LinearLayout inputCheckPasswdLenGrp;

  @NonNull
  public final LinearLayout inputCheckPasswdMatchGrp;

  @NonNull
  public final LinearLayout inputCheckPasswdNoGrp;

  @NonNull
  public final LinearLayout inputCheckPasswdUpperGrp;

  @NonNull
  public final LinearLayout inputPasswdGroup;

  /**
   * Holds a ColorButtonFullBinding built from the view under next_button, not that view itself, so
   * the button's own children are reached through it.
   */
  @NonNull
  public final ColorButtonFullBinding nextButton;

  @NonNull
  public final EditText registerInputPasswd;

  @NonNull
  public final EditText registerInputRePasswd;

  /**
   * Private; only bind calls it, after checking each argument for null, and it copies the
   * references into final fields without further checks.
   */
  private YcRegisterPasswordFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FontTextView checkPasswdLen, @NonNull FontTextView checkPasswdMatch,
      @NonNull FontTextView checkPasswdNo, @NonNull FontTextView checkPasswdUpper,
      @NonNull ImageView imgLen, @NonNull ImageView imgMatch, @NonNull ImageView imgNo,
      @NonNull ImageView imgUpper, @NonNull LinearLayout inputCheckPasswdLenGrp,
      @NonNull LinearLayout inputCheckPasswdMatchGrp, @NonNull LinearLayout inputCheckPasswdNoGrp,
      @NonNull LinearLayout inputCheckPasswdUpperGrp, @NonNull LinearLayout inputPasswdGroup,
      @NonNull ColorButtonFullBinding nextButton, @NonNull EditText registerInputPasswd,
      @NonNull EditText registerInputRePasswd) {
    this.rootView = rootView;
    this.checkPasswdLen = checkPasswdLen;
    this.checkPasswdMatch = checkPasswdMatch;
    this.checkPasswdNo = checkPasswdNo;
    this.checkPasswdUpper = checkPasswdUpper;
    this.imgLen = imgLen;
    this.imgMatch = imgMatch;
    this.imgNo = imgNo;
    this.imgUpper = imgUpper;
    this.inputCheckPasswdLenGrp = inputCheckPasswdLenGrp;
    this.inputCheckPasswdMatchGrp = inputCheckPasswdMatchGrp;
    this.inputCheckPasswdNoGrp = inputCheckPasswdNoGrp;
    this.inputCheckPasswdUpperGrp = inputCheckPasswdUpperGrp;
    this.inputPasswdGroup = inputPasswdGroup;
    this.nextButton = nextButton;
    this.registerInputPasswd = registerInputPasswd;
    this.registerInputRePasswd = registerInputRePasswd;
  }

  /**
   * Returns the root typed as ScrollView, narrowing the ViewBinding interface's View return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachment off, so the root is returned detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static YcRegisterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YcRegisterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only shapes layout parameters. With
    // attachToParent true, addView runs afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.yc_register_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from a compatible layout; the lookups follow the field order, and
   * each result is cast to its declared type, so a view of the wrong class under a right ID fails
   * with ClassCastException.
   */
  @NonNull
  public static YcRegisterPasswordFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out here, skipping the remaining lookups and the constructor, and
    // leaves id set to the ID just searched for.
    missingId: {
      id = R.id.check_passwd_len;
      FontTextView checkPasswdLen = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswdLen == null) {
        break missingId;
      }

      id = R.id.check_passwd_match;
      FontTextView checkPasswdMatch = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswdMatch == null) {
        break missingId;
      }

      id = R.id.check_passwd_no;
      FontTextView checkPasswdNo = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswdNo == null) {
        break missingId;
      }

      id = R.id.check_passwd_upper;
      FontTextView checkPasswdUpper = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswdUpper == null) {
        break missingId;
      }

      id = R.id.img_len;
      ImageView imgLen = ViewBindings.findChildViewById(rootView, id);
      if (imgLen == null) {
        break missingId;
      }

      id = R.id.img_match;
      ImageView imgMatch = ViewBindings.findChildViewById(rootView, id);
      if (imgMatch == null) {
        break missingId;
      }

      id = R.id.img_no;
      ImageView imgNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.img_upper;
      ImageView imgUpper = ViewBindings.findChildViewById(rootView, id);
      if (imgUpper == null) {
        break missingId;
      }

      id = R.id.input_check_passwd_len_grp;
      LinearLayout inputCheckPasswdLenGrp = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckPasswdLenGrp == null) {
        break missingId;
      }

      id = R.id.input_check_passwd_match_grp;
      LinearLayout inputCheckPasswdMatchGrp = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckPasswdMatchGrp == null) {
        break missingId;
      }

      id = R.id.input_check_passwd_no_grp;
      LinearLayout inputCheckPasswdNoGrp = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckPasswdNoGrp == null) {
        break missingId;
      }

      id = R.id.input_check_passwd_upper_grp;
      LinearLayout inputCheckPasswdUpperGrp = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckPasswdUpperGrp == null) {
        break missingId;
      }

      id = R.id.input_passwd_group;
      LinearLayout inputPasswdGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswdGroup == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The nested binding is built before the last two lookups; if either of those fails, it is
      // discarded by the throw.
      ColorButtonFullBinding binding_nextButton = ColorButtonFullBinding.bind(nextButton);

      id = R.id.register_input_passwd;
      EditText registerInputPasswd = ViewBindings.findChildViewById(rootView, id);
      if (registerInputPasswd == null) {
        break missingId;
      }

      // Example: if register_input_rePasswd is absent, the fifteen earlier lookups and the nested
      // bind succeed, then this break makes the message end in ":id/register_input_rePasswd".
      id = R.id.register_input_rePasswd;
      EditText registerInputRePasswd = ViewBindings.findChildViewById(rootView, id);
      if (registerInputRePasswd == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null.
      return new YcRegisterPasswordFragmentBinding((ScrollView) rootView, checkPasswdLen,
          checkPasswdMatch, checkPasswdNo, checkPasswdUpper, imgLen, imgMatch, imgNo, imgUpper,
          inputCheckPasswdLenGrp, inputCheckPasswdMatchGrp, inputCheckPasswdNoGrp,
          inputCheckPasswdUpperGrp, inputPasswdGroup, binding_nextButton, registerInputPasswd,
          registerInputRePasswd);
    }
    // Converts the failing int ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
