package com.belravel.common.android.mode

/**
 * How the app offers its modes: a drop-down list, app icons, or a toggle between two modes.
 */
enum class ModeType {
    DROPDOWN,
    APP_ICON,
    TOGGLE;

    companion object {
        /** "APP_ICON"/"ICON", "TOGGLE" (any case); anything else is DROPDOWN. */
        @JvmStatic
        fun getModeTypeFromString(style: String?): ModeType {
            return when (style?.trim()?.uppercase()) {
                "APP_ICON", "APPICON", "ICON" -> APP_ICON
                "TOGGLE" -> TOGGLE
                else -> DROPDOWN
            }
        }

        @JvmStatic
        fun isToggleMode(type: ModeType?): Boolean = type == TOGGLE
    }
}
