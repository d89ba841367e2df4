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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A card list with a league leaders source shows the leaders card (F70, drawn with Compose): the
 * first category's heading and its leaders, each with rank and value.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
class LeagueLeadersCardTest : AppTestBase() {

    @Test
    fun leadersCardListsTheCategorysLeaders() {
        val home = Robolectric.buildActivity(NBAHomeActivity::class.java).setup().get()
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Leaders&title=Leaders", home)
        val root = Robolectric.buildActivity(CardListActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get().window.decorView
        val expected = listOf("Points Per Game", "1", "D. Mitchell", "27.4", "2", "Z. LaVine", "25.1", "3", "N. Vucevic", "21.3")
        waitFor { composeTexts(root).containsAll(expected) }
        assertTrue(composeTexts(root).toString(), composeTexts(root).containsAll(expected))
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
