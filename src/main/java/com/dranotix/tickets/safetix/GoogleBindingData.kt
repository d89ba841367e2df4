/*
 * Gson request body; SerializedName fixes the JSON keys as tmIdToken and googleIdToken.
 */
package com.dranotix.tickets.safetix

import com.google.gson.annotations.SerializedName

data class GoogleBindingData (@SerializedName("tmIdToken") val tmIdToken:String, @SerializedName("googleIdToken") val googleIdToken:String){

}
