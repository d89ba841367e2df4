/*
 * Stores a brand logo source in a private SharedPreferences file and turns it into a circular
 * avatar badge that is handed to a listener. The source is either a network URL kept per consumer
 * region key or one local drawable resource id. loadBrandLogoImage reads both values, prefers the
 * remote image with the local one as placeholder, and falls back to the local image alone. With
 * neither, it returns a badge of the team's initials. Picasso delivers results to a
 * BrandLogoTarget, which stays in the static targets set until its load succeeds or fails, because
 * Picasso holds targets only weakly.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.TextDrawable;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Util class for brand logo access and image loading
 */
public class BrandLogoHelper {

    /**
     * Name of the preferences file; both keys below are stored there with MODE_PRIVATE.
     */
    private static final String BRAND_LOGO_PREFS = "presence_sdk_brand_logo_prefs";
    /**
     * Key prefix: the consumer region key is appended, so each region keeps its own URL.
     */
    private static final String BRAND_LOGO_URL = "brand_logo_url_";
    /**
     * Used as a complete key with nothing appended, so one resource id is shared by every region.
     */
    private static final String BRAND_LOGO_RES_ID = "brand_logo_res_id_";
    /**
     * Means "no local logo"; it is also what getInt returns when the key was never written.
     */
    private static final int INVALID_RES_ID = 0;
    /**
     * Keeps each in-flight target strongly reachable; entries leave on load, on failure, or right
     * away when there is nothing to load.
     */
    private static Set<Target> targets = new HashSet<>();

    /**
     * May fire twice for one load: once from onPrepareLoad with the placeholder badge, then again
     * from onBitmapLoaded with the final badge.
     */
    public interface LogoImageLoadedListener {
        void onLogoImageLoaded(Drawable resource);
    }

    /**
     * set the resource id for the local brand logo
     * @param context application context
     * @param brandLogoResId resouce id for the brand logo
     */
    public static void setBrandLogoResourceId(Context context, int brandLogoResId) {
        // A null context makes this a silent no-op; commit writes synchronously, so a load started
        // right after sees the new id.
        if (context != null) {
            getPreferences(context).edit().putInt(BRAND_LOGO_RES_ID, brandLogoResId).commit();
        }
    }

    /**
     * get resource id for the local brand logo
     * @param context
     * @return resource id for the local brand logo
     */
    private static int getBrandLogoResourceId(Context context) {
        // Stays 0 when the context is null or no id was ever stored.
        int resId = INVALID_RES_ID;
        if (context != null) {
            resId = getPreferences(context).getInt(BRAND_LOGO_RES_ID, INVALID_RES_ID);
        }
        return resId;
    }

    /**
     * set the url for loading the brand logo image
     * @param context application context
     * @param brandLogoUrl String url for loading the brand logo image from network
     */
    public static void setBrandLogoUrl(Context context, String consumerRegionKey, String brandLogoUrl) {
        // The literal text "null" counts as no URL; storing null through putString removes the key
        // for that region.
        if ("null".equals(brandLogoUrl)) {
            brandLogoUrl = null;
        }
        if (context != null) {
            getPreferences(context).edit().putString(BRAND_LOGO_URL + consumerRegionKey, brandLogoUrl).commit();
        }
        // fetch only warms Picasso's cache, so a later loadBrandLogoImage for this URL can be
        // served from it.
        if (!TextUtils.isEmpty(brandLogoUrl)) {
            // preload the image
            Picasso.get().load(brandLogoUrl).fetch();
        }
    }

    /**
     * get brand logo image url
     * @param context
     * @return url for loading the brand logo image
     */
    private static String getBrandLogoUrl(Context context, String consumerRegionKey) {
        String url = null;
        if (context != null) {
            url = getPreferences(context).getString(BRAND_LOGO_URL + consumerRegionKey, null);
        }
        return url;
    }

    /**
     * get shared preference
     * @param context
     * @return SharedPreference for storing brand logo image url
     */
    private static SharedPreferences getPreferences(Context context) {
        // Every read and write in this class goes through this single file.
        return context.getSharedPreferences(BRAND_LOGO_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * load brand logo image
     * @param context
     * @param sizeInDp size of the brand logo image
     * @param listener
     */
    public static void loadBrandLogoImage(Context context, int sizeInDp,
                                          LogoImageLoadedListener listener) {
        if (context != null) {
            // The lookup key is the ARCHTICS client id, so a URL saved under a different region
            // key is not found here.
            String brandLogoUrl = getBrandLogoUrl(context, ConfigManager.getInstance(context).getClientId(TMLoginApi.BackendName.ARCHTICS));
            int brandLogoResId = getBrandLogoResourceId(context);
            BrandLogoTarget target = new BrandLogoTarget(context, sizeInDp, listener);
            // Registered before the request starts, so the target cannot be collected while
            // Picasso only weakly references it.
            targets.add(target);

            // first load the remote brand logo image if available, with the local one as placeholder
            if (!TextUtils.isEmpty(brandLogoUrl)) {
                RequestCreator requestCreator = Picasso.get().load(brandLogoUrl);
                // Without a stored id, no placeholder is set and onPrepareLoad receives a null
                // drawable, which yields an initials badge.
                if (brandLogoResId != INVALID_RES_ID) {
                    requestCreator = requestCreator.placeholder(brandLogoResId);
                }
                requestCreator.into(target);

            } else if (brandLogoResId != INVALID_RES_ID) {
                // then load the local brand logo image if available
                Picasso.get().load(brandLogoResId).into(target);

            } else {
                // No Picasso callback will come to clear it, so it is dropped here, and the
                // listener gets the initials badge synchronously.
                targets.remove(target);
                if (listener != null) { // default avatar logo generator
                    listener.onLogoImageLoaded(makeAvatarBadge(context, sizeInDp, null));
                }
            }
        }
    }

    /**
     * Brand logo target to handle image loading
     */
    private static class BrandLogoTarget implements Target {
        /**
         * Used only to build badges; the target holds it for as long as it sits in targets.
         */
        private Context context;
        private int size;
        private LogoImageLoadedListener listener;

        /**
         * size is in dp and is converted to pixels inside makeAvatarBadge.
         */
        BrandLogoTarget(Context context, int size, LogoImageLoadedListener listener) {
            this.context = context;
            this.size = size;
            this.listener = listener;
        }

        /**
         * Success path: the final badge is delivered, then the target releases itself.
         */
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            if (listener != null) {
                Drawable logoDrawbale = makeAvatarBadge(context, size, bitmap);
                listener.onLogoImageLoaded(logoDrawbale);
            }
            targets.remove(this);
        }

        /**
         * The listener is not called here, so a caller keeps the placeholder badge, or receives
         * nothing if there was none.
         */
        @Override
        public void onBitmapFailed(Exception ex, Drawable errorDrawable) {
            targets.remove(this);
        }

        /**
         * Gives the UI an immediate badge; the target stays registered because the real load is
         * still pending.
         */
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            if (listener != null) {
                Bitmap bitmap = null;
                // A placeholder that is not a BitmapDrawable falls through with a null bitmap and
                // so becomes an initials badge.
                if (placeHolderDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) placeHolderDrawable).getBitmap();
                }
                Drawable logoDrawbale = makeAvatarBadge(context, size, bitmap);
                listener.onLogoImageLoaded(logoDrawbale);
            }
        }
    }

    /**
     * makes circular image for the brand logo
     * @param context
     * @param sizeInDp desired size in dp
     * @param logobitmap brand logo image bitmap, if null generate circular image with brand name
     */
    private static Drawable makeAvatarBadge(Context context, int sizeInDp, Bitmap logobitmap) {
        // For example, 40dp on a density-2 screen gives 80px, and the 1dp border gives 2px.
        int sizeInPx = (int) DeviceDimensionHelper.convertDpToPixel(sizeInDp, context);
        int borderInPx = (int) DeviceDimensionHelper.convertDpToPixel(1, context);

        // Avatar Background Circle
        int backgroundColor = TMTicketsBrandingColor.getBrandingColor(context);
        int borderColor = ContextCompat.getColor(context, R.color.tickets_transfer_edit_text_border);
        int textColor = TMTicketsThemeUtil.getTheme(context).getColor();
        // This outer grey disc forms the border; its padding nests the later layers
        // (LayerDrawable's default), so they draw inset by borderInPx on each side.
        ShapeDrawable backgroundBorderCircle = new ShapeDrawable(new OvalShape());
        backgroundBorderCircle.setIntrinsicWidth(sizeInPx);
        backgroundBorderCircle.setIntrinsicHeight(sizeInPx);
        backgroundBorderCircle.getPaint().setColor(borderColor);
        backgroundBorderCircle.setPadding(borderInPx, borderInPx, borderInPx, borderInPx);

        // With the numbers above, 80 - 2*2 = 76px for the inner disc and the logo.
        int innerSizeInPx = sizeInPx - borderInPx * 2;
        ShapeDrawable baseCircle = new ShapeDrawable(new OvalShape());
        baseCircle.setIntrinsicWidth(innerSizeInPx);
        baseCircle.setIntrinsicHeight(innerSizeInPx);
        baseCircle.getPaint().setColor(backgroundColor);

        LayerDrawable avatarLayerDrawable;

        // Center-crop to a square, scale it to the inner diameter, and clip it to a circle.
        if (logobitmap != null) {
            // Avatar Fill With Bitmap
            int dimension = Math.min(logobitmap.getWidth(), logobitmap.getHeight());
            // Scaling is from the short side, so the square crop exactly fills the inner circle.
            float scale = innerSizeInPx / (float) dimension;
            int offsetX = 0;
            int offsetY = 0;
            // For a 200x100 bitmap: dimension 100, offsetX 50, the crop takes x 50..150, the scale
            // is 76/100 = 0.76, and the result is 76x76.
            if (logobitmap.getWidth() > logobitmap.getHeight()) {
                offsetX = (logobitmap.getWidth() - logobitmap.getHeight()) / 2;
            } else {
                offsetY = (logobitmap.getHeight() - logobitmap.getWidth()) / 2;
            }
            logobitmap = Bitmap.createBitmap(logobitmap, offsetX, offsetY, dimension, dimension);
            dimension = (int) (scale * dimension);
            // filter=false uses nearest-neighbour scaling instead of bilinear filtering.
            logobitmap = Bitmap.createScaledBitmap(logobitmap, dimension, dimension, false);
            RoundedBitmapDrawable image = RoundedBitmapDrawableFactory.create(context.getResources(), logobitmap);
            image.setCircular(true);
            avatarLayerDrawable = new LayerDrawable(new Drawable[]{backgroundBorderCircle, baseCircle, image});
        } else {
            // Avatar Text
            final String teamDisplayName = ConfigManager.getInstance(context).getTeamDisplayName();
            char firstInitial = '?';
            // With only one word, this slot keeps its '\0' value and is appended as is.
            char secondInitial = '\0';
            String textForAvatar;
            if (!TextUtils.isEmpty(teamDisplayName)) {
                String[] words = teamDisplayName.split(" ");
                if (words.length > 0 && !TextUtils.isEmpty(words[0])) {
                    firstInitial = words[0].charAt(0);
                }
                if (words.length > 1 && !TextUtils.isEmpty(words[1])) {
                    secondInitial = words[1].charAt(0);
                }
            }
            textForAvatar = new StringBuilder().append(firstInitial).append(secondInitial).toString();
            textForAvatar = textForAvatar.toUpperCase(Locale.getDefault());
            TextDrawable initialsDrawable = new TextDrawable(context);
            initialsDrawable.setTextColor(textColor);
            // Font height is 54% of the inner diameter: 76px gives about 41px.
            float fontSize = innerSizeInPx * 0.54f;
            initialsDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            initialsDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            initialsDrawable.setText(textForAvatar);
            avatarLayerDrawable = new LayerDrawable(new Drawable[]{backgroundBorderCircle, baseCircle, initialsDrawable});

            // center the text drawable
            int textWidth = initialsDrawable.getIntrinsicWidth();
            int textHeight = initialsDrawable.getIntrinsicHeight();
            int centerX = innerSizeInPx / 2;
            int centerY = innerSizeInPx / 2;
            // Insets layer 2 (the text) so its box is centered in the inner circle; e.g. 40x30
            // text in 76px gives left 18 and top 23, plus the nested border padding.
            avatarLayerDrawable.setLayerInset(2, centerX - (textWidth / 2), centerY - (textHeight / 2), 0, 0);
        }
        return avatarLayerDrawable;
    }
}
