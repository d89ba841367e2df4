/*
 * Renders a profile card whose picture, name or templated welcome message, top logo and two
 * buttons are driven by the card's additional key/value data and by whether the user is signed in.
 * bind either asks the loader for profile data or hands it to bindSSOProfileData, which draws the
 * card and registers bus listeners for camera capture, image selection and image removal. Those
 * events set saveEnabled and turn the left button into a save button, and saveProfile uploads the
 * image or clears it, stores the resulting URL, shows a popup and posts a list refresh event. A
 * per-position bitmap cache from the view holder cache provider is read when binding and cleared
 * after a successful save, and all bus subscriptions end when the view detaches.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.UserCaptureImageEvent
import com.belravel.common.android.bus.events.UserProfileRemoveImage
import com.belravel.common.android.bus.events.UserSelectedImageEvent
import com.belravel.common.android.ui.getStyledCircleDrawable
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import com.belravel.common.android.util.ProfileHeadShotManager
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.home.recycler.utils.UserProfileImageUpdateHelper
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

/**
 * loader, provider and popup may be null and each use of them is skipped when they are, but
 * viewHolderCache must be present or construction fails in init. The holder is its own coroutine
 * scope on the main dispatcher, tied to parentJob.
 */
open class CardSSOProfileH15ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, private val provider: MiscDataProvider?, viewHolderCache: ViewHolderCacheProvider?, private val popup: RedesignCardsListPopup?) : BaseViewHolder(itemView), CoroutineScope {

    /**
     * Assigned at the start of every bindSSOProfileData call. The click listeners and
     * resetLeftButton read it later, so it must not be read before the first bind.
     */
    protected lateinit var additionalData: HashMap<String, String>
    /**
     * True only for a signed-in user whose allowImageUpload entry parses as true. It decides
     * whether the edit icon is shown and whether tapping the picture opens the photo options.
     */
    private var isEditable = false
    /**
     * Set once a cached bitmap has been shown. Nothing in this class resets it. While a save is
     * pending, it stops bind from hiding the left button.
     */
    private var isRefreshing = false
    /**
     * Set when an image is picked or its removal is requested, and cleared in resetLeftButton
     * after a successful save. While it is true, bind leaves the left button's save label and
     * action in place.
     */
    private var saveEnabled = false
    /**
     * Open so a subclass can supply its own helper for permissions, picking, uploading and saving.
     */
    protected open val userProfileImageUpdateHelper: UserProfileImageUpdateHelper = UserProfileImageUpdateHelper()

    /**
     * Each bindSSOProfileData call adds three more bus registrations here. All of them are dropped
     * only in onDetachedFromWindow.
     */
    private val subscription = CompositeSubscription()
    /**
     * Keyed by adapterPosition and shared with other holders through ViewHolderCacheProvider, so a
     * holder rebound at the same position sees the same entry.
     */
    private val profileImageCache: MutableMap<Int, Bitmap>
    /**
     * Sent with both the upload and the save calls. It stays "USER" until a card supplies a
     * profileSegment entry, and the last value supplied is kept for later cards.
     */
    private var profileSegment = "USER"

    /**
     * The picture and ring are looked up as non-null views, so every layout using this holder must
     * contain them. The other views are nullable and are skipped when absent.
     */
    protected val userProfileImage: ImageView = itemView.findViewById(R.id.card_sso_profile_user_profile_image)
    protected val userName: FontTextView? = itemView.findViewById(R.id.card_sso_profile_user_name)
    protected val button1: FontTextView? = itemView.findViewById(R.id.card_sso_profile_button1)
    protected val button2: FontTextView? = itemView.findViewById(R.id.card_sso_profile_button2)
    private val bgImage: ImageView? = itemView.findViewById(R.id.card_sso_profile_bg_image)
    protected val bgImageRing: View = itemView.findViewById(R.id.card_sso_profile_user_profile_image_ring)
    private val logo: ImageView? = itemView.findViewById(R.id.card_sso_profile_logo)
    private val welcomeMessage: FontTextView? = itemView.findViewById(R.id.card_sso_profile_welcome_message)
    private val userProfileImageEditButton: ImageView? = itemView.findViewById(R.id.card_sso_profile_user_profile_image_edit)

    private val spinner: ProgressSpinner? = itemView.findViewById(R.id.spinner)
    private val spinnerContainer: ViewGroup? = itemView.findViewById(R.id.spinner_frame)

    /**
     * Cancelled in onDetachedFromWindow. saveProfile launches in GlobalScope instead of this
     * scope, so its work is not tied to this job.
     */
    private var parentJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    init {
        // Throws IllegalArgumentException with this message when the provider is null. After this
        // line the compiler treats viewHolderCache as non-null.
        requireNotNull(viewHolderCache) { "Must provide profile image cache" }
        profileImageCache = viewHolderCache.h15ProfileImageCache
    }

    /**
     * Styling is applied first. When the card has no profile data yet, only the loader request for
     * this position is made and no other view is updated.
     */
    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        if (Card.getProfileDataItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getProfileDataItem(card)?.let { bindSSOProfileData(it, card) }
        }
    }

    fun bindSSOProfileData(profileData: ProfileData, card: ShadowCard) {
        cardView.let {
            overrideAnalyticsTypeMinor(it.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, ""))
        }
        // A null or empty map becomes a fresh empty map, so every additionalData-driven step below
        // is skipped and only the picture, name, ring, background and edit state are updated.
        additionalData = if (card.additionalCardData?.isNotEmpty() == true) card.additionalCardData else HashMap()

        // The picture source is chosen in order: a cached bitmap for this position, then a
        // non-blank profile image URL, then the placeholder drawable. Both Picasso loads are
        // cropped to a circle by the transformer.
        if (profileImageCache.containsKey(adapterPosition) && profileImageCache[adapterPosition] != null) {
            DLog.v("H15: Fetch image from cache")
            val bitmap = profileImageCache[adapterPosition]!!
            userProfileImage.setImageBitmap(bitmap)
            isRefreshing = true
        }else if(profileData.profileImage?.isNotBlank() == true) {
            Picasso.get().load(profileData.profileImage)
                .transform(ImageViewCircleTransformer())
                .into(userProfileImage)
        }else{
            Picasso.get().load(R.drawable.hi_res_player_profile_placeholder)
                .transform(ImageViewCircleTransformer())
                .into(userProfileImage)
        }
        userName?.text = "${profileData.first} ${profileData.last}"

        // The ring around the picture is a circle drawn in the card background colour and the
        // tertiary tint colour.
        bgImageRing.background = GradientDrawable().getStyledCircleDrawable(card.style.getCardBGColor(context), card.style.getCardTertiaryTintColor(context), 1)

        bgImage?.apply {
            if(card.style.cardImage.isNotEmpty()){
                Picasso.get().load(card.style.cardImage.trim()).into(this)
                show()
            }else{
                hide()
            }
        }

        additionalData?.let { additionalData ->
            if (additionalData.isNotEmpty()) {
                // When profileKey names an entry in the profile data with a non-empty value, that
                // value replaces the full name. For example, with profileKey "nickname" and a
                // nickname value "Ace", the name view shows "Ace".
                if (additionalData.containsKey("profileKey")) {
                    val profileKey = additionalData.get("profileKey")
                    if (!profileKey.isNullOrEmpty() && profileData.containsKey(profileKey)) {
                        val profileValue = profileData.get(profileKey)!!.value
                        if (profileValue.isNotEmpty()) {
                            userName?.text = profileData.get(profileKey)!!.value
                        }
                    }
                }

                logo?.apply {
                    if (additionalData.containsKey("topLogoUrl") && additionalData.get("topLogoUrl")?.isNotBlank() == true) {
                        Picasso.get().load(additionalData.get("topLogoUrl")!!.trim()).into(this)
                        show()
                    } else {
                        hide()
                    }
                }

                // A non-empty welcome message hides the name view but keeps its space, and every
                // placeholder occurrence is substituted. For example, "Hi {{firstName}}
                // {{lastName}}" with first "Ana" and a null last name gives "Hi Ana ". An empty
                // first name is replaced by the default welcome name string.
                if (additionalData.containsKey("welcomeMessage") && additionalData.get("welcomeMessage")?.isNotEmpty() == true) {
                    userName?.makeInvisible()

                    var welcomeMsg = additionalData.get("welcomeMessage") ?: ""
                    if (welcomeMsg.contains("{{firstName}}")) {
                        var firstName = profileData.first
                        if (firstName.isNullOrEmpty()) firstName =
                            context.getString(R.string.h15_default_welcome_name)
                        welcomeMsg = welcomeMsg.replace("{{firstName}}", firstName)
                    }
                    if (welcomeMsg.contains("{{lastName}}")) {
                        welcomeMsg =
                            welcomeMsg.replace("{{lastName}}", profileData.last.orEmpty())
                    }
                    welcomeMessage?.text = welcomeMsg
                } else {
                    userName?.show()
                    welcomeMessage?.hide()
                }

                // Signed-out branch: each button shows only with a non-blank label. A click
                // listener is attached only when the matching URL key exists; otherwise any
                // listener from an earlier bind stays. The left listener reads the field map at
                // click time, while the right one reads the card's map.
                if (!BelravelAccountManager.isUserAuthenticated()) {
                    if (additionalData.containsKey("leftLabel") && additionalData.get("leftLabel")?.isNotBlank() == true) {
                        button1?.text = additionalData.get("leftLabel")
                        button1?.show()
                    } else {
                        button1?.hide()
                    }
                    if (additionalData.containsKey("leftUrl")) {
                        button1?.setOnClickListener {
                            YCUrlResolver.get().resolveUrl(this.additionalData.get("leftUrl"), context)
                        }
                    }
                    if (additionalData.containsKey("rightLabel") && additionalData.get("rightLabel")?.isNotBlank() == true) {
                        button2?.text = additionalData.get("rightLabel")
                        button2?.show()
                    } else {
                        button2?.hide()
                    }
                    if (additionalData.containsKey("rightUrl")) {
                        button2?.setOnClickListener {
                            YCUrlResolver.get().resolveUrl(card.additionalCardData.get("rightUrl"), context)
                        }
                    }
                    isEditable = false
                } else {
                    //save image state persisiting on refresh
                    if(!saveEnabled) {
                        // With no save pending, the left button shows the signed-in label and,
                        // when the URL key exists, opens that URL.
                        if (additionalData.containsKey("loggedInLeftLabel") && additionalData.get("loggedInLeftLabel")?.isNotBlank() == true) {
                            button1?.text = card.additionalCardData.get("loggedInLeftLabel")
                            button1?.show()
                        } else {
                            button1?.hide()
                        }
                        if (additionalData.containsKey("loggedInLeftUrl")) {
                            button1?.setOnClickListener {
                                YCUrlResolver.get().resolveUrl(card.additionalCardData.get("loggedInLeftUrl"), context)
                            }
                        }
                    }else if(!isRefreshing){
                        // A save is pending but no cached bitmap has been shown, so the left
                        // button is hidden.
                        button1?.hide()
                    }
                    if (additionalData.containsKey("loggedInRightLabel") && additionalData.get("loggedInRightLabel")?.isNotBlank() == true) {
                        button2?.text = card.additionalCardData.get("loggedInRightLabel")
                        button2?.show()
                    } else {
                        button2?.hide()
                    }
                    // Without a loggedInRightUrl entry the right button is hidden, even when a
                    // loggedInRightLabel was shown just above.
                    if (additionalData.containsKey("loggedInRightUrl")) {
                        button2?.setOnClickListener {
                            val loggedInRightUrl = card.additionalCardData.get("loggedInRightUrl")
                            YCUrlResolver.get().resolveUrl(loggedInRightUrl, context)
                        }
                    }else{
                        button2?.hide()
                    }
                    if (additionalData.containsKey("allowImageUpload")) {
                        // toBoolean gives true only for "true" in any case. When the key is
                        // absent, isEditable keeps its earlier value.
                        isEditable = card.additionalCardData.get("allowImageUpload")!!.toBoolean()
                    }
                }
                // Set profile segment
                if(additionalData.containsKey("profileSegment")){
                    profileSegment = card.additionalCardData.get("profileSegment")!!
                }
            }
        }
        //Show image upload button
        userProfileImageEditButton?.apply {
            // Runs after both branches, including when additionalData is empty.
            if(isEditable){
                show()
            }else{
                hide()
            }
        }
        // The tap is checked against isEditable at click time. It needs a provider, because the
        // options popup is shown against the provider's parent fragment.
        userProfileImage.setOnClickListener{
            if(isEditable){
                provider?.let {
                    userProfileImageUpdateHelper.photoSelectionOptionsPopup(provider.parentFragmentRef, card.style)
                }
            }
        }
        handleUserCaptureImageEvent()
        handleUserSelectedImageEvent()
        handleUserProfileImageRemoval()
    }

    /**
     * Camera capture: requests photo permissions and shows the save option.
     */
    private fun handleUserCaptureImageEvent() {
        // Any capture event on the bus triggers this, with no fragment check. It requests photo
        // permissions and switches the left button to its save label without changing its click
        // action.
        val captureImageSubscription = RxBus.getInstance().register(UserCaptureImageEvent::class.java) { event ->
            event?.let {
                provider?.let { dataProvider ->
                    userProfileImageUpdateHelper.requestPhotoPermissions(dataProvider.parentFragmentRef)
                    showSaveProfileOption()
                }
            }
        }
        subscription.add(captureImageSubscription)
    }

    private fun handleUserSelectedImageEvent() {
        // Only events whose fragment reference matches this provider's parent fragment are
        // handled. A null decoded image throws, and the catch below logs it. When the circle
        // transform returns null, the uncropped bitmap is used. The view updates and the new save
        // action are applied through runOnUiThread.
        val selectedImageSubscription = RxBus.getInstance().register(UserSelectedImageEvent::class.java) { event ->
            event?.let {
                try {
                    provider?.let { dataProvider ->
                        if (dataProvider.parentFragmentRef == event.fragmentRef) {
                            dataProvider.activityRef?.let { activityRef ->
                                var bitmap = userProfileImageUpdateHelper.consumeUpdatedImage(event.imageData, activityRef) ?: throw IllegalStateException("H15 card : Error loading selected image")
                                val croppedImage = ImageViewCircleTransformer().transform(bitmap)
                                croppedImage?.let{
                                    bitmap = croppedImage
                                }
                                saveEnabled = true
                                // A val snapshot so the Runnable uses exactly this bitmap.
                                val selectedBitmap = bitmap
                                activityRef.runOnUiThread(Runnable {
                                    setProfileBitmap(selectedBitmap)
                                    userProfileImage.setImageBitmap(selectedBitmap)
                                    showSaveProfileOption()
                                })
                            }
                        }
                    }
                } catch (e: Exception) {
                    DLog.e("H15 card : Error loading selected image ", e)
                    e.printStackTrace()
                }
            }
        }
        subscription.add(selectedImageSubscription)
    }

    private fun handleUserProfileImageRemoval() {
        // A removal event marks a save as pending and posts saveProfile(null) to the picture
        // view's queue. saveProfile then clears the stored image instead of uploading one.
        val imageRemovalSubscription = RxBus.getInstance().register(UserProfileRemoveImage::class.java) { removeImage ->
            removeImage?.let {
                try {
                    saveEnabled = true
                    userProfileImage.post(Runnable {
                        saveProfile(null)
                    })
                } catch (e: Exception) {
                    DLog.e("H15 card : Error loading selected image ", e)
                    e.printStackTrace()
                }
            }
        }
        subscription.add(imageRemovalSubscription)
    }

    /**
     * The card's primary text colour is applied to both the name and the welcome message.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        userName?.setTextColor(color)
        welcomeMessage?.setTextColor(color)
    }

    override fun updateCardPrimaryTintTextColor(color: Int){
        button1?.setTextColor(color)
    }

    /**
     * The left button uses the primary tint and the right button the secondary tint, each as a
     * rectangle filled and stroked in the same colour.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        button1?.background = GradientDrawable().getStyledRectangleDrawable(color, color, 1, 5)
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        button2?.background = GradientDrawable().getStyledRectangleDrawable(color, color, 1, 5)
    }

    override fun updateCardSecondaryTintTextColor(color: Int){
        button2?.setTextColor(color)
    }

    /**
     * Cancels coroutines in this scope and unsubscribes all bus listeners. The
     * CompositeSubscription stays usable, so a later bind can register again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentJob.cancel(CancellationException("H15 Card VH detached/destroyed"))
        subscription.clear()
    }

    private fun showSpinner(){
        spinnerContainer?.show()
        spinner?.startAnimation()
    }
    private fun hideSpinner(){
        spinnerContainer?.hide()
        spinner?.stopAnimation()
    }

    /**
     * Save profile button
     */
    protected open fun showSaveProfileOption(){
        // Changes only the label and visibility. The click action that saves is set separately by
        // setProfileBitmap.
        button1?.show()
        button1?.text = context.getString(R.string.h15_photo_save_button)
    }

    /**
     * Makes the left button save the given image.
     */
    internal fun setProfileBitmap(imageBitmap: Bitmap?){
        // Replaces any URL action on the left button, so the next tap uploads this bitmap.
        button1?.setOnClickListener {
            saveProfile(imageBitmap)
        }
    }

    private fun saveProfile(bitmap: Bitmap?){
        // Runs on the main dispatcher and shows the spinner for the whole save. A null bitmap
        // gives an empty path, so the headshot URL and the saved image_url are both set to "".
        // Otherwise the bitmap is written to a file and uploaded, and the result of the upload
        // becomes the path.
        GlobalScope.launch(Dispatchers.Main) {
            showSpinner()
            val imagePath = if (bitmap == null) {
                ""
            }else{
                val croppedImage = userProfileImageUpdateHelper.convertBitmapToFile(context, bitmap)
                userProfileImageUpdateHelper.uploadImage(croppedImage, profileSegment)
            }
            val imagePair = arrayListOf(KeyValuePair("image_url", imagePath))
            // Set profile headshot url
            ProfileHeadShotManager.setProfileHeadShotUrl(context, imagePath)
            // Save image url
            val save = userProfileImageUpdateHelper.saveProfileImage(imagePair, profileSegment)
            // A non-null save result counts as success. On success the cached bitmap for this
            // position is dropped so the next bind loads the profile image, the left button is
            // restored, and the whole list is asked to refresh. The spinner is hidden after either
            // outcome.
            if(save != null) {
                popup?.showMessagePopup(context.getString(R.string.h15_success_popup_title), context.getString(R.string.h15_success_popup_message))
                profileImageCache.remove(adapterPosition)
                resetLeftButton()
                RxBus.getInstance().post(ForceRefreshCardsListEvent())
            }else{
                popup?.showMessagePopup(context.getString(R.string.h15_error_popup_title),context.getString(R.string.h15_error_popup_message))
            }
            hideSpinner()
        }
    }

    /**
     * Restores the signed-in left button after a save. The label check uses isNotEmpty, whereas
     * bind uses isNotBlank. The listener is replaced only when loggedInLeftUrl is non-empty;
     * otherwise the save action set by setProfileBitmap stays attached.
     */
    private fun resetLeftButton(){
        saveEnabled = false
        if (additionalData.containsKey("loggedInLeftLabel") && additionalData.get("loggedInLeftLabel")?.isNotEmpty() == true) {
            button1?.text = additionalData.get("loggedInLeftLabel")
            button1?.show()
        } else {
            button1?.hide()
        }
        if (additionalData.containsKey("loggedInLeftUrl") && !additionalData.get("loggedInLeftUrl").isNullOrEmpty()) {
            button1?.setOnClickListener {
                YCUrlResolver.get().resolveUrl(additionalData.get("loggedInLeftUrl"), context)
            }
        }
    }
}
