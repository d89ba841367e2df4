/*
 * Backs a RecyclerView that shows selectable avatars followed by one extra upload tile. The avatar
 * list lives in itemsLiveData, which init fills, and every new value refreshes the whole list.
 * View type 1 builds an AvatarViewHolder that loads its image with Picasso, and type 2 builds the
 * UploadAvatarViewHolder for the last slot. Tapping a row stores its bound position in
 * selectedIndex, and that setter rebinds every row so only the matching row gets the
 * team_secondary border.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.H13

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobileapp.R

class AvatarDialogAdapter(dataURl: String) : RecyclerView.Adapter<AvatarDialogAdapter.AvatarViewHolder>() {

    val itemsLiveData = MutableLiveData<ArrayList<Avatar>>(arrayListOf())

    data class Avatar(val imageUrl: String, val caption: String)

    open inner class AvatarViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val borderCard: View = v.findViewById(R.id.sso_profile_h13_border_card)
        val icon: ImageView = v.findViewById(R.id.sso_profile_h13_icon)
        // Set on each bind. It stays -1 for the upload tile, so tapping that tile clears the
        // selection.
        var index: Int = -1

        init {
            v.setOnClickListener {
                selectedIndex = index
            }
        }

        open fun bind(avatar: Avatar, position: Int) {
            index = position
            if (avatar.imageUrl.isNotEmpty())
                Picasso.get().load(avatar.imageUrl).into(icon)

            borderCard.setBackgroundColor(if (selectedIndex == position) {
                borderCard.context.getColor(R.color.team_secondary)
            } else {
                Color.TRANSPARENT
            })
        }
    }

    inner class UploadAvatarViewHolder(v: View) : AvatarViewHolder(v) {
        val background: View = v.findViewById(R.id.sso_profile_h13_icon_background)

        init {
            icon.setImageResource(R.drawable.upload_btn)
            icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val dpToPixels = UiUtils.dpToPixels(10)
            icon.setPadding(dpToPixels, dpToPixels, dpToPixels, dpToPixels)
            icon.setBackgroundColor(Color.BLACK)
        }

        /**
         * Ignores its arguments and binds an empty URL at -1, so Picasso is skipped and the
         * upload_btn image set in init stays in place.
         */
        override fun bind(imageUrl: Avatar, position: Int) = super.bind(Avatar("", "Upload Image"), -1)
    }

    init {
        itemsLiveData.observeForever { this.notifyDataSetChanged() }

        itemsLiveData.value = arrayListOf(
            Avatar("https://cdn-icons-png.flaticon.com/512/147/147142.png","Plomo"),
            Avatar("https://cdn.icon-icons.com/icons2/2643/PNG/512/male_boy_person_people_avatar_icon_159358.png","Alumino"),
            Avatar("https://cdn-icons-png.flaticon.com/512/194/194938.png","Oro"),
            Avatar("https://cdn3.iconfinder.com/data/icons/avatars-round-flat/33/man5-1024.png","Cobre"),
        )
    }

    /**
     * -1 means nothing is selected. The setter refreshes every row so that both the old and the
     * new choice redraw their border.
     */
    var selectedIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One slot more than the avatar count to hold the upload tile, so 4 avatars give a count of 5.
     */
    override fun getItemCount(): Int = (itemsLiveData.value?.size ?: 0) + 1

    /**
     * With 4 avatars, positions 0 to 3 return type 1 and position 4 returns type 2.
     */
    override fun getItemViewType(position: Int): Int = when {
        ((itemsLiveData.value?.size ?: 0) > position) -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.card_sso_profile_h13_dialog_item, parent, false)
            .let {
                if (viewType == 1) {
                    AvatarViewHolder(it)
                } else {
                    UploadAvatarViewHolder(it)
                }
            }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        itemsLiveData.value?.let {
            // The upload slot, where position equals size, and any avatar with an empty URL are
            // bound with a blank Avatar. If the list is null, nothing is bound.
            if (position < it.size && it[position].imageUrl.isNotEmpty()) {
                holder.bind(it[position], position)
            } else {
                holder.bind(Avatar("", ""), position)
            }
        }
    }
}
