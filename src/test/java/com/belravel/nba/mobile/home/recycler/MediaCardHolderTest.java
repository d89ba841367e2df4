/*
 * Binds a card to a view holder without any card list screen. The card is parsed from the first
 * card of the showcase list file, given the second item of the home media file as its data, and
 * the factory picks a holder from the view type its resolved preset maps to. The test then reads
 * the bound title and clicks the item view, checking the news intent recorded on the plain
 * activity whose context the parent view uses.
 */
package com.belravel.nba.mobile.home.recycler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.home.cards.Card;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.media.news.NewsActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * A media card (preset A1) of the showcase feed, given an item of the home media feed, in the
 * holder CardsViewHolderFactory builds for its view type: it shows the item and opens it on a tap.
 */
public class MediaCardHolderTest extends AppTestBase {

    private static Node read(String path) throws IOException {
        // Reads the whole file and parses it as a node tree; the path is relative to the directory
        // the tests run in.
        return NodeFactory.nodeFromBytes(Files.readAllBytes(Paths.get(path)));
    }

    @Test
    public void mediaCardShowsItsItemAndOpensItOnTap() throws IOException {
        // Index 0 of the Cards children is the card whose A1 preset is checked below.
        Card card = new Card(read("stubs/server/data/Card/Showcase.xml").getChildWithName("Cards").getChildrenWithName("Card").get(0));
        // Index 1 is the second item of the first Group, the one whose id is asserted after the
        // tap.
        Node item = read("stubs/server/data/Media/Home.xml").getChildWithName("Group").getChildrenWithName("Item").get(1);
        // The data is a one-item list, the shape the holder binds from.
        card.setData(Collections.singletonList(new MediaItem(item)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view type is derived from the resolved preset, so this check guards the holder
        // lookup below.
        assertEquals("A1", card.getResolvedPreset());
        // Only the parent and view type are supplied; every other argument is null.
        BaseViewHolder holder = CardsViewHolderFactory.INSTANCE.getCardViewHolder(new FrameLayout(activity),
                PresetItemViewResolver.getCardViewType(card), null, null, null, null, null, null);
        holder.bind(card);

        TextView title = holder.itemView.findViewById(R.id.card_media_title);
        assertEquals("New bag policy starts this month", title.getText().toString());

        // The click goes to the holder's root view, and the started intent lands on the activity's
        // shadow.
        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // The id extra names the item that was bound, so the article is the one the card showed.
        assertEquals("uc-news-1002", next.getStringExtra("YinzMenuActivity id param"));
    }
}
