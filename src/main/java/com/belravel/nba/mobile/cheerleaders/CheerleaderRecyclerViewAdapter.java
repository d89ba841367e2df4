/*
 * Binds a roster of photos to a grid of thumbnail cells and opens the slideshow screen when a cell
 * is tapped. Each cell reads the roster by position. A tap passes a copy of the whole roster plus
 * the tapped index, so the slideshow can page through every member starting at that one.
 */
package com.belravel.nba.mobile.cheerleaders;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterData;
import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterPhoto;
import com.belravel.nba.mobile.media.photos.PhotoThumbsActivity;
import com.belravel.nba.mobile.media.photos.slideshow.PhotoSlideshowActivity;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The dance team roster grid: a thumbnail and name per member; tapping one opens the roster as a
 * slideshow at that member.
 */
public class CheerleaderRecyclerViewAdapter extends RecyclerView.Adapter<CheerleaderRecyclerViewAdapter.ThumbHolder> {

	private final Context context;
	private final CheerleaderRosterData roster;

	public CheerleaderRecyclerViewAdapter(Context context, CheerleaderRosterData roster) {
		this.context = context;
		// A null roster becomes an empty one, so getItemCount and binding never meet null.
		this.roster = roster == null ? new CheerleaderRosterData(new ArrayList<CheerleaderRosterPhoto>()) : roster;
	}

	@NonNull
	@Override
	public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ThumbHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cheerleader_roster_thumb_view, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
		CheerleaderRosterPhoto photo = roster.get(position);
		holder.label.setText(photo.name);
		if (!TextUtils.isEmpty(photo.thumbUrl)) {
			Picasso.get().load(photo.thumbUrl).into(holder.thumb);
		}
		// The position is read at click time rather than bind time, because items may have moved
		// since the holder was bound.
		holder.itemView.setOnClickListener(v -> openSlideshow(holder.getAdapterPosition()));
	}

	@Override
	public int getItemCount() {
		return roster.size();
	}

	private void openSlideshow(int position) {
		// A holder that is no longer in the adapter reports a negative position, and such a tap is
		// ignored.
		if (position < 0) {
			return;
		}
		Intent intent = new Intent(context, PhotoSlideshowActivity.class);
		// A copy of the roster goes into the intent, so the slideshow receives the list as it
		// stands at the moment of the tap.
		intent.putExtra(PhotoSlideshowActivity.EXTRA_PHOTOS, new ArrayList<>(roster));
		intent.putExtra(PhotoSlideshowActivity.EXTRA_START_INDEX, position);
		intent.putExtra(PhotoSlideshowActivity.EXTRA_SLIDESHOW_TYPE, PhotoThumbsActivity.GalleryType.CHEER_ROSTER.toString());
		context.startActivity(intent);
	}

	static class ThumbHolder extends RecyclerView.ViewHolder {

		final ImageView thumb;
		final TextView label;

		ThumbHolder(View itemView) {
			super(itemView);
			thumb = itemView.findViewById(R.id.cheerleader_roster_thumb_view_thumb);
			label = itemView.findViewById(R.id.cheerleader_roster_thumb_view_label);
		}
	}
}
