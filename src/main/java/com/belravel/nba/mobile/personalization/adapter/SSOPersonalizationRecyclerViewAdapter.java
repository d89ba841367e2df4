/*
 * Shows a slide's items as selectable cells and tracks the selection as a list of item ids held by
 * the adapter. The ids passed in are copied, so taps change only this adapter's list. Each click
 * adds or removes the tapped item's id and rebinds that cell, and getSelectedItems reads the
 * result back as Items.
 */
package com.belravel.nba.mobile.personalization.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.accounts.data.Item;
import com.belravel.nba.mobile.accounts.data.Slide;
import com.belravel.nba.mobileapp.databinding.LayoutSsoPersonalizationCellBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a personalization slide as a grid of cells; a tap toggles a choice. The ids
 * already stored in the profile start selected.
 */
public class SSOPersonalizationRecyclerViewAdapter extends RecyclerView.Adapter<SSOPersonalizationRecyclerViewAdapter.CellHolder>
{
	/**
	 * Kept by reference from the slide, not copied.
	 */
	private final List<Item> items;
	/**
	 * May hold ids that match no item in the slide; getSelectedItems walks items, so those ids are
	 * never returned.
	 */
	private final List<String> selectedIds;

	public SSOPersonalizationRecyclerViewAdapter(Slide slide, List<String> selectedIds)
	{
		this.items = slide.getItems();
		this.selectedIds = new ArrayList<>(selectedIds);
	}

	/** The selected choices, in the slide's order. */
	public List<Item> getSelectedItems()
	{
		List<Item> selected = new ArrayList<>();
		for (Item item : items)
		{
			// An item whose id appears twice in selectedIds is still added only once, because the
			// loop runs once per item.
			if (selectedIds.contains(item.getId()))
				selected.add(item);
		}
		return selected;
	}

	@NonNull
	@Override
	public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		return new CellHolder(LayoutSsoPersonalizationCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final CellHolder holder, int position)
	{
		final Item item = items.get(position);
		holder.binding.setItem(item);
		holder.binding.personalizationTitle.setText(item.getTitle());
		if (!TextUtils.isEmpty(item.getImageUrl()))
			Picasso.get().load(item.getImageUrl()).into(holder.binding.personalizationIcon);
		// The overlay uses INVISIBLE rather than GONE, so the cell keeps its size when toggled.
		boolean selected = selectedIds.contains(item.getId());
		holder.binding.personalizationIconOverlay.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		holder.itemView.setSelected(selected);
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// remove returns false when the id was absent, so one call either deselects or, on
				// false, selects; two taps restore the starting state.
				if (!selectedIds.remove(item.getId()))
					selectedIds.add(item.getId());
				// Uses the holder's current adapter position, so the rebind refreshes the overlay
				// and selected state of the tapped cell even if it has moved since binding.
				notifyItemChanged(holder.getBindingAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Keeps the generated binding so onBindViewHolder reaches the views without findViewById.
	 */
	static class CellHolder extends RecyclerView.ViewHolder
	{
		final LayoutSsoPersonalizationCellBinding binding;

		CellHolder(LayoutSsoPersonalizationCellBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
