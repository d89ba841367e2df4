package com.belravel.nba.mobile.home;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.gamestats.plays.data.Play;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.home.data.Team;
import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobile.live.highlights.data.HighlightSection;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.util.SubMenuEntry;

/**
 * One row of the legacy home's filter bar lists (HomeListAdapter): a header, a media item, a
 * schedule or scores game, the team feature, a highlight, a sub menu entry, a play or an inline
 * ad. The type picks the row layout.
 */
public class HomeRow {

    public enum Type {
        AWAY_PLAY,
        HOME_PLAY,
        NEUTRAL_PLAY,
        CAMERAS,
        PLAY_HEADER,
        NO_PLAYS,
        REWIND,
        HEADER,
        NEWS,
        NEWS_LG,
        PHOTOS,
        PHOTOS_LG,
        AUDIO,
        AUDIO_LG,
        VIDEO,
        VIDEO_LG,
        SCHEDULE,
        HIGHLIGHT,
        NO_HIGLIGHTS,
        SUBMENU_ITEM,
        TEAM_FEATURE,
        SCORES_GAME,
        INLINE_AD,
        DRIVES,
        REPLAYS_UNAVAILABLE
    }

    /** A play of the play by play list, with whether a replay of it can be watched. */
    public static class PlayRow {
        public final Play play;
        public final boolean has_replay;

        public PlayRow(Play play, boolean hasReplay) {
            this.play = play;
            this.has_replay = hasReplay;
        }
    }

    public final Type type;
    public String header;
    public MediaItem mediaItem;
    public boolean top_crop_image;
    public ScheduleGameStats game;
    public Team team;
    public ScoresGame scoresGame;
    public TeamData teamData;
    public SubMenuEntry menuEntry;
    public AdsData.Ad ad;
    public Highlight highlight;
    public PlayRow play;
    public String url;
    public String unavailableText;
    public String unavailableImageUrl;

    /** A section header. */
    public HomeRow(String header) {
        this.type = Type.HEADER;
        this.header = header;
    }

    /** A row of its own kind without data (drives, rewind, cameras...). */
    public HomeRow(Type type) {
        this.type = type;
    }

    /** A note row, e.g. replays unavailable outside the venue. */
    public HomeRow(Type type, String text) {
        this.type = type;
        this.unavailableText = text;
    }

    /** The no highlights row, with its text and image. */
    public HomeRow(Type type, String text, String imageUrl) {
        this.type = type;
        this.unavailableText = text;
        this.unavailableImageUrl = imageUrl;
    }

    public HomeRow(AdsData.Ad ad) {
        this.type = Type.INLINE_AD;
        this.ad = ad;
    }

    public HomeRow(SubMenuEntry entry) {
        this.type = Type.SUBMENU_ITEM;
        this.menuEntry = entry;
        this.url = entry.url;
    }

    /** A media row; large rows use the _LG layouts, top crop ones crop the image from the top. */
    public HomeRow(MediaItem item, boolean large, boolean topCrop) {
        this.type = mediaType(item.type, large);
        this.mediaItem = item;
        this.top_crop_image = topCrop;
    }

    public HomeRow(MediaGroup group) {
        this.type = Type.HEADER;
        this.header = group.title;
    }

    public HomeRow(ScoresGame game) {
        this.type = Type.SCORES_GAME;
        this.scoresGame = game;
    }

    public HomeRow(TeamData teamData) {
        this.type = Type.TEAM_FEATURE;
        this.teamData = teamData;
    }

    /** A schedule game, shown from the point of view of the client team. */
    public HomeRow(ScheduleGameStats game, Team client) {
        this.type = Type.SCHEDULE;
        this.game = game;
        this.team = client;
    }

    public HomeRow(HighlightSection section) {
        this.type = Type.HEADER;
        this.header = section.title;
    }

    public HomeRow(Highlight highlight) {
        this.type = Type.HIGHLIGHT;
        this.highlight = highlight;
    }

    /** A play of the play by play list; the side picks the row layout. */
    public HomeRow(Type playType, Play play, boolean hasReplay) {
        this.type = playType;
        this.play = new PlayRow(play, hasReplay);
    }

    private static Type mediaType(MediaItem.Type mediaType, boolean large) {
        if (mediaType == null) return large ? Type.NEWS_LG : Type.NEWS;
        switch (mediaType) {
            case VIDEO:
                return large ? Type.VIDEO_LG : Type.VIDEO;
            case AUDIO:
                return large ? Type.AUDIO_LG : Type.AUDIO;
            case PHOTOS:
                return large ? Type.PHOTOS_LG : Type.PHOTOS;
            default:
                return large ? Type.NEWS_LG : Type.NEWS;
        }
    }
}
