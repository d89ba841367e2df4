/*
 * Builds the screen where the user picks media filters and saves or recalls named presets of those
 * picks. Each MediaFilter becomes an inflated row: a text field with autocomplete and removable
 * chips, or a row of toggle buttons. Every pick or removal is forwarded to the host through
 * SearchVideoInterface, which owns the filter data and the preset list. selected() rebuilds the
 * rows from a map of filter name to option keys, both from the initial arguments and when a preset
 * is chosen. A side list of presets slides in and out, and a left swipe on a preset removes it.
 */
package com.belravel.nba.mobile.media.filter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.Pair;
import com.belravel.nba.mobile.media.filter.adapter.PresetAdapter;
import com.belravel.nba.mobile.media.filter.data.MediaFilter;
import com.belravel.nba.mobile.media.filter.data.Preset;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The host activity must implement SearchVideoInterface before onCreate runs, because onCreate
 * reads the preset list from it without a null check.
 */
public class FilterMediaPresetFragment extends YinzSupportFragment implements View.OnClickListener, PresetAdapter.OnPresetSelected {

    /**
     * Contract with the host, which holds the selected filter data as filter names mapped to
     * option keys, runs the search, and stores the presets shown in the side list.
     */
    public interface SearchVideoInterface {
        void search(boolean checkSave);
        void filterDataAdd(String filterName, String filterOption);
        void filterDataRemove(String filterName, String filterOption);
        boolean filterDataContains(String filterName, String filterOption);
        void filterClear();
        void addPreset(String name);
        void removePreset(int position);
        CopyOnWriteArrayList<Preset> getPresets();
    }

    /**
     * Bundle keys for the filter definitions and for the current selection map.
     */
    private static String ARG_1 = "filter argument one";
    private static String ARG_2 = "filter argument two";
    /**
     * Name of the last preset chosen through selected(); it prefills the name field of the
     * save-preset dialog.
     */
    private String activePreset = "";
    /**
     * Default shared preferences key; once true, the help overlay is no longer shown.
     */
    private String FILTER_OVERLAY_ACKED = "filter overlay acked";

    /**
     * Screen width in pixels, the start and end point of the preset list slide animation.
     */
    private int widthOfScreen;
    /**
     * Selection to restore when the view is built, as filter name mapped to option keys.
     */
    private HashMap<String, LinkedList<String>> currentFilterData;
    private ArrayList<MediaFilter> filters;
    private SearchVideoInterface mListener;
    private LinearLayout filterContainer;
    private Context mContext;
    private ImageButton clearButton;
    private Button searchButton, presetButton;
    private ImageView overlay;
    private RecyclerView presetRecyclerView;
    private SharedPreferences preferences;
    private PresetAdapter adapter;

    /**
     * Single shared instance, so getInstance returns the same fragment on every call and only its
     * arguments change.
     */
    private static FilterMediaPresetFragment fragment;
    public static FilterMediaPresetFragment getInstance(ArrayList<MediaFilter> filters, HashMap<String, LinkedList<String>> currentFilterData) {
        if(fragment == null)
            fragment = new FilterMediaPresetFragment();

        // This bundle is used only when the instance has no arguments yet. Otherwise the existing
        // bundle is overwritten in place, so the reused fragment reads the new lists on its next
        // onCreate.
        Bundle args = new Bundle();
        args.putSerializable(ARG_1, filters);
        args.putSerializable(ARG_2, currentFilterData);

        if(fragment.getArguments() != null) {
            fragment.getArguments().putSerializable(ARG_1, filters);
            fragment.getArguments().putSerializable(ARG_2, currentFilterData);
        } else
            fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        // mListener stays null if the host does not implement the interface; onCreate then fails
        // at the getPresets call.
        if(context instanceof SearchVideoInterface)
            mListener = (SearchVideoInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, filters and currentFilterData stay null, and onCreateView
        // dereferences both.
        if(getArguments() != null) {
            filters = (ArrayList<MediaFilter>) getArguments().getSerializable(ARG_1);
            currentFilterData = (HashMap<String, LinkedList<String>>) getArguments().getSerializable(ARG_2);
        }

        // The adapter reports preset taps and removals back to this fragment through
        // OnPresetSelected.
        adapter = new PresetAdapter(mContext, mListener.getPresets());
        adapter.setOnPresetSelectedListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_video_filter_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(view != null) {
            clearButton = (ImageButton) view.findViewById(R.id.filter_button_clear);
            if(clearButton != null)
                clearButton.setOnClickListener(this);

            searchButton = (Button) view.findViewById(R.id.filter_button_search);
            if(searchButton != null)
                searchButton.setOnClickListener(this);

            presetButton = (Button) view.findViewById(R.id.filter_button_preset);
            if(presetButton != null)
                presetButton.setOnClickListener(this);

            // Display size in pixels, read once per view creation and used by hideShowPresetBar.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            widthOfScreen = size.x;

            filterContainer = (LinearLayout) view.findViewById(R.id.filter_container);

            presetRecyclerView = (RecyclerView) view.findViewById(R.id.filter_video_preset_list);
            if(presetRecyclerView != null) {
                presetRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                presetRecyclerView.setAdapter(adapter);
                // setupSwipeToDelete needs presetRecyclerView assigned, so it runs only after the
                // list is found and its adapter is set.
                presetRecyclerView.setHasFixedSize(true);
                setupSwipeToDelete();
            }

            overlay = (ImageView) view.findViewById(R.id.filter_video_filter_overlay);
            if(overlay != null) {
                overlay.setOnClickListener(this);

                // The overlay stays hidden unless the user has not yet dismissed it on some
                // earlier visit.
                if(!preferences.getBoolean(FILTER_OVERLAY_ACKED, false))
                    overlay.setVisibility(View.VISIBLE);
            }

        }

        // Rows must exist before selected() runs, because selected() finds rows by their
        // MediaFilter tag. fullFilterList is false here because the host already holds this data,
        // so only the views are rebuilt.
        populate();

        if(currentFilterData.size() > 0)
            selected(currentFilterData, false, null);

        return view;
    }

    /**
     * Resets every row to its empty state: text fields are emptied, chip FlowLayouts are emptied,
     * and toggle buttons found one level deeper are deselected. The host's data is then cleared in
     * one call.
     */
    private void clear() {
        int size = filterContainer.getChildCount();
        int size2;
        int size3;
        View v1, v2, v3;
        for(int i = 0 ; i < size ; i++) {
            v1 = filterContainer.getChildAt(i);
            // Each child of filterContainer is one filter row; only LinearLayout rows are
            // inspected.
            if(v1 != null && v1 instanceof LinearLayout) {
                LinearLayout grandchildLayout1 = (LinearLayout) v1;
                size2 = grandchildLayout1.getChildCount();

                for(int j = 0 ; j < size2 ; j++) {
                    v2 = grandchildLayout1.getChildAt(j);
                    if(v2 != null) {
                        if(v2 instanceof AutoCompleteTextView)
                            ((AutoCompleteTextView) v2).setText("");
                        else if(v2 instanceof FlowLayout)
                            ((FlowLayout) v2).removeAllViews();
                        else if(v2 instanceof LinearLayout) {
                            // The button layout is a LinearLayout child of the row. The row's
                            // children are scanned again here, and every LinearLayout among them
                            // has its Buttons deselected.
                            for (int x = 0; x < grandchildLayout1.getChildCount(); x++) {

                                v3 = grandchildLayout1.getChildAt(x);
                                if(v3 instanceof LinearLayout) {
                                    LinearLayout grandGrandChild = (LinearLayout) v3;
                                    size3 = grandGrandChild.getChildCount();

                                    for (int y = 0; y < size3; y++) {
                                        if (grandGrandChild.getChildAt(y) instanceof Button)
                                            grandGrandChild.getChildAt(y).setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Views and host data are reset together, so the chips and buttons never show picks the
        // host no longer holds.
        mListener.filterClear();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. The search passes true for checkSave; what the host
        // does with that flag is up to the host.
        if(v.getId() == searchButton.getId()) {
            if(mListener != null)
                mListener.search(true);
        }
        else if(v.getId() == overlay.getId()) {
            // Dismissing the overlay is stored at once, so it stays hidden on later visits.
            overlay.setVisibility(View.GONE);
            preferences.edit().putBoolean(FILTER_OVERLAY_ACKED, true).apply();
        }
        else if(v.getId() == presetButton.getId()) {
            // Opens a dialog that asks for a preset name. It is prefilled with activePreset when
            // one was chosen, and has a tinted clear icon inside the field.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view = View.inflate(mContext, R.layout.filter_video_save_preset_popup, null);

            final EditText filterVideoPresetName = (EditText) view.findViewById(R.id.filter_video_preset_name);
            if(activePreset != null && !activePreset.isEmpty()) {
                filterVideoPresetName.setText(activePreset);
            }

            // The field background is wrapped and mutated before tinting, so the tint does not
            // change the shared drawable used by other fields.
            Drawable presetNameBackground = filterVideoPresetName.getBackground();
            if (presetNameBackground != null) {
                presetNameBackground = DrawableCompat.wrap(presetNameBackground);
                DrawableCompat.setTint(presetNameBackground.mutate(), ContextCompat.getColor(mContext, R.color.team_primary));
                filterVideoPresetName.setBackground(presetNameBackground);
            }

            Drawable removeIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_remove);
            if(removeIcon != null) {
                removeIcon = DrawableCompat.wrap(removeIcon);
                DrawableCompat.setTint(removeIcon.mutate(), getResources().getColor(R.color.team_primary));
                // Bounds must be set explicitly because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, draws with the bounds already on the drawable.
                removeIcon.setBounds(0, 0 , removeIcon.getIntrinsicWidth(), removeIcon.getIntrinsicHeight());

                filterVideoPresetName.setCompoundDrawables(null, null, removeIcon, null);
                filterVideoPresetName.setCompoundDrawablePadding(convertDpToPx(10));
            }

            builder.setView(view);
            builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The host stores the preset under the typed name. The adapter is then given
                    // the host's list again and redrawn, so the new entry appears.
                    mListener.addPreset(filterVideoPresetName.getText().toString());
                    adapter.updatePresets(mListener.getPresets());
                    adapter.notifyDataSetChanged();
                    dialog.cancel();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            // The dialog's buttons are created only when it is shown, so getButton below must come
            // after show().
            AlertDialog dialog = builder.create();
            dialog.show();

            // Pressing the area from the field's right edge minus its total right padding, where
            // the clear icon sits, empties the field. That ACTION_DOWN is consumed; all other
            // touches fall through to normal editing.
            filterVideoPresetName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getRawX() >= (filterVideoPresetName.getRight() - filterVideoPresetName.getTotalPaddingRight())) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN) {
                            filterVideoPresetName.setText("");
                            return true;
                        }
                    }
                    return false;
                }
            });

            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            // Both dialog buttons get the team color to match the tinted field and icon.
            int accentColor = ContextCompat.getColor(mContext ,R.color.team_primary);

            positiveButton.setTextColor(accentColor);
            negativeButton.setTextColor(accentColor);
        }
        else if(v.getId() == clearButton.getId())
            clear();

        // After handling its own buttons, the click is also passed to the superclass handler.
        super.onClick(v);
    }


    /**
     * Populates the fragment with all the filters
     * Filters are packaged together in a linear layout, these layouts are then added to the container
     */
    public void populate() {
        // Every filter inflates the same row layout. The filter type decides which parts of it are
        // made visible and whether the row is added to filterContainer.
        LinearLayout layout;

        for(final MediaFilter filter : filters) {
            layout = (LinearLayout) View.inflate(mContext, R.layout.filter_video_text_filter_item, null);

            TextView title = (TextView) layout.findViewById(R.id.filter_video_filter_title);
            title.setText(filter.name);

            // Text filter
            if(filter.filterType == 0) {
                setupTextFilter(filter, layout);

                // Dropdown filters take no typed input
                if(filter.isDropdown) {
                    // TYPE_NULL keeps the soft keyboard from opening, so a value can only come
                    // from the dropdown list.
                    final EditText editText = (EditText) layout.findViewById(R.id.filter_video_filter_input_text);
                    editText.setInputType(InputType.TYPE_NULL);
                }
            }
            // Button filter
            else if(filter.filterType == 1) {
                // Button row: one toggle button per option, labelled with the option's display
                // value, while the option's key is what is sent to the host.
                LinearLayout buttonLayout = (LinearLayout) layout.findViewById(R.id.filter_video_button_layout);
                buttonLayout.setVisibility(View.VISIBLE);

                for(final Pair<String, String> filterItem : filter.items) {
                    final Button filterButton = new Button(mContext);

                    filterButton.setText(filterItem.getValue());
                    filterButton.setTextColor(ContextCompat.getColor(mContext, R.color.filter_video_radio_button_text_color));
                    filterButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_video_radio_background));
                    filterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The selected state is flipped first, then read back to decide
                            // whether the key is added to or removed from the host data.
                            filterButton.setSelected(!filterButton.isSelected());

                            if(filterButton.isSelected())
                                mListener.filterDataAdd(filter.name, filterItem.getKey());
                            else
                                mListener.filterDataRemove(filter.name, filterItem.getKey());
                        }
                    });
                    // The option pair is stored on the button so selected() can find and select it
                    // by matching the pair.
                    filterButton.setTag(filterItem);

                    buttonLayout.addView(filterButton);

                    // The LayoutParams exist only after addView, so margins, height and weight are
                    // set after adding the button. Weight 1 gives each button an equal share of
                    // the layout.
                    LinearLayout.LayoutParams filterButtonParams = (LinearLayout.LayoutParams) filterButton.getLayoutParams();
                    filterButtonParams.setMargins(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                    filterButtonParams.height = convertDpToPx(50);
                    filterButtonParams.weight = 1;
                }

                // The row is added once, after all of its buttons.
                filterContainer.addView(layout);
            }

            // The MediaFilter tag is how clear-related and restore code in selected() identifies a
            // row and its filter by name.
            layout.setTag(filter);
        }
    }

    /**
     * Wires a text row: a typed or picked value is matched against the filter's items, stored with
     * the host by key, and shown as a removable chip in the FlowLayout. The finished row is
     * appended to filterContainer.
     */
    private void setupTextFilter(final MediaFilter filter, LinearLayout layout) {
        final FlowLayout flowLayout = (FlowLayout) layout.findViewById(R.id.filter_video_flow_layout);
        flowLayout.setVisibility(View.VISIBLE);

        final AutoCompleteTextView textView = (AutoCompleteTextView) layout.findViewById(R.id.filter_video_filter_input_text);
        textView.setVisibility(View.VISIBLE);
        textView.setHint(filter.placeholder);

        // Tag the add icon to the side of the field
        Drawable addIcon = getResources().getDrawable(R.drawable.icon_add);
        // The add icon is drawn at the right end of the field; touches on it are handled by the
        // listener below.
        if(addIcon != null) {
            addIcon = DrawableCompat.wrap(addIcon);
            DrawableCompat.setTint(addIcon.mutate(), getResources().getColor(R.color.team_primary));
            addIcon.setBounds(0, 0 , addIcon.getIntrinsicWidth(), addIcon.getIntrinsicHeight());

            textView.setCompoundDrawables(null, null, addIcon, null);
        }

        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only an ACTION_DOWN at or right of the field's right edge minus its total right
                // padding counts as a tap on the add icon. Other touches return false and reach
                // the field normally.
                if(event.getRawX() >= (textView.getRight() - textView.getTotalPaddingRight())) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        if(v instanceof AutoCompleteTextView) {
                            final AutoCompleteTextView auto = (AutoCompleteTextView) v;
                            AutoCompleteTextView.Validator validator = auto.getValidator();

                            // Only a YinzValidator can return the matched pair and its filter, so
                            // other validators leave the text untouched.
                            if(validator instanceof YinzValidator) {
                                // isValid needs an exact match with an item's display value.
                                // returnValid then gives the first item whose value contains the
                                // typed text, ignoring case, and its index is found by equality.
                                // Unlike the dropdown path, this path does not ask
                                // filterDataContains before adding.
                                if(validator.isValid(auto.getText())) {
                                    final YinzValidator fixValidator = (YinzValidator) validator;
                                    Pair<String, String> validItem = fixValidator.returnValid(auto.getText().toString());
                                    final MediaFilter localFilter =  fixValidator.returnFilter();

                                    int position = -1;
                                    for(int i = 0 ; i < localFilter.items.size() ; i++) {
                                        if(localFilter.items.get(i).equals(validItem)) {
                                            position = i;
                                            break;
                                        }
                                    }

                                    mListener.filterDataAdd(localFilter.name, validItem.getKey());
                                    createTextFilterItem(flowLayout, textView, localFilter, position);
                                    return true;
                                }

                                // For text that is not an exact match, the field is replaced by
                                // the first suggested value, so a second tap on the icon adds it.
                                // An empty suggestion leaves the text as typed.
                                String fix = validator.fixText(auto.getText()).toString();
                                if (!fix.equals("")) {
                                    auto.setText(fix);
                                }
                            }
                        }

                        // Every ACTION_DOWN on the icon is consumed, even when nothing is added,
                        // so the tap does not also move the cursor.
                        return true;
                    }
                }

                return false;
            }
        });

        // The display values, in item order, form the autocomplete list. An index into this array
        // is therefore also an index into filter.items.
        final String[] array = new String[filter.items.size()];
        for(int i = 0 ; i < filter.items.size() ; i++) {
            array[i] = filter.items.get(i).getValue();
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, array);
        textView.setAdapter(arrayAdapter);
        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked string is located by its first equal entry in array. For values
                // ["Alpha", "Beta"], picking "Beta" gives index 1, and
                // filter.items.get(1).getKey() is sent to the host.
                String item = arrayAdapter.getItem(position);
                int index = 0;

                for(String value : array) {
                    if(value.equals(item)) {
                        break;
                    }
                    index++;
                }

                // Check that we haven't already added this term
                if(!mListener.filterDataContains(filter.name, filter.items.get(index).getKey())) {
                    mListener.filterDataAdd(filter.name, filter.items.get(index).getKey());

                    // Add filter
                    createTextFilterItem(flowLayout, textView, filter, index);
                }

                textView.setText("");
            }
        });

        // Focus opens the full dropdown. performValidation runs on both gaining and losing focus:
        // text that is not an exact item value is replaced by fixText's result, which may be
        // empty.
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    textView.showDropDown();

                AutoCompleteTextView view = (AutoCompleteTextView) v;
                view.performValidation();
            }
        });

        // A tap on an already focused field does not change focus, so the dropdown is reopened
        // here.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.hasFocus())
                    textView.showDropDown();
            }
        });

        // This validator is bound to this row's filter, and returnFilter hands that filter back to
        // the touch handler.
        textView.setValidator(new YinzValidator() {
            @Override
            public boolean isValid(CharSequence text) {
                for(Pair<String, String> value : filter.items) {
                    if(text.toString().equals(value.getValue())) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public CharSequence fixText(CharSequence invalidText) {
                // Suggestions need at least two characters. The first item whose lower-cased value
                // contains the lower-cased input wins, so with items "Alpha" and "Alphabet",
                // typing "ph" gives "Alpha".
                if(invalidText.length() > 1) {
                    for(Pair<String, String> value : filter.items) {
                        if(value.getValue().toLowerCase(Locale.US).contains(invalidText.toString().toLowerCase())) {
                            return value.getValue();
                        }
                    }
                }

                return "";
            }

            @Override
            public Pair<String, String> returnValid(String invalidInput) {
                // Uses the same containment rule as fixText but returns the whole pair, or null
                // when nothing matches.
                for(Pair<String, String> value : filter.items) {
                    if(value.getValue().toLowerCase(Locale.US).contains(invalidInput.toLowerCase())) {
                        return value;
                    }
                }
                return null;
            }

            @Override
            public MediaFilter returnFilter() {
                return filter;
            }
        });

        // The text row is added here, not in populate, so populate only adds button rows itself.
        filterContainer.addView(layout);
    }

    /**
     * Adds one chip showing filter.items.get(position). Tapping its right-end remove icon deletes
     * that key from the host and the chip from the FlowLayout. position must be a valid index into
     * filter.items.
     */
    private void createTextFilterItem(final FlowLayout flowLayout, final AutoCompleteTextView view, final MediaFilter filter, final int position) {
        final TextView textName = new FontTextView(mContext);
        textName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch in the icon area is consumed on every action, but removal happens only
                // on ACTION_DOWN. Touches left of the icon are not consumed.
                if(event.getRawX() >= (textName.getRight() - textName.getTotalPaddingRight())) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Removing items
                        Pair<String, String> filterItem = filter.items.get(position);
                        mListener.filterDataRemove(filter.name, filterItem.getKey());
                        flowLayout.removeView(v);
                    }

                    return true;
                }

                return false;
            }
        });
        // The white remove icon is tinted on a mutated copy, so the shared icon_remove drawable
        // keeps its own color.
        textName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_video_text_background));
        textName.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));

        // Tag the remove icon to side of text item
        Drawable icon = ContextCompat.getDrawable(mContext, R.drawable.icon_remove);
        if(icon != null) {
            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon.mutate(), ContextCompat.getColor(mContext, android.R.color.white));
            icon.setBounds(0, 0 , icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

            textName.setCompoundDrawables(null, null, icon, null);
            textName.setCompoundDrawablePadding(convertDpToPx(5));

            // This 5dp horizontal padding is replaced below by 10dp on all sides once the chip is
            // added.
            int mediumSpace = convertDpToPx(5);
            textName.setPadding(mediumSpace, 0, mediumSpace, 0);
        }

        textName.setGravity(Gravity.CENTER);
        textName.setText(filter.items.get(position).getValue());

        // FlowLayout assigns its own LayoutParams on addView, so the margin cast and setMargins
        // must follow this call.
        flowLayout.addView(textName);

        int smallSpace = convertDpToPx(5);
        ((FlowLayout.LayoutParams) textName.getLayoutParams()).setMargins(smallSpace, smallSpace, smallSpace, smallSpace);

        // Final padding: 10dp on every side. With an xdpi of 320 that is 20px.
        int bigSpace = convertDpToPx(10);
        textName.setPadding(bigSpace, bigSpace, bigSpace, bigSpace);

        // view is null when chips are rebuilt by selected(); when a field is passed, it is emptied
        // after the chip is added.
        if(view != null)
            view.setText("");
    }

    /**
     * Scales by the display's horizontal dpi over the 160 dpi baseline and rounds. With an xdpi of
     * 480, 15dp becomes Math.round(15 * 3.0) = 45px.
     */
    private int convertDpToPx(int dp) {
        // Before the fragment is added, or without a context, every size comes out as 0.
        if(mContext != null && isAdded())
            return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
        else
            return 0;
    }

    /**
     * Rebuilds the rows from filterData, a map of filter name to option keys. When fullFilterList
     * is true, all rows and host data are cleared first, and each restored key is added back to
     * the host. When it is false, the host is assumed to hold the data already, so only views
     * change.
     */
    @Override
    public void selected(HashMap<String, LinkedList<String>> filterData, boolean fullFilterList, String presetName) {
        if(fullFilterList)
            clear();

        // A null presetName keeps the previous activePreset.
        if(presetName != null)
            activePreset = presetName;

        // For each filter name, the rows are scanned. The row with the same tag name is paired
        // with the filters entry at the same index among tagged rows, so this relies on tagged
        // rows sitting in the same order as filters.
        View filterItem, filterButton;
        FlowLayout textFlowLayout;
        LinearLayout buttonLayout;
        Pair<String, String> filterValue;
        MediaFilter tagFilter;
        MediaFilter localFilter;

        // Iterate through the filterData Hash Map
        for(String filterKey : filterData.keySet()) {
            // Index among the filter layouts, used to look up the matching filter
            int filterPosition = 0;

            // filterPosition counts only rows tagged with a MediaFilter, whether or not their name
            // matches.
            for(int i = 0 ; i < filterContainer.getChildCount() ; i++) {
                filterItem = filterContainer.getChildAt(i);
                if(filterItem != null && filterItem instanceof LinearLayout && filterItem.getTag() != null && filterItem.getTag() instanceof MediaFilter) {
                    tagFilter = (MediaFilter) filterItem.getTag();
                    if (tagFilter.name.equals(filterKey)) {
                        localFilter = filters.get(filterPosition);

                        // Each stored key is looked up in the filter's items. position tracks the
                        // item index and is passed to createTextFilterItem to build the chip.
                        for(String value : filterData.get(filterKey)) {
                            int position = 0;
                            for (Pair<String, String> pair : localFilter.items) {
                                if (pair.getKey().equals(value)) {
                                    // Text filter
                                    if (localFilter.filterType == 0) {
                                        textFlowLayout = (FlowLayout) filterItem.findViewById(R.id.filter_video_flow_layout);
                                        if (textFlowLayout != null) {
                                            // A text chip is created for every matching key. With
                                            // fullFilterList false, calling this for a key that
                                            // already has a chip adds a second one.
                                            if(fullFilterList)
                                                mListener.filterDataAdd(tagFilter.name, pair.getKey());

                                            createTextFilterItem(textFlowLayout, null, localFilter, position);
                                        }
                                    // Button filter
                                    } else if (localFilter.filterType == 1) {
                                        // For button rows, the button whose tagged pair equals the
                                        // matched item is selected. The button's click listener is
                                        // not run, so the host is updated only through the
                                        // explicit add here.
                                        buttonLayout = (LinearLayout) filterItem.findViewById(R.id.filter_video_button_layout);
                                        if (buttonLayout != null) {
                                            for (int j = 0; j < buttonLayout.getChildCount(); j++) {
                                                filterButton = buttonLayout.getChildAt(j);
                                                if (filterButton instanceof Button && filterButton.getTag() != null && filterButton.getTag() instanceof Pair) {
                                                    filterValue = (Pair<String, String>) filterButton.getTag();
                                                    if (filterValue.equals(pair)) {
                                                        filterButton.setSelected(true);
                                                        if(fullFilterList)
                                                            mListener.filterDataAdd(tagFilter.name, filterValue.getKey());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                position++;
                            }
                        }
                    }
                    // Counted after the name check, so it stays aligned with the row's index among
                    // tagged rows.
                    filterPosition++;
                }
            }
        }
    }

    /**
     * Called by the preset adapter; only the host's list is changed here, not the adapter's copy.
     */
    @Override
    public void remove(int position) {
        mListener.removePreset(position);
    }

    /**
     * Adds two lookups to the autocomplete validator, so the add-icon handler can get the matched
     * item and its owning filter from the field alone.
     */
    public interface YinzValidator extends AutoCompleteTextView.Validator {
        MediaFilter returnFilter();
        Pair<String, String> returnValid(String invalidText);
    }

    /**
     * Slides the preset list by translationX over 500ms. Showing runs from widthOfScreen to
     * widthOfScreen minus 200dp. For example, width 1080 with an xdpi of 480 gives 200dp = 600px,
     * so the list moves from 1080 to 480.
     */
    public void hideShowPresetBar(boolean show) {
        if(show) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(presetRecyclerView, View.TRANSLATION_X, widthOfScreen, (widthOfScreen - convertDpToPx(200)));
            presetRecyclerView.setVisibility(View.VISIBLE);
            animation.setDuration(500);
            animation.start();
        }
        else {
            // Hiding plays the reverse slide, and the list is set to GONE only when the animation
            // ends, so it stays visible while it moves out.
            ObjectAnimator animation = ObjectAnimator.ofFloat(presetRecyclerView, View.TRANSLATION_X, (widthOfScreen - convertDpToPx(200)), widthOfScreen);
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        presetRecyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animation.setDuration(500);
                animation.start();
            }
        }

        /**
         * Lets a preset row be swiped left to remove it, and draws a red strip with a trash icon
         * behind the row while it moves.
         */
        public void setupSwipeToDelete() {
            // Drag directions 0 disable reordering, and only left swipes are enabled.
            ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0,
                    ItemTouchHelper.LEFT) {
                private Drawable background;
                private Drawable xMark;
                private int xMarkMargin;
                private boolean initiated;

                // Drawables are built once, on the first draw rather than at construction. The
                // trash icon is wrapped and tinted on a mutated copy.
                private void init() {
                    background = new ColorDrawable(Color.RED);
                    xMark = ContextCompat.getDrawable(mContext, R.drawable.icon_trash);
                    if (xMark != null) {
                        xMark = DrawableCompat.wrap(xMark);
                        DrawableCompat.setTint(xMark.mutate(), Color.parseColor("#F0EBEBEB"));
                    }
                    xMarkMargin = convertDpToPx(15);
                    initiated = true;
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                // Uses the swipe directions passed to the constructor, so every row allows a left
                // swipe.
                @Override
                public int getSwipeDirs(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                    return super.getSwipeDirs(recyclerView, viewHolder);

                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                    // Removal is delegated to PresetAdapter.remove with the row's current adapter
                    // position.
                    int position = viewHolder.getAdapterPosition();
                    PresetAdapter adapter = (PresetAdapter) presetRecyclerView.getAdapter();
                    adapter.remove(position);
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                        int actionState, boolean isCurrentlyActive) {
                    // The row height is needed below to center the icon vertically.
                    View itemView = viewHolder.itemView;
                    int itemHeight = itemView.getBottom() - itemView.getTop();

                    int position = viewHolder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, meaning the row is no longer bound, so
                    // nothing is drawn for it.
                    if (position == -1) {
                        return;
                    }

                    if (!initiated) {
                        init();
                    }

                // draw red background
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                // dX is negative during a left swipe, so the red area spans from the row's right
                // edge back to where the row has moved.
                background.draw(c);

                // draw x mark
                int xMarkLeft = itemView.getRight() - xMarkMargin - xMark.getIntrinsicWidth();
                // The icon is drawn 15dp in from the right edge. It is treated as square, using
                // its intrinsic width for its height; for a 200px row and a 48px icon, the top is
                // at row top + 76.
                int xMarkRight = itemView.getRight() - xMarkMargin;
                int xMarkTop = itemView.getTop() + (itemHeight - xMark.getIntrinsicWidth()) / 2;
                int xMarkBottom = xMarkTop + xMark.getIntrinsicWidth();
                xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                xMark.draw(c);

                // The background and icon are drawn first, then the superclass translates the row
                // over them.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        // The callback takes effect only once the helper is attached to the preset list.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(presetRecyclerView);
    }
}
