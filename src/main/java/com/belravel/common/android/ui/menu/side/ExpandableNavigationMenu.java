/*
 * Builds a side navigation menu shown as an expandable list, driven by an XML menu config.
 * loadEntries reads the config into static style settings, a key/value map and the entries list.
 * populateEntries turns those entries into typed rows and binds them to the inner adapter, which
 * draws a different layout per row type; it needs entries from loadEntries and the list view from
 * loadViews. Click handlers move the highlighted position, rewrite favorite-team URLs and pass the
 * chosen entry to the listener. Favorite-team state is static: it is read from default shared
 * preferences on construction and kept current through RxBus events that redraw the list.
 */
package com.belravel.common.android.ui.menu.side;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.ui.menu.NavigationMenu;
import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.common.android.ui.menu.NavigationSideMenuCardsEntry;
import com.belravel.common.android.ui.menu.NavigationSideMenuEntry;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ImageTransforms;
import com.belravel.common.android.util.Pair;
import com.belravel.common.android.util.ProfileHeadShotManager;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as its own click listener for link buttons, for group and child rows, and as the
 * image-cache callback, so list rows and downloaded images all report back here.
 */
public class ExpandableNavigationMenu extends SideNavigationMenu
        implements View.OnClickListener, ImageCache.ImageCacheListener
        , ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener
{
    private View menu;
    /**
     * Filled by loadEntries in config order, with card header entries inserted, and shrunk by
     * popEntries; rows are rebuilt from it on every populateEntries.
     */
    public ArrayList<NavigationSideMenuEntry> entries;

    private String link1;
    private String link2;
    /**
     * Both come from the SponsorLogoEnabled node: its boolean value sets the flag, and its Url
     * attribute is the logo address that getImageView prefers.
     */
    private boolean sponsorLogoEnabled;
    private String sponsorLogoUrl;
    private boolean teamLogoEnabled;

    /**
     * Static style values set from the Style node; the static getters fall back to them when no
     * Data section was loaded.
     */
    public static String backgroundImageUrl3d;
    public static boolean enable3dMenu;
    public static String headerImageUrl = "";
    public static boolean enableBottomNavBar = true;
    /**
     * Static map filled from Data/Entry nodes. An entry with a FormFactors attribute is stored
     * under Key + "_" + FormFactors, so Key "BackgroundImage" with FormFactors "t" becomes
     * "BackgroundImage_t". It stays null when the config has no Data node.
     */
    private static HashMap<String, String> data;

    /**
     * A String.format pattern that receives the favorite team's lower-cased tricode to build its
     * icon URL.
     */
    public static String teamIconUrlFormatString = "";

    /**
     * These keys name the favorite-team values both in default shared preferences and in the Pair
     * events received over RxBus.
     */
    public static final String PREFS_FAVORITE_TEAM_ID = "Home activity shared prefs favorite team id";
    public static final String PREFS_FAVORITE_TEAM_NAME = "Home activity shared prefs favorite team name";
    public static final String PREFS_FAVORITE_TEAM_TRICODE = "Home activity shared prefs favorite team tricode";
    public static final String PREFS_FAVORITE_PLAYER_IDS = "Home activity shared prefs favorite player ids";
    /**
     * Static, so every menu instance shares one favorite team; teamOriginalUrl keeps the URL a
     * TEAM_LIST entry had before onGroupClick rewrote it.
     */
    private static String teamId;
    private static String teamName;
    private static String teamTriCode;
    private static String teamOriginalUrl;

    private ExpandableListView list;
    /**
     * Both start empty in loadViews; onClick only acts on views held in link_buttons and looks up
     * their tag in link_map.
     */
    private HashMap<String, Integer> link_map;
    private ArrayList<View> link_buttons;

    /**
     * One entry per list group; the adapter holds this same list, so a rebuild also creates a new
     * adapter.
     */
    private ArrayList<ExpandableMenuRow> rows;

    private ExpandableListAdapter listAdapter;

    private LayoutInflater inflater;
    private ViewFormatter format;
    private Subscription subscription;
    private Subscription removeSubscription;

    /**
     * Layout and drawable ids used by the adapter. They start at 0, and inflating or applying
     * resource 0 fails, so they need real ids before rows using them are drawn.
     */
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_CHILD = 0;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_RADIO_CHILD = 0;
    public static int RESOURCE_ID_RADIO_CHILD_ICON = 0;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_PARENT = 0;
    public static int RESOURCE_ID_ITEM_EXPAND_ICON = 0;
    public static int RESOURCE_ID_ITEM_PARENT_BG_STATE = 0;
    public static int RESOURCE_ID_ITEM_CHILD_BG_STATE = 0;
    public static int RESOURCE_ID_ITEM_PARENT_BG_EXPANDED = 0;
    public static int RESOURCE_ID_EXPAND_ICON_COLLAPSED = 0;
    public static int RESOURCE_ID_EXPAND_ICON_EXPANDED = 0;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_HEADING = 0;
    public static int RESOURCE_ID_MENU_LIST_ITEM_HEADING_ICON = 0;
    public static int RESOURCE_ID_MENU_LIST_ITEM_HEADING_LABEL = 0;
    public static int RESOURCE_ID_MENU_LIST_ITEM_HEADING_INDICATOR = 0;

    private NavigationMenu.NavigationMenuListener listener;

    /**
     * Set from the Style node; borderRadius is a dp value taken from CardCornerRadius and defaults
     * to LOW, which is 4 dp.
     */
    public static TabStyle tabStyle = TabStyle.Default;
    public static int borderRadius = CardCornerRadius.LOW.getRadiusInDP();

    /**
     * -1 until loadEntries sets them; as an ARGB int, -1 is opaque white. A config value that
     * fails to parse leaves the earlier value in place.
     */
    public static int selectedBGColor = -1;
    public static int selectedTintTextColor = -1;
    public static int unselectedBGColor = -1;
    public static int unselectedTintTextColor = -1;

    /**
     * Static navigation state that outlives a rebuild. ROOT_ID starts as "0" and default_launch_id
     * as ""; loadEntries overwrites them only when an entry carries the matching flag, and
     * moreMenuFromCards is only ever set to true here.
     */
    private static String default_launch_id = "";
    private static String expandedMenuId;
    private static String ROOT_ID = "0";
    private static boolean moreMenuFromCards = false;
    private static int moreFromCardsIndex = -1;
    private static int navIndexItemCount;

    public enum TabStyle {
        Pill,
        Line,
        Bump,
        Default;

        /**
         * Matches case-insensitively, so "pill" and "PILL" both give Pill; any other text gives
         * Default. The argument must be non-null, because equalsIgnoreCase is called on it.
         */
        public static TabStyle fromString(String tabStyleFromMenuConfig) {

            if(tabStyleFromMenuConfig.equalsIgnoreCase("PILL")) {
                return Pill;
            }
            else if(tabStyleFromMenuConfig.equalsIgnoreCase("LINE")) {
                return Line;
            }
            else if(tabStyleFromMenuConfig.equalsIgnoreCase("BUMP")) {
                return Bump;
            }
            else {
                return Default;
            }
        }
    }


    public ExpandableNavigationMenu (Context context)
    {
        this(context, null);
    }

    public ExpandableNavigationMenu (Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Loads the stored favorite team and subscribes to team changes. Both handlers call
     * list.invalidateViews, so they rely on loadViews having set list before an event arrives.
     */
    public ExpandableNavigationMenu (Context context, AttributeSet attrs, int defStyleAttrs)
    {
        super(context, attrs, defStyleAttrs);

        DLog.v("Menu", "Expandable constructor");

        inflater = LayoutInflater.from(getContext());
        format = new ViewFormatter();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        teamId = prefs.getString(PREFS_FAVORITE_TEAM_ID, null);
        teamTriCode = prefs.getString(PREFS_FAVORITE_TEAM_TRICODE, null);
        teamName = prefs.getString(PREFS_FAVORITE_TEAM_NAME, null);

        // Each pair whose key is one of the three team keys and whose value is a String updates
        // the matching static field; other pairs are ignored. The list is redrawn once after all
        // pairs.
        subscription = RxBus.getInstance().register(Pair[].class, new Action1<Pair[]>() {
            @Override
            public void call(Pair[] pairs) {
                for(Pair p: pairs)
                {
                    if (p.getKey().equals(PREFS_FAVORITE_TEAM_ID) && (p.getValue() instanceof String)){
                        teamId = (String)p.getValue();
                    }
                    else if (p.getKey().equals(PREFS_FAVORITE_TEAM_NAME) && (p.getValue() instanceof String)){
                        teamName = (String)p.getValue();
                    }
                    else if (p.getKey().equals(PREFS_FAVORITE_TEAM_TRICODE) && (p.getValue() instanceof String)){
                        teamTriCode = (String)p.getValue();
                    }
                }
                list.invalidateViews();
            }
        });

        // Only the exact string "remove favorite team" clears the three team fields; any other
        // string posted on the bus is ignored.
        removeSubscription = RxBus.getInstance().register(String.class, new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("remove favorite team"))
                {
                    teamId = null;
                    teamName= null;
                    teamTriCode = null;
                    list.invalidateViews();
                }
            }
        });
    }

    /**
     * Id of the last entry flagged is_default_launch in the most recent load, or "" if none has
     * been flagged yet.
     */
    public static String getDefaultLaunchId(){
        return default_launch_id;
    }

    public static boolean isBottomNav(){
        // With a Data map, a missing "AndroidBottomNav" key gives Boolean.parseBoolean(null),
        // which is false; the Style-based enableBottomNavBar is used only when no Data section was
        // loaded.
        return data != null ? Boolean.parseBoolean(data.get("AndroidBottomNav")) : enableBottomNavBar;
    }

    public static boolean is3dMoreMenu(){
        // With a Data map, only an "Animation" value equal to "3dOpen", ignoring case, enables the
        // 3D menu.
        if (data != null) {
            String animation = data.get("Animation");
            return animation != null && animation.equalsIgnoreCase("3dOpen");
        }
        return enable3dMenu;
    }

    public static String getBackgroundImageUrl(){
        if(data != null){
            // A plain "BackgroundImage" key wins. Without it, tablets read "BackgroundImage_t" and
            // other devices "BackgroundImage_m", the keys built from FormFactors entries; a
            // missing key yields null.
            return data.containsKey("BackgroundImage") ? data.get("BackgroundImage") : (BaseConfig.isTabletApp ? data.get("BackgroundImage_t") : data.get("BackgroundImage_m"));
        }else{
            return backgroundImageUrl3d;
        }
    }

    public static boolean isMoreMenuFromCards() {
        return moreMenuFromCards;
    }

    /**
     * The value of i at the entry whose URL contains MENU_OPEN. Because i also counts inserted
     * card headers, it is an index into entries, not into the config nodes.
     */
    public static int getMoreFromCardsIndex() {
        return moreFromCardsIndex;
    }

    //True when the item count fits the simple bottom navigation and no more menu comes from cards
    public static boolean isSimpleBottomNav(int simpleBottomNavigationCount) {
        // For example, 5 config items with a limit of 5 gives true, and 6 items gives false.
        // navIndexItemCount counts raw config nodes before filtering.
        return navIndexItemCount <= simpleBottomNavigationCount && !moreMenuFromCards;
    }

    @Override
    public void cleanUp(){
        // Each subscription is released only when still active, so calling cleanUp again does
        // nothing.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            DLog.v("RXBUS", "subscription.unsubscribe()");
        }
        if(removeSubscription != null && !removeSubscription.isUnsubscribed()) {
            removeSubscription.unsubscribe();
            DLog.v("RXBUS", "removeSubscription.unsubscribe()");
        }

    }

    @Override
    public void setListener(NavigationMenu.NavigationMenuListener listener){
        this.listener = listener;
    }

    /**
     * "0" unless an entry marked is_stack_root was loaded, in which case it is the id of the last
     * such entry.
     */
    public static String getNavigationRootId(){
        return ROOT_ID;
    }

    @Override
    public void loadEntries() {

        Node menuNode;
        // When NETWORK_MENU_CONFIG is on, XML saved under "Navigation Menu Prefs Menu Config"
        // takes priority. With nothing saved, or with the flag off, the bundled raw resource is
        // parsed.
        if (YinzMenuActivity.NETWORK_MENU_CONFIG){
            SharedPreferences prefs = getContext().getSharedPreferences(
                    "Navigation Menu Prefs File", Context.MODE_PRIVATE);
            String xml = prefs.getString("Navigation Menu Prefs Menu Config", null);
            if (xml == null){
                menuNode = NodeFactory.nodeFromRawXmlResource(getContext(),
                        RESOURCE_ID_CONFIG_FILE);
            }
            else{
                menuNode = NodeFactory.nodeFromString(xml);
            }
        }
        else{
             menuNode = NodeFactory.nodeFromRawXmlResource(getContext(),
                        RESOURCE_ID_CONFIG_FILE);
        }

        sponsorLogoEnabled = menuNode
                .getBooleanChildWithName("SponsorLogoEnabled");
        sponsorLogoUrl = menuNode
                .getChildWithName("SponsorLogoEnabled")
                .getAttributeWithName("Url");
        teamLogoEnabled = menuNode.getBooleanChildWithName("TeamLogoEnabled");

        // entries is replaced on every load. The static fields set below are only overwritten, so
        // values from an earlier load survive when a section is missing.
        entries = new ArrayList<>();

        // data is recreated only when the config has a Data node; without one, a map from an
        // earlier load stays in place.
        if (menuNode.hasChildWithName("Data")){
            data = new HashMap<>();
            Node dataNode = menuNode.getChildWithName("Data");
            ArrayList<Node> entryNodes = dataNode.getChildrenWithName("Entry");
            for (Node n : entryNodes) {
                if(n.hasAttributeWithName("FormFactors")) {
                    data.put(n.getAttributeWithName("Key") + "_" + n.getAttributeWithName("FormFactors"), n.getAttributeWithName("Value"));
                }
                else {
                    data.put(n.getAttributeWithName("Key"), n.getAttributeWithName("Value"));
                }
            }
        }

        ArrayList<Node> itemNodes;
        int itemNodesIndexPosition;
        if (menuNode.hasChildWithName("Style")){
            Node styleNode = menuNode.getChildWithName("Style");
            // enable3dMenu needs the exact text "3dOpen", case-sensitive, unlike is3dMoreMenu's
            // Data check. A missing UseBottomNavigation child leaves the bottom bar enabled.
            enable3dMenu = styleNode.getTextForChild("OpenAnimation")
                    .equals("3dOpen");

            enableBottomNavBar = (!styleNode.hasChildWithName("UseBottomNavigation") || styleNode.getBooleanChildWithName("UseBottomNavigation"));

            backgroundImageUrl3d = styleNode
                    .getTextForChild("BackgroundImage");
            headerImageUrl = styleNode.getTextForChild("HeaderImage");

            tabStyle = TabStyle.fromString(styleNode.getTextForChild("TabStyle"));
            borderRadius = CardCornerRadius.fromString(styleNode.getTextForChild("BorderRadius")).getRadiusInDP();

            //Getting the backgroundTinColor/tintColor config values
            String selectedBackgroundTintColorConfigValue = styleNode.getTextForChild("NavigationSelectedTintColor");
            String unselectedBackgroundTintColorConfigValue = styleNode.getTextForChild("NavigationUnselectedTintColor");

            String selectedTextColorConfigValue = styleNode.getTextForChild("NavigationSelectedTextTintColor");
            String unselectedTextColorConfigValue = styleNode.getTextForChild("NavigationUnselectedTextTintColor");

            // Each of the four colors follows one rule. Empty text picks the
            // NavigationSideMenuCardsEntry default. Text Color.parseColor accepts, such as
            // "#FF0000" or "#80FF0000", is used as given. Text it rejects throws
            // IllegalArgumentException, which is only logged, so the field keeps its previous
            // value.
            try {
                if (!selectedBackgroundTintColorConfigValue.isEmpty()) {
                    this.selectedBGColor = Color.parseColor(selectedBackgroundTintColorConfigValue);
                }
                else{
                    selectedBGColor = NavigationSideMenuCardsEntry.DEFAULT_BACKGROUND_COLOR;
                }
            }
            catch(IllegalArgumentException e) {
                DLog.v("NavigationSideMenu", "Using default selectedTintColor");
            }

            try {
                if (!selectedTextColorConfigValue.isEmpty()) {
                    this.selectedTintTextColor = Color.parseColor(selectedTextColorConfigValue);
                }
                else{
                    selectedTintTextColor = NavigationSideMenuCardsEntry.DEFAULT_SELECTED_TINT_COLOR;
                }
            }
            catch(IllegalArgumentException e) {
                DLog.v("NavigationSideMenu", "Using default selectedTintColor");
            }

            try {
                if (!unselectedBackgroundTintColorConfigValue.isEmpty()) {
                    this.unselectedBGColor = Color.parseColor(unselectedBackgroundTintColorConfigValue);
                }
                else{
                    unselectedBGColor = NavigationSideMenuCardsEntry.DEFAULT_BACKGROUND_COLOR;
                }
            }
            catch(IllegalArgumentException e) {
                DLog.v("NavigationSideMenu", "Using default unselectedTintColor");
            }

            try {
                if (!unselectedTextColorConfigValue.isEmpty()) {
                    this.unselectedTintTextColor = Color.parseColor(unselectedTextColorConfigValue);
                }
                else{
                    unselectedTintTextColor = NavigationSideMenuCardsEntry.DEFAULT_UNSELECTED_TINT_COLOR;
                }
            }
            catch(IllegalArgumentException e) {
                DLog.v("NavigationSideMenu", "Using default backgroundColor");
            }
        }

        // A Cards section wins over Items. Otherwise Item nodes are read from an Items node, or
        // else directly under the root. itemNodesIndexPosition is used only as a flag: 1 means
        // build card entries.
        if (menuNode.hasChildWithName("Cards")) {
            Node cardsNode = menuNode.getChildWithName("Cards");
            itemNodes = cardsNode.getChildrenWithName("Card");
            itemNodesIndexPosition = 1;
        } else {
            if (menuNode.hasChildWithName("Items")) {
                Node itemsNode = menuNode.getChildWithName("Items");
                itemNodes = itemsNode.getChildrenWithName("Item");
            } else {
                itemNodes = menuNode.getChildrenWithName("Item");
            }
            itemNodesIndexPosition = 0;
        }

        // Counted before entries are filtered by form factor and before card headers are inserted.
        navIndexItemCount = itemNodes.size();

        // i becomes each entry's id and advances only for entries that are kept, plus once for
        // each inserted header, so ids stay consecutive.
        int i = 0;
        for (Node n : itemNodes)
        {
            NavigationSideMenuEntry entry;
            if (itemNodesIndexPosition > 0)
            {
                NavigationSideMenuCardsEntry cardentry = new NavigationSideMenuCardsEntry(n, String.valueOf(i));

                // A card gets its own header entry when the bottom bar is off, or when i exceeds
                // the bottom-bar item count, and only if the card header has a title. With 4
                // bottom-bar items and i = 5, the header takes id "5" and the card entry "6". The
                // header is added before the form-factor check below, so it stays even when that
                // card entry is skipped.
                if ((!enableBottomNavBar || i > getResources().getInteger(YinzMenuActivity.RESOURCE_BOTTOM_BAR_ITEMS)) && !TextUtils.isEmpty(cardentry.header.title)) {
                    NavigationSideMenuEntry header_entry = new NavigationSideMenuEntry(cardentry, String.valueOf(i), true);
                    entries.add(header_entry);
                    i++;
                }

                entry = new NavigationSideMenuEntry(cardentry, String.valueOf(i), false);


            } else {
                entry = new NavigationSideMenuEntry(n, String.valueOf(i));
            }

            // Entries not meant for this form factor or platform are dropped without advancing i.
            if (!NavigationMenuEntry.validateFormFactorAndPlatform(entry))
            {
                continue;
            }

            if (entry.is_default_launch){
                default_launch_id = entry.id;
            }

            if (entry.is_stack_root){
                ROOT_ID = entry.id;
            }

            // An entry whose URL contains MENU_OPEN marks the "more" menu as coming from the
            // cards; a later match replaces the stored index.
            if(entry.url!=null && entry.url.contains("MENU_OPEN")) {
                moreMenuFromCards = true;
                moreFromCardsIndex = i;
            }

            entries.add(entry);

            i++;
        }

        // getChildWithName("Links") is dereferenced right away, so the config needs a Links node.
        Node linksNode = menuNode.getChildWithName("Links");
        link1 = linksNode.getTextForChild("Link1");
        link2 = linksNode.getTextForChild("Link2");
    }

    @Override
    protected void loadViews() {
        // Inflates the menu layout, adds it to this view and keeps the ExpandableListView that
        // populateEntries later fills.
        menu = inflate(getContext(), RESOURCE_ID_LAYOUT_MENU, null);

        super.addView(menu);

        DLog.v("MENU", "Setting up expandable navigation menu list");

        list = (ExpandableListView) menu.findViewById(RESOURCE_ID_LIST);
        list.setOnItemClickListener(this);

        link_buttons = new ArrayList<>();
        link_map = new HashMap<>();
    }

    @Override
    protected void populateEntries() {

        rows = new ArrayList<>();
        if (teamLogoEnabled && MENU_XML_VERSION == 0) {
            rows.add(new ExpandableMenuRow(
                    ExpandableMenuRow.ExpandableRowType.TEAM_LOGO));
        }

        for (int i = 0; i < entries.size(); i++) {

            NavigationSideMenuEntry entry = entries
                    .get(i);
            DLog.v("Menu", "Entry populating: " + entry.name + " id: " + entry.id + " url: " + entry.url);
            if(NavigationMenuEntry.validateFormFactorAndPlatform(entry)) {
                if (entry.type == NavigationMenuEntry.EntryType.DIVIDER) {
                    rows.add(new ExpandableMenuRow(entry,
                            ExpandableMenuRow.ExpandableRowType.DIVIDER));
                } else if (entry.type == NavigationMenuEntry.EntryType.TEAM_LOGO) {
                    rows.add(new ExpandableMenuRow(entry,
                            ExpandableMenuRow.ExpandableRowType.TEAM_LOGO));
                } else if (entry.type == NavigationMenuEntry.EntryType.IMAGE) {
                    rows.add(new ExpandableMenuRow(entry, ExpandableMenuRow.ExpandableRowType.IMAGE));
                } else if (entry.type == NavigationMenuEntry.EntryType.RADIO) {
                    rows.add(new ExpandableMenuRow(entry, ExpandableMenuRow.ExpandableRowType.RADIO));
                } else if (!entry.has_children) {
                    if(entry.is_header) {
                        rows.add(new ExpandableMenuRow(entry,
                                ExpandableMenuRow.ExpandableRowType.HEADING));
                    }
                    else {
                        rows.add(new ExpandableMenuRow(entry,
                                ExpandableMenuRow.ExpandableRowType.ITEM));
                    }
                } else {
                    rows.add(new ExpandableMenuRow(entry,
                            ExpandableMenuRow.ExpandableRowType.PARENT));
                }
            }
        }

        if (MENU_XML_VERSION == 0)
        {
            // When IN_MARKET_SPONSOR is off, the sponsor row is shown everywhere; when it is on,
            // it is shown only when YinzMenuActivity.inMarket() returns true.
            if (sponsorLogoEnabled && (!BaseConfig.IN_MARKET_SPONSOR || YinzMenuActivity.inMarket())) {
                DLog.v("IMAGE", "Adding sponsor row");
                rows.add(new ExpandableMenuRow(ExpandableMenuRow.ExpandableRowType.IMAGE));
            }
        }

        // A fresh adapter over the new rows; groups expanded before lose that state, which the
        // loop below restores.
        listAdapter = new ExpandableListAdapter(getContext(), rows);

        list.setOnChildClickListener(this);
        list.setOnGroupClickListener(this);
        list.setAdapter(listAdapter);
        // expandedMenuId is static and names the open group's entry, so the same group opens again
        // after a rebuild shifts the rows.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).entry != null && expandedMenuId != null && expandedMenuId.equals(rows.get(i).entry.id)) {
                list.expandGroup(i);
            }
        }

        // Forces visible rows to redraw so highlights and team data match the current state.
        list.invalidateViews();
    }

    /**
     * Removes the first numberOfEntries entries and rebuilds rows from the rest. If fewer entries
     * exist, nothing is removed and the live entries list itself is returned. With 7 entries and a
     * request for 4, the caller gets those 4 and the menu keeps 3.
     */
    public List<NavigationSideMenuEntry> popEntries(int numberOfEntries){
        if (entries.size() < numberOfEntries){
            DLog.v("WARNING: Attempting to pop " + numberOfEntries + " entries but entries only has " + entries.size()
                    + " entries");
            DLog.v("Entries list: " + entries);
            return entries;
        }

        // The copy is taken before the clear, because subList is only a view of entries and would
        // be emptied with them.
        List<NavigationSideMenuEntry> res = new ArrayList<>(entries.subList(0, numberOfEntries));
        entries.subList(0, numberOfEntries).clear();
        populateEntries();
        return res;
    }

    public boolean containsEntry(NavigationMenuEntry entry) {
        // Uses the entries' equals method; it returns false before the first loadEntries.
        return entries != null && entries.contains(entry);
    }

    /**
     * Only the first DIGITALPASS entry is renamed. A subscriber gets "LoggedInTitle" when that key
     * exists; otherwise "NotLoggedInTitle" is used when present, even for a subscriber. Rows are
     * rebuilt only when such an entry exists.
     */
    public void setSubscriber(boolean isSubscriber) {
        for(NavigationMenuEntry e: entries){
            if (e.type == NavigationMenuEntry.EntryType.DIGITALPASS) {
                if (isSubscriber && e.data.containsKey("LoggedInTitle")) {
                    e.name = e.data.get("LoggedInTitle");
                } else if (e.data.containsKey("NotLoggedInTitle")) {
                    e.name = e.data.get("NotLoggedInTitle");
                }
                populateEntries();
                break;
            }
        }
    }

    /**
     * One list group. entry stays null for the team-logo and sponsor rows added without an entry;
     * those rows draw without entry data.
     */
    public static class ExpandableMenuRow {
        public String heading;
        public NavigationSideMenuEntry entry;
        public ExpandableRowType row_type;

        public ExpandableMenuRow(NavigationSideMenuEntry entry,
                                 ExpandableRowType type) {
            this.entry = entry;
            this.row_type = type;
        }

        public ExpandableMenuRow(ExpandableRowType type) {
            this.row_type = type;
        }

        /**
         * The ordinal is used as the adapter's group view type, so the order fixes the type
         * numbers and the count of 7 sets getGroupTypeCount.
         */
        public enum ExpandableRowType {
            ITEM, PARENT, DIVIDER, TEAM_LOGO, IMAGE, RADIO, HEADING
        }
    }

    @Override
    public void setPosition(int position)
    {
        DLog.v("RXBUS", "in setPosition");
        currentMenuItemPos = position;
        list.invalidateViews();

        // The subscriptions made in the constructor, or in an earlier setPosition call, are released
        // before they are replaced, so cleanUp releases the only pair left.
        cleanUp();
        subscription = RxBus.getInstance().register(Pair[].class, new Action1<Pair[]>() {
            @Override
            public void call(Pair[] pairs) {
                DLog.v("RXBUS", "subscription called with pairs");
                for(Pair p: pairs)
                {
                    if (p.getKey().equals(PREFS_FAVORITE_TEAM_ID) && (p.getValue() instanceof String)){
                        teamId = (String)p.getValue();
                    }
                    else if (p.getKey().equals(PREFS_FAVORITE_TEAM_NAME) && (p.getValue() instanceof String)){
                        teamName = (String)p.getValue();
                    }
                    else if (p.getKey().equals(PREFS_FAVORITE_TEAM_TRICODE) && (p.getValue() instanceof String)){
                        teamTriCode = (String)p.getValue();
                    }
                }
                list.invalidateViews();
            }
        });

        removeSubscription = RxBus.getInstance().register(String.class, new Action1<String>() {
            @Override
            public void call(String s) {
                DLog.v("RXBUS", "remove subscription called with string");
                if (s.equals("remove favorite team"))
                {
                    teamId = null;
                    teamName= null;
                    teamTriCode = null;
                    list.invalidateViews();
                }
            }
        });
    }

    @Override
    public int getPosition() {
        return currentMenuItemPos;
    }

    @Override
    public void updateSponsorLogo(boolean showSponsorLogo) {
        SideNavigationMenu.showSponsorLogo = showSponsorLogo;
        list.invalidateViews();
    }

    /**
     * Groups are the rows and children are each row entry's childEntries. Ids are plain positions,
     * and hasStableIds returns false.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        private List<ExpandableMenuRow> items;

        public ExpandableListAdapter(Context context, List<ExpandableMenuRow> rows) {
            this.items = rows;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Needs a row with an entry; getChildrenCount reads the same childEntries list.
            return items.get(groupPosition).entry.childEntries
                    .get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(
                int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
            // RADIO children get their own layout. Other children are highlighted when their
            // entry.position equals currentMenuItemPos.
            NavigationSideMenuEntry entry = (NavigationSideMenuEntry) getChild(groupPosition, childPosition);
            if (entry.type == NavigationMenuEntry.EntryType.RADIO) {
                return getRadioView(convertView, entry);
            }
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(
                        RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_CHILD, null);
            }

            if (entry.position == currentMenuItemPos) {
                view.setBackgroundResource(RESOURCE_ID_ITEM_BG_SELECTED);
            } else {
                view.setBackgroundResource(RESOURCE_ID_ITEM_CHILD_BG_STATE);
            }

            format.formatTextView(view,
                    RESOURCE_ID_MENU_LIST_ITEM_LABEL,
                    entry.name);
            return view;
        }

        /**
         * Draws a radio child. The entry id is stored as the tag so the view can be found later,
         * and the listener gets the finished view through navigationViewProvided.
         */
        private View getRadioView(View convertView, NavigationSideMenuEntry entry) {

            DLog.v("RADIO","In getRadioView");
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_RADIO_CHILD, null);
            }

            // In low-memory mode a flat color resource is used instead of the state drawable.
            if (USE_LOW_MEMORY) {
                view.setBackgroundColor(getContext().getResources().getColor(RESOURCE_ID_ITEM_BG_COLOR));
            } else {
                view.setBackgroundResource(RESOURCE_ID_ITEM_BG_STATE);
            }

            format.formatTextView(view, RESOURCE_ID_MENU_LIST_ITEM_LABEL,
                    entry.name);

            view.setTag(entry.id);

            if(listener != null){
                listener.navigationViewProvided(entry, view);
            }

            return view;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // Type 1 for radio children and 0 for all others, matching getChildTypeCount of 2, so
            // a recycled convertView always comes from the same layout.
            NavigationSideMenuEntry entry = (NavigationSideMenuEntry) listAdapter.getChild(groupPosition, childPosition);
            return ((entry.type == NavigationMenuEntry.EntryType.RADIO) ? 1 : 0);
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return items.get(groupPosition).entry.childEntries.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return items.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return items.size();
        }

        @Override
        public int getGroupTypeCount() {
            return ExpandableMenuRow.ExpandableRowType.values().length;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupType(int groupPosition) {
            return items.get(groupPosition).row_type.ordinal();
        }

        @Override
        public View getGroupView(
                int groupPosition, boolean isExpanded, View convertView,
                ViewGroup parent) {
            // Each row type has its own drawing method; with one group type per ordinal,
            // convertView always comes from that type's layout.
            View view = null;
            ExpandableMenuRow row = (ExpandableMenuRow) getGroup(groupPosition);

            switch (row.row_type) {
                case DIVIDER:
                    view = getDividerView(convertView, row);

                    break;
                case TEAM_LOGO:
                    view = getTeamLogoView(convertView, row);

                    break;
                case IMAGE:
                    view = getImageView(convertView, row);

                    break;
                case ITEM:
                    view = getItemView(convertView, row, groupPosition);
                    break;
                case HEADING:
                    view = getHeadingView(convertView, row, groupPosition);
                    break;
                case PARENT:
                    view = getParentView(convertView, row, groupPosition, isExpanded);
                    break;
                case RADIO:
                    view = getRadioView(convertView, row);
                    break;
            }
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Like an item row but with the heading layout. The indicator is visible only on the
         * selected row and stays in the layout, as INVISIBLE, on the rest.
         */
        private View getHeadingView(View convertView, ExpandableMenuRow row, int position) {
            boolean isItemSelected;

            View view = convertView;
            if (view == null) {
                view = inflater.inflate(
                        RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_HEADING, null);
            }

            if (row.entry.position == currentMenuItemPos) {
                view.setBackgroundResource(RESOURCE_ID_ITEM_BG_SELECTED);
            } else {
                view.setBackgroundResource(RESOURCE_ID_ITEM_BG_STATE);
            }

            ImageView icon = (ImageView) view
                    .findViewById(RESOURCE_ID_MENU_LIST_ITEM_HEADING_ICON);
            TextView text = format.formatTextView(view,
                    RESOURCE_ID_MENU_LIST_ITEM_HEADING_LABEL,
                    row.entry.name);

            View indicator = view.findViewById(RESOURCE_ID_MENU_LIST_ITEM_HEADING_INDICATOR);
            isItemSelected = (row.entry.position == currentMenuItemPos);
            if (indicator != null) {
                indicator.setVisibility((isItemSelected) ? View.VISIBLE : View.INVISIBLE);
            }

            setSelectedItemState(getContext(), isItemSelected, text, icon, view);

            // An icon the layout has set to GONE is left alone. An empty icon_uri hides it with
            // GONE, so the icon stays hidden when that view is reused.
            if (icon.getVisibility() != View.GONE) {
                if (row.entry.icon_uri.length() > 0) {
                    Picasso.get()
                            .load(row.entry.icon_uri)
                            .into(icon);
                } else {
                    icon.setVisibility(View.GONE);
                }
            }

            view.setTag(row.entry.id);
            return view;
        }

        /**
         * The configured sponsorLogoUrl wins over the row entry's url. A cached bitmap is shown at
         * once, with visibility from showSponsorLogo. On a miss, the download is requested with
         * this row as tag, and onImageRetreived finds the view through the tag set below. With
         * neither URL, only the image in the layout shows.
         */
        private View getImageView(View convertView, ExpandableMenuRow row) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(RESOURCE_ID_LAYOUT_MENU_LIST_IMAGE,
                        null);
            }
            if (sponsorLogoUrl != null && sponsorLogoUrl.length() > 0) {
                DLog.v("Sponsor logo url = " + sponsorLogoUrl);
                ImageView sponsorLogo = (ImageView) view
                        .findViewById(SideNavigationMenu.RESOURCE_ID_IMAGE_VIEW);
                if (ImageCache.containsImageForUrl(sponsorLogoUrl)) {
                    DLog.v("ImageCache contains sponsorLogoUrl");

                    format.formatImageView(sponsorLogo,
                            ImageCache.cachedImageForUrl(sponsorLogoUrl));
                    sponsorLogo.setVisibility(SideNavigationMenu.showSponsorLogo ? View.VISIBLE : View.GONE);
                } else {
                    DLog.v("Downloading sponsorLogoUrl");
                    ImageCache.retreiveImage(null,
                            sponsorLogoUrl, ExpandableNavigationMenu.this, row);
                }
            } else if (row.entry.url != null && row.entry.url.length() > 0) {
                DLog.v("Menu", "Sponsor logo url = " + row.entry.url);
                ImageView sponsorLogo = (ImageView) view
                        .findViewById(SideNavigationMenu.RESOURCE_ID_IMAGE_VIEW);
                if (ImageCache.containsImageForUrl(row.entry.url)) {
                    format.formatImageView(sponsorLogo,
                            ImageCache.cachedImageForUrl(row.entry.url));
                    sponsorLogo.setVisibility(SideNavigationMenu.showSponsorLogo ? View.VISIBLE : View.GONE);
                } else {
                    ImageCache.retreiveImage(null,
                            row.entry.url, ExpandableNavigationMenu.this, row);
                }
            } else {
                DLog.v("logo built into layout file");
            }
            view.setTag(row);
            return view;
        }

        /**
         * Reuses convertView as is; the team-logo layout needs no row data.
         */
        private View getTeamLogoView(View convertView, ExpandableMenuRow row) {
            if (convertView == null) {
                return inflater.inflate(
                        RESOURCE_ID_LAYOUT_MENU_LIST_TEAM_LOGO, null);
            } else {
                return convertView;
            }
        }

        /**
         * Labels the divider with the entry name, so a divider row needs an entry.
         */
        private View getDividerView(View convertView, ExpandableMenuRow row) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(
                        RESOURCE_ID_LAYOUT_MENU_LIST_DIVIDER, null);
            }
            format.formatTextView(view,
                    RESOURCE_ID_MENU_LIST_HEADER_LABEL,
                    row.entry.name);

            return view;
        }

        /**
         * Draws a plain row: highlight background, label, selection indicator, then an icon chosen
         * by the entry's kind. Team and favorite rows show the favorite team's name and icon when
         * known; headshot rows show the profile picture.
         */
        private View getItemView(View convertView, ExpandableMenuRow row, int position) {
            boolean isItemSelected;

            View view = convertView;
            if (view == null) {
                view = inflater.inflate(
                        RESOURCE_ID_LAYOUT_MENU_LIST_ITEM, null);
            }

            if (row.entry.position == currentMenuItemPos) {
                view.setBackgroundResource(RESOURCE_ID_ITEM_BG_SELECTED);
            } else {
                view.setBackgroundResource(RESOURCE_ID_ITEM_BG_STATE);
            }

            ImageView icon = (ImageView) view
                    .findViewById(RESOURCE_ID_MENU_LIST_ITEM_ICON);
            TextView text = format.formatTextView(view,
                    RESOURCE_ID_MENU_LIST_ITEM_LABEL,
                    row.entry.name);

            View indicator = view.findViewById(RESOURCE_ID_MENU_LIST_ITEM_INDICATOR);
            isItemSelected = row.entry.position == currentMenuItemPos;
            if (indicator != null) {
                indicator.setVisibility((isItemSelected) ? View.VISIBLE : View.INVISIBLE);
            }

            boolean selectable = false;
            // Matches URLs containing "TEAM", which includes "TEAM_LIST", but not "TEAM_LISTS". It
            // also needs a tricode, and relabels only when a team name exists. For example
            // ".../TEAM_LIST" matches and ".../TEAM_LISTS" does not. entry.url must be non-null
            // here.
            if ((row.entry.url.contains("TEAM_LIST") || row.entry.url.contains("TEAM")) && !row.entry.url.contains("TEAM_LISTS")
                    && !TextUtils.isEmpty(teamTriCode)) {
                if(!TextUtils.isEmpty(teamName)) {
                    selectable = true;
                    text.setText(teamName);
                    // For tricode "XYZ", the format string receives "xyz".
                    String resourceUrl = String.format(Locale.getDefault(), teamIconUrlFormatString, teamTriCode.toLowerCase(Locale.getDefault()));
                    Picasso.get()
                            .load(resourceUrl)
                            .into(icon);
                }
            } else if (row.entry.Type == NavigationSideMenuEntry.HEADSHOT){
                // The profile headshot is cropped into a circle. Without a headshot, the entry's
                // own icon is shown.
                if (!ProfileHeadShotManager.profileHeadshotIsEmpty()){
                    Picasso.get()
                            .load(ProfileHeadShotManager.getProfileHeadShotUrl())
                            .transform(new ImageTransforms.CircleTransform())
                            .into(icon);
                } else {
                    Picasso.get()
                            .load(row.entry.icon_uri)
                            .into(icon);
                }
            } else if (row.entry.Type == NavigationSideMenuEntry.FAVORITE) {
                // With no favorite team, the label comes from the entry's "NoFavTitle" data key.
                // Unlike the team branch above, a team with a name but no tricode reaches the else
                // branch, which lower-cases teamTriCode.
                if(TextUtils.isEmpty(teamId) || TextUtils.isEmpty(teamName)) {
                    text.setText(row.entry.data.get("NoFavTitle"));
                    Picasso.get()
                            .load(row.entry.icon_uri)
                            .into(icon);
                } else {
                    selectable = true;
                    text.setText(teamName);
                    String resourceUrl = String.format(Locale.getDefault(), teamIconUrlFormatString, teamTriCode.toLowerCase(Locale.getDefault()));
                    Picasso.get()
                            .load(resourceUrl)
                            .into(icon);
                }
            } else {
                // Same rule as headings, except an empty icon_uri uses INVISIBLE, which keeps the
                // row's spacing.
                if (icon.getVisibility() != View.GONE) {
                    if (row.entry.icon_uri.length() > 0) {
                        Picasso.get()
                                .load(row.entry.icon_uri)
                                .into(icon);
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        icon.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Team images and icons that imageTintCheck reports as untinted keep their own colors:
            // only the text gets the selected state, and any tint is removed. Every other icon
            // receives the selection tint.
            if (selectable || (SideNavigationMenu.imageTintCheck.imageIsNotTinted(row.entry.icon_uri))) {
                setSelectedItemState(getContext(), isItemSelected, text, null, view);
                if (icon != null) {
                    icon.setColorFilter(null);
                    icon.setImageTintList(null);
                } //null color filter and null image tint list is required to revert to default image color.
            } else {
                setSelectedItemState(getContext(), isItemSelected, text, icon, view);
            }
            view.setTag(row.entry.id);
            return view;
        }

        /**
         * A top-level radio row. Its icon comes from ThumbnailCache; on a miss the entry is the
         * tag, and onImageRetreived finds the view by entry.id, the tag set below.
         */
        private View getRadioView(View convertView, ExpandableMenuRow row) {

            DLog.v("RADIO","In getRadioView");
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_RADIO, null);
            }

            if (USE_LOW_MEMORY) {
                view.setBackgroundColor(getContext().getResources().getColor(RESOURCE_ID_ITEM_BG_COLOR));
            } else {
                view.setBackgroundResource(RESOURCE_ID_ITEM_BG_STATE);
            }

            format.formatTextView(view, RESOURCE_ID_MENU_LIST_ITEM_LABEL,
                    row.entry.name);

            ImageView icon = (ImageView) view
                    .findViewById(RESOURCE_ID_MENU_LIST_ITEM_ICON);

            if (row.entry.icon_uri.length() > 0) {
                if (ThumbnailCache.containsImageForUrl(row.entry.icon_uri)) {
                    format.formatImageView(icon, ThumbnailCache.cachedImageForUrl(row.entry.icon_uri));
                } else {
                    ThumbnailCache.retreiveImage(null,
                            row.entry.icon_uri, ExpandableNavigationMenu.this,
                            row.entry);
                }
            } else {
                icon.setVisibility(View.INVISIBLE);
            }

            view.setTag(row.entry.id);

            if(listener != null){
                listener.navigationViewProvided(row.entry, view);
            }

            return view;
        }

        /**
         * The expand icon and background follow isExpanded, which the list passes on every redraw,
         * so they switch when the group opens or closes.
         */
        private View getParentView(View convertView, ExpandableMenuRow row, int position,
                                   boolean isExpanded) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(
                        RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_PARENT, null);
            }
            ImageView expandButton = (ImageView) view
                    .findViewById(RESOURCE_ID_ITEM_EXPAND_ICON);
            if (isExpanded) {
                expandButton.setImageResource(RESOURCE_ID_EXPAND_ICON_EXPANDED);
                view.setBackgroundResource(RESOURCE_ID_ITEM_PARENT_BG_EXPANDED);
            } else {
                expandButton.setImageResource(RESOURCE_ID_EXPAND_ICON_COLLAPSED);
                view.setBackgroundResource(RESOURCE_ID_ITEM_PARENT_BG_STATE);
            }
            format.formatTextView(view,
                    RESOURCE_ID_MENU_LIST_ITEM_LABEL,
                    row.entry.name);

            ImageView icon = (ImageView) view
                    .findViewById(RESOURCE_ID_MENU_LIST_ITEM_ICON);
            if (row.entry.icon_uri.length() > 0) {
                Picasso.get()
                        .load(row.entry.icon_uri)
                        .into(icon);
            } else {
                icon.setVisibility(View.INVISIBLE);
            }

            view.setTag(row.entry.id);
            return view;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {

        DLog.v("Menu", "Calling on onChildClick");
        ExpandableMenuRow row = ((ExpandableMenuRow) listAdapter.getGroup(groupPosition));
        NavigationSideMenuEntry entry = row.entry
                .childEntries.get(childPosition);
        DLog.v("Setting current menu position to: " + entry.position);
        currentMenuItemPos = entry.position;

        v.setBackgroundResource(RESOURCE_ID_ITEM_BG_SELECTED);
        list.invalidateViews();

        if(listener != null){
            listener.navigationItemClicked(entry);
        }

        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
            long id) {

        DLog.v("Menu", "Calling on onGroupClick");

        ExpandableMenuRow row = ((ExpandableMenuRow) listAdapter.getGroup(groupPosition));
        NavigationSideMenuEntry entry = row.entry;

        if(entry == null){
            return true;
        }

        if(entry.url.contains("TEAM_LIST")) {
            if(!entry.url.contains("TEAM_LISTS")) {
                if (!TextUtils.isEmpty(teamId)) {
                    teamOriginalUrl = entry.url;
                    entry.url = "yc://feature/TEAM?id=" + teamId + "&tricode=" + teamTriCode;
                }
            }
        }

        // Restores the configured URL once the favorite team is cleared. Without this, the entry
        // would keep pointing at the last favorite's TEAM URL after removal. teamOriginalUrl is
        // static, so it holds only the most recently rewritten entry's URL; only an entry that
        // carries the rewritten team URL gets it back.
        if(entry.url.startsWith("yc://feature/TEAM?id=") && TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(teamOriginalUrl)) {
            entry.url = teamOriginalUrl;
        }

        // A favorite entry is rebuilt on every click, so a changed favorite team takes effect the
        // next time it is tapped.
        if(entry.Type == NavigationSideMenuEntry.FAVORITE) {
            if(!TextUtils.isEmpty(teamId)) {
                entry.url = "yc://feature/TEAM?id=" + teamId + "&tricode=" + teamTriCode;
            }
            else {
                // With no favorite team, the URL comes from the entry's "NoFavURL" data key; if
                // that key is absent, url becomes empty, so the entry opens nothing.
                entry.url = entry.data.getOrDefault("NoFavURL", "");
            }
        }

        // The entry keeps the headshot URL as its icon once a profile headshot exists.
        if(entry.Type == NavigationSideMenuEntry.HEADSHOT) {
            if (!ProfileHeadShotManager.profileHeadshotIsEmpty()){
                entry.icon_uri = ProfileHeadShotManager.getProfileHeadShotUrl();
            }
        }

        if (row.row_type == ExpandableMenuRow.ExpandableRowType.DIVIDER) {
            return true;
        }

        DLog.v("Menu", "Calling on onGroupClick for entry: " + entry.name);
        // ITEM and RADIO rows have no children to expand, so they are handled here and the list's
        // own expand step is skipped.
        if (row.row_type == ExpandableMenuRow.ExpandableRowType.ITEM || row.row_type == ExpandableMenuRow.ExpandableRowType.RADIO) {
            DLog.v("Menu", "Found single item, calling singleItemClick and returning");
            singleItemClick(v, row.entry);
            return true;
        }

        // isGroupExpanded still reports the state before this click, so a closed group records its
        // id, which populateEntries uses to reopen it, and an open group clears it.
        if (!parent.isGroupExpanded(groupPosition)) {
            expandedMenuId = entry.id;
        } else {
            expandedMenuId = null;
        }

        return false;
    }

    /**
     * Entries with children are ignored. For the rest, the position is moved, the tapped view is
     * marked selected and the listener is told.
     */
    public void singleItemClick(View view, NavigationSideMenuEntry entry) {

        DLog.v("Menu", "Single item click");

        if (entry != null
                && !entry.has_children) {
            DLog.v("Menu", "Setting current menu position to: " + entry.position);
            currentMenuItemPos = entry.position;
            view.setBackgroundResource(RESOURCE_ID_ITEM_BG_SELECTED);
            setSelectedItemState(getContext(), true, view);
            list.invalidateViews();
            if(listener != null){
                listener.navigationItemClicked(entry);
            }
        }
    }

    @Override
    public void onClick(View v) {
        DLog.v("Menu", "OnClick in expandable menu");
        if (link_buttons.contains(v)) {
            String tag = (String) v.getTag();
            Integer position = link_map
                    .get(tag);
            try {
                list.smoothScrollToPosition(position
                        .intValue() + 1);
            } catch (NoSuchMethodError noSuchMethod) {
                list.setSelection(position
                        .intValue() + 1);
            }
        }
    }


    @Override
    public void onImageRetreived(String url, Bitmap image, Object tag) {
        Handler handler = getHandler();
        if (list == null)
            return;

        View view = null;
        int viewType = 0;
        // A String tag maps to the image view only when it equals the IMAGE row type name; other
        // strings leave viewType 0, so nothing is drawn for them.
        if (tag instanceof String) {
            try {
                String tagString = (String) tag;
                if (tagString == null || tagString.length() == 0)
                    return;
                view = list.findViewWithTag(tagString);
                if (tagString.equals(MenuRow.RowType.IMAGE.name())) {
                    viewType = RESOURCE_ID_IMAGE_VIEW;
                }
            } catch (NullPointerException e) {
                DLog.e("Error retrieving image: " + url, e);
                return;
            }
        } else if (tag instanceof NavigationMenuEntry) {
            try {
                NavigationMenuEntry entry = (NavigationMenuEntry) tag;
                if (entry.id != null) {
                    view = list.findViewWithTag(entry.id);
                }
                viewType = RESOURCE_ID_MENU_LIST_ITEM_ICON;
            } catch (NullPointerException e) {
                DLog.e("NPE while setting menu resource ID", e);
            }
        } else if (tag instanceof ExpandableMenuRow) {
            try {
                view = list.findViewWithTag(tag);
                viewType = RESOURCE_ID_IMAGE_VIEW;
            } catch (NullPointerException e) {
            }
        }

        // All four must hold. A view scrolled out of sight, or a failed download, is skipped; the
        // row fills itself from the cache on its next redraw.
        if (view != null && image != null && viewType != 0 && handler != null) {
            final View row = view;
            final int resId = viewType;
            // The bitmap is applied through the view's handler, so view changes run on the thread
            // that owns the views.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    View imageView = format.formatImageView(row, resId, image, true);
                    // Only sponsor-style images follow showSponsorLogo; icons keep the visibility
                    // they have.
                    if (imageView != null
                            && resId == RESOURCE_ID_IMAGE_VIEW) {
                        DLog.v("Market",
                                "SHOWING MENU TEAM_LOGO in onImageRetrieved: "
                                        + SideNavigationMenu.showSponsorLogo);
                        imageView.setVisibility((SideNavigationMenu.showSponsorLogo) ? View.VISIBLE
                                : View.GONE);
                    }
                }
            });
        }
    }

    private static final int[] EMPTY_STATE_SET = {android.R.attr.state_empty};
    private static final int[] GROUP_EXPANDED_STATE_SET =
            {android.R.attr.state_expanded, android.R.attr.state_selected};

    /**
     * Drawable state sets indexed by group state: 0 is empty and 1 is expanded plus selected.
     */
    private static final int[][] GROUP_STATE_SETS = {
            EMPTY_STATE_SET, // 0
            GROUP_EXPANDED_STATE_SET // 1
    };

    /**
     * Card corner radii in dp, read from the Style node's BorderRadius text.
     */
    public static enum CardCornerRadius {
        NONE(0),
        LOW(4),
        MEDIUM(20),
        HIGH(30);

        int radiusInDP;

        CardCornerRadius(int radiusDP) {
            this.radiusInDP = radiusDP;
        }

        public int getRadiusInDP() {
            return radiusInDP;
        }

        /**
         * Upper-cases with Locale.US so the match does not depend on the device locale: "medium"
         * gives MEDIUM, 20 dp. An unknown name gives LOW, 4 dp. A null argument throws
         * NullPointerException, which is not caught.
         */
        public static CardCornerRadius fromString(String radius) {
            try {
                return CardCornerRadius.valueOf(radius.toUpperCase(Locale.US));
            }
            catch(IllegalArgumentException e) {
                return LOW;
            }
        }
    }

}
