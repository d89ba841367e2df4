/*
 * Shows a collapsible list of stat abbreviations with their descriptions. The constructor inflates
 * the stat_definitions layout into this view, finds the indicator and the detail container, and
 * fills the container from the given definitions. Tapping anywhere on the view toggles the
 * container and rotates the indicator.
 */
package com.belravel.nba.mobile.gamestats.player.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.player.data.StatDefinition;
import com.belravel.nba.mobileapp.R;

import java.util.List;

public class StatDefinitionsView extends LinearLayout
{
    private ViewFormatter formatter = new ViewFormatter();

    private View indicator;

    private ViewGroup detailContainer;

    /**
     * Starts false, so the first tap shows the container and turns the indicator to 0 degrees.
     */
    private boolean detail_shown = false;

    private LayoutInflater inflater;

    public StatDefinitionsView(Context context, List<StatDefinition> definitions)
    {
        super(context);

        inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.stat_definitions, this);

        populateViews ();
        update(definitions);
    }

    private void populateViews()
    {
        indicator = findViewById(R.id.stat_definition_open_indicator);
        detailContainer = findViewById(R.id.stat_definition_detail_container);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDetailView();
            }
        });
    }

    public void update(List<StatDefinition> definitions)
    {
        // Clearing first means each call replaces the list rather than adding to it; an empty list
        // leaves the container empty.
        detailContainer.removeAllViews();

        for (StatDefinition definition : definitions)
        {
            DLog.v("Add definition for: "+definition.abbreviation+" -> "+definition.description);

            // Inflated without a parent and then added to the container explicitly.
            View item = inflater.inflate(R.layout.stat_definition_item, null);
            formatter.formatTextView(item, R.id.stat_definition_abbreviation, definition.abbreviation);
            formatter.formatTextView(item, R.id.stat_definition_description, definition.description);
            detailContainer.addView(item);
        }
    }

    private void toggleDetailView()
    {
        detail_shown = !detail_shown;

        // The indicator sits at 0 degrees when open and 270 when closed. The container is hidden
        // with GONE, so it takes no space when collapsed.
        indicator.setRotation(detail_shown ? 0 : 270);
        formatter.setViewVisibility(detailContainer, detail_shown ? View.VISIBLE : View.GONE);
    }
}
