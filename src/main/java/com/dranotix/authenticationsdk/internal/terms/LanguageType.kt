/*
 * Maps a language code to one of thirteen languages by case-insensitive prefix, and returns null
 * for anything unmatched.
 */
package com.dranotix.authenticationsdk.internal.terms

enum class LanguageType {
    ENGLISH,
    FRENCH,
    ITALIAN,
    GERMAN,
    SPANISH,
    SWEDISH,
    CATALAN,
    POLISH,
    NORWEGIAN,
    FINNISH,
    DUTCH,
    CZECH,
    DANISH;

    companion object {
        fun fromLanguageCode(code: String) : LanguageType? {
            // Only the leading two characters matter, so "en-GB", "EN" and "english" all give
            // ENGLISH, while "nb" or a one-letter code gives null.
            return when {
                code.startsWith("en", true) -> ENGLISH
                code.startsWith("fr", true) -> FRENCH
                code.startsWith("it", true) -> ITALIAN
                code.startsWith("de", true) -> GERMAN
                code.startsWith("es", true) -> SPANISH
                code.startsWith("sv", true) -> SWEDISH
                code.startsWith("ca", true) -> CATALAN
                code.startsWith("pl", true) -> POLISH
                code.startsWith("no", true) -> NORWEGIAN
                code.startsWith("fi", true) -> FINNISH
                code.startsWith("nl", true) -> DUTCH
                code.startsWith("cs", true) -> CZECH
                code.startsWith("da", true) -> DANISH
                else -> null
            }
        }
    }
}
