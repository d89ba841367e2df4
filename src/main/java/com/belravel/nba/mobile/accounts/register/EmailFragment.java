/*
 * Runs the email step of registration. It shows an email and confirm-email pair plus phone, name,
 * birthday and address groups that the step config switches on. Registration data and config come
 * in through arguments. Earlier answers prefill the fields, and every text or date change
 * recomputes whether Next is enabled. Pressing Next gathers only the visible groups into a new
 * RegistrationData for the listener. validate and validateName together define when the step may
 * continue, and config must be set before onCreateView runs.
 */
package com.belravel.nba.mobile.accounts.register;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife2;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.util.Calendar;

public class EmailFragment extends Fragment {

    private static final int OVERLAY_FADE_DURATION = 250;

    View buttonNext;
    EditText emailEdit;
    EditText confirmEmailEdit;
    EditText phoneEdit;
    EditText fName;
    EditText lName;
    EditText street;
    EditText address2;
    EditText city;
    EditText state;
    EditText zip;
    DatePicker dob;

    View nameGroup;
    View phoneGroup;
    View dobGroup;
    View addressGroup;

    private View emailTooltip;

    private View tooltipOverlay;
    private View tooltipOverlayButton;
    private TextView tooltipText;
    private View phoneTooltip;

    private RegistrationWorkflowListener listener;

    /**
     * Recomputed by onInputChanged and by the date listener as validate() && validateName(); it
     * starts false, so Next begins disabled.
     */
    private boolean nextEnabled = false;
    private boolean tooltipVisible = false;

    /**
     * Sets no registration data or config; onCreateView dereferences config, so a fragment made
     * this way must get config by other means before its view is created.
     */
    public static EmailFragment newInstance() {
        EmailFragment instance = new EmailFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Both values travel as Serializable arguments, so they survive the fragment being recreated.
     */
    public static EmailFragment newInstance(RegistrationData registrationData, SSOConfigData.WorkflowStepConfig config) {
        EmailFragment instance = new EmailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_REG_DATA, registrationData);
        args.putSerializable(ARGUMENT_CONFIG, config);
        instance.setArguments(args);
        return instance;
    }

    /**
     * ARGUMENT_REG_DATA is also the key read back from saved state in onCreate.
     */
    public static final String ARGUMENT_REG_DATA = "email fragment registration data";
    public static final String ARGUMENT_CONFIG = "email fragment config data";

    private RegistrationData cachedData;
    private SSOConfigData.WorkflowStepConfig config;

    /**
     * When restoring, registration data found under ARGUMENT_REG_DATA in the saved state wins over
     * the argument copy; config is always read from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cachedData = (RegistrationData) savedInstanceState.getSerializable(ARGUMENT_REG_DATA);
        } else {
            cachedData = (RegistrationData) getArguments().getSerializable(ARGUMENT_REG_DATA);
        }
        config = (SSOConfigData.WorkflowStepConfig) getArguments().getSerializable(ARGUMENT_CONFIG);
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up every view this fragment uses; it must run before anything touches these fields or
     * calls setNextButtonEnabled.
     */
    private void bind(View view) {
        buttonNext = view.findViewById(R.id.next_button);

        emailEdit = view.findViewById(R.id.register_input_email);
        confirmEmailEdit = view.findViewById(R.id.register_input_confirm_email);

        phoneEdit = view.findViewById(R.id.register_input_phone);

        fName = view.findViewById(R.id.register_input_fName);
        lName = view.findViewById(R.id.register_input_LName);

        street = view.findViewById(R.id.register_input_street);
        address2 = view.findViewById(R.id.register_input_unit);
        city = view.findViewById(R.id.register_input_city);
        state = view.findViewById(R.id.register_input_state);
        zip = view.findViewById(R.id.register_input_postal);

        dob = view.findViewById(R.id.register_input_date_picker);

        nameGroup = view.findViewById(R.id.input_fullname_group);
        phoneGroup = view.findViewById(R.id.input_phone_group);
        dobGroup = view.findViewById(R.id.register_input_dob_group);
        addressGroup = view.findViewById(R.id.register_input_address_group);

        tooltipOverlay = view.findViewById(R.id.tooltip_overlay);
        tooltipText = view.findViewById(R.id.tooltip_text);

        // Next clicks go to onNextClicked, and text changes in the ten listed fields go to
        // onInputChanged; the date picker is not in this list and gets its own listener in
        // onCreateView.
        ButterKnife2.OnClick(view, R.id.next_button, this::onNextClicked);
        ButterKnife2.afterTextChanged(view, new int[]{R.id.register_input_email, R.id.register_input_confirm_email, R.id.register_input_phone, R.id.register_input_fName, R.id.register_input_LName,
                R.id.register_input_street, R.id.register_input_unit, R.id.register_input_city, R.id.register_input_state, R.id.register_input_postal}, this::onInputChanged);
    }

    /**
     * The extraData values are cast straight to String, so a non-string birthday offset would
     * throw ClassCastException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.yc_register_email_fragment, container, false);

        bind(contentView);

        String dobTitle = (String) config.extraData.get("birthday_title");
        String birthdayOffset = (String) config.extraData.get("birthday_default_date_year_offset");

        // Each group is shown only when its flag is true in config.extraData; hidden groups are
        // skipped both in completeEmailStep and, for address, in validate.
        phoneGroup.setVisibility(isPhoneRequired() ? View.VISIBLE : View.GONE);
        nameGroup.setVisibility(isNameRequired() ? View.VISIBLE : View.GONE);
        dobGroup.setVisibility(isDOBRequired() ? View.VISIBLE : View.GONE);
        addressGroup.setVisibility(isAddressRequired() ? View.VISIBLE : View.GONE);

        // Prefill happens only with cached data; without it the date picker keeps its own default
        // date and gets no change listener.
        if (cachedData != null) {
            if (cachedData.getEmail() != null) {
                DLog.v("SSO", "Found data in email frag and setting email: " + cachedData.getEmail());
                if (cachedData.getEmail().length() > 0) {
                    emailEdit.setText(cachedData.getEmail());
                }
            }

            if (cachedData.getConfirmEmail() != null) {
                DLog.v("SSO", "Found data in email frag and setting confirm email: " + cachedData.getConfirmEmail());
                if (cachedData.getConfirmEmail().length() > 0) {
                    confirmEmailEdit.setText(cachedData.getConfirmEmail());
                }
            }

            if (cachedData.getFirst() != null) {
                fName.setText(cachedData.getFirst());
            }

            if (cachedData.getLast() != null) {
                lName.setText(cachedData.getLast());
            }

            // Uses the cached ISO date when it parses; otherwise today shifted by the configured
            // offset, e.g. offset "-18" gives today's date 18 years earlier.
            Calendar cal = Calendar.getInstance();
            if (cachedData.getDob() != null) {
                try {
                    cal.setTime(DateFormatter.parseIso8601(cachedData.getDob()));
                } catch (ParseException e) {
                    cal.add(Calendar.YEAR, getBirthdayOffset(birthdayOffset));
                }
            } else {
                cal.add(Calendar.YEAR, getBirthdayOffset(birthdayOffset));
            }
            // A date change re-runs the same checks as a text change, so Next stays consistent
            // with the fields.
            dob.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                    nextEnabled = validate() && validateName();
                    EmailFragment.this.setNextButtonEnabled(nextEnabled);
                }
            });

            if (cachedData.getAddress1() != null) {
                street.setText(cachedData.getAddress1());
            }

            if (cachedData.getAddress2() != null) {
                address2.setText(cachedData.getAddress2());
            }

            if (cachedData.getCity() != null) {
                city.setText(cachedData.getCity());
            }

            if (cachedData.getState() != null) {
                state.setText(cachedData.getState());
            }

            if (cachedData.getPostalCode() != null) {
                zip.setText(cachedData.getPostalCode());
            }

        }

        ((YinzActivity) getActivity()).getAppCustomizations().overrideTextColor((TextView) buttonNext.findViewById(R.id.button_text));
        ((TextView) buttonNext.findViewById(R.id.button_text)).setText(getResources().getString(R.string.next));
        // The host activity must be a YinzActivity for the text-color override above. Next then
        // takes whatever state nextEnabled holds, false unless a change listener already ran.
        setNextButtonEnabled(nextEnabled);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The edited text is ignored; every field is checked again on each change.
     */
    void onInputChanged(Editable editable) {
        DLog.v("SSO", "after text changed");

        nextEnabled = validate() && validateName();
        setNextButtonEnabled(nextEnabled);
    }

    void onNextClicked() {
        completeEmailStep();
    }

    public static String EMAIL_TOOLTIP_TEXT;
    public static String PHONE_TOOLTIP_TEXT;

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric input, all of
     * which fall back to 0, meaning no shift from today.
     */
    private int getBirthdayOffset(String offsetStr) {
        int offset = 0;
        try {
            offset = Integer.parseInt(offsetStr);
        } catch (NumberFormatException e) {
        }
        return offset;
    }

    /**
     * These four flags default to false when the key is missing; a present value must be a
     * Boolean, or the cast and unboxing throw.
     */
    private boolean isNameRequired() {
        return config.extraData.containsKey("show_name") ? (boolean) config.extraData.get("show_name") : false;
    }

    private boolean isPhoneRequired() {
        return config.extraData.containsKey("show_phone") ? (boolean) config.extraData.get("show_phone") : false;
    }

    private boolean isDOBRequired() {
        return config.extraData.containsKey("show_birthday") ? (boolean) config.extraData.get("show_birthday") : false;
    }

    private boolean isAddressRequired() {
        return config.extraData.containsKey("show_address") ? (boolean) config.extraData.get("show_address") : false;
    }

    public void showTooltip(String message){
        tooltipText.setText(message);

        // show
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(OVERLAY_FADE_DURATION);
        fadeIn.setRepeatCount(0);
        tooltipOverlay.startAnimation(fadeIn);
        tooltipOverlay.setVisibility(View.VISIBLE);
        tooltipVisible = true;
    }

    public void hideTooltip(){
        // hide
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(OVERLAY_FADE_DURATION);
        fadeOut.setRepeatCount(0);
        tooltipOverlay.startAnimation(fadeOut);
        tooltipOverlay.setVisibility(View.GONE);
        tooltipVisible = false;
    }

    public boolean isTooltipShowing(){
        return tooltipVisible;
    }

    private void setNextButtonEnabled(boolean enableState){
        // Makes the call a no-op until bind has set the button.
        if (buttonNext == null) {
            return;
        }
        int color = Color.parseColor(BaseConfig.getPrimaryColor());

        buttonNext.setEnabled(enableState);
        ((TextView)(buttonNext.findViewById(R.id.button_text))).setEnabled(enableState);
        if(enableState) {
            Drawable drawable = ContextCompat.getDrawable(buttonNext.getContext(), R.drawable.color_button_state);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            buttonNext.setBackground(drawable);
        }
    }

    /**
     * The host activity must implement RegistrationWorkflowListener, or attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        if (activity instanceof RegistrationWorkflowListener)
            listener = (RegistrationWorkflowListener) activity;
        else
            throw new ClassCastException(activity.toString() + " must implement MyListFragment.OnItemSelectedListener");
    }

    /**
     * Builds a new RegistrationData rather than updating cachedData, so fields in hidden groups
     * are left unset even if they were cached.
     */
    public void completeEmailStep(){
        RegistrationData registrationData = new RegistrationData();
            // Email values are sent as typed; validate compares the trimmed forms, so surrounding
            // spaces pass validation and still reach the data.
            registrationData.setEmail(emailEdit.getText().toString());
            registrationData.setConfirmEmail(confirmEmailEdit.getText().toString());

        if (isPhoneRequired()) {
            registrationData.setPhoneNo(phoneEdit.getText().toString());
        }
        if (isNameRequired()) {
            registrationData.setFirst(fName.getText().toString());
            registrationData.setLast(lName.getText().toString());
        }
        if (isDOBRequired()) {
            // Only year, month and day come from the picker; the time of day stays at the moment
            // of the tap.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, dob.getYear());
            cal.set(Calendar.MONTH, dob.getMonth());
            cal.set(Calendar.DAY_OF_MONTH, dob.getDayOfMonth());
            registrationData.setDob(DateFormatter.DATE_FORMATTER_ISO_8601.format(cal.getTime()));
        }
        if (isAddressRequired()) {
            registrationData.setAddress1(street.getText().toString());
            // The unit line is optional, so an empty one is left unset instead of sent as "".
            if (address2.getText().length() > 0) {
                registrationData.setAddress2(address2.getText().toString());
            }
            registrationData.setCity(city.getText().toString());
            registrationData.setState(state.getText().toString());
            registrationData.setPostalCode(zip.getText().toString());
        }

        // The listener is cleared in onDetach, so this must run while the fragment is attached.
        listener.onStepCompleted(RegistrationState.EMAIL, registrationData);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Checks email format, then an exact match of the trimmed confirm email, then the address
     * fields when shown; phone is not checked, and names are left to validateName.
     */
    public boolean validate() {
        String email = emailEdit.getText().toString().trim();
        String confirmEmail = confirmEmailEdit.getText().toString().trim();

        // Patterns.EMAIL_ADDRESS must match the whole trimmed string, so an empty field fails here
        // first.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            DLog.v("SSO", "Email not valid: " + email);
            return false;
        } else if (!confirmEmail.equals(email)) {
            confirmEmailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_close, 0);
            return false;
        } else {
            confirmEmailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check, 0);
        }

        if (isDOBRequired()) {
            // the date picker always holds a date, so nothing to check
        }
        // Every address field except the unit must hold at least one character; a single space
        // counts as filled.
        if (isAddressRequired()) {
            if (street.getText().length() <= 0 || city.getText().length() <= 0 || state.getText().length() <= 0 || zip.getText().length() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes at once when the name group is hidden; otherwise both names must match the pattern
     * below.
     */
    public boolean validateName() {
        if (!isNameRequired())
            return true;

        // The fields are null before bind has run.
        if (fName == null || lName == null)
            return false;

        String first = fName.getText().toString();
        String last = lName.getText().toString();

        // Each name needs at least one character, and only ASCII letters and the few punctuation
        // characters in the class are allowed: "O'Neil" passes, while "" and "Zoë" fail.
        if (first.matches("[a-zA-Z-' ]+") && last.matches("[a-zA-Z-' ]+")) {
            return true;
        }

        return false;
    }
}
