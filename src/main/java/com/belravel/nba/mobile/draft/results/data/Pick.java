/*
 * Builds one draft pick from an XML node. Attributes such as id, round, overall, pick in round,
 * college, position and team code, and child texts such as title, description, bio and notes, are
 * copied into public fields. Nested Rating and CardData objects are built from their child nodes,
 * and trade texts are collected from the Trades element.
 */
package com.belravel.nba.mobile.draft.results.data;

import android.text.TextUtils;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class Pick implements Serializable {

	private static final long serialVersionUID = 2494395604968111507L;

    public String       title, description, id, round, overall, link;
	public String       imageURL, college, position, bio, SubNote, notes;
	public List<String> trades;
    public boolean      made,showClock;
	public Rating       rating;
    public CardData     data;
	public String       tricode, pick_in_round, totalRounds, previousTeamName;

	private static final String NODE_DESC = "Description";

	private static final String NODE_ID = "Id";
	private static final String NODE_RND = "Round";
	private static final String NODE_OVER = "Overall";
	private static final String NODE_RATE = "Rating";

	public Pick(Node n) {

		this.title = n.getTextForChild("Title");
		this.description = n.getTextForChild(NODE_DESC);
		this.id = n.getAttributeWithName(NODE_ID);
		this.round = n.getAttributeWithName(NODE_RND);
		this.overall = n.getAttributeWithName(NODE_OVER);
		this.pick_in_round = n.getAttributeWithName("PickInRound");
		this.SubNote = n.getTextForChild("SubNote");
        // TextUtils.isEmpty is true for both null and empty text, so mapNotNull leaves only
        // non-empty trade strings, in node order.
        List<Node> tradeNodes = n.getChildWithName("Trades").getChildrenWithName("Trade");
        this.trades = CollectionsKt.mapNotNull(tradeNodes, trade -> {
            if (TextUtils.isEmpty(trade.text)) {
                return null;
            } else {
                return trade.text;
            }
        });
		this.college = n.getAttributeWithName("College");
		this.position = n.getAttributeWithName("Position");

		// An ImageUrl child takes priority. If only an ImageURL child exists, the value is read
		// from the imageURL attribute instead, and with neither, imageURL stays null.
		if (n.hasChildWithName("ImageUrl")) {
		    imageURL = n.getTextForChild("ImageUrl");
        } else if(n.hasChildWithName("ImageURL")) {
		    imageURL = n.getAttributeWithName("imageURL");
        }

        this.made = n.getBooleanAttributeWithName("Made");
		this.rating = new Rating(n.getChildWithName(NODE_RATE));
        this.showClock = n.getBooleanAttributeWithName("ShowClock");
		this.tricode = n.getAttributeWithName("TriCode");
		this.bio = n.getTextForChild("Bio");
		this.totalRounds = n.getAttributeWithName("TotalRounds");
		this.notes = n.getTextForChild("PickNote");
        this.data = new CardData(n.getChildWithName("CardData"));

        previousTeamName = n.getTextForChild("PreviousTeamName");
	}
}
