/*
 * Builds a padded vertical layout with a two-button radio row above a single-line text field, with
 * the Section button checked at the start. Each change of radio button rewrites the field's hint
 * through getType, so the hint always names the current choice. Callers read getType and
 * getSection once the user is done, and neither checks the input, so an empty field gives "".
 */
package com.belravel.common.android.ui.picker;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belravel.common.android.ui.UiUtils;

/**
 * Asks where the user sits in the venue: a "Section" or a "Suite", and its number or name.
 * Shown in a dialog; getType and getSection give the choice.
 */
public class SectionPicker extends LinearLayout {

    public static final String TYPE_SECTION = "Section";
    public static final String TYPE_SUITE = "Suite";

    /**
     * Given in dips and turned into pixels once, then used for all four sides.
     */
    private static final int PADDING_DP = 16;

    /**
     * Only this button is kept, because getType reads it alone and any other state means Suite.
     */
    private final RadioButton sectionButton;
    private final EditText sectionText;

    public SectionPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = UiUtils.pixelsFromDips(PADDING_DP, context);
        setPadding(padding, padding, padding, padding);

        RadioGroup types = new RadioGroup(context);
        types.setOrientation(RadioGroup.HORIZONTAL);
        sectionButton = new RadioButton(context);
        // RadioGroup tracks its selection by view id, so each button needs its own id for
        // types.check and the listener to work.
        sectionButton.setId(generateViewId());
        sectionButton.setText(TYPE_SECTION);
        RadioButton suiteButton = new RadioButton(context);
        suiteButton.setId(generateViewId());
        suiteButton.setText(TYPE_SUITE);
        types.addView(sectionButton);
        types.addView(suiteButton);
        types.check(sectionButton.getId());
        addView(types, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sectionText = new EditText(context);
        sectionText.setSingleLine(true);
        sectionText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // The first hint is set here by hand, because the listener below is attached after
        // types.check and does not see that first selection.
        sectionText.setHint(TYPE_SECTION);
        addView(sectionText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        types.setOnCheckedChangeListener((group, checkedId) -> sectionText.setHint(getType()));
    }

    /** "Section" or "Suite". */
    public String getType() {
        return sectionButton.isChecked() ? TYPE_SECTION : TYPE_SUITE;
    }

    /** The section number or suite name entered. */
    public String getSection() {
        // Trimmed, so "  12 " gives "12" and a field of blanks gives "".
        return sectionText.getText().toString().trim();
    }
}
