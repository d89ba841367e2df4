/*
 * Fills {{token}} placeholders in message templates and builds one SpannableString in which every
 * substituted value is coloured. The JSON overload of parseMessages reads a JSON array of strings
 * and hands it to the list overload. Each message goes through parseMessage, which resolves
 * placeholders one by one via getReplacementValue. A token may end in ":case" to pick a CaseType.
 * The map lookup is tried first, then "date_" formats, then "part_of_day".
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.cardSSOProfileH38ViewHolder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.belravel.common.android.ui.toTitleCase
import com.belravel.nba.mobileapp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringReplacer {

    /**
     * start holds the literal text before a placeholder and replacedValue holds the coloured
     * substitution; parseMessage always sets end to "".
     */
    private data class StringSection(val start: String, val replacedValue: String, val end: String)

    enum class CaseType {
        Titlecase,
        lowercase,
        UPPERCASE,
        DeFaUlT;

        companion object {
            fun parse(caseString: String): CaseType {
                // Matching ignores case, and any unknown name falls back to DeFaUlT, which leaves
                // the text unchanged.
                return when (caseString.lowercase(Locale.getDefault())) {
                    "titlecase" -> Titlecase
                    "lowercase" -> lowercase
                    "uppercase" -> UPPERCASE
                    else -> DeFaUlT
                }
            }
        }

        fun processCase(inputString: String): String {
            return when (this) {
                DeFaUlT -> inputString
                lowercase -> inputString.lowercase()
                Titlecase -> inputString.toTitleCase()
                UPPERCASE -> inputString.uppercase()
            }
        }
    }

    fun getReplacementValue(
        context: Context,
        replacement: String,
        replacementValues: Map<String, String>,
    ): String? {
        // For example, "name:uppercase" becomes key "name" with UPPERCASE. Only the first two
        // parts are used, so in "a:b:c" the "c" is ignored.
        if (replacement.contains(":")) {
            val split = replacement.split(":")
            val value = split[0]
            val case = CaseType.parse(split[1])
            return getReplacementValue(context, value, case, replacementValues)
        }
        return getReplacementValue(context, replacement, CaseType.DeFaUlT, replacementValues)
    }

    fun getReplacementValue(
        context: Context,
        replacement: String,
        caseType: CaseType,
        replacementValues: Map<String, String>,
    ): String? {
        var replacedValue: String? = null
        // A key in the map wins over the date_ and part_of_day forms. When nothing matches, null
        // is returned.
        if (replacementValues.containsKey(replacement)) {
            val value = replacementValues[replacement]!!
            replacedValue = caseType.processCase(value)
        } else if (replacement.startsWith("date_")) {
            // For example, "date_yyyy" formats the current time with the pattern "yyyy". A bad
            // pattern throws, and only the JSON overload of parseMessages catches that.
            val dateString = SimpleDateFormat(replacement.substring(5)).format(Date())
            replacedValue = caseType.processCase(dateString)
        } else if (replacement == "part_of_day") {
            val hour = Date().hours
            // Hours 3 to 11 give morning and 12 to 17 give afternoon. Every other hour, including
            // 0 to 2, gives evening.
            val partOfDay = when (hour) {
                in 3..<12 -> context.getString(R.string.morning)
                in 12..<18 -> context.getString(R.string.afternoon)
                else -> context.getString(R.string.evening)
            }
            replacedValue = caseType.processCase(partOfDay)
        }
        return replacedValue
    }

    private fun parseMessage(
        context: Context,
        messageString: String?,
        replacementValues: Map<String, String>,
    ): List<StringSection> {
        if (messageString == null) return listOf()
        val sections : MutableList<StringSection> = mutableListOf()
        // The token between the braces cannot contain "}", so "{{a}b}}" is not treated as a
        // placeholder.
        val regex = Regex(pattern = "\\{\\{[^\\}]*\\}\\}")
        var remainingValueToParse: String = messageString
        while (regex.containsMatchIn(remainingValueToParse)) {
            val match = regex.find(remainingValueToParse)!!
            val token =
                match.value.substring(
                    startIndex = 2,
                    endIndex = match.value.length - 2,
                )
            val replacement = getReplacementValue(context, token, replacementValues)
            val start = remainingValueToParse.substring(0, match.range.first)
            // Scanning continues only on the text after the match, so substituted values are never
            // scanned again for placeholders.
            val end = remainingValueToParse.substring(match.range.last + 1)

            // One unresolved token drops the whole message, not just that token.
            if (replacement == null) return listOf()

            sections.add(StringSection(start, replacement, ""))
            remainingValueToParse = end
        }

        // if part of the string remains after the last match
        if (remainingValueToParse.isNotEmpty()) sections.add(StringSection(remainingValueToParse, "", ""))

        return sections
    }

    fun parseMessages(
        context: Context,
        messagesJson: String,
        replacementValues: Map<String, String>,
        highlightTextColor: Int,
    ): SpannableString {
        return try {
            val jsonElement = JsonParser.parseString(messagesJson)
            // A non-string array element or malformed JSON throws. The catch then logs the input
            // and returns an empty SpannableString.
            val messages = jsonElement.asJsonArray.mapNotNull { it.asString }
            parseMessages(context, messages, replacementValues, highlightTextColor)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("original string:" + messagesJson)
            FirebaseCrashlytics.getInstance().recordException(e)
            return SpannableString("")
        }
    }

    fun parseMessages(
        context: Context,
        messages: List<String>,
        replacementValues: Map<String, String>,
        highlightTextColor: Int,
    ): SpannableString {
        val parsedStrings = messages.map {
            parseMessage(context, it, replacementValues)
        }.flatten()
        // Sections from all messages are joined with no separator between messages.
        val mergedString = parsedStrings.map { it.start + it.replacedValue + it.end }.joinToString("")
        val spannable = SpannableString(mergedString)
        parsedStrings.mapIndexed { index, part ->
            val startIndex = parsedStrings.subList(0, index).sumOf { it.start.length + it.end.length + it.replacedValue.length }
            spannable.setSpan(
                ForegroundColorSpan(highlightTextColor),
                startIndex + part.start.length,
                startIndex + part.start.length + part.replacedValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
