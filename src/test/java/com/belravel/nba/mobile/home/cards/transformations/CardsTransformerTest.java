package com.belravel.nba.mobile.home.cards.transformations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.home.cards.Card;
import com.belravel.nba.mobile.home.cards.CardsListResponse;
import com.belravel.nba.mobile.home.cards.DataConverter;
import com.belravel.nba.mobile.home.sources.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules that turn a parsed card list and its loaded sources into the list a card screen
 * shows: header, positioned main cards, footer; cards take their items from their source, and a
 * card whose source has run dry is left out; inline ads go in at their start and frequency.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardsTransformerTest {

    private static CardsListResponse showcaseWithHomeMedia() throws IOException {
        CardsListResponse response = new CardsListResponse(NodeFactory.nodeFromBytes(
                Files.readAllBytes(Paths.get("stubs/server/data/Card/Showcase.xml"))));
        List<Object> media = new DataConverter().flattenResponse(NodeFactory.nodeFromBytes(
                Files.readAllBytes(Paths.get("stubs/server/data/Media/Home.xml"))), Card.ContentType.Media, null);
        for (Source source : response.getSources()) {
            if (source.getId().equals("MediaUrl")) source.getData().addAll(media);
        }
        return response;
    }

    private static List<Card.ContentType> contentTypes(List<Card> cards) {
        List<Card.ContentType> types = new ArrayList<>();
        for (Card card : cards) types.add(card.getContentType());
        return types;
    }

    @Test
    public void cardsTakeSourceItemsInOrderAndDryCardsAreLeftOut() throws IOException {
        List<Card> cards = CardsTransformer.transform(showcaseWithHomeMedia());

        // The home feed has three stories: the single takes one, the carousel (up to four) the
        // other two, and the grid after them finds none and is dropped, as is the push toggle
        // carousel whose source holds nothing. Cards with their own path always stay.
        assertEquals(Arrays.asList(Card.ContentType.Countdown, Card.ContentType.Media, Card.ContentType.Media,
                Card.ContentType.GameBox, Card.ContentType.GameFlow, Card.ContentType.GameShots,
                Card.ContentType.GameStats, Card.ContentType.WeatherCluster), contentTypes(cards));

        List<?> single = (List<?>) cards.get(1).getData();
        assertEquals(1, single.size());
        assertEquals("uc-news-1001", ((MediaItem) single.get(0)).id);
        List<?> carousel = (List<?>) cards.get(2).getData();
        assertEquals(Card.CardType.Carousel, cards.get(2).getCardType());
        assertEquals(2, carousel.size());
        assertEquals("uc-news-1002", ((MediaItem) carousel.get(0)).id);
        assertEquals("uc-news-1003", ((MediaItem) carousel.get(1)).id);
        assertSame(MediaItem.class, Card.getMediaItem(cards.get(2)).getClass());
    }

    @Test
    public void inlineAdsGoInAtTheStartThenEveryFrequencyCards() throws IOException {
        AdsData.InlineAds ads = new AdsData.InlineAds();
        AdsData.Ad first = new AdsData.Ad();
        first.id = "ad-1";
        AdsData.Ad second = new AdsData.Ad();
        second.id = "ad-2";
        ads.ads = new AdsData.Ad[]{first, second};
        ads.starting_index = 2;
        ads.frequency = 3;

        List<Card> cards = CardsTransformer.transform(showcaseWithHomeMedia(), ads);

        // Eight cards and two ads: two cards, an ad, three, an ad, three.
        assertEquals(10, cards.size());
        assertEquals(Card.ContentType.Ad, cards.get(2).getContentType());
        assertEquals("G1", cards.get(2).getResolvedPreset());
        assertSame(first, Card.getInlineAdItem(cards.get(2)));
        assertEquals(Card.ContentType.Ad, cards.get(6).getContentType());
        assertSame(second, Card.getInlineAdItem(cards.get(6)));
        assertEquals(Card.ContentType.GameBox, cards.get(4).getContentType());
        assertEquals(Card.ContentType.WeatherCluster, cards.get(9).getContentType());
    }

    @Test
    public void repetitionCardsFillTheGapsBetweenPositionedCards() {
        CardsListResponse response = new CardsListResponse(NodeFactory.nodeFromString(
                "<CardsList>"
                        + "<Sources><Source ContentType=\"Media\"><ID>MediaUrl</ID><Parameters/></Source></Sources>"
                        + "<Cards><Card CardType=\"Single\" ContentType=\"HTML\"><InlinePosition>3</InlinePosition>"
                        + "<Style><Presets><Preset>G40</Preset></Presets></Style></Card></Cards>"
                        + "<Repetitions><Card CardType=\"Single\" ContentType=\"Media\"><Parameters><SourceID>MediaUrl</SourceID>"
                        + "</Parameters><Style><Presets><Preset>A1</Preset></Presets></Style></Card></Repetitions>"
                        + "</CardsList>"));
        Source media = response.getSources().get(0);
        for (int i = 0; i < 5; i++) {
            media.getData().add(new MediaItem("m" + i, "Story " + i));
        }

        List<Card> cards = CardsTransformer.transform(response);

        // Three repeated media cards, the HTML card at position 3, then the two items left.
        assertEquals(Arrays.asList(Card.ContentType.Media, Card.ContentType.Media, Card.ContentType.Media,
                Card.ContentType.HTML, Card.ContentType.Media, Card.ContentType.Media), contentTypes(cards));
        assertEquals("m3", Card.getMediaItem(cards.get(4)).id);
    }
}
