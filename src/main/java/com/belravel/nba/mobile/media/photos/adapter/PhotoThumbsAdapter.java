/*
 * Binds PhotoData entries to square thumbnails in a RecyclerView, loading each thumbUrl through
 * Picasso with a resize to the view's width. Ad entries pass the adapter's major and minor values
 * plus the ad id and index to the SquareImageView and start its scroll listening. Other entries
 * get their description as the accessibility description. Row clicks go to the listener given to
 * the constructor, and updateData swaps the list without notifying.
 */
package com.belravel.nba.mobile.media.photos.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.media.photos.data.Photo;
import com.belravel.nba.mobile.media.photos.data.PhotoData;
import com.belravel.nba.mobile.media.photos.view.SquareImageView;
import com.belravel.nba.mobileapp.R;

public class PhotoThumbsAdapter extends RecyclerView.Adapter<PhotoThumbsAdapter.ViewHolder> {

    private PhotoData data;
    private View.OnClickListener listener;
    private String major;
    private String minor;

    public PhotoThumbsAdapter(View.OnClickListener listener, String major, String minor) {
        // Starts from a PhotoData built on an empty Node, so data is set before updateData is
        // first called.
        data = new PhotoData(new Node());
        this.listener = listener;
        this.major = major;
        this.minor = minor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_thumb_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        Photo photo = data.get(position);

        // Rows with an empty thumbUrl are not touched, so a recycled view keeps whatever it showed
        // before.
        if (holder.thumbView != null && !TextUtils.isEmpty(photo.thumbUrl)) {
            Transformation resizeTransformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // Scales to the view's current width at the source aspect ratio; a height that
                    // rounds to 0 becomes square, and a zero width makes createScaledBitmap throw,
                    // returning the source unscaled.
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
                    // A fixed key, the same for every instance whatever the width.
                    return "transformation" + " " + "desiredWidth";
                }
            };
            Picasso.get().load(photo.thumbUrl).transform(resizeTransformation).into(holder.thumbView);
            // Ads give the view the adapter's major and minor plus the entry's id and index before
            // it starts listening for scrolls; ads never receive a content description.
            if(photo.isAd) {
                holder.thumbView.major = this.major;
                holder.thumbView.minor = this.minor;
                holder.thumbView.minorType = photo.id;
                holder.thumbView.index = photo.index;
                holder.thumbView.startListeningForScrolls();
            } else if(!TextUtils.isEmpty(photo.description)) {
                holder.thumbView.setContentDescription(photo.description);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SquareImageView thumbView;

        /**
         * Inner, not static, so every row can be given the adapter's click listener.
         */
        public ViewHolder (View itemView) {
            super(itemView);
            thumbView = (SquareImageView) itemView.findViewById(R.id.photo_thumb_image_view);
            itemView.setOnClickListener(listener);
        }

    }

    /**
     * Replaces the list reference only; the caller must notify the adapter to redraw.
     */
    public void updateData (PhotoData newData) {
        data = newData;
    }

}
