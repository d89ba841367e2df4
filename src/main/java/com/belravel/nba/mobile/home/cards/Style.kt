/*
 * Turns one card-style XML Node into typed settings: text fields such as colors and image URLs,
 * boolean flags that each fall back to their own default when the child is absent, dp-sized enums,
 * presets and accessibility traits. The color getters turn the stored hex text into a color int
 * through UiUtils.colorFromHex, with a per-field color resource as the fallback. A Style is built
 * either from a Node or by copying another Style, and the copy shares the same node and
 * styleOverrides objects. readOverlayEnabled and readOverlayArrowEnabled are the only values read
 * from the node on every access instead of once at construction.
 */
package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.config.BaseConfig
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobileapp.R
import java.io.Serializable

class Style : Serializable {

    // Node containing raw card style data
    private val node: Node

    /**
     * Copies every parsed value from another Style. Kotlin runs the property initializers before
     * this body, so availablePresets and accessibilityTraits are already empty lists when addAll
     * fills them, and each copy gets its own lists holding the same elements.
     */
    constructor(style: Style) {
        this.node = style.node
        this.backgroundType = style.backgroundType
        this.viewType = style.viewType
        this.headerType = style.headerType
        this.decoratorIconUrl = style.decoratorIconUrl
        this.backgroundImageUrl = style.backgroundImageUrl
        this.magnificationEffectEnabled = style.magnificationEffectEnabled
        this.showPageControl = style.showPageControl
        this.headerImageUrl = style.headerImageUrl
        this.backgroundColor = style.backgroundColor
        this.cardBGColor = style.cardBGColor
        this.accessibilityText = style.accessibilityText
        this.cardPrimaryTextColor = style.cardPrimaryTextColor
        this.cardSecondaryTextColor = style.cardSecondaryTextColor
        this.cardTertiaryTextColor = style.cardTertiaryTextColor
        this.cardPrimaryTintColor = style.cardPrimaryTintColor
        this.cardSecondaryTintColor = style.cardSecondaryTintColor
        this.cardPrimaryTintTextColor = style.cardPrimaryTintTextColor
        this.cardSecondaryTintTextColor = style.cardSecondaryTintTextColor
        this.cardTertiaryTintTextColor = style.cardTertiaryTintTextColor
        this.cardTertiaryTintColor = style.cardTertiaryTintColor
        this.cardBorderColor = style.cardBorderColor
        this.defaultPreset = style.defaultPreset
        this.availablePresets.addAll(style.availablePresets)
        this.cardHorizontalMargin = style.cardHorizontalMargin
        this.cardVerticalMargin = style.cardVerticalMargin
        this.cardCornerRadius = style.cardCornerRadius
        this.titlebarBackgroundColor = style.titlebarBackgroundColor
        this.titlebarTextColor = style.titlebarTextColor
        this.showTitlebar = style.showTitlebar
        this.settingsStyleEnabled = style.settingsStyleEnabled
        this.sponsorLogoUrl = style.sponsorLogoUrl
        this.showDate = style.showDate
        this.showMediaTypeLabel = style.showMediaTypeLabel
        this.showStandingsRank = style.showStandingsRank
        this.useCustomFont = style.useCustomFont
        this.cardHeaderTextColor = style.cardHeaderTextColor
        largeMediaTypeIndicatorEnabled = style.largeMediaTypeIndicatorEnabled
        this.showTitleUppercase = style.showTitleUppercase
        this.showShareButton = style.showShareButton
        this.opposingTeamColorsEnabled = style.opposingTeamColorsEnabled
        this.inlineVideoEnabled = style.inlineVideoEnabled
        this.inlineAudioEnabled = style.inlineAudioEnabled
        this.cardBackgroundImageUrl = style.cardBackgroundImageUrl
        this.cardCarouselBackgroundImageUrl = style.cardCarouselBackgroundImageUrl
        this.mediaBoldTypeIndicator = style.mediaBoldTypeIndicator
        this.mediaBoldDateLabel = style.mediaBoldDateLabel
        this.liveIndicatorEnabled = style.liveIndicatorEnabled
        this.cardImage = style.cardImage
        this.mediaTypeIndicatorLabel = style.mediaTypeIndicatorLabel
        this.showMediaDescription = style.showMediaDescription
        this.showMediaAuthor = style.showMediaAuthor
        this.showStatTextLabel = style.showStatTextLabel
        this.shadowVisible = style.shadowVisible
        this.viewShadowVisible = style.viewShadowVisible
        this.autoScrollEnabled = style.autoScrollEnabled
        this.showStatCategoryLabel = style.showStatCategoryLabel
        this.imageMaskEnabled = style.imageMaskEnabled
        // The StyleOverrides object is shared with the source Style, not rebuilt, so it still
        // holds the source instance it was created with.
        this.styleOverrides = style.styleOverrides
        this.accessibilityTraits.addAll(style.accessibilityTraits)
    }

    /**
     * Enum names must match the XML text exactly, because the Node constructor looks them up with
     * valueOf and does not change the case.
     */
    enum class CardHorizontalMargin(val marginInDp: Int) {

        NONE(marginInDp = 0),
        LOW(marginInDp = 8),
        MEDIUM(marginInDp = 16),
        HIGH(marginInDp = 24);
    }

    enum class CardVerticalMargin(val marginInDp: Int) {

        NONE(0),
        LOW(marginInDp = 8),
        MEDIUM(marginInDp = 16),
        HIGH(marginInDp = 24);
    }

    /**
     * The same names give different sizes from CardMediaThumbRadius: MEDIUM is 20 dp here but 15
     * dp for thumbnails.
     */
    enum class CardCornerRadius(val radiusInDp: Int) {

        NONE(radiusInDp = 0),
        LOW(radiusInDp = 4),
        MEDIUM(radiusInDp = 20),
        HIGH(radiusInDp = 30);
    }

    enum class CardMediaThumbRadius(val radiusInDp: Int) {

        NONE(radiusInDp = 0),
        LOW(radiusInDp = 4),
        MEDIUM(radiusInDp = 15),
        HIGH(radiusInDp = 20);
    }

    enum class CardHorizontalAlignment {
        CENTER,
        LEFT,
        RIGHT
    }

    /**
     * Parses every style value from the node. Plain text children are read once here, and later
     * steps fall back to defaults when their children are missing or unparseable.
     */
    constructor(styleNode: Node) {
        this.node = styleNode
        this.backgroundType = styleNode.getTextForChild("BackgroundType")
        this.viewType = styleNode.getTextForChild("ViewType")
        this.headerType = styleNode.getTextForChild("HeaderStyle")
        this.decoratorIconUrl = styleNode.getTextForChild("DecoratorIcon")
        this.backgroundImageUrl = styleNode.getTextForChild("BackgroundImage")
        // Unlike the flags below, this one has no presence check, so a missing child yields
        // whatever getBooleanChildWithName returns for it.
        this.magnificationEffectEnabled = styleNode.getBooleanChildWithName("MagnificationEffectEnabled")
        this.headerImageUrl = styleNode.getTextForChild("HeaderImage")
        this.backgroundColor = styleNode.getTextForChild("BackgroundColor")
        this.cardBGColor = styleNode.getTextForChild("CardBackgroundColor")
        this.accessibilityText = styleNode.getTextForChild("AccessibilityText")
        this.cardPrimaryTextColor = styleNode.getTextForChild("CardPrimaryTextColor")
        this.cardSecondaryTextColor = styleNode.getTextForChild("CardSecondaryTextColor")
        this.cardTertiaryTextColor = styleNode.getTextForChild("CardTertiaryTextColor")
        this.cardPrimaryTintColor = styleNode.getTextForChild("CardPrimaryTintColor")
        this.cardSecondaryTintColor = styleNode.getTextForChild("CardSecondaryTintColor")
        this.cardPrimaryTintTextColor = styleNode.getTextForChild("CardPrimaryTintTextColor")
        this.cardSecondaryTintTextColor = styleNode.getTextForChild("CardSecondaryTintTextColor")
        this.cardTertiaryTintTextColor = styleNode.getTextForChild("CardTertiaryTintTextColor")
        this.cardTertiaryTintColor = styleNode.getTextForChild("CardTertiaryTintColor")
        this.cardBorderColor = styleNode.getTextForChild("CardBorderColor")
        this.titlebarTextColor = styleNode.getTextForChild("TitleBarTextColor")
        this.titlebarBackgroundColor = styleNode.getTextForChild("TitleBarBackgroundColor")
        this.cardHeaderTextColor = styleNode.getTextForChild("CardHeaderTextColor")
        this.sponsorLogoUrl = styleNode.getTextForChild("SponsorImageUrl")
        this.cardBackgroundImageUrl = styleNode.getTextForChild("CardBackgroundImageUrl")
        // Reads the same child as cardBackgroundImageUrl, so both start with the same URL; they
        // are vars and can diverge later.
        this.cardCarouselBackgroundImageUrl = styleNode.getTextForChild("CardBackgroundImageUrl")
        this.cardImage = styleNode.getTextForChild("PresetBackgroundImageUrl")
        this.mediaTypeIndicatorLabel = styleNode.getTextForChild("TypeIndicatorOverrideLabel")
        // StyleOverrides receives this before the flags, presets and enums below are assigned, so
        // anything it reads from this during construction sees only the fields set above and the
        // property defaults.
        styleOverrides = StyleOverrides(styleNode.getChildWithName("StyleOverrides"), this)

        // Each flag checks for the child first, so an absent key gives that flag's own default
        // rather than the reader's. ShowMediaTypeLabel, ShowDate, ShowRank and TitleBarVisible
        // default to true.
        showMediaTypeLabel = if (!styleNode.hasChildWithName("ShowMediaTypeLabel")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ShowMediaTypeLabel")
        }
        showDate = if (!styleNode.hasChildWithName("ShowDate")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ShowDate")
        }
        showStandingsRank = if (!styleNode.hasChildWithName("ShowRank")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ShowRank")
        }
        showTitlebar = if (!styleNode.hasChildWithName("TitleBarVisible")) {
            true
        } else {
            styleNode.getBooleanChildWithName("TitleBarVisible")
        }
        // Custom font and auto-scroll stay off unless the child is present and reads true.
        useCustomFont = if (!styleNode.hasChildWithName("CustomFontEnabled")) {
            false
        } else {
            styleNode.getBooleanChildWithName("CustomFontEnabled")
        }
        autoScrollEnabled = if (!styleNode.hasChildWithName("AutoScrollEnabled")) {
            false
        } else {
            styleNode.getBooleanChildWithName("AutoScrollEnabled")
        }
        showShareButton = if (!styleNode.hasChildWithName("ShowShareButton")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ShowShareButton")
        }

        // Both shadow flags default to false, so a style with no shadow children draws none.
        shadowVisible= if (!styleNode.hasChildWithName("ShadowVisible")) {
            false
        } else {
            styleNode.getBooleanChildWithName("ShadowVisible")
        }

        viewShadowVisible = if (!styleNode.hasChildWithName("ViewShadowVisible")) {
            false
        } else {
            styleNode.getBooleanChildWithName("ViewShadowVisible")
        }

        largeMediaTypeIndicatorEnabled = if (!styleNode.hasChildWithName("LargeTypeIndicatorEnabled")) {
            false
        } else {
            styleNode.getBooleanChildWithName("LargeTypeIndicatorEnabled")
        }

        // The page control is shown by default; only an explicit PageControlVisible child can hide
        // it.
        showPageControl = if (!styleNode.hasChildWithName("PageControlVisible")) {
            true
        } else {
            styleNode.getBooleanChildWithName("PageControlVisible")
        }

        showTitleUppercase = if (!styleNode.hasChildWithName("ShowTitleUppercase")) {
            false
        } else {
            styleNode.getBooleanChildWithName("ShowTitleUppercase")
        }

        showMediaAuthor = if (!styleNode.hasChildWithName("ShowMediaAuthor")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ShowMediaAuthor")
        }

        showStatTextLabel = if (!styleNode.hasChildWithName("ShowStatTextLabel")) {
            false
        } else {
            styleNode.getBooleanChildWithName("ShowStatTextLabel")
        }

        showStatCategoryLabel = if (!styleNode.hasChildWithName("ShowStatCategoryLabel")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ShowStatCategoryLabel")
        }

        showMediaDescription = if (!styleNode.hasChildWithName("ShowMediaDescription")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ShowMediaDescription")
        }

        // Opposing team colors and inline video and audio playback stay off unless their children
        // turn them on.
        opposingTeamColorsEnabled = if (!styleNode.hasChildWithName("OpposingTeamColorsEnabled")) {
            false
        } else {
            styleNode.getBooleanChildWithName("OpposingTeamColorsEnabled")
        }

        inlineVideoEnabled = if (!styleNode.hasChildWithName("InlineVideoEnabled")) {
            false
        } else {
            styleNode.getBooleanChildWithName("InlineVideoEnabled")
        }

        inlineAudioEnabled = if (!styleNode.hasChildWithName("InlineAudioEnabled")) {
            false
        } else {
            styleNode.getBooleanChildWithName("InlineAudioEnabled")
        }

        // The media bold flags, the live indicator and the image mask default to true, while
        // SettingsStyleEnabled defaults to false.
        mediaBoldTypeIndicator = if (!styleNode.hasChildWithName("MediaBoldTypeIndicator")) {
            true
        } else {
            styleNode.getBooleanChildWithName("MediaBoldTypeIndicator")
        }

        mediaBoldDateLabel = if (!styleNode.hasChildWithName("MediaBoldDateLabel")) {
            true
        } else {
            styleNode.getBooleanChildWithName("MediaBoldDateLabel")
        }

        liveIndicatorEnabled = if (!styleNode.hasChildWithName("LiveIndicatorEnabled")) {
            true
        } else {
            styleNode.getBooleanChildWithName("LiveIndicatorEnabled")
        }

        settingsStyleEnabled = if (!styleNode.hasChildWithName("SettingsStyleEnabled")) {
            false
        } else {
            styleNode.getBooleanChildWithName("SettingsStyleEnabled")
        }

        imageMaskEnabled = if (!styleNode.hasChildWithName("ImageMaskEnabled")) {
            true
        } else {
            styleNode.getBooleanChildWithName("ImageMaskEnabled")
        }

        // A preset without an override condition is the default one
        val presetsNode = styleNode.getChildWithName("Presets")
        // When several presets lack an OverrideCondition, the last one wins defaultPreset. When
        // none lacks it, defaultPreset keeps its empty initial value.
        for (presetNode in presetsNode.getChildrenWithName("Preset")) {
            val conditionStr = presetNode.getAttributeWithName("OverrideCondition")
            if (TextUtils.isEmpty(conditionStr)) {
                defaultPreset = presetNode.text
            } else {
                availablePresets.add(CardPreset(presetNode))
            }
        }
        // The sort uses CardPreset's own natural ordering, so availablePresets is ordered by its
        // compareTo and not by document order.
        availablePresets.sort()

        // Any text that is not an exact enum name makes valueOf throw IllegalArgumentException.
        // The catch then leaves the default LOW in place. For example, "Medium" fails here,
        // because this lookup does not uppercase.
        try {
            val cardHorizontalMarginNode = styleNode.getTextForChild("HorizontalMargin")
            cardHorizontalMargin = CardHorizontalMargin.valueOf(cardHorizontalMarginNode)
        } catch (ex: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Card Horizontal margin")
        }

        try {
            val cardVerticalMarginNode = styleNode.getTextForChild("VerticalMargin")
            cardVerticalMargin = CardVerticalMargin.valueOf(cardVerticalMarginNode)
        } catch (ex: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Card Vertical margin")
        }

        try {
            val cardCornerRadiusNode = styleNode.getTextForChild("BorderRadius")
            cardCornerRadius = CardCornerRadius.valueOf(cardCornerRadiusNode)
        } catch (ex: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Card Corner Radius")
        }

        try {
            val cardMediaThumbRadius = styleNode.getTextForChild("ImageBorderRadius")
            this.cardMediaThumbRadius = CardMediaThumbRadius.valueOf(cardMediaThumbRadius)
        } catch (ex: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Card Media Thumb Corner Radius")
        }

        try {
            // Alignment is the only enum that is uppercased before lookup, so "center" resolves to
            // CENTER; unknown text keeps LEFT.
            val cardHorizontalAlign = styleNode.getTextForChild("HorizontalAlignment").uppercase()
            cardHorizontalAlignment = CardHorizontalAlignment.valueOf(cardHorizontalAlign)
        } catch (ex: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LEFT) for Card Horizontal alignment")
        }

        if (styleNode.hasChildWithName("AccessibilityTraits")) {
            val accessibilityTypesNode = styleNode.getChildWithName("AccessibilityTraits")
            if (accessibilityTypesNode.hasChildWithName("Trait")) {
                // Each Trait child adds at most one trait. It takes the first keyword found,
                // case-insensitively, in the order header, button, image, ignore. For example,
                // "HeaderButton" adds only HEADER. Text with none of these keywords adds nothing,
                // and repeated traits are added again, since the list does not drop duplicates.
                for (accessibilityTypeNode in accessibilityTypesNode.getChildrenWithName("Trait")) {
                    if (!accessibilityTypeNode.text.isNullOrEmpty() && accessibilityTypeNode.text
                            .lowercase()
                            .contains("header")
                    ) {
                        accessibilityTraits.add(AccessibilityTraits.HEADER)
                        continue
                    }
                    if (!accessibilityTypeNode.text.isNullOrEmpty() && accessibilityTypeNode.text
                            .lowercase()
                            .contains("button")
                    ) {
                        accessibilityTraits.add(AccessibilityTraits.BUTTON)
                        continue
                    }
                    if (!accessibilityTypeNode.text.isNullOrEmpty() && accessibilityTypeNode.text
                            .lowercase()
                            .contains("image")
                    ) {
                        accessibilityTraits.add(AccessibilityTraits.IMAGE)
                        continue
                    }
                    if (!accessibilityTypeNode.text.isNullOrEmpty() && accessibilityTypeNode.text
                            .lowercase()
                            .contains("ignore")
                    ) {
                        accessibilityTraits.add(AccessibilityTraits.IGNORE)
                    }
                }
            }
        }
    }

    /**
     * The JVM field is transient, so Java serialization does not write it and a deserialized Style
     * does not carry these overrides.
     */
    @Transient
    val styleOverrides: StyleOverrides

    /**
     * Text of the preset that has no OverrideCondition; stays empty when every preset has a
     * condition.
     */
    var defaultPreset: String = ""

    /**
     * Presets with an OverrideCondition, kept in the sorted order set by the constructor.
     */
    val availablePresets: MutableList<CardPreset> = mutableListOf()

    /**
     * These initial values are what remain when the matching child is missing or does not name an
     * enum constant.
     */
    var cardHorizontalMargin: CardHorizontalMargin = CardHorizontalMargin.LOW
    var cardVerticalMargin: CardVerticalMargin = CardVerticalMargin.LOW
    var cardCornerRadius: CardCornerRadius = CardCornerRadius.LOW
    var cardMediaThumbRadius: CardMediaThumbRadius = CardMediaThumbRadius.LOW
    var cardHorizontalAlignment: CardHorizontalAlignment = CardHorizontalAlignment.LEFT


    /**
     * Traits filled from the AccessibilityTraits children; empty when that child is absent or has
     * no Trait children.
     */
    val accessibilityTraits = arrayListOf<AccessibilityTraits>()

    // Style texts
    val backgroundType: String
    val viewType: String
    val headerType: String
    val decoratorIconUrl: String
    val backgroundImageUrl: String
    val magnificationEffectEnabled: Boolean
    val headerImageUrl: String
    /**
     * Color fields stay private raw hex text; callers reach them through the Context-taking
     * getters, which resolve fallbacks.
     */
    private val backgroundColor: String
    private val cardBGColor: String
    val accessibilityText: String
    private val cardPrimaryTextColor: String
    private val cardSecondaryTextColor: String
    private val cardTertiaryTextColor: String

    private val cardPrimaryTintColor: String
    private val cardSecondaryTintColor: String
    private val cardPrimaryTintTextColor: String
    private val cardSecondaryTintTextColor: String
    private val cardTertiaryTintTextColor: String
    private val cardTertiaryTintColor: String
    /**
     * The only color field declared var; it is still assigned only in the two constructors.
     */
    private var cardBorderColor: String
    private val titlebarTextColor: String
    private val titlebarBackgroundColor: String
    private val cardHeaderTextColor: String
    val sponsorLogoUrl: String
    /**
     * cardBackgroundImageUrl, cardCarouselBackgroundImageUrl and cardImage are mutable, so callers
     * can replace the parsed URLs after construction.
     */
    var cardBackgroundImageUrl: String
    var cardCarouselBackgroundImageUrl: String
    var cardImage: String
    val mediaTypeIndicatorLabel: String

    /**
     * Flags with initializers get that value first, and the constructors then overwrite it; the
     * initializer matches the Node constructor's default for each.
     */
    var showMediaTypeLabel: Boolean = true
    var showDate: Boolean = true
    val showStandingsRank: Boolean
    val showTitlebar: Boolean
    val useCustomFont: Boolean
    val autoScrollEnabled: Boolean
    var showShareButton: Boolean = true
    var shadowVisible: Boolean = false
    var viewShadowVisible: Boolean = false
    val largeMediaTypeIndicatorEnabled: Boolean
    var showPageControl: Boolean = true
    val showTitleUppercase: Boolean
    var showMediaAuthor: Boolean = true
    val showStatTextLabel: Boolean
    val showStatCategoryLabel: Boolean
    var showMediaDescription: Boolean = true
    val opposingTeamColorsEnabled: Boolean
    val inlineVideoEnabled: Boolean
    val inlineAudioEnabled: Boolean
    val mediaBoldTypeIndicator: Boolean
    val mediaBoldDateLabel: Boolean
    val liveIndicatorEnabled: Boolean
    val settingsStyleEnabled: Boolean
    val imageMaskEnabled: Boolean
    /**
     * Read from the node on each access. Only text equal to "false", in any case, disables it, so
     * a missing child or any other text gives true.
     */
    val readOverlayEnabled: Boolean
        get() = node.getTextForChild("ReadOverlayEnabled")?.lowercase() != "false"
    val readOverlayArrowEnabled: Boolean
        get() = node.getTextForChild("ReadOverlayArrowEnabled")?.lowercase() != "false"

    // Style colors
    fun getBackgroundColor(c: Context) = UiUtils.colorFromHex(c, backgroundColor, R.color.cards_BG_color)

    fun getCardBGColor(c: Context) = UiUtils.colorFromHex(c, cardBGColor, R.color.cards_BG_color)

    /**
     * Reads the same hex as getCardBGColor but falls back to the button color resource when that
     * text cannot be used.
     */
    fun getCardButtonBGColor(c: Context) = UiUtils.colorFromHex(c, cardBGColor, R.color.cards_button_BG_color)

    fun getCardPrimaryTextColor(c: Context) = UiUtils.colorFromHex(c, cardPrimaryTextColor, R.color.cards_primary_text_color)

    fun getCardSecondaryTextColor(c: Context) = UiUtils.colorFromHex(c, cardSecondaryTextColor, R.color.cards_secondary_text_color)

    fun getCardTertiaryTextColor(c: Context) = UiUtils.colorFromHex(c, cardTertiaryTextColor, R.color.cards_tertiary_text_color)

    /**
     * Uses isNullOrBlank, so whitespace-only text such as "  " counts as no tint color, and
     * callers can skip the fallback color.
     */
    val hasCardPrimaryTintColor
        get() = !cardPrimaryTintColor.isNullOrBlank()

    fun getCardPrimaryTintColor(c: Context) = UiUtils.colorFromHex(c, cardPrimaryTintColor, R.color.cards_tint_primary_color)

    fun getCardTertiaryTintColor(c: Context) = UiUtils.colorFromHex(c, cardTertiaryTintColor, R.color.cards_tint_tertiary_color)

    fun getCardSecondaryTintColor(c: Context) = UiUtils.colorFromHex(c, cardSecondaryTintColor, R.color.cards_tint_secondary_color)

    fun getCardBorderColor(c: Context) = UiUtils.colorFromHex(c, cardBorderColor, R.color.cards_border_color)

    val hasCardPrimaryTintTextColor
        get() = !cardPrimaryTintTextColor.isNullOrBlank()

    fun getCardPrimaryTintTextColor(c: Context) = UiUtils.colorFromHex(c, cardPrimaryTintTextColor, R.color.cards_primary_tint_text_color)

    fun getTitlebarTextColor(c: Context) = UiUtils.colorFromHex(c, titlebarTextColor, android.R.color.white)

    /**
     * An empty value uses the app's configured primary color through Color.parseColor, which
     * throws IllegalArgumentException on text it cannot parse. Any other text goes to colorFromHex
     * with team_primary as the fallback.
     */
    fun getTitlebarBackgroundColor(c: Context): Int {
        return if (TextUtils.isEmpty(titlebarBackgroundColor)) {
            Color.parseColor(BaseConfig.getPrimaryColor())
        } else {
            UiUtils.colorFromHex(c, titlebarBackgroundColor, R.color.team_primary)
        }
    }


    fun getCardHeaderTextColor(c: Context) = UiUtils.colorFromHex(c, cardHeaderTextColor, R.color.cards_header_text_color)

    fun getCardSecondaryTintTextColor(c: Context) = UiUtils.colorFromHex(c, cardSecondaryTintTextColor, R.color.cards_secondary_tint_text_color)

    fun getCardTertiaryTintTextColor(c: Context) = UiUtils.colorFromHex(c, cardTertiaryTintTextColor, R.color.cards_tertiary_tint_text_color)

    /**
     * Like the other has* checks, this treats blank text as absent, while the matching getter
     * would still return its resource fallback.
     */
    val hasCardTertiaryTintTextColor
        get() = !cardTertiaryTintTextColor.isNullOrBlank()

    val hasCardBGColor
        get() = !cardBGColor.isNullOrBlank()

    val hasCardBorderColor
        get() = !cardBorderColor.isNullOrBlank()
}
