/*
 * Reads a dynamic title bar's three slots (left, middle and right) from a style XML node. Each
 * slot gets a view type, an image URL, a click URL and a name. hasChanges then says whether any
 * slot calls for a custom bar.
 */
package com.belravel.common.android.model

import com.belravel.common.android.xml.Node

import java.io.Serializable

class DynamicTitleBarData(style: Node) : Serializable {
    /**
     * Any text other than the three exact type names, including an empty string, becomes UNKNOWN.
     */
    val leftViewType = Type.getType(style.getTextForChild("TitleBarLeftLocationType"))
    val middleViewType = Type.getType(style.getTextForChild("TitleBarMidLocationType"))
    val rightViewType = Type.getType(style.getTextForChild("TitleBarRightLocationType"))

    val leftImageUrl: String = style.getTextForChild("TitleBarLeftLocationImage")
    val middleImageUrl: String = style.getTextForChild("TitleBarMidLocationImage")
    val rightImageUrl: String = style.getTextForChild("TitleBarRightLocationImage")

    val leftImageClickUrl: String = style.getTextForChild("TitleBarLeftLocationURL")
    val middleImageClickUrl: String = style.getTextForChild("TitleBarMidLocationURL")
    val rightImageClickUrl: String = style.getTextForChild("TitleBarRightLocationURL")

    val leftImageName: String = style.getTextForChild("TitleBarLeftLocationName")
    val middleImageName: String = style.getTextForChild("TitleBarMidLocationName")
    val rightImageName: String = style.getTextForChild("TitleBarRightLocationName")

    /**
     * True if any slot is WORDMARK or has a non-empty image URL. Click URLs and names are not
     * checked. For example, all three types GENERIC with empty image URLs gives false, while a
     * left image URL alone gives true.
     */
    fun hasChanges(): Boolean{
        return  leftViewType == Type.WORDMARK || leftImageUrl.isNotEmpty() ||
                middleViewType == Type.WORDMARK || middleImageUrl.isNotEmpty() ||
                rightViewType == Type.WORDMARK || rightImageUrl.isNotEmpty()
    }


    enum class Type{
        GENERIC,
        WORDMARK,
        HEADSHOT,
        UNKNOWN;

        companion object {
            /**
             * Matching is exact and case-sensitive, so "wordmark" or " WORDMARK" maps to UNKNOWN
             * rather than WORDMARK.
             */
            fun getType(type: String):Type{
                return when (type) {
                    "GENERIC" -> GENERIC
                    "WORDMARK" -> WORDMARK
                    "HEADSHOT" -> HEADSHOT
                    else -> UNKNOWN
                }
            }
        }
    }
}
