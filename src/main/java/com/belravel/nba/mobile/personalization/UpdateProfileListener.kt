package com.belravel.nba.mobile.personalization

import android.content.Context
import android.util.Log
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.accounts.events.RefreshSelfSegmentationCard

/**
 * Result of a self-segmentation profile update: the returned segment replaces the cached one
 * ("USER" in the session cache, any other profile in the device store), and the card with the
 * given id is told to redraw.
 */
class UpdateProfileListener(
    private val profile: String,
    private val segment: String,
    private val id: String,
    private val context: Context
) : BelravelAccountManager.AccountRequestListener {

    override fun onSuccess(type: AccountRequestType?, data: Any?) {
        if (data is ProfileData) {
            if (profile == "USER")
                UserProfileSessionCache.storeUserProfile(segment, data)
            else
                DeviceStoreProfileCache.getInstance(context).storeDeviceProfile(segment, data, context)
        }
        RxBus.getInstance().post(RefreshSelfSegmentationCard(id))
    }

    override fun onFailure(type: AccountRequestType?, statusCode: Int, errorResponse: SSOErrorResponse?) {
        Log.d("UpdateProfileListener", "Profile update of $segment failed with code $statusCode")
        RxBus.getInstance().post(RefreshSelfSegmentationCard(id))
    }
}
