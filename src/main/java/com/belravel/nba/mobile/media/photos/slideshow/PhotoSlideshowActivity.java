/*
 * Shows a swipeable photo slideshow in a ViewPager, fed by a list of SlideshowPhoto objects and a
 * start index read from the launch intent before the base activity is created. populateViews binds
 * the list to an adapter, fills a missing title and wires page changes to titles, page views and
 * analytics events. Each onResume asynchronously inserts ad slides into the same photos list and
 * refreshes the adapter. The share button runs a storage-permission check, with a dialog and a
 * permission request where needed, then downloads the current image, stores it in MediaStore and
 * opens a share chooser.
 */
package com.belravel.nba.mobile.media.photos.slideshow;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ExtendedThirdPartyAnalytics;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.analytics.AdobeAnalyticsUtil;
import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterPhoto;
import com.belravel.nba.mobile.media.photos.PhotoThumbsActivity;
import com.belravel.nba.mobile.media.photos.data.Photo;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Responsible for creating a horizontally scrolling photo gallery along with various
 * interface elements.
 *
 */
public class PhotoSlideshowActivity extends YinzMenuActivity implements AdobeManager.LoadingAdobeTracker{
    public static final String EXTRA_PHOTOS = "Photo slideshow activity extra photos"; /** Provide a List of <code>{@link Photo}</code> objects to this activity via the launch intent sent to this activity */
    public static final String EXTRA_DATE = "photo slideshow activity extra date"; /** Provide a date to this activity via the launch intent sent to this activity */
    public static final String EXTRA_SLIDESHOW_TYPE = "photo slideshow activity extra slideshow type"; /** Provide an identifier for the type of photo slideshow being used */
    public static final String EXTRA_PLAYER_ID = "photo slideshow activity extra player id"; /** Provide a player id to this activity via the launch intent sent to this activity */
    public static final String EXTRA_START_INDEX = "phto slidehow activity extra start index"; /** Provide a starting index to this activity via the launch intent sent to this activity */
    /**
     * Identifies the storage permission request so onRequestPermissionsResult can match the
     * callback to the share flow.
     */
    private static final int REQUEST_CODE = 0x01;

    private ViewPager viewPager;
    private String date;
    private ArrayList<SlideshowPhoto> photos;
    /**
     * Copied from the base class id extra in onCreate; reported as the minor analytics string for
     * MEDIA galleries and sent to the loyalty report.
     */
    private String galleryId;
    private String playerId;
    private PhotoThumbsActivity.GalleryType type;
    /**
     * current_index tracks the selected page so that analytics can close the previous page before
     * opening the next; starting_index is the page shown first.
     */
    private int current_index, starting_index;

    /**
     * Holds the last ad set applied, including the position of the first ad and the spacing
     * between ads.
     */
    private AdsData.InlineAds slideshowAds;
    /**
     * Set before mTitle is filled in, so it stays true for a launch without a title and page
     * changes keep rewriting the title.
     */
    private boolean untitledGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every field that populateViews and the analytics getters read is assigned from the
        // intent before super.onCreate runs.
        Intent launchIntent = getIntent();

        if(launchIntent.hasExtra("YinzMenuActivity title param")){
            mTitle = launchIntent.getStringExtra("YinzMenuActivity title param");
        }

        if(launchIntent.hasExtra("YinzMenuActivity major res param")){
            analyticsMajorRes = launchIntent.getStringExtra("YinzMenuActivity major res param");
        }
        if(launchIntent.hasExtra("YinzMenuActivity minor res param")){
            analyticsMinorRes = launchIntent.getStringExtra("YinzMenuActivity minor res param");
        }

        if(launchIntent.hasExtra("YinzMenuActivity path param")){
            path = launchIntent.getStringExtra("YinzMenuActivity path param");
        }

        if(launchIntent.hasExtra("YinzMenuActivity id param")){
            id = launchIntent.getStringExtra("YinzMenuActivity id param");
        }

        if(launchIntent.hasExtra("YinzMenuActivity url param")){
            url = launchIntent.getStringExtra("YinzMenuActivity url param");
        }

        // The cast expects the extra to hold an ArrayList of SlideshowPhoto; other slides (ads)
        // are inserted into this same list later.
        photos = (ArrayList<SlideshowPhoto>) launchIntent.getSerializableExtra(EXTRA_PHOTOS);
        date = launchIntent.getStringExtra(EXTRA_DATE);
        galleryId=id;
        playerId = launchIntent.getStringExtra(EXTRA_PLAYER_ID);

        type = PhotoThumbsActivity.GalleryType.fromString(launchIntent.getStringExtra(EXTRA_SLIDESHOW_TYPE));
        DLog.v("Found gallery type to be: " + type);
        // Defaults to the first page when the extra is missing.
        starting_index = launchIntent.getIntExtra(EXTRA_START_INDEX, 0);
        DLog.v("onCreate(): starting_index retrieved as: " + starting_index);




        super.onCreate(savedInstanceState);

        // Report the gallery view to the loyalty program
        LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_GALLERY, mTitle, galleryId));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Inject ads
        subscriptions.add(
            AdService.getAdsDataObservable(getAnalyticsMajorString(),getAnalyticsMinorString(),null)
            .filter(new Func1<AdsData, Boolean>() {
                @Override
                public Boolean call(AdsData adsData) {
                    return adsData.slideshowAds == null ? false : !adsData.slideshowAds.isEmpty();
                }
            })
            .delaySubscription(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<AdsData>() {
                @Override
                public void call(AdsData adsData) {
                    slideshowAds = adsData.slideshowAds;
                    // No ads are inserted when the first ad position is at or past the end of the
                    // photo list.
                    if (adsData.slideshowAds.starting_index < photos.size()) {
                        // The count uses the ad list's own starting_index. With 12 photos, ads
                        // starting at 2 and frequency 5, (12 - 2) / 5 gives 2 ads.
                        int adCount = (photos.size() - slideshowAds.starting_index) / slideshowAds.frequency;
                        for (int i = 0; i < adCount; i++) {
                            // Positions step by frequency; each add shifts later items right, so
                            // with start 2 and frequency 5 the ads land at 2 and 7 of the growing
                            // list.
                            int index = slideshowAds.starting_index + i * slideshowAds.frequency;
                            // Ads are chosen in turn and repeat when there are fewer ads than
                            // slots, for example with 2 ads slot 2 uses ads[0] again.
                            AdsData.Ad ad = slideshowAds.ads[i % slideshowAds.ads.length];
                            SlideshowPhoto slideshowPhoto = new SlideshowPhoto(new Photo(ad.image_url,ad.doubleclick_id,ad.clickthrough_url,ad.id,i));
                            // Custom targeting parameters and the title are attached only when the
                            // full config chain down to custom_parameters is present.
                            if(adsData.config != null && adsData.config.dfp != null && adsData.config.dfp.custom_parameters != null) {
                                slideshowPhoto.customParameters = adsData.config.dfp.custom_parameters;
                                slideshowPhoto.slideShowTitle = mTitle;
                            }
                            photos.add(index, slideshowPhoto);
                        }
                    }
                    // Runs even when no ad was inserted, so the pager redraws whenever ad data
                    // arrives.
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    /** dont inject ads if error loading */
                }
            })
        );
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();

        // The share button is added only when Config.isNFLApp() returns false.
        if(!Config.isNFLApp()) {
            titlebar.setRightIconButton(R.drawable.icon_share_android, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing needs both the list and the pager, so a click before populateViews
                    // has run does nothing.
                    if(photos!=null&&viewPager!=null)askPhotoPermission();
                }
            }, BaseConfig.RESOURCE_VERSION).findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_share));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_PHOTOS, photos);
        outState.putString("YinzMenuActivity title param", mTitle);
        if(viewPager!=null){
            // The current page is also written into the launch intent because onCreate reads
            // EXTRA_START_INDEX from the intent, not from the saved bundle.
            outState.putSerializable(EXTRA_START_INDEX, viewPager.getCurrentItem());
            getIntent().putExtra(EXTRA_START_INDEX, viewPager.getCurrentItem());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.photo_slideshow_activity);

        PhotoSlideshowAdapter adapter = new PhotoSlideshowAdapter(this, photos,getAnalyticsMajorString(),getAnalyticsMinorString());
        adapter.type = type;
        viewPager = (ViewPager) findViewById(R.id.photo_slideshow_flipper);
        viewPager.setAdapter(adapter);


        // current_index is set to the same value because the page listener is attached after this
        // call and will not report the first page.
        viewPager.setCurrentItem(starting_index);
        current_index = starting_index;

        AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), "PHOTO_VIEW");
        loadedAdobeExtraVarsReady(true);

        if(getApplication() instanceof ExtendedThirdPartyAnalytics){
            ExtendedThirdPartyAnalytics analytics = ((ExtendedThirdPartyAnalytics)getApplication());
            // Opens a third-party page view for the first photo; the listener closes it when
            // another page is selected.
            analytics.startPageView(getAnalyticsMajorString(), analytics.assembleExtras(photos.get(current_index)));
        }

        untitledGallery = TextUtils.isEmpty(mTitle);
        if(TextUtils.isEmpty(mTitle)){
            if(type == PhotoThumbsActivity.GalleryType.CHEER_ROSTER){
                // Roster slideshows use the person's name as the title, so every item must be a
                // CheerleaderRosterPhoto.
                mTitle = ((CheerleaderRosterPhoto)photos.get(starting_index)).name;
            }else{
                // Counts from 1, so starting_index 0 with 10 photos gives "1 of 10".
                mTitle = (starting_index + 1) + " of " + photos.size();
            }
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Titles change only for slideshows launched without a title; named galleries keep
                // their title on every page.
                if(untitledGallery){
                    if(type == PhotoThumbsActivity.GalleryType.CHEER_ROSTER){
                        mTitle = ((CheerleaderRosterPhoto)photos.get(i)).name;
                        setTitle(mTitle);
                    }else{
                        // The title is 1-based and counts injected ads, for example page index 2
                        // of 12 items reads "3 of 12". It only runs when the slideshow was
                        // launched without a title.
                        mTitle = (i + 1) + " of " + photos.size();
                        setTitle(mTitle);
                    }
                }


                // The previous page's view is ended before current_index is overwritten, because
                // the extras are built from the photo at the old index.
                if(current_index != i){
                    if(getApplication() instanceof ExtendedThirdPartyAnalytics){
                        ExtendedThirdPartyAnalytics analytics = ((ExtendedThirdPartyAnalytics)getApplication());
                        analytics.endPageView(getAnalyticsMajorString(), analytics.assembleExtras(photos.get(current_index)));
                    }
                }
                
                current_index = i;


                    // Ad slides record an ad impression with the ad id; photo slides record a
                    // photo view and signal that Adobe variables are ready.
                    if(photos.get(current_index).isAd){
                        AnalyticsManager.registerSlideshowAdImpressionEvent(getAnalyticsMajorString(),getAnalyticsMinorString(),photos.get(current_index).id,null);
                    }else{
                        AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), "PHOTO_VIEW");
                        loadedAdobeExtraVarsReady(true);
                    }

                if(getApplication() instanceof ExtendedThirdPartyAnalytics){
                    ExtendedThirdPartyAnalytics analytics = ((ExtendedThirdPartyAnalytics)getApplication());
                    // Opens the page view for the newly selected item, pairing with the
                    // endPageView above on the next change.
                    analytics.startPageView(getAnalyticsMajorString(), analytics.assembleExtras(photos.get(current_index)));
                }
                
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }
        });
        
        DLog.v("Given " + photos.size() + " photo objects for this gallery");


    }

    @Override
    protected int getAnalyticsMajorResource() {
        // Maps the gallery type to the string resource for the major analytics name; any type not
        // listed returns 0.
        switch(type){
            case PLAYER:
                return R.string.analytics_res_major_player_slideshow;
            case MEDIA:
                return R.string.analytics_res_major_photo_slideshow;
            case INSTAGRAM:
                return R.string.analytics_res_major_photo_instagram;
            case CHEER_ROSTER:
                return R.string.analytics_res_major_cheerleader_roster;
            case CHEER_GALLERY:
                return R.string.analytics_res_major_cheerleader_gallery;
            default:
                return 0;
        }
    }

    @Override
    public String getAnalyticsMinorString() {
        // Player slideshows report the player id, media galleries the gallery id, and every other
        // type an empty string.
        switch(type){
            case PLAYER:
                return playerId;
            case MEDIA:
                return galleryId;
            default:
                return "";
        }
    }

    // ### Adobe

    @Override
    public HashMap<String, String> getLoadedAdobeExtraVars() {
        // Cheerleader galleries send only the screen title; other types send the gallery title,
        // the current photo's Adobe id, the gallery id from the intent and a 1-based photo name,
        // for example "Game Day:3" at index 2.
        HashMap<String, String> tracking = new HashMap<>();
        if(type == PhotoThumbsActivity.GalleryType.CHEER_GALLERY){
            tracking.put("cheerleaderName", getTitle().toString());
        }else{
            tracking.put("photoGallery", mTitle); // page name without slide num
            tracking.put("photoId", photos.get(current_index).adobeAnalyticsId);
            tracking.put("galleryId", getIntent().getStringExtra(AdobeAnalyticsUtil.EXTRA_ANALYTICS_ID));
            tracking.put("photoName", mTitle + ":" + (current_index + 1));
        }
        return tracking;
    }

    @Override
    protected String getAdobePageDetail() {
        // Gives the title plus a 1-based slide number, such as "Game Day:4" for index 3, and falls
        // back to the screen title when the list holds null at that index.
        SlideshowPhoto slide = photos.get(current_index);
        if (slide != null) {
            return mTitle + ":" + (current_index + 1);
        } else {
            return getTitle().toString();
        }
    }

        // ### Sharing photos

    private void requestAndShareImage() {
        // The image is fetched on a background thread because Picasso's get() blocks; any
        // IOException yields null, which the UI step turns into a toast.
        new AsyncTask<String, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... strings) {
                try {
                    return Picasso.get().load(strings[0]).get();
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // Saves the bitmap to the media store under the title followed by the page
                    // index, for example "Game Day3", and shares the returned content Uri as an
                    // image stream.
                    Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, mTitle + viewPager.getCurrentItem(), null));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("image/*");
                    // A chooser with no title lets the user pick the receiving app.
                    startActivity(Intent.createChooser(shareIntent, null));
                } else {
                    Toast.makeText(PhotoSlideshowActivity.this, "This item cannot be shared!", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(photos.get(viewPager.getCurrentItem()).imageUrl);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request issued by this activity starts a share; other request codes are
        // ignored.
        switch (requestCode) {
            case REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestAndShareImage();
                }
                return;
            }
        }
    }

    private void askPhotoPermission() {
        // Sharing asks for write access to external storage, with an explanation from resources
        // shown before the system prompt.
        String permission = WRITE_EXTERNAL_STORAGE;
        String message = getString(R.string.write_permission_sharing_message);

        handlePhotoPermission(permission, message);
    }

    private void handlePhotoPermission(String permission, String message) {
        // On API 33 and later the check is skipped and the share starts directly; on older
        // versions it starts only when the permission is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ||ContextCompat.checkSelfPermission(getApplicationContext(),
                permission)
                == PackageManager.PERMISSION_GRANTED) {
            requestAndShareImage();
        } else {

            // Explains the need first; OK triggers the system request, whose answer arrives in
            // onRequestPermissionsResult, and Cancel closes the dialog without sharing.
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(PhotoSlideshowActivity.this,
                                    new String[]{permission},
                                    REQUEST_CODE);
                        }

                    })
                    .setNegativeButton(getString(R.string.dialog_cancel_label), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        }
    }
}
