package com.dranotix.tickets.base

interface Reader<O, I> {

    fun read(input: I): O
}
