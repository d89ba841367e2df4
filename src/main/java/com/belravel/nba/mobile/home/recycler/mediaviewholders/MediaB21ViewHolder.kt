/*
 * Styles the card frame. The CardView corner radius comes from borderRadius, and the inner
 * container gets a drawn rectangle using the border color. Primary text color updates are ignored.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.cardview.widget.CardView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R

class MediaB21ViewHolder(itemView: View, provider: MiscDataProvider?) :
        BaseMediaViewHolder(itemView, provider) {

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {

        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()

        // Container gets a fixed red background with the configured border color
        container?.background = GradientDrawable().getStyledRectangleDrawable(UiUtils.colorFromHex(context, "#d40b0a", R.color.red), cardBorderColor, 0, borderRadius)

    }

    /**
     * Empty override, so primary text color has no effect on this holder.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
    }

}
