package com.dranotix.tickets.newarchitecture.core.presentation

/**
 * Base interface for all MVI Intents (user actions)
 */
interface BaseIntent
