/*
 * Feeds a list of jersey template swatches and tracks which one is picked. setJerseyTemplates
 * loads the templates and the starting pick. Binding draws each swatch image and shows the tinted
 * ring only on the picked row. A tap moves the pick and redraws the two rows involved, and
 * getSelectedTemplateId reads the pick back.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.Templates
import com.belravel.nba.mobileapp.R
import com.squareup.picasso.Picasso

/**
 * The swatches of the jersey editor (H33): one per template; the tapped one is selected and
 * ringed in [tintColor]. The first template is selected when none was chosen before.
 */
class JerseySwatchAdapter(private val context: Context, private val tintColor: Int) : RecyclerView.Adapter<JerseySwatchAdapter.SwatchHolder>() {

    class SwatchHolder(view: View) : RecyclerView.ViewHolder(view)

    private var templates: List<Templates> = emptyList()
    private var selectedIndex = 0

    fun setJerseyTemplates(templates: List<Templates?>, selectedId: String?) {
        this.templates = templates.filterNotNull()
        // indexOfFirst gives -1 for a null or unknown id, and coerceAtLeast turns that into 0.
        // With ids [a, b, c], "b" selects 1 and "z" selects 0. An empty list also leaves 0, which
        // getSelectedTemplateId turns into "".
        selectedIndex = this.templates.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
        notifyDataSetChanged()
    }

    /** The id of the selected template, "" with no templates. */
    fun getSelectedTemplateId(): String = templates.getOrNull(selectedIndex)?.id ?: ""

    override fun getItemCount(): Int = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchHolder =
        SwatchHolder(LayoutInflater.from(context).inflate(R.layout.h33_swatch_item, parent, false))

    override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
        val template = templates[position]
        val image = holder.itemView.findViewById<ImageView?>(R.id.swatch_image)
        image?.let { view ->
            if (!template.swatchUrl.isNullOrBlank()) Picasso.get().load(template.swatchUrl).into(view)
            view.contentDescription = template.name
        }
        val selected = position == selectedIndex
        holder.itemView.isSelected = selected
        holder.itemView.findViewById<View?>(R.id.swatch_selected_background)?.apply {
            setBackgroundColor(tintColor)
            // INVISIBLE rather than GONE keeps the ring's space, so changing the pick does not
            // resize the swatch.
            visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            val previous = selectedIndex
            // The position is read when the tap happens, not captured at bind, so it follows rows
            // that have moved. Refreshing both the old and the new row hides one ring and shows
            // the other.
            selectedIndex = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedIndex)
        }
    }
}
