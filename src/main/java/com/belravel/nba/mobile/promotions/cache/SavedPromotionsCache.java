/*
 * Keeps the user's saved promotions in a process-wide singleton map keyed by promotion id, loaded
 * once from JSON in the default SharedPreferences. Storing or removing an offer changes the map,
 * rewrites the whole map as JSON and posts ForceRefreshCardsListEvent so card lists reload.
 * Reading the list first drops offers that have no codes or whose first code has expired, then
 * returns the rest sorted. That pruning changes only the in-memory map until the next store or
 * remove persists it.
 */
package com.belravel.nba.mobile.promotions.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent;
import com.belravel.nba.mobile.promotions.model.promotion.Code;
import com.belravel.nba.mobile.promotions.model.promotion.Promotion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavedPromotionsCache {


    /**
     * Created lazily with double-checked locking in getInstance.
     */
    private static SavedPromotionsCache mInstance;
    private Map<String, Promotion> inputMap;
    private static final String SAVED_OFFER_ITEMS = "saved_for_later_promotions_offers";
    private static final String TAG = "Saved Promotions Offer Cache";

    private SavedPromotionsCache(Context context) {
        inputMap = initSavedOfferItems(context);
    }

    /**
     * Only the first caller's context is used, to read preferences at creation; later calls ignore
     * their context argument.
     */
    public static SavedPromotionsCache getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SavedPromotionsCache.class) {
                if (mInstance == null) {
                    mInstance = new SavedPromotionsCache(context);
                }
            }
        }
        return mInstance;
    }

    private HashMap<String, Promotion> initSavedOfferItems(Context context) {
        Gson gson = new Gson();
        // A missing key reads as an empty string, which Gson parses to null; that case is handled
        // below as an empty map.
        String savedOfferJson = PreferenceManager.getDefaultSharedPreferences(context).getString(SAVED_OFFER_ITEMS, "");
        try {
            Type offerMapType = new TypeToken<HashMap<String, Promotion>>() {
            }.getType();
            HashMap<String, Promotion> offerMap = gson.fromJson(savedOfferJson, offerMapType);
            if (offerMap == null) {
                return new HashMap<String, Promotion>();
            }
            return offerMap;
        } catch (JsonSyntaxException e) {
            Log.e("SavedOfferCache", "Error retrieving saved offers!!");
            e.printStackTrace();
        }
        return new HashMap<String, Promotion>();
    }


    public List<Promotion> getSavedOfferList() {

        // Collect first so the map is not modified while iterating over it
        List<String> removedIds = new ArrayList<>();
        for (Promotion promotion : inputMap.values()) {
            // An offer is dropped when it has no codes or when its first code reports it has
            // expired.
            if (promotion.getCodes().isEmpty() || promotion.getCodes().get(0).isOfferExpired()) {
                removedIds.add(promotion.getId());
            }
        }
        for (String removedId : removedIds) {
            inputMap.remove(removedId);
        }

        ArrayList<Promotion> savedOffers = new ArrayList<>(inputMap.values());
        // The order comes from Promotion's own Comparable implementation.
        Collections.sort(savedOffers);
        return savedOffers;
    }

    public void storeSelectedOffer(Promotion offer, Context context) {
        // Saving an id that is already present replaces the earlier entry.
        inputMap.put(offer.getId(), offer);
        DLog.v(TAG, "Saved Offer Id : " + offer.getId());
        SharedPreferences.Editor sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The full map is re-serialized on each change; apply commits the write asynchronously.
        sharedPref.putString(SAVED_OFFER_ITEMS, new Gson().toJson(inputMap)).apply();
        RxBus.getInstance().post(new ForceRefreshCardsListEvent());
    }

    public void removeStoredOffer(String offerId, Context context) {
        // Removing an id that is not saved still rewrites preferences and posts the refresh event.
        inputMap.remove(offerId);
        DLog.v(TAG, "Deleted Offer Id : " + offerId);
        SharedPreferences.Editor sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        sharedPref.putString(SAVED_OFFER_ITEMS, new Gson().toJson(inputMap)).apply();
        RxBus.getInstance().post(new ForceRefreshCardsListEvent());
    }

    public boolean isOfferSaved(String offerId) {
        return inputMap.containsKey(offerId);
    }


}
