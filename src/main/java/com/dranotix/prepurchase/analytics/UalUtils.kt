/*
 * Turns flattened analytics JSON maps into string maps, and builds Transaction, Cart and Product
 * values from events parsed by Gson. cleanMap and cleanAddToCart drop empty values;
 * cleanTransaction and cleanAddToCart also add appPlatform, and cleanMap and both of these prefix
 * every key with "digitalData.". getTransaction and getCart return null unless the required fields
 * are present, and callers use that null to skip reporting. cleanProductsList pairs each parsed
 * product with the flat attributes that share its productID path.
 */
package com.dranotix.prepurchase.analytics

import com.dranotix.prepurchase.data.cart.AddToCartEvent
import com.dranotix.prepurchase.data.cart.Cart
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.ProductItem
import com.dranotix.prepurchase.data.transaction.Transaction
import com.dranotix.prepurchase.data.transaction.TransactionEvent

object UalUtils {

    fun cleanMap(map: Map<String, Any?>): Map<String, String> =
        map
            .filterValues {
                // Drops null, "", the literal "null", and any value that prints as "[]", such as
                // an empty list. For example, {"page.name":"Home","page.tags":[]} becomes
                // {"digitalData.page.name":"Home"}.
                it != null && it != "" && it != "null" && it.toString() != "[]"
            }
            .mapValues {
                // After the filter, no value is null; the elvis only satisfies the nullable type.
                it.value?.toString() ?: ""
            }
            .mapKeys {
                "digitalData.${it.key}"
            }

    /**
     * Keeps every entry and leaves keys unprefixed; a null value becomes "".
     */
    fun cleanAction(map: Map<String, Any?>): Map<String, String> =
        map
            .mapValues {
                it.value?.toString() ?: ""
            }

    /**
     * Keeps null and empty values, as "". appPlatform is added before prefixing, so it is sent as
     * digitalData.appPlatform and overwrites any incoming appPlatform key.
     */
    fun cleanTransaction(map: Map<String, Any?>): Map<String, String> =
        map
            .mapValues {
                it.value?.toString() ?: ""
            }
            .plus("appPlatform" to "CCP")
            .mapKeys {
                "digitalData.${it.key}"
            }

    fun cleanAddToCart(map: Map<String, Any?>): Map<String, String> =
        map
            .filter {
                // Drops every cart total key and every item key except the first item's
                // productVariant and productClass. For example, "cart.item[1].price.basePrice" is
                // removed, while "cart.item[0].productInfo.productClass" and "cart.cartID" are
                // kept.
                !it.key.startsWith("cart.total.") &&
                        (!it.key.startsWith("cart.item") ||
                        it.key == "cart.item[0].productInfo.productVariant" ||
                        it.key == "cart.item[0].productInfo.productClass")
            }
            .filterValues {
                it != null && it != "" && it != "null" && it.toString() != "[]"
            }
            .mapValues {
                it.value?.toString() ?: ""
            }
            .plus("appPlatform" to "CCP")
            .mapKeys {
                "digitalData.${it.key}"
            }

    /**
     * The returns inside let leave getTransaction itself. The result is null when the event,
     * transaction or total is missing, or when transactionID or currency is blank.
     */
    fun getTransaction(transactionEvent: TransactionEvent?): Transaction? =
        transactionEvent?.transaction?.let {
            if (it.transactionID.isNullOrBlank()) {
                return null
            } else {
                it.total?.let { total ->
                    if (total.currency.isNullOrBlank()) {
                        return null
                    } else {
                        Transaction(
                            it.transactionID,
                            total.transactionTotal,
                            total.tax,
                            total.shipping,
                            total.currency
                        )
                    }
                }
            }
        }

    /**
     * Products without a productID are skipped entirely. For each remaining product, the first
     * flat key ending ".productInfo.productID" with an equal value fixes its path. For example,
     * "transaction.products[0].productInfo.productID"="P1" gives the prefix
     * "transaction.products[0].productInfo.". Two products with the same ID therefore share the
     * first one's attributes.
     */
    fun cleanProductsList(
        products: List<ProductItem?>?,
        flatAttributes: Map<String, Any?>
    ): List<Product> {
        val productList = mutableListOf<Product>()

        products?.forEach {
            it?.productInfo?.productID?.let { productId ->
                val attributesOfTheProduct = mutableMapOf<String, String>()

                val filteredKey =
                    flatAttributes.entries.firstOrNull { entry ->
                        entry.key.endsWith(".productInfo.productID") && entry.value == productId
                    }

                // Get all attributes related to the product
                filteredKey?.key?.let { filteredName ->
                    val name = filteredName.substring(0, filteredName.lastIndexOf(".") + 1)
                    // Sibling keys under the prefix are renamed to "productInfo." plus their last
                    // segment, so "…productInfo.color"="red" becomes "productInfo.color"="red".
                    // ID, name and variant are left out because they become dedicated fields.
                    // Deeper keys whose last segments match collide, and the later entry wins.
                    // Empty values are dropped.
                    flatAttributes
                        .filter { entry ->
                            entry.key.startsWith(name) && entry.key != name
                        }
                        .filterNot { filter ->
                            filter.key.endsWith(".productID") ||
                                    filter.key.endsWith(".productName") ||
                                    filter.key.endsWith(".productVariant")
                        }
                        .entries
                        .associate { entry ->
                            "productInfo.${entry.key.substringAfterLast(".")}" to entry.value
                        }.filterValues { value ->
                            value != null && value != "" && value != "null" && value.toString() != "[]"
                        }.mapValues { value ->
                            value.value?.toString() ?: ""
                        }.forEach { variable ->
                            attributesOfTheProduct[variable.key] = variable.value
                        }
                }

                // A missing base price is reported as 0.0 rather than skipping the product.
                productList.add(
                    com.dranotix.prepurchase.data.transaction.Product(
                        name = it.productInfo.productName,
                        id = it.productInfo.productID,
                        variant = it.productInfo.productVariant,
                        category = it.category?.primaryCategory,
                        price = it.price?.basePrice ?: 0.0,
                        quantity = it.quantity,
                        attributes = attributesOfTheProduct
                    )
                )
            }
        }

        return productList
    }

    /**
     * The result is null when the event, cart or total is missing, or when the currency is blank;
     * the returns exit getCart itself.
     */
    fun getCart(cartEvent: AddToCartEvent?): Cart? =
        cartEvent?.cart?.let {
            if (it.total == null) {
                return null
            } else {
                // total is smart-cast to non-null after the check above.
                it.total.let { total ->
                    if (total.currency.isNullOrBlank()) {
                        return null
                    } else {
                        Cart(
                            total.cartTotal,
                            total.tax,
                            total.shipping,
                            total.currency
                        )
                    }
                }
            }
        }
}
