package com.dranotix.tickets.venuenext

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.event_tickets.ModuleBase

/**
 * Represents the VenueNext module.
 *
 * @param instance the instance string
 */
class VenueNextModule private constructor(
    val instance: String
) {

    /**
     * Builder class for [VenueNextModule]
     *
     * @param instance the instance string
     */
    data class Builder(var instance: String) {

        /**
         * Build a VenueNextModule
         *
         * @return [VenueNextModule]
         */
        @Throws(IllegalArgumentException::class)
        fun build() = if (instance.isEmpty())
            /**
             * Only the empty string is rejected here; a blank value such as "   " still passes and
             * becomes the module's instance.
             */
            throw IllegalArgumentException("The instance field cannot be empty")
        else VenueNextModule(this)
    }

    /**
     * Holds a [ModuleBase.TextOverride] for each item in the VenueNext module
     */
    data class VenueNextTextOverride (
        val food: ModuleBase.TextOverride? = null,
        val merch: ModuleBase.TextOverride? = null,
        val experiences: ModuleBase.TextOverride? = null,
        val fingertips: ModuleBase.TextOverride? = null
    )

    /**
     * Holds the [VenueNextAction] of a click in the VenueNext module
     *
     * @property instance the instance string
     * @property venueNextAction [VenueNextAction]
     */
    data class VenueNextViewClick(
        val instance: String,
        val venueNextAction: VenueNextAction
    )

    /**
     * The builder has already checked that instance is non-empty, so this constructor does no
     * validation of its own.
     */
    private constructor(builder: Builder) : this(builder.instance)

    /**
     * Creates the VenueNext module view, optionally overriding its image and text
     *
     * @property context android context, used for string resources
     */
    fun createVenueNextView(
        context: Context,
        imageOverride: ModuleBase.ImageOverride? = null,
        textOverride: VenueNextTextOverride? = null,
        listener: (VenueNextViewClick) -> Unit
    ): ModuleBase
    {
        val base = ModuleBase(context)
        val view = base.setHeader(R.layout.tickets_venue_concession_image)
        // The image override is applied to the header layout inflated just above, so it must come
        // after setHeader.
        imageOverride?.let {
                override -> override.override(view.findViewById<ImageView>(R.id.tickets_iv_venue_consession))
        }
        // Each text field is optional; a null entry leaves that TextView with the layout's own
        // text.
        textOverride?.let {override ->
            override.food?.override(view.findViewById<TextView>(R.id.tickets_tv_food))
            override.merch?.override(view.findViewById<TextView>(R.id.tickets_tv_merch))
            override.experiences?.override(view.findViewById<TextView>(R.id.tickets_tv_experiences))
            override.fingertips?.override(view.findViewById<TextView>(R.id.tickets_tv_at_your_fingertips))
        }
        // The button labels come from string resources and are not affected by textOverride.
        base.setLeftButtonText(context.getString(R.string.tickets_order))
        base.setLeftClickListener {
            // The listener is passed to isDeviceConnected rather than called directly, so an ORDER
            // click reaches the caller only through that check.
            context.isDeviceConnected({
                listener(
                    VenueNextViewClick(
                        instance,
                        VenueNextAction.ORDER
                    )
                )
            })
        }
        base.setMiddleButtonText(context.getString(R.string.tickets_wallet))
        base.setMiddleClickListener {
            // Same gate as the Order button; a WALLET click is reported only through
            // isDeviceConnected.
            context.isDeviceConnected({
                listener(
                    VenueNextViewClick(
                        instance,
                        VenueNextAction.WALLET
                    )
                )
            })
        }
        // The instance string is copied into every click, letting one listener serve several
        // modules.
        return base
    }
}
