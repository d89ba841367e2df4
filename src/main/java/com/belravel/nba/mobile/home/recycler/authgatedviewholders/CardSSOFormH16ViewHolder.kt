/*
 * Binds a home-feed card that shows a profile form built from InfoGateData pages, with an optional
 * headshot, a completion progress bar and a save button. On bind it styles the card, flattens the
 * page fields into fieldList, groups their keys by read and write segment, and starts loading
 * profile values. inflateSSOFormLayout then lays the fields out in horizontal rows from the old
 * and new profile data held by layoutHelper. Edits reach onProfileUpdated, which updates the set
 * of filled keys, the weight-based percentage and the button state. Headshot changes arrive as
 * RxBus events, and saveProfile sends the edited values grouped by write segment. Form values,
 * headshot bitmaps and collapse state are cached by adapterPosition in maps from
 * ViewHolderCacheProvider, so they survive rebinding.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.UserActionUpdateEvent
import com.belravel.common.android.bus.events.UserCaptureImageEvent
import com.belravel.common.android.bus.events.UserProfileRemoveImage
import com.belravel.common.android.bus.events.UserSelectedImageEvent
import com.belravel.common.android.ui.getStyledCircleDrawable
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.home.recycler.utils.CardSSOFormH16LayoutInflater
import com.belravel.nba.mobile.home.recycler.utils.CardSSONetworkHelper
import com.belravel.nba.mobile.home.recycler.utils.ProfileUpdateListener
import com.belravel.nba.mobile.home.recycler.utils.UserProfileImageUpdateHelper
import com.belravel.nba.mobile.infogate.data.InfoGateData
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobileapp.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * The holder is its own CoroutineScope on the main dispatcher and its own ProfileUpdateListener.
 * Both the network helper and the layout inflater helper are handed this instance.
 */
class CardSSOFormH16ViewHolder(itemView: View,
                               private val loader: RecyclerViewDataLoader?,
                               viewHolderCache: ViewHolderCacheProvider?,
                               private val provider: MiscDataProvider?,
                               private val popup: RedesignCardsListPopup?) :
    BaseViewHolder(itemView), ProfileUpdateListener, CoroutineScope {

    /**
     * Replaced with a fresh Job on every bind. Coroutines started with launch in this scope are
     * children of it and are cancelled when the holder detaches.
     */
    private lateinit var parentJob: Job //  Parent job for main scope
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * Fields from every page of the bound InfoGateData, in page order. Row building, progress
     * weights and segment grouping all iterate this list.
     */
    internal var fieldList: List<InfoGateFieldData> = ArrayList()
    internal val networkHelper: CardSSONetworkHelper = CardSSONetworkHelper(this)
    internal val layoutHelper = CardSSOFormH16LayoutInflater(inflater, context, provider, this,this)
    /**
     * Keys whose values are currently non-empty. calculateWeights adds up the weights of only
     * these fields to get the progress percentage.
     */
    private val ssoFormAvailableField: MutableSet<String> = mutableSetOf()
    /**
     * Always kept between 0 and 100 by calculateWeights. It drives both the progress text and the
     * progress bar.
     */
    private var progressPercentage = 0
    private val userProfileImageUpdateHelper = UserProfileImageUpdateHelper()
    private val subscription: CompositeSubscription = CompositeSubscription()
    private lateinit var layoutStyle: Style

    /**
     * Copied from the header meta only when the progress bar is enabled. While it is false,
     * collapseSSOForm does nothing.
     */
    private var isCollapsable = false
    /**
     * Set when inflateSSOFormLayout meets a field of type "headshot". The image events save only
     * while it is non-null.
     */
    private var headshotField: InfoGateFieldData? = null

    private val ssoFormLayout: LinearLayout
    private val ssoFormHeader: LinearLayout
    private val ssoFormHeadShotContainer: ViewGroup
    private val ssoFormHeadShot: ImageView
    private val ssoFormCollapseIcon: ImageView
    private val ssoFormHeadShotEdit: ImageView
    private val ssoFormProgressPrompt: TextView
    private val ssoFormProgressText: TextView
    private val ssoFormProgressBar: LinearProgressIndicator

    private val button: TextView
    private val spinner: ProgressSpinner
    private val spinnerContainer: ViewGroup


    /**
     * Maps adapter position to the field key/value map last reported by onProfileUpdated for a
     * non-user action. A rebind at the same position restores layoutHelper's new data from this
     * map.
     */
    private val ssoFormCache: MutableMap<Int, Map<String,String>>
    /**
     * Maps adapter position to the headshot bitmap saved from this card. The value is null after
     * the image is removed.
     */
    private val profileImageCache: MutableMap<Int, Bitmap?>
    /**
     * Maps adapter position to whether the form body is collapsed. The entry is seeded from
     * collapseByDefault the first time the header is set up at that position.
     */
    private val collapseStateCache: MutableMap<Int, Boolean>

    init {
        ssoFormLayout = itemView.findViewById(R.id.card_sso_form_fields)
        ssoFormHeader = itemView.findViewById(R.id.card_sso_form_header_container)
        ssoFormHeadShotContainer = ssoFormHeader.findViewById(R.id.sso_form_profile_image_container)
        ssoFormHeadShot = ssoFormHeader.findViewById(R.id.sso_form_field_image)
        ssoFormCollapseIcon = ssoFormHeader.findViewById(R.id.sso_form_collapse_icon)
        ssoFormHeadShotEdit = ssoFormHeader.findViewById(R.id.sso_form_field_image_edit)
        ssoFormProgressPrompt = ssoFormHeader.findViewById(R.id.sso_form_field_helper_text)
        ssoFormProgressText = ssoFormHeader.findViewById(R.id.sso_form_progress_text)
        ssoFormProgressBar = ssoFormHeader.findViewById(R.id.sso_form_progress_bar)
        button = itemView.findViewById(R.id.card_sso_form_button)

        spinner = itemView.findViewById(R.id.h16_spinner)
        spinnerContainer = itemView.findViewById(R.id.h16_spinner_frame)

        // All three caches come from viewHolderCache, so a null provider fails here with
        // IllegalArgumentException before any field that needs them is assigned.
        requireNotNull(viewHolderCache) { "Must provide sso form cache" }
        ssoFormCache = viewHolderCache.getH16SSOFormCache()
        profileImageCache = viewHolderCache.getH15ProfileImageCache()
        collapseStateCache = viewHolderCache.getCardCollapseStateCache()
    }
    
    /**
     * Exposes the single image helper instance that the headshot popup and the image events also
     * use.
     */
    protected fun getUserProfileImageUpdateHelper() : UserProfileImageUpdateHelper {
        return userProfileImageUpdateHelper
    }
    
    /**
     * layoutStyle and parentJob must both be set before bindSSOFormData runs. The header, the
     * button state and the coroutine launched by getProfileData all read them.
     */
    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        layoutStyle = card.style
        // A recycled holder whose previous job was cancelled on detach gets a new, active job
        // here.
        parentJob = Job()
        // With no InfoGateData on the card, the loader is asked for data for this card and
        // position, and no form is bound now. When the data exists but has no pages, the form is
        // skipped as well.
        if (Card.getInfoGateDataItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getInfoGateDataItem(card).let {
                if (!it?.pages.isNullOrEmpty()) {
                    bindSSOFormData(it!!, card)
                }
            }
        }
        // Each bind adds four more RxBus registrations to the shared CompositeSubscription. They
        // are only released by the clear in onDetachedFromWindow.
        handleUpdateUserActions()
        handleUserCaptureImageEvent()
        handleUserSelectedImageEvent()
        handleUserProfileImageRemoval()
    }

    //  Card data and analytics config
    private fun bindSSOFormData(infoGateData: InfoGateData, card: ShadowCard) {
        // Builds the analytics minor type from the card's content type, analytics id and carousel
        // position, with an empty last argument, and uses it for this holder's reporting.
        val analyticsTypeMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            card.contentType, card.analyticsId, card.carouselPosition, "")
        overrideAnalyticsTypeMinor(analyticsTypeMinor)

        //  Prepare profile field list
        fieldList = ArrayList<InfoGateFieldData>().apply {
            // Null pages and pages with null or empty field lists are skipped. For example, pages
            // with 3, 0 and 2 fields give a fieldList of 5.
            infoGateData.pages.forEach {
                if (it != null && !it.fields.isNullOrEmpty()) {
                    addAll(it.fields)
                }
            }
        }

        //  Load profile field data
        if(ssoFormCache.containsKey(adapterPosition)
            && ssoFormCache[adapterPosition] != null) {
            // Cached values for this position are restored before the form collection is built, so
            // the save button state below already reflects earlier edits.
            DLog.v("CardSSOFormH16", "Fetch profile data from cache")
            layoutHelper.setNewProfileData(ssoFormCache[adapterPosition]!!)
        }

        //  Build form field collections
        if(fieldList.isNotEmpty() == true) {
            createFormCollection()
        }
        //  Setup form header
        setUpSSoFormHeader(infoGateData.pages[0].meta)

    }

    //  Form header setup
    private fun setUpSSoFormHeader(meta: InfoGateData.Page.Meta) {
        //  Set styling
        val backgroundDrawable = GradientDrawable()
        // The edit badge is a circle filled and stroked with the tertiary tint. Its icon is tinted
        // with the card background colour.
        ssoFormHeadShotEdit.background = backgroundDrawable.getStyledCircleDrawable(
            layoutStyle.getCardTertiaryTintColor(context),
            layoutStyle.getCardTertiaryTintColor(context),1)
        ssoFormHeadShotEdit.setColorFilter(layoutStyle.getCardBGColor(context))

        //  Setup Visibility states
        if (meta.progressBarEnabled) {
            // Only when the progress bar is enabled are the prompt, percentage text and bar shown
            // and coloured. The collapse feature also depends on this branch.
            ssoFormProgressPrompt.setTextColor(layoutStyle.getCardPrimaryTextColor(context))
            ssoFormProgressPrompt.text = meta.progressPrompt
            ssoFormCollapseIcon.setColorFilter(layoutStyle.getCardTertiaryTintColor(context))
            ssoFormProgressText.setTextColor(layoutStyle.getCardSecondaryTextColor(context))
            ssoFormProgressBar.setIndicatorColor(layoutStyle.getCardSecondaryTintTextColor(context))
            ssoFormProgressBar.trackColor = layoutStyle.getCardPrimaryTintTextColor(context)

            ssoFormProgressText.show()
            ssoFormProgressPrompt.show()
            ssoFormProgressBar.show()
            // When the progress bar is disabled, isCollapsable keeps whatever value it already
            // had.
            isCollapsable = meta.collapsable

            if(meta.collapsable) {
                ssoFormCollapseIcon.show()
                // Only the first bind at a position seeds the state from collapseByDefault. Later
                // binds keep the state the user chose.
                if (!collapseStateCache.containsKey(adapterPosition)) {
                    collapseStateCache.put(adapterPosition,meta.collapseByDefault)
                }
                // Applies the cached state right away, so a rebound card shows the same collapsed
                // or expanded body as before.
                collapseSSOForm(collapseStateCache[adapterPosition] == true)
                // The whole header toggles the state. The current value is read from the cache and
                // not from a field, because other calls such as a successful save also write it.
                ssoFormHeader.setOnClickListener {
                    if (collapseStateCache[adapterPosition] == true) {
                        collapseSSOForm(false)
                    } else {
                        collapseSSOForm(true)
                    }
                }
            } else {
                ssoFormCollapseIcon.hide();
            }
        } else {
            ssoFormCollapseIcon.hide();
            ssoFormProgressText.hide()
            ssoFormProgressPrompt.hide()
            ssoFormProgressBar.hide()
        }
    }

    /**
     * The percentage is recalculated from ssoFormAvailableField before the text and bar are
     * updated. Calling this after any change to that set keeps the display in step.
     */
    private fun updateProfileProgress() {
        calculateWeights();
        // The resource string is a format pattern filled with the integer percentage, for example
        // 75.
        var completedPercentStr = context.getString(R.string.sso_form_completed_percentage)
        completedPercentStr = String.format(completedPercentStr,progressPercentage)
        ssoFormProgressText.text = completedPercentStr
        ssoFormProgressBar.progress = progressPercentage
    }

    /**
     * Writes the new state to the cache before changing the views. Collapsing hides the button and
     * the field rows and turns the icon 180 degrees; expanding reverses this.
     */
    private fun collapseSSOForm(collapse : Boolean) {
        if(!isCollapsable) return
        Log.d("CardSSOFormH16", "collapseSSOForm() called with: collapse = ${collapse}")
        collapseStateCache.put(adapterPosition,collapse)
        if(collapse) {
            button.hide()
            ssoFormLayout.hide();
            ssoFormCollapseIcon.rotation = 180F
        } else {
            button.show();
            ssoFormCollapseIcon.rotation = 0F
            ssoFormLayout.show();
        }
    }

    // Networking
    private fun createFormCollection() {
        //  Create Map<ReadSegment, List<fieldKeys>> & Map<WriteSegment, List<fieldKeys>>
        val readSegmentMap : Map<String,List<String>> = fieldList.groupBy { it.readSegment!! }.mapValues {getFieldList(it.value)}
        // Groups field keys by segment, with one list per distinct segment, using getFieldList for
        // the keys. For example, fields A and B with read segment "r1" and C with "r2" give {"r1":
        // keys of A and B, "r2": keys of C}. The same grouping by write segment tells saveProfile
        // which keys go in which request.
        val writeSegmentMap : Map<String,List<String>> = fieldList.groupBy { it.writeSegment!! }.mapValues {getFieldList(it.value)}
        // Only the editable half is used, to decide whether the button can appear at all.
        val (editableFields, nonEditableFields) = fieldList.partition { it.editable }

        // The button starts enabled only if layoutHelper already holds new values, for example
        // ones restored from ssoFormCache.
        setButtonState(!layoutHelper.getNewProfileData().isEmpty()) //validation check for the save button

        // The listener captures this bind's write segment map.
        button.setOnClickListener { saveProfile(writeSegmentMap) }
        //  Check if at least one field is editable
        if(!editableFields.isEmpty() == true) {
            // With at least one editable field, the button follows the cached collapse state and
            // is hidden when the form is collapsed. With no cached state it is shown.
            if(collapseStateCache.containsKey(adapterPosition)) {
                val state = collapseStateCache[adapterPosition]!!
                if(state) {
                    button.hide()
                } else {
                    button.show()
                }
            } else {
                button.show()
            }
        } else {
            button.hide()
        }

        //  Load profile data from server
        getProfileData(readSegmentMap)
    }

    /**
     * Flattens fields into key strings. A field with a plain key contributes that key. Otherwise a
     * field with an address or seat key group contributes each non-empty part, in the order
     * country, state, city, zip, street1, street2, section, row, seat. A field with neither
     * contributes nothing.
     */
    private fun getFieldList(fields: List<InfoGateFieldData>?): MutableList<String> {
        val result = mutableListOf<String>()
        fields?.forEach { fieldData ->
            when {
                // A non-empty single key wins, so the grouped keys of that field are ignored.
                !fieldData.key.isNullOrEmpty() -> {
                    result.add(fieldData.key!!)
                }
                fieldData.keys != null -> {
                    with(fieldData.keys) {
                        if (!country.isNullOrEmpty()) result.add(country!!)
                        if (!state.isNullOrEmpty()) result.add(state!!)
                        if (!city.isNullOrEmpty()) result.add(city!!)
                        if (!zip.isNullOrEmpty()) result.add(zip!!)
                        if (!street1.isNullOrEmpty()) result.add(street1!!)
                        if (!street2.isNullOrEmpty()) result.add(street2!!)
                        if (!section.isNullOrEmpty()) result.add(section!!)
                        if (!row.isNullOrEmpty()) result.add(row!!)
                        if (!seat.isNullOrEmpty()) result.add(seat!!) }
                }
            }
        }
        return result
    }

    // Inflate layout
    internal suspend fun inflateSSOFormLayout() {
        // The layout is rebuilt from scratch on each call, so repeated calls do not duplicate
        // rows.
        ssoFormLayout.removeAllViews()
        var rowLayout : LinearLayout? = null
        // The current row number and its LinearLayout persist across loop iterations. Consecutive
        // fields with the same row number share one horizontal row.
        var currentRow : Int = -1
        Log.d("CardSSOFormH16", "inflateSSOFormLayout() called")
        fieldList.forEach { fieldData ->

            val  oldProfilesData = layoutHelper.getOldProfileData()
            // A key counts as filled when the server data has a non-empty value for it, unless the
            // new data holds an empty value for that key, meaning the user cleared it.
            if(oldProfilesData.containsKey(fieldData.key) && !oldProfilesData[fieldData.key].isNullOrEmpty()) {
                ssoFormAvailableField.add(fieldData.key!!) // for inflating Header field progress
                val newProfileData = layoutHelper.getNewProfileData()
                if(newProfileData.containsKey(fieldData.key) && newProfileData[fieldData.key].isNullOrEmpty()) {
                    ssoFormAvailableField.remove(fieldData.key)
                }
            }
            // A headshot field is matched without regard to case and goes to the header image
            // instead of a row. It does not end or start a row.
            if (fieldData.type.equals("headshot",true)) {
                headshotField = fieldData
                setUpHeadShot(fieldData)
            } else {
                // A change of row number first adds the finished row to the form, then starts a
                // new row. For example, rows 1, 1, 2 give two rows holding two views and one view.
                // A row number that comes back later after another row starts a separate row.
                if(fieldData.row == null || currentRow != fieldData.row) {
                    rowLayout?.let { ssoFormLayout.addView(it) }
                    currentRow = fieldData.row!!
                    rowLayout = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }
                    // The helper may return null for a field, in which case the row is still
                    // created but that field adds no view.
                    var view = layoutHelper.getFieldLayoutView(fieldData, rowLayout!!, layoutStyle)
                    view?.let { rowLayout!!.addView(it) }
                } else {
                    rowLayout?.let {
                        val  view = layoutHelper.getFieldLayoutView(fieldData, it, layoutStyle)
                        view?.let { it  -> rowLayout?.addView(it) }
                    }
                }
            }
        }
        // Progress is refreshed once all fields are classified. The last row is added after the
        // loop because only a row change adds the one before it.
        updateProfileProgress()
        rowLayout?.let { ssoFormLayout.addView(it) }
    }

    // Head Shot Setup
    private fun setUpHeadShot(field: InfoGateFieldData) {
        // The image source is chosen in order: the bitmap cached for this position, then the URL
        // stored under the field key in the loaded profile data, then the placeholder drawable.
        // The last two are drawn as circles.
        ssoFormHeadShotContainer.show()
        // Prefer the locally cached image
        if(profileImageCache.containsKey(adapterPosition) &&
            profileImageCache[adapterPosition] != null) {
            ssoFormHeadShot.setImageBitmap(profileImageCache[adapterPosition])
        } else if (layoutHelper.getOldProfileData().containsKey(field.key) && layoutHelper.getOldProfileData()[field.key]?.isNotEmpty() == true){
            Picasso.get()
                .load(layoutHelper.getOldProfileData()[field.key])
                .transform(ImageViewCircleTransformer())
                .into(ssoFormHeadShot)
        } else {
            Picasso.get()
                .load(R.drawable.hi_res_player_profile_placeholder)
                .transform(ImageViewCircleTransformer())
                .into(ssoFormHeadShot)
        }
        // The edit badge and the tap action both depend on the field being editable.
        if (field.editable) {
            ssoFormHeadShotEdit.show()
        } else {
            ssoFormHeadShotEdit.hide()
        }
        //  Click listeners to choose headshot from camera or gallery
        ssoFormHeadShot.setOnClickListener {
            // Taps on a non-editable headshot do nothing. With no provider the selection popup
            // cannot be shown.
            if (field.editable) {
                provider?.let {
                    userProfileImageUpdateHelper.photoSelectionOptionsPopup(it.parentFragmentRef,layoutStyle)
                }
            }
        }
    }

    /**
     * Each UserActionUpdateEvent starts a coroutine in this holder's scope, so it is cancelled
     * together with parentJob on detach.
     */
    private fun handleUpdateUserActions() {
        subscription?.add(RxBus.getInstance().register<UserActionUpdateEvent>(UserActionUpdateEvent::class.java) { userActionUpdate ->
            userActionUpdate?.let {
                // handleUserActionUpdate receives this holder as its argument.
                launch {
                    handleUserActionUpdate(this@CardSSOFormH16ViewHolder)
                }
            }
        })
    }

    /**
     * A capture event only asks the image helper for photo permissions through the provider's
     * parent fragment.
     */
    private fun handleUserCaptureImageEvent() {
        subscription?.add(RxBus.getInstance().register<UserCaptureImageEvent>(UserCaptureImageEvent::class.java) { userActionUpdate ->
            userActionUpdate?.let {
                provider?.let {
                    userProfileImageUpdateHelper?.requestPhotoPermissions(it.parentFragmentRef)
                }
            }
        })
    }

    /**
     * A selected image is used only when the event's fragment reference matches this provider's
     * parent fragment. Errors from reading or converting the image are caught and logged here.
     */
    private fun handleUserSelectedImageEvent() {
        subscription?.add(RxBus.getInstance().register<UserSelectedImageEvent>(UserSelectedImageEvent::class.java) { userActionUpdate ->
            userActionUpdate?.let { event ->
                try {
                    provider?.let {
                        // This matching keeps holders bound under other fragments from taking the
                        // same image.
                        if (provider.parentFragmentRef == event.fragmentRef) {
                            val activityRef = provider.activityRef
                            // Without an activity reference the image cannot be read, so the event
                            // is dropped.
                            if(activityRef == null) {
                                return@let
                            }
                            // A null result becomes an exception that the catch below logs, so the
                            // headshot stays unchanged.
                            var bitmap = userProfileImageUpdateHelper.consumeUpdatedImage(event.imageData, activityRef) ?: throw IllegalStateException("H16 card : Error loading selected image")
                            // The circle transform is used when it returns a bitmap. Otherwise the
                            // original image is kept.
                            bitmap = ImageViewCircleTransformer().transform(bitmap) ?: bitmap
                            // Nothing is saved unless the last inflate found a headshot field.
                            headshotField?.let { it1 -> saveProfileImage(bitmap,it1) }
                        }
                    }
                } catch (e: Exception) {
                    DLog.e("H16 card : Error loading selected image ",e)
                    e.printStackTrace()
                }
            }
        })
    }

    private fun handleUserProfileImageRemoval() {
        subscription?.add(RxBus.getInstance().register<UserProfileRemoveImage>(UserProfileRemoveImage::class.java) { image ->
            image?.let {
                try {
                    // Passing a null bitmap stores an empty path for the headshot key and shows
                    // the placeholder.
                    headshotField?.let { it1 -> saveProfileImage(null,it1) }
                } catch (e: Exception) {
                    DLog.e("H16 card : Error loading selected image ",e)
                    e.printStackTrace()
                }
            }
        })
    }

    // Save helper func
    private fun saveProfileImage(bitmap: Bitmap?, field: InfoGateFieldData) {
        // Runs in GlobalScope on the main thread, so it is not a child of parentJob and is not
        // cancelled on detach.
        GlobalScope.launch(Dispatchers.Main) {
            showSpinner();
            // Removal stores an empty string. An upload stores the path returned for the field's
            // write segment.
            val fileStoredPath : String = if (bitmap == null) {
                ""
            }  else {
                // The bitmap is first written to a file and then uploaded. The returned path
                // becomes the field's new value.
                val imageFile = userProfileImageUpdateHelper.convertBitmapToFile(context,bitmap)
                userProfileImageUpdateHelper.uploadImage(imageFile,field.writeSegment!!)
            }
            // The cache is written even for removal, so the stored null makes setUpHeadShot skip
            // the cache and use the other sources.
            profileImageCache.put(adapterPosition, bitmap)
            // The image is updated through post, so the change runs on the view's message queue.
            ssoFormHeadShot.post {
                if (bitmap != null) {
                    ssoFormHeadShot.setImageBitmap(bitmap)
                } else {
                    Picasso.get()
                        .load(R.drawable.hi_res_player_profile_placeholder)
                        .transform(ImageViewCircleTransformer())
                        .into(ssoFormHeadShot)
                }
            }
            // The path goes into layoutHelper's new data under the headshot key, so a later
            // saveProfile sends it with the other edits.
            layoutHelper.getNewProfileData().put(field.key!!,fileStoredPath )
            // Calls onProfileUpdated with only the map, which updates the filled keys, the
            // progress bar and the button state.
            onProfileUpdated(layoutHelper.getNewProfileData())
            hideSpinner()
        }
    }

    /**
     * Loading runs in this holder's scope, so it stops when the holder detaches.
     */
    private fun getProfileData(readSegmentMap: Map<String, List<String>>) {
        launch {
            //  Load profile data from server
            loadProfileData(readSegmentMap, this@CardSSOFormH16ViewHolder)
        }
    }

    private fun saveProfile(writeSegmentMap: Map<String, List<String>>?) {
        // Runs in GlobalScope on the main thread. The steps are: check for edits, group them by
        // write segment, clear the edits, send one request per segment, then report the result.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                ssoFormLayout.clearFocus()
                val newProfileData = mutableMapOf<String, ArrayList<KeyValuePair<*>>>()
                // With no edits, an error popup is shown and nothing is sent.
                if(layoutHelper.getNewProfileData().isNullOrEmpty()) {
                    popup?.showMessagePopup("Error",context.getResources().getString(R.string.h16_no_data_popup_message))
                    return@launch
                }
                showSpinner()
                // For each write segment, every edited key listed in that segment is copied as a
                // KeyValuePair. For example, {"w1": ["email","city"]} with edits {"email":"x"}
                // gives {"w1": [email=x]}. A segment with no edited keys still gets an empty list.
                if(!writeSegmentMap.isNullOrEmpty()) {
                    writeSegmentMap.forEach { writeSegment ->
                        val value = ArrayList<KeyValuePair<*>>()
                        layoutHelper.getNewProfileData().forEach { layoutField ->
                            if(writeSegment.value.contains(layoutField.key)) {
                                value.add(KeyValuePair(layoutField.key,layoutField.value))
                            }
                        }
                        newProfileData.put(writeSegment.key,value)
                    }
                }
                // Edits are cleared before the requests are sent, so a failed request does not
                // keep them for a retry.
                layoutHelper.getNewProfileData().clear()
                if (newProfileData.isEmpty()) return@launch
                // Gets one entry for each request, including null responses. Its size therefore
                // equals the number of write segments.
                val saveProfileList = ArrayList<String?>()
                for (profileData in newProfileData) {
                    Log.d("CardSSOFormH16", "Saving user profile data")
                    // One request per write segment, sent one after another in map order.
                    val response = networkHelper.saveProfile(profileData.key,profileData.value)
                    saveProfileList.add(response)
                }
                hideSpinner()
                // Success refreshes the basic user profile, collapses the form and posts
                // ForceRefreshCardsListEvent so the card list reloads.
                if(saveProfileList.isNotEmpty()){
                    popup?.showMessagePopup(context.getResources().getString(R.string.h16_success_popup_title),
                        context.getResources().getString(R.string.h16_success_popup_message))
                    BelravelAccountManager.getBasicUserProfile(null);
                    collapseSSOForm(true)
                    RxBus.getInstance().post(ForceRefreshCardsListEvent())
                } else {
                    popup?.showMessagePopup(context.getResources().getString(R.string.h16_error_popup_title),
                        context.getResources().getString(R.string.h16_error_popup_message))
                }

            }catch(e : Exception){
                hideSpinner()
                e.printStackTrace()
                Log.d("CardSSOFormH16", "User Profile data save failed")
            }
        }
    }

    /**
     * Shows the spinner's frame and starts its animation. hideSpinner undoes both.
     */
    internal fun showSpinner() {
        spinnerContainer.show()
        spinner.startAnimation()
    }

    internal fun hideSpinner() {
        spinnerContainer.hide()
        spinner.stopAnimation()
    }

    /**
     * Called when the card style sets its secondary tint text colour. It recolours only the button
     * text.
     */
    override fun updateCardSecondaryTintTextColor(color: Int) {
        button.setTextColor(color)
    }

    /**
     * The button background becomes a rectangle drawable filled and stroked with the given colour,
     * using the same arguments 1 and 8 as setButtonState.
     */
    override fun updateCardSecondaryTintColor(color: Int) {
        val backgroundDrawable = GradientDrawable()
        button.background = backgroundDrawable.getStyledRectangleDrawable(color,color,1, 8)
    }

    /**
     * On detach the spinner is hidden, children of parentJob are cancelled, and all RxBus
     * registrations made by earlier binds are released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideSpinner()
        parentJob.cancel(CancellationException("H16 Card VH detached/destroyed"))
        subscription?.clear();
    }

    /**
     * Non-user updates are cached per position for restoring after a rebind. Every update then
     * enables the button only if the map is non-empty.
     */
    override fun onProfileUpdated(profileMap: Map<String, String>, isUserAction : Boolean) {
        Log.d("CardSSOFormH16", "onProfileUpdated() called with: profileMap = ${profileMap}")
        if(!isUserAction) {
            ssoFormCache.put(adapterPosition,profileMap)
        }
        // Empty values remove a key from the filled set and non-empty values add it. Keys not in
        // the map keep their current state.
        setButtonState(!profileMap.isEmpty())
        profileMap.entries.forEach { field ->
            val key = field.key;
            val value = field.value
            if (value.isEmpty()) {
                var exist = ssoFormAvailableField.contains(key)
                if(exist) {
                    ssoFormAvailableField.remove(key)
                }
            } else {
                ssoFormAvailableField.add(key)
            }
        }
        updateProfileProgress();
    }

    private fun calculateWeights() {
        var weightSum = 0.0
        fieldList.forEach { field ->
            if(ssoFormAvailableField.contains(field.key)) {
                weightSum += field.weight!!
                Log.d("CardSSOFormH16", "calculateWeights() called, weight sum = [${weightSum}], weight = [${field.key}]")
            }
        }
        // Weights are taken as fractions of 1. Filled fields weighing 0.25 and 0.5 give 0.75,
        // which becomes 75. A sum of 1.2 becomes 120 and is capped at 100.
        progressPercentage = (weightSum * 100).roundToInt()
        progressPercentage = min(progressPercentage,100)
    }

    /**
     * Enabled uses the primary tint colours. Disabled uses the secondary tint colours at half
     * alpha and also blocks taps through isEnabled.
     */
    private fun setButtonState(state : Boolean) {
        button.isEnabled = state;
        if(!state) {
            val backgroundDrawable = GradientDrawable()
            val buttonColor = UiUtils.updateAlpha(layoutStyle.getCardSecondaryTintColor(context), 0.5f)
            button.background = backgroundDrawable.getStyledRectangleDrawable(buttonColor,buttonColor,1, 8)
            button.setTextColor(UiUtils.updateAlpha(layoutStyle.getCardSecondaryTintTextColor(context), 0.5f))
        } else {
            val backgroundDrawable = GradientDrawable()
            val buttonColor = layoutStyle.getCardPrimaryTintColor(context)
            button.background = backgroundDrawable.getStyledRectangleDrawable(buttonColor,buttonColor,1, 8)
            button.setTextColor(layoutStyle.getCardPrimaryTintTextColor(context))
        }
    }

}
