/*
 * Lets the user choose one entry from a fixed list for a text field through a wheel dialog.
 * Tapping the field builds a NumberPicker from the labels in stringIDMap. On OK the chosen label's
 * mapped value goes through validateValue; if accepted, the label fills the field, the value is
 * stored in the shared result map under key, and the listener is told. Otherwise an error popup is
 * shown.
 */
package com.belravel.nba.mobile.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class EditTextStringPicker implements View.OnClickListener {

    /**
     * Maps each label shown on the wheel to the value stored in the result map; its iteration
     * order sets the wheel's order.
     */
    private LinkedHashMap<String, String> stringIDMap;
    private String[] strings;
    private Activity activity;
    private EditText editText;
    private HashMap<String, String> resultHashMap;
    private String key;
    private boolean mandatory;
    private String errorTitle;
    private String errorMessage;
    /**
     * Regular expressions; a value is accepted if it fully matches any one of them.
     */
    private List<String> allowedValues;
    private DialogInteractionListener listener;

    public EditTextStringPicker(Activity activity, EditText editText,
                                HashMap<String, String> resultHashMap,
                                LinkedHashMap<String,String> stringIDMap,
                                String key, Boolean mandatory, DialogInteractionListener listener,
                                String errorTitle, String errorMessage, List<String> allowedValues) {
        this.activity = activity;

        this.editText = editText;
        this.resultHashMap = resultHashMap;
        this.stringIDMap = stringIDMap;
        this.editText.setOnClickListener(this);
        this.key = key;
        this.mandatory = mandatory;
        this.listener = listener;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.allowedValues = allowedValues;
    }

    @Override
    public void onClick(View v) {
        // Rebuilt on every tap, so changes made to stringIDMap since construction show up; an
        // empty map opens no dialog.
        this.strings = this.stringIDMap.keySet().toArray(new String[0]);
        if (this.strings.length == 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EditTextStringPickerTheme);

        LayoutInflater inflater = this.activity.getLayoutInflater();
        View dialoglayout= inflater.inflate(R.layout.edit_text_string_picker_dialog, null);
        builder.setView(dialoglayout);

        final NumberPicker numberPicker = (NumberPicker) dialoglayout.findViewById(R.id.edit_text_string_picker);
        numberPicker.setMinValue(0);
        // Wheel index i shows strings[i], so the picker's value indexes straight back into the
        // labels.
        numberPicker.setMaxValue(strings.length-1);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDisplayedValues(strings);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("EditTextStringPicker", "onClick: " + strings[numberPicker.getValue()]);
                // Validation checks the mapped value, not the visible label.
                if (validateValue(stringIDMap.get(strings[numberPicker.getValue()]))){
                    editText.setText(strings[numberPicker.getValue()]);
                    resultHashMap.put(key, stringIDMap.get(strings[numberPicker.getValue()]));
                    listener.onOkTapped(key, mandatory);
                } else {
                    // A rejected choice leaves the field, the map and the listener untouched; the
                    // generic message is used unless both a custom title and message were given.
                    if (TextUtils.isEmpty(errorMessage) || TextUtils.isEmpty(errorTitle)) {
                        Popup.actionPopup(activity, "Entry Error", "Please see the sweepstakes rules for a list of valid entries", new Runnable() {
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
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel stores nothing; the listener only receives the key and the mandatory
                // flag.
                listener.onCancelTapped(key, mandatory);
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    private boolean validateValue(String value){
        // Checking applies only to mandatory fields with a non-null allowedValues; otherwise every
        // value passes. An empty list also passes, because the loop never runs and validated stays
        // true. Example: with patterns "A.*" and "B", the value "AB" returns true on the first
        // pattern, while "C" matches neither and returns false.
        if (this.mandatory && this.allowedValues != null){
            boolean validated = true;
            for (int i = 0; i < allowedValues.size(); i ++){
                if (value.matches(allowedValues.get(i))){
                    return true;
                }
                validated = false;
            }
            return validated;
        }
        return true;
    }

    public interface DialogInteractionListener {
        void onOkTapped(String key, Boolean mandatory);
        void onCancelTapped(String key, Boolean mandatory);
    }
}
