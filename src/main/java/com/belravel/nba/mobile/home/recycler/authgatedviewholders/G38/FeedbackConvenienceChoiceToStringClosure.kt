/*
 * Formats one choice for Choice.toString as a brace block holding its image URL and each metadata
 * pair written as key=value followed by a comma.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice

internal object FeedbackConvenienceChoiceToStringClosure : (FeedbackChoice) -> CharSequence {
    override fun invoke(choice: FeedbackChoice): CharSequence {
        return """{
                                image:${choice.imageUrl},
                                metadata:[${choice.metadata?.joinToString(transform = { "${it.key}=${it.value}, " })}]
                            }\n"""
    }
}
