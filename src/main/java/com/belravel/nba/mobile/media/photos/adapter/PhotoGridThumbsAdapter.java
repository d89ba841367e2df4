/*
 * Binds a PhotoData list of photos and ads to a RecyclerView, inflating one layout for every row
 * and switching which child views are shown. getItemViewType returns 3 for ads, 1 in grid mode and
 * 2 in list mode, and onBindViewHolder uses type 2 to show a description and an "n/total" counter
 * that skips ads. Ad rows either load a house image whose click opens its clickthrough URL, or
 * move an AdManagerAdView into the inline ad container and request a banner with a consent flag.
 * updateData, setIsViewGrid and setNumAds only store values and do not notify the adapter, so the
 * caller must refresh it.
 */
package com.belravel.nba.mobile.media.photos.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingInlineAdView;
import com.belravel.nba.mobile.media.photos.data.Photo;
import com.belravel.nba.mobile.media.photos.data.PhotoData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

public class PhotoGridThumbsAdapter extends RecyclerView.Adapter<PhotoGridThumbsAdapter.ViewHolder> {

    private PhotoData data;
    private View.OnClickListener listener;
    private boolean isViewGrid = true;
    private String major;
    private String minor;
    private Context context;
    /**
     * Subtracted from data.size() to get the photo total in the list-mode counter; until setNumAds
     * is called it stays 0, so the total also counts ads.
     */
    private int numAds = 0;

    public PhotoGridThumbsAdapter(Context context, View.OnClickListener listener, String major, String minor) {
        // Starts from a PhotoData built on an empty Node, so data is not null before the first
        // updateData call.
        data = new PhotoData(new Node());
        this.listener = listener;
        this.major = major;
        this.minor = minor;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Ads return 3 in either mode; every type inflates the same layout, so the type only
        // matters to the check for 2 in onBindViewHolder and to RecyclerView's per-type recycling.
        if(data.get(position).isAd) {
            return 3;
        }
        if(isViewGrid) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_grid_thumb_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int pos) {

        final Photo photo = data.get(pos);

        // The guard checks thumbUrl, but the image loaded below is imageUrl; rows with an empty
        // thumbUrl skip the photo image, description and counter entirely.
        if (holder.thumbView != null && !TextUtils.isEmpty(photo.thumbUrl)) {

            holder.inlineAdView.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.VISIBLE);

            Transformation resizeTransformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // Runs once the view has been laid out and reads its current width, keeping
                    // the source aspect ratio: an 800x600 source into a 400-pixel view gives ratio
                    // 0.75 and height 300. A height that rounds to 0 becomes square, and a width
                    // of 0 makes createScaledBitmap throw, so the catch returns the unscaled
                    // source.
                    final int desiredWidth = holder.thumbView.getWidth();
                    double ratio = (double)source.getHeight()/(double)source.getWidth();
                    int desiredHeight = (int)(desiredWidth * ratio);
                    if(desiredHeight == 0) desiredHeight = desiredWidth;

                    try {
                        Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);

                        if (result != source) {
                            // Same bitmap is returned if sizes are the same
                            source.recycle();
                        }
                        return result;
                    } catch (Exception e) {
                        return source;
                    }
                }

                @Override
                public String key() {
                    // The key is the same fixed text for every instance and does not include the
                    // view's actual width.
                    return "transformation" + " " + "desiredWidth";
                }
            };
            Picasso.get().load(photo.imageUrl).transform(resizeTransformation).into(holder.thumbView);

            if (!photo.isAd && !TextUtils.isEmpty(photo.description)) {
                holder.thumbView.setContentDescription(photo.description);
            }
            // Only list mode shows the caption and counter; grid and ad rows hide both.
            if(getItemViewType(pos) == 2) {
                if(!TextUtils.isEmpty(photo.description)) {
                    holder.photoDescription.setVisibility(View.VISIBLE);
                    holder.photoDescription.setText(photo.description);
                } else {
                    holder.photoDescription.setVisibility(View.GONE);
                }
                // Counts ads before this row to turn the position into a 1-based photo number;
                // with 10 entries, 2 ads, numAds of 2 and one ad before position 4, the text is
                // "4/8".
                int adCount = 0;
                for(int i=0;i<pos;i++) {
                    if(data.get(i).isAd) {
                        adCount++;
                    }
                }
                holder.photoNumber.setVisibility(View.VISIBLE);
                holder.photoNumber.setText((pos+1-adCount)+"/"+(data.size()-numAds));
            } else {
                holder.photoDescription.setVisibility(View.GONE);
                holder.photoNumber.setVisibility(View.GONE);
            }
        }
        // Runs whether or not the thumbUrl branch ran, so an ad row always hides the thumbnail and
        // shows the inline ad container.
        if(photo.isAd) {

            holder.thumbView.setVisibility(View.GONE);
            holder.inlineAdView.setVisibility(View.VISIBLE);

            // A house ad with an image URL shows that picture and hides the banner view; otherwise
            // a non-null doubleClickId leads to a network banner.
            if(holder.adImage != null && !photo.imageUrl.isEmpty()) {
                holder.adImage.setVisibility(View.VISIBLE);
                holder.adView.setVisibility(View.GONE);

                Picasso.get().load(photo.imageUrl).into(holder.adImage);

                if(holder.inlineAdView != null) {
                    holder.inlineAdView.typeMinor = photo.id;
                    holder.inlineAdView.position = String.valueOf(pos);
                }
                holder.inlineAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the click under the home major resource and app id. A URL starting
                        // with "http" (which includes https) opens in WebActivity with the ad id
                        // as its minor resource. Any other URL is resolved by YCUrlResolver
                        // without launching, and an activity is started only if an intent results.
                        AnalyticsManager.registerInlineClickEvent(context.getResources().getString(R.string.analytics_res_major_home), null, photo.id, context.getResources().getString(R.string.app_id));

                        if(!TextUtils.isEmpty(photo.clickthroughUrl)) {
                            Intent intent = null;
                            if(photo.clickthroughUrl.startsWith("http")) {
                                intent = new Intent(context, WebActivity.class);
                                intent.putExtra("YinzMenuActivity url param", photo.clickthroughUrl);
                                intent.putExtra("YinzMenuActivity major res param", "AD_WEB");
                                intent.putExtra("YinzMenuActivity minor res param", photo.id);
                            }
                            else {
                                intent = YCUrlResolver.get().intentForUrl(photo.clickthroughUrl, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
                            }

                            if(intent != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                });
            } else if(photo.doubleClickId != null){

                if(holder.adImage != null) {
                    holder.adImage.setVisibility(View.GONE);
                }
                holder.adView.setVisibility(View.VISIBLE);
                // The Mobile Ads SDK allows ad size and unit id to be set only once per view, so a
                // recycled holder keeps the values from its first bind.
                if (holder.adView.getAdSize() == null) {
                    holder.adView.setAdSize(AdSize.BANNER);
                }
                if (holder.adView.getAdUnitId() == null) {
                    holder.adView.setAdUnitId(photo.doubleClickId);
                }
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                // A view can have only one parent; this detaches the holder's banner from its
                // previous container, clearing all of that container's children, before adding it
                // here.
                if (holder.adView.getParent() != null) {
                    ((ViewGroup) holder.adView.getParent()).removeAllViews();
                }
                holder.inlineAdView.addView(holder.adView, linearLayoutParams);

                AdManagerAdRequest request = null;
                AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
                Bundle extras = new Bundle();
                // Sends "npa" as "1" to ask for non-personalized ads when the consent manager
                // reports no AdMob consent, and "0" otherwise.
                extras.putString("npa", YCConsentManager.getInstance(context).getAdMobConsentStatus() ? "0" : "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                request = builder.build();

                // A new request is loaded on every bind of the row.
                holder.adView.loadAd(request);
            }

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner, not static, so each row can be given the adapter's click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;
        FontTextView photoDescription;
        FontTextView photoNumber;
        AnalyticsReportingInlineAdView inlineAdView;
        ImageView adImage;
        AdManagerAdView adView;

        public ViewHolder (View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.photo_thumb_image_view);
            photoDescription = (FontTextView) itemView.findViewById(R.id.photo_description);
            photoNumber = (FontTextView) itemView.findViewById(R.id.photo_number);
            inlineAdView = (AnalyticsReportingInlineAdView) itemView.findViewById(R.id.inline_ad);
            adImage = (ImageView) itemView.findViewById(R.id.ad_image);
            // Each holder creates its own AdManagerAdView instead of taking one from the layout;
            // onBindViewHolder later moves it into inlineAdView.
            if(adView == null) {
                adView = new AdManagerAdView(itemView.getContext());
            }

            // Whole-row clicks go to the shared listener; house-ad rows also get their own
            // listener on inlineAdView.
            itemView.setOnClickListener(listener);
        }

    }

    /**
     * Replaces the list reference only; the caller must notify the adapter to redraw.
     */
    public void updateData (PhotoData newData) {
        data = newData;
    }

    public void setIsViewGrid(boolean bool) {
        isViewGrid = bool;
    }

    public void setNumAds(int num) {
        numAds = num;
    }

}
