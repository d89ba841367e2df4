/*
 * Exercises three transfer pieces without Android or a network: the assign sender's cancel calls,
 * the more-actions event flow and the invite accept repository. Each piece gets a hand-written
 * fake of its service or API interface. Coroutine code is driven with runBlocking, so the suspend
 * calls and the flow collector run on the test thread. The assertions check what the code makes of
 * the fake's answers: an HTTP error becomes an exception, one dispatched event becomes an ordered
 * pair of states, and each accept call leaves its invite in a final status.
 */
package com.dranotix.tickets.transfer

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.AssignSenderNetworkImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.AssignSenderService
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.model.AssignRequest
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.model.AssignResponse
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApi
import com.dranotix.tickets.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel.AcceptedStatus
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsEvent
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsFlow
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The transfer steps follow the gateway's answers: a refused cancel is an error, and an invite's accept state ends with its call; a transfer asked by the more-actions page reaches the tickets screen. */
class TransferAnswersTest {

    @Test
    fun refusedAssignCancelIsAnError() {
        val network = AssignSenderNetworkImpl(object : AssignSenderService {
            // Any call throws NotImplementedError, so the test fails if a cancel reaches the
            // assign endpoint.
            override suspend fun assignTickets(isArchtics: Boolean, request: AssignRequest): AssignResponse = TODO()
            // Every cancel, whatever its ids, is answered with a 404 and an empty body.
            override suspend fun cancelAssign(isArchtics: Boolean, assignId: String, eventId: String): Response<Unit> =
                Response.error(404, "".toResponseBody(null))
        })
        // assertThrows takes a plain lambda, so each suspend cancel runs inside its own
        // runBlocking; the owner and assignee cancels must both throw.
        assertThrows(HttpException::class.java) { runBlocking { network.cancelOwnerTickets(true, "E1001", "A1") } }
        assertThrows(HttpException::class.java) { runBlocking { network.cancelAssigneeTickets(true, "E1001", "A2") } }
    }

    @Test
    fun moreActionsPageTransferReachesTheTicketsScreen() = runBlocking {
        val seen = mutableListOf<MoreTicketActionsState>()
        val screen = launch { MoreTicketActionsFlow.moreTicketActionsState.collect { seen += it } }
        // Hands the single test thread to the collector so that it is subscribed before the event
        // is dispatched.
        yield()
        // the page's bridge asks for a transfer of one ticket: the web view closes, then the transfer starts
        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnInitiateTransfer(listOf("T1")))
        // Gives the collector turns to receive the states that the dispatch produces.
        repeat(3) { yield() }
        // runBlocking returns only after its children finish, so the collector is stopped here.
        screen.cancel()
        // Idle states are dropped, so the check covers only the order CloseWB then TransferViaSMS
        // with the same ticket id.
        assertEquals(listOf(MoreTicketActionsState.CloseWB, MoreTicketActionsState.TransferViaSMS(listOf("T1"))),
            seen.filter { it != MoreTicketActionsState.Idle })
    }

    @Test
    fun inviteAcceptEndsDoneOrIdle() = runBlocking {
        val cache = InvitesCacheImpl()
        cache.saveInvites(listOf("I1", "I2").map { InvitesDataModel("Sam", "Rivera", null, null, "E1", it, null, EventSource.HOST) })
        // A var, so the fake's answer can be swapped mid-test; the first answer is a polling
        // answer with rate 0.
        var answer: () -> AcceptInviteResponse = { AcceptInviteResponse(pollingKey = "", pollingRate = 0) }
        // The fake ignores its arguments and returns whatever the current answer yields, or throws
        // what it throws.
        val repository = AcceptTicketRepositoryImpl(object : AcceptTicketApi {
            override suspend fun acceptTicket(inviteId: String, eventId: String, orderId: String?, source: EventSource) = answer()
        }, cache)
        try {
            // the gateway asks to skip polling: the accept is done
            repository.acceptTicket("I1", "E1", null, EventSource.HOST)
            // the call fails: the invite is no longer being accepted
            answer = { throw IOException("offline") }
            assertThrows(IOException::class.java) { runBlocking { repository.acceptTicket("I2", "E1", null, EventSource.HOST) } }
            // I1 ends DONE after its answered call and I2 ends IDLE after its failed one, in the
            // order they were saved.
            assertEquals(listOf(AcceptedStatus.DONE, AcceptedStatus.IDLE), cache.getInvites().map { it.acceptedStatus })
            assertFalse(cache.areInvitesBeignAccepted())
        } finally {
            // Runs even when an assertion fails, so the saved invites do not outlive the test.
            cache.clear()
        }
    }
}
