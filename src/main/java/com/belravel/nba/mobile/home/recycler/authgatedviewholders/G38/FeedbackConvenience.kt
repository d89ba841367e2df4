package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import android.content.Context

import com.belravel.nba.mobile.survey.model.feedback.FeedbackMetadata
import com.belravel.nba.mobileapp.R

val Context.decrementAction: String
    get() = getString(R.string.g38_decrement)
val Context.incrementAction: String
    get() = getString(R.string.g38_increment)
val Context.youSaid: String
    get() = getString(R.string.g38_you_said)
val Context.youDidNotAnswer: String
    get() = getString(R.string.g38_no_response)
/**
 * Returns the value of the first entry whose key matches exactly, skipping null entries; null when
 * the list is null or has no match.
 */
fun List<FeedbackMetadata?>?.get(key:String) : String? = this?.firstOrNull { it?.key == key  }?.value
