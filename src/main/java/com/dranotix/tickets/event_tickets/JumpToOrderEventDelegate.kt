/*
 * Shares one replaceable, app-wide handler that publishes jump-to-order or jump-to-event results
 * as LiveData.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object JumpToOrderEventDelegate {
  var handler: HandlerResponse = HandlerImpl()

  interface HandlerResponse {
    fun getResponseMessage(): LiveData<JumpToOrderOrEventResult>
    fun sendResponseMessage(result: JumpToOrderOrEventResult)
  }

  private class HandlerImpl : HandlerResponse {
    private val _jumpToOrderOrEventResult = MutableLiveData<JumpToOrderOrEventResult>()
    override fun getResponseMessage(): LiveData<JumpToOrderOrEventResult> = _jumpToOrderOrEventResult

    override fun sendResponseMessage(result: JumpToOrderOrEventResult) {
      // LiveData's value must be set on the main thread, and observers receive only the latest
      // result.
      _jumpToOrderOrEventResult.value = result
    }
  }

}
