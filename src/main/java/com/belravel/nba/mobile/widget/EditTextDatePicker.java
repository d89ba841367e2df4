/*
 * Turns separate day, month and year fields into one date input. Tapping any of them opens a date
 * picker dialog that starts at the date already stored in the shared result map. When a date is
 * picked, onDateSet records it and updateEditText runs validateValue, which can reject dates newer
 * than an age cutoff. Only an accepted date is written into the three fields and stored in the map
 * as an ISO 8601 string under the given key.
 */
package com.belravel.nba.mobile.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class EditTextDatePicker implements android.view.View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private EditText _editTextDay;
    private EditText _editTextMonth;
    private EditText _editTextYear;
    private int _year;
    private int _month;
    private int _day;
    private Activity activity;
    /**
     * Map shared with the caller: the stored value under key seeds the dialog, and an accepted
     * date is written back to it.
     */
    private HashMap<String, String> resultHashMap;
    private String key;
    /**
     * Minimum age in years; the cutoff date is today minus this many years.
     */
    private int validationValue;
    private String errorTitle, errorMessage;
    private Boolean mandatory;

    public EditTextDatePicker(Activity context,
                              EditText editTextDay,
                              EditText editTextMonth,
                              EditText editTextYear,
                              HashMap<String, String> resultHashMap,
                              String key,
                              int validationValue,
                              String errorTitle,
                              String errorMessage,
                              Boolean mandatory) {
        this.resultHashMap = resultHashMap;
        this.key = key;

        // create references to edit texts
        this._editTextDay = editTextDay;
        // All three fields share this listener, so tapping any one of them opens the same dialog.
        this._editTextDay.setOnClickListener(this);

        this._editTextMonth = editTextMonth;
        this._editTextMonth.setOnClickListener(this);

        this._editTextYear = editTextYear;
        this._editTextYear.setOnClickListener(this);

        activity = context;

        this.validationValue = validationValue;

        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.mandatory = mandatory;
    }

    // Date set listener
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The fields are set before validation, so the getters report the latest picked date even
        // when validateValue rejects it.
        this._year = year;
        this._month = month;
        this._day = day;
        updateEditText();
    }

    // Edittext click event listener
    @Override
    public void onClick(View v) {
        // Stays at today when no date is stored yet or the stored string cannot be parsed, because
        // a ParseException leaves the calendar unchanged.
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        if (!TextUtils.isEmpty(resultHashMap.get(key))){
            String dateString = resultHashMap.get(key);
                // parse the stored date to initialize the picker with it
                SimpleDateFormat simpleDateFormat = new DateFormatter().DATE_FORMATTER_ISO_8601;
                try {
                    c.setTime(simpleDateFormat.parse(dateString));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
        }
        // create date picker dialog with initial values
        DatePickerDialog dpDialog = new DatePickerDialog(activity,
                R.style.EditTextDatePickerTheme,
                this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        // show date picker dialog
        dpDialog.show();
    }

    // Write the picked date into the edittext fields
    private void updateEditText() {
        if (validateValue()){
            this._editTextDay.setText(Integer.toString(_day));
            // Calendar months are zero-based, so a March pick arrives as 2 and is shown as 3.
            this._editTextMonth.setText(Integer.toString(_month + 1));
            this._editTextYear.setText(Integer.toString(_year));
            Calendar c = Calendar.getInstance();
            // set changes only the date fields, so the stored instant keeps the current time of
            // day before it is formatted.
            c.set(_year, _month, _day);
            resultHashMap.put(key, DateFormatter.DATE_FORMATTER_ISO_8601.format(c.getTime()));
            DLog.v("DOB",
                    DateFormatter.DATE_FORMATTER_ISO_8601.format(c.getTime()));
        }
    }

    // Validate the data for mandatory and age set in dialog instantiation
    private boolean validateValue() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(_year, _month, _day);
        long date = calendar.getTimeInMillis();

        long today = Calendar.getInstance().getTimeInMillis();

        Calendar cutoffCalendar = Calendar.getInstance();
        // Example: with validationValue 18, the cutoff is the same month and day eighteen years
        // ago, and any later date belongs to someone under 18.
        cutoffCalendar.set(Calendar.getInstance().get(Calendar.YEAR) - this.validationValue, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        long cutoff = cutoffCalendar.getTimeInMillis();

        // Both timestamps keep the current time of day, so the comparison turns on the date; a
        // field that is not mandatory accepts any date.
        if (this.mandatory && date > cutoff){
            // The generic age message is used unless both a custom title and a custom message were
            // supplied.
            if (TextUtils.isEmpty(errorMessage) || TextUtils.isEmpty(errorTitle)) {
                Popup.actionPopup(activity, "", "You must be over " + Integer.toString(validationValue) + " to create an account", new Runnable() {
                    @Override
                    public void run() {

                    }
                }, "OK");
            } else {
                Popup.actionPopup(activity, errorTitle, errorMessage, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, "OK");
            }
            // Returning false makes updateEditText leave the fields and the map unchanged.
            return false;
        }
        return true;
    }

    public int get_day() {
        return _day;
    }

    public int get_month() {
        return _month;
    }

    public int get_year() {
        return _year;
    }
}
