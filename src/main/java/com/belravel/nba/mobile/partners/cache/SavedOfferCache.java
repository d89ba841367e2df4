/*
 * Keeps the offers a user saved for later, keyed by offer id, in a single process-wide instance.
 * The map is loaded once from a JSON string in the default SharedPreferences when the instance is
 * first created. Every store or remove rewrites the whole map as JSON and posts a
 * ForceRefreshCardsListEvent on the RxBus. getSavedOfferList prunes expired offers from memory and
 * returns a sorted copy.
 */
package com.belravel.nba.mobile.partners.cache;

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
import com.belravel.nba.mobile.partners.data.PartnerOffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SavedOfferCache {
    private static final String TAG = "Saved Offer Cache";
    private static final String SAVED_OFFER_ITEMS = "saved_for_later_offers";

    /**
     * In-memory map from offer id to offer; after loading, every read and write goes through it.
     */
    private Map<String, PartnerOffer> inputMap;

    private static SavedOfferCache mInstance;

    private SavedOfferCache(Context context) {
        inputMap = initSavedOfferItems(context);
    }

    /**
     * The context of the first call is the one used to load the stored offers; contexts from later
     * calls are ignored.
     */
    public static SavedOfferCache getInstance(Context context){
        if(mInstance == null){
            synchronized (SavedOfferCache.class){
                if(mInstance == null){
                    mInstance = new SavedOfferCache(context);
                }
            }
        }
        return mInstance;
    }

    private HashMap<String, PartnerOffer> initSavedOfferItems(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String savedOfferJson = sharedPreferences.getString(SAVED_OFFER_ITEMS, "");
        Gson gson = new Gson();

        HashMap<String, PartnerOffer> offerMap;
        try {
            // The anonymous TypeToken subclass keeps the generic map type so Gson can build
            // PartnerOffer values.
            offerMap = gson.fromJson(savedOfferJson, new TypeToken<HashMap<String, PartnerOffer>>() {
            }.getType());
            // When parsing yields null, as when nothing has been stored yet, an empty map is used
            // instead.
            if(offerMap == null){
                offerMap = new HashMap<>();
            }
        } catch (JsonSyntaxException jse) {
            Log.e("SavedOfferCache", "Error retrieving saved offers!!");
            jse.printStackTrace();
            offerMap = new HashMap<>();
        }

        return offerMap;
    }

    public List<PartnerOffer> getSavedOfferList(){
        List<PartnerOffer> newList;

        //removing expired offers
        Iterator<PartnerOffer> iterator = inputMap.values().iterator();
        // Removing through the iterator avoids a ConcurrentModificationException; the pruning
        // changes only memory, and the stored JSON drops these offers on the next write.
        while (iterator.hasNext()) {
            if(iterator.next().isOfferExpired()){
                iterator.remove();
            }
        }
        // The returned list is a new copy, so sorting it or changing it does not touch the map.
        newList = new ArrayList<>(inputMap.values());

        // Sorting uses PartnerOffer's natural ordering.
        Collections.sort(newList);
        return newList;
    }

    public void storeSelectedOffer(PartnerOffer offer, Context context){
        // Saving an id that is already present replaces the earlier offer.
        inputMap.put(offer.getId(), offer);
        DLog.v(TAG, "Saved Offer Id : " + offer.getId());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes the preferences asynchronously, while the in-memory map is already
        // updated.
        Gson gson = new Gson();

        //write all items to the shared prefs store after every update.
        sharedPreferences.edit().putString(SAVED_OFFER_ITEMS,gson.toJson(inputMap)).apply();

        //send event
        RxBus.getInstance().post(new ForceRefreshCardsListEvent());
    }

    public void removeStoredOffer(String offerId, Context context){
        // Removing an unknown id changes nothing in memory but still rewrites the store and posts
        // the refresh event.
        inputMap.remove(offerId);
        DLog.v(TAG, "Deleted Offer Id : " + offerId);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();

        //write all items to the shared prefs store after every update.
        sharedPreferences.edit().putString(SAVED_OFFER_ITEMS, gson.toJson(inputMap)).apply();

        //send event
        RxBus.getInstance().post(new ForceRefreshCardsListEvent());
    }

    public boolean isOfferSaved(String offerId){
        // Checks memory only, so an expired offer counts as saved until getSavedOfferList prunes
        // it.
        return inputMap.containsKey(offerId);
    }
}
