/*
 * Builds a video search filter screen from a list of VideoFilter entries and reports each
 * selection to a host implementing SearchVideoInterface, which keeps the filter data as filter
 * name mapped to a list of item values. populate adds one row per filter to a container: an image
 * for type 2, an autocomplete box with removable chips for types 0 and 3, or a set of toggle
 * buttons for type 1, and each non-image row is tagged with its filter. selected replays a map of
 * that shape onto the tagged rows, both to restore the data passed in at creation and to apply a
 * saved preset; clear resets the rows and tells the host to drop its data. Presets are shown in a
 * sliding side list with swipe-left delete and are saved by name through a dialog. A one-time help
 * overlay is dismissed by a tap, which is remembered in the default shared preferences.
 */
package com.belravel.nba.mobile.media.video;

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
import android.text.TextUtils;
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
import androidx.core.util.Pair;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.media.video.adapter.PresetAdapter;
import com.belravel.nba.mobile.media.video.data.VideoFilter;
import com.belravel.nba.mobile.media.video.data.VideoKeyValuePair;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

public class FilterVideoFilterFragment extends YinzSupportFragment implements View.OnClickListener, PresetAdapter.OnPresetSelected{

    /**
     * Bundle key for the serialized filter list that onCreate reads.
     */
    private static String ARG_1 = "filter argument one";
    /**
     * Bundle key for the serialized map of filter name to selected item values, which is replayed
     * onto the rows once they are built.
     */
    private static String ARG_2 = "filter argument two";

    /**
     * Filter definitions in display order; selected reads this list by position as well as by
     * name.
     */
    private ArrayList<VideoFilter> filters;
    /**
     * Host callbacks, set in onAttach when the context implements the interface; onCreate, clear
     * and the row listeners call it directly, so the host activity must implement it.
     */
    private SearchVideoInterface mListener;

    private Context mContext;
    private LinearLayout filterContainer;

    /**
     * Display width in pixels, read in onCreateView; the preset list slides between this x
     * translation and 200dp less.
     */
    private int widthOfScreen;

    /**
     * Selections to restore when the view is built, as filter name mapped to item values (the
     * first element of each item pair).
     */
    private HashMap<String, LinkedList<String>> currentFilterData;

    private RecyclerView presetRecyclerView;

    private ImageButton clearButton;
    private Button searchButton;
    private Button presetButton;
    private ImageView overlay;

    private PresetAdapter adapter;

    private SharedPreferences preferences;

    /**
     * Name of the last preset applied through selected; it prefills the save dialog so that saving
     * again reuses that name.
     */
    private String activePreset = "";
    /**
     * Shared preference key that becomes true once the user taps the help overlay away; after that
     * the overlay is not shown again.
     */
    private String FILTER_OVERLAY_ACKED = "filter overlay acked";

    /**
     * Single instance kept across getInstance calls.
     */
    private static FilterVideoFilterFragment fragment;

    /**
     * Creates the shared instance on the first call and returns it on every later call. Each call
     * replaces its arguments with the given filters and current selections, so onCreate reads the
     * data from the most recent call.
     */
    public static FilterVideoFilterFragment getInstance(ArrayList<VideoFilter> filters, HashMap<String, LinkedList<String>> currentFilterData) {
        if(fragment == null) {
            fragment = new FilterVideoFilterFragment();
        }

        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_1, filters);
        arguments.putSerializable(ARG_2, currentFilterData);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building views, adapters and dialogs outside the lifecycle callbacks.
        mContext = context;
        if(context instanceof SearchVideoInterface) {
            mListener = (SearchVideoInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInstance sets both arguments; populate needs filters and onCreateView needs
        // currentFilterData, so both must be present.
        if(getArguments() != null) {
            filters = (ArrayList<VideoFilter>) getArguments().getSerializable(ARG_1);
            currentFilterData = (HashMap<String, LinkedList<String>>) getArguments().getSerializable(ARG_2);
        }

        // The preset list is built before any view exists, so onCreateView can attach it at once;
        // this fragment receives preset taps and deletions through OnPresetSelected.
        adapter = new PresetAdapter(mContext, mListener.getPresets());
        adapter.setOnPresetSelectedListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_video_filter_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The base fragment supplies the root view; the lookups below are skipped when it is null.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if(view != null) {
            clearButton = (ImageButton) view.findViewById(R.id.filter_button_clear);
            if(clearButton != null) {
                clearButton.setOnClickListener(this);
            }

            searchButton = (Button) view.findViewById(R.id.filter_button_search);
            if(searchButton != null) {
                searchButton.setOnClickListener(this);
            }

            presetButton = (Button) view.findViewById(R.id.filter_button_preset);
            if(presetButton != null) {
                presetButton.setOnClickListener(this);
            }

            // Full display width in pixels, not the fragment's width; hideShowPresetBar uses it as
            // the off-screen translation of the preset list.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            widthOfScreen  = size.x;

            filterContainer = (LinearLayout) view.findViewById(R.id.filter_container);

            presetRecyclerView = (RecyclerView) view.findViewById(R.id.filter_video_preset_list);
            if(presetRecyclerView != null) {
                presetRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                presetRecyclerView.setAdapter(adapter);
                presetRecyclerView.setHasFixedSize(true);

                // Needs presetRecyclerView to be set, because the touch helper attaches to it.
                setupSwipeToDelete();
            }

            overlay = (ImageView) view.findViewById(R.id.filter_video_filter_overlay);
            if(overlay != null) {
                overlay.setOnClickListener(this);
                // The overlay is made visible until it has been tapped once; otherwise it keeps
                // the visibility set in the layout.
                if(!preferences.getBoolean(FILTER_OVERLAY_ACKED, false)) {
                    overlay.setVisibility(View.VISIBLE);
                }
            }

        }

        // The rows must exist before selected runs, because selected finds them through the
        // VideoFilter tag that populate sets.
        populate();

        if(currentFilterData.size() > 0) {
            // Passes false so the restored values are drawn as chips and selected buttons without
            // being added to the host again; they already come from the host's data.
            selected(currentFilterData, false, null);
        }

        return view;
    }

    /**
     * Resets each LinearLayout row of filterContainer in place: typed text is emptied, chips are
     * removed and toggle buttons are deselected. Then the host is told to drop its data, because
     * none of these resets calls filterDataRemove. Image rows are not LinearLayouts, so they are
     * left as they are.
     */
    public void clear() {

        int childCount = filterContainer.getChildCount();
        for(int i = 0; i < childCount;++i) {
            View view = filterContainer.getChildAt(i);
            if(view instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) view;
                for(int j = 0; j < layout.getChildCount();++j) {
                    View childView = layout.getChildAt(j);
                    // Reset autocompletetextview
                    if(childView instanceof AutoCompleteTextView) {
                        ((AutoCompleteTextView) childView).setText("");
                    } else
                    // reset flowlayout
                    if(childView instanceof FlowLayout) {
                        ((FlowLayout) childView).removeAllViews();
                    } else
                    // reset buttons
                    if(childView instanceof LinearLayout) {
                        // Walks the row's own children again and deselects each Button found
                        // directly inside a nested LinearLayout, which covers the toggle button
                        // layout.
                        for (int k = 0; k < layout.getChildCount(); ++k) {
                            View btnView = layout.getChildAt(k);
                            if(btnView instanceof LinearLayout) {
                                LinearLayout btnLayout = (LinearLayout) btnView;
                                for(int n = 0; n < btnLayout.getChildCount(); ++n) {
                                    if(btnLayout.getChildAt(n) instanceof Button) {
                                        btnLayout.getChildAt(n).setSelected(false);
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        mListener.filterClear();

    }

    @Override
    public void onClick(View view) {
        // Ids are compared in this order: search, overlay, preset, clear. The first match wins.
        if(view.getId() == searchButton.getId()) {
            if(mListener != null) {
                mListener.search(true);
            }
        } else
        if(view.getId() == overlay.getId()) {
            overlay.setVisibility(View.GONE);
            // Persisted so that onCreateView keeps the overlay hidden on later visits.
            preferences.edit().putBoolean(FILTER_OVERLAY_ACKED, true).apply();
        } else
        if(view.getId() == presetButton.getId()) {

            AlertDialog.Builder newPlaylist = new AlertDialog.Builder(mContext);
            final View playlistAddPopup = View.inflate(mContext, R.layout.filter_video_save_preset_popup, null);
            final EditText filterVideoPresetName = (EditText) playlistAddPopup.findViewById(R.id.filter_video_preset_name);

            // Prefills the name of the preset that was last applied, so saving it again can reuse
            // that name.
            if(activePreset != null && !activePreset.isEmpty()) {
                filterVideoPresetName.setText(activePreset);
            }

            newPlaylist.setView(playlistAddPopup);

            Drawable presetNameBackground = filterVideoPresetName.getBackground();
            if(presetNameBackground != null) {
                // wrap and mutate give a drawable whose tint does not change other users of the
                // same resource.
                Drawable wrapped = DrawableCompat.wrap(presetNameBackground);
                DrawableCompat.setTint(wrapped.mutate(), ContextCompat.getColor(mContext, R.color.team_primary));
                filterVideoPresetName.setBackground(wrapped);
            }

            Drawable removeIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_remove);
            if(removeIcon != null) {
                removeIcon = DrawableCompat.wrap(removeIcon);
                DrawableCompat.setTint(removeIcon.mutate(), ContextCompat.getColor(mContext, R.color.team_primary));
                // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
                // variant, draws with the bounds already on the drawable.
                removeIcon.setBounds(0, 0, removeIcon.getIntrinsicWidth(), removeIcon.getIntrinsicHeight());
                filterVideoPresetName.setCompoundDrawables(null, null, removeIcon , null);
                filterVideoPresetName.setCompoundDrawablePadding(convertDpToPx(10));
            }

            newPlaylist.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    // Hands the typed name to the host, then fetches the full list again so the
                    // side list shows the new entry.
                    mListener.addPreset(filterVideoPresetName.getText().toString());
                    adapter.updatePresets(mListener.getPresets());
                    adapter.notifyDataSetChanged();

                    dialog.cancel();
                }
            });

            newPlaylist.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            final AlertDialog dialog = newPlaylist.create();
            dialog.show();

            filterVideoPresetName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // getTotalPaddingRight covers the right compound drawable and its padding. A
                    // press whose x reaches that strip counts as a tap on the remove icon and
                    // empties the name; returning true consumes the press.
                    if(motionEvent.getRawX() >= filterVideoPresetName.getRight() - filterVideoPresetName.getTotalPaddingRight()
                            && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        filterVideoPresetName.setText("");
                        return true;
                    }

                    return false;
                }
            });

            // getButton returns the dialog's buttons only after show has created them, so the tint
            // is applied here rather than on the builder.
            Button pButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button nButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            int color = ContextCompat.getColor(mContext, R.color.team_primary);
            pButton.setTextColor(color);
            nButton.setTextColor(color);

        } else
        if(view.getId() == clearButton.getId()) {
            clear();
        }

        // Each click, whether matched above or not, is also passed to the base fragment.
        super.onClick(view);
    }


    /*
        Populates the filter layout from the filter list
     */
    public void populate() {

        // Adds rows to filterContainer in list order. Each non-image row is tagged with its filter
        // at the end, so clear and selected can find it.
        for(final VideoFilter filter : filters) {

            // Type 2 is an image-only row: full width, with a height that follows the image's
            // aspect ratio through adjustViewBounds. Picasso loads it when a URL is present.
            if(filter.filterType == 2) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(params);
                filterContainer.addView(imageView);

                if(!TextUtils.isEmpty(filter.url)) {
                    Picasso.get().load(filter.url).into(imageView);
                }

            } else {

                // Inflated without a parent; setupTextFilter adds it to filterContainer for types
                // 0 and 3, and the type 1 branch below adds it for type 1.
                LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.filter_video_text_filter_item, null);

                TextView title = (TextView) layout.findViewById(R.id.filter_video_filter_title);
                title.setText(filter.name);

                // set up functionality
                if(filter.filterType == 0 || filter.filterType == 3) {

                    setupTextFilter(filter, layout);

                    // TYPE_NULL keeps the soft keyboard from opening, so a dropdown filter is
                    // picked from the suggestion list rather than typed.
                    if(filter.isDropdown) {
                        EditText editText = (EditText) layout.findViewById(R.id.filter_video_filter_input_text);
                        editText.setInputType(InputType.TYPE_NULL);
                    }

                } else
                if(filter.filterType == 1) {

                    LinearLayout buttonLayout = (LinearLayout) layout.findViewById(R.id.filter_video_button_layout);
                    buttonLayout.setVisibility(View.VISIBLE);

                    // Each item pair holds the value sent to the host (first) and the button label
                    // (second).
                    for (final Pair<String, String> itemFilter : filter.items) {

                        final Button button = new Button(mContext);
                        button.setText(itemFilter.second);
                        button.setTextColor(getResources().getColorStateList(R.color.filter_video_radio_button_text_color));
                        button.setBackground(getResources().getDrawable(R.drawable.filter_video_radio_background));
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggles the button and copies the new state into the host's data
                                // under the filter's name.
                                button.setSelected(!button.isSelected());
                                if(button.isSelected()) {
                                    mListener.filterDataAdd(filter.name, itemFilter.first);
                                } else {
                                    mListener.filterDataRemove(filter.name, itemFilter.first);
                                }
                            }
                        });

                        // The item pair is stored on the button so that selected can find the
                        // button for a preset value by comparing pairs.
                        button.setTag(itemFilter);
                        buttonLayout.addView(button);

                        // addView has given the button default LinearLayout params, so they can be
                        // edited here without setting new ones. Weight 1 gives each button an
                        // equal share of the row's spare space.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                        params.setMargins(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
                        params.height = convertDpToPx(50);
                        params.weight = 1f;
                    }

                    filterContainer.addView(layout);

                }

                // selected finds rows through this tag.
                layout.setTag(filter);
            }
        }
    }

    /**
     * Turns an inflated row into a text filter. An autocomplete box suggests the item labels; its
     * add icon commits an exactly matching label as a chip, and picking from the dropdown commits
     * directly. A validator repairs partial text. Committed values go to the host under the filter
     * name, and the row is appended to filterContainer.
     */
    private void setupTextFilter(final VideoFilter filter, LinearLayout layout) {
        final FlowLayout flowLayout = (FlowLayout) layout.findViewById(R.id.filter_video_flow_layout);
        flowLayout.setVisibility(View.VISIBLE);

        final AutoCompleteTextView textView = (AutoCompleteTextView) layout.findViewById(R.id.filter_video_filter_input_text);
        textView.setVisibility(View.VISIBLE);
        textView.setHint(filter.placeholder);

        Drawable addIcon = getResources().getDrawable(R.drawable.icon_add);

        if(addIcon != null) {

            addIcon = DrawableCompat.wrap(addIcon);
            DrawableCompat.setTint(addIcon.mutate(), getResources().getColor(R.color.team_primary));
            // Bounds are set here because setCompoundDrawables draws with them as they are.
            addIcon.setBounds(0, 0, addIcon.getIntrinsicWidth(), addIcon.getIntrinsicHeight());

            textView.setCompoundDrawables(null, null, addIcon, null);
        }

        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // add in item, clear EditText
                if(motionEvent.getRawX() >= textView.getRight() - textView.getTotalPaddingRight()
                        && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if(view instanceof AutoCompleteTextView) {
                        final AutoCompleteTextView currentText = (AutoCompleteTextView) view;
                        final AutoCompleteTextView.Validator currentValidator = currentText.getValidator();

                        // Only a YinzValidator can map the text back to its item pair; with any
                        // other validator the tap is consumed and nothing happens.
                        if(currentValidator instanceof  YinzValidator) {

                            if(currentValidator.isValid(currentText.getText())) {
                                // if valid, valid item

                                YinzValidator validator = (YinzValidator) currentValidator;
                                // The first label that contains the text; the exact match found
                                // below takes its place.
                                Pair<String, String> valid = validator.returnValid(currentText.getText().toString());
                                final VideoFilter videoFilter = validator.returnFilter();

                                // isValid matched a label exactly in this same filter's items, so
                                // this loop finds it. itemPosition ends as that item's index,
                                // which createTextFilterItem needs to label the chip and later
                                // remove the right value. For items ("1","East") and ("2","West"),
                                // typing West gives index 1 and value 2.
                                int i = 0;
                                int itemPosition = -1;
                                for(Pair<String, String> pair : videoFilter.items) {
                                    if(pair.second.equals(currentText.getText().toString())) {
                                        itemPosition = i;
                                        valid = pair;
                                        break;
                                    }

                                    ++i;
                                }

                                // Like the dropdown path, chips are deduplicated through the
                                // listener's data.
                                if(!mListener.filterDataContains(videoFilter.name, valid.first)) {
                                    // A value that is already present is not added again. In this
                                    // path the chip is created together with the data entry, so
                                    // the chips match the host data.
                                    mListener.filterDataAdd(videoFilter.name, valid.first);
                                    createTextFilterItem(flowLayout, textView, videoFilter, itemPosition);
                                }
                                return true;
                            } else {
                                // The text is not an exact label, so it is replaced by the first
                                // label that contains it; for example, "wes" becomes "West", and a
                                // second tap on the icon then commits it. An empty result leaves
                                // the typed text unchanged here.
                                String fixedText = currentValidator.fixText(currentText.getText()).toString();
                                if(!fixedText.equals("")) {
                                    currentText.setText(fixedText);
                                }
                            }
                        }
                    }
                    // Taps on the icon are consumed even when nothing is committed; touches
                    // elsewhere pass through to normal editing.
                    return true;
                }
                return false;
            }
        });

        // Labels in item order, so an index into contains is also an index into filter.items.
        String[] contains = new String[filter.items.size()];
        for(int i = 0; i < filter.items.size();++i) {
            Pair<String, String> filterItem = filter.items.get(i);
            contains[i] = filterItem.second;
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, contains);
        textView.setAdapter(arrayAdapter);

        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position is in the adapter's filtered list, which can differ from the full list,
                // so the label is searched in contains to recover the item index. With labels East
                // and West, typing w filters the list to West alone: the position is 0 but the
                // search gives 1. With duplicate labels, the first one wins.
                String item = arrayAdapter.getItem(position);

                int i = 0;
                for(String w : contains) {
                    if(w.equals(item))
                        break;
                    ++i;
                }

                // Valid, add chip, clear text box
                boolean filterDataContains = mListener.filterDataContains(filter.name, filter.items.get(i).first);
                if(!filterDataContains) {
                    mListener.filterDataAdd(filter.name, filter.items.get(i).first);
                    createTextFilterItem(flowLayout, textView, filter, i);
                }
                // Clears any leftover typing even when the value was already present.
                textView.setText("");
            }
        });

        // On both gaining and losing focus, performValidation replaces non-empty text that is not
        // an exact label with the result of fixText, which may be an empty string.
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {

                // Opens the suggestions as soon as the box gains focus.
                if(focus) {
                    textView.showDropDown();
                }

                ((AutoCompleteTextView)view).performValidation();
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The focus listener fires only when focus changes, so a tap on a box that already
                // has focus reopens the dropdown here.
                if(view.hasFocus()) {
                    textView.showDropDown();
                }
            }
        });

        // The validator holds a reference to this filter, so returnFilter lets the add-icon
        // handler reach the filter from the view alone.
        textView.setValidator(new YinzValidator() {

            @Override
            public boolean isValid(CharSequence text) {
                // Valid means an exact, case-sensitive match with one of the labels.
                for(Pair<String, String> pair : filter.items) {
                    if(text.toString().equals(pair.second)) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public Pair<String, String> returnValid(String text) {

                // Returns the first label that contains the input, ignoring case, or null when
                // none does.
                for(Pair<String, String> pair : filter.items) {
                    // The label and the input are both lowercased with Locale.US.
                    if(pair.second.toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US))) {
                        return pair;
                    }
                }

                return null;
            }

            @Override
            public VideoFilter returnFilter() {
                return filter;
            }


            // Needs at least two characters; shorter or unmatched text gives an empty string. So a
            // single letter such as e never expands, even though both East and West contain it.
            @Override
            public CharSequence fixText(CharSequence invalidText) {

                // Return the first item containing the input
                if(invalidText.length() > 1) {

                    String input = invalidText.toString();
                    for(Pair<String, String> pair : filter.items) {
                        if(pair.second.toLowerCase(Locale.US).contains(input.toLowerCase(Locale.US))) {
                            return pair.second;
                        }
                    }

                }

                // No match, clear text field
                return "";
            }
        });
        // Appended after its listeners are set; its place in the container follows the filter's
        // order in populate.
        filterContainer.addView(layout);
    }

    /**
     * Adds a chip labeled with the item at position to the flow layout; tapping its remove icon
     * drops that item's value from the host and removes the chip. position must be a valid index
     * into videoFilter.items, because both the label and the removal read it. When an autocomplete
     * box is passed, its text is emptied.
     */
    private void createTextFilterItem(FlowLayout flowLayout, final AutoCompleteTextView autoComplete, final VideoFilter videoFilter, final int position) {
        final TextView textName = new FontTextView(mContext);

        textName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Any touch in the icon strip is consumed, so the chip gets no other press
                // handling there, but the chip is removed only on the down event.
                if(motionEvent.getRawX() >= textName.getRight() - textName.getTotalPaddingRight()) {

                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        Pair<String, String> pair = videoFilter.items.get(position);
                        mListener.filterDataRemove(videoFilter.name, pair.first);
                        flowLayout.removeView(view);
                    }

                    return true;
                }

                return false;
            }
        });

        // Tinted chip background
        Drawable gradientDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.filter_video_text_background));
        // mutate keeps the tint from reaching other drawables loaded from the same resource.
        gradientDrawable.mutate();
        DrawableCompat.setTint(gradientDrawable, ContextCompat.getColor(mContext, R.color.team_primary));

        textName.setBackground(gradientDrawable);
        textName.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));

        Drawable removeIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_remove);

        if(removeIcon != null) {
            removeIcon = DrawableCompat.wrap(removeIcon);
            DrawableCompat.setTint(removeIcon.mutate(), getResources().getColor(R.color.text_white));
            removeIcon.setBounds(0, 0, removeIcon.getIntrinsicWidth(), removeIcon.getIntrinsicHeight());
            textName.setCompoundDrawables(null, null, removeIcon , null);

            textName.setCompoundDrawablePadding(convertDpToPx(5));
            textName.setPadding(convertDpToPx(5), 0, convertDpToPx(5), 0);
        }

        textName.setGravity(Gravity.CENTER);
        textName.setText(videoFilter.items.get(position).second);
        flowLayout.addView(textName);

        int padding = convertDpToPx(5);

        // addView has attached FlowLayout params, so the margins are set on those, spacing the
        // chips 5dp apart on each side.
        FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) textName.getLayoutParams();
        params.setMargins(padding, padding, padding, padding);

        // This 10dp padding on all sides replaces the 5dp horizontal padding set with the icon.
        padding = convertDpToPx(10);
        textName.setPadding(padding, padding, padding, padding);

        if(autoComplete != null) {
            autoComplete.setText("");
        }
    }

    /**
     * Scales by the screen's horizontal physical dpi divided by 160 and rounds the result. With
     * xdpi 320, 10dp gives 20px; with xdpi 480, 5dp gives 15px.
     */
    private int convertDpToPx(int dp) {
        return Math.round(dp*(getResources().getDisplayMetrics().xdpi/ DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Applies a map of filter name to item values onto the built rows. With addToListener true,
     * the screen and host data are cleared first and each applied value is added to the host. With
     * false, as when restoring at creation, only the chips and button states are drawn. A non-null
     * presetName becomes activePreset.
     */
    @Override
    public void selected(HashMap<String, LinkedList<String>> preset, boolean addToListener, String presetName) {

        if(addToListener) {
            clear();
        }

        if(presetName != null) {
            this.activePreset = presetName;
        }

        for(String text : preset.keySet()) {
            // i is the index into filters for this key and starts again for each key.
            int i = 0;

            // NYK starts the filter index one further
            if(Config.APP_ID.equals("NBA_NYK")) {
                ++i;
            }

            // Each LinearLayout row tagged with a VideoFilter raises i, whether or not it matches;
            // image rows do not.
            for(int a = 0; a < filterContainer.getChildCount();++a) {

                View child = filterContainer.getChildAt(a);

                if(child != null && child instanceof LinearLayout && child.getTag() != null && child.getTag() instanceof  VideoFilter) {
                    VideoFilter filter = (VideoFilter) child.getTag();

                    if(filter.name.equals(text)) {

                        // The row is matched by name, but items and type are read from filters at
                        // index i, or index 0 when i runs past the end. For tagged rows A then B
                        // and key B, i is 1 at the match. With the NBA_NYK offset it is 2, which
                        // falls back to 0 when filters holds two entries.
                        VideoFilter videoFilter = filters.get(i <= filters.size() - 1 ? i : 0);

                        // Each preset value is looked up by item value (pair.first), and p tracks
                        // the item index that createTextFilterItem needs. Values that match no
                        // item are skipped.
                        for(String itemPiece : preset.get(text)) {
                            int p = 0;
                            for(Pair<String, String> pair : videoFilter.items) {
                                if(pair.first.equals(itemPiece)) {
                                    if(videoFilter.filterType == 0 || videoFilter.filterType == 3) {
                                        FlowLayout flowLayout = (FlowLayout) child.findViewById(R.id.filter_video_flow_layout);
                                        // Chips of type 3 are stacked vertically.
                                        if(videoFilter.filterType == 3) {
                                            flowLayout.setOrientation(LinearLayout.VERTICAL);
                                        }
                                        if (flowLayout != null) {
                                            // Host entries are keyed by the row's filter name.
                                            if(addToListener) {
                                                mListener.filterDataAdd(filter.name, pair.first);
                                            }

                                            // null because there is no text box to clear when
                                            // applying stored values.
                                            createTextFilterItem(flowLayout, null, videoFilter, p);
                                        }
                                    } else
                                    if(videoFilter.filterType == 1) {

                                        LinearLayout buttonLayout = (LinearLayout) child.findViewById(R.id.filter_video_button_layout);
                                        if(buttonLayout != null) {
                                            for(int j = 0; j < buttonLayout.getChildCount();++j) {
                                                if(buttonLayout.getChildAt(j) instanceof Button && buttonLayout.getChildAt(j).getTag() != null
                                                        && buttonLayout.getChildAt(j).getTag() instanceof Pair) {

                                                    Button button = (Button) buttonLayout.getChildAt(j);

                                                    @SuppressWarnings("unchecked") Pair<String, String> buttonFilter = (Pair<String, String>) button.getTag();

                                                    // Pair equality compares both value and label, so
                                                    // the button's pair must equal the item exactly.
                                                    if(buttonFilter.equals(pair)) {
                                                        button.setSelected(true);

                                                        if(addToListener) {
                                                            mListener.filterDataAdd(filter.name, buttonFilter.first);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                ++p;
                            }
                        }
                    }
                    ++i;
                }
            }
        }
    }

    /**
     * Called for a deleted preset entry; here only the host's stored list is updated, by index.
     */
    @Override
    public void remove(int position) {
        mListener.removePreset(position);
    }

    /**
     * Slides the preset list over 500ms between x translation widthOfScreen (off the right edge)
     * and widthOfScreen minus 200dp. For example, with a width of 1080px and xdpi 320, it moves
     * between 1080 and 680. The list is made visible before it slides in, and set to GONE only
     * when the hide animation ends, so it stays drawn while sliding out.
     */
    public void hideShowPresetBar(boolean show) {
        ObjectAnimator animation;
        if(show) {

            animation = ObjectAnimator.ofFloat(presetRecyclerView, View.TRANSLATION_X, widthOfScreen, widthOfScreen - convertDpToPx(200));

            presetRecyclerView.setVisibility(View.VISIBLE);

            animation.setDuration(500);
            animation.start();

        } else {

            animation = ObjectAnimator.ofFloat(presetRecyclerView, View.TRANSLATION_X, widthOfScreen - convertDpToPx(200), widthOfScreen);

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
     * Attaches an ItemTouchHelper to the preset list that allows left swipes only and no dragging.
     * While a row slides, a red background with a trash icon is painted behind it; a completed
     * swipe passes the row's adapter position to PresetAdapter.remove.
     */
    public void setupSwipeToDelete() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // Read at the moment of the swipe, so the position reflects earlier changes to the
                // adapter.
                int position = viewHolder.getAdapterPosition();
                PresetAdapter testAdapter = (PresetAdapter) presetRecyclerView.getAdapter();
                testAdapter.remove(position);
            }

            // Drawing resources, created once by init on the first draw.
            Drawable xMark;
            int xMarkMargin;
            boolean initiated;
            Drawable background;

            private void init() {
                background = new ColorDrawable(Color.RED);
                xMark = ContextCompat.getDrawable(mContext, R.drawable.icon_trash);
                if(xMark != null) {
                    xMark = DrawableCompat.wrap(xMark);
                    DrawableCompat.setTint(xMark.mutate(), Color.parseColor("#F0EBEBEB"));
                }
                xMarkMargin = convertDpToPx(15);
                initiated = true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState,
                                    boolean isCurrentlyActive) {


                View itemView = viewHolder.itemView;

                // A holder with no adapter position is no longer in the adapter's data, for
                // instance after removal, so nothing is painted for it.
                if(viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                if(!initiated) {
                    init();
                }

                // dX is negative for a left swipe, so the red area runs from the row's right edge
                // back by the distance swiped. A row with a right edge of 1000 swiped by -300 gets
                // red from 700 to 1000.
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);



                int itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = xMark.getIntrinsicWidth();
                int intrinsicHeight = xMark.getIntrinsicWidth();

                int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                int xMarkRight = itemView.getRight() - xMarkMargin;
                // The icon sits 15dp from the row's right edge and is centered vertically: for a
                // row 120px tall and a 48px icon, its top is 36px below the row's top.
                int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight)/2;
                int xMarkBottom = xMarkTop + intrinsicHeight;
                xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                xMark.draw(c);
                // The base call moves the row by dX; this decoration is drawn before the children,
                // so the row covers the red area except where it has slid away.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(presetRecyclerView);
    }

    /**
     * Extends the platform validator with a way to map text to its item pair and to reach the
     * filter it was built for; the add-icon handler in setupTextFilter relies on both.
     */
    public interface YinzValidator extends AutoCompleteTextView.Validator {
        Pair<String, String> returnValid(String input);
        VideoFilter returnFilter();
    }

    /**
     * Host contract. Filter data is keyed by filter name and holds item values, the first element
     * of each item pair. getPresets returns key-value pairs whose values are maps of the shape
     * that selected accepts.
     */
    public interface SearchVideoInterface {
        /**
         * Called with true from the search button.
         */
        void search(boolean scrolling);
        void filterDataAdd(String filterType, String data);
        boolean filterDataContains(String filterType, String data);
        void filterDataRemove(String filterType, String data);
        ArrayList<VideoKeyValuePair<HashMap<String, LinkedList<String>>>> getPresets();
        /**
         * Receives the name typed in the save dialog.
         */
        void addPreset(String currentSettings);
        /**
         * Index of the preset removed from the list.
         */
        void removePreset(int index);
        /**
         * Called by clear after the rows have been reset.
         */
        void filterClear();
    }
}
