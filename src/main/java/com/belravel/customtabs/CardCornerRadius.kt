package com.belravel.customtabs

/** Corner radius of the tab cards (the "BorderRadius" style value names a constant). */
enum class CardCornerRadius(val radiusInDp: Int) {

    NONE(radiusInDp = 0),
    LOW(radiusInDp = 4),
    MEDIUM(radiusInDp = 20),
    HIGH(radiusInDp = 30);
}
