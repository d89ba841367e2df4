/*
 * Turns flattened analytics attributes from the web layer into string maps and builds Transaction,
 * Product and Cart objects from parsed web events. The map helpers convert values with toString,
 * and most of them add a "digitalData." prefix to every key; cleanMap, cleanAddToCart and the
 * product extras also drop empty values through the shared isValidValue check. Each object builder
 * returns null, or skips the item, when required fields are missing, rather than throwing.
 */
package com.dranotix.mobile.discovery.analytics

import com.dranotix.mobile.discovery.data.cart.AddToCartEvent
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.ProductItem
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.data.transaction.TransactionEvent

/**UalUtils
 * Helpers that turn analytics attributes into string maps and
 * transaction, product and cart objects.
 */
class UalUtils {
    companion object {
        /**
         * Example: {"page.name" to "Home", "page.id" to null} becomes {"digitalData.page.name" to
         * "Home"}.
         */
        fun cleanMap(map: Map<String, Any?>): Map<String, String> {
            return map.filterValues {
                isValidValue(it)
            }.mapValues {
                stringValue(it.value)
            }.mapKeys {
                "digitalData.${it.key}"
            }
        }

        /**
         * Unlike the other helpers this keeps every entry, turns null into "" and adds no prefix.
         */
        fun cleanAction(map: Map<String, Any?>): Map<String, String> {
            return map.mapValues {
                stringValue(it.value)
            }
        }

        /**
         * Nothing is filtered; "appPlatform" is added before prefixing, so it appears as
         * "digitalData.appPlatform" and replaces any incoming "appPlatform" value.
         */
        fun cleanTransaction(map: Map<String, Any?>): Map<String, String> {
            return map.mapValues {
                stringValue(it.value)
            }.plus("appPlatform" to "CCP").mapKeys {
                "digitalData.${it.key}"
            }
        }

        fun cleanAddToCart(map: Map<String, Any?>): Map<String, String> {

            // Drops all cart totals and all per-item keys except the variant and class of item[0];
            // e.g. "cart.item[1].productInfo.productVariant" is removed, while "cart.cartID" is
            // kept.
            return map.filterNot {
                (it.key.startsWith("cart.total.") ||
                        (it.key.startsWith("cart.item") &&
                                !(it.key == "cart.item[0].productInfo.productVariant" || it.key == "cart.item[0].productInfo.productClass")))
            }.filterValues {
                isValidValue(it)
            }.mapValues {
                stringValue(it.value)
            }.plus("appPlatform" to "CCP").mapKeys {
                "digitalData.${it.key}"
            }
        }

        private fun isValidValue(it: Any?): Boolean {
            // The "[]" check catches empty lists, whose toString is "[]".
            return it != null && !(it == "" || it == "null" || it.toString() == "[]")

        }

        private fun stringValue(it: Any?): String {
            return it?.toString() ?: ""
        }

        fun getTransaction(transactionEvent: TransactionEvent?): Transaction? {
            var transaction: Transaction? = null

            transactionEvent?.transaction?.let {
                // All three of ID, total and non-blank currency are needed; otherwise the result
                // stays null.
                if (!it.transactionID.isNullOrBlank() && it.total != null && !it.total.currency.isNullOrBlank()) {
                    transaction = Transaction(
                        it.transactionID,
                        it.total.transactionTotal,
                        it.total.tax,
                        it.total.shipping,
                        it.total.currency
                    )
                }
            }
            return transaction
        }

        fun cleanProductsList(
            products: List<ProductItem?>?,
            flatAttributes: Map<String, Any?>
        ): List<Product> {
            val filteredProducts = mutableListOf<Product>()

            products?.forEach { productItem ->

                if (productItem?.productInfo?.productID != null) {
                    val baseAttrEntry =
                        flatAttributes.entries.find { it.key.endsWith(".productInfo.productID") && it.value == productItem.productInfo.productID }

                    val extraAttributes: Map<String, String> = if (baseAttrEntry != null) {
                        val prefix = baseAttrEntry.key.let {
                            // Example: "transaction.product[2].productInfo.productID" gives the
                            // prefix "transaction.product[2].productInfo.".
                            it.substring(0, it.lastIndexOf(".") + 1)
                        }

                        flatAttributes.filter {
                            it.key.startsWith(prefix) && it.key != prefix
                        }.filterNot {
                            // These three are already passed to Product as fields, so they are
                            // left out of the extras.
                            it.key.substringAfterLast(".").let { attrName ->
                                attrName == "productID" ||
                                        attrName == "productName" ||
                                        attrName == "productVariant"
                            }
                        }.mapKeys { entry ->
                            entry.key.substringAfterLast(".").let { attrName ->
                                "productInfo.$attrName"
                            }
                        }.filter {
                            isValidValue(it.value)
                        }.mapValues {
                            stringValue(it.value)
                        }
                    } else {
                        emptyMap()
                    }

                    filteredProducts.add(
                        Product(
                            productItem.productInfo.productName,
                            productItem.productInfo.productID,
                            productItem.productInfo.productVariant,
                            productItem.category?.primaryCategory,
                            productItem.price?.basePrice ?: 0.0,
                            productItem.quantity,
                            extraAttributes
                        )
                    )
                }
            }
            return filteredProducts
        }

        fun getCart(cartEvent: AddToCartEvent?): Cart? {
            var cart: Cart? = null

            val webCart = cartEvent?.cart
            // A cart is built only when a total with a non-blank currency exists; otherwise null
            // is returned.
            if (webCart?.total != null && !webCart.total.currency.isNullOrBlank()) {
                cart = Cart(
                    webCart.total.cartTotal,
                    webCart.total.tax,
                    webCart.total.shipping,
                    webCart.total.currency
                )
            }
            return cart
        }
    }

}
