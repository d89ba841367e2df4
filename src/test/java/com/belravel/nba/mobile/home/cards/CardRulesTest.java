/*
 * Builds cards from inline XML and hands them data items to check how a card picks its preset and
 * style, how many repeat copies it allows, which parameter defaults apply, and what the typed item
 * getters return. Item wraps a CardData built from one override condition, so a test can decide
 * which condition its first data item reports.
 */
package com.belravel.nba.mobile.home.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.NodeFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rules a card list rests on: which preset and style a card shows for its data, how often a
 * repetition card repeats, the parameter defaults, and how holders get their typed data item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardRulesTest {

    /** A data item carrying the override conditions of its CardData, as feed items do. */
    private static final class Item implements CardData.CardDataProvider {
        private final CardData cardData;

        /**
         * A null condition gives a CardData with no override conditions, used to test the fallback
         * to the default preset.
         */
        Item(String condition) {
            cardData = new CardData(NodeFactory.nodeFromString(condition == null ? "<CardData/>"
                    : "<CardData><OverrideConditions><OverrideCondition>" + condition
                    + "</OverrideCondition></OverrideConditions></CardData>"));
        }

        @Override
        public CardData getCardData() {
            return cardData;
        }
    }

    private static Card card(String xml) {
        return new Card(NodeFactory.nodeFromString(xml));
    }

    @Test
    public void presetAndStyleFollowTheFirstItemsOverrideCondition() {
        // Three presets: default D1, FINAL at priority 2 giving D2, and LIVE at priority 1 giving
        // D8B. Only LIVE has a style override.
        Card card = card("<Card CardType=\"Single\" ContentType=\"GameSchedule\"><Style>"
                + "<Presets><Preset>D1</Preset><Preset OverrideCondition=\"FINAL\" Priority=\"2\">D2</Preset>"
                + "<Preset OverrideCondition=\"LIVE\" Priority=\"1\">D8B</Preset></Presets>"
                + "<StyleOverrides><StyleOverride OverrideCondition=\"LIVE\"><Style><CardBackgroundColor>#FF0000</CardBackgroundColor></Style></StyleOverride></StyleOverrides>"
                + "</Style></Card>");
        // The base style is kept so later checks can compare object identity.
        Style base = card.getStyle();
        assertEquals("D1", card.getResolvedPreset());

        card.setData(Collections.singletonList(new Item("LIVE")));
        // A LIVE first item picks D8B and swaps in a different Style object, carrying the LIVE
        // override.
        assertEquals("D8B", card.getResolvedPreset());
        assertNotSame(base, card.getStyle());

        card.setData(Collections.singletonList(new Item("FINAL")));
        // FINAL has no style override, so after the LIVE data the card returns to the very same
        // base Style object.
        assertEquals("D2", card.getResolvedPreset());
        assertSame(base, card.getStyle());

        // Only the first item decides; an item without conditions falls back to the default.
        card.setData(Arrays.asList(new Item(null), new Item("LIVE")));
        // The second item is LIVE, but it is not consulted.
        assertEquals("D1", card.getResolvedPreset());
    }

    @Test
    public void repetitionCardRepeatsOnlyAsOftenAsAllowed() {
        Card limited = card("<Card CardType=\"Single\" ContentType=\"Media\"><Parameters><Repetitions>2</Repetitions>"
                + "</Parameters><Style><Presets><Preset>A1</Preset></Presets></Style></Card>");
        assertTrue(limited.hasRepetitionsRemaining());
        // A copy keeps the preset and content type but carries no data.
        Card copy = limited.newRepeatCard();
        assertEquals("A1", copy.getResolvedPreset());
        assertEquals(Card.ContentType.Media, copy.getContentType());
        assertNull(copy.getData());
        assertTrue(limited.hasRepetitionsRemaining());
        limited.newRepeatCard();
        // With Repetitions 2, one copy still leaves repetitions and the second copy uses them up.
        assertFalse(limited.hasRepetitionsRemaining());

        // Without a Repetitions element, 50 copies still leave repetitions remaining.
        Card unlimited = card("<Card CardType=\"Single\" ContentType=\"Media\"/>");
        for (int i = 0; i < 50; i++) unlimited.newRepeatCard();
        assertTrue(unlimited.hasRepetitionsRemaining());
    }

    @Test
    public void parametersHaveTheirDefaultsAndFallbacks() {
        Card.Parameters defaults = card("<Card CardType=\"carousel\" ContentType=\"media\"/>").getParameters();
        // Defaults with no Parameters element: carousel length 10, cluster 1, grid columns 2,
        // empty path.
        assertEquals(10, defaults.getCarouselMaxLength());
        assertEquals(1, defaults.getCluster());
        assertEquals(2, defaults.getGridNumColumns());
        assertEquals("", defaults.getPath());

        Card card = card("<Card CardType=\"Grid\" ContentType=\"Media\"><Parameters><Source>MediaUrl</Source>"
                + "<GridNumColumns>0</GridNumColumns><Team>CHI</Team></Parameters></Card>");
        assertEquals("MediaUrl", card.getParameters().getSourceID());
        // Source is read through getSourceID, GridNumColumns 0 reads as 1, and the unrecognised
        // Team element lands in extras.
        assertEquals(1, card.getParameters().getGridNumColumns());
        assertEquals("CHI", card.getParameters().extras.get("Team"));

        // Names match case-insensitively; unknown names read as Unknown.
        assertEquals(Card.CardType.Carousel, card("<Card CardType=\"carousel\" ContentType=\"media\"/>").getCardType());
        assertEquals(Card.ContentType.Unknown, card("<Card CardType=\"Single\" ContentType=\"Nope\"/>").getContentType());
    }

    @Test
    public void holdersGetTheFirstItemOfTheTypeTheyShow() {
        MediaItem story = new MediaItem("m1", "Story");
        // Card.single builds a card of the given content type and preset holding just this one
        // item.
        Card card = Card.single(Card.ContentType.Media, "A1", story);
        assertSame(story, Card.getMediaItem(card));
        // The schedule getter finds nothing because the card's only item is media.
        assertNull(Card.getScheduleItem(card));

        card.setData(Arrays.asList("not media", story, new MediaItem("m2", "Other")));
        // The first item is not media, so the single-item getter finds none; the list getter
        // keeps the media items only.
        assertNull(Card.getMediaItem(card));
        // Two of the three items are MediaItem instances, so the list getter returns those two.
        assertEquals(2, Card.getMediaItems(card).size());
    }
}
