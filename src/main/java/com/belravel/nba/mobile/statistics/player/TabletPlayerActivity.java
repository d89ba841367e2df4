/*
 * Shows one player's page: card details, images, bio, related media, season and career bar graphs,
 * and stat tables. Intent extras set playerId and optional image and favorites data before
 * super.onCreate runs. The loading base class is given getLoadingPath and getLoadingId,
 * loadWithNode turns the loaded node into PlayerData, and populate fills the views that
 * populateViews cached. In the favorites build, a serialized favorites list is read from a private
 * file in onCreate, toggled from the options menu together with push and analytics calls, and
 * written back in onPause. Config flags choose the card's labels and rows, and the tablet flag
 * chooses between a width-sized media grid and a phone list.
 */
package com.belravel.nba.mobile.statistics.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife2;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.ui.tablet.StatsGroupStatRow;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.gamestats.player.fragment.StatsGroupView;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;
import com.belravel.nba.mobile.social.ShareLauncher;
import com.belravel.nba.mobile.social.hub.TwitterKitData;
import com.belravel.nba.mobile.statistics.player.data.PlayerData;
import com.belravel.nba.mobile.statistics.player.data.PlayerStatSection;
import com.belravel.nba.mobile.statistics.player.data.RecentGameStats;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Works through the LoadingActivity hooks. The path and id select what is fetched, loadWithNode
 * parses the result, and populate writes it into the views. The push registration callbacks it
 * implements take no action here.
 */
public class TabletPlayerActivity extends LoadingActivity implements AdobeManager.LoadingAdobeTracker, BetterC2DMManager.RegistrationListener {

    /**
     * Bundle key for a serialized FavoritePlayer. When present, it is the object added to
     * favorites, ahead of any lookup in the player list.
     */
    public static final String 	EXTRA_PLAYER		= "Player activity extra player";
    /**
     * Key for a player id extra; onCreate takes playerId from the menu id extra instead.
     */
    public static final String 	EXTRA_ID			= "Player activity extra player id";

    /**
     * Bundle key for a serialized list of FavoritePlayer. The list is searched by playerId only
     * when no single player extra was passed.
     */
    public static final String LEAGUE_PLAYER_LIST = "Player activity extra player list";

    /**
     * Bundle key for an image URL already known to the caller. When set, populateViews loads it at
     * once, and populate does not load the card's own image_url into the standard image view.
     */
    public static String IMAGE_URL = "tablet player activity imageUrl data";

    /**
     * playerId comes from the menu id extra and drives loading, the analytics minor string and
     * favorite matching. imageUrl comes from the IMAGE_URL extra.
     */
    private String				playerId, imageUrl;

    /**
     * Whether playerId is in selectedFavorites. It picks the star icon and decides whether the
     * menu action adds or removes.
     */
    private boolean isFavorite;
    private FavoritePlayer player;
    private ArrayList<FavoritePlayer> players;
    /**
     * In-memory favorites, read from FAV_PLAYER_FILE_NAME in onCreate and written back in onPause.
     * Menu toggles edit it in between. It stays null outside the favorites build.
     */
    private ArrayList<FavoritePlayer> selectedFavorites;
    /**
     * Name of the app-private file that holds the serialized favorites list.
     */
    public static final String 	FAV_PLAYER_FILE_NAME = "fav_players";
    /**
     * Preference key recording that the user dismissed the one-time overlay shown in populate.
     */
    private static final String OVERLAY_ACK = "d league player page overlay ack";

    private TextView				playerCardName;
    private TextView				playerCardBasicInfo;
    private TextView				playerCardCollege;
    private TextView				playerCardBirthday;
    private TextView				playerCardAge;
    private TextView				playerCardExperience;
    private ImageView				playerCardImage;
    private ImageView				playerCardHiResImg;
    private TextView				playerCardPosition;
    private TextView				playerCardNumber;
    /**
     * Six heading and value slots, filled by index from data.leaderStats in populate.
     */
    private ArrayList<PlayerCardStat> 	stats;

    private View					relatedMediaButtonFrame;

    /**
     * The season and career graphs share one place, and segLeft and segRight choose which one is
     * visible.
     */
    private VerticalBarStatView 	seasonBarGraph;
    private VerticalBarStatView 	careerBarGraph;
    private TextView				segLeft;
    private TextView				segRight;

    private TextView relatedMediaButton;

    /**
     * Parsed payload set in loadWithNode. populate, onClick, PlayerBioButtonClick and the
     * page-detail getter read it, so they rely on loading having finished.
     */
    private PlayerData 				data;
    private LinearLayout 			statsFrame;

    /**
     * Display width in pixels, captured in onCreate and split evenly across grid columns in
     * addMediaItem.
     */
    private int						width;
    
    /**
     * Builds share intents for media cards, and needs onActivityResult forwarded to it.
     */
    private ShareLauncher mShareLauncher;

    TextView playerReadMoreLabel;

    TextView playerTwitterLabel;

    CardView playerBioCard;

    RelativeLayout playerActivityBioCardLayout;

    TextView playerActivityBioCardText;

    /**
     * Built only when the payload has a PlayerCard child with a TwitterKit child; otherwise it
     * stays null.
     */
    private TwitterKitData twitterKitData;

    /**
     * Looks up the tablet-specific views. Any of them may be absent from the inflated layout, so
     * every later use null-checks them. It must run after setContentView, which populateViews does
     * first.
     */
    private void bind() {
        //bind tablet specific views
        playerReadMoreLabel = findViewById(R.id.player_read_more_label);
        playerBioCard = findViewById(R.id.player_activity_bio_card);
        playerTwitterLabel = findViewById(R.id.player_twitter_label);
        playerActivityBioCardLayout = findViewById(R.id.player_activity_bio_card_layout);
        playerActivityBioCardText = findViewById(R.id.player_activity_bio_card_text);

        // Sends clicks on the read-more label to PlayerBioButtonClick, which opens the long bio in
        // a dialog.
        ButterKnife2.OnClick(this, R.id.player_read_more_label, this::PlayerBioButtonClick);
        ButterKnife2.OnClick(this, R.id.player_read_more_label, this::PlayerBioButtonClick);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Copies the menu-style extras (title, analytics names, path, id, url) into inherited
        // fields before super.onCreate, so the base class sees them when it starts.
        Intent intent = getIntent();

        if (intent != null) {
            if(intent.hasExtra("YinzMenuActivity title param"))
                mTitle = intent.getStringExtra("YinzMenuActivity title param");
            if(intent.hasExtra("YinzMenuActivity major res param"))
                analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
            if(intent.hasExtra("YinzMenuActivity minor res param"))
                analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
            if(intent.hasExtra("YinzMenuActivity path param"))
                path = intent.getStringExtra("YinzMenuActivity path param");
            if(intent.hasExtra("YinzMenuActivity id param"))
                id = intent.getStringExtra("YinzMenuActivity id param");
            if(intent.hasExtra("YinzMenuActivity url param"))
                url = intent.getStringExtra("YinzMenuActivity url param");

            Bundle b = intent.getExtras();
            if (b != null) {
                // The menu id extra becomes playerId. An empty or missing id leaves playerId null.
                if(!TextUtils.isEmpty(id)){
                    playerId = id;
                }
                if(b.containsKey(IMAGE_URL))
                    imageUrl = b.getString(IMAGE_URL);
                if(b.containsKey(LEAGUE_PLAYER_LIST))
                    players = (ArrayList<FavoritePlayer>) b.getSerializable(LEAGUE_PLAYER_LIST);
                if(b.containsKey(EXTRA_PLAYER))
                    player = (FavoritePlayer) b.getSerializable(EXTRA_PLAYER);
            }
        }

        //do after setting player id
        super.onCreate(savedInstanceState);

        // Built after super.onCreate with the analytics strings; the minor string is playerId, set
        // above.
        mShareLauncher = new ShareLauncher(this, getAnalyticsMajorString(), getAnalyticsMinorString());

        //get device width
        Display display = getWindowManager().getDefaultDisplay();
        // getSize fills the Point with the current display size. size.x is the width in pixels for
        // the orientation at creation time.
        Point size = new Point();
        display.getSize(size);
        width = size.x;

        // Favorites exist only in this Config build. Elsewhere selectedFavorites stays null, and
        // the menu and onPause code skip it under the same check.
        if (Config.isNBADLeagueApp()) {
            isFavorite = false;
            selectedFavorites = new ArrayList<FavoritePlayer>();
            // If the file is missing or unreadable, selectedFavorites keeps the empty list created
            // above, so first use starts with no favorites. Failures are only logged.
            try {
                FileInputStream fis = openFileInput(FAV_PLAYER_FILE_NAME);
                ObjectInputStream ois = new ObjectInputStream(fis);
                selectedFavorites = (ArrayList<FavoritePlayer>) ois.readObject();
                ois.close();
                fis.close();

            } catch (IOException ioe) {
                ioe.printStackTrace();
            } catch (ClassNotFoundException cnfe) {
                cnfe.printStackTrace();
            }

            // Matching is by playerID string, so playerId is expected to be set from the id extra
            // by this point.
            for (FavoritePlayer selectedPlayer : selectedFavorites) {
                if (playerId.equals(selectedPlayer.playerID)) {
                    isFavorite = true;
                    break;
                }
            }
        }
    }

    /**
     * Inflates the favorite action and swaps in the full star when isFavorite is true; otherwise
     * the icon from the menu resource stays.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (Config.isNBADLeagueApp()) {
            getMenuInflater().inflate(R.menu.favorite_activity, menu);
            MenuItem menuItem = menu.findItem(R.id.action_favorite);
            if(menuItem != null) {
                if (isFavorite) {
                    menuItem.setIcon(R.drawable.icon_star_full);
                }
                // Tinting comes after the icon is chosen, so the replacement star is tinted too.
                YinzMenuActivity.tintMenuIcon(this, menuItem);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Toggles the favorite state and keeps selectedFavorites, the push subscription and analytics
     * in step. It returns true only for the favorite item in the favorites build. Every other item
     * returns false without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (Config.isNBADLeagueApp()) {
            if (item.getItemId() == R.id.action_favorite) {  // favorite is selected
                if (isFavorite) {
                    // The remove inside the for-each is followed at once by break, so the iterator
                    // never advances after the list changes.
                    for (FavoritePlayer playerVar : selectedFavorites) {
                        if (playerId.equals(playerVar.playerID)) {
                            selectedFavorites.remove(playerVar);
                            BetterC2DMManager.removeFavoritePlayer(playerVar, TabletPlayerActivity.this);
                            AnalyticsManager.registerPlayerUnFavorite(getAnalyticsMajorString(), getAnalyticsMinorString(), playerId);
                            isFavorite = false;
                            break;
                        }
                    }
                } else {
                    // The added player is the EXTRA_PLAYER object if one was passed, else the list
                    // entry whose playerID matches. If neither exists, nothing is added and
                    // isFavorite stays false.
                    if (player != null) {
                        selectedFavorites.add(player);
                        BetterC2DMManager.addFavoritePlayer(player, TabletPlayerActivity.this);
                        AnalyticsManager.registerPlayerFavorite(getAnalyticsMajorString(), getAnalyticsMinorString(), playerId);
                        isFavorite = true;
                    } else if (players != null) {
                        for (FavoritePlayer playerVar : players) {
                            if (playerId.equals(playerVar.playerID)) {
                                selectedFavorites.add(playerVar);
                                BetterC2DMManager.addFavoritePlayer(playerVar, this);
                                AnalyticsManager.registerPlayerFavorite(getAnalyticsMajorString(), getAnalyticsMinorString(), playerId);
                                isFavorite = true;
                                break;
                            }
                        }
                    }
                }
                // The icon follows the final state, so an add that found no player still shows the
                // empty star.
                item.setIcon(isFavorite ? R.drawable.icon_star_full : R.drawable.icon_star_empty);
                YinzMenuActivity.tintMenuIcon(this, item);
                return true;
            }
        }
        return false;
    }

    /**
     * Writes selectedFavorites on every pause, so toggles survive into the next onCreate read.
     * MODE_PRIVATE replaces the file's previous content, and write errors are only logged.
     */
    @Override
    protected void onPause() {
        if (Config.isNBADLeagueApp()) {
            try {
                FileOutputStream fos = openFileOutput(FAV_PLAYER_FILE_NAME, MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(selectedFavorites);
                os.close();
                fos.close();

            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        super.onPause();
    }

    /**
     * Inflates the layout, runs bind and caches every view populate writes to. It only sets
     * styling, listeners and the intent image, none of which need loaded data.
     */
    @Override
    protected void populateViews(){

        setContentView(R.layout.tablet_player_activity);
        bind();

        // The bio card starts hidden; populate shows it only when a bio is present.
        if(playerBioCard != null){
            playerBioCard.setVisibility(View.GONE);
        }

        relatedMediaButton = (TextView) findViewById(R.id.player_activity_related_media_button);
        if(relatedMediaButton != null) {
            Drawable newsIcon = getResources().getDrawable(R.drawable.icon_news);
            if (newsIcon != null) {
                // mutate gives the wrapped drawable its own state, so tinting it does not change
                // other users of the same icon resource.
                Drawable wrappedDrawable = DrawableCompat.wrap(newsIcon).mutate();
                DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.related_media_text_tint));
                relatedMediaButton.setCompoundDrawablesWithIntrinsicBounds(null, null, newsIcon, null);
                // dpToPx turns the 5 dp gap into pixels from the screen's horizontal dpi.
                relatedMediaButton.setCompoundDrawablePadding(dpToPx(5));
            }
        }
        relatedMediaButtonFrame = findViewById(R.id.player_activity_related_media_button_frame);

        Drawable twitterIcon = ContextCompat.getDrawable(this, R.drawable.icon_twitter);

        if (playerTwitterLabel != null) {
            if (twitterIcon != null) {
                Drawable wrappedTwitterDrawable = DrawableCompat.wrap(twitterIcon).mutate();
                // A fixed hex tint for the social icon, applied to its mutated copy.
                DrawableCompat.setTint(wrappedTwitterDrawable, Color.parseColor("#4099FF"));
                playerTwitterLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, twitterIcon, null);
                playerTwitterLabel.setCompoundDrawablePadding(dpToPx(2));
            }
        }

        if(playerReadMoreLabel != null) {
            playerReadMoreLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_add, 0);
            playerReadMoreLabel.setCompoundDrawablePadding(dpToPx(2));
            ((ViewGroup) playerReadMoreLabel.getParent()).invalidate();
        }

        playerCardName = (TextView) findViewById(R.id.player_activity_player_card_name);
        playerCardBasicInfo = (TextView) findViewById(R.id.player_activity_player_basic_info);
        playerCardCollege = (TextView) findViewById(R.id.player_activity_player_card_college);
        playerCardBirthday = (TextView) findViewById(R.id.player_activity_player_card_birthday);
        playerCardExperience = (TextView) findViewById(R.id.player_activity_player_card_experience);
        playerCardAge = (TextView) findViewById(R.id.player_activity_player_card_age);
        playerCardImage = (ImageView) findViewById(R.id.player_activity_player_card_image);
        playerCardHiResImg = (ImageView) findViewById(R.id.hi_res_player_card_image);

        playerCardPosition = (TextView) findViewById(R.id.player_activity_player_card_position);
        playerCardNumber = (TextView) findViewById(R.id.player_activity_player_card_number);
        // Slot order one to six matches the index into data.leaderStats in populate.
        stats = new ArrayList<PlayerCardStat>();
        stats.add(new PlayerCardStat((TextView) findViewById(R.id.player_activity_player_card_stat_one), (TextView) findViewById(R.id.player_activity_player_card_heading_one)));
        stats.add(new PlayerCardStat((TextView) findViewById(R.id.player_activity_player_card_stat_two), (TextView) findViewById(R.id.player_activity_player_card_heading_two)));
        stats.add(new PlayerCardStat((TextView) findViewById(R.id.player_activity_player_card_stat_three), (TextView) findViewById(R.id.player_activity_player_card_heading_three)));
        stats.add(new PlayerCardStat((TextView) findViewById(R.id.player_activity_player_card_stat_four), (TextView) findViewById(R.id.player_activity_player_card_heading_four)));
        stats.add(new PlayerCardStat((TextView) findViewById(R.id.player_activity_player_card_stat_five), (TextView) findViewById(R.id.player_activity_player_card_heading_five)));
        stats.add(new PlayerCardStat((TextView) findViewById(R.id.player_activity_player_card_stat_six), (TextView) findViewById(R.id.player_activity_player_card_heading_six)));

        seasonBarGraph = (VerticalBarStatView) findViewById(R.id.season_bar_stat_view);
        careerBarGraph = (VerticalBarStatView) findViewById(R.id.career_bar_stat_view);

        segLeft = (TextView) findViewById(R.id.button_seg_left);
        segRight = (TextView) findViewById(R.id.button_seg_right);


        // add statistics
        statsFrame = (LinearLayout) findViewById(R.id.player_activity_stats_frame);

        // The activity handles segment clicks itself in onClick.
        if(segRight != null){
            segRight.setOnClickListener(this);
        }

        if(segLeft != null){
            segLeft.setOnClickListener(this);
            // The season graph is the default view, so segLeft starts selected to match.
            segLeft.setSelected(true);
        }

        // An image passed in the intent loads as soon as the views exist, without waiting for
        // player data.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(this.playerCardImage);
        }
    }

    @Override
    protected int getLoadingPath() {
        // String resource naming the loading path; together with getLoadingId it identifies this
        // player's request.
        return R.string.LOADING_PATH_PLAYER;
    }

    @Override
    protected String getLoadingId() {
        return playerId;
    }

    @Override
    protected String getLoadingUrl() {
        // No explicit URL is given, so loading relies on the path and id.
        return null;
    }

    @Override
    protected void loadWithNode(Node source) {
        this.data = new PlayerData(source);
        if (source.hasChildWithName("PlayerCard") && source.getChildWithName("PlayerCard").hasChildWithName("TwitterKit")) {
            twitterKitData = new TwitterKitData(source.getChildWithName("PlayerCard").getChildWithName("TwitterKit"));
        }

    }

    @Override
    protected void populate() {
        super.populate();

        // On phones in the favorites build, a full-screen image covers the page until tapped. The
        // tap stores OVERLAY_ACK and removes the image, so later visits skip it.
        if (Config.isNBADLeagueApp()) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            final boolean ackOverlay = preferences.getBoolean(OVERLAY_ACK, false);
            if (!Config.isTABLET && !ackOverlay) {
                // The overlay is added to the window's content root, so it sits above the whole
                // inflated layout.
                final ViewGroup viewGroup = (ViewGroup) superFindViewById(android.R.id.content);
                final ImageView imageView = new ImageView(this);
                viewGroup.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.my_feed_player_page_overlay));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setClickable(true);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preferences.edit().putBoolean(OVERLAY_ACK, true).apply();
                        viewGroup.removeView(imageView);
                        viewGroup.invalidate();
                    }
                });
                viewGroup.invalidate();
            }
        }
        
        if(playerReadMoreLabel != null) {
            // Read-more shows only when a long bio exists for the dialog to display.
            if(TextUtils.isEmpty(data.player_card.long_bio)) {
                playerReadMoreLabel.setVisibility(View.GONE);
            } else {
                playerReadMoreLabel.setVisibility(View.VISIBLE);
            }
        }
        
        // The frame is expected to exist in every layout, since it is used without a null check.
        if (data.mediaItems.isEmpty()) {
            relatedMediaButtonFrame.setVisibility(View.GONE);
        } else {
            relatedMediaButtonFrame.setVisibility(View.VISIBLE);
        }

        if (playerTwitterLabel != null) {
            playerTwitterLabel.setVisibility(View.GONE);
        }

        // This visibility depends on the short bio, even though the tablet branch below fills this
        // view with the long bio.
        if (playerActivityBioCardText != null) {
            if(TextUtils.isEmpty(data.player_card.bio)) {
                playerActivityBioCardText.setVisibility(View.GONE);
            } else {
                playerActivityBioCardText.setVisibility(View.VISIBLE);
            }
        }

        if (relatedMediaButton != null) {
            relatedMediaButton.setOnClickListener(this);
        }

        playerCardName.setText(data.player_card.name);

        // One builder is reused for every labelled row; stylePlayerCardInfo clears it after each
        // use.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // In this flavor the rows are relabelled. The college row shows draft, the birthday row
        // birth, the age row height, and the experience row weight.
        if (Config.isAFLApp()) {

            playerCardBasicInfo.setText(data.player_card.position);
            stylePlayerCardInfo(ssb, playerCardCollege, R.string.draft, data.player_card.draft);
            stylePlayerCardInfo(ssb, playerCardBirthday, R.string.born, data.player_card.birth);
            stylePlayerCardInfo(ssb, playerCardAge, R.string.height, data.player_card.height);
            stylePlayerCardInfo(ssb, playerCardExperience, R.string.weight, data.player_card.weight);

        } else {

            // With separate number and position views, basic info holds only height and weight.
            // Otherwise all four are joined: position G, number 3, height 6-3 and weight 190 give
            // "G-3 6-3, 190".
            if (playerCardNumber != null && playerCardPosition != null) {
                String number = getResources().getString(R.string.number_symbol_number, data.player_card.number);
                playerCardNumber.setText(number);
                playerCardPosition.setText(data.player_card.position);
                playerCardBasicInfo.setText(String.format("%s, %s", data.player_card.height, data.player_card.weight));
            } else {
                playerCardBasicInfo.setText(String.format("%s-%s %s, %s", data.player_card.position, data.player_card.number, data.player_card.height, data.player_card.weight));
            }

            // The college row shows hometown in one flavor. The check below hides the row whenever
            // college is empty, in either flavor.
            if (Config.isAHLApp()) {
                stylePlayerCardInfo(ssb, playerCardCollege, R.string.hometown, data.player_card.hometown);
            } else {
                stylePlayerCardInfo(ssb, playerCardCollege, R.string.college, data.player_card.college);
            }
            if (TextUtils.isEmpty(data.player_card.college)) {
                playerCardCollege.setVisibility(View.GONE);
            }
            stylePlayerCardInfo(ssb, playerCardBirthday, R.string.born, data.player_card.birthDate);
            stylePlayerCardInfo(ssb, playerCardAge, R.string.age, data.player_card.age);

            // The experience row is hidden in that flavor. Elsewhere it is hidden only when exp is
            // empty.
            if (Config.isAHLApp()) {
                playerCardExperience.setVisibility(View.GONE);
            } else {
                stylePlayerCardInfo(ssb, playerCardExperience, R.string.experience, data.player_card.exp);
            }
            if (TextUtils.isEmpty(data.player_card.exp)) {
                playerCardExperience.setVisibility(View.GONE);
            }

            // The high-resolution path needs both the customization flag and a URL on the card.
            // The standard image view is hidden in its favor.
            if (getAppCustomizations().useHiresPlayerImages() && data.player_card.hasHiResImgUrl()) {
                playerCardImage.setVisibility(View.GONE);
                playerCardHiResImg.setVisibility(View.VISIBLE);
                // Picasso keeps Target objects only weakly, so the anonymous Target is stored as
                // the view's tag to stay reachable until the load ends. The same tag is read back
                // for the load below.
                playerCardHiResImg.setTag(new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        playerCardHiResImg.setImageBitmap(bitmap);
                        playerCardHiResImg.setBackground(getResources().getDrawable(R.drawable.hi_res_player_bg_img));

                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // A failed load shows the placeholder on the same background as a
                        // successful one.
                        playerCardHiResImg.setImageResource(R.drawable.hi_res_player_profile_placeholder);
                        playerCardHiResImg.setBackground(getResources().getDrawable(R.drawable.hi_res_player_bg_img));
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

                if (!TextUtils.isEmpty(data.player_card.hires_img_url)) {
                    Picasso.get().load(data.player_card.hires_img_url).into((Target) playerCardHiResImg.getTag());
                }
            } else {
                playerCardImage.setVisibility(View.VISIBLE);
                playerCardHiResImg.setVisibility(View.GONE);

                // The card's own image loads only when no image URL came in the intent, so a
                // passed-in image is not replaced.
                if (imageUrl == null && !TextUtils.isEmpty(data.player_card.image_url)) {
                    Picasso.get().load(data.player_card.image_url).into(this.playerCardImage);
                }
            }

            // Slots are filled by index, so leaderStats is expected to hold at most six entries.
            // Slots past its size keep whatever the layout gave them.
            if (getAppCustomizations().showPlayerCardStats()) {
                for (int i = 0; i < data.leaderStats.size(); i++) {
                    PlayerCardStat newStat = stats.get(i);
                    newStat.heading.setText(data.leaderStats.get(i).statAbbreviation);
                    newStat.stat.setText(data.leaderStats.get(i).statValueShort);
                }
            } else {
                for (PlayerCardStat newStat : stats) {
                    newStat.heading.setVisibility(View.GONE);
                    newStat.stat.setVisibility(View.GONE);
                }
            }

            // On tablets the long bio fills the card. After layout, the posted runnable fits the
            // text to the view's height.
            if (Config.isTABLET) {
                String bio = data.player_card.long_bio != null ? data.player_card.long_bio : null;
                if (bio != null && playerActivityBioCardText != null && playerActivityBioCardLayout != null) {
                    if (playerBioCard != null) {
                        playerBioCard.setVisibility(View.VISIBLE);
                    }
                    playerActivityBioCardText.setText(bio);
                    playerActivityBioCardLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(playerActivityBioCardText.getText())) {
                                TextPaint textPaint = playerActivityBioCardText.getPaint();
                                float lineHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
                                // Whole lines that fit: a 300 px view with a 24 px line height
                                // gives 12.5, cast down to 12, so the partial line is dropped.
                                int maxLines = (int) (playerActivityBioCardText.getHeight() / lineHeight);
                                playerActivityBioCardText.setMaxLines(maxLines);
                            }
                        }
                    });
                }
            } else {
                // On phones the short bio is shown, and only when it is non-empty.
                if (!TextUtils.isEmpty(data.player_card.bio) && playerActivityBioCardText != null) {
                    if (playerBioCard != null) {
                        playerBioCard.setVisibility(View.VISIBLE);
                    }
                    playerActivityBioCardText.setText(data.player_card.bio);
                }
            }

            
            GridLayout mediaLayout = (GridLayout) findViewById(R.id.player_activity_media_items_tablet);
            LinearLayout mediaLayoutMobile = (LinearLayout) findViewById(R.id.player_activity_media_items_mobile);

            // Send top 6 media items to media grid
            ArrayList<MediaItem> mediaItems;
            // The sort uses MediaItem's natural order and reorders data.mediaItems in place, so
            // the first six taken below depend on it.
            Collections.sort(data.mediaItems);
            // With the hide flag, videos of the excluded video type are skipped while collecting,
            // and collection stops at six items.
            if (getAppCustomizations().hideTurnerVideos()) {
                mediaItems = new ArrayList<>();
                for (MediaItem mediaItem : data.mediaItems) {
                    if (!(mediaItem.type == MediaItem.Type.VIDEO && mediaItem.video_type == MediaItem.VideoType.TURNER)) {
                        mediaItems.add(mediaItem);
                        if (mediaItems.size() == 6) {
                            break;
                        }
                    }
                }
            } else if (data.mediaItems.size() > 6) {
                mediaItems = new ArrayList<>(data.mediaItems.subList(0, 6));
            } else {
                // Six or fewer items: the data list is used directly, without a copy.
                mediaItems = data.mediaItems;
            }

            // An empty result, including one where every item was filtered out, hides the
            // related-media button and both media containers.
            if (mediaItems == null || mediaItems.size() == 0) {
                this.relatedMediaButton.setVisibility(View.GONE);
                if (mediaLayout != null) {
                    mediaLayout.setVisibility(View.GONE);
                }
                if (mediaLayoutMobile != null) {
                    mediaLayoutMobile.setVisibility(View.GONE);
                }
            } else if (mediaLayout != null && mediaLayoutMobile != null) {
                mediaLayout.removeAllViews();

                if (Config.isTABLET){
                    int col_count, row_count;

                    // Portrait uses two columns and landscape three. Rows are the ceiling of
                    // data.mediaItems.size() over the column count, so 5 items in three columns
                    // gives 2 rows.
                    if (isPortraitOrientation()) {
                        //portrait
                        mediaLayout.setColumnCount(2);
                        col_count = 2;
                        row_count = (int) Math.ceil((double) data.mediaItems.size() / 2);
                    } else {
                        //landscape
                        mediaLayout.setColumnCount(3);
                        col_count = 3;
                        row_count = (int) Math.ceil((double) data.mediaItems.size() / 3);
                    }

                    // At least one row is kept even when the count comes out as zero.
                    if (row_count == 0) {
                        mediaLayout.setRowCount(1);
                    } else {
                        mediaLayout.setRowCount(row_count);
                    }
                    for (int i = 0; i < mediaItems.size(); i++) {
                        addMediaItem(mediaLayout, mediaItems, col_count, i);
                    }
                    mediaLayout.setVisibility(View.VISIBLE);
                } 
                else {
                    // Phones get a vertical list instead of a grid. Only the first card shows the
                    // most-recent label, since first turns false after each card.
                    mediaLayoutMobile.removeAllViews();
                    boolean first = true;
                    for (final MediaItem item : mediaItems) {
                        View view = getLayoutInflater().inflate(R.layout.tablet_player_activity_mobile_media_item, mediaLayoutMobile, false);
                        view.findViewById(R.id.card_most_recent_label).setVisibility(first? View.VISIBLE : View.GONE);
                        TextView titleView = ((TextView) view.findViewById(R.id.media_card_title));
                        if (titleView != null) {
                            titleView.setText(item.title);
                        }
                        TextView dateView = ((TextView) view.findViewById(R.id.media_card_date));
                        if (dateView != null) {
                            dateView.setText(item.date_string);
                        }
                        ImageView img = ((ImageView) view.findViewById(R.id.media_card_image));
                        if (img != null && !TextUtils.isEmpty(item.featureImageUrl)) {
                            Picasso.get().load(item.featureImageUrl).into(img);
                        }
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Videos open with the VOD mode string; every other type passes
                                // null.
                                MediaActivity.playMediaItem(TabletPlayerActivity.this, item, item.type == MediaItem.Type.VIDEO ? "VOD" : null);
                            }
                        });
                        mediaLayoutMobile.addView(view);
                        first = false;
                    }
                    mediaLayoutMobile.setVisibility(View.VISIBLE);
                }
            }
            

            // Graphs and segment labels are filled only when the payload has graph data. The frame
            // otherwise keeps its layout visibility.
            if (data.hasGraphs) {
                segLeft.setText(data.seasonBarGraphData.heading);
                seasonBarGraph.setData(data.seasonBarGraphData, VerticalBarStatView.Type.PLAYER_SEASON);
                segRight.setText(data.careerBarGraphData.heading);
                careerBarGraph.setData(data.careerBarGraphData, VerticalBarStatView.Type.PLAYER_CAREER);
                View barsFrame = findViewById(R.id.bar_stats_frame);
                if (barsFrame != null) {
                    barsFrame.setVisibility(View.VISIBLE);
                }
            }

            // Cleared first, so a repeated populate does not stack duplicate tables.
            statsFrame.removeAllViews();

            // Each recent-games group with entries gets a header and a table; empty groups are
            // skipped.
            for (RecentGameStats recentGameStats : data.recent_game_stats) {
                if (recentGameStats.size() > 0) {
                    View label = inflate.inflate(R.layout.header_in_page_trans, statsFrame, false);
                    ((TextView) label.findViewById(R.id.header_in_page_text)).setText(String.format("RECENT GAMES - %s", recentGameStats.heading));
                    StatsGroupView statsView = new StatsGroupView(this);
                    statsView.setData(StatsGroupStatRow.StatType.SEASON, recentGameStats, recentGameStats.games, false, false);
                    statsFrame.addView(label);
                    statsFrame.addView(statsView);
                }
            }

            for (PlayerStatSection section : data.stat_sections) {
                // Sections with no seasons are skipped, so no empty header appears.
                if (section.seasons.size() == 0) {
                    continue;
                }

                View label = inflate.inflate(R.layout.header_in_page_trans, statsFrame, false);
                ((TextView) label.findViewById(R.id.header_in_page_text)).setText(section.heading);
                StatsGroupView statsView = new StatsGroupView(this);
                statsView.setData(StatsGroupStatRow.StatType.SEASON, section, section.seasons, false, false);
                statsFrame.addView(label);
                statsFrame.addView(statsView);
            }


            // This flavor overwrites the rows set above. The college row shows age, the birthday
            // row birth, the age row height, and the experience row weight, and the experience row
            // is made visible again in case the branch above hid it.
            if(Config.isNRLApp()){
                playerCardBasicInfo.setText(data.player_card.position);
                stylePlayerCardInfo(ssb, playerCardCollege, R.string.age, data.player_card.age);
                stylePlayerCardInfo(ssb, playerCardBirthday, R.string.born, data.player_card.birth);
                stylePlayerCardInfo(ssb, playerCardAge, R.string.height, data.player_card.height);

                playerCardExperience.setVisibility(View.VISIBLE);
                stylePlayerCardInfo(ssb, playerCardExperience, R.string.weight, data.player_card.weight);
            }
        }

        // The page analytics call comes last, after data has filled the card, since the
        // page-detail getter reads the loaded player name.
        if(AdobeManager.ADOBE_ENABLED){
            super.loadedAdobeExtraVarsReady();
        }
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_player;
    }

    @Override
    public String getAnalyticsMinorString() {
        // The analytics minor string is the player id; onCreate passes it to the share launcher
        // and the favorite events report it.
        return playerId;
    }

    @Override
    protected String getAdobePageDetail(){
        return data.player_card.name;
    }

    @Override
    public HashMap<String, String> getLoadedAdobeExtraVars(){
        // No extra analytics variables are sent for this page.
        return new HashMap<String, String>();
    }

    /**
     * Adds the card at index to the grid. Row is index / col_count, column is index % col_count,
     * and width is width / col_count. Index 4 in three columns lands at row 1, column 1, and a
     * 1200 px display gives 400 px cards.
     */
    private void addMediaItem(GridLayout layout, ArrayList<MediaItem> mediaItems, int col_count, final int index) {

        final MediaItem item = mediaItems.get(index);

        View view = getLayoutInflater().inflate(R.layout.card_view_media, layout, false);
        ((TextView) view.findViewById(R.id.media_card_title)).setText(item.title);
        ImageView img = ((ImageView) view.findViewById(R.id.media_card_image));
        if (!TextUtils.isEmpty(item.thumbUrl)) {
            Picasso.get().load(item.thumbUrl).into(img);
        }
        ((TextView) view.findViewById(R.id.media_card_date)).setText(item.date_string);
        GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams(GridLayout.spec((int) Math.floor(index/col_count), GridLayout.CENTER), GridLayout.spec(index % col_count, GridLayout.CENTER));
        gridLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        gridLayoutParams.width = width/col_count;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaActivity.playMediaItem(TabletPlayerActivity.this, item, item.type == MediaItem.Type.VIDEO ? "VOD" : null);
            }
        });

        // The share button sets the analytics minor to the item id before loading the item as
        // share data, then opens the system share.
        view.findViewById(R.id.card_view_media_share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareLauncher.setAnalyticsMinor(item.id);
                mShareLauncher.setShareData(item);
                mShareLauncher.systemShare();
            }
        });
        layout.addView(view, gridLayoutParams);
    }

    /**
     * Pairs the value view with the heading view for one leader-stat slot.
     */
    private class PlayerCardStat {
        public TextView stat;
        public TextView heading;

        public PlayerCardStat(TextView stat, TextView heading) {
            this.stat = stat;
            this.heading = heading;
        }
    }

    /**
     * Writes "Label: value" with a bold label. For example, the age label with value 27 shows
     * "Age: 27". The shared builder is cleared after setText, so the next call starts empty.
     */
    private void stylePlayerCardInfo(SpannableStringBuilder ssb, TextView tv, int labelResId, String value) {
        ssb.append(Html.fromHtml("<b>" + getResources().getString(labelResId) + ": </b>"));
        ssb.append(value);
        tv.setText(ssb);
        ssb.clear();
    }

    @Override
    public void onClick(View view) {
        // Handles the related-media button and the two segment labels, then passes every click to
        // the base class. The media page path is the news loading path with data.id appended.
        if (view.equals(relatedMediaButton)) {
            // open related media page
            Intent intent = new Intent(this, MediaActivity.class);
            intent.putExtra("YinzMenuActivity path param", this.getString(R.string.LOADING_PATH_PLAYER_NEWS) + data.id);
            startActivity(intent);
        } else if (view.equals(segLeft)) {
            segLeft.setSelected(true);
            segRight.setSelected(false);
            // INVISIBLE keeps the hidden graph's layout space, so the two graphs swap in place
            // without shifting the page.
            careerBarGraph.setVisibility(View.INVISIBLE);
            seasonBarGraph.setVisibility(View.VISIBLE);

        } else if (view.equals(segRight)) {
            segLeft.setSelected(false);
            segRight.setSelected(true);
            careerBarGraph.setVisibility(View.VISIBLE);
            seasonBarGraph.setVisibility(View.INVISIBLE);
        }
        super.onClick(view);
    }

    /**
     * Opens the long bio in a dialog fragment tagged "Bio". It reads data, so it relies on loading
     * having finished.
     */
    public void PlayerBioButtonClick(View view) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            PlayerBioDialogFragment dialogFragment = PlayerBioDialogFragment.newInstance(data.player_card.long_bio);
            dialogFragment.show(ft, "Bio");
        }
    }

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by horizontal dpi over the default density of 160. At xdpi 320, 5 dp becomes 10
        // px, rounded.
        int px = Math.round(dp*(displayMetrics.xdpi/DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Settings update results only log and hide the loading spinner.
     */
    @Override
    public void onSettingsUpdateSuccess() {
        DLog.v("DLeague", "Update Success");
        postHideSpinner();
    }

    @Override
    public void onSettingsUpdateError() {
        DLog.v("DLeague", "Update Failure");
        postHideSpinner();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the share launcher; no other request codes are handled here.
        mShareLauncher.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRegistrationError(BetterC2DMManager.C2DMCode code) {}

    @Override
    public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code) {}

}
