/*
 * Shows HighlightRows in a RecyclerView by handing view building and binding to an inner
 * HighlightAdapter that holds the rows, with the row types' ordinals as view types. It adds click
 * handling: highlight rows open the player with the league param, the rewind row resolves a fixed
 * yc link, and other rows get no listener.
 */
package com.belravel.nba.mobile.live.highlights.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.live.highlights.HighlightActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.List;

/**
 * The highlights list for a RecyclerView (home highlights tab). Rows look like the ListView
 * version (HighlightAdapter builds and binds them); a highlight opens in the player, in the given
 * league when one is set.
 */
public class HighlightRecyclerAdapter extends RecyclerView.Adapter<HighlightRecyclerAdapter.RowHolder> {

    private static final String REWIND_URL = "yc://feature/CAMS_LIVE?path=/Live/Cameras/Rewind&title=REWIND";

    private final Context context;
    private final String leagueParam;
    private final HighlightAdapter rows;

    public HighlightRecyclerAdapter(Context context, String leagueParam) {
        this.context = context;
        this.leagueParam = leagueParam;
        this.rows = new HighlightAdapter(context);
    }

    public void setItems(List<HighlightRow> items) {
        rows.setItems(items);
        // The inner adapter's own change notice has no observer here, so the RecyclerView is told
        // separately.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.getItemViewType(position);
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A RecyclerView passes only the view type, so the first row of that type is used to
        // inflate a fresh view with convertView null, and onBindViewHolder then binds the actual
        // row. For rows [HEADER, HIGHLIGHT, HIGHLIGHT], view type 1 is built from position 1.
        int position = firstPositionOfType(viewType);
        return new RowHolder(rows.getView(position, null, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // Passing itemView as convertView makes HighlightAdapter rebind the existing view instead
        // of inflating a new one.
        rows.getView(position, holder.itemView, (ViewGroup) holder.itemView.getParent());
        final HighlightRow row = rows.itemAtIndex(position);
        if (row.type == HighlightRow.Type.HIGHLIGHT) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HighlightActivity.openHighlight(context, row.highlight, leagueParam);
                }
            });
        } else if (row.type == HighlightRow.Type.REWIND) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YCUrlResolver.get().resolveUrl(new YCUrl(REWIND_URL), context);
                }
            });
        } else {
            // Cleared so that a recycled view does not keep the listener of the row it showed
            // before.
            holder.itemView.setOnClickListener(null);
        }
    }

    private int firstPositionOfType(int viewType) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemViewType(i) == viewType) {
                return i;
            }
        }
        return 0;
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
