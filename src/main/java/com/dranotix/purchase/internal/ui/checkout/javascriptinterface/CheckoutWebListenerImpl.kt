/*
 * Receives events from the shared web bridge and republishes the checkout ones through its
 * callback properties. Transaction and cart events are forwarded unchanged. Action and page-view
 * events arrive as string maps, and the injected mappers first turn them into UALUserAction and
 * UALPageView. The sign-in and login hooks only log. Every callback starts out null, so events are
 * dropped until the host assigns the property.
 */
package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import com.dranotix.prepurchase.data.cart.Cart
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.Transaction
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import com.dranotix.purchase.internal.ui.checkout.mapper.UALPageViewMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALUserActionMapper

import timber.log.Timber

class CheckoutWebListenerImpl(private val ualPageViewMapper: UALPageViewMapper, private val ualUserActionMapper: UALUserActionMapper) :
    CheckoutWebListener {

    override var onTransactionComplete: ((Transaction, List<Product>, Map<String, String>) -> Unit)? = null
    override var onCartAdded: ((Cart, List<Product>, Map<String, String>) -> Unit)? = null
    override var onActionPerformed: ((UALUserAction) -> Unit)? = null
    override var onPageViewed: ((UALPageView) -> Unit)? = null

    /**
     * MFA, sign-in, login-update and login-status requests are only logged; nothing goes back to
     * the page and no callback fires.
     */
    override fun onInitMFA(json: String) {
        Timber.i("CheckoutWebListenerImpl.onInitMFA")
    }

    override fun onShowSignIn() {
        Timber.i("CheckoutWebListenerImpl.onShowSignIn")
    }

    override fun onShowSignIn(json: String) {
        Timber.i("CheckoutWebListenerImpl.onShowSignIn")
    }

    override fun onUpdateLogin() {
        Timber.i("CheckoutWebListenerImpl.onUpdateLogin")
    }

    override fun onLoginStatusRequested() {
        Timber.i("CheckoutWebListenerImpl.onLoginStatusRequested")
    }

    override fun didTransaction(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {
        onTransactionComplete?.invoke(transaction, products, customAttributes)
    }

    override fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String>) {
        onCartAdded?.invoke(cart, products, customAttributes)
    }

    override fun didPerformActionWith(action: Map<String, String>) {
        // The map is converted before the null check, so the mapper runs even when no callback is
        // set.
        val userAction = ualUserActionMapper.fromMap(action)
        onActionPerformed?.invoke(userAction)
    }

    override fun didViewPage(pageView: Map<String, String>) {
        val view = ualPageViewMapper.fromMap(pageView)
        onPageViewed?.invoke(view)
    }
}
