package com.belravel.nba.mobile.media.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.media.video.data.VideoKeyValuePair;
import com.belravel.nba.mobileapp.databinding.FilterVideoPresetRowBinding;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The list of saved filter presets, one row per preset name. A tap applies the preset through the
 * listener; a removal (swipe) is handed to the listener, which owns the list.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetViewHolder> {

    public interface OnPresetSelected {
        /**
         * @param filterData     the preset's selection (filter name to values)
         * @param fullFilterList true when the whole selection is to be replaced by this one
         * @param presetName     the preset's name, or null to keep the current one
         */
        void selected(HashMap<String, LinkedList<String>> filterData, boolean fullFilterList, String presetName);

        void remove(int position);
    }

    private final Context context;
    private List<? extends VideoKeyValuePair<HashMap<String, LinkedList<String>>>> presets;
    private OnPresetSelected listener;

    public PresetAdapter(Context context, List<? extends VideoKeyValuePair<HashMap<String, LinkedList<String>>>> presets) {
        this.context = context;
        this.presets = presets;
    }

    public void setOnPresetSelectedListener(OnPresetSelected listener) {
        this.listener = listener;
    }

    public void updatePresets(List<? extends VideoKeyValuePair<HashMap<String, LinkedList<String>>>> presets) {
        this.presets = presets;
    }

    /** The listener removes the preset from the list it shares with this adapter. */
    public void remove(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        if (listener != null) {
            listener.remove(position);
        }
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public PresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PresetViewHolder(FilterVideoPresetRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PresetViewHolder holder, int position) {
        final VideoKeyValuePair<HashMap<String, LinkedList<String>>> preset = presets.get(position);
        holder.binding.filterVideoPresetListRowText.setText(preset.getKey());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.selected(preset.getValue(), true, preset.getKey());
            }
        });
    }

    @Override
    public int getItemCount() {
        return presets == null ? 0 : presets.size();
    }

    static class PresetViewHolder extends RecyclerView.ViewHolder {
        final FilterVideoPresetRowBinding binding;

        PresetViewHolder(FilterVideoPresetRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
