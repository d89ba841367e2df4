/*
 * Builds the rows of a highlights list from a list of HighlightRow. setItems copies the rows in,
 * the view-type methods give each row type its own recycled layout, and getView binds a row to one
 * of four layouts. Section headers and the cameras and drives links share the header layout with
 * different text, the rewind link is a fixed layout, and the placeholder loads its image with
 * Picasso. HighlightRecyclerAdapter also uses this class to build and bind its views.
 */
package com.belravel.nba.mobile.live.highlights.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The highlights list of a game: section headers, highlights (icon by play type, title,
 * description), the "no highlights" row and the rewind / cameras / drives link rows.
 */
public class HighlightAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    private final List<HighlightRow> items = new ArrayList<>();

    public HighlightAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** The list icon of a kind of play. */
    public static int iconForType(Highlight.Type type) {
        // Types not listed below, such as Pass or Drive, fall through to the generic play icon,
        // the same as null.
        if (type == null) {
            return R.drawable.icon_play_by_play;
        }
        switch (type) {
            case Two:
            case Three:
            case Dunk:
            case Kick:
            case XKICK:
                return R.drawable.play_by_play_icon_goal;
            case Penalty:
            case Foul:
                return R.drawable.play_by_play_icon_yellowcard;
            case Turnover:
            case Steal:
                return R.drawable.play_by_play_icon_switch;
            default:
                return R.drawable.icon_play_by_play;
        }
    }

    public void setItems(List<HighlightRow> rows) {
        // The rows are copied into this adapter's own list, so later changes to the caller's list
        // are not seen; null gives an empty list.
        items.clear();
        if (rows != null) {
            items.addAll(rows);
        }
        notifyDataSetChanged();
    }

    public HighlightRow itemAtIndex(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per row type, matching the ordinal from getItemViewType, so
        // ListView only hands back a convertView made for the same row type and holding the layout
        // that type's binder expects.
        return HighlightRow.Type.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers and the placeholder are not clickable; highlight and link rows are.
        HighlightRow.Type type = items.get(position).type;
        return type != HighlightRow.Type.HEADER && type != HighlightRow.Type.NO_HIGHLIGHTS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HighlightRow row = items.get(position);
        switch (row.type) {
            case HIGHLIGHT:
                return highlightView(convertView, parent, row);
            case NO_HIGHLIGHTS:
                return noHighlightsView(convertView, parent, row);
            case REWIND:
                // The rewind row has no data to bind, so a recycled view is returned as it is.
                return convertView != null ? convertView : inflater.inflate(R.layout.highlight_row_rewind, parent, false);
            case DRIVES:
                return headerView(convertView, parent, context.getString(R.string.drives));
            case CAMERAS:
                return headerView(convertView, parent, context.getString(R.string.analytics_res_major_cameras_live));
            default:
                return headerView(convertView, parent, row.header);
        }
    }

    private View headerView(View convertView, ViewGroup parent, String text) {
        // Used for HEADER, CAMERAS and DRIVES rows; each keeps its own view type, so their
        // recycled views are not mixed even though the layout is the same.
        View v = convertView != null ? convertView : inflater.inflate(R.layout.header_in_page, parent, false);
        ((TextView) v.findViewById(R.id.header_in_page_text)).setText(text);
        return v;
    }

    private View highlightView(View convertView, ViewGroup parent, HighlightRow row) {
        View v = convertView != null ? convertView : inflater.inflate(R.layout.highlight_item_view, parent, false);
        ((TextView) v.findViewById(R.id.highlight_item_title)).setText(row.highlight.title);
        TextView description = v.findViewById(R.id.highlight_item_description);
        description.setText(row.highlight.description);
        // The description shows only when the row asks for it and the text is non-empty; otherwise
        // it takes no space.
        description.setVisibility(row.showDescription && !TextUtils.isEmpty(row.highlight.description) ? View.VISIBLE : View.GONE);
        ((ImageView) v.findViewById(R.id.highlight_icon)).setImageResource(iconForType(row.highlight.type));
        return v;
    }

    private View noHighlightsView(View convertView, ViewGroup parent, HighlightRow row) {
        View v = convertView != null ? convertView : inflater.inflate(R.layout.highlight_row_no_highlights, parent, false);
        ((TextView) v.findViewById(R.id.no_highlights_text)).setText(row.text);
        ImageView sponsor = v.findViewById(R.id.no_highlights_sponsor);
        // Without an image url the image view is hidden rather than left showing a previous row's
        // image.
        if (TextUtils.isEmpty(row.imageUrl)) {
            sponsor.setVisibility(View.GONE);
        } else {
            Picasso.get().load(row.imageUrl).into(sponsor);
            sponsor.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
