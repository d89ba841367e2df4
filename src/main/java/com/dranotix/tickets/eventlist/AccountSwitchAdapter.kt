/*
 * Supplies the rows of an account-switch list: one row per related account, plus a trailing row
 * that prompts sign-in unless both the archtics and host sessions are present. getCount and
 * getView follow the same rule, with positions below accountItemsCount bound as related accounts.
 * Rows reuse a ViewHolder kept in the view tag, so each bind path resets padding, icons,
 * background and the default marker that the other path may have changed.
 */
package com.dranotix.tickets.eventlist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.BrandLogoHelper

class AccountSwitchAdapter(
        private val context: Context,
        private val accountSwitchItems: List<AccountSwitchItem>,
        private val currentAccount: String?,
        private val archticsUserInfo: UserInfoManager.MemberInfo?,
        private val hostUserInfo: UserInfoManager.MemberInfo?,
        private val shouldHideTMCell: Boolean
) :
    BaseAdapter() {

    companion object {
        /**
         * Holds Color.TRANSPARENT, while BLACK_COLOR_WITH_ALPHA is black at alpha 0x22 and is used
         * for the tinted row.
         */
        private const val BLACK_COLOR = Color.TRANSPARENT
        private const val BLACK_COLOR_WITH_ALPHA = 0x22000000
        const val TEAM_ICON_SIZE = 32
        private const val RELATED_ITEM_INDENT = 24
    }

    private val configManager: ConfigManager by lazy { ConfigManager.getInstance(context) }

    /**
     * Read once at construction and 0 when account switching is disabled, so in that case only the
     * trailing row can appear.
     */
    private val accountItemsCount: Int =
        if (configManager.isAccountSwitchEnabled) accountSwitchItems.size else 0

    fun isHostLoggedIn() = hostUserInfo != null

    fun isArchticsLoggedIn() = archticsUserInfo != null

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun getCount(): Int {
        // Example: with three related items and only archtics signed in there are 4 rows, and with
        // both signed in there are 3.
        return if (isArchticsLoggedIn() && isHostLoggedIn())
            accountItemsCount
        else accountItemsCount + 1
    }

    override fun getItem(position: Int) = accountSwitchItems[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row carries its ViewHolder in the tag, so findViewById runs only for newly
        // inflated rows.
        val viewHolder: ViewHolder =
            if (convertView?.tag != null && convertView.tag is ViewHolder) {
                convertView.tag as ViewHolder
            } else {
                val view = layoutInflater.inflate(R.layout.tickets_view_item_account_switcher, parent, false)
                ViewHolder(view, index = index)
            }
        viewHolder.view.tag = viewHolder

        return when {
            index < accountItemsCount -> bindRelatedItem(index, viewHolder)
            (hostUserInfo != null) && (archticsUserInfo != null) -> viewHolder.view
            shouldHideTMCell -> View(context)
            else -> bindLastItem(convertView, viewHolder) ?: View(context)
        }
    }

    private fun bindRelatedItem(position: Int, holder: ViewHolder): View {
        val relatedItem = getItem(position)

        // This indent stays on the view when it is recycled, and bindLastItem sets it back to
        // zero.
        holder.accountNameWrapper?.setPadding(RELATED_ITEM_INDENT, 0, 0, 0)

        holder.itemBackground?.setBackgroundColor(
            // true: apply transparent background color
            if ((currentAccount != null || !relatedItem.memberRelatedAccount.mIsCurrent) &&
                (relatedItem.memberRelatedAccount.mIsCurrent ||
                        relatedItem.memberRelatedAccount.mName == null ||
                        currentAccount != relatedItem.memberRelatedAccount.mMemberId)
            ) BLACK_COLOR
            else BLACK_COLOR_WITH_ALPHA
        )

        holder.accountNameWrapper?.addItem(accountSwitchItem = relatedItem)

        // The callback puts the loaded logo on the archtics icon and makes it visible.
        BrandLogoHelper.loadBrandLogoImage(context,TEAM_ICON_SIZE) {
            holder.archticsIcon?.setImageDrawable(it)
            holder.archticsIcon?.visibility = View.VISIBLE
        }

        // The host icon shows only on the default related account, and only while a host session
        // exists.
        holder.hostIcon?.visibility = if (relatedItem.memberRelatedAccount.mIsDefault && isHostLoggedIn()) View.VISIBLE else View.GONE
        holder.isDefault?.visibility =
            if (relatedItem.memberRelatedAccount.mIsDefault) {
                View.VISIBLE
            } else {
                View.GONE
            }
        return holder.view
    }

    private fun bindLastItem(convertView: View?, holder: ViewHolder): View? {
        // Each icon shows only for a session that is present, and the host icon takes the
        // add-account image first when host is signed in.
        holder.hostIcon?.visibility = if (isHostLoggedIn()) View.VISIBLE else View.GONE
        holder.archticsIcon?.visibility = if (isArchticsLoggedIn()) View.VISIBLE else View.GONE

        when {
            isHostLoggedIn() -> holder.hostIcon?.setImageResource(R.drawable.tickets_add_account)
            isArchticsLoggedIn() -> holder.archticsIcon?.setImageResource(R.drawable.tickets_add_account)
        }

        holder.itemBackground?.setBackgroundColor(BLACK_COLOR)
        // The label names the account type to sign in to: the R.string.tickets_ticketmaster text
        // when archtics is present, otherwise the team display name from ConfigManager.
        val nameStringValue = when {
            archticsUserInfo != null -> context.getString(R.string.tickets_ticketmaster)
            hostUserInfo != null -> ConfigManager.getInstance(context).teamDisplayName
            else -> null
        }

        holder.accountNameWrapper?.setPadding(0, 0, 0, 0)
        // Clears name views left by a related-item bind before the prompt text is added.
        holder.accountNameWrapper?.removeAllViews()
        holder.accountNameWrapper?.addView(
                context.makeAccountSwithTextView(
                        context.getString(R.string.tickets_login_to_team_account, nameStringValue),
                        R.dimen.tickets_text_size_body,
                        R.color.black
                )
        )
        // Hides the default marker that a recycled related row may have shown.
        holder.isDefault?.visibility = View.GONE
        // Returns the holder's view, which is the recycled view when one was reused.
        return holder.view
    }

    /**
     * The defaults look up each child once, and a missing id leaves the field null, which is why
     * every bind step uses safe calls.
     */
    private data class ViewHolder(
        val view: View,
        val accountNameWrapper: LinearLayout? = view.findViewById(R.id.tickets_account_switch_name_wrapper),
        val index: Int = 0,
        val isDefault: View? = view.findViewById(R.id.tickets_account_switch_default),
        val hostIcon: ImageView? = view.findViewById(R.id.tickets_switch_account_selector_image_host),
        val archticsIcon: ImageView? = view.findViewById(R.id.tickets_switch_account_selector_image_archtics),
        val itemBackground: LinearLayout? = view.findViewById(R.id.tickets_account_switch_background)

    )
}
