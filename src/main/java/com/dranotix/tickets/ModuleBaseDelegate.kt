package com.dranotix.tickets

/**
 * Callback for action-button presses; either argument may be null.
 */
interface ModuleBaseDelegate {
    /**
     * Action button was pressed
     */
    fun userDidPressActionButton(buttonTitle: String?, callbackValue: String?)
}
