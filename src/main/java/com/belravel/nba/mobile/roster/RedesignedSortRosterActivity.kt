/*
 * Hosts a roster list screen: onCreate reads an optional team id, player preset and sort-button
 * flag from the launching intent, keeping the field defaults for any absent extra, and places a
 * RedesignSortRosterFragment built from those three values into R.id.rootView.
 */
package com.belravel.nba.mobile.roster

import android.os.Bundle
import android.text.TextUtils
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.nba.mobileapp.R

class RedesignedSortRosterActivity : YinzMenuActivity() {

    companion object {
        const val EXTRA_TEAM_ID = "team_id"
        const val EXTRA_PLAYER_PRESET = "loading path"
        val EXTRA_SHOW_SORT_BUTTONS = "show_sort_buttons"
    }

    private var showSortButtons = true
    private var playerPreset = "NFL_F1"
    private var teamId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.card_list_activity)

        // Only a title that is still empty after the base onCreate is replaced by the string
        // resource.
        if (TextUtils.isEmpty(mTitle))
            mTitle = resources.getString(R.string.redesign_roster)

        if (intent.hasExtra(EXTRA_SHOW_SORT_BUTTONS)) {
            showSortButtons = intent.getBooleanExtra(EXTRA_SHOW_SORT_BUTTONS, true)
        }

        if (intent.hasExtra(EXTRA_TEAM_ID)) {
            teamId = intent.getStringExtra(EXTRA_TEAM_ID).toString()
        }

        if (intent.hasExtra(EXTRA_PLAYER_PRESET)) {
            playerPreset = intent.getStringExtra(EXTRA_PLAYER_PRESET).toString()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.rootView, RedesignSortRosterFragment.getInstance(teamId, playerPreset, showSortButtons))
            .commit()
    }

    /**
     * Reads the extra directly rather than teamId, so it is null when the intent carries no team
     * id instead of the empty default.
     */
    override fun getAnalyticsMinorString() = intent.getStringExtra(EXTRA_TEAM_ID)

    override fun getAnalyticsMajorString(): String = "PLAYER_CARDS"
}
