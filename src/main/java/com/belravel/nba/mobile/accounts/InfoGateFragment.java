/*
 * Builds one page of a multi-page information form inside a hosting InfoGateActivity. onCreate
 * reads the page definition, the page index, the prefilled answers and the mandatory flags from
 * the fragment arguments, and onCreateView inflates one widget group per field description through
 * setFields. Each widget writes into the shared infoGateFieldMap as the user leaves an input,
 * toggles a box, confirms a picker or picks a photo. Continue runs validEntries over that map and
 * hands it back to the activity. Country and state lists are downloaded as JSON on an IO thread
 * and delivered on the main thread, and a confirmed country choice comes back through onOkTapped,
 * which shows or hides the state and zip inputs.
 */
package com.belravel.nba.mobile.accounts;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.data.CountryData;
import com.belravel.nba.mobile.accounts.data.InfoGateData;
import com.belravel.nba.mobile.accounts.data.InfoGateFieldData;
import com.belravel.nba.mobile.accounts.data.StateData;
import com.belravel.nba.mobile.widget.EditTextDatePicker;
import com.belravel.nba.mobile.widget.EditTextStringPicker;
import com.belravel.nba.mobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the string picker's dialog listener so that the country, state and dropdown pickers
 * built here, which all receive this fragment, report their OK and Cancel taps back to onOkTapped
 * and onCancelTapped.
 */
public class InfoGateFragment extends Fragment implements EditTextStringPicker.DialogInteractionListener {

    private static final String TAG = "InfoGateFragment";

    /**
     * Bundle keys written by newInstance and read back by onCreate; both sides use these
     * constants, so renaming one keeps them in step.
     */
    private static final String EXTRA_INFO_GATE_DATA = "info gate data";
    private static final String EXTRA_PAGE_NUMBER = "info gate page number";
    private static final String EXTRA_PROFILE_KEYS = "info gate profile keys";

    private static final String EXTRA_MANDATORY_FIELDS = "info gate mandatory fields";

    /**
     * Set in onAttach and set back to null in onDetach; setFields returns early while it is null,
     * and the country download callback reads locale resources from it.
     */
    private Context mContext;
    private Handler handler;

    /**
     * Fixed address of the country list JSON, parsed into CountryData by getCountryDataObservable.
     */
    private static final String COUNTRY_JSON_PATH = "https://assets.example/common/json/countries.json";
    /**
     * Prefix of the per-country subdivision lists: a country code and ".json" are appended, so the
     * code "US" requests this prefix followed by "US.json".
     */
    private static final String STATE_JSON_BASE_PATH = "https://assets.example/common/json/subdivisions_";

    private LinearLayout infoGateFieldsLayout;

    /**
     * Bound only when an address field is built in setFields; onOkTapped and the asynchronous
     * country and state callbacks write to these later, so on a page with no address field they
     * stay null.
     */
    private EditText countryText;
    private EditText stateText;
    private EditText zipText;

    /**
     * Hold the last parsed download; the address callbacks store each response here before
     * building their name-to-code maps.
     */
    private CountryData countryData;
    private StateData stateData;

    /**
     * Opt-in state of the current optInBox field: worked out from the stored value when the page
     * is built, then replaced by the checkbox state on each change.
     */
    private boolean isEmailOptin;

    /**
     * Answers keyed by field key, taken from the arguments and changed in place by every listener,
     * picker and validateImage; the same map is handed to each picker and finally to
     * onContinueClickListener.
     */
    private HashMap<String, String> infoGateFieldMap;
    /**
     * Mandatory flag per field key; each field reads its own key here, and validEntries unboxes
     * the entry for every key in infoGateFieldMap, so every answer key needs a flag here.
     */
    private HashMap<String, Boolean> mandatoryFields;

    /**
     * Custom error title and message per field key, filled from each field's validation block,
     * with "" when none is given; the address field stores its texts under the country key. A
     * custom popup is used only when both title and message are non-empty.
     */
    private HashMap<String, String> errorTitleMap;
    private String errorTitle;
    private HashMap<String, String> errorMessageMap;
    private String errorMessage;
    /**
     * Checkbox keys mapped to the validation booleanValue, which may be null; validEntries treats
     * a true entry as "this mandatory checkbox needs a non-empty value".
     */
    private HashMap<String, Boolean> booleanValidationMap;

    /**
     * Last key-name object read by getAddressKeyData or getSeatingKeyData; it is kept between
     * fields, so a field without its own keys object reuses the names of an earlier one.
     */
    private InfoGateFieldData.Key keyData;

    /**
     * Page definition chosen by pageNumber, with its meta and header parts; header may be null,
     * and onCreateView checks for that before using it.
     */
    private InfoGateData.Page infoGatePageData;
    private InfoGateData.Page.Meta infoGateMeta;
    private InfoGateData.Page.Header infoGateHeader;

    private InfoGateData infoGateData;
    private List<InfoGateFieldData> infoGateFieldData;
    /**
     * Index into the pages list of infoGateData, taken from the arguments.
     */
    private int pageNumber;
    /**
     * Style name from the page meta; "BEARS", in any letter case, selects the bears_* layouts for
     * the page and most fields, anything else selects the default ones.
     */
    private String infoGateStyle;

    /**
     * Image limits from the field validation, in bytes and pixels; each field whose validation
     * gives a value overwrites them, so the last one read wins, and validateImage uses them when
     * shrinking a picked photo.
     */
    private int maxBytes;
    private int maxHeight;
    private int maxWidth;

    /**
     * Last text read from the matching input on focus loss, kept as a field because the listeners
     * are anonymous classes.
     */
    private String rawTextString;
    private String checkboxString;
    private String usernameString;

    /**
     * Image view of the image field; onActivityResult shows the picked photo in it.
     */
    private CircleImageView profileImage;

    private InfoGateFieldData.Option selectedDropdownOption;

    /**
     * LinkedHashMap keeps insertion order, so the picker lists countries in the order the download
     * callback adds them, with the device locale's country first when present.
     */
    private LinkedHashMap<String, String> countryMap = new LinkedHashMap<String, String>(); // Maps names to IDs [NAME, ID]
    /**
     * Display name currently shown in the country input, read in onOkTapped to look up its code in
     * countryMap.
     */
    private String selectedCountry;
    /**
     * Codes allowed by the address validation; null when the field gives no list, in which case
     * validEntries does not restrict the country.
     */
    private List<String> allowedCountries;
    /**
     * Map keys for the address parts, "" until getAddressKeyData copies non-empty names from the
     * field's keys object.
     */
    private String keyCountry = "";

    /**
     * Name-to-abbreviation map filled in onOkTapped after a state list downloads; the state picker
     * created there reads it.
     */
    private LinkedHashMap<String, String> stateMap   = new LinkedHashMap<String, String>();
    private String selectedState;
    private List<String> allowedStates;
    private String keyState = "";

    private String zipString;
    private String keyZip = "";

    private String stateString;
    private String countryString;

    /**
     * Minimum age from the date field validation, passed to EditTextDatePicker and used by
     * validEntries for the birth date cutoff; 0 until a date field sets it.
     */
    private int minAge = 0;

    private String phoneString;

    /**
     * Seating map keys, "" until getSeatingKeyData copies names from the seating field's keys
     * object.
     */
    private String seatString;
    private String keySeat = "";

    private String rowString;
    private String keyRow = "";

    private String sectionString;
    private String keySection = "";

    private boolean stateDropdownInitialized = false;

    private boolean dropdownInitialized = false;

    private String street1String;
    private String keyStreet1 = "";

    private String street2String;
    private String keyStreet2 = "";

    private String cityString;
    private String keyCity = "";

    /**
     * Type of the field currently being built; overwritten on each pass of the setFields loop and
     * used as the switch value.
     */
    private String fieldType;
    /**
     * Hosting activity, cast in onAttach; hosting this fragment in any other activity type makes
     * that cast throw ClassCastException.
     */
    private InfoGateActivity listener;

    private ArrayList<String> fields;
    /**
     * Key of the image field, used by validateImage to store the Base64 picture.
     */
    private String keyImage = "";
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int REQUEST_PICK_USER_PHOTO = 2;

    private static final int REQUEST_TAKE_USER_PHOTO = 1;
    public static final String TEMP_FILE_NAME = "temp.jpg";
    private static final int INFOGATE_FRAGMENT_CAMERA = 2;
    /**
     * Request code passed with the storage permission request in pickUserPhoto.
     */
    public final static int INFOGATE_FRAGEMENT_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * Fragments need a no-argument constructor so the system can recreate them; the data arrives
     * through the arguments set by newInstance.
     */
    public InfoGateFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Both the context and the activity listener are captured here, so they exist before
        // onCreateView builds the fields and wires the buttons.
        listener = (InfoGateActivity) getActivity();
    }

    /**
     * Stores every value as a Serializable in the argument Bundle so that onCreate can read it
     * back, including after the fragment is recreated.
     */
    public static InfoGateFragment newInstance(InfoGateData infoGateData, int pageNumber, HashMap<String, String> infoGateFieldMap, HashMap<String, Boolean> mandatoryFields) {

        InfoGateFragment fragment = new InfoGateFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_INFO_GATE_DATA, infoGateData);
        args.putSerializable(EXTRA_PROFILE_KEYS, infoGateFieldMap);
        args.putSerializable(EXTRA_PAGE_NUMBER, pageNumber);
        args.putSerializable(EXTRA_MANDATORY_FIELDS, mandatoryFields);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, and the page index must be within the pages
        // list, or get throws.
        handler = new Handler();
        infoGateData = (InfoGateData) this.getArguments().getSerializable(EXTRA_INFO_GATE_DATA);
        pageNumber = (Integer) this.getArguments().getSerializable(EXTRA_PAGE_NUMBER);
        infoGateFieldMap = (HashMap<String, String>) getArguments().getSerializable(EXTRA_PROFILE_KEYS);
        mandatoryFields = (HashMap<String, Boolean>) getArguments().getSerializable(EXTRA_MANDATORY_FIELDS);
        infoGatePageData = infoGateData.getPages().get(pageNumber);
        infoGateMeta = infoGatePageData.getMeta();
        infoGateHeader = infoGatePageData.getHeader();

        // When meta is null the style stays null, and onCreateView calls equalsIgnoreCase on it,
        // so each page needs meta with a style.
        if (infoGateMeta != null)
            infoGateStyle = infoGateMeta.getStyle();

        infoGateFieldData = infoGatePageData.getFields();

        DLog.v("InfoGateData Received", infoGateData.toString());
        super.onCreate(savedInstanceState);
        // The error maps start empty here and are filled by setFields, which onCreateView calls
        // after onCreate.
        errorTitleMap = new HashMap<>();
        errorMessageMap = new HashMap<>();
        booleanValidationMap = new HashMap<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView;

        // Picks the page layout by style; every later findViewById call expects both layouts to
        // contain the same ids.
        if (infoGateStyle.equalsIgnoreCase("BEARS"))
            rootView = inflater.inflate(R.layout.bears_info_gate_fragment, container, false);
        else
            rootView = inflater.inflate(R.layout.info_gate_fragment, container, false);

        ImageView backgroundImage = (ImageView) rootView.findViewById(R.id.background_image);
        String bgUrl = infoGatePageData.getMeta().getBackgroundImgUrl();
        // Picasso loads the background asynchronously into the image view.
        Picasso.get().load(bgUrl).into(backgroundImage);

        TextView titleTV = (TextView) rootView.findViewById(R.id.page_title);
        titleTV.setText(infoGatePageData.getMeta().getTitle());

        TextView headerTitleTV = (TextView) rootView.findViewById(R.id.page_header_title);
        TextView headerSubTitleTV = (TextView) rootView.findViewById(R.id.page_header_subtitle);

        // The header title is shown only when non-empty; "{{username}}" is replaced with the
        // account's best display name, e.g. "Hi {{username}}" becomes "Hi " plus that name.
        if (infoGateHeader != null && !TextUtils.isEmpty(infoGateHeader.getTitle())) {
            headerTitleTV.setVisibility(View.VISIBLE);
            headerTitleTV.setText(infoGateHeader.getTitle().replace("{{username}}", BelravelAccountManager.getBestDisplayName()));
        }

        if (infoGateHeader != null && !TextUtils.isEmpty(infoGateHeader.getSubTitle())) {
            headerSubTitleTV.setVisibility(View.VISIBLE);
            // Same pattern for the subtitle, with "{{email}}" replaced by the user's account
            // email.
            headerSubTitleTV.setText(infoGateHeader.getSubTitle().replace("{{email}}", BelravelAccountManager.getUserEmail()));
        }

        infoGateFieldsLayout = (LinearLayout) rootView.findViewById(R.id.info_gate_fields);
        // Adds one view group per field to info_gate_fields, in the order of the page's field
        // list.
        setFields(rootView);

        final View registerButton = rootView.findViewById(R.id.register_button);
        TextView registerButtonText = (TextView) registerButton.findViewById(R.id.button_text);
        registerButtonText.setText("Continue");

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the focus-loss listener of the input being edited, so its
                // latest text reaches infoGateFieldMap before validEntries reads the map.
                rootView.clearFocus();

                // On success the whole answer map goes to the activity; on failure validEntries
                // has already shown its own popup.
                if (validEntries()) {
                    listener.onContinueClickListener(infoGateFieldMap);
                } else {
                    if (!TextUtils.isEmpty(errorTitle) && !TextUtils.isEmpty(errorMessage)) {
                        Popup.actionPopup(getActivity(), errorTitle, errorMessage, new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, "OK");
                    }
                }
            }
        });

        // SKIP BUTTON
        final View skipButton = rootView.findViewById(R.id.skip_button);
        // The skip button is shown and wired only when the page meta's skip flag is true;
        // otherwise it keeps the visibility set in the layout.
        if (infoGatePageData != null && infoGatePageData.getMeta().getSkip()) {
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSkipClickListener();
                }
            });
        }

        // T&C BUTTON
        final TextView tncButton = (TextView) rootView.findViewById(R.id.t_and_c_button);
        // The terms button needs both a label and a URL; the click passes both to the activity.
        if (!TextUtils.isEmpty(infoGateMeta.getTermsAndConditionsLabel())
                && !TextUtils.isEmpty(infoGateMeta.getTermsAndConditionsURL())) {

            tncButton.setVisibility(View.VISIBLE);
            final String buttonText = infoGateMeta.getTermsAndConditionsLabel();
            final String url = infoGateMeta.getTermsAndConditionsURL();
            tncButton.setText(buttonText);
            tncButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickThroughListener(url, buttonText);
                }
            });

        } else {
            tncButton.setVisibility(View.GONE);
        }

        WebView footer = (WebView) rootView.findViewById(R.id.footer_webview);
        // The footer WebView is shown only when the meta carries terms HTML, loaded as text/html
        // in UTF-8 at a default font size of 14.
        if (!TextUtils.isEmpty(infoGateMeta.getTermsAndConditionsHtml())) {
            footer.setVisibility(View.VISIBLE);
            String footerHtml = infoGateMeta.getTermsAndConditionsHtml();
            footer.getSettings().setDefaultFontSize(14);
            footer.loadData(footerHtml, "text/html", "utf-8");
        } else {
            footer.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the context reference here means setFields does nothing until the next
        // onAttach.
        this.mContext = null;
    }

    /**
     * Walks the page's field list and for each field reads the editable flag, the icon URL and the
     * validation block, then builds the widgets for its type, adds them to the fields container
     * and prefills them from infoGateFieldMap. Editable fields get listeners or pickers that write
     * back into the map; a non-editable field has its inputs locked and its keys removed from the
     * map, so they are not returned or validated. A type matching no case adds nothing.
     */
    private void setFields(View view) {
        if (infoGateFieldData == null || mContext == null)
            return;

        for (int i = 0; i < infoGateFieldData.size(); i++) {
            LayoutInflater infoGateFieldInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            InfoGateFieldData infoGateField = infoGateFieldData.get(i);
            fieldType = infoGateField.getType();
            String key = infoGateField.getKey();

            // A missing editable flag means editable, so only an explicit false locks a field.
            boolean fieldEditable = infoGateField.getEditable() != null ? infoGateField.getEditable() : true;
            // A missing icon URL becomes "", which the cases treat as "no icon".
            String iconUrl = infoGateField.getIconUrl() != null ? infoGateField.getIconUrl() : "";
            // Stays null unless the validation sets booleanValue; only the checkbox case stores
            // it, in booleanValidationMap.
            Boolean validationBoolean = null;

            // parse validation data
            if (infoGateField.getValidation() != null) {
                InfoGateFieldData.Validation infoGateFieldValidation = infoGateField.getValidation();

                if (!TextUtils.isEmpty(infoGateFieldValidation.getRegex())) {
                    String regex = infoGateFieldValidation.getRegex();
                }

                // Fields with a validation block always get an entry in both error maps, "" when
                // no text is given, so lookups return "" rather than null for them.
                if (!TextUtils.isEmpty(infoGateFieldValidation.getErrorTitle())) {
                    errorTitleMap.put(key, infoGateFieldValidation.getErrorTitle());
                } else {
                    errorTitleMap.put(key, "");
                }

                if (!TextUtils.isEmpty(infoGateFieldValidation.getErrorMessage())) {
                    errorMessageMap.put(key, infoGateFieldValidation.getErrorMessage());
                } else {
                    errorMessageMap.put(key, "");
                }

                // Image limits are shared fields, so if several fields carry them, the last field
                // read sets the values used by validateImage.
                if (infoGateFieldValidation.getMaxFileSize() != null)
                    maxBytes = infoGateFieldValidation.getMaxFileSize();

                if (infoGateFieldValidation.getMaxHeight() != null)
                    maxHeight = infoGateFieldValidation.getMaxHeight();

                if (infoGateFieldValidation.getMaxWidth() != null)
                    maxWidth = infoGateFieldValidation.getMaxWidth();

                if (infoGateFieldValidation.getBooleanValue() != null) {
                    validationBoolean = infoGateFieldValidation.getBooleanValue();
                }
            }

            // inflate layouts based on field type
            switch (fieldType) {

                // The username case and the text cases after it share one pattern: prefill from
                // the map, save the text on focus loss, and show a popup when a mandatory field is
                // left empty.
                case "username":
                    // Read before the listener is attached and unboxed inside it when the text is
                    // empty, so a mandatory flag must exist for this key.
                    Boolean mandatoryUsername = mandatoryFields.get(key);

                    final LinearLayout usernameLayout;
                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        usernameLayout = (LinearLayout) infoGateFieldInflater.inflate(
                                R.layout.bears_info_gate_username, infoGateFieldsLayout, false);
                    } else {
                        usernameLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_username, infoGateFieldsLayout, false);
                    }
                    TextView usernameTitleText = (TextView) usernameLayout.findViewById(R.id.username_title_text);
                    usernameTitleText.setText(infoGateField.getTitle());
                    infoGateFieldsLayout.addView(usernameLayout);
                    final EditText usernameEditText = (EditText) usernameLayout.findViewById(R.id.input_username);

                    // The icon is fetched in the background by setIconFromUrl and appears in the
                    // input once downloaded.
                    if (!TextUtils.isEmpty(iconUrl)) {
                        setIconFromUrl(usernameEditText, iconUrl);
                    }

                    if (!TextUtils.isEmpty(infoGateFieldMap.get(key))) {
                        usernameEditText.setText(infoGateFieldMap.get(key));
                    }

                    if (fieldEditable) {
                        usernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {

                                    // The text is written to the map even when it is empty, so a
                                    // cleared input leaves "" under the key for validEntries to
                                    // catch.
                                    usernameString = usernameEditText.getText().toString();
                                    infoGateFieldMap.put(key, usernameString);
                                    if (!TextUtils.isEmpty(usernameString))
                                        infoGateFieldMap.put(key, usernameString);
                                    else {
                                        if (mandatoryUsername)
                                            Popup.actionPopup(getActivity(), "", "Please enter a username.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }
                            }
                        });
                    } else {
                        // A locked field loses its key, so whatever value it arrived with is
                        // neither validated nor passed back on Continue.
                        usernameEditText.setClickable(false);
                        usernameEditText.setFocusable(false);
                        infoGateFieldMap.remove(key);
                    }
                    break;
                case "dropdown":
                    Boolean mandatoryDropdown = mandatoryFields.get(key);

                    String errorTitleDropdown = errorTitleMap.get(key);
                    String errorMessageDropdown = errorMessageMap.get(key);

                    // Option display names map to their stored values in option order; the picker
                    // shows the names and writes the chosen value under the key.
                    ArrayList<InfoGateFieldData.Option> dropdownOptions = infoGateField.getOptions();
                    LinkedHashMap<String, String> dropdownOptionsMap = new LinkedHashMap<>();
                    for (int q = 0; q < dropdownOptions.size(); q++) {
                        dropdownOptionsMap.put(dropdownOptions.get(q).getName(), dropdownOptions.get(q).getValue());
                    }

                    final LinearLayout dropdownLayout;
                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        dropdownLayout = (LinearLayout) infoGateFieldInflater.inflate(
                                R.layout.bears_info_gate_dropdown, infoGateFieldsLayout, false);
                    } else {
                        dropdownLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_dropdown, infoGateFieldsLayout, false);
                    }
                    TextView dropdownText = (TextView) dropdownLayout.findViewById(R.id.dropdown_text);
                    dropdownText.setText(infoGateField.getTitle());
                    infoGateFieldsLayout.addView(dropdownLayout);
                    final EditText drop = (EditText) dropdownLayout.findViewById(R.id.info_gate_dropdown);
                    drop.setHint(infoGateField.getTitle());

                    if (!TextUtils.isEmpty(iconUrl)) {
                        setIconFromUrl(drop, iconUrl);
                    }

                    // Each option value is matched as a whole-string regular expression against
                    // the stored value, e.g. stored "M" selects the option whose value is "M";
                    // when more than one option matches, the last one's text stays in the input.
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(key))) {
                        String value = infoGateFieldMap.get(key);
                        for (int j = 0; j < dropdownOptions.size(); j++) {
                            if (dropdownOptions.get(j).getValue().matches(value))
                                drop.setText(dropdownOptions.get(j).toString());
                        }
                    }

                    if (fieldEditable) {
                        // The picker is not kept in a variable; it receives the input, the shared
                        // map, the name-to-value map, the key, the mandatory flag and this
                        // fragment as its listener, with no error texts or allowed list.
                        EditTextStringPicker stringPicker = new EditTextStringPicker(getActivity(), drop, infoGateFieldMap, dropdownOptionsMap, key, mandatoryDropdown, this, null, null, null);
                    } else {
                        // Only click is turned off here, and the key is removed from the map.
                        drop.setClickable(false);
                        infoGateFieldMap.remove(key);
                    }
                    break;
                // The address case builds country, street, state, zip and city inputs that share
                // the field's keys object and its mandatory flag; state and zip start hidden and
                // are shown only for the country codes CA, US or USA.
                case "address":

                    LinearLayout addressFieldsLayout;

                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        addressFieldsLayout = (LinearLayout) infoGateFieldInflater.inflate(
                                R.layout.bears_info_gate_address, infoGateFieldsLayout, false);
                    } else {
                        addressFieldsLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_address, infoGateFieldsLayout, false);
                    }

                    TextView addressText = (TextView) addressFieldsLayout.findViewById(R.id.address_text);
                    addressText.setText(infoGateField.getTitle());
                    infoGateFieldsLayout.addView(addressFieldsLayout);

                    countryText = (EditText) addressFieldsLayout.findViewById(R.id.input_country);
                    stateText = (EditText) addressFieldsLayout.findViewById(R.id.input_state);
                    stateText.setVisibility(View.GONE);
                    zipText = (EditText) addressFieldsLayout.findViewById(R.id.input_zip);
                    zipText.setVisibility(View.GONE);

                    // Must run before the country key is used below, because keyCountry and the
                    // other address keys keep their earlier values until it copies names from this
                    // field.
                    getAddressKeyData(infoGateField);
                    // The stored country code decides below whether a state list is fetched while
                    // the page is built.
                    final String country = infoGateFieldMap.get(keyCountry);
                    // The flag stored for the country key drives the empty-input popups of street,
                    // zip and city as well as the country and state pickers.
                    final Boolean mandatoryAddress = mandatoryFields.get(keyCountry);

                    // The validation block is read here without a null check, so an address field
                    // needs one.
                    if (infoGateField.getValidation().getAllowedCountries() != null) {
                        allowedCountries = infoGateField.getValidation().getAllowedCountries().getElements();
                    }

                    if (infoGateField.getValidation().getAllowedStates() != null) {
                        allowedStates = infoGateField.getValidation().getAllowedStates().getElements();

                    }

                    final String errorTitleAddress;
                    final String errorMessageAddress;

                    if (!TextUtils.isEmpty(infoGateField.getValidation().getErrorTitle())) {
                        errorTitleAddress = infoGateField.getValidation().getErrorTitle();
                    } else errorTitleAddress = "";

                    // Address error texts are filed under the country key; validEntries uses them
                    // for both country and state failures.
                    errorTitleMap.put(keyCountry, errorTitleAddress);

                    if (!TextUtils.isEmpty(infoGateField.getValidation().getErrorMessage())) {
                        errorMessageAddress = infoGateField.getValidation().getErrorMessage();
                    } else errorMessageAddress = "";

                    errorMessageMap.put(keyCountry, errorMessageAddress);

                    // Country dropdown is populated from a JSON list fetched with OkHttp and RxJava.
                    getCountryDataObservable(COUNTRY_JSON_PATH)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<CountryData>() {

                                @Override
                                public void onCompleted() {

                                }

                                // A failed download or parse ends here with nothing done, so the
                                // country input gets no picker.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(CountryData countryData) {

                                    // getCountryDataObservable yields null for a non-successful
                                    // HTTP response, which skips the whole setup.
                                    if (null != countryData) {
                                        InfoGateFragment.this.countryData = countryData;

                                        // The list is built with one slot more than the country
                                        // count, every slot holding the same blank country: slot 0
                                        // is kept for the device locale's country and country i
                                        // goes to slot i+1. With countries A, B, C and a locale
                                        // matching B the list becomes [B, A, blank, C]; with no
                                        // match it becomes [blank, A, B, C].
                                        ArrayList<CountryData.Countries.Country> countryNames = new ArrayList<CountryData.Countries.Country>();

                                        CountryData.Countries.Country emptyCountry = new CountryData.Countries.Country();
                                        emptyCountry.setCountryID("");
                                        emptyCountry.setCountryName("");

                                        for (int d = 0; d < InfoGateFragment.this.countryData.getCountries().size() + 1; d++) {
                                            countryNames.add(emptyCountry);
                                        }

                                        Resources res = mContext.getResources();

                                        // Country code of the device locale, such as "US",
                                        // compared as a whole-string regular expression against
                                        // each country ID.
                                        String countryCode = res.getConfiguration().locale.getCountry();

                                        for (int i = 0; i < InfoGateFragment.this.countryData.getCountries().size(); i++) {
                                            CountryData.Countries.Country currentCountry = InfoGateFragment.this.countryData.getCountries().get(i).getCountry();
                                            if (currentCountry.getCountryID().matches(countryCode)) {
                                                countryNames.set(0, currentCountry);
                                            } else {
                                                countryNames.set(i + 1, currentCountry);
                                            }

                                        }

                                        // Removes blank-name entries; in the examples above the
                                        // single blank goes, leaving [B, A, C] or [A, B, C].
                                        for (int l = 0; l < countryNames.size(); l++) {
                                            if (TextUtils.isEmpty(countryNames.get(l).getCountryName())) {
                                                countryNames.remove(l);
                                            }
                                        }

                                        // Adds names in list order, so the locale's country is the
                                        // first choice the picker offers.
                                        for (int g = 0; g < countryNames.size(); g++) {
                                            countryMap.put(countryNames.get(g).getCountryName(), countryNames.get(g).getCountryID());
                                        }

                                        // initialize country dropdown value
                                        if (!TextUtils.isEmpty(infoGateFieldMap.get(keyCountry))) {
                                            String stateCodeValue = infoGateFieldMap.get(keyCountry);
                                            for (int z = 0; z < countryNames.size(); z++) {
                                                if (countryNames.get(z).getCountryID().matches(stateCodeValue)) {
                                                    countryText.setText(countryNames.get(z).toString());
                                                    if (stateCodeValue.matches("CA") || stateCodeValue.matches("US") || stateCodeValue.matches("USA")) {
                                                        stateText.setVisibility(View.VISIBLE);
                                                        zipText.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }

                                        }

                                        // The country picker is the only one given the address
                                        // error texts and the allowed-country list.
                                        if (fieldEditable) {
                                            EditTextStringPicker countryPicker = new EditTextStringPicker(getActivity(), countryText, infoGateFieldMap, countryMap, keyCountry, mandatoryAddress, InfoGateFragment.this, errorTitleAddress, errorMessageAddress, allowedCountries);
                                        } else {
                                            countryText.setClickable(false);
                                            infoGateFieldMap.remove(keyCountry);
                                        }
                                    }


                                }
                            });
                    // Street 1 follows the text pattern above, with the mandatory popup taken from
                    // the address flag.
                    final EditText street1 = (EditText) addressFieldsLayout.findViewById(R.id.input_address1);
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(keyStreet1))) {
                        street1.setText(infoGateFieldMap.get(keyStreet1));
                    }

                    if (fieldEditable) {
                        street1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {

                                    street1String = street1.getText().toString();
                                    infoGateFieldMap.put(keyStreet1, street1String);
                                    if (!TextUtils.isEmpty(street1String))
                                        infoGateFieldMap.put(keyStreet1, street1String);
                                    else {
                                        if (mandatoryAddress)
                                            Popup.actionPopup(getActivity(), "", "Please enter the street address at which you live.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }
                            }
                        });
                    } else {
                        street1.setClickable(false);
                        street1.setFocusable(false);
                        infoGateFieldMap.remove(keyStreet1);
                    }

                    // Street 2 is saved on focus loss but never triggers a popup, even when empty.
                    final EditText street2 = (EditText) addressFieldsLayout.findViewById(R.id.input_address2);
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(keyStreet2))) {
                        street2.setText(infoGateFieldMap.get(keyStreet2));
                    }

                    if (fieldEditable) {
                        street2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    street2String = street2.getText().toString();
                                    infoGateFieldMap.put(keyStreet2, street2String);

                                    if (!TextUtils.isEmpty(street2String))
                                        infoGateFieldMap.put(keyStreet2, street2String);
                                }

                            }
                        });
                    } else {
                        street2.setClickable(false);
                        street2.setFocusable(false);
                        infoGateFieldMap.remove(keyStreet2);
                    }

                    // TextUtils.isEmpty covers both null and "", so a state list is also requested
                    // when no country is stored yet, with the request path built from that value.
                    if (TextUtils.isEmpty(country) || country.matches("US") || country.matches("USA") || country.matches("CA")) {

                        getStateDataObservable(STATE_JSON_BASE_PATH + country + ".json")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<StateData>() {

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(StateData stateData) {
                                        if (null != stateData) {

                                            // The names map built here is local and separate from
                                            // the stateMap field that onOkTapped fills.
                                            InfoGateFragment.this.stateData = stateData;
                                            ArrayList<StateData.States> stateNames = InfoGateFragment.this.stateData.getStates();
                                            LinkedHashMap<String, String> stateNameMap = new LinkedHashMap<>();

                                            // Add states to a map
                                            for (int k = 0; k < stateNames.size(); k++)
                                                stateNameMap.put(stateNames.get(k).getStateName(), stateNames.get(k).getStateAbbreviation());
                                            // initialize state dropdown value
                                            if (!TextUtils.isEmpty(infoGateFieldMap.get(keyState))) {
                                                String stateCodeValue = infoGateFieldMap.get(keyState);
                                                for (int z = 0; z < stateNames.size(); z++) {
                                                    if (stateNames.get(z).getStateAbbreviation().matches(stateCodeValue)) {
                                                        stateText.setText(stateNames.get(z).toString());
                                                    }
                                                }

                                            }
                                            // The state picker gets the address mandatory flag but
                                            // no error texts and no allowed list; validEntries
                                            // checks the allowed states later.
                                            if (fieldEditable) {
                                                EditTextStringPicker stateTextPicker = new EditTextStringPicker(getActivity(), stateText, infoGateFieldMap, stateNameMap, keyState, mandatoryAddress, InfoGateFragment.this, null, null, null);
                                            } else {
                                                stateText.setClickable(false);
                                                infoGateFieldMap.remove(keyState);
                                            }
                                        }
                                    }
                                });

                        // The zip input is prefilled and wired here but stays hidden unless the
                        // country callback or onOkTapped shows it.
                        if (!TextUtils.isEmpty(infoGateFieldMap.get(keyZip))) {
                            zipText.setText(infoGateFieldMap.get(keyZip));
                        }

                        if (fieldEditable) {
                            zipText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (!hasFocus) {
                                        zipString = zipText.getText().toString();
                                        infoGateFieldMap.put(keyZip, zipString);
                                        if (!TextUtils.isEmpty(zipString))
                                            infoGateFieldMap.put(keyZip, zipString);
                                        else {
                                            if (mandatoryAddress)
                                                Popup.actionPopup(getActivity(), "", "Please enter the zip code in which you live.", new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    }
                                                }, "OK");
                                        }
                                    }
                                }
                            });

                        } else {
                            zipText.setClickable(false);
                            zipText.setFocusable(false);
                            infoGateFieldMap.remove(keyZip);
                        }
                    } else {
                        // For any other stored country the state and zip inputs stay hidden, but
                        // values already under their keys remain in the map.
                        stateText.setVisibility(View.GONE);
                        zipText.setVisibility(View.GONE);
                    }

                    // City follows the same text pattern, with its popup driven by the address
                    // flag.
                    final EditText city = (EditText) addressFieldsLayout.findViewById(R.id.input_city);
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(keyCity))) {
                        city.setText(infoGateFieldMap.get(keyCity));
                    }

                    if (fieldEditable) {
                        city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {

                                    cityString = city.getText().toString();
                                    infoGateFieldMap.put(keyCity, cityString);

                                    if (!TextUtils.isEmpty(cityString))
                                        infoGateFieldMap.put(keyCity, cityString);
                                    else {
                                        if (mandatoryAddress)
                                            Popup.actionPopup(getActivity(), "", "Please enter the city in which you live.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }
                            }
                        });
                    } else {
                        city.setClickable(false);
                        city.setFocusable(false);
                        infoGateFieldMap.remove(keyCity);
                    }

                    break;

                // The date case shows separate day, month and year inputs for one key holding an
                // ISO-8601 date string.
                case "date":
                    // The minimum age is shared with validEntries, so the last date field sets the
                    // cutoff used there.
                    if (infoGateField.getValidation() != null)
                        minAge = infoGateField.getValidation().getMinAge();

                    Boolean mandatoryDate = mandatoryFields.get(key);
                    String errorTitleDate = errorTitleMap.get(key);
                    String errorMessageDate = errorMessageMap.get(key);

                    final LinearLayout dateLayout;
                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        dateLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.bears_info_gate_date, infoGateFieldsLayout, false);
                    } else
                        dateLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_date, infoGateFieldsLayout, false);
                    TextView birthdayText = (TextView) dateLayout.findViewById(R.id.birthday_text);
                    birthdayText.setText(infoGateField.getTitle());

                    final EditText day = (EditText) dateLayout.findViewById(R.id.input_day);
                    final EditText month = (EditText) dateLayout.findViewById(R.id.input_month);
                    final EditText year = (EditText) dateLayout.findViewById(R.id.input_year);

                    infoGateFieldsLayout.addView(dateLayout);
                    String birthDate = null;

                    // A stored date is parsed and split into two-digit day, two-digit month and
                    // four-digit year, e.g. 5 March 1990 fills "05", "03" and "1990".
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(key))) {
                        birthDate = infoGateFieldMap.get(key);
                        DateFormatter dateFormatter = new DateFormatter();
                        SimpleDateFormat dateFormat = dateFormatter.DATE_FORMATTER_ISO_8601;

                        try {
                            Date formattedDate = dateFormat.parse(birthDate);
                            String formattedDay = (String) DateFormat.format("dd", formattedDate);
                            String formattedMonth = (String) DateFormat.format("MM", formattedDate);
                            String formattedYear = (String) DateFormat.format("yyyy", formattedDate);
                            day.setText(formattedDay);
                            month.setText(formattedMonth);
                            year.setText(formattedYear);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    if (fieldEditable) {
                        // EditTextDatePicker takes the three inputs, the shared map and key, the
                        // minimum age, the error texts and the mandatory flag, and handles all
                        // writes for this field.
                        EditTextDatePicker dateButtonPicker = new EditTextDatePicker(getActivity(), day, month, year, infoGateFieldMap, key, minAge, errorTitleDate, errorMessageDate, mandatoryDate);
                    } else {
                        // Only the containing layout is made unclickable; the day, month and year
                        // inputs keep their inflated state, and the key is removed.
                        dateLayout.setClickable(false);
                        infoGateFieldMap.remove(key);
                    }

                    break;
                // Free-text field, with the title as both label and hint; its empty-input popup
                // includes the field title.
                case "rawText":
                    Boolean mandatoryRawText = mandatoryFields.get(key);

                    final LinearLayout rawTextLayout;
                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        rawTextLayout = (LinearLayout) infoGateFieldInflater.inflate(
                                R.layout.bears_info_gate_raw_text, infoGateFieldsLayout, false);
                    } else {
                        rawTextLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_raw_text, infoGateFieldsLayout, false);
                    }
                    TextView openEndedText = (TextView) rawTextLayout.findViewById(R.id.open_ended_text);
                    openEndedText.setText(infoGateField.getTitle());
                    infoGateFieldsLayout.addView(rawTextLayout);
                    final EditText etMisc = (EditText) rawTextLayout.findViewById(R.id.input_misc);

                    if (!TextUtils.isEmpty(infoGateFieldMap.get(key))) {
                        etMisc.setText(infoGateFieldMap.get(key));
                    }

                    etMisc.setHint(infoGateField.getTitle());

                    if (!TextUtils.isEmpty(iconUrl)) {
                        setIconFromUrl(etMisc, iconUrl);
                    }

                    if (fieldEditable) {
                        etMisc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {

                                    rawTextString = etMisc.getText().toString();
                                    infoGateFieldMap.put(key, rawTextString);
                                    if (!TextUtils.isEmpty(rawTextString))
                                        infoGateFieldMap.put(key, rawTextString);
                                    else {
                                        if (mandatoryRawText)
                                            Popup.actionPopup(getActivity(), "", "Please enter a " + infoGateField.getTitle() + " value.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }
                            }
                        });
                    } else {
                        etMisc.setFocusable(false);
                        etMisc.setClickable(false);
                        infoGateFieldMap.remove(key);
                    }

                    break;
                // The opt-in box is shown only while the stored value does not count as opted in,
                // so a user already opted in sees nothing and keeps the stored value.
                case "optInBox":

                    // A missing inverted flag means not inverted.
                    boolean isOptInElementInverted = infoGateField.getInverted() != null ? infoGateField.getInverted() : false;

                    // With the "boolean" value format only "true", in any letter case, counts as
                    // opted in; otherwise any non-empty stored value counts, such as a timestamp.
                    if (infoGateField.getValueFormat() != null && infoGateField.getValueFormat().equalsIgnoreCase("boolean")) {
                        isEmailOptin = Boolean.parseBoolean(infoGateFieldMap.get(key));
                    } else
                        isEmailOptin = !TextUtils.isEmpty(infoGateFieldMap.get(key));

                    // Inversion flips the result, so with inversion a stored "true" shows the box
                    // and an empty value hides it.
                    if (isOptInElementInverted) {
                        isEmailOptin = !isEmailOptin;
                    }

                    if (!isEmailOptin) {
                        final LinearLayout optInLayout;
                        if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                            optInLayout = (LinearLayout) infoGateFieldInflater.inflate(
                                    R.layout.bears_info_gate_checkbox, infoGateFieldsLayout, false);
                        } else {
                            optInLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_checkbox, infoGateFieldsLayout, false);
                        }

                        // The plain title is loaded first, and a non-empty HTML title then
                        // replaces it in the same WebView.
                        WebView optInWebViewTitle = (WebView) optInLayout.findViewById(R.id.chkbx_text);
                        optInWebViewTitle.getSettings().setDefaultFontSize(10);
                        if (!TextUtils.isEmpty(infoGateField.getTitle())) {
                            optInWebViewTitle.loadData(infoGateField.getTitle(), "text/html", "utf-8");
                        }

                        if (!TextUtils.isEmpty(infoGateField.getTitleHtml())) {
                            String labelHTML = infoGateField.getTitleHtml();
                            optInWebViewTitle.loadData(labelHTML, "text/html", "utf-8");
                        }

                        infoGateFieldsLayout.addView(optInLayout);

                        CheckBox optInCB = (CheckBox) optInLayout.findViewById(R.id.chkbx_misc);

                        // With the "boolean" format each change stores "true" or "false";
                        // otherwise checking stores the current time in ISO-8601 and unchecking
                        // leaves the map as it was.
                        optInCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                isEmailOptin = isChecked;
                                checkboxString = Boolean.toString(isChecked);
                                if (infoGateField.getValueFormat() != null && infoGateField.getValueFormat().equalsIgnoreCase("boolean")) {
                                    infoGateFieldMap.put(key, checkboxString);
                                } else if (isChecked) {
                                    try {
                                        String dateString = DateFormatter.DATE_FORMATTER_ISO_8601.format(System.currentTimeMillis());
                                        infoGateFieldMap.put(key, dateString);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    break;
                // Unlike the opt-in box, this checkbox is always shown, and its state is written
                // to the map at once.
                case "checkbox":

                    // Records the validation boolean, possibly null, for validEntries.
                    booleanValidationMap.put(key, validationBoolean);

                    boolean isChecked;
                    boolean isElementInverted = infoGateField.getInverted() != null ? infoGateField.getInverted() : false;

                    // The starting state comes from the stored value: parsed as a boolean for the
                    // "boolean" format, true for any other non-empty value, and the field's
                    // checked default when nothing is stored.
                    if (infoGateField.getValueFormat() != null && infoGateField.getValueFormat().equalsIgnoreCase("boolean")) {
                        isChecked = Boolean.parseBoolean(infoGateFieldMap.get(key));
                    } else if (!TextUtils.isEmpty(infoGateFieldMap.get(key))) {
                        isChecked = !TextUtils.isEmpty(infoGateFieldMap.get(key));
                    } else {
                        isChecked = infoGateField.getChecked();
                    }

                    // Inversion flips the starting state, e.g. an inverted box with nothing stored
                    // and a default of false starts checked.
                    if (isElementInverted) {
                        isChecked = !isChecked;
                    }

                    final LinearLayout checkboxLayout;
                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        checkboxLayout = (LinearLayout) infoGateFieldInflater.inflate(
                                R.layout.bears_info_gate_checkbox, infoGateFieldsLayout, false);
                    } else {
                        checkboxLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_checkbox, infoGateFieldsLayout, false);
                    }

                    WebView checkboxWebViewTitle = (WebView) checkboxLayout.findViewById(R.id.chkbx_text);
                    checkboxWebViewTitle.getSettings().setDefaultFontSize(10);
                    if (!TextUtils.isEmpty(infoGateField.getTitle())) {
                        checkboxWebViewTitle.loadData(infoGateField.getTitle(), "text/html", "utf-8");
                    }

                    if (!TextUtils.isEmpty(infoGateField.getTitleHtml())) {
                        String labelHTML = infoGateField.getTitleHtml();
                        checkboxWebViewTitle.loadData(labelHTML, "text/html", "utf-8");
                    }

                    infoGateFieldsLayout.addView(checkboxLayout);

                    final CheckBox termsAndConditionCB = (CheckBox) checkboxLayout.findViewById(R.id.chkbx_misc);
                    termsAndConditionCB.setChecked(isChecked);
                    // The map gets "true" or "false" at once for either value format, so the key
                    // is present even if the box is never touched.
                    infoGateFieldMap.put(key, Boolean.toString(isChecked));

                    // The listener's isChecked parameter shadows the local starting state.
                    termsAndConditionCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkboxString = Boolean.toString(isChecked);
                            if (infoGateField.getValueFormat() != null && infoGateField.getValueFormat().equalsIgnoreCase("boolean")) {
                                infoGateFieldMap.put(key, checkboxString);
                            } else {
                                try {
                                    // Non-boolean format: checking stores the current time in
                                    // ISO-8601, and unchecking stores "" only when the key is
                                    // already in the map.
                                    if (isChecked) {
                                        String dateString = DateFormatter.DATE_FORMATTER_ISO_8601.format(System.currentTimeMillis());
                                        infoGateFieldMap.put(key, dateString);
                                    } else {
                                        if (infoGateFieldMap.containsKey(key)) {
                                            infoGateFieldMap.put(key, "");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    break;
                // The phone value is checked against a regular expression on focus loss instead of
                // a plain emptiness check.
                case "phone":

                    Boolean mandatoryPhone = mandatoryFields.get(key);
                    String phoneregex;
                    if (infoGateField.getValidation() != null && !TextUtils.isEmpty(infoGateField.getValidation().getRegex())) {
                        phoneregex = infoGateField.getValidation().getRegex();
                    } else
                        phoneregex = "(.|\\s)*\\S(.|\\s)*";

                    String errorTitlePhone = errorTitleMap.get(key);
                    String errorMessagePhone = errorMessageMap.get(key);

                    final LinearLayout phoneLayout;
                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        phoneLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.bears_info_gate_phone, infoGateFieldsLayout, false);
                    } else
                        phoneLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_phone, infoGateFieldsLayout, false);
                    TextView phoneText = (TextView) phoneLayout.findViewById(R.id.phone_text);
                    phoneText.setText(infoGateField.getTitle());
                    infoGateFieldsLayout.addView(phoneLayout);
                    final EditText etPhone = (EditText) phoneLayout.findViewById(R.id.input_phone);

                    if (!TextUtils.isEmpty(infoGateFieldMap.get(key))) {
                        etPhone.setText(infoGateFieldMap.get(key));
                    }

                    if (!TextUtils.isEmpty(iconUrl)) {
                        setIconFromUrl(etPhone, iconUrl);
                    }


                    if (fieldEditable) {
                        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    phoneString = etPhone.getText().toString();
                                    // String.matches needs the whole text to match; a matching
                                    // value is stored, and a failing one is never written to the
                                    // map.
                                    if (phoneString.matches(phoneregex)) {
                                        infoGateFieldMap.put(key, phoneString);
                                    } else {
                                        // A mandatory field with a failing value is cleared and a
                                        // popup is shown; a non-mandatory failing value leaves the
                                        // earlier map value in place.
                                        if (mandatoryPhone) {
                                            etPhone.getText().clear();
                                            // The custom texts are used only when both are
                                            // present; otherwise the built-in phone format message
                                            // is shown.
                                            if (!TextUtils.isEmpty(errorMessagePhone) && !TextUtils.isEmpty(errorTitlePhone)) {
                                                Popup.actionPopup(getActivity(), errorTitlePhone, errorMessagePhone, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    }
                                                }, "OK");
                                            } else {
                                                Popup.actionPopup(getActivity(), "Incorrect Phone Number Format", "Please enter a valid phone number of the format (xxx) xxx-xxxx.", new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    }
                                                }, "OK");
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        etPhone.setClickable(false);
                        etPhone.setFocusable(false);
                        infoGateFieldMap.remove(key);
                    }

                    break;

                // The seating case shows section, row and seat inputs, each under its own key from
                // the field's keys object.
                case "seating":

                    final LinearLayout seatingInfoLayout;
                    if (infoGateStyle.equalsIgnoreCase("BEARS")) {
                        seatingInfoLayout = (LinearLayout) infoGateFieldInflater.inflate(
                                R.layout.bears_info_gate_seating_info, infoGateFieldsLayout, false);
                    } else {
                        seatingInfoLayout = (LinearLayout) infoGateFieldInflater.inflate(R.layout.info_gate_seating_info, infoGateFieldsLayout, false);
                    }
                    TextView seatingText = (TextView) seatingInfoLayout.findViewById(R.id.seating_text);
                    seatingText.setText(infoGateField.getTitle());
                    infoGateFieldsLayout.addView(seatingInfoLayout);
                    // Must run before the seating keys are used, since keySection, keyRow and
                    // keySeat start as "".
                    getSeatingKeyData(infoGateField);
                    // The section key's flag governs the empty-input popups of all three seating
                    // inputs.
                    Boolean mandatorySeating = mandatoryFields.get(keySection);

                    final EditText section = (EditText) seatingInfoLayout.findViewById(R.id.input_section);
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(keySection))) {
                        section.setText(infoGateFieldMap.get(keySection));
                    }

                    if (fieldEditable) {
                        section.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    sectionString = section.getText().toString();
                                    infoGateFieldMap.put(keySection, sectionString);
                                    if (!TextUtils.isEmpty(sectionString))
                                        infoGateFieldMap.put(keySection, sectionString);
                                    else {
                                        if (mandatorySeating)
                                            Popup.actionPopup(getActivity(), "", "Please enter the section where your seat is located.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }
                            }
                        });
                    } else {
                        section.setClickable(false);
                        section.setFocusable(false);
                        infoGateFieldMap.remove(keySection);
                    }

                    final EditText row = (EditText) seatingInfoLayout.findViewById(R.id.input_row);
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(keyRow))) {
                        row.setText(infoGateFieldMap.get(keyRow));
                    }

                    if (fieldEditable) {
                        row.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    rowString = row.getText().toString();
                                    infoGateFieldMap.put(keyRow, rowString);

                                    if (!TextUtils.isEmpty(rowString))
                                        infoGateFieldMap.put(keyRow, rowString);
                                    else {
                                        if (mandatorySeating)
                                            Popup.actionPopup(getActivity(), "", "Please enter the row where your seat is located.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }

                            }
                        });
                    } else {
                        row.setClickable(false);
                        row.setFocusable(false);
                        infoGateFieldMap.remove(keyRow);
                    }

                    final EditText seat = (EditText) seatingInfoLayout.findViewById(R.id.input_seat);
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(keySeat))) {
                        seat.setText(infoGateFieldMap.get(keySeat));
                    }

                    if (fieldEditable) {
                        seat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    seatString = seat.getText().toString();
                                    infoGateFieldMap.put(keySeat, seatString);

                                    if (!TextUtils.isEmpty(seatString))
                                        infoGateFieldMap.put(keySeat, seatString);
                                    else {
                                        if (mandatorySeating)
                                            Popup.actionPopup(getActivity(), "", "Please enter your seat number.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }
                            }
                        });

                    } else {
                        seat.setClickable(false);
                        seat.setFocusable(false);
                        infoGateFieldMap.remove(keySeat);
                    }

                    break;
                // The image field is one circular picture; tapping it starts photo selection, and
                // the picked image is stored Base64-encoded under keyImage.
                case "image":
                    // The same layout is used for every style, and its root is cast to
                    // CircleImageView.
                    profileImage = (CircleImageView) infoGateFieldInflater.inflate(R.layout.info_gate_profile_pic, infoGateFieldsLayout, false);
                    infoGateFieldsLayout.addView(profileImage);
                    if (!TextUtils.isEmpty(infoGateField.getKey()))
                        keyImage = infoGateField.getKey();

                    // A stored Base64 string is decoded into a bitmap for display; BitmapFactory
                    // returns null for bytes it cannot decode, which leaves the view without an
                    // image.
                    if (!TextUtils.isEmpty(infoGateFieldMap.get(key))) {
                        byte[] decodedBytes = Base64.decode(infoGateFieldMap.get(key), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        profileImage.setImageBitmap(bitmap);
                    }

                    if (fieldEditable) {
                        profileImage.findViewById(R.id.profile_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickUserPhoto();
                            }
                        });
                    } else {
                        // Locked: the image is not clickable and its key is dropped from the map.
                        profileImage.setClickable(false);
                        infoGateFieldMap.remove(key);
                    }

                    break;
            }
        }
    }

    /**
     * Copies each non-empty key name from the field's keys object into the address key fields; a
     * blank name leaves the earlier value, "" by default. keyData is used without a null check, so
     * the field, or an earlier one, must supply a keys object.
     */
    private void getAddressKeyData(InfoGateFieldData infoGateField) {
        if (infoGateField.getKeys() != null)
            keyData = infoGateField.getKeys();

        if (!TextUtils.isEmpty(keyData.getCountry()))
            keyCountry = keyData.getCountry();

        if (!TextUtils.isEmpty(keyData.getStreet1()))
            keyStreet1 = keyData.getStreet1();

        if (!TextUtils.isEmpty(keyData.getStreet2()))
            keyStreet2 = keyData.getStreet2();

        if (!TextUtils.isEmpty(keyData.getState()))
            keyState = keyData.getState();

        if (!TextUtils.isEmpty(keyData.getCity()))
            keyCity = keyData.getCity();
        if (!TextUtils.isEmpty(keyData.getZip()))
            keyZip = keyData.getZip();
    }

    /**
     * Same copying for the seating keys, with the same need for a keys object.
     */
    private void getSeatingKeyData(InfoGateFieldData infoGateField) {
        if (infoGateField.getKeys() != null)
            keyData = infoGateField.getKeys();

        if (!TextUtils.isEmpty(keyData.getSection()))
            keySection = keyData.getSection();

        if (!TextUtils.isEmpty(keyData.getRow()))
            keyRow = keyData.getRow();

        if (!TextUtils.isEmpty(keyData.getSeat()))
            keySeat = keyData.getSeat();
    }


    /**
     * Checks every mandatory entry of infoGateFieldMap and stops at the first failure, showing one
     * popup and returning false. HashMap iteration order does not follow page order, so with
     * several failures the popup shown depends on that order. An empty map returns false without a
     * popup.
     */
    private boolean validEntries() {
        boolean result = false;
        for (Map.Entry<String, String> entry : infoGateFieldMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Unboxes the flag, so each answer key needs an entry in mandatoryFields;
            // non-mandatory entries skip every check.
            if (mandatoryFields.get(key)) {

                // The general emptiness check skips keys whose names match "address_postal" or
                // "address_state" as whole regular expressions; those two have their own rules
                // below.
                if (!key.matches("address_postal")) {
                    if (!key.matches("address_state")) {
                        if (TextUtils.isEmpty(value)) {
                            if (!TextUtils.isEmpty(errorMessageMap.get(key)) && !TextUtils.isEmpty(errorTitleMap.get(key))) {
                                Popup.actionPopup(getActivity(), errorTitleMap.get(key), errorMessageMap.get(key), new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            } else {
                                Popup.actionPopup(getActivity(), "Invalid Entries", "Please ensure that all fields contain data.", new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            }
                            // Returns at the first empty mandatory value, after one popup with the
                            // field's custom texts or the generic message.
                            return false;
                        }
                    }
                }

                // The birth date rule applies only to the key literally named "birth_date".
                if (key.matches("birth_date")) {
                    DateFormatter dateFormatter = new DateFormatter();
                    SimpleDateFormat dateFormat = dateFormatter.DATE_FORMATTER_ISO_8601;

                    Date formattedDate;
                    try {
                        formattedDate = dateFormat.parse(value);

                        Calendar calendarDate = Calendar.getInstance();
                        calendarDate.setTime(formattedDate);
                        long currentDate = calendarDate.getTimeInMillis();

                        // Calendar months count from 0, so adding 1 places the cutoff one month
                        // later than today minus minAge years: on 15 June of year Y with minAge 18
                        // the cutoff is 15 July of Y-18.
                        Calendar maxAgeDate = Calendar.getInstance();
                        maxAgeDate.set(Calendar.getInstance().get(Calendar.YEAR) - minAge,
                                Calendar.getInstance().get(Calendar.MONTH) + 1,
                                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                        long maxDate = maxAgeDate.getTimeInMillis();

                        // A birth date later than the cutoff fails with the custom texts or the
                        // "must be over" message.
                        if (currentDate > maxDate) {
                            if (!TextUtils.isEmpty(errorMessageMap.get(key)) && !TextUtils.isEmpty(errorTitleMap.get(key))) {
                                Popup.actionPopup(getActivity(), errorTitleMap.get(key), errorMessageMap.get(key), new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            } else {
                                Popup.actionPopup(getActivity(), "", "You must be over " + Integer.toString(minAge) + " to create an account", new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            }
                            return false;
                        }

                    } catch (ParseException e) {
                        // An unparsable birth date is only logged, and the entry passes the age
                        // check.
                        e.printStackTrace();
                    }
                }

                // Country rule: the value must match, as a whole regular expression, one entry of
                // the allowed list, e.g. with ["US", "CA"] the value "CA" fails the first entry
                // and passes the second.
                if (key.matches("address_country")) {
                    if (allowedCountries != null) {
                        // Starts true, so an empty allowed list lets any country pass.
                        boolean foundCountry = true;

                        for (int i = 0; i < allowedCountries.size(); i++) {
                            if (value.matches(allowedCountries.get(i))) {
                                foundCountry = true;
                                break;
                            } else {
                                foundCountry = false;
                            }
                        }

                        if (!foundCountry) {
                            if (!TextUtils.isEmpty(errorMessageMap.get(keyCountry)) && !TextUtils.isEmpty(errorTitleMap.get(keyCountry))) {
                                Popup.actionPopup(getActivity(), errorTitleMap.get(keyCountry), errorMessageMap.get(keyCountry), new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            } else {
                                Popup.actionPopup(getActivity(), "Location Restriction", "Please see the sweepstakes rules for a list of valid countries", new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            }
                            return false;
                        }
                    }
                }

                // State rule for the key named "address_state": with an allowed list and a value
                // the value must match one entry; with no list or a null value, the entry fails.
                if (key.matches("address_state")) {
                    if (allowedStates != null && value != null) {
                        boolean foundState = true;

                        if (value != null) {
                            for (int i = 0; i < allowedStates.size(); i++) {
                                if (value.matches(allowedStates.get(i))) {
                                    foundState = true;
                                    break;
                                } else foundState = false;
                            }
                        }

                        if (!foundState) {
                            if (!TextUtils.isEmpty(errorMessageMap.get(keyCountry)) && !TextUtils.isEmpty(errorTitleMap.get(keyCountry))) {
                                Popup.actionPopup(getActivity(), errorTitleMap.get(keyCountry), errorMessageMap.get(keyCountry), new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            } else {
                                Popup.actionPopup(getActivity(), "Location Restriction", "Please see the sweepstakes rules for a list of valid countries", new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, "OK");
                            }
                            return false;
                        }
                    } else {
                        // This branch makes a mandatory state key fail whenever allowedStates is
                        // null or the value is null, using the address error texts or the location
                        // message.
                        if (!TextUtils.isEmpty(errorMessageMap.get(keyCountry)) && !TextUtils.isEmpty(errorTitleMap.get(keyCountry))) {
                            Popup.actionPopup(getActivity(), errorTitleMap.get(keyCountry), errorMessageMap.get(keyCountry), new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, "OK");
                        } else {
                            Popup.actionPopup(getActivity(), "Location Restriction", "Please see the sweepstakes rules for a list of valid countries", new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, "OK");
                        }
                        return false;
                    }
                }

                // Postal rule: an empty zip fails only when the stored "address_country" value is
                // US, USA or CA; for other countries an empty zip passes.
                if (key.matches("address_postal")) {
                    String country = infoGateFieldMap.get("address_country");
                    if (TextUtils.isEmpty(value) && country != null && (country.matches("US") || country.matches("USA") || country.matches("CA"))) {
                        Popup.actionPopup(getActivity(), "Invalid Entries", "Please ensure that all fields contain data.", new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, "OK");
                        return false;
                    }
                }

                // Only keys whose validation boolean is true are checked here: an empty value
                // fails, and false or null entries are not checked.
                if (booleanValidationMap.containsKey(key) && booleanValidationMap.get(key) != null) {
                    if (booleanValidationMap.get(key) && !TextUtils.isEmpty(value)) {
                    } else if (booleanValidationMap.get(key) && TextUtils.isEmpty(value)) {
                        if (!TextUtils.isEmpty(errorMessageMap.get(key)) && !TextUtils.isEmpty(errorTitleMap.get(key))) {
                            Popup.actionPopup(getActivity(), errorTitleMap.get(key), errorMessageMap.get(key), new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, "OK");
                        } else {
                            Popup.actionPopup(getActivity(), "Invalid Entries", "Please ensure that all mandatory fields are completed.", new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, "OK");
                        }
                        return false;
                    }
                }
            }
            // Set after any entry passes its checks, so a map with at least one entry and no
            // failure returns true.
            result = true;
        }
        return result;
    }

    /**
     * fromCallable defers the blocking OkHttp call until subscription, so the subscribeOn(io)
     * chains at the call sites run it off the main thread. Exceptions from the call reach the
     * subscriber's onError, and the method is static, so the task holds no reference to the
     * fragment.
     */
    private static Observable<CountryData> getCountryDataObservable(final String countryJSONPath) {

        return Observable.fromCallable(new Callable<CountryData>() {
            @Override
            public CountryData call() throws Exception {
                OkHttpClient client = OkConnectionFactory.getCachedClient();

                Gson gson = new Gson();
                Request request = new Request.Builder()
                        .url(countryJSONPath)
                        .build();
                // execute blocks the calling thread until the response arrives.
                Response response = client.newCall(request).execute();
                // A non-2xx response returns null instead of throwing, which the onNext handlers
                // check.
                if (response.isSuccessful()) {
                    // Gson reads the body as a character stream into CountryData; JSON members
                    // with no matching field are ignored.
                    return gson.fromJson(response.body().charStream(), CountryData.class);
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Same deferred download and parse as the country version, for one country's state list.
     */
    private static Observable<StateData> getStateDataObservable(final String stateJSONPath) {

        return Observable.fromCallable(new Callable<StateData>() {
            @Override
            public StateData call() throws Exception {
                OkHttpClient client = OkConnectionFactory.getCachedClient();

                Gson gson = new Gson();
                Request request = new Request.Builder()
                        .url(stateJSONPath)
                        .build();
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    return gson.fromJson(response.body().charStream(), StateData.class);
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Called by the pickers with their key; only the country picker's key matches, as a whole
     * regular expression. Choosing a country clears the state text, then for CA, US or USA
     * downloads its states, shows a state picker and the zip input, and sets the zip input type;
     * any other country hides state and zip.
     */
    @Override
    public void onOkTapped(String value, final Boolean mandatory) {

        if (value.matches(keyCountry)) {
            // The state text is cleared for every country choice, before the new country's list
            // arrives.
            stateText.getText().clear();

            selectedCountry = countryText.getText().toString();

            if (selectedCountry != null) {
                // The display name shown in the country input is mapped back to its code, e.g. a
                // name mapped to "CA" takes the state path with a text zip input.
                String countryCode = countryMap.get(selectedCountry);

                if (!TextUtils.isEmpty(countryCode)) {
                    if (countryCode.matches("CA") || countryCode.matches("US") || countryCode.matches("USA")) {
                        getStateDataObservable(STATE_JSON_BASE_PATH + countryCode + ".json")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<StateData>() {

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(StateData stateData) {
                                        if (null != stateData) {

                                            InfoGateFragment.this.stateData = stateData;
                                            ArrayList<StateData.States> stateNames = InfoGateFragment.this.stateData.getStates();


                                            // Entries are added to the shared stateMap, which is
                                            // not cleared here, so names from an earlier country's
                                            // list stay in it.
                                            for (int k = 0; k < stateNames.size(); k++)
                                                stateMap.put(stateNames.get(k).getStateName(), stateNames.get(k).getStateAbbreviation());


                                            // Each successful download builds a new state picker
                                            // on the same input, with the mandatory flag passed in
                                            // by the country picker.
                                            EditTextStringPicker stateTextPicker = new EditTextStringPicker(getActivity(), stateText, infoGateFieldMap, stateMap, keyState, mandatory, InfoGateFragment.this, null, null, null);
                                            stateText.setVisibility(View.VISIBLE);

                                            // Reads the state input right after the picker is
                                            // attached; the text was cleared when the country
                                            // changed, so what is stored is whatever stateMap
                                            // returns for the current text.
                                            selectedState = stateText.getText().toString();

                                            if (selectedState != null) {
                                                String stateAbbrev = stateMap.get(selectedState);
                                                infoGateFieldMap.put(keyState, stateAbbrev);
                                            }
                                        }
                                    }
                                });

                        // Canadian postal codes mix letters and digits, so CA gets a text keyboard
                        // while US and USA get a numeric one.
                        if (countryCode.matches("CA")) {
                            zipText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }

                        if (countryCode.matches("US") || countryCode.matches("USA")) {
                            zipText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }

                        zipText.setVisibility(View.VISIBLE);

                        // Shows any zip already stored under the zip key.
                        if (!TextUtils.isEmpty(infoGateFieldMap.get(keyZip))) {
                            zipText.setText(infoGateFieldMap.get(keyZip));
                        }

                        // Replaces any earlier zip listener, using the mandatory flag from the
                        // country picker rather than the address flag read in setFields.
                        zipText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    zipString = zipText.getText().toString();
                                    infoGateFieldMap.put(keyZip, zipString);
                                    if (!TextUtils.isEmpty(zipString))
                                        infoGateFieldMap.put(keyZip, zipString);
                                    else {
                                        if (mandatory)
                                            Popup.actionPopup(getActivity(), "", "Please enter the zip code in which you live.", new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, "OK");
                                    }
                                }
                            }
                        });

                    } else {
                        // Hiding state and zip leaves any values already under their keys in the
                        // map.
                        stateText.setVisibility(View.GONE);
                        zipText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Cancel needs no action; the map keeps its earlier value.
     */
    @Override
    public void onCancelTapped(String value, Boolean mandatory) {
    }

    /**
     * Without the storage permission this only asks for it, so the picker does not open on that
     * tap; once granted, a tap opens the system content picker for images, whose result returns to
     * onActivityResult under REQUEST_PICK_USER_PHOTO.
     */
    protected void pickUserPhoto() {
        if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(getActivity()).setMessage("Files access is required to save your images.")
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                INFOGATE_FRAGEMENT_WRITE_EXTERNAL_STORAGE);
                                    }
                                }).create();
            }
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    INFOGATE_FRAGEMENT_WRITE_EXTERNAL_STORAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            this.startActivityForResult(intent, REQUEST_PICK_USER_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DLog.v(TAG, "Returned to onActivityResult() in EditFragment : requestCode: " + requestCode
                + " resultCode: " + resultCode);

        // Results that arrive while the fragment has no activity are ignored.
        if (getActivity() == null) {
            DLog.v(TAG, "Null activity");
            return;
        }

        if (requestCode == REQUEST_PICK_USER_PHOTO) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                try {
                    final Uri imageUri = data.getData();
                    // Reads the chosen image through the content resolver; a missing file ends in
                    // the FileNotFoundException catch and nothing is stored.
                    final InputStream imageStream = mContext.getContentResolver().openInputStream(imageUri);
                    final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    profileImage.setImageBitmap(selectedImage);
                    // The full-size picture is shown, while only the scaled and compressed copy
                    // made by validateImage is stored in the map.
                    validateImage(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            DLog.v(TAG, "User Photo Memory:");
        }
    }

    /**
     * Shrinks the picked image to the configured limits, compresses it as JPEG and stores the
     * Base64 text under keyImage. Both loops run at least once, so the image is scaled down by at
     * least 10 percent even when it already fits.
     */
    private void validateImage(Bitmap image) {

        int newHeight = image.getHeight();
        int newWidth = image.getWidth();

        // iteratively reduces height and width until they lie within the bounds
        do {
            // Each pass scales the current size by 0.9 and truncates, e.g. 1000x800 with limits
            // 500x500 goes 900x720, 810x648, 729x583, 656x524, 590x471, 531x423, 477x380 and stops
            // after seven passes.
            newHeight = (int) (newHeight * 0.9);
            newWidth = (int) (newWidth * 0.9);

            // Each pass rescales the bitmap from the previous pass, not the original.
            image = Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
            Log.d(TAG, "Height: " + newHeight + " Width: " + newWidth);

        } while (newHeight > maxHeight || newWidth > maxWidth);

        // compress in order to lower bytes size
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality starts at 100 and falls by 5 per pass until the JPEG fits maxBytes or quality
        // drops below 0, so there are at most 21 attempts, the last at quality 0.
        int quality = 100;

        do {
            // Resetting the stream makes each attempt start from an empty buffer instead of
            // appending to the previous one.
            out.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 5;

            byte[] resizedImageBytes = out.toByteArray();
            int bytes = resizedImageBytes.length;
            Log.d(TAG, "Size: " + bytes);

        } while (out.toByteArray().length > maxBytes && quality >= 0);

        // Base64.DEFAULT inserts line breaks into long output; the same flag is used when decoding
        // in setFields.
        String imageString = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        infoGateFieldMap.put(keyImage, imageString);
    }

    /**
     * Downloads the icon off the main thread and sets it as the view's start drawable once it
     * arrives. A failed download leaves the view without an icon.
     */
    private void setIconFromUrl(final TextView view, final String url) {
        // The icon goes in the left slot of setCompoundDrawablesWithIntrinsicBounds, at its
        // intrinsic size, and errors thrown by drawableFromUrl reach printStackTrace on the main
        // thread.
        Observable.fromCallable(() -> drawableFromUrl(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(icon -> view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null),
                        Throwable::printStackTrace);
    }

    /**
     * Blocking download that must run off the main thread, where Android rejects network calls;
     * setIconFromUrl runs it on the IO scheduler.
     */
    private Drawable drawableFromUrl(String url) throws IOException {
        Bitmap x;

        // HttpURLConnection's getInputStream throws IOException for error status codes, which ends
        // the download through setIconFromUrl's error handler.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.connect();
        InputStream input = connection.getInputStream();

        x = BitmapFactory.decodeStream(input);
        // Uses the system resources for the drawable's density, and a bitmap that could not be
        // decoded becomes a drawable without a bitmap.
        return new BitmapDrawable(Resources.getSystem(), x);
    }

}
