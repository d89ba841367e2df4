package com.dranotix.tickets.newarchitecture.util.text

inline fun <R : CharSequence?> R.ifNullOrEmpty(defaultValue: () -> R): R {
    return if (this.isNullOrEmpty()) defaultValue() else this
}

// True when the receiver is not null or empty and differs from obj
fun String?.compareNotNullAndEquals(obj: String?): Boolean {
    // Case-sensitive; a null or empty receiver always gives false.
    return !this.isNullOrEmpty() && !this.equals(obj, ignoreCase = false)
}
