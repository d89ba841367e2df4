/*
 * Parses one server-defined card from its Node into a typed card type, content type, parameters,
 * style, layout, header, views and extra key/value data, and holds the data items loaded for it
 * later. The preset a card is drawn with depends on that data: every constructor resolves it once
 * from the style alone, and setData re-resolves style and preset from the first data item's
 * override conditions. Repetition cards are cloned through newRepeatCard, which copies the parsed
 * setup but not the data. The static getters give holders typed access to the data, returning null
 * whenever the held item is missing or of another type.
 */
package com.belravel.nba.mobile.home.cards;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.LeaderCategory;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.data.Event;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.calendar.events.VenueCalendarData;
import com.belravel.nba.mobile.calendar.events.VenueEvent;
import com.belravel.nba.mobile.cheerleaders.calendar.data.Cheerleader;
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;
import com.belravel.nba.mobile.home.data.PlayerGameStats;
import com.belravel.nba.mobile.home.data.RosterData;
import com.belravel.nba.mobile.home.data.ScheduleGameList;
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems;
import com.belravel.nba.mobile.hub.data.Information;
import com.belravel.nba.mobile.infogate.data.InfoGateData;
import com.belravel.nba.mobile.injury.InjuryData;
import com.belravel.nba.mobile.injury.InjuryPlayer;
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyAchievement;
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyProgramAchievements;
import com.belravel.nba.mobile.personalization.data.Button;
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.TemplateResponse;
import com.belravel.nba.mobile.picks.model.leaderboard.LeaderboardUser;
import com.belravel.nba.mobile.promotions.model.promotion.Promotion;
import com.belravel.nba.mobile.roster.coaches.Coach;
import com.belravel.nba.mobile.roster.coaches.CoachBioData;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.sports.data.GameSport;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;
import com.belravel.nba.mobile.statistics.player.data.PlayerData;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.survey.model.feedback.Feedback;
import com.belravel.nba.mobile.weather.Forecast;
import com.belravel.nba.mobile.weather.WeatherForecast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import verticalVideo.carousel.Stories;

/**
 * One card of a server-defined card list, parsed from a Card node:
 * <pre>
 * &lt;Card CardType="Single|Carousel|Grid|Pager|MenuSection" ContentType="Media|GameSchedule|..."&gt;
 *     &lt;InternalName/&gt; &lt;AnalyticsID/&gt; &lt;InlinePosition/&gt; &lt;HasCardHeader/&gt; &lt;StartingColumnIndex/&gt;
 *     &lt;DateFormat/&gt; &lt;TimeFormat/&gt;
 *     &lt;Parameters&gt; Path SourceID CarouselMaxLength Cluster Repetitions GridNumColumns AuthFeatureID &lt;/Parameters&gt;
 *     &lt;Style&gt;...&lt;Presets&gt;&lt;Preset&gt;A1&lt;/Preset&gt;&lt;/Presets&gt;&lt;/Style&gt;
 *     &lt;Layout/&gt;
 *     &lt;Views&gt;&lt;View Type="MenuItem" ID=".."&gt;&lt;Title/&gt;&lt;ImageURL/&gt;&lt;URL/&gt;&lt;/View&gt;&lt;/Views&gt;
 *     &lt;AdditionalCardData&gt;&lt;Item Key="k"&gt;value&lt;/Item&gt;&lt;/AdditionalCardData&gt;
 * &lt;/Card&gt;
 * </pre>
 * The data items are filled in later, from a Source or from the card's own path. The static
 * getters hand a holder the first data item of the type its preset shows, or null.
 */
public class Card implements ShadowCard, Serializable {

    public enum CardType {
        Single,
        Carousel,
        Grid,
        Pager,
        MenuSection,
        Unknown;

        /**
         * Matching trims the value and ignores case, so " carousel " gives Carousel; null, empty
         * or unknown text gives Unknown rather than an exception.
         */
        public static CardType fromString(String value) {
            if (value != null) {
                for (CardType type : values()) {
                    if (type.name().equalsIgnoreCase(value.trim())) return type;
                }
            }
            // Unknown is the fallback for every unmatched value, so callers can switch on the
            // result without a null check.
            return Unknown;
        }
    }

    public enum ContentType {
        Media,
        GameSchedule,
        GameScores,
        GameBox,
        GameStats,
        GamePlays,
        GameShots,
        GameFlow,
        GameDrives,
        GameSport,
        Roster,
        RosterList,
        ScheduleList,
        TeamStats,
        TeamStatsLeaders,
        TopCategory,
        PlayerStats,
        PlayerStatsList,
        StatsPlayer,
        CoachDetail,
        Coaches,
        Cheerleaders,
        CheerleaderDetail,
        Events,
        EventCalendar,
        SavedEvents,
        SavedMedia,
        SavedPromotions,
        PlayerInjuries,
        TeamInjuries,
        Injuries,
        Views,
        Stories,
        Story,
        Draft,
        LeagueStatsLeaders,
        LeagueStatsRankings,
        Countdown,
        AutoRefreshToggle,
        ArticleTextPicker,
        AppVersion,
        HTML,
        MenuItem,
        MessageCenter,
        PushToggle,
        Ad,
        SSOProfile,
        DeviceProfile,
        SSOForm,
        Survey,
        MemberInfo,
        PicksActivity,
        PersonalizedJersey,
        TicketSeats,
        Weather,
        WeatherCluster,
        Leaderboard,
        Promotions,
        LoyaltyAchievementsGroups,
        LoyaltyAchievementDetail,
        CollectiblesTicket,
        SelfSegmentation,
        Unknown;

        /**
         * Same matching as CardType.fromString: trimmed, case-insensitive, Unknown for null or no
         * match; for example "weather" gives Weather.
         */
        public static ContentType fromString(String value) {
            if (value != null) {
                for (ContentType type : values()) {
                    if (type.name().equalsIgnoreCase(value.trim())) return type;
                }
            }
            return Unknown;
        }
    }

    /**
     * Where a card's data comes from and how much of it a card shows.
     */
    public static class Parameters implements Serializable {
        /** Absolute or base-relative path the card loads its own data from. */
        public String path;
        /** Key of the Source the card draws its items from ("&lt;ContentType&gt;Url" by default). */
        public String sourceID;
        /**
         * Defaults to 10 when the Parameters node has no CarouselMaxLength child.
         */
        public int carouselMaxLength;
        /** Cards added per repetition block. */
        public int cluster;
        /** How often a repetition card may be repeated; negative means no limit. */
        public int repetitions;
        /**
         * Never below 1: a missing value gives 2, and 0 or a negative value is raised to 1, so
         * callers can divide by it.
         */
        public int gridNumColumns;
        public String authFeatureID;
        /**
         * Every child of the Parameters node, keyed by element name, including the ones parsed
         * into the fields above; with duplicate names the later child's text wins.
         */
        public final HashMap<String, String> extras = new HashMap<>();

        public Parameters(Node node) {
            path = node.getTextForChild("Path");
            // A SourceID child takes precedence; otherwise the older Source child is read, which
            // may give null when neither exists.
            sourceID = node.hasChildWithName("SourceID") ? node.getTextForChild("SourceID") : node.getTextForChild("Source");
            carouselMaxLength = node.getIntChildWithName("CarouselMaxLength", 10);
            cluster = node.getIntChildWithName("Cluster", 1);
            repetitions = node.getIntChildWithName("Repetitions", -1);
            // Math.max guards against a zero or negative column count from the feed.
            gridNumColumns = Math.max(1, node.getIntChildWithName("GridNumColumns", 2));
            authFeatureID = node.getTextForChild("AuthFeatureID");
            // Extras are filled after the typed fields, so keys such as Path also appear here with
            // their raw text.
            for (Node child : node.getAllChildren()) {
                extras.put(child.name, child.text);
            }
        }

        /**
         * Used by the Card copy constructor so a repeated card gets its own Parameters; extras is
         * copied into a new map, so changing one card's extras leaves the other's alone.
         */
        Parameters(Parameters other) {
            path = other.path;
            sourceID = other.sourceID;
            carouselMaxLength = other.carouselMaxLength;
            cluster = other.cluster;
            repetitions = other.repetitions;
            gridNumColumns = other.gridNumColumns;
            authFeatureID = other.authFeatureID;
            extras.putAll(other.extras);
        }

        /**
         * The path is mutable through setPath, and a repeated card's copy can be changed without
         * touching the original.
         */
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSourceID() {
            return sourceID;
        }

        public void setSourceID(String sourceID) {
            this.sourceID = sourceID;
        }

        public int getCarouselMaxLength() {
            return carouselMaxLength;
        }

        public int getCluster() {
            return cluster;
        }

        public int getGridNumColumns() {
            return gridNumColumns;
        }

        public String getAuthFeatureID() {
            return authFeatureID;
        }
    }

    /**
     * A card's header: title, description, icon and a labelled link. Missing parts are empty.
     */
    public static class Header implements Serializable {
        /**
         * A link's label and URL, never null; each is empty when absent.
         */
        public static class Link implements Serializable {
            public final String label;
            public final String url;

            Link(Node node) {
                // An attribute on the Link node wins over a child element of the same name; text()
                // turns a missing value into an empty string.
                label = text(node.hasAttributeWithName("Label") ? node.getAttributeWithName("Label") : node.getTextForChild("Label"));
                url = text(node.hasAttributeWithName("URL") ? node.getAttributeWithName("URL") : node.getTextForChild("URL"));
            }
        }

        public final String title;
        public final String description;
        public final String iconUrl;
        public final String internalName;
        public final Link link;

        public Header(Node node) {
            title = text(node.getTextForChild("Title"));
            description = text(node.getTextForChild("Description"));
            // IconURL is preferred; ImageURL is read only when no IconURL child exists.
            iconUrl = text(node.hasChildWithName("IconURL") ? node.getTextForChild("IconURL") : node.getTextForChild("ImageURL"));
            internalName = text(node.getTextForChild("InternalName"));
            link = new Link(node.getChildWithName("Link"));
        }

        /**
         * Maps null to an empty string so callers can use every header field without null checks.
         */
        private static String text(String value) {
            return value == null ? "" : value;
        }
    }

    private final Node node;
    private final CardType cardType;
    private final ContentType contentType;
    private final Parameters parameters;
    private final Style baseStyle;
    /**
     * Starts as baseStyle and is replaced by updateStyleOverride; baseStyle itself never changes,
     * so overrides are always picked from the original style.
     */
    private Style style;
    private final Layout layout;
    /**
     * Recomputed whenever the style is updated, not only at construction, because it depends on
     * the data held.
     */
    private String resolvedPreset;
    private final String analyticsId;
    private final String internalName;
    private final int inlinePosition;
    private final boolean cardHeader;
    private final int startingColumnIndex;
    private final String dateFormat;
    private final String timeFormat;
    private final HashMap<String, String> additionalCardData = new HashMap<>();
    private final ArrayList<View> views = new ArrayList<>();
    private final Header header;
    /**
     * -1 until setCarouselPosition is called, meaning the card has not been placed in a carousel.
     */
    private int carouselPosition = -1;
    /**
     * Counts the copies made by newRepeatCard and is compared with parameters.repetitions.
     */
    private int repetitionsUsed = 0;
    /**
     * Either a single item or a List of items; the static getters below handle both shapes.
     */
    private Object data;

    public Card(Node node) {
        this.node = node;
        cardType = CardType.fromString(node.getAttributeWithName("CardType"));
        contentType = ContentType.fromString(node.getAttributeWithName("ContentType"));
        parameters = new Parameters(node.getChildWithName("Parameters"));
        baseStyle = new Style(node.getChildWithName("Style"));
        style = baseStyle;
        layout = new Layout(node.getChildWithName("Layout"));
        analyticsId = node.getTextForChild("AnalyticsID");
        internalName = node.getTextForChild("InternalName");
        inlinePosition = node.getIntChildWithName("InlinePosition", 0);
        // Stored as a primitive, so a missing HasCardHeader child reads as false according to the
        // node's boolean parsing.
        cardHeader = node.getBooleanChildWithName("HasCardHeader");
        startingColumnIndex = node.getIntChildWithName("StartingColumnIndex", 0);
        dateFormat = node.getTextForChild("DateFormat");
        timeFormat = node.getTextForChild("TimeFormat");
        // The Key attribute names the entry when present; otherwise the item's element name is
        // used, so &lt;Item Key="k"&gt;v&lt;/Item&gt; gives k → v.
        for (Node item : node.getChildWithName("AdditionalCardData").getAllChildren()) {
            String key = item.hasAttributeWithName("Key") ? item.getAttributeWithName("Key") : item.name;
            additionalCardData.put(key, item.text);
        }
        ArrayList<Node> viewNodes = node.getChildWithName("Views").getChildrenWithName("View");
        // Each view gets its position as its id string, so the first View is "0", the second "1".
        for (int i = 0; i < viewNodes.size(); i++) {
            views.add(new View(viewNodes.get(i), String.valueOf(i)));
        }
        header = new Header(node.getChildWithName("Header"));
        // Must run last, after baseStyle is set; no data is held yet, so only presets matching an
        // empty condition set or the default can be picked here.
        resolvedPreset = resolvePreset();
    }

    /**
     * An inline ad card (preset G1) holding the one ad; isAd only tells this constructor apart.
     */
    public Card(AdsData.Ad ad, boolean isAd) {
        // isAd picks the analytics id: "INLINE_AD" when true, an empty string when false.
        this(syntheticNode(CardType.Single, ContentType.Ad, "G1", isAd ? "INLINE_AD" : ""));
        // The ad is wrapped in a one-element list so the list-based getters find it and setData
        // re-resolves the style for it.
        setData(Collections.singletonList(ad));
    }

    /**
     * An event card (preset H1) for one venue event, as the events list shows them.
     */
    public Card(VenueEvent event) {
        // The analytics id of event cards built this way is always "EVENT".
        this(syntheticNode(CardType.Single, ContentType.Events, "H1", "EVENT"));
        setData(Collections.singletonList(event));
    }

    /**
     * A single card of [contentType] showing [item] with [preset] (lists that build their cards
     * from loaded items rather than a card feed).
     */
    public static Card single(ContentType contentType, String preset, Object item) {
        // The content type's name doubles as the analytics id, so Card.single(ContentType.Weather,
        // ...) reports "Weather".
        Card card = new Card(syntheticNode(CardType.Single, contentType, preset, contentType.name()));
        // setData is called after construction so the preset is re-resolved against the item's
        // override conditions.
        card.setData(Collections.singletonList(item));
        return card;
    }

    /**
     * Copies the parsed setup of a repetition card; node, layout, header and the View objects are
     * shared, while parameters, base style and the view and extra-data containers are new.
     */
    private Card(Card original) {
        this.node = original.node;
        cardType = original.cardType;
        contentType = original.contentType;
        parameters = new Parameters(original.parameters);
        baseStyle = new Style(original.baseStyle);
        // The copy starts from the base style and holds no data, carousel position -1 and zero
        // repetitions used, until its own data is set.
        style = baseStyle;
        layout = original.layout;
        analyticsId = original.analyticsId;
        internalName = original.internalName;
        inlinePosition = original.inlinePosition;
        cardHeader = original.cardHeader;
        startingColumnIndex = original.startingColumnIndex;
        dateFormat = original.dateFormat;
        timeFormat = original.timeFormat;
        additionalCardData.putAll(original.additionalCardData);
        views.addAll(original.views);
        header = original.header;
        resolvedPreset = resolvePreset();
    }

    /**
     * Builds only the nodes these constructors need: CardType and ContentType attributes, a Style
     * holding one Preset, and an AnalyticsID; every other field is read from the node's lookups
     * for absent children.
     */
    private static Node syntheticNode(CardType cardType, ContentType contentType, String preset, String analyticsId) {
        Node cardNode = new Node("Card");
        cardNode.addAttribute("CardType", cardType.name());
        cardNode.addAttribute("ContentType", contentType.name());
        Node styleNode = new Node("Style");
        Node presets = new Node("Presets");
        presets.addChild(new Node("Preset", preset));
        styleNode.addChild(presets);
        cardNode.addChild(styleNode);
        cardNode.addChild(new Node("AnalyticsID", analyticsId));
        return cardNode;
    }

    /**
     * The preset of the first available preset whose override condition one of the first data
     * item's conditions names; the default preset otherwise.
     */
    private String resolvePreset() {
        // With no data, or data without CardData, the set is empty, so only presets matching an
        // empty condition set apply.
        Set<String> conditions = overrideConditionsOfData();
        // Presets are tried in the style's order and the first match wins, so feed order decides
        // between presets whose conditions overlap.
        for (CardPreset preset : baseStyle.getAvailablePresets()) {
            if (preset.matches(conditions)) return preset.getPreset();
        }
        return baseStyle.getDefaultPreset();
    }

    private Set<String> overrideConditionsOfData() {
        Object first = firstItem(this);
        // Only a first item that provides CardData can switch the preset; later items in the list
        // are never consulted.
        if (first instanceof CardData.CardDataProvider) {
            CardData cardData = ((CardData.CardDataProvider) first).getCardData();
            if (cardData != null) return cardData.getOverrideConditions();
        }
        // A fresh empty set rather than null, so matches() and getStyle() always receive a set.
        return new HashSet<>();
    }

    /**
     * Re-picks the style and preset for the data now held, after the data was set.
     */
    public void updateStyleOverride() {
        // Overrides are chosen from baseStyle, never from the current style, so repeated calls
        // give the same result for the same data instead of stacking.
        style = baseStyle.getStyleOverrides().getStyle(overrideConditionsOfData());
        resolvedPreset = resolvePreset();
    }

    public boolean hasRepetitionsRemaining() {
        // A negative count means unlimited; with repetitions 2, the check is true for 0 and 1 used
        // and false after two newRepeatCard calls, and repetitions 0 allows none.
        return parameters.repetitions < 0 || repetitionsUsed < parameters.repetitions;
    }

    /**
     * A fresh copy of this repetition card (no data yet); counts as one repetition used.
     */
    public Card newRepeatCard() {
        // Does not check hasRepetitionsRemaining itself, so callers must ask first; the returned
        // copy starts its own count at zero.
        repetitionsUsed++;
        return new Card(this);
    }

    public int getInlinePosition() {
        return inlinePosition;
    }

    public void setData(Object data) {
        // Null clears the data without touching style or preset; any other value re-picks both for
        // the new first item.
        this.data = data;
        if (data != null) updateStyleOverride();
    }

    public void setCarouselPosition(int carouselPosition) {
        this.carouselPosition = carouselPosition;
    }

    /** The card's own views (menu items, buttons, matchups...), in feed order. */
    public ArrayList<View> getViews() {
        // Returns the card's own list, not a copy, so changes made by a caller are seen by the
        // card.
        return views;
    }

    public Header getHeader() {
        return header;
    }

    public Node getNode() {
        return node;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public CardType getCardType() {
        return cardType;
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public Parameters getParameters() {
        return parameters;
    }

    @Override
    public Layout getLayout() {
        return layout;
    }

    @Override
    public String getResolvedPreset() {
        return resolvedPreset;
    }

    @Override
    public Boolean hasCardHeader() {
        // Autoboxed from the primitive field, so it is never null.
        return cardHeader;
    }

    @Override
    public int getStartingColumnIndex() {
        return startingColumnIndex;
    }

    @Override
    public String getAnalyticsId() {
        return analyticsId;
    }

    @Override
    public String getInternalName() {
        return internalName;
    }

    @Override
    public int getCarouselPosition() {
        return carouselPosition;
    }

    @Override
    public HashMap<String, String> getAdditionalCardData() {
        // The live map: changes made by a caller affect this card, though not copies made earlier,
        // which got their own map.
        return additionalCardData;
    }

    @Override
    public String getTimeFormat() {
        return timeFormat;
    }

    @Override
    public String getDateFormat() {
        return dateFormat;
    }

    @Override
    public String toString() {
        // For example "Card{Single/Media A1 news}", with null printed for a missing preset or
        // internal name.
        return "Card{" + cardType + "/" + contentType + " " + resolvedPreset + " " + internalName + "}";
    }

    /*
     * ---------------------------------------------------------------------------------------------
     * Typed access to a card's data items
     * ---------------------------------------------------------------------------------------------
     */

    private static Object firstItem(ShadowCard card) {
        // Used both by the getters and by preset resolution; a List yields its first element, an
        // empty List yields null, and any other data is returned as it is.
        if (card == null) return null;
        Object data = card.getData();
        if (data instanceof List) {
            List<?> list = (List<?>) data;
            return list.isEmpty() ? null : list.get(0);
        }
        return data;
    }

    private static <T> T first(ShadowCard card, Class<T> type) {
        Object item = firstItem(card);
        // isInstance is false for null, so a missing item and an item of another type both give
        // null.
        return type.isInstance(item) ? type.cast(item) : null;
    }

    private static <T> ArrayList<T> all(ShadowCard card, Class<T> type) {
        // Returns null, not an empty list, when the card is null or holds a single non-list item,
        // even if that item has the requested type.
        if (card == null || !(card.getData() instanceof List)) return null;
        ArrayList<T> items = new ArrayList<>();
        // Items of other types are skipped, so the result can be empty while the card does hold
        // data.
        for (Object item : (List<?>) card.getData()) {
            if (type.isInstance(item)) items.add(type.cast(item));
        }
        return items;
    }

    public static MediaItem getMediaItem(ShadowCard card) {
        return first(card, MediaItem.class);
    }

    public static List<MediaItem> getMediaItems(ShadowCard card) {
        return all(card, MediaItem.class);
    }

    public static PlayerData getPlayerStatsItem(ShadowCard card) {
        return first(card, PlayerData.class);
    }

    public static BoxScoreData getGameStatsItem(ShadowCard card) {
        return first(card, BoxScoreData.class);
    }

    public static TeamData getTeamStatsItem(ShadowCard card) {
        return first(card, TeamData.class);
    }

    public static ScheduleGame getScheduleItem(ShadowCard card) {
        return first(card, ScheduleGame.class);
    }

    public static VenueEvent getEventItem(ShadowCard card) {
        return first(card, VenueEvent.class);
    }

    public static TopCategoriesCardItems getTopCategoriesCardItems(ShadowCard card) {
        return first(card, TopCategoriesCardItems.class);
    }

    /**
     * The forecast a weather card shows: the item itself, or the first forecast of a forecast list
     * (cluster cards hold the whole list as their item).
     */
    public static Forecast getForecast(ShadowCard card) {
        // A cluster card holds the whole WeatherForecast; its first forecast is returned, or null
        // when the list is empty, without falling back to the Forecast lookup.
        WeatherForecast forecasts = first(card, WeatherForecast.class);
        if (forecasts != null) {
            return forecasts.getForecasts().isEmpty() ? null : forecasts.getForecasts().get(0);
        }
        // Reached only when the first item is not a WeatherForecast, so a single Forecast item is
        // returned directly.
        return first(card, Forecast.class);
    }

    public static WeatherForecast getWeatherForecasts(ShadowCard card) {
        return first(card, WeatherForecast.class);
    }

    public static Cheerleader getCheerleaderItem(ShadowCard card) {
        return first(card, Cheerleader.class);
    }

    public static ProfileData getProfileDataItem(ShadowCard card) {
        return first(card, ProfileData.class);
    }

    public static CoachBioData getCoachBioDataItem(ShadowCard card) {
        return first(card, CoachBioData.class);
    }

    public static Coach getCoachItem(ShadowCard card) {
        return first(card, Coach.class);
    }

    public static StatisticsPlayer getRosterItem(ShadowCard card) {
        return first(card, StatisticsPlayer.class);
    }

    public static RosterData getRosterItemsCardItems(ShadowCard card) {
        return first(card, RosterData.class);
    }

    public static LeaderCategory getLeaderCategoryItem(ShadowCard card) {
        return first(card, LeaderCategory.class);
    }

    public static LoyaltyProgramAchievements getLoyaltyProgramAchievements(ShadowCard card) {
        return first(card, LoyaltyProgramAchievements.class);
    }

    public static LoyaltyAchievement getLoyaltyAchievement(ShadowCard card) {
        return first(card, LoyaltyAchievement.class);
    }

    public static Event getTicketEvents(ShadowCard card) {
        return first(card, Event.class);
    }

    public static Feedback getSurveyItem(ShadowCard card) {
        return first(card, Feedback.class);
    }

    public static ShotTrackerData getShotTrackerItem(ShadowCard card) {
        return first(card, ShotTrackerData.class);
    }

    public static Button getSegmentButton(ShadowCard card) {
        return first(card, Button.class);
    }

    public static ScheduleGameList getScheduleListItem(ShadowCard card) {
        return first(card, ScheduleGameList.class);
    }

    public static PlayerGameStats getPlayerGameStatsItem(ShadowCard card) {
        return first(card, PlayerGameStats.class);
    }

    public static Promotion getOfferPromotions(ShadowCard card) {
        return first(card, Promotion.class);
    }

    public static LeaderboardUser getLeaderboardUserItem(ShadowCard card) {
        return first(card, LeaderboardUser.class);
    }

    public static TemplateResponse getJerseyTemplate(ShadowCard card) {
        return first(card, TemplateResponse.class);
    }

    public static InfoGateData getInfoGateDataItem(ShadowCard card) {
        return first(card, InfoGateData.class);
    }

    public static GameSport getGameSportItem(ShadowCard card) {
        return first(card, GameSport.class);
    }

    public static VenueCalendarData getEventCalendar(ShadowCard card) {
        return first(card, VenueCalendarData.class);
    }

    public static CommemorativeTicket getDigitalCollectibleItem(ShadowCard card) {
        return first(card, CommemorativeTicket.class);
    }

    public static Information getAccountRepItem(ShadowCard card) {
        return first(card, Information.class);
    }

    public static Stories.Story getStory(ShadowCard card) {
        return first(card, Stories.Story.class);
    }

    public static NotificationTag getPushToggleItem(ShadowCard card) {
        return first(card, NotificationTag.class);
    }

    /**
     * All statistics sections of a league leaders card (F70 shows each as a row).
     */
    public static List<StatisticsSection> getPlayStatsData(ShadowCard card) {
        // Unlike most getters this collects every matching item, and it gives null rather than an
        // empty list for data that is not a List.
        return all(card, StatisticsSection.class);
    }

    public static AdsData.Ad getInlineAdItem(ShadowCard card) {
        // Matches the ad stored by the ad constructor, which wraps it in a one-element list.
        return first(card, AdsData.Ad.class);
    }

    public static InjuryPlayer getInjuryReportItem(ShadowCard card) {
        return first(card, InjuryPlayer.class);
    }

    public static InjuryData getInjuryDataItem(ShadowCard card) {
        return first(card, InjuryData.class);
    }
}
