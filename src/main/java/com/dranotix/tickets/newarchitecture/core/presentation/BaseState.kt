/*
 * Marker type that every MVI screen state implements for use with BaseViewModel.
 */
package com.dranotix.tickets.newarchitecture.core.presentation

interface BaseState
