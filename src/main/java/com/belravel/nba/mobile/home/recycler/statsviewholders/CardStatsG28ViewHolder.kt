/*
 * Renders a game-stats card that shows both teams' logos and names above a list of matchup stats
 * taken from the box score attached to the card. bind reads the box score from the card. When one
 * exists, bindStatsCard fills the header views, empties the stats container and rebuilds it one
 * section at a time. For each stat it inflates or builds one row view, chosen by the stat's type:
 * a text row, a pair of percent arcs or a linear bar. The two team colours are picked once per
 * section from the card style, and every row in that section uses them.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.PercentArcView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

/**
 * Header views are looked up once at construction, while the rows inside statsContainer are
 * rebuilt on every bind.
 */
class CardStatsG28ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) :
    BaseStatsViewHolder(itemView, loader) {

    private val awayTeamLogo: ImageView
    private val homeTeamLogo: ImageView
    /**
     * Parent of every generated stat row; bindStatsCard empties it before adding new rows.
     */
    private val statsContainer: ViewGroup
    private val homeTeamName: FontTextView
    private val awayTeamName: FontTextView

    init {
        awayTeamLogo = itemView.findViewById(R.id.card_stats_away_team_logo)
        homeTeamLogo = itemView.findViewById(R.id.card_stats_home_team_logo)

        statsContainer =
            itemView.findViewById(R.id.card_stats_container)

        homeTeamName = itemView.findViewById(R.id.card_stats_home_team_name)
        awayTeamName = itemView.findViewById(R.id.card_stats_away_team_name)
    }

    override fun bind(card: ShadowCard) {
        super.bind(card)

        // If the card carries no game-stats data, nothing below runs and no rows are added.
        val boxScore = Card.getGameStatsItem(card)

        if (boxScore != null) {
            bindStatsCard(boxScore, card)
        }
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        // Tags this card's analytics with the box score's game id, along with the card's content
        // type, analytics id and carousel position.
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                boxScore.gameId
            )
        )

        // The home logo is loaded only when the resolved URL has visible text. noPlaceholder stops
        // Picasso from showing a placeholder image while the load runs.
        if (!LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT).isNullOrBlank()) {
            Picasso.get()
                .load(LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT).trim())
                .noPlaceholder()
                .into(homeTeamLogo)
        }

        // Uses the same non-blank check and load as the home logo, applied to the away team's
        // tri-code.
        if (!LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT).isNullOrBlank()) {
            Picasso.get()
                .load(LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT).trim())
                .noPlaceholder()
                .into(awayTeamLogo)
        }

        homeTeamName.text = boxScore.homeTeam.name
        awayTeamName.text = boxScore.awayTeam.name

        // Remove previous stats in case card is recycled
        statsContainer.removeAllViews()

        val statsSections = boxScore.statsSections

        for (section in statsSections) {
            // Display the heading if it exists
            if (section.title.isNotEmpty()) {
                // Every section with a title overwrites the one shared card title, so the heading
                // of the last titled section is the one left on screen.
                cardStatTitle.text = section.title
            }

            //Primary colors for team 1 and team 2, plus tertiary text colors for both teams
            var primaryColor1: Int
            var secondaryColor1: Int

            // With opposing-team colours on and isHome true, primary is the away team's colour and
            // secondary is the card tint. When isHome is false, primary is the tint and secondary
            // is the home team's colour. With opposing-team colours off, the two sides swap
            // between the secondary text colour and the tint according to isHome in the same way.
            if (card.style.opposingTeamColorsEnabled) {
                if (boxScore.isHome) {
                    primaryColor1 =
                        LogoFactory.primaryColorIntForTriCode(
                            boxScore.awayTeam.triCode
                        )

                    secondaryColor1 =
                        card.style.getCardPrimaryTintColor(context)
                } else {
                    primaryColor1 =
                        card.style.getCardPrimaryTintColor(context)

                    secondaryColor1 =
                        LogoFactory.primaryColorIntForTriCode(
                            boxScore.homeTeam.triCode
                        )
                }
            } else {
                if (boxScore.isHome) {
                    primaryColor1 = card.style.getCardSecondaryTextColor(context)
                    secondaryColor1 = card.style.getCardPrimaryTintColor(context)
                } else {
                    primaryColor1 = card.style.getCardPrimaryTintColor(context)
                    secondaryColor1 = card.style.getCardSecondaryTextColor(context)
                }
            }

            // Both tertiary colours come from the same style value. They are still passed
            // separately because the bar view's setColors takes four colours.
            val tertiaryColorTeam1 = card.style.getCardPrimaryTintTextColor(context)
            val tertiaryColorTeam2 = card.style.getCardPrimaryTintTextColor(context)

            for (i in section.stats.indices) {
                val matchupStat = section.stats[i]

                //set the type if it is blank
                if (matchupStat.type.isBlank()) {
                    // The default is written back into the stat object, so on any later bind this
                    // stat reads as FullBar.
                    matchupStat.type = "FullBar"
                }

                // Any type other than Text or PercentCircle gets the same linear bar as FullBar,
                // including unknown types.
                when (matchupStat.type) {
                    "Text" -> {
                        //display the home and away values with the stat name
                        val textView = inflater.inflate(R.layout.stat_type_text, statsContainer, false) as LinearLayout
                        val homeTeamTextView: FontTextView = textView.findViewById(R.id.box_stat_type_text_home)
                        val awayTeamTextView: FontTextView = textView.findViewById(R.id.box_stat_type_text_away)
                        val headerTextView: FontTextView = textView.findViewById(R.id.box_stat_type_text_stat_header)

                        homeTeamTextView.text = matchupStat.home
                        awayTeamTextView.text = matchupStat.away

                        // The home value uses primaryColor1 and the away value uses
                        // secondaryColor1, in the pairing chosen above.
                        homeTeamTextView.setTextColor(primaryColor1)
                        awayTeamTextView.setTextColor(secondaryColor1)

                        headerTextView.text = matchupStat.name
                        headerTextView.setTextColor(card.style.getCardPrimaryTextColor(context))

                        statsContainer.addView(textView)
                    }

                    "PercentCircle" -> {
                        //display circles with the value and a stroke that fills up a percentage of the stat max
                        val percentCircleView = inflater.inflate(R.layout.percent_circle_dual_stat_layout, statsContainer, false) as LinearLayout

                        // The team-one arc is drawn from the away value and the team-two arc from
                        // the home value.
                        val awayPercentArc: PercentArcView = percentCircleView.findViewById(R.id.percent_arc_team_one)
                        val homePercentArc: PercentArcView = percentCircleView.findViewById(R.id.percent_arc_team_two)

                        val titleTextView: FontTextView = percentCircleView.findViewById(R.id.percent_circle_title)

                        val homeValueTextView: FontTextView = percentCircleView.findViewById(R.id.serve_value_team_one)
                        val awayValueTextView: FontTextView = percentCircleView.findViewById(R.id.serve_value_team_two)

                        titleTextView.text = matchupStat.name
                        titleTextView.setTextColor(card.style.getCardPrimaryTextColor(context))

                        //Show the text labels or the raw values depending on the card style
                        if (card.style.showStatTextLabel) {
                            // With labels on, the away and home display strings are shown;
                            // otherwise the raw awayValue and homeValue strings are. In both cases
                            // the team-one text view takes the away side.
                            homeValueTextView.text = matchupStat.away
                            awayValueTextView.text = matchupStat.home
                        } else {
                            homeValueTextView.text = matchupStat.awayValue
                            awayValueTextView.text = matchupStat.homeValue
                        }

                        homeValueTextView.setTextColor(primaryColor1)
                        awayValueTextView.setTextColor(secondaryColor1)

                        // The unfilled part of both arcs uses this fixed light grey.
                        val emptyArcColor = Color.rgb(230, 231, 232)
                        // Converts 10 dp to pixels for the current display density.
                        awayPercentArc.setStrokeWidth(UiUtils.pixelsFromDips(10f, context))
                        awayPercentArc.setFullColor(primaryColor1)
                        awayPercentArc.setEmptyColor(emptyArcColor)

                        var awayPercentage = 0f
                        try {
                            // For example, an awayValue of "45" with a max of 100 gives 0.45. A
                            // non-numeric value throws NumberFormatException, which is logged, and
                            // the percentage stays at 0.
                            awayPercentage = matchupStat.awayValue.toFloat() / matchupStat.max
                        } catch (e: java.lang.NumberFormatException) {
                            Log.v("G28:", "NumberFormatException $awayPercentage, $e")
                        }

                        // Float division by a zero max produces Infinity or NaN rather than
                        // throwing, so the arc's percentage is left unset in that case.
                        if (matchupStat.max != 0f) {
                            awayPercentArc.setPercentage(awayPercentage)
                        }


                        homePercentArc.setStrokeWidth(UiUtils.pixelsFromDips(10f, context))
                        // The team-two arc fills with secondaryColor1, mirroring the team-one
                        // arc's primaryColor1.
                        homePercentArc.setFullColor(secondaryColor1)
                        homePercentArc.setEmptyColor(emptyArcColor)

                        var homePercentage = 0f
                        try {
                            // Parsed the same way as the away value. A failed parse leaves this
                            // arc at 0.
                            homePercentage = matchupStat.homeValue.toFloat() / matchupStat.max
                        } catch (e: java.lang.NumberFormatException) {
                            Log.v("G28:", "NumberFormatException $homePercentage, $e")
                        }

                        if (matchupStat.max != 0f) {
                            homePercentArc.setPercentage(homePercentage)
                        }

                        statsContainer.addView(percentCircleView)
                    }

                    "FullBar" -> {
                        //display a linear stat
                        val statView = LinearGraphStatView(context)
                        statView.enableRoundedCorners()

                        // The colours are passed in order: primary, secondary, then the two
                        // tertiary text colours.
                        statView.setColors(
                            primaryColor1,
                            secondaryColor1,
                            tertiaryColorTeam1,
                            tertiaryColorTeam2
                        )

                        statView.setValue(
                            matchupStat,
                            LinearGraphStatView.Type.BOX_SCORE_FLEX,
                            card.style
                        )

                        // Called only after both setColors and setValue, the same order used in
                        // the fallback branch.
                        statView.populate()
                        // Clears the will-not-draw flag so the view's onDraw is called.
                        statView.setWillNotDraw(false)
                        statsContainer.addView(statView)
                    }

                    else -> {
                        //display a linear stat
                        val statView = LinearGraphStatView(context)
                        statView.enableRoundedCorners()

                        statView.setColors(
                            primaryColor1,
                            secondaryColor1,
                            tertiaryColorTeam1,
                            tertiaryColorTeam2
                        )

                        statView.setValue(
                            matchupStat,
                            LinearGraphStatView.Type.BOX_SCORE_FLEX,
                            card.style
                        )

                        statView.populate()
                        statView.setWillNotDraw(false)
                        statsContainer.addView(statView)
                    }
                }
            }
        }
    }

    /**
     * Applies one colour to both team names and to the card title.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        homeTeamName.setTextColor(color)
        awayTeamName.setTextColor(color)
        cardStatTitle.setTextColor(color)
    }
}
