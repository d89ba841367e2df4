/*
 * Backs a dropdown or list of feedback choices that the user narrows by typing. The Filter matches
 * text case-insensitively against the full choice list, then publishResults swaps the shared
 * filteredChoices and notifies observers, so getCount, getItem and getView all read the narrowed
 * list. The row whose id equals currentChoice gets the tint text color, and other rows get the
 * primary text color.
 */
package com.belravel.nba.mobile.survey

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice
import java.util.Locale

class FeedbackChoiceAdapter(context: Context, private val layoutRes: Int, private val choices: List<FeedbackChoice>, private val style: Style, private val currentChoice: FeedbackChoice?): ArrayAdapter<FeedbackChoice>(context, layoutRes, choices), Filterable {

    /**
     * Starts as the full list and is replaced only by publishResults, never changed in place.
     */
    private var filteredChoices : List<FeedbackChoice> = choices

    override fun getCount(): Int {
        return filteredChoices.size
    }

    /**
     * Positions index the filtered list, not the original choices given to ArrayAdapter.
     */
    override fun getItem(position: Int): FeedbackChoice {
        return filteredChoices[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when present; layoutRes must inflate to a TextView root or the
        // cast throws.
        var convertView = convertView as TextView?
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false) as TextView
        }

        convertView.text = filteredChoices[position].choice

        if(currentChoice != null && filteredChoices[position].id == currentChoice.id) {
            convertView.background =
                GradientDrawable().getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardBGColor(context), 1, 0)
            convertView.setTextColor(style.getCardPrimaryTintColor(context))
        } else {
            convertView.background =
                GradientDrawable().getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardBGColor(context), 1, 0)
            convertView.setTextColor(style.getCardPrimaryTextColor(context))
        }

        return convertView
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Both sides are lowercased with Locale.ROOT, so the search "ye" matches the
                // choice "Yes".
                val searchTerm = constraint?.toString()?.lowercase(Locale.ROOT)
                return FilterResults().apply {
                    // A null or empty constraint restores every choice; otherwise each choice text
                    // must be non-null or the !! throws.
                    this.values =
                        if (searchTerm.isNullOrEmpty()) choices
                        else choices.filter { it.choice!!.lowercase(Locale.ROOT).contains(searchTerm) }
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // The unchecked cast holds because both branches of performFiltering store a List
                // of FeedbackChoice.
                filteredChoices = results.values as List<FeedbackChoice>
                notifyDataSetChanged()
            }
        }
    }
}
