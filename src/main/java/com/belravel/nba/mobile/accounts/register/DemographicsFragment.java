/*
 * Collects optional demographics for a registration step: phone, a male/female choice and a date
 * of birth, then passes them on to the host activity. onCreateView wires the phone field, a
 * date-picker dialog, two gender buttons and the Next button. Picking or cancelling a date updates
 * the shared displayDob/isoDob fields. completeDemographicsStep later reads those fields and the
 * button states into a new RegistrationData. onAttach must have stored the listener before Next is
 * pressed, and onDetach clears it.
 */
package com.belravel.nba.mobile.accounts.register;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DemographicsFragment extends Fragment {

    public static String EMAIL_TOOLTIP_TEXT;
    public static String PHONE_TOOLTIP_TEXT;

    private static final int OVERLAY_FADE_DURATION = 250;

    private TextView dobEdit;
    private EditText phoneEdit;
    private View tooltipOverlay;
    private View tooltipOverlayButton;
    private TextView tooltipText;
    private View maleButton;
    private View femaleButton;
    private View emailTooltip;
    private View phoneTooltip;
    private EditText lName, fName;

    private View buttonNext;

    private RegistrationWorkflowListener listener;

    /**
     * Created on the first tap of the date field and then kept, so each later dialog opens on the
     * last date the user picked; cancelling does not reset it.
     */
    private Calendar dobCal;
    /**
     * displayDob is the text shown in the date field; isoDob is what completeDemographicsStep
     * sends, and it is left out when null or empty.
     */
    private String displayDob, isoDob;
    private boolean isMale;
    private boolean isFemale;
    private boolean clearDob;

    private boolean nameRequired = true;

    private boolean tooltipVisible = false;

    public DemographicsFragment(){

    }

    /**
     * Inflates the layout, binds the views and installs every listener; the other methods use the
     * fields set here, so they must run after this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.yc_demographics_fragment, container, false);

        phoneEdit = contentView.findViewById(R.id.register_input_phone);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        phoneEdit.setOnEditorActionListener(null);
        dobEdit = (TextView) contentView.findViewById(R.id.register_input_dob);
        dobEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a date is picked, the dialog starts on today's date.
                if(dobCal == null){
                    dobCal = Calendar.getInstance();
                }
                final int day = dobCal.get(Calendar.DAY_OF_MONTH);
                final int month = dobCal.get(Calendar.MONTH);
                final int year = dobCal.get(Calendar.YEAR);
                // Calendar.MONTH and the picker both count months from zero, so month goes in
                // unchanged and monthOfYear comes back the same way.
                final DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        DLog.v("YCAuth", "Date picker UPDATED: year: " + year + " month: " + monthOfYear + " day: " + dayOfMonth);
                        // The time of day is forced to 00:00:00 so the ISO string below always
                        // shows midnight of the chosen day.
                        dobCal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        DLog.v("YCAuth", "Date picker dimsissed with date: year: " + dobCal.get(Calendar.YEAR) +
                             " month: " + dobCal.get(Calendar.MONTH) + " day: " + dobCal.get(Calendar.DAY_OF_MONTH));
                        try {
                            // For 5 March 1990 (monthOfYear 2) these patterns give "March 5, 1990"
                            // in an English locale, and "1990-03-05T00:00:00Z".
                            displayDob = DateFormatter.formatDate(dobCal.getTime(), new SimpleDateFormat("MMMM d',' yyyy"));
                            isoDob = DateFormatter.formatDate(dobCal.getTime(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"));
                        }catch(ParseException e){
                            // On a ParseException, both fields hold the four-letter text "null",
                            // and the date field shows it.
                            displayDob = "null";
                            isoDob = "null";
                                    e.printStackTrace();
                        }
                        dobEdit.setText(displayDob);
                        DLog.v("YCAuth", "Human readable date: " + displayDob);
                        DLog.v("YCAuth", "Iso date: " + isoDob);
                    }
                }, year, month, day);
                // Cancelling blanks the field and sets isoDob to null, which drops the date from
                // the step's data, while dobCal keeps its previous value.
                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        DLog.v("YCAuth", "Date picker CANCELED with date: year: " + dobCal.get(Calendar.YEAR) +
                                " month: " + dobCal.get(Calendar.MONTH) + " day: " + dobCal.get(Calendar.DAY_OF_MONTH));
                        displayDob ="";
                        isoDob = null;
                        dobEdit.setText(displayDob);
                        DLog.v("YCAuth", "Human readable date: " + displayDob);
                        DLog.v("YCAuth", "Iso date: " + isoDob);
                    }
                });
                dpd.show();
            }
        });

        maleButton = contentView.findViewById(R.id.button_segmented_left);
        maleButton.setSelected(false);
        maleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button toggles itself and clears the other, so at most one is selected;
                // both may be off, and then no gender is sent.
                maleButton.setSelected(!maleButton.isSelected());
                femaleButton.setSelected(false);
            }
        });

        femaleButton = contentView.findViewById(R.id.button_segmented_right);
        femaleButton.setSelected(false);
        femaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleButton.setSelected(false);
                femaleButton.setSelected(!femaleButton.isSelected());
            }
        });

        buttonNext = contentView.findViewById(R.id.next_button);
        tooltipOverlay = contentView.findViewById(R.id.tooltip_overlay);
        tooltipText = contentView.findViewById(R.id.tooltip_text);
        ((TextView)(buttonNext.findViewById(R.id.button_text))).setText(getResources().getString(R.string.create_account));
        // Next starts enabled here, as no field on this step is required.
        setNextButtonEnabled(true);


        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeDemographicsStep();
            }
        });

        return contentView;
    }

    /**
     * Sets the text first, then fades the overlay in over OVERLAY_FADE_DURATION ms; tooltipVisible
     * mirrors the overlay state for isTooltipShowing.
     */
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

    /**
     * Enabling applies a color_button_state drawable tinted with the configured primary color
     * (SRC_ATOP keeps the drawable's shape); disabling only clears the enabled flags and keeps
     * whatever background is already set.
     */
    private void setNextButtonEnabled(boolean enableState){
        buttonNext.setEnabled(enableState);
        ((TextView)(buttonNext.findViewById(R.id.button_text))).setEnabled(enableState);
        // Color.parseColor throws IllegalArgumentException if the configured string is not a color
        // it can parse.
        int color = Color.parseColor(BaseConfig.getPrimaryColor());
        if(enableState) {
            Drawable drawable = ContextCompat.getDrawable(buttonNext.getContext(), R.drawable.color_button_state);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            buttonNext.setBackground(drawable);
        }
    }

    /**
     * The host activity must implement RegistrationWorkflowListener; any other activity makes
     * attaching throw ClassCastException.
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
     * Builds a new RegistrationData from the current UI state and hands it to the listener as the
     * DEMOGRAPHICS step; fields the user left blank are not set at all.
     */
    public void completeDemographicsStep(){
            String phone = phoneEdit.getText().toString();

            RegistrationData registrationData = new RegistrationData();
            // An empty phone field is skipped rather than sent as an empty string.
            if(phone != null && ! phone.equals("")){
                registrationData.setPhoneNo(phone);
            }

            if(maleButton.isSelected()){
                registrationData.setGender("male");
            }else if(femaleButton.isSelected()){
                registrationData.setGender("female");
            }

            // Only a date picked in the dialog reaches this point; after a cancel or before any
            // pick, isoDob is null and no date is set.
            if(isoDob != null && !isoDob.equals("")) {
                registrationData.setDob(isoDob);
            }

            listener.onStepCompleted(RegistrationState.DEMOGRAPHICS, registrationData);
    }

    @Override
    public void onDetach() {
        // Clearing the listener here means completeDemographicsStep must not run once the fragment
        // is detached.
        super.onDetach();
        listener = null;
    }

    public boolean validate(){
        return true;
    }

    public interface OnNextClickedListener{
        void onNextClicked(int inputType);
    }

}
