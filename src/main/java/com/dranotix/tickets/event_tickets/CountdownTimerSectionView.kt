/*
 * A countdown section that shows a number above a localised unit label. Its value, digit width and
 * unit type are read from XML attributes during construction. The view binding is inflated lazily
 * on first use, which happens in init when the label and first value are set.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsViewCountdownTimerSectionBinding

class CountdownTimerSectionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
//region Members

    private val root by lazy {
        TicketsViewCountdownTimerSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val mSectionValue by lazy {
        root.ticketsTimerSectionValue
    }
    private val mSectionName by lazy {
        root.ticketsTimerSectionName
    }
    /**
     * Has no initializer, so it must be assigned in init before setValue runs there.
     */
    private val width: Int
    //endregion

    init {
        var type = TimerSectionType.DAY
        var param = 0L
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TMTicketsCountdownTimerSectionView,
            0,
            0
        )
        try {
            param = typedArray.getInt(R.styleable.TMTicketsCountdownTimerSectionView_value, 0).toLong()
            width = typedArray.getInt(R.styleable.TMTicketsCountdownTimerSectionView_width, 2)
            // The type attribute is used as an ordinal: the default 0 gives DAY, and an index
            // above 4 throws.
            type = TimerSectionType.values()[
                    typedArray.getInt(R.styleable.TMTicketsCountdownTimerSectionView_type, 0)
            ]
        } finally {
            // Recycling in finally releases the typed array even if a read throws.
            typedArray.recycle()
        }
        mSectionName.text = type.toLocalisedString(context.resources)
        setValue(param)
    }

    fun setValue(value: Long) {
        // Zero-pads to width digits; for example, width 2 and value 5 give "05". Longer values are
        // not cut, so 123 with width 2 shows "123".
        mSectionValue.text = String.format("%0${width}d", value)
    }

    /**
     * Constant order must match the integer values of the type attribute, because init indexes
     * values() directly.
     */
    enum class TimerSectionType(private val mResourceId: Int) {
        DAY(R.string.tickets_countdown_timer_section_view_type_day),
        HOUR(R.string.tickets_countdown_timer_section_view_type_hour),
        MIN(R.string.tickets_countdown_timer_section_view_type_min),
        SEC(R.string.tickets_countdown_timer_section_view_type_sec),
        MILLIS(R.string.tickets_countdown_timer_section_view_type_millis);

        fun toLocalisedString(resources: Resources) = resources.getString(mResourceId)
    }

}
