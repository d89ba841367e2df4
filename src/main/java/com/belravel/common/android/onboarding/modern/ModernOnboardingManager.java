/*
 * Loads an onboarding configuration from a server, publishes it through a LiveData holder, and
 * records in SharedPreferences which pages and which config version the user has viewed. init
 * fetches "<onboardingUrl>/Config/Onboarding" on the IO scheduler with the cached OkHttp client
 * and parses the JSON with Gson. Back on the main thread, it reads the stored viewed version and
 * publishes a new manager. Instance methods look up pages and styles by id and step through the
 * page list by index. hasOnBoardingPagesToShow compares the config version with the static viewed
 * version, so init or reloadConfig must have loaded that version first.
 */
package com.belravel.common.android.onboarding.modern;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.onboarding.OnboardingPage;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Manages the Modern Onboarding data, persists information about which pages and versions have been viewed.
 */
public class ModernOnboardingManager implements OnboardingConfig {
    public static final String SHARED_PREFS_NAME = "ModernOnboardingSharedPrefs";
    public static final String VIEWED_VERSION = "ModernOnboardingConfig.VIEWED_VERSION";
    /**
     * Holds a comma-joined list of page ids; an id that itself contains a comma would split into
     * several entries on load.
     */
    private static final String VIEWED_PAGES = ("ModernOnboardingConfig.VIEWED_PAGES");
    private static final String TAG = ModernOnboardingManager.class.getSimpleName();
    /**
     * Empty until init's download succeeds; observers are notified when the manager arrives.
     * setValue needs the main thread, which init's observeOn provides.
     */
    private static final MutableLiveData<ModernOnboardingManager> instance = new MutableLiveData<>();
    /**
     * Static copy of the stored VIEWED_VERSION, 0 when none was stored; every manager reads the
     * same value.
     */
    private static float lastShownVersion = 0;
    private static boolean mHasOnboardingPagestoShow;
    private ModernOnboardingConfig config;

    private static Observable<ModernOnboardingConfig> getOnboardingConfigObservable(String onboardingUrl) {
        return Observable.fromCallable(() -> {
            OkHttpClient client = OkConnectionFactory.getCachedClient();
            Gson gson = new Gson();
            String url = ConnectionFactory.addQueryParameters(onboardingUrl + "/Config/Onboarding", ConnectionFactory.DEFAULT_PARAMETERS);
            // Language tag from the default locale, with underscores turned into hyphens: en_US
            // becomes en-US.
            Request request = new Request.Builder()
                    .addHeader("Accept-Language", Locale.getDefault().toString().replace("_", "-"))
                    .url(url).build();
            Response response = client.newCall(request).execute();

            // A non-2xx reply or a missing body makes the callable return null, which onNext below
            // ignores.
            if (response.isSuccessful()) {
                if (response.body() != null)
                    return gson.fromJson(response.body().charStream(), ModernOnboardingConfig.class);
                else
                    return null;
            }
            return null;
        });
    }

    /**
     * Network or parse failures reach onError and are only logged, leaving getInstance empty or
     * holding its earlier manager.
     */
    public static void init(final Context context, String onboardingUrl) {
        getOnboardingConfigObservable(onboardingUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModernOnboardingConfig>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DLog.v(TAG, "Error getting onboarding config: " + e.toString());
                    }

                    @Override
                    public void onNext(ModernOnboardingConfig onboardingConfig) {
                        // On null, instance is left unchanged, so a previously published manager
                        // stays.
                        if (onboardingConfig != null) {
                            DLog.v(TAG, "Success getting onboarding config: " + onboardingConfig.toString());
                            // The version is read before the manager is published, so observers
                            // that call hasOnBoardingPagesToShow compare against the current
                            // stored value.
                            lastShownVersion = getSharedPreferences(context).getFloat(VIEWED_VERSION, 0);


                            ModernOnboardingManager manager = new ModernOnboardingManager();
                            manager.config = onboardingConfig;
                            instance.setValue(manager);
                        }
                    }
                });
    }


    /**
     * Needed after viewedVersion writes a new value, because viewedVersion does not update
     * lastShownVersion itself.
     */
    public static void reloadConfig(Context context) {
        lastShownVersion = getSharedPreferences(context).getFloat(VIEWED_VERSION, 0);
    }

    /**
     * Removes pages whose id is in the stored viewed list from the published manager's config, and
     * sets the flag when any page remains unviewed.
     */
    private static void filterPages(Context context, ModernOnboardingConfig onboardingConfig) {
        List<String> viewedPages = loadViewedPages(getSharedPreferences(context));
        mHasOnboardingPagestoShow = false;
        if (instance.getValue() != null) {
            for (Page page : instance.getValue().config.getPages()) {
                if (viewedPages.contains(page.getId())) {
                    instance.getValue().config.getPages().remove(page);
                } else {
                    mHasOnboardingPagestoShow = true;
                }
            }
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(ModernOnboardingManager.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a mutable list so callers can append to it: stored "a,b" gives [a, b], and a missing
     * key gives an empty list.
     */
    private static List<String> loadViewedPages(SharedPreferences prefs) {
        String joined = prefs.getString(VIEWED_PAGES, null);
        List<String> viewedPages;
        if (joined != null) {
            String[] pages = joined.split(",");
            viewedPages = new ArrayList<>(Arrays.asList(pages));
        } else
            viewedPages = new ArrayList<>();
        return viewedPages;
    }

    /**
     * Rewrites the whole list with pageId appended, without removing duplicates: stored "a,b" plus
     * "c" gives "a,b,c", and viewing "c" again gives "a,b,c,c".
     */
    public void viewedPage(Context context, String pageId) {
        List<String> viewedPages = loadViewedPages(getSharedPreferences(context));
        StringBuilder joinedBuilder = new StringBuilder();
        for (String id : viewedPages) {
            joinedBuilder.append(id).append(",");
        }
        joinedBuilder.append(pageId);

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VIEWED_PAGES, joinedBuilder.toString());
        editor.apply();
    }

    /**
     * Reads the version from the published manager, not from this.config. The write is
     * asynchronous through apply, and lastShownVersion is unchanged until reloadConfig or init
     * runs.
     */
    public void viewedVersion(Context context) {
        if (instance.getValue() != null && instance.getValue().config.getVersion() != null) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putFloat(VIEWED_VERSION, instance.getValue().config.getVersion().floatValue());
            editor.apply();
        }
    }

    /**
     * Appends every page id of this config to the stored list without removing duplicates, then
     * joins with commas in the same format loadViewedPages splits.
     */
    public void markAllAsViewed(Context context) {
        mHasOnboardingPagestoShow = false;
        List<String> viewedPages = loadViewedPages(getSharedPreferences(context));

        for (Page page : this.config.getPages()) {
            viewedPages.add(page.getId());
        }

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VIEWED_PAGES, TextUtils.join(",", viewedPages));
        editor.apply();
    }

    public static LiveData<ModernOnboardingManager> getInstance() {
        return instance;
    }

    /**
     * Returns the first style whose id is exactly "PRIMARY", or null.
     */
    public Style getPrimaryStyle() {
        if (this.config != null && this.config.getStyles() != null) {
            for (Style style : this.config.getStyles()) {
                if (style.getId() != null && style.getId().equals("PRIMARY")) {
                    return style;
                }
            }
        }

        return null;
    }

    public int getTotalPages() {
        if (this.config != null && this.config.getPages() != null) {
            return this.config.getPages().size();
        }
        return 0;
    }

    /**
     * Linear search by id; if ids repeat, the first match wins.
     */
    public Page getPage(String cardId) {
        if (this.config != null && this.config.getPages() != null && cardId != null) {
            for (Page page : this.config.getPages()) {
                if (page.getId() != null && page.getId().equals(cardId)) {
                    return page;
                }
            }
        }
        return null;
    }

    public Style getStyleForPage(Page page) {

        if (this.config != null && this.config.getStyles() != null && page != null) {
            for (Style style : this.config.getStyles()) {
                if (style.getId() != null && style.getId().equals(page.getStyle())) {
                    return style;
                }
            }
        }
        return null;
    }

    /**
     * Matches the button's unselected style id against style ids; null when none matches.
     */
    public Style getUnselectedStyleForButton(Button button) {

        if (this.config != null && this.config.getStyles() != null && button != null) {
            for (Style style : this.config.getStyles()) {
                if (style.getId() != null && style.getId().equals(button.getUnselectedStyle())) {
                    return style;
                }
            }
        }
        return null;
    }

    /**
     * True only for a newer version with a non-empty page list: config version 2.0 with stored 1.5
     * gives true, and with stored 2.0 gives false.
     */
    @Override
    public boolean hasOnBoardingPagesToShow() {
        return this.config != null && this.config.getVersion() != null &&
                this.config.getVersion().floatValue() > lastShownVersion
                && this.config.getPages() != null && !this.config.getPages().isEmpty();
    }

    /**
     * Any page of type "CARDS" makes this true whatever action is asked for. Otherwise a page, or
     * one of its buttons, must carry an "action" entry equal, ignoring case, to the action type's
     * toString.
     */
    @Override
    public boolean hasPage(OnboardingPage.PageActionType pageActionType) {
        if (this.config != null && this.config.getPages() != null && pageActionType != null) {
            for (Page page : this.config.getPages()) {
                if (Objects.equals(page.getPageType(), "CARDS")) {
                    return true;
                } else if (page.getActions() != null) {
                    for (HashMap<String, String> actionObj : page.getActions()) {
                        if (actionObj != null) {
                            for (String key : actionObj.keySet()) {
                                if (key.equals("action") && actionObj.get("action").equalsIgnoreCase(pageActionType.toString())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                if (page.getButtons() != null) {
                    for (Button button : page.getButtons()) {
                        if (button.getActions() != null) {
                            for (HashMap<String, String> actionObj : button.getActions()) {
                                if (actionObj != null) {
                                    for (String key : actionObj.keySet()) {
                                        if (key.equals("action") && actionObj.get("action").equalsIgnoreCase(pageActionType.toString())) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public Page getFirstPage() {
        if (this.config != null && this.config.getPages() != null && !this.config.getPages().isEmpty()) {
            return this.config.getPages().get(0);
        }
        return null;
    }

    /**
     * Compares with equals and returns the index of the first equal page, or -1 when none is
     * equal.
     */
    public int getPageNumberForPage(Page pageToFind) {
        if (this.config != null && this.config.getPages() != null && pageToFind != null) {
            for (int i = 0; i < this.config.getPages().size(); i++) {
                if (this.config.getPages().get(i).equals(pageToFind)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * index is the current page's position: with 3 pages, index 1 gives the third page, and index
     * 2 or a negative index gives null.
     */
    public Page getNextPageWithIndex(int index) {
        if (this.config != null && this.config.getPages() != null && index >= 0 && index + 1 < this.config.getPages().size()) {
            return this.config.getPages().get(index + 1);
        }
        return null;
    }

    /**
     * Takes a page rather than an index and finds its position with getPageNumberForPage. The
     * first page (0) or an unknown page (-1) gives null.
     */
    public Page getPreviousPageWithIndex(Page currentPage) {
        int index = getPageNumberForPage(currentPage);
        if (this.config != null && this.config.getPages() != null && index > 0) {
            return this.config.getPages().get(index - 1);
        }
        return null;
    }

}
