/*
 * Binds one favorite player's card in a RecyclerView: headshot, name, a row of category filter
 * pills led by a "select all/none" pill, and a media carousel filtered by the selected categories.
 * bind resets all per-player state, restores any categories the helper cached under the player's
 * name, builds the pills and filters the media. Pill clicks update currentSelectedCategories and
 * allSelected, rebuild the carousel through filterMediaItems, and write the selection back to the
 * helper. A media item is shown when its tags contain any selected category.
 */
package com.belravel.nba.mobile.personalization.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.cards.Style;
import com.belravel.nba.mobile.home.recycler.utils.FavoritePlayerMediaFilterHelper;
import com.belravel.nba.mobile.personalization.data.FavoritePlayerMediaFilterData;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritePlayerViewHolder extends RecyclerView.ViewHolder {
	private ImageView playerHeadshot;
	private ImageView playerFavoriteRing;
	private TextView playerName;
	private LinearLayout filtersContainer;
	private LinearLayout mediaContainer;
	/**
	 * Each item's key is the pill label, and its value is the tag matched against a media item's
	 * tagList.
	 */
	private ArrayList<FavoritePlayerMediaFilterData.FilterItem> filterData;
	private Style style;
	LayoutInflater inflater;
    private Context context;

	ConstraintLayout selectAllFilterItemView;
	TextView selectAllFilterNameView;
	/**
	 * Holds filter values, not labels. Empty after a bind means nothing was cached, and
	 * addFilterPills then fills it with every value.
	 */
	ArrayList<String> currentSelectedCategories;
    List<MediaItem> allMediaItems;
    List<MediaItem> filteredMediaItems;
	/**
	 * Mirrors the select-all pill's state. addSelectAllFilterPill sets it before addFilterPills
	 * reads it.
	 */
	boolean allSelected = true;
	List<String> allFilterItemFilters;
	List<String> allFilterItemNames;
	/**
	 * Set from the player's name in bind and used as the key for the helper's cache.
	 */
	private String helperFileName;
	private FavoritePlayerMediaFilterHelper helper;
	/**
	 * Holds the category pills' TextViews so that styleFilterPills can restyle them together.
	 */
	List<TextView> filterViewList;

	public FavoritePlayerViewHolder(View itemView,
									ArrayList<FavoritePlayerMediaFilterData.FilterItem> favoritePlayerMediaFilterData,
									Context context, Style style) {
		super(itemView);
		this.style = style;
		playerHeadshot = itemView.findViewById(R.id.favorite_player_headshot_imageview);
		playerFavoriteRing = itemView.findViewById(R.id.favorite_player_favorite_imageview);
		playerName = itemView.findViewById(R.id.favorite_player_name);
		filtersContainer = itemView.findViewById(R.id.filter_button_container);
		mediaContainer = itemView.findViewById(R.id.media_container);
		this.filterData = favoritePlayerMediaFilterData;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		helper = new FavoritePlayerMediaFilterHelper(context);
	}

	public void bind(StatisticsPlayer player,
                     List<MediaItem> allMediaItems) {

		// A recycled holder gets new lists on every bind, so selections from the player it showed
		// before do not carry over.
		currentSelectedCategories = new ArrayList<>();
        this.allMediaItems = new ArrayList<>();
        this.filteredMediaItems = new ArrayList<>();
		filterViewList = new ArrayList<>();
		allFilterItemNames = new ArrayList<>();
		allSelected = true;
		allFilterItemFilters = new ArrayList<>();

		if (!TextUtils.isEmpty(player.imageUrl)) {
			Picasso.get().load(player.imageUrl).into(this.playerHeadshot);
		}

		this.playerHeadshot.getBackground().setTint(style.getCardPrimaryTintColor(context));
		this.playerFavoriteRing.getBackground().setTint(style.getCardSecondaryTintColor(context));

		if (!TextUtils.isEmpty(player.name)) {
			this.playerName.setText(player.name);

			this.helperFileName = player.name;

			// A cached selection is used only when it is non-empty; otherwise every category
			// starts selected.
			if (helper.getCachedUserSelectedFilters(player.name).size() > 0) {
				currentSelectedCategories = helper.getCachedUserSelectedFilters(helperFileName);
			}
		}

		if ((filterData != null) && (filterData.size() > 0)) {
			filtersContainer.removeAllViews();

			// The select-all pill is built first because it decides allSelected, which
			// addFilterPills reads. addFilterPills in turn fills allFilterItemFilters, which the
			// select-all click copies.
			addSelectAllFilterPill();
			addFilterPills();
		}

		// With no media, the carousel from an earlier bind is cleared.
		if (allMediaItems != null && allMediaItems.size() > 0) {
		    this.allMediaItems = allMediaItems;
            // Filters with the categories restored from the cache or filled in by addFilterPills.
            filterMediaItems(currentSelectedCategories, allMediaItems);
        } else {
            // With no media the field keeps the empty list from above, so later pill clicks
            // produce an empty carousel.
            mediaContainer.removeAllViews();
        }



	}

	private void addSelectAllFilterPill() {
		selectAllFilterItemView = (ConstraintLayout) inflater.inflate(R.layout.favorite_player_filter_pill_item,
				filtersContainer, false);

		selectAllFilterNameView = selectAllFilterItemView.findViewById(R.id.filter_name);

		// Only a partial selection leaves select-all off. For example, with 3 filters and 2
		// cached, the pill shows "select all"; with none or all 3 cached, it is on and offers
		// "select none".
		if ((currentSelectedCategories.size() > 0) && (currentSelectedCategories.size() != filterData.size())) {
			allSelected = false;
			selectAllFilterItemView.setSelected(false);

			selectAllFilterNameView.setText(filtersContainer.getContext().getResources().getString(R.string.favorite_player_media_select_all_filter));
		} else {
			selectAllFilterItemView.setSelected(true);
			selectAllFilterNameView.setText(filtersContainer.getContext()
					.getResources()
					.getString(R.string.favorite_player_media_select_none_filter));
		}

		selectAllFilterNameView.setTextColor(context.getResources().getColor(R.color.black));
		selectAllFilterNameView.getBackground().setTint(context.getResources().getColor(R.color.white));

		filtersContainer.addView(selectAllFilterItemView);

		selectAllFilterItemView.setOnClickListener(v -> {
			// The new state is the opposite of the pill's current selected state.
			allSelected = !selectAllFilterItemView.isSelected();

			if (allSelected) {
				selectAllFilterItemView.setSelected(true);
				selectAllFilterNameView.setText(filtersContainer.getContext()
						.getResources()
						.getString(R.string.favorite_player_media_select_none_filter));
				currentSelectedCategories.clear();
				// Selecting all copies every filter value that addFilterPills collected.
				currentSelectedCategories.addAll(allFilterItemFilters);
				filterMediaItems(currentSelectedCategories, allMediaItems);

				styleFilterPills(true);
			} else {
				selectAllFilterItemView.setSelected(false);
				selectAllFilterNameView.setText(filtersContainer.getContext()
						.getResources()
						.getString(R.string.favorite_player_media_select_all_filter));
				currentSelectedCategories.clear();
				filterMediaItems(currentSelectedCategories, allMediaItems);

				styleFilterPills(false);
			}

			// The selection, even an empty one, is cached under the player's name. An empty cache
			// reads as "all" on the next bind.
			if (!TextUtils.isEmpty(helperFileName)) {
				helper.cacheUserSelectedCategories(currentSelectedCategories, helperFileName);
			}
		});
	}

	private void addFilterPills() {
		for (FavoritePlayerMediaFilterData.FilterItem filterItem: filterData) {
			String name = filterItem.getKey();
			allFilterItemNames.add(name);
			String filterValue = filterItem.getValue();
			allFilterItemFilters.add(filterValue);
			ConstraintLayout filterItemView = (ConstraintLayout) inflater.inflate(R.layout.favorite_player_filter_pill_item,
					filtersContainer, false);
			TextView filterName = filterItemView.findViewById(R.id.filter_name);
			Drawable background = filterName.getBackground();

			// When allSelected is true, every pill starts on and its value is added. An empty
			// cache therefore becomes the full list of values.
			if (allSelected || currentSelectedCategories.contains(filterValue)) {
				filterName.setSelected(true);
				filterName.setTextColor(context.getResources().getColor(R.color.white));
				background.setTint(context.getResources().getColor(R.color.team_primary));

				if (!currentSelectedCategories.contains(filterValue)) {
					currentSelectedCategories.add(filterValue);
				}
			} else {
				filterName.setSelected(false);
				filterName.setTextColor(context.getResources().getColor(R.color.black));
				background.setTint(context.getResources().getColor(R.color.white));
			}

			filterName.setText(name);

			filtersContainer.addView(filterItemView);
			filterViewList.add(filterName);

			filterItemView.setOnClickListener(view -> {
				if (!filterName.isSelected()) {
					filterName.setSelected(true);
					filterName.setTextColor(context.getResources().getColor(R.color.white));
					background.setTint(context.getResources().getColor(R.color.team_primary));

					if (!currentSelectedCategories.contains(filterValue)) {
						currentSelectedCategories.add(filterValue);
					}

					// Turning on the last remaining pill (the selected count reaching filterData's
					// size) switches the select-all pill back on.
					if (currentSelectedCategories.size() == filterData.size()) {
						selectAllFilterItemView.setSelected(true);
						selectAllFilterNameView.setText(filtersContainer.getContext()
								.getResources()
								.getString(R.string.favorite_player_media_select_none_filter));
						allSelected = true;
						filterMediaItems(currentSelectedCategories, allMediaItems);
					} else {
						filterMediaItems(currentSelectedCategories, allMediaItems);
					}
				} else {
					filterName.setSelected(false);
					filterName.setTextColor(context.getResources().getColor(R.color.black));
					background.setTint(context.getResources().getColor(R.color.white));
					currentSelectedCategories.remove(filterValue);

					// Turning off any pill while all were selected switches the select-all pill
					// off.
					if (allSelected) {
						selectAllFilterItemView.setSelected(false);
						selectAllFilterNameView.setText(filtersContainer.getContext()
								.getResources()
								.getString(R.string.favorite_player_media_select_all_filter));
						allSelected = false;
					}

					filterMediaItems(currentSelectedCategories, allMediaItems);
				}

				if (!TextUtils.isEmpty(helperFileName)) {
					helper.cacheUserSelectedCategories(currentSelectedCategories, helperFileName);
				}
			});
		}
	}

	/**
	 * The result keeps the order of allMediaItems. The break adds each item at most once, even
	 * when several categories match. Items without tags are never shown, and an empty category
	 * list gives an empty carousel.
	 */
	private void filterMediaItems(List<String> categories, List<MediaItem> allMediaItems) {
	    filteredMediaItems.clear();

        for (MediaItem mediaItem: allMediaItems) {
            if (mediaItem.tagList != null && mediaItem.tagList.size() > 0) {
                for (String category: categories) {
                    if (mediaItem.tagList.contains(category)) {
                        filteredMediaItems.add(mediaItem);
                        break;
                    }
                }
            }
        }

        addMediaItems(filteredMediaItems);
    }

    private void addMediaItems(List<MediaItem> filteredMediaItems) {
        // Each call discards the old carousel and inflates a new one, so views from earlier
        // filters are not reused.
        mediaContainer.removeAllViews();

        View mediaCarouselView = inflater.inflate(R.layout.card_media_carousel, mediaContainer, false);
        FavoritePlayerMediaCarouselViewHolder carouselHolder = new FavoritePlayerMediaCarouselViewHolder(mediaCarouselView);

        carouselHolder.bind(filteredMediaItems);
        mediaContainer.addView(mediaCarouselView);
    }

	/**
	 * This only restyles the pills; the caller updates currentSelectedCategories and the media.
	 */
	private void styleFilterPills(boolean selectAll) {

		for (TextView item: filterViewList) {
			if (selectAll) {
				item.setSelected(true);

				Drawable background = item.getBackground();
				item.setTextColor(context.getResources().getColor(R.color.white));
				background.setTint(context.getResources().getColor(R.color.team_primary));
			} else {
				item.setSelected(false);

				Drawable background = item.getBackground();
				item.setTextColor(context.getResources().getColor(R.color.black));
				background.setTint(context.getResources().getColor(R.color.white));
			}
		}
	}
}
