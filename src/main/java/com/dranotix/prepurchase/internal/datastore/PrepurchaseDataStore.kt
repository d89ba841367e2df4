/*
 * Contract for three readable and writable stored values: string, number and boolean.
 */
package com.dranotix.prepurchase.internal.datastore

interface PrepurchaseDataStore {
    var myString: String
    var myNumber: Int
    var myBoolean: Boolean
}
