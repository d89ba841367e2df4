/*
 * Shows a grid with one cell per content item of a commemorative ticket, followed by one trailing
 * cell that opens a media picker. Taps on content cells add or remove that item from an ordered
 * selection capped at the ticket's contentMaxSelection, and every affected cell is rebound so its
 * badge shows its current rank. A listener registered on RxBus at construction receives
 * UserSelectedContentImage events, turns the picked URI into a file and starts an upload on the
 * main dispatcher. That listener stays registered until clear() or onDetachedFromRecyclerView()
 * unsubscribes it.
 */
package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledCircleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.digitalcollectibles.model.Content
import com.belravel.nba.mobile.digitalcollectibles.rxevents.UserSelectedContentImage
import com.belravel.nba.mobile.digitalcollectibles.util.DigitalCollectiblesContentUpdateHelper
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Subscription

class H49ContentGridViewAdapter(val style: Style,
                                var commemorativeTicket: CommemorativeTicket,
                                val provider: MiscDataProvider?,
                                internal val popup: RedesignCardsListPopup?,
                                val progressListener: H49ProgressBarInterface?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val CONTENT_VIEW_TYPE = 1
    private val UPLOAD_PHOTO_TYPE = 2
    /**
     * Adapter positions of selected contents. A Kotlin mutableSetOf keeps insertion order, so
     * indexOf gives each position's 0-based rank: for [4, 1, 6], position 1 has rank 1 and shows
     * "2".
     */
    var selections = mutableSetOf<Int>()
    val digitalCollectiblesContentUpdateHelper = DigitalCollectiblesContentUpdateHelper()
    /**
     * Set to true only inside the loops over selections, so it stays unchanged when a click leaves
     * no selection at all.
     */
    var contentUpdated: Boolean = false
    var subscription: Subscription? = null

    init {
        // Maps saved selectionOrder to content index. If two contents share an order, the later
        // index overwrites the earlier one.
        val selectionOrderMap = mutableMapOf<Int, Int>()
        commemorativeTicket.contents.forEachIndexed { index, content ->
            if (content.selected) {
                selectionOrderMap[content.selectionOrder] = index
            }
        }
        if (selectionOrderMap.isNotEmpty()) {
            // The sorted map orders entries by selectionOrder, so the ranks are restored: index 0
            // with order 1 and index 3 with order 0 give selections [3, 0].
            selections.addAll(selectionOrderMap.toSortedMap().values)
        }
        if (subscription == null) {
            subscription = RxBus.getInstance().register(UserSelectedContentImage::class.java) { event ->
                try {
                    RxBus.getInstance().removeLastStickyEvent()
                    event?.let {
                        // Events for other fragments are ignored, so each adapter handles only the
                        // picks made from its own parent fragment.
                        if (provider != null && provider.parentFragmentRef == it.fragmentRef) {
                            val activityRef: FragmentActivity? = provider.activityRef
                            if (activityRef != null && it.imageData.data != null) {
                                progressListener?.showProgressBar()
                                val selectedContentUri: Uri =
                                        it.imageData.data!!.normalizeScheme()
                                // The content resolver supplies the MIME type. If it returns null,
                                // no upload is started.
                                val contentType = activityRef.contentResolver.getType(selectedContentUri)
                                contentType?.let { type ->
                                    if (type.contains("video", true)) {
                                        val dataPart = digitalCollectiblesContentUpdateHelper.getVideoFile(activityRef,
                                                selectedContentUri)
                                        dataPart?.let { df ->
                                            uploadCollectibleContent("video/mp4", df)
                                        }
                                    } else {
                                        val dataPart = digitalCollectiblesContentUpdateHelper.getImageFile(activityRef,
                                                selectedContentUri)
                                        dataPart?.let { df ->
                                            uploadCollectibleContent("image/jpeg", df)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    RxBus.getInstance().removeLastStickyEvent()
                } catch (e: Exception) {
                    // On any exception, the progress bar is hidden and the popup shown only when a
                    // provider with a live activity exists.
                    DLog.e("H49 card : Error uploading selected media ", e)
                    if (provider != null && provider.activityRef != null) {
                        progressListener?.hideProgressBar()
                        popup?.showMessagePopup("Error", "Oops something went wrong, please try again later!!")
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    private fun uploadCollectibleContent(contentType: String, file: File) {
        // The upload runs in GlobalScope on the main dispatcher, so it is not tied to the
        // adapter's or the view's lifecycle. The closure receives this adapter along with the
        // content type and file.
        GlobalScope.launch(Dispatchers.Main,
                block = H49ContentGridViewAdapterUploadCollectibleContentClosure(contentType, this, file))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == CONTENT_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.h49_content_item, parent, false)
            holder = H49ContentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.h49_content_image_picker, parent, false)
            holder = H49ImagePickerHolder(view, provider)
        }
        return holder
    }

    override fun getItemCount(): Int {
        // One extra cell for the picker. With 5 contents there are 6 items, and position 5 is the
        // picker.
        return commemorativeTicket.contents.size + 1
    }

    override fun getItemViewType(position: Int) =
            if (position < commemorativeTicket.contents.size) {
                // Positions past the last content map to the picker cell.
                CONTENT_VIEW_TYPE
            } else {
                UPLOAD_PHOTO_TYPE
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is H49ContentViewHolder -> {
                // The size check keeps a content holder at an out-of-range position from reading
                // past the list.
                if (position < commemorativeTicket.contents.size) {
                    val content = commemorativeTicket.contents[position]
                    holder.bind(content, position)
                }
            }
            else -> {
                (holder as H49ImagePickerHolder).bind(position)
            }
        }

    }

    /**
     * Holds one content cell and binds its media, selection badge and click toggle. It is inner so
     * it can reach the adapter's selections, style and notify methods.
     */
    open inner class H49ContentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val contentImage = v.findViewById<ImageView>(R.id.content_image)
        val contentVideo = v.findViewById<PlayerView>(R.id.content_video)
        val contentSelectionIndicator = v.findViewById<FontTextView>(R.id.content_selection)
        private val contentContainer: ViewGroup = v.findViewById<ViewGroup>(R.id.content_container)

        open fun bind(content: Content, position: Int) {
            // An empty sourceUrl leaves the cell's media views as they were left by any earlier
            // bind.
            if (content.sourceUrl.isNotEmpty()) {
                if (content.type.equals("video/mp4", true)) {
                    // Each bind of a video item builds a new ExoPlayer and assigns it to the
                    // PlayerView.
                    val player = ExoPlayer.Builder(contentVideo.context).build()
                    contentVideo.player = player
                    val mediaItem = MediaItem.fromUri(Uri.parse(content.sourceUrl))
                    player.setMediaItem(mediaItem)
                    player.prepare()
                    player.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            when (state) {
                                // When ready, playback is muted and started automatically.
                                Player.STATE_READY -> {
                                    player.volume = 0f
                                    if (!player.isPlaying) {
                                        player.play()
                                    }
                                }
                                Player.STATE_ENDED -> {
                                    // Reports the finished clip on RxBus with its uuid and adapter
                                    // position.
                                    RxBus.getInstance().post(CardH49VideoComplete(content.uuid, position))
                                }
                            }
                        }
                    })

                    contentVideo!!.show()
                    contentImage!!.hide()
                } else {
                    contentVideo!!.hide()
                    contentImage!!.show()
                    Picasso.get()
                            .load(content.sourceUrl)
                            .into(contentImage)
                }
            }

            if (content.selected) {
                // The rank is recomputed from selections on every bind, so removing an earlier
                // pick shifts later badges. In [2, 5, 7], removing 5 gives [2, 7], and position 7
                // rebinds showing "2".
                content.selectionOrder = selections.indexOf(position)
                contentSelectionIndicator.text = (content.selectionOrder + 1).toString()
                contentSelectionIndicator.setTextColor(style.getCardPrimaryTintTextColor(contentSelectionIndicator.context))
                contentSelectionIndicator.background =
                        GradientDrawable().getStyledCircleDrawable(style.getCardPrimaryTintColor(contentSelectionIndicator.context)
                                , style.getCardPrimaryTintColor(contentSelectionIndicator.context), 1)
            } else {
                contentSelectionIndicator.text = ""
                contentSelectionIndicator.background =
                        GradientDrawable().getStyledCircleDrawable(style.getCardSecondaryTintColor(contentSelectionIndicator.context)
                                , style.getCardSecondaryTintTextColor(contentSelectionIndicator.context), 1)
            }
            contentContainer.setOnClickListener {
                // On deselect, the cell itself is refreshed, then every remaining selection is
                // refreshed so their numbers close the gap.
                if (content.selected) {
                    content.selected = false
                    selections.remove(position)
                    content.selectionOrder = -1
                    notifyItemChanged(position)
                    selections.forEach {
                        contentUpdated = true
                        notifyItemChanged(it)
                    }
                } else {
                    // Selection is allowed only while fewer than contentMaxSelection items are
                    // chosen. Otherwise a toast states the limit and nothing changes.
                    if (selections.size < commemorativeTicket.contentMaxSelection) {
                        content.selected = true
                        selections.add(position)
                        content.selectionOrder = selections.indexOf(position)
                        // Refreshes every selected cell, including the new one, so all badges
                        // match the updated order.
                        selections.forEach {
                            contentUpdated = true
                            notifyItemChanged(it)
                        }
                    } else {
                        Toast.makeText(it.context, "You can choose only " +
                                "${commemorativeTicket.contentMaxSelection} contents to display on your collectible", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

    }

    /**
     * Trailing cell whose tap asks the helper to choose content images for the provider's parent
     * fragment. The init listener handles UserSelectedContentImage events that carry that same
     * fragment reference. Nothing happens without a provider.
     */
    inner open class H49ImagePickerHolder(v: View, val provider: MiscDataProvider?) : RecyclerView.ViewHolder(v) {
        val imagePicker = v.findViewById<ViewGroup>(R.id.image_picker_container)
        open fun bind(position: Int) {
            imagePicker.setOnClickListener {
                provider?.let {
                    digitalCollectiblesContentUpdateHelper.chooseContentImages(it.parentFragmentRef)
                }
            }
        }
    }

    /**
     * Unsubscribes the RxBus listener and clears the field. If the subscription was already
     * unsubscribed, the field keeps its reference.
     */
    fun clear() {
        if (subscription != null) {
            if (!subscription!!.isUnsubscribed) {
                subscription!!.unsubscribe()
                subscription = null
            }
        }
    }

    /**
     * Detaching from the RecyclerView releases the RxBus listener the same way clear() does.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (subscription != null) {
            if (!subscription!!.isUnsubscribed) {
                subscription!!.unsubscribe()
                subscription = null
            }
        }
    }
}
