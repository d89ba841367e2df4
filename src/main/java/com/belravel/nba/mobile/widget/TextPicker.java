/*
 * Shows a dialog with a NumberPicker wheel over a list of strings and reports the result through
 * TextPickerDialogListener. OK passes the highlighted string to onSelection, and CANCEL passes it
 * to onCancellation.
 */
package com.belravel.nba.mobile.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.belravel.nba.mobile.util.TextPickerDialogListener;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

public class TextPicker
{
    private List<String> options = new ArrayList<>();
    private Activity activity;
    private TextPickerDialogListener listener;

    public TextPicker(Activity activity, List<String> options, TextPickerDialogListener listener)
    {
        this.activity = activity;
        this.listener = listener;
        // The caller's list is kept by reference, so changes the caller makes later show up in
        // what the buttons report.
        this.options = options;
    }

    public void showTextPicker()
    {
        // An empty list shows no dialog, which also avoids setting a max value of -1 on the
        // picker.
        if (options.isEmpty())
        {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TextPicker);
        View view = activity.getLayoutInflater().inflate(R.layout.text_picker, null);

        builder.setView(view);

        NumberPicker numberPicker = view.findViewById(R.id.text_string_picker);
        numberPicker.setMinValue(0);
        // Picker values 0 to size-1 index the displayed strings; wrapping is off, so the wheel
        // stops at the first and last option.
        numberPicker.setMaxValue(options.size() - 1);
        numberPicker.setWrapSelectorWheel(false);
        String[] optionsArray = options.toArray(new String[0]);
        numberPicker.setDisplayedValues(optionsArray);

        builder.setPositiveButton("OK", (dialogInterface, i) -> {
            Log.d("TextPicker", "onClick: "+ options.get(numberPicker.getValue()));
            if (listener != null)
            {
                listener.onSelection(options.get(numberPicker.getValue()));
            }
        });


        builder.setNegativeButton("CANCEL", (dialogInterface, i) -> {
            Log.d("TextPicker", "onCancellation");
            if (listener != null)
            {
                // Cancelling still passes the highlighted option rather than null, so the listener
                // can tell which entry was showing.
                listener.onCancellation(options.get(numberPicker.getValue()));
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
