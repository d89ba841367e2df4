package com.dranotix.purchase

/**
 * A completed order, by its id.
 */
class Order(val id: String?)
