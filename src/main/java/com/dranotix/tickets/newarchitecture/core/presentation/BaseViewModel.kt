/*
 * Drives a one-way MVI loop: invoke queues intents in an unbounded channel, one coroutine started
 * at construction drains them in order through the subclass's onIntent, and each returned state is
 * published on uiState, so onIntent calls never overlap.
 */
package com.dranotix.tickets.newarchitecture.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<Intent : BaseIntent, State : BaseState>(
    initialState: State
) : ViewModel() {

    private val intentChannel = Channel<Intent>(Channel.UNLIMITED)

    private val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<State> = _uiState

    init {
        viewModelScope.launch { handleIntents() }
    }

    operator fun invoke(intent: Intent) {
        viewModelScope.launch { intentChannel.trySend(intent) }
    }

    /**
     * Must return the next state; returning currentState unchanged leaves uiState as is, because
     * StateFlow does not emit a value equal to the current one.
     */
    protected abstract suspend fun onIntent(currentState: State, intent: Intent): State

    private suspend fun handleIntents() {
        intentChannel.consumeAsFlow().collect { intent ->
            val newState = onIntent(uiState.value, intent)
            _uiState.update { newState }
        }
    }
}
