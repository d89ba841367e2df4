/*
 * Loads a form configuration from the config server, builds field tables from it, fetches the
 * user's stored profile segment and then either shows a paged form or goes straight to the
 * requested feature. onCreate reads the intent extras. onDataAvailable receives the parsed
 * InfoGateData; getKeyMap fills the field tables and getProfileInformation requests the USER
 * segment. onSuccess merges the stored values into those tables and calls validEntries to choose
 * between showing the form and launching the feature. Page fragments call onContinueClickListener,
 * which advances pageNumber; after the last page it sends the collected pairs with
 * updateProfileSegment. A successful update ends in launchFeature, which resolves the feature URL,
 * finishes the activity and posts YCLoginCompleteEvent. The static maps and flags outlive the
 * instance and are shared with the fragments created here.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belravel.common.android.bus.events.YCLoginCompleteEvent;
import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.InfoGateData;
import com.belravel.nba.mobile.accounts.data.InfoGateFieldData;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * Activity to gather all information necessary to enter the requested feature.
 *
 */
public class InfoGateActivity extends RxLoadingActivity<InfoGateData> implements BelravelAccountManager.AccountRequestListener {

    /**
     * Base path for the InfoGate data on the config server.
     */
    private static final String CONFIG_PATH = "/Config/LoyaltySignIn/";

    /**
     * The data required for the activity.
     */
    private InfoGateData data;

    /**
     * The url for the feature we wish to enter, passed in to the activity.
     */
    private YCUrl featureYCUrl;

    /**
     * The HashMap which stores all the information specific to each page (fragment). The key
     * of this HashMap is the ordinal number of that page (InfoGateFragment object) that has
     * been added.
     */
    private HashMap<String, InfoGateData.Page> infoGatePageMap;

    /**
     * The ArrayList that stores the InfoGateData key and value pairs that will be sent back
     * to the server at the end of the InfoGate session.
     */
    private ArrayList<KeyValuePair> profileFields;

    /**
     * The list of allowed states from the configuration file.
     */
    private List<String> allowedStates;

    /**
     * The list of allowed countries from the configuration file.
     */
    private List<String> allowedCountries;

    private String alwaysLaunchFormString;

    /**
     * Maps each info gate field key to its current value.
     */
    private static HashMap<String, String> infoGateFieldMap;

    /**
     * Whether each key must be filled before the form counts as complete; street2 is always stored
     * as optional.
     */
    private static HashMap<String, Boolean> mandatoryFields;

    /**
     * Validation rules by key; rules from composite address fields are also stored under the
     * field's own key.
     */
    private static HashMap<String, InfoGateFieldData.Validation> validationMap;

    /**
     * Whether or not the info gate data has been loaded.
     */
    public static boolean hasInfoGateData = false;

    /**
     * The ID of the InfoGate configuration file to load.
     */
    private String infoGateID;

    /**
     * When true, the form is shown even if the stored profile already satisfies all entries.
     */
    private Boolean alwaysLaunchForm = false;

    /**
     * Index of the current info gate page.
     */
    private int pageNumber = 0;

    /**
     * True only after endUpdateSequence; cleared on create, on back and on skip.
     */
    public static boolean profileConfirmed = false;

    /**
     * Collects form maps through setInfoGateData as pages are continued.
     */
    private ProfileData profileData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is static, so a value left by an earlier instance must be cleared here.
        profileConfirmed = false;
        pageNumber = 0;
        Intent intent = getIntent();
        // A serialized YCUrl extra takes priority; otherwise one is built from the string extra.
        if (intent.getSerializableExtra("auth info gate feature ycurl") != null) {
            featureYCUrl = (YCUrl) intent.getSerializableExtra("auth info gate feature ycurl");
        } else {
            featureYCUrl = new YCUrl(getIntent().getStringExtra("sso feature ycurl"));
        }
        infoGateID = getIntent().getStringExtra("info gate id");
        alwaysLaunchForm = getIntent().getBooleanExtra("auth info gate always launch form", false);
        profileData = new ProfileData();
        // The fields are set before super.onCreate so they are ready for loading, since the URL
        // callable reads infoGateID.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDataAvailable(InfoGateData data) {
        // The spinner stays up through the profile request; onSuccess or launchFeature hides it.
        postShowSpinner();
        this.data = data;
        hasInfoGateData = true;
        // This must run before the profile request, because onSuccess walks the keys of
        // infoGateFieldMap to merge the stored values.
        getKeyMap(data);
        getProfileInformation();
        // Logs the number of distinct field keys, after duplicates across pages have collapsed.
        DLog.v("InfoGateData Received", Integer.toString(infoGateFieldMap.size()));
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        postShowSpinner();
        setContentView(R.layout.info_gate_activity);
    }

    @Override
    protected Class getClazz() {
        // Tells the loading base class which type to parse the configuration response into.
        return InfoGateData.class;
    }

    @Override
    protected Observable<String> getLoadingUrlObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // For an ID "signup", the URL is BASE_CONFIG_URL followed by
                // "/Config/LoyaltySignIn/signup".
                String pageOrderID = Config.BASE_CONFIG_URL + CONFIG_PATH + infoGateID;
                return pageOrderID;
            }
        });
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                HashMap<String, String> additionalHeaders = new HashMap<>();
                // The cached ticket is read inside the callable, so its value is taken when the
                // observable is subscribed.
                additionalHeaders.put("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket());
                additionalHeaders.put("Accept", "application/json");
                additionalHeaders.put("Content-Type", "application/json");
                return additionalHeaders;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back marks the profile as not confirmed.
        profileConfirmed = false;
    }

    /**
     * Rebuilds all four tables from scratch; every key starts with the value "". A key that
     * appears on more than one page keeps its last mandatory flag. Each allowed list holds the
     * last non-null list found.
     */
    private void getKeyMap (InfoGateData data) {
        infoGatePageMap = new HashMap<>();
        infoGateFieldMap = new HashMap<>();
        mandatoryFields = new HashMap<>();
        validationMap = new HashMap<>();
        for (int i = 0; i < data.getPages().size(); i++) {
            InfoGateData.Page page = data.getPages().get(i);
            // Pages are keyed "Page number0", "Page number1" and so on, by list index.
            infoGatePageMap.put("Page number" + Integer.toString(i), page);
            for (int j = 0; j < page.getFields().size(); j++) {
                InfoGateFieldData infoGateField = page.getFields().get(j);
                // A composite field's sub-keys share this flag, except street2.
                Boolean mandatory = infoGateField.getMandatory();
                if (! TextUtils.isEmpty(infoGateField.getKey())) {
                    infoGateFieldMap.put(infoGateField.getKey(), "");
                    mandatoryFields.put(infoGateField.getKey(), mandatory);
                    if(infoGateField.getValidation() != null) {
                        validationMap.put(infoGateField.getKey(), infoGateField.getValidation());
                        if (infoGateField.getValidation().getAllowedCountries() != null) {
                            allowedCountries = infoGateField.getValidation().getAllowedCountries().getElements();
                        }
                        if (infoGateField.getValidation().getAllowedStates() != null) {
                            allowedStates = infoGateField.getValidation().getAllowedStates().getElements();
                        }
                    }
                }
                // Composite fields, such as an address or a seat, give one entry for each
                // non-empty sub-key name.
                if (infoGateField.getKeys() != null) {
                    InfoGateFieldData.Key infoGateKeys = infoGateField.getKeys();
                    if (! TextUtils.isEmpty(infoGateKeys.getCountry())) {
                        infoGateFieldMap.put(infoGateKeys.getCountry(), "");
                        mandatoryFields.put(infoGateKeys.getCountry(), mandatory);
                        if (infoGateField.getValidation() != null) {
                            // The rule is keyed by the field's own key, not by the country
                            // sub-key.
                            validationMap.put(infoGateField.getKey(), infoGateField.getValidation());
                            if (infoGateField.getValidation().getAllowedCountries() != null) {
                                allowedCountries = infoGateField.getValidation().getAllowedCountries().getElements();
                            }
                            if (infoGateField.getValidation().getAllowedStates() != null) {
                                allowedStates = infoGateField.getValidation().getAllowedStates().getElements();
                            }
                        }
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getStreet1())) {
                        infoGateFieldMap.put(infoGateKeys.getStreet1(), "");
                        mandatoryFields.put(infoGateKeys.getStreet1(), mandatory);
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getStreet2())) {
                        infoGateFieldMap.put(infoGateKeys.getStreet2(), "");
                        // The second street line is never mandatory, whatever the field says.
                        mandatoryFields.put(infoGateKeys.getStreet2(), false);
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getCity())) {
                        infoGateFieldMap.put(infoGateKeys.getCity(), "");
                        mandatoryFields.put(infoGateKeys.getCity(), mandatory);
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getState())) {
                        infoGateFieldMap.put(infoGateKeys.getState(), "");
                        mandatoryFields.put(infoGateKeys.getState(), mandatory);
                        if (infoGateField.getValidation() != null) {
                            validationMap.put(infoGateField.getKey(), infoGateField.getValidation());
                            if (infoGateField.getValidation().getAllowedCountries() != null) {
                                allowedCountries = infoGateField.getValidation().getAllowedCountries().getElements();
                            }
                            if (infoGateField.getValidation().getAllowedStates() != null) {
                                allowedStates = infoGateField.getValidation().getAllowedStates().getElements();
                            }
                        }
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getZip())) {
                        infoGateFieldMap.put(infoGateKeys.getZip(), "");
                        mandatoryFields.put(infoGateKeys.getZip(), mandatory);
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getSection())) {
                        infoGateFieldMap.put(infoGateKeys.getSection(), "");
                        mandatoryFields.put(infoGateKeys.getSection(), mandatory);
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getRow())) {
                        infoGateFieldMap.put(infoGateKeys.getRow(), "");
                        mandatoryFields.put(infoGateKeys.getRow(), mandatory);
                    }
                    if (! TextUtils.isEmpty(infoGateKeys.getSeat())) {
                        infoGateFieldMap.put(infoGateKeys.getSeat(), "");
                        mandatoryFields.put(infoGateKeys.getSeat(), mandatory);
                    }
                }
            }
        }
    }

    private void getProfileInformation () {
        // The result comes back through onSuccess or onFailure with GET_PROFILE_SEGMENT.
        BelravelAccountManager.getProfileSegment("USER", this, false);
    }

    private void setProfileInformation(HashMap<String, String> infoGateMap) {
        // The list is replaced, so it holds only the pairs from the latest call, in HashMap
        // iteration order.
        profileFields = new ArrayList<>();
        for (Map.Entry<String, String> entry : infoGateMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            KeyValuePair k = new KeyValuePair(key, value);
            profileFields.add(k);
        }
    }

    public void onClickThroughListener(String urlString, String popupTitle) {
        Intent intent = new Intent(this, WebActivity.class);
        if (!TextUtils.isEmpty(popupTitle)) {
            intent.putExtra(Intent.EXTRA_TITLE, popupTitle);
        } else {
            // The fallback title goes under the web activity's own title key, not EXTRA_TITLE.
            intent.putExtra("YinzMenuActivity title param", "Terms of Service");
        }
        intent.putExtra("YinzMenuActivity url param", urlString);
        startActivity(intent);
    }

    public void onContinueClickListener(HashMap<String, String> infoGateMap) {
        // An empty map is ignored, so pageNumber does not advance.
        if (! infoGateMap.isEmpty()) {
            // The increment comes first. validEntries lowers it again on failure, and a failed
            // update in onFailure undoes it.
            pageNumber += 1;
            profileData.setInfoGateData(infoGateMap);
            setProfileInformation(infoGateMap);
            // validEntries runs before the page-count test, so on failure the fragment added below
            // uses the lowered pageNumber. With 2 pages and a valid form, Continue on the last
            // page makes pageNumber 2 and sends the update.
            if (validEntries() && pageNumber >= data.getPages().size() && !infoGateMap.isEmpty()) {
                updateProfileAndEnterFeature();
            }
            else {
                InfoGateFragment frag = InfoGateFragment.newInstance(data, pageNumber, infoGateFieldMap, mandatoryFields);
                // Each later page is pushed on the back stack, so back returns to the earlier page
                // fragment.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_frame, frag).addToBackStack("Page number").commit();
            }
        }
    }

    /**
     * Skipping still launches the feature, but leaves the profile unconfirmed.
     */
    public void onSkipClickListener() {
        profileConfirmed = false;
        // The launch is posted to the UI thread because it finishes the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchFeature(featureYCUrl);
            }
        });
    }

    private void updateProfileAndEnterFeature () {
        DLog.v("SSO", "Beginning user data retrieval");
        // Sends profileFields; the result arrives as UPDATE_PROFILE_SEGMENT.
        BelravelAccountManager.updateProfileSegment("USER", profileFields, this);
    }

    @Override
    public void onSuccess(AccountRequestType requestType, Object response) {
        switch (requestType) {
            case GET_PROFILE_SEGMENT:
                // This local variable hides the profileData field; it holds the server's segment.
                ProfileData profileData = (ProfileData) response;
                Set set = infoGateFieldMap.entrySet();

                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String currKey = (String) entry.getKey();
                    // Keys the profile lacks keep their "" placeholder.
                    ProfileValue currValue = profileData.get(currKey);
                    if (currValue != null) {
                        // Replacing the value of an existing key is not a structural change, so
                        // the iteration stays valid.
                        infoGateFieldMap.put(currKey, currValue.value);
                    }
                }
                // The form is shown when forced, or when the stored values fail validation. This
                // first fragment is not on the back stack, so back leaves the activity.
                if (alwaysLaunchForm || !validEntries()) {
                    InfoGateFragment frag = InfoGateFragment.newInstance(data, pageNumber, infoGateFieldMap, mandatoryFields);
                    getSupportFragmentManager().beginTransaction().add(R.id.content_frame, frag).commit();
                    postHideSpinner();
                } else {
                    // The stored profile already passes, so the user goes straight to the feature
                    // with the profile confirmed.
                    pageNumber = 0;
                    endUpdateSequence();
                }
                break;
            case UPDATE_PROFILE_SEGMENT:
                DLog.v("JSON", "It worked!");
                // A saved profile counts as confirmed before the feature launches.
                endUpdateSequence();
                break;
        }
    }

    @Override
    public void onFailure(AccountRequestType requestType, int statusCode, SSOErrorResponse errorResponse) {
        switch (requestType) {
            case GET_PROFILE_SEGMENT:
                // The popup's action does nothing; the activity stays where it is.
                Popup.actionPopup(this, "", "Error in retrieving data.", new Runnable() {
                    @Override
                    public void run() {

                    }
                }, "OK");
                break;
            case UPDATE_PROFILE_SEGMENT:
                // This undoes the increment from onContinueClickListener. With 2 pages, pageNumber
                // goes from 2 back to 1, so a repeated Continue reaches 2 again and retries the
                // update.
                pageNumber -= 1;
                Popup.actionPopup(this, "", "Error in saving data.", new Runnable() {
                    @Override
                    public void run() {

                    }
                }, "OK");
                break;
        }

    }

    private void endUpdateSequence() {
        // The flag is set before the launch, so anything reacting to the launch sees the profile
        // confirmed.
        profileConfirmed = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchFeature(featureYCUrl);
            }
        });
    }

    private void launchFeature(YCUrl url) {
        postHideSpinner();
        // With a null URL nothing is resolved, but the activity still finishes and the event is
        // still posted.
        if (url != null)
            YCUrlResolver.get().resolveUrl(url, this, URLResolver.LaunchType.REPLACE_TOP);
        // The feature replaces the top of the stack, and this activity then closes.
        finish();
        // Notifies bus subscribers that the sign-in flow has finished.
        RxBus.getInstance().post(new YCLoginCompleteEvent());
    }

    /**
     * Returns true only when every mandatory key passes its checks; optional keys are skipped. An
     * empty map returns false, because returnValue only becomes true inside the loop. The first
     * failure stops the loop.
     */
    private boolean validEntries() {
        postShowSpinner();
        Set set = infoGateFieldMap.entrySet();
        Iterator iterator = set.iterator();
        boolean returnValue = false;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String currKey = (String) entry.getKey();
            String currValue = (String) entry.getValue();
            returnValue = true;
            // The value is unboxed, so each key in infoGateFieldMap needs an entry here; getKeyMap
            // adds both together.
            if (mandatoryFields.get(currKey)) {
                // Postal code and state pass this emptiness test even when blank; the state is
                // then checked against its allowed list below.
                if ((currKey.matches("address_postal") || currKey.matches("address_state") || !TextUtils.isEmpty(currValue))) {
                    // Needs a validation entry with a minimum age. The value is parsed with the
                    // ISO 8601 formatter.
                    if (currKey.matches("birth_date")) {
                        int ageMin = validationMap.get(currKey).getMinAge();
                        DateFormatter date = new DateFormatter();
                        SimpleDateFormat dateFormatter = DateFormatter.DATE_FORMATTER_ISO_8601;
                        try {
                            Date theDate = dateFormatter.parse(currValue);
                            // Converts date object into Epoch time
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(theDate);
                            long millis = calendar.getTimeInMillis();
                            Calendar minAgeDate = Calendar.getInstance();

                            // Creates date object which is ageMin years before current date
                            minAgeDate.set((Calendar.getInstance().get(Calendar.YEAR) - ageMin),
                                    Calendar.getInstance().get(Calendar.MONTH),
                                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                            long minAgeMillis = minAgeDate.getTimeInMillis();

                            if (millis > minAgeMillis) {
                                returnValue = false;
                                break;
                            }
                        } catch (ParseException e) {
                            // A date that cannot be parsed is only logged, and the key is not
                            // failed.
                            e.printStackTrace();
                        }
                    }
                    if (currKey.matches("contact_no")) {
                        // The whole value must match the configured regex, not just a part of it.
                        Pattern p = Pattern.compile(validationMap.get(currKey).getRegex());
                        Matcher emailMatcher = p.matcher(currValue);

                        if(!emailMatcher.matches()) {
                            returnValue = false;
                            break;
                        }
                    }
                    // An empty allowed list accepts any country, and each entry is used as a
                    // regex. With no list at all the check is skipped.
                    if (currKey.matches("address_country") && allowedCountries != null) {
                        boolean isValidCountry = allowedCountries.isEmpty();
                        for (int i = 0; i < allowedCountries.size(); i++) {
                            if (currValue.matches(allowedCountries.get(i))) {
                                isValidCountry = true;
                                break;
                            }
                        }
                        if (!isValidCountry) {
                            returnValue = false;
                            break;
                        }
                    }
                    if (currKey.matches("address_state")) {
                        // A mandatory state fails outright when no allowed-states list was
                        // configured.
                        if (allowedStates == null || currValue == null) {
                            returnValue = false;
                            break;
                        } else {
                            boolean isValidState = allowedStates.isEmpty();
                            if (currValue != null) {
                                for (int j = 0; j < allowedStates.size(); j++) {
                                    if (currValue.matches(allowedStates.get(j))) {
                                        isValidState = true;
                                        break;
                                    }
                                }
                            }
                            if (!isValidState) {
                                returnValue = false;
                                break;
                            }
                        }
                    }
                    if (validationMap.containsKey(currKey)) {

                        // A rule whose booleanValue is true requires a non-empty value.
                        if (validationMap.get(currKey).getBooleanValue() != null) {
                            if ((validationMap.get((currKey)).getBooleanValue() && TextUtils.isEmpty(currValue)) || (validationMap.get(currKey).getBooleanValue() && TextUtils.isEmpty(currValue))) {
                                returnValue = false;
                                break;
                            }
                        }
                    }
                } else {
                    returnValue = false;
                    break;
                }
            }
        }
        // A failure steps pageNumber back one page, never below 0.
        if (!returnValue && pageNumber > 0) pageNumber -= 1;
        // This hides the spinner shown at the start of the check.
        postHideSpinner();
        return returnValue;
    }
}
