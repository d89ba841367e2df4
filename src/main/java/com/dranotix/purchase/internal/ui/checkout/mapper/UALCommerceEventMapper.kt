/*
 * Builds one commerce event from an event type, an optional cart, products, an optional
 * transaction and custom attributes. fromParams picks the currency, then calls fromTransaction and
 * fromProductList. It passes their results and the custom attributes into the event as they are.
 * The mapper holds no state, so calls may come in any order.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.prepurchase.data.cart.Cart
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.Transaction
import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.entity.UALCommerceEvent.EventType
import com.dranotix.purchase.entity.UALCommerceEvent.ProductData
import com.dranotix.purchase.entity.UALCommerceEvent.TransactionData

class UALCommerceEventMapper {

    fun fromParams(
        eventType: EventType,
        cart: Cart?,
        products: List<Product>,
        transaction: Transaction?,
        customAttributes: Map<String, String>
    ): UALCommerceEvent {
        // The cart's currency is used first. The transaction's currency is used only when there is
        // no cart or the cart has no currency, and if both are missing the event currency is null.
        // For example, a USD cart with a EUR transaction gives USD.
        val currency = cart?.currency ?: transaction?.currency
        val transactionData = fromTransaction(transaction)
        val productDataList = fromProductList(products)

        return UALCommerceEvent(
            eventType,
            currency,
            transactionData,
            productDataList,
            customAttributes
        )
    }

    /**
     * Returns null for no transaction, so the event then carries no transaction data. The shipping
     * amount fills both shippingAmount and, as text, shippingMethod.
     */
    private fun fromTransaction(transaction: Transaction?): TransactionData? {
        return if (transaction != null) {
            // Fields that have no transaction counterpart (base price, additional fees, fees
            // total, upsell total, voucher discount, payment method) are set to null.
            TransactionData(
                transactionID = transaction.transactionId,
                currency = transaction.currency,
                totalAmount = transaction.totalAmount,
                basePrice = null,
                taxAmount = transaction.tax,
                shippingAmount = transaction.shipping,
                additionalFees = null,
                feesTotal = null,
                upsellTotal = null,
                voucherDiscount = null,
                shippingMethod = transaction.shipping.toString(),
                paymentMethod = null
            )
        } else null
    }

    /**
     * Keeps input order and size; an empty product list gives an empty list, never null. The
     * brand is always left null.
     */
    private fun fromProductList(products: List<Product>): List<ProductData> {
        // Each product's attribute map is passed as is, as that product's custom attributes.
        return products.map { product ->
            ProductData(
                name = product.name,
                id = product.id,
                price = product.price,
                quantity = product.quantity,
                category = product.category,
                brand = null,
                variant = product.variant,
                customAttributes = product.attributes
            )
        }
    }
}
