/*
 * Gates a feature behind a 21-and-over check before opening it. onCreate reads the feature's URL
 * from the intent, populateViews builds the birthday form, and each onResume asks
 * BelravelAccountManager for age data. A Facebook-linked account is judged by its Facebook minimum
 * age range; any other account is judged by the profile's ISO 8601 date of birth. A passing result
 * resolves the feature URL in place of this screen, a failing Facebook range shows a denial
 * message, and a missing or unreadable birth date shows the date picker. The submit button runs
 * the same 21-year test on the picked date.
 */
package com.belravel.nba.mobile.accounts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import butterknife.ButterKnife2;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Access guard
 * Allows user into a feature if authenticated user is at least 21
 */
public class SSOAgeCheckActivity extends LoadingActivity {

    /**
     * Intent extra key carrying the gated feature's URL as a plain string; without it onCreate
     * logs an error and finishes.
     */
    public static final String TAG_FEATURE_YCURL = "SSO aged gated feature ycurl";

    LinearLayout birthdayLayout;

    DatePicker datepicker;

    FontTextView submit;

    FontTextView description;

    private ProfileData profile;

    private YCUrl gatedFeatureYCUrl;
    /**
     * Set true in onCreate and cleared nowhere in this class, so every onResume repeats the
     * account lookup and shows the spinner again.
     */
    private boolean requestAge = true;

    /**
     * Must run after setContentView in populateViews, because findViewById needs the inflated
     * layout; it also routes clicks on the button_text view to submitClick.
     */
    private void bind() {
        birthdayLayout = findViewById(R.id.sso_age_gate_enter_birthdate_layout);
        datepicker = findViewById(R.id.sso_age_gate_date_picker);
        submit = findViewById(R.id.button_text);
        description = findViewById(R.id.sso_age_gate_description);
        ButterKnife2.OnClick(this, R.id.button_text, this::submitClick);
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    protected boolean usesRefreshButton() {
        return false;
    }

    @Override
    public boolean shouldAutoupdate() {
        return false;
    }

    @Override
    protected int getLoadingPath() {
        return 0;
    }

    @Override
    protected String getLoadingUrl() {
        return "";
    }

    /**
     * No remote load is requested here; the age data comes from the account calls in onResume
     * instead.
     */
    @Override
    protected boolean loadRequired() {
        return false;
    }

    @Override
    protected void populate() {
        // not used
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(TAG_FEATURE_YCURL)) {
            gatedFeatureYCUrl = new YCUrl(getIntent().getStringExtra(TAG_FEATURE_YCURL));
        }
        // Checked outside the hasExtra block so a missing extra ends the activity; a present extra
        // always yields a non-null YCUrl here.
        if (gatedFeatureYCUrl == null) {
            Log.e("SSOAgeCheck", "No feature to age check");
            finish();
        }
        requestAge = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (requestAge) {
            showLoadingSpinner();
            // Facebook-linked accounts are judged only by the minimum of the Facebook age range;
            // no birth date is read on this path.
            if (BelravelAccountManager.isAccountLinked(AuthenticationType.FACEBOOK)) {
                BelravelAccountManager.getProfileSegment("FACEBOOK", new BelravelAccountManager.AccountRequestListener() {
                    @Override
                    public void onSuccess(AccountRequestType requestType, Object object) {
                        if (requestType.equals(AccountRequestType.GET_PROFILE_SEGMENT)) {
                            ProfileData data = (ProfileData) object;
                            int ageLimit = data.getFacebookAgeRangeMin();
                            // A minimum below 21, for example 18, denies access outright without
                            // offering the date picker.
                            if (ageLimit < 21) {
                                denyAccess();
                            } else {
                                launchFeature();
                            }
                        }
                    }

                    @Override
                    public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse) {
                        if (requestType.equals(AccountRequestType.GET_PROFILE_SEGMENT)) {
                            // If the Facebook segment can't be fetched, the user falls back to
                            // entering a birth date by hand.
                            showDOBEntryFields();
                        }
                    }
                }, false);
            } else {
                BelravelAccountManager.getBasicUserProfile( new BelravelAccountManager.AccountRequestListener() {
                    @Override
                    public void onSuccess(AccountRequestType requestType, Object object) {
                        // Only responses tagged GET_PROFILE_SEGMENT are acted on by this handler.
                        if (requestType.equals(AccountRequestType.GET_PROFILE_SEGMENT)) {
                            ProfileData data = (ProfileData) object;
                            profile = data;
                            String dateOfBirthStr = profile.getDob();
                            if (TextUtils.isEmpty(dateOfBirthStr)) {
                                showDOBEntryFields();
                            } else {
                                Date dob = null;
                                try {
                                    dob = DateFormatter.DATE_FORMATTER_ISO_8601.parse(dateOfBirthStr);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // A null dob from a failed parse is handled like a birth date
                                // under 21 years ago: both send the user to the date entry fields
                                // rather than to the denial panel.
                                if (dob != null && isUser21(dob)) { //launch feat
                                    launchFeature();
                                } else { //show age gate fields
                                    showDOBEntryFields();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse) {
                        if (requestType.equals(AccountRequestType.GET_PROFILE_SEGMENT)) {
                            // Profile pull fail -> default to age gate
                            showDOBEntryFields();
                        }
                    }
                });
            }
        }
    }

    /**
     * Posts through mainHandler so the spinner and navigation are handled by that handler rather
     * than inside the account callback; the feature opens with launch type REPLACE_TOP.
     */
    private void launchFeature() {
        // launch the feature
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hideSpinner();
                YCUrlResolver.get().resolveUrl(gatedFeatureYCUrl, SSOAgeCheckActivity.this, URLResolver.LaunchType.REPLACE_TOP);
            }
        });
    }

    /**
     * Reuses the birthday layout as a denial panel: the picker and submit button are hidden and
     * the description is swapped for the denial text, so the user can't enter another date on this
     * screen.
     */
    private void denyAccess() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                datepicker.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                description.setText(R.string.sso_age_gate_denied);
                birthdayLayout.setVisibility(View.VISIBLE);
                hideSpinner();
            }
        });
    }

    private void showDOBEntryFields() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                birthdayLayout.setVisibility(View.VISIBLE);
                hideSpinner();
            }
        });
    }

    @Override
    public void populateViews() {
        setContentView(R.layout.sso_age_gate_activity);
        bind();
        Calendar cal = Calendar.getInstance();
        // Starts the picker at today's date with no change listener; submitting it unchanged gives
        // an age of zero and is denied.
        datepicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), null);
        submit.setText(R.string.sso_age_gate_submit_btn_txt);
    }

    /**
     * Adds 21 years to the birth date, clears the hour, minute and second fields, and returns true
     * only once that cutoff instant is earlier than the current time. For a birth date on day D of
     * month M in year Y, the cutoff falls on day D of month M in year Y+21, so the check fails
     * before that anniversary; Calendar.add moves a February 29 birth date to February 28 when the
     * target year isn't a leap year.
     */
    private boolean isUser21(Date dob) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dob);
        cal.add(Calendar.YEAR, 21);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        if (cal.getTime().getTime() < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a date from the picker on top of the current time of day; DatePicker months are
     * zero-based like Calendar.MONTH, so they copy across directly. The result is decided at once
     * on the click, unlike the asynchronous profile checks in onResume.
     */
    public void submitClick() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, datepicker.getYear());
        cal.set(Calendar.MONTH, datepicker.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, datepicker.getDayOfMonth());
        if (isUser21(cal.getTime())) {
            launchFeature();
        } else {
            denyAccess();
        }
    }
}
