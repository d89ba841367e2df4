package com.dranotix.tickets.eventlist

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dranotix.tickets.R
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody
import com.dranotix.tickets.login.UserInfoManager

/**
 * Maps one related account from the account details response to a switch item, keeping the source
 * account as the item's last field.
 */
internal fun TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount.mapToAccountSwitchItem(
    userInfoManager: UserInfoManager,
    archticsMemberInfo: UserInfoManager.MemberInfo?
): AccountSwitchItem {
    // A blank mName falls back to the name of the related account matching the current member id,
    // then to an empty string.
    val accountName =
        mName?.takeIf { it.isNotBlank() } ?: userInfoManager.findRelatedAccount(userInfoManager.memberId)?.mName
            ?: ""
    val email = archticsMemberInfo?.email ?: ""
    // Always has the separating space, so a missing first and last name yields " " rather than an
    // empty string.
    val nickname = "${archticsMemberInfo?.firstName ?: ""} ${archticsMemberInfo?.lastName ?: ""}"
    // An id the lookup cannot resolve becomes an empty string, never null.
    val accountId = UserInfoManager.getArchticsAccountId(mMemberId) ?: ""
    val phone = archticsMemberInfo?.phone ?: ""
    return AccountSwitchItem(accountName, email, nickname, accountId, phone, this)
}

/**
 * Create default account list with a single account in the list:
 * - nickname: first name and last name
 * - email: user's email address
 * - account id and phone, taken from the archtics member info if present, otherwise from the host member info
 */
internal fun makeDefaultAccountSwitchItem(
    archticsMemberInfo: UserInfoManager.MemberInfo?,
    hostMemberInfo: UserInfoManager.MemberInfo?
): List<AccountSwitchItem> {
    val nickname = makeAccountSwitchName(archticsMemberInfo, hostMemberInfo)
    val email = makeAccountSwitchEmail(archticsMemberInfo, hostMemberInfo)
    // Blank values count as missing, so a blank archtics phone or id falls through to the host
    // value, and both blank gives null.
    val phone = archticsMemberInfo?.phone?.takeIf { it.isNotBlank() } ?: hostMemberInfo?.phone?.takeIf { it.isNotBlank() }
    val accountId = archticsMemberInfo?.localId?.takeIf { it.isNotBlank() } ?: hostMemberInfo?.localId?.takeIf { it.isNotBlank() }
    return listOf(AccountSwitchItem(email = email, nickname = nickname, accountId = accountId, phone = phone))
}

/**
 * If there is no account list, create a list with a single account built from the archtics or host member info.
 */
internal fun List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount>?.mapToAccountSwitchList(
    userInfoManager: UserInfoManager,
    archticsMemberInfo: UserInfoManager.MemberInfo?,
    hostMemberInfo: UserInfoManager.MemberInfo?
): List<AccountSwitchItem> =
    this?.map { it.mapToAccountSwitchItem(userInfoManager, archticsMemberInfo) }
        ?: makeDefaultAccountSwitchItem(archticsMemberInfo, hostMemberInfo)

/**
 * Text size is read in pixels from a dimension resource so the resource value is applied as is.
 */
internal fun Context.makeAccountSwithTextView(
    text: String,
    @DimenRes textSize: Int,
    @ColorRes textColor: Int
) = AppCompatTextView(this).apply {
    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    setTextColor(ContextCompat.getColor(this@makeAccountSwithTextView, textColor))
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    setText(text)
}

/**
 * Replace current view hierarchy of the account switch dialog with a new content from the AccountSwitchItem.
 * The UI shows vertically: nick name (big text), email, name, member id, phone.
 * If there is no nick name, the name (big text), email, member id and phone are shown.
 */
internal fun LinearLayout.addItem(accountSwitchItem: AccountSwitchItem) {
    // A blank id produces no label text but still adds an empty row below.
    val accountId = accountSwitchItem.accountId?.takeIf { it.isNotBlank() }?.let { context.getString(R.string.tickets_label_member_id, it) }.orEmpty()
    // Unlike the id, a missing phone shows a placeholder label instead of an empty row.
    val phone = accountSwitchItem.phone?.takeIf { it.isNotBlank() }?.let { context.getString(R.string.tickets_label_member_phone, it) } ?: context.getString(R.string.tickets_label_member_phone_missing)
    // With a nickname there are five rows; without one, name takes the first row and only four are
    // shown.
    val currentAccountDetailsItems = accountSwitchItem.nickname.let {
        if (!it.isNullOrBlank()) listOf(it, accountSwitchItem.email.orEmpty(),
            accountSwitchItem.name.orEmpty(), accountId, phone)
        else listOf(accountSwitchItem.name.orEmpty(), accountSwitchItem.email.orEmpty(), accountId, phone)
    }
    // Clearing first makes repeated calls replace the content instead of stacking rows.
    removeAllViews()
    // Only the first row gets the larger body size and black color; all others are small and gray.
    currentAccountDetailsItems.forEachIndexed { index, item ->
        addView(
            context.makeAccountSwithTextView(
                text = item,
                textSize = if (index == 0) R.dimen.tickets_text_size_body else R.dimen.tickets_text_size_body_small,
                textColor = if (index == 0) R.color.black else R.color.tickets_gray_2
            )
        )
    }
}

/**
 * Archtics info wins whenever present, even if its names are blank; host info is used only when
 * archtics is null.
 */
internal fun makeAccountSwitchName(
    archticsMemberInfo: UserInfoManager.MemberInfo?,
    hostMemberInfo: UserInfoManager.MemberInfo?
): String? = when {
    // A null first or last name is rendered as the text "null" by string interpolation.
    archticsMemberInfo != null -> "${archticsMemberInfo.firstName} ${archticsMemberInfo.lastName}"
    hostMemberInfo != null -> "${hostMemberInfo.firstName} ${hostMemberInfo.lastName}"
    else -> null
}

/**
 * Same precedence as the name, so a null archtics email is returned even when host info has one.
 */
internal fun makeAccountSwitchEmail(
    archticsMemberInfo: UserInfoManager.MemberInfo?,
    hostMemberInfo: UserInfoManager.MemberInfo?
): String? = when {
    archticsMemberInfo != null -> archticsMemberInfo.email
    hostMemberInfo != null -> hostMemberInfo.email
    else -> null
}
