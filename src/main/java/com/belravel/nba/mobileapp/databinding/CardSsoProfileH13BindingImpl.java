/*
 * Drives the visibility of the H13 profile card's views from three bound variables: a
 * linked-account count, a string map of extra data and a logged-in flag. Each setter stores its
 * value, sets one dirty bit (0x1, 0x2 or 0x4) and requests a rebind, while invalidateAll sets bit
 * 0x8, which every mask used here includes. executeBindings later takes and clears the bits under
 * the object's lock, recomputes only the values whose inputs are dirty, and writes only the
 * matching views. Views are looked up once in the constructor from a 28-slot array that
 * mapBindings fills using sViewsWithIds.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.R;

/**
 * The suppression covers the unchecked cast of the Object argument to a HashMap in setVariable.
 */
@SuppressWarnings("unchecked")
public class CardSsoProfileH13BindingImpl extends CardSsoProfileH13Binding {

    /**
     * Stays null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views the superclass exposes but no
     * expression updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 27 are assigned here; slots 0 to 7 are the views whose visibility
        // executeBindings sets, and mapBindings locates those without this table.
        sViewsWithIds.put(R.id.card_parent_container, 8);
        sViewsWithIds.put(R.id.logged_out_profile_icon, 9);
        sViewsWithIds.put(R.id.card_sso_profile_user_profile_image_ring_2, 10);
        sViewsWithIds.put(R.id.register_button, 11);
        sViewsWithIds.put(R.id.login_button, 12);
        sViewsWithIds.put(R.id.card_profile_parent, 13);
        sViewsWithIds.put(R.id.card_sso_profile_user_profile_image_ring, 14);
        sViewsWithIds.put(R.id.card_sso_profile_user_profile_image, 15);
        sViewsWithIds.put(R.id.text_fields, 16);
        sViewsWithIds.put(R.id.card_sso_profile_user_name, 17);
        sViewsWithIds.put(R.id.card_sso_profile_email, 18);
        sViewsWithIds.put(R.id.account_buttons, 19);
        sViewsWithIds.put(R.id.linked_accounts, 20);
        sViewsWithIds.put(R.id.camera_border, 21);
        sViewsWithIds.put(R.id.camera_background, 22);
        sViewsWithIds.put(R.id.card_sso_profile_photo_button, 23);
        sViewsWithIds.put(R.id.edit_background, 24);
        sViewsWithIds.put(R.id.card_sso_profile_button1_1, 25);
        sViewsWithIds.put(R.id.card_sso_profile_button1, 26);
        sViewsWithIds.put(R.id.card_sso_profile_button2, 27);
    }

    public CardSsoProfileH13BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: 8 expression-driven slots plus the 20 id-only slots listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CardSsoProfileH13BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no fields, which is why onFieldChange
        // has nothing to handle; each array slot is cast to the type the superclass expects, so a
        // layout view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[27]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[18]
            , (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[12]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags on the eight expression-driven views are cleared once lookup is finished, leaving
        // setTag free for other code.
        this.cardH13LoginMessage.setTag(null);
        this.cardSsoProfileH13Root.setTag(null);
        this.editBorder.setTag(null);
        this.linkAccountsButton.setTag(null);
        this.linkAccountsButtonIcon.setTag(null);
        this.loggedInViews.setTag(null);
        this.loggedOutViews.setTag(null);
        this.topLogoUrl.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first executeBindings to compute and write every view instead of only those
        // whose setters have run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so it also replaces the all-ones starting value
                // of mDirtyFlags; 0x8 is part of 0xa, 0xb and 0xc, so every view group is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter added after the last executeBindings, means work
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; the int and
        // boolean casts unbox, so a null or wrongly typed value throws instead of being set.
        if (6 == variableId) {
            setLinkedAccountsSize((int) variable);
        }
        else if (1 == variableId) {
            setAdditionalData((java.util.HashMap<java.lang.String,java.lang.String>) variable);
        }
        else if (7 == variableId) {
            setLoggedIn((boolean) variable);
        }
        else {
            // An unknown id leaves all state unchanged and only reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkedAccountsSize(int LinkedAccountsSize) {
        // The value is stored before the dirty bit is set, so a rebind triggered by the bit always
        // reads the new count; 0x1 is only in mask 0xb, so only the link icon is rewritten.
        this.mLinkedAccountsSize = LinkedAccountsSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdditionalData(@Nullable java.util.HashMap<java.lang.String,java.lang.String> AdditionalData) {
        this.mAdditionalData = AdditionalData;
        synchronized(this) {
            // 0x2 is in both 0xa and 0xb, so a new map recomputes the logo, login message, edit
            // border, link button and link icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            // 0x4 is only in mask 0xc, so a login change touches just the logged-in and logged-out
            // view groups.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the bits in one locked step means a setter called during this
        // pass sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep every comparison in this pass on the same values, even if a setter
        // runs at the same time.
        int linkedAccountsSize = mLinkedAccountsSize;
        java.util.HashMap<java.lang.String,java.lang.String> additionalData = mAdditionalData;
        boolean loggedIn = mLoggedIn;
        boolean additionalDataButtonUrlContainsKey = false;
        boolean additionalDataTopLogoUrlContainsKey = false;
        boolean additionalDataLinkUrlContainsKey = false;
        boolean linkedAccountsSizeGt0 = false;
        int editBorderVisibility = 0;
        int topLogoVisibility = 0;
        int cardH13LoginMessageVisibility = 0;
        int linkAccountsButtonVisibility = 0;
        int linkAccountsButtonIconVisibility = 0;
        int loggedInViewsVisibility = 0;
        int loggedOutViewsVisibility = 0;

        // 0xb is all (0x8) plus the map (0x2) plus the count (0x1): the inputs of the two link
        // views.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xa is all (0x8) plus the map (0x2): the inputs of the views that depend only on the
            // map.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null map both keys count as absent, so the edit border and logo end up
                // GONE and the login message VISIBLE.
                if (additionalData != null) {
                    // read additionalData.containsKey("buttonUrl")
                    additionalDataButtonUrlContainsKey = additionalData.containsKey("buttonUrl");
                    // read additionalData.containsKey("topLogoUrl")
                    additionalDataTopLogoUrlContainsKey = additionalData.containsKey("topLogoUrl");
                }
                // The extra high bits set here and below record which branch each condition took;
                // they are added to the local copy only, not to mDirtyFlags.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(additionalDataButtonUrlContainsKey) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    // The logo key swaps two views: present shows the top logo and hides the login
                    // message, absent does the reverse.
                    if(additionalDataTopLogoUrlContainsKey) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read additionalData.containsKey("buttonUrl") ? View.VISIBLE : View.GONE
                editBorderVisibility = ((additionalDataButtonUrlContainsKey) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read additionalData.containsKey("topLogoUrl") ? View.VISIBLE : View.GONE
                topLogoVisibility = ((additionalDataTopLogoUrlContainsKey) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read additionalData.containsKey("topLogoUrl") ? View.GONE : View.VISIBLE
                cardH13LoginMessageVisibility = ((additionalDataTopLogoUrlContainsKey) ? android.view.View.GONE : android.view.View.VISIBLE);
            }

            // Read outside the 0xa block so that a count-only change (bit 0x1) still sees whether
            // the current map holds linkUrl.
            if (additionalData != null) {
                // read additionalData.containsKey("linkUrl")
                additionalDataLinkUrlContainsKey = additionalData.containsKey("linkUrl");
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(additionalDataLinkUrlContainsKey) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(additionalDataLinkUrlContainsKey) {
                        // 0x80000 means linkUrl is present and gates the count comparison further
                        // down.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // read additionalData.containsKey("linkUrl") ? View.VISIBLE : View.GONE
            linkAccountsButtonVisibility = (((dirtyFlags & 0xaL) != 0 && !additionalDataLinkUrlContainsKey) ? android.view.View.GONE : android.view.View.VISIBLE);
        }

        // 0xc is all (0x8) plus the logged-in bit (0x4).
        if ((dirtyFlags & 0xcL) != 0) {

                if((dirtyFlags & 0xcL) != 0) {
                    if(loggedIn) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read loggedIn ? View.VISIBLE : View.GONE
                loggedInViewsVisibility = ((loggedIn) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read loggedIn ? View.GONE : View.VISIBLE
                loggedOutViewsVisibility = ((loggedIn) ? android.view.View.GONE : android.view.View.VISIBLE);
        }

        // The count is compared only when linkUrl is present; otherwise the value stays false.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read linkedAccountsSize > 0
                linkedAccountsSizeGt0 = (linkedAccountsSize) > (0);
        }

        if ((dirtyFlags & 0xbL) != 0) {

                // read additionalData.containsKey("linkUrl") ? linkedAccountsSize > 0 : false
                linkedAccountsSizeGt0 = ((additionalDataLinkUrlContainsKey) ? (linkedAccountsSizeGt0) : false);
                if((dirtyFlags & 0xbL) != 0) {
                    if(linkedAccountsSizeGt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                linkAccountsButtonIconVisibility = ((linkedAccountsSizeGt0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // View writes are grouped by the mask of their inputs, so a view is only rewritten when
        // one of its inputs is dirty.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cardH13LoginMessage.setVisibility(cardH13LoginMessageVisibility);
            this.editBorder.setVisibility(editBorderVisibility);
            this.linkAccountsButton.setVisibility(linkAccountsButtonVisibility);
            this.topLogoUrl.setVisibility(topLogoVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.linkAccountsButtonIcon.setVisibility(linkAccountsButtonIconVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.loggedInViews.setVisibility(loggedInViewsVisibility);
            this.loggedOutViews.setVisibility(loggedOutViewsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
