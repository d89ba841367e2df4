/*
 * Caches the signed-in member's details in one process-wide instance and answers identity
 * questions from them. updateUserInfo or updateUserInfoByMemberId must run first; until then the
 * ID getters return empty strings and getMemberInfoFromStorage returns null.
 * getMemberInfoFromStorage maps the cached details for one backend and, as a side effect, replaces
 * the related-account list read by relatedAccounts, findRelatedAccount and isDefaultAccount. A
 * dirty flag, also kept in shared preferences, marks an account switch made while offline, and
 * refreshMemberInfoIfDirty clears it once the device is connected.
 */
package com.dranotix.tickets.login

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody.TmxArchticsMemberInfo
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody.TmxMfxMemberInfo
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.DetailsMapper
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.MemberInfoUpdaterWithAuthSDK
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.UserInfoUpdater

class UserInfoManager private constructor(context: Context) : UserInfoUpdater {
    private val mContext: Context by lazy(UserInfoManagerMContextClosure2(context))

    /**
     * The initializer reads mContext, so the lazy context is resolved during construction; the
     * flag is restored from preferences so an offline switch survives a restart.
     */
    @Volatile
    private var memberIdIsDirty: Boolean =
        mContext.getSharedPreferences(MEMBER_DIRTY_PREFERENCE_FILE, Context.MODE_PRIVATE)
            .getBoolean(MEMBER_DIRTY_PREF, false)

    private val memberInfoUpdater: MemberInfoUpdaterWithAuthSDK = MemberInfoUpdaterWithAuthSDK()

    /**
     * Written only by getMemberInfoFromStorage, which sets it to null for every backend except
     * ARCHTICS.
     */
    private var mRelatedAccounts: List<MemberRelatedAccount>? = null

    @Volatile
    var isTermOfUseRequested = false
        private set

    private var tmMemberInfo: TMMemberInfo? = null

    val relatedAccounts: List<MemberRelatedAccount>?
        get() {
        // Hides cached accounts when account switching is disabled, without clearing the cache.
        return if (ConfigManager.getInstance(mContext).isAccountSwitchEnabled) mRelatedAccounts else null
    }

    /**
     * Check whether there is more than one related account.
     *
     * @return true - there are related accounts, false - no related accounts
     */
    @Deprecated("")
    fun hasRelatedAccounts(): Boolean {
        // A null list counts as size 0, and a single account also gives false, since "related"
        // means more than one.
        return (mRelatedAccounts?.size ?: 0) > 1
    }

    /**
     * With duplicate IDs the first match wins; null when nothing is cached or nothing matches.
     */
    fun findRelatedAccount(memberId: String): MemberRelatedAccount? =
        mRelatedAccounts?.firstOrNull { it.mMemberId == memberId }

    /**
     * The callback is reported as successful before any work is done; offline, the flag is set so
     * refreshMemberInfoIfDirty repeats the switch later.
     */
    fun doSwitchAccount(callback: CompletionCallback?) {
        callback?.onCompletion(true, null)
        if (!TmxNetworkUtil.isDeviceConnected()) setMemberIdDirty(true)
    }

    @Synchronized
    fun isMemberIdDirty(): Boolean {
        return memberIdIsDirty
    }

    /**
     * The field is updated under the lock, and then the value is persisted asynchronously through
     * apply.
     */
    private fun setMemberIdDirty(dirty: Boolean) {
        synchronized(this) {
            memberIdIsDirty = dirty
        }
        mContext.getSharedPreferences(MEMBER_DIRTY_PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
            .putBoolean(MEMBER_DIRTY_PREF, this.memberIdIsDirty).apply()
    }

    /**
     * Calls doSwitchAccount only while connected, so that call cannot set the flag again before it
     * is cleared; returns true only when it acted.
     */
    fun refreshMemberInfoIfDirty(): Boolean {
        if (isMemberIdDirty() && TmxNetworkUtil.isDeviceConnected()) {
            doSwitchAccount(null)
            setMemberIdDirty(false)
            return true
        }
        return false
    }

    /**
     * Returns true when any error description contains "session integrity" as a case-sensitive
     * substring. Malformed JSON is swallowed and gives false. A missing or null error list counts
     * as no error.
     */
    fun checkAccountSwitchingErrors(data: String?): Boolean {
        if (data != null) {
            try {
                val info = Gson().fromJson(data, AccountSwitchingErrorInfo::class.java)
                val isSessionIntegrityError = info?.errors?.any {
                    it.description.contains(STANDARD_RESPONSE_JSON_ERRORS_INTEGRITY_ERROR)
                } == true
                if (isSessionIntegrityError) {
                    setMemberIdDirty(true)
                    refreshMemberInfoIfDirty()
                    return true
                }
            } catch (e: JsonSyntaxException) {
            }
        }
        return false
    }

    /**
     * Overwrites the cache even when the updater returns null, which empties the ID getters.
     */
    override fun updateUserInfo(authenticationSDKClient: TMAuthentication): TMMemberInfo? {
        this.tmMemberInfo = memberInfoUpdater.updateMemberDetails(authenticationSDKClient)
        return tmMemberInfo
    }

    override fun updateUserInfoByMemberId(
        authenticationSDKClient: TMAuthentication,
        memberId: String
    ): TMMemberInfo? {
        this.tmMemberInfo =
            memberInfoUpdater.updateMemberDetailsByMemberId(authenticationSDKClient, memberId)
        return tmMemberInfo
    }

    /**
     * Tries the Archtics memberId, then the host memberId, then the MFX systemUserId, and finally
     * "". For example, an Archtics member with a null ID and a host ID of "H1" gives "H1". A host
     * member with a null ID still falls through to MFX.
     */
    val memberId: String
        @Synchronized get() {
        tmMemberInfo?.apply {
            archticsMember?.apply {
                this.memberId?.let { return it }
            }
        }
        var memberId: String? = null
        tmMemberInfo?.apply {
            hostMember?.apply {
                memberId = this.memberId
            }
        }
        if (memberId == null) {
            tmMemberInfo?.apply {
                mfxMember?.apply {
                    memberId = this.systemUserId
                }
            }
        }
        if (memberId == null) {
            memberId = ""
        }
        return memberId!!
    }

    /**
     * Checks only the host and MFX members, in that order; Archtics details are never consulted.
     */
    val globalUserId: String
        @Synchronized get() {
        var globalUserId: String? = null
        tmMemberInfo?.apply {
            hostMember?.apply {
                globalUserId = this.globalUserId
            }
        }
        if (globalUserId == null) {
            tmMemberInfo?.apply {
                mfxMember?.apply {
                    globalUserId = this.globalUserId
                }
            }
        }
        if (globalUserId == null) {
            globalUserId = ""
        }

        return globalUserId!!
    }

    @Synchronized
    fun getTermsOfUse(): String {
        return tmMemberInfo?.archticsMember?.termsOfUse ?: ""
    }

    @Synchronized
    fun getTermsOfUseVersion(): String {
        return tmMemberInfo?.archticsMember?.termsOfUseVersion ?: ""
    }

    /**
     * True when nothing is cached, fewer than two accounts exist, or the member ID is empty.
     * Otherwise an entry must match the current ID and be flagged default. For example, accounts A
     * and B with current ID "A" and A not default give false.
     */
    fun isDefaultAccount(): Boolean {
        return mRelatedAccounts?.let { relatedAccounts:List<MemberRelatedAccount>->
            if(relatedAccounts.size>=2 && memberId.isNotEmpty()){
                relatedAccounts.any { it.mMemberId == memberId && it.mIsDefault }
            }else true
        } ?: true
    }


    /**
     * With no cached details it returns null and leaves the related accounts untouched. It also
     * returns null when the chosen backend's member is absent.
     */
    fun getMemberInfoFromStorage(backendName: TMLoginApi.BackendName): MemberInfo? {
        var memberInfo: MemberInfo? = null
        tmMemberInfo?.let {
            val detailsMapper =  DetailsMapper()

            mRelatedAccounts = if(backendName == TMLoginApi.BackendName.ARCHTICS)
                it.archticsMember?.let {member->
                    detailsMapper.toMemberRelatedAccounts(member.memberRelatedAccounts)
                }
            else null

            when (backendName) {
                TMLoginApi.BackendName.HOST -> {
                    it.hostMember?.let { hostMember ->
                        memberInfo = detailsMapper.toHostMemberInfo(hostMember)
                    }
                }

                TMLoginApi.BackendName.ARCHTICS -> {
                    it.archticsMember?.let { archticsMember ->
                        memberInfo = detailsMapper.toArchticsMemberInfo(archticsMember)
                    }
                }

                TMLoginApi.BackendName.MICROFLEX -> {
                    it.mfxMember?.let { mfxMember ->
                        memberInfo = detailsMapper.toMfxMemberInfo(mfxMember)
                    }
                }

                TMLoginApi.BackendName.SPORTXR -> {
                    it.sportXRMember?.let { sportXRMember ->
                        memberInfo = detailsMapper.toSportXRMemberInfo(sportXRMember)
                    }
                }
            }
        }
        return memberInfo
    }

    /**
     * Only sets the flag; nothing here acts on it.
     */
    fun requestTermsOfUse() {
        isTermOfUseRequested = true
    }

    fun cancelTermsOfUseRequest() {
        isTermOfUseRequested = false
    }



    /**
     * Mirrors a JSON body shaped as {"errors":[{"description":...}]}.
     */
    private data class AccountSwitchingErrorInfo(
        val errors: List<Error>
    ) {
        data class Error(
            val description: String
        )
    }

    companion object {

        private const val MEMBER_DIRTY_PREFERENCE_FILE = "member_id_is_dirty_file.dat"
        private const val MEMBER_DIRTY_PREF = "member_id_is_dirty"
        private const val STANDARD_RESPONSE_JSON_ERRORS_INTEGRITY_ERROR = "session integrity"
        /**
         * Number of non-empty leading parts that marks a member ID as containing an Archtics
         * account ID.
         */
        private const val MEMBER_ID_THREE_PARTS = 3
        @Volatile
        private var instance: UserInfoManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): UserInfoManager {
            // The context passed by the first caller builds the instance, and contexts from later
            // calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: UserInfoManager(context).also {
                    instance = it
                }
            }
        }

        /**
         * A full member ID made of three dot-separated parts (trailing empty parts ignored)
         * starts with the Archtics account ID.
         *
         * @return The first part of such an ID, the full member ID itself otherwise,
         * or null when it is null or empty
         */
        fun getArchticsAccountId(fullMemberId: String?): String? {
            if (fullMemberId.isNullOrEmpty()) {
                return null
            }

            // Kotlin's split with limit 0 keeps trailing empty strings, so they are trimmed below.
            // For example, "123.45.67." gives ["123","45","67",""].
            val parts = Regex("\\.").split(fullMemberId, 0)

            val lastNonEmptyIndex = parts.indexOfLast { it.isNotEmpty() }
            if (lastNonEmptyIndex < 0) {
                return fullMemberId // only empty parts, e.g. "."
            }

            // Only trailing empties go. With the list above, the last non-empty index is 2, three
            // parts remain, and the result is "123". Leading empties stay, so ".a.b" keeps three
            // parts and returns "".
            val partsWithoutTmxSuffix = parts.take(lastNonEmptyIndex + 1)

            // For example, "123.45" has two parts, so the whole string is returned unchanged.
            if (partsWithoutTmxSuffix.size != MEMBER_ID_THREE_PARTS) {
                return fullMemberId
            }

            return partsWithoutTmxSuffix.first()
        }
    }


    /**
     * Result of getMemberInfoFromStorage; only the country field for the chosen backend is
     * expected to be filled, and mfxCountry defaults to null.
     */
    data class MemberInfo(
        val name: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val postalCode: String,
        val preferredLanguage: String,
        val localId: String,
        val globalId: String?,
        val hmacId: String?,
        @JvmField val canResell: Boolean,
        @JvmField val canTransfer: Boolean,
        val canRender: Boolean,
        val isTouAcceptanceRequired: Boolean,
        @JvmField val doNotSellFlag: Boolean,
        val hostCountry: Country?,
        val archticsCountry: TmxArchticsMemberInfo.Country?,
        @JvmField val mfxCountry: TmxMfxMemberInfo.Country? = null
    )

}
