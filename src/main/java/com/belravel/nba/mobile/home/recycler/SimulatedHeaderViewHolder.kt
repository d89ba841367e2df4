/*
 * Fills a header row of a RecyclerView from a Card.Header and a Style. bind sets the title, link
 * label, description and icon, hides each view whose source string is empty, sets the row's
 * accessibility description and then applies the style's text colors, while a tap on the link
 * label opens the link's URL through YCUrlResolver.
 */
package com.belravel.nba.mobile.home.recycler

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Simulates showing a header
 */
class SimulatedHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val headerTitle: FontTextView = itemView.findViewById(R.id.title)
    private val linkLabel: FontTextView = itemView.findViewById(R.id.link)
    private val headerDescription: FontTextView =  itemView.findViewById(R.id.subtitle)
    private val headerImage: ImageView =  itemView.findViewById(R.id.rightImage)

    fun bind(header: Card.Header, style: Style) {
        val context = itemView.context

        // Header image
        val headerImageUrl = header.iconUrl
        // The image loads only for a non-empty URL; with an empty one, adjustVisibility below
        // hides the view, so an image left over from an earlier bind is not shown.
        if (headerImageUrl.isNotEmpty()) {
            Picasso.get().load(header.iconUrl).into(headerImage)
        }

        // Header Title
        headerTitle.text = header.title
        // isAccessibilityHeading exists only from API 28 (Android P), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) headerTitle.isAccessibilityHeading = true

        // Link Label
        linkLabel.text = header.link.label

        // Header Description
        headerDescription.text = header.description

        // Make it clickable
        linkLabel.setOnClickListener {
            // If YCUrlResolver.get() returns null, the tap does nothing.
            YCUrlResolver.get()?.resolveUrl(header.link.url, context)
        }

        adjustVisibility(headerTitle, header.title)
        adjustVisibility(linkLabel, header.link.label)
        adjustVisibility(headerDescription, header.description)
        adjustVisibility(headerImage, header.iconUrl)

        // TextUtils.isEmpty treats null and empty alike, so either one falls back to the header's
        // internal name.
        itemView.contentDescription = if (TextUtils.isEmpty(style.accessibilityText))
            header.internalName
        else
            style.accessibilityText

        applyStyling(style)
    }

    private fun applyStyling(style: Style) {
        val context = itemView.context
        headerTitle.setTextColor(style.getCardHeaderTextColor(context))

        linkLabel.setTextColor(style.getCardTertiaryTextColor(context))
    }

    /**
     * An empty string gives GONE, so the view takes no layout space; any other value, even
     * whitespace, gives VISIBLE.
     */
    private fun adjustVisibility(view: View, value: String) {
        view.visibility = if (value.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
