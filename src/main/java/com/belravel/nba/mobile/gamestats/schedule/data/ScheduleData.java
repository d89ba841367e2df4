/*
 * Parses a schedule node into an ordered list of game sections, one per GameSection child in
 * document order. It also keeps the default game id, the unavailable text and the client team read
 * from the same node, and gameForId searches the sections this constructor has filled.
 */
package com.belravel.nba.mobile.gamestats.schedule.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.data.Team;

import java.util.ArrayList;
import java.util.Iterator;

public class ScheduleData extends ArrayList<GameSection>
{
    public String defaultGameId;
    public String unavailableText;
    public Team client;

    private static final String NODE_SECTION = "GameSection";

    public ScheduleData(Node node)
    {
        // The list is presized to the number of GameSection children, which is exactly how many
        // sections the loop below adds.
        super(node.countChildrenWithName(NODE_SECTION));
        defaultGameId = node.getTextForChild("DefaultGameId");
        unavailableText = node.getTextForChild("Unavailable");

        client = new Team(node.getChildWithName("Team"));
        for (Node sectionNode : node.getChildrenWithName(NODE_SECTION))
        {
            this.add(new GameSection(sectionNode));
        }
    }

    /**
     * Walks the sections in list order and each section's games in order, returning the first game
     * whose id equals the argument, or null when none does.
     */
    public ScheduleGameStats gameForId(String id)
    {
        Iterator<GameSection> s = iterator();
        while (s.hasNext())
        {
            GameSection section = s.next();
            Iterator<ScheduleGameStats> i = section.iterator();
            while (i.hasNext())
            {
                ScheduleGameStats gameStats = i.next();
                if (gameStats.id.equals(id))
                {
                    return gameStats;
                }
            }
        }

        return null;
    }

    private static final long serialVersionUID = -7238045963990528855L;
}
