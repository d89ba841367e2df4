/*
 * Parses card feeds with NodeFactory, either a feed file read from disk or inline XML strings, and
 * builds a Card for each Card node in a named section. The tests check what each Card reports:
 * card type, content type, resolved preset, parameters, views and header. TopCategoriesCardItems
 * is built from the same response node that the cards helper reads, so both parse the same markup.
 */
package com.belravel.nba.mobile.home.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems;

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
 * A card feed as the content server serves it, parsed through NodeFactory and Card into typed
 * cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardFeedParsingTest {

    /**
     * Wraps each Card child of the named section in order, so list indexes in the tests follow
     * document order.
     */
    private static List<Card> cards(Node feed, String section) {
        List<Card> cards = new ArrayList<>();
        for (Node node : feed.getChildWithName(section).getChildrenWithName("Card")) {
            cards.add(new Card(node));
        }
        return cards;
    }

    @Test
    public void showcaseFeedGivesTypedCards() throws IOException {
        // The path is relative to the working directory, so this test must run from the folder
        // that holds stubs/server.
        Node feed = NodeFactory.nodeFromBytes(Files.readAllBytes(Paths.get("stubs/server/data/Card/Showcase.xml")));

        // The header section holds a single countdown card whose extra data carries its label and
        // its deep link.
        List<Card> header = cards(feed, "HeaderCards");
        assertEquals(1, header.size());
        Card countdown = header.get(0);
        assertEquals(Card.CardType.Single, countdown.getCardType());
        assertEquals(Card.ContentType.Countdown, countdown.getContentType());
        assertEquals("E23", countdown.getResolvedPreset());
        assertEquals("Bulls vs Cavaliers", countdown.getAdditionalCardData().get("Label"));
        assertEquals("yc://feature/GT_BOX?id=0022400101", countdown.getAdditionalCardData().get("deeplink"));

        // Three parallel lists are built and compared whole, so both the order and the count of
        // the seven main cards are checked.
        List<Card> main = cards(feed, "Cards");
        List<Card.ContentType> contentTypes = new ArrayList<>();
        List<Card.CardType> cardTypes = new ArrayList<>();
        List<String> presets = new ArrayList<>();
        for (Card card : main) {
            contentTypes.add(card.getContentType());
            cardTypes.add(card.getCardType());
            presets.add(card.getResolvedPreset());
        }
        assertEquals(Arrays.asList(Card.ContentType.Media, Card.ContentType.Media, Card.ContentType.GameBox,
                Card.ContentType.GameFlow, Card.ContentType.GameShots, Card.ContentType.GameStats,
                Card.ContentType.Media), contentTypes);
        assertEquals(Arrays.asList(Card.CardType.Single, Card.CardType.Carousel, Card.CardType.Single,
                Card.CardType.Single, Card.CardType.Single, Card.CardType.Single, Card.CardType.Grid), cardTypes);
        // Presets line up with the lists above, e.g. index 1 is a Media carousel on B1 and index 6
        // a Media grid on B12.
        assertEquals(Arrays.asList("A1", "B1", "G28", "G21", "F23", "F22", "B12"), presets);

        // The B1 carousel: at most 4 items, source MediaUrl, inline position 1.
        Card carousel = main.get(1);
        assertEquals(4, carousel.getParameters().getCarouselMaxLength());
        assertEquals("MediaUrl", carousel.getParameters().getSourceID());
        assertEquals(1, carousel.getInlinePosition());
        // The G28 game box card carries its path, analytics id and internal name from the feed.
        Card box = main.get(2);
        assertEquals("/Game/BoxScore/0022400101", box.getParameters().getPath());
        assertEquals("showcase-box", box.getAnalyticsId());
        assertEquals("Box score", box.getInternalName());
        // Index 6 is the B12 grid, with 2 columns.
        assertEquals(2, main.get(6).getParameters().getGridNumColumns());

        // Footer index 0 is a push toggle carousel capped at 5; index 1 is a weather cluster on
        // /Venue.
        List<Card> footer = cards(feed, "FooterCards");
        assertEquals(Card.ContentType.PushToggle, footer.get(0).getContentType());
        assertEquals(Card.CardType.Carousel, footer.get(0).getCardType());
        assertEquals(5, footer.get(0).getParameters().getCarouselMaxLength());
        assertEquals(Card.ContentType.WeatherCluster, footer.get(1).getContentType());
        assertEquals("/Venue", footer.get(1).getParameters().getPath());
    }

    @Test
    public void menuSectionCardsGiveTheirViewsAndTopCategories() {
        // Three cards: a menu section with a known MenuItem view, a menu section whose only view
        // has the type "Sparkles", and a single media card without a Views element.
        Node response = NodeFactory.nodeFromString(
                "<TopCategories><Cards>"
                        + "<Card CardType=\"MenuSection\" ContentType=\"MenuItem\"><Views>"
                        + "<View Type=\"MenuItem\" ID=\"tickets\"><Title>Tickets</Title><ImageURL>https://img/t.png</ImageURL>"
                        + "<URL>yc://feature/TM_IGNITE</URL><AnalyticsID>cat-</AnalyticsID></View>"
                        + "</Views></Card>"
                        + "<Card CardType=\"MenuSection\" ContentType=\"MenuItem\"><Views>"
                        + "<View Type=\"Sparkles\"><Title>Unknown</Title></View></Views></Card>"
                        + "<Card CardType=\"Single\" ContentType=\"Media\"/>"
                        + "</Cards></TopCategories>");
        List<Card> cards = cards(response, "Cards");

        assertEquals(1, cards.get(0).getViews().size());
        // Type, id, title and URL come from the view's Type and ID attributes and its Title and
        // URL elements.
        View view = cards.get(0).getViews().get(0);
        assertEquals(View.ViewType.MenuItem, view.type);
        assertEquals("tickets", view.id);
        assertEquals("Tickets", view.title);
        assertEquals("yc://feature/TM_IGNITE", view.URL);

        // A view type the app doesn't know reads as no type, with its position as its id.
        assertNull(cards.get(1).getViews().get(0).type);
        // The view has no ID attribute and sits at position 0, so its id reads "0".
        assertEquals("0", cards.get(1).getViews().get(0).id);
        // A card without a Views element gives an empty list, not null.
        assertTrue(cards.get(2).getViews().isEmpty());

        // Only menu sections whose first view is a menu item become categories.
        TopCategoriesCardItems items = new TopCategoriesCardItems(response);
        // The second card's first view has no type and the third card is a single, so one category
        // remains. Its id joins AnalyticsID and title: "cat-" + "Tickets" gives "cat-Tickets".
        assertEquals(1, items.getCategories().size());
        assertEquals("cat-Tickets", items.getCategories().get(0).getId());
        assertEquals("https://img/t.png", items.getCategories().get(0).getImageURL());
        assertEquals("yc://feature/TM_IGNITE", items.getCategories().get(0).getUrl());
    }

    @Test
    public void cardHeaderReadsTitleIconAndLink() {
        Card card = new Card(NodeFactory.nodeFromString(
                "<Card CardType=\"Single\" ContentType=\"Media\"><Header><Title>Latest</Title>"
                        + "<IconURL>https://img/i.png</IconURL><Link Label=\"See all\" URL=\"yc://feature/MEDIA\"/></Header></Card>"));

        assertEquals("Latest", card.getHeader().title);
        assertEquals("https://img/i.png", card.getHeader().iconUrl);
        // The link's label and URL come from attributes of the Link element, not from child
        // elements.
        assertEquals("See all", card.getHeader().link.label);
        assertEquals("yc://feature/MEDIA", card.getHeader().link.url);
        // Missing parts read as empty, never null.
        assertEquals("", card.getHeader().description);
    }
}
