/*
 * Gson model for an add-to-cart event whose cart may be absent.
 */
package com.dranotix.prepurchase.data.cart

import com.google.gson.annotations.SerializedName

data class AddToCartEvent(@SerializedName("cart") val cart: WebCart? )
