package com.belravel.nba.mobile.home.cards

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.belravel.nba.mobile.AppTestBase
import com.belravel.nba.mobile.home.CardListActivity
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Compose stats cards, each opened from a card list link as the app opens it: the league
 * leaders card F70 (the first category's leaders, each with rank and value), the team cards E21 (an
 * overview stat) and E22 (client against opponent), the expanded leaders card F21, and the player
 * cards F79 (leading stats), F80 and F81 (bio values).
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
class ComposeStatCardsTest : AppTestBase() {

    @Test
    fun leadersCardF70ListsTheCategorysLeaders() {
        assertShows("/Card/Leaders", "Points Per Game", "1", "D. Mitchell", "27.4", "2", "Z. LaVine", "25.1", "3", "N. Vucevic", "21.3")
    }

    @Test
    fun teamOverviewCardE21ShowsItsOverviewStat() {
        assertShows("/Card/TeamOverview", "Season Overview", "Points Per Game", "114.8")
    }

    @Test
    fun teamRankingCardE22ShowsClientAgainstOpponent() {
        val texts = assertShows("/Card/TeamRanking", "112.5", "Offensive Rating", "118.2")
        assertTrue(texts.toString(), texts.indexOf("112.5") < texts.indexOf("118.2"))
    }

    @Test
    fun expandedLeadersCardF21ListsLeadersUpToItsLimit() {
        val texts = assertShows("/Card/LeadersExpanded", "Points Per Game", "D. Mitchell", "27.4", "Z. LaVine", "25.1")
        assertFalse(texts.toString(), "N. Vucevic" in texts)
    }

    @Test
    fun playerCardF79ListsHisLeadingStats() {
        assertShows("/Card/PlayerLeaders",
            "Nikola Vucevic", "Points Per Game", "19.4", "Rebounds Per Game", "10.8", "Assists Per Game", "3.2")
    }

    @Test
    fun playerBioCardF80ShowsHisBioValues() {
        assertShows("/Card/PlayerBioIcons", "6-5", "200 lbs", "UCLA")
    }

    @Test
    fun playerBioCardF81ListsHisBioRows() {
        assertShows("/Card/PlayerBio",
            "Zach LaVine", "Height", "6-5", "Weight", "200 lbs", "College", "UCLA")
    }

    /** Opens the card list at path from the home and checks that its Compose texts hold expected. */
    private fun assertShows(path: String, vararg expected: String): List<String> {
        val home = Robolectric.buildActivity(NBAHomeActivity::class.java).setup().get()
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=$path&title=Stats", home)
        val root = Robolectric.buildActivity(CardListActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get().window.decorView
        waitFor { composeTexts(root).containsAll(expected.toList()) }
        val texts = composeTexts(root)
        assertTrue(texts.toString(), texts.containsAll(expected.toList()))
        return texts
    }

    /** The texts of the Compose views under root, from their semantics. */
    private fun composeTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(root)
        return out
    }
}
