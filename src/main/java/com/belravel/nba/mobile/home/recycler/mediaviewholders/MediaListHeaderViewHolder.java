/*
 * Binds a media list header: the title always goes to the header text, and when the item has a
 * header action and a non-empty URL, the action text is shown with the description, or the URL if
 * that is empty, and opens the URL through YCUrlResolver on tap.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

/**
 * A section header of a media list (the header item's title); a header with an action shows the
 * action text (its description), which opens the header's link.
 */
public class MediaListHeaderViewHolder extends Bindable<MediaItem> {

    private final TextView headerText;
    private final TextView actionText;

    public MediaListHeaderViewHolder(View view) {
        super(view);
        headerText = view.findViewById(R.id.mediaListHeaderText);
        actionText = view.findViewById(R.id.mediaListActionText);
    }

    @Override
    public void bind(final MediaItem item) {
        headerText.setText(item.title);
        // Both checks are needed; a header with hasHeaderAction but an empty URL shows no action.
        if (item.hasHeaderAction && !TextUtils.isEmpty(item.url)) {
            actionText.setVisibility(View.VISIBLE);
            // E.g. description empty and url set shows the url itself as the action text.
            actionText.setText(TextUtils.isEmpty(item.description) ? item.url : item.description);
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YCUrlResolver.get().resolveUrl(item.url, v.getContext());
                }
            });
        } else {
            actionText.setVisibility(View.GONE);
            // Clearing the listener means a link set by an earlier bind of this view can't stay
            // active on a header without an action.
            actionText.setOnClickListener(null);
        }
    }
}
