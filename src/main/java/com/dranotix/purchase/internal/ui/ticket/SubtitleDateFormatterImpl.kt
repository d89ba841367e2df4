/*
 * Classifies a DiscoveryEvent and posts its subtitle on one of two LiveData streams. setSubtitle
 * tests for a missing start date, then multiple dates and times, then timed entry. The first two
 * cases post only an Int text ID. Timed entry and the default case post a SubtitleDate built from
 * the date-time that getDate produces, together with details of the first venue.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.internal.extension.hasMultipleDatesAndTimes
import com.dranotix.purchase.internal.extension.isStartDateMissing
import com.dranotix.purchase.internal.extension.isTimedEntry
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleDate
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleText

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import timber.log.Timber

internal class SubtitleDateFormatterImpl : SubtitleDateFormatter {

    /**
     * Only the TBA and multiple-dates branches post here, so an observer of one stream alone
     * misses the other cases.
     */
    private val subtitleTextMutableLiveData = MutableLiveData<Int>()
    override val subtitleTextLiveDate: LiveData<Int>
        get() = subtitleTextMutableLiveData

    private val subtitleDateMutableLiveData = MutableLiveData<SubtitleDate>()
    override val subtitleDateLiveData: LiveData<SubtitleDate>
        get() = subtitleDateMutableLiveData

    override fun setSubtitle(discoveryEvent: DiscoveryEvent) {
        // Only the first venue is used, and null or empty venues give a null time zone and venue
        // name.
        val timeZone = discoveryEvent.venues?.getOrNull(0)?.timeZone
        // The date is parsed before classification, so it runs and may log errors even in the two
        // branches that never use it.
        val date = getDate(
            discoveryEvent.startDate,
            discoveryEvent.localStartDate
        )
        val time = discoveryEvent.localStartTime
        // The first matching branch wins, so an event that lacks a start date is TBA even if it is
        // also timed entry.
        when {
            discoveryEvent.isStartDateMissing() -> {
                subtitleTextMutableLiveData.postValue(SubtitleText.TBA.id)
            }
            discoveryEvent.hasMultipleDatesAndTimes() -> {
                subtitleTextMutableLiveData.postValue(SubtitleText.MULTIPLE_DATES.id)
            }
            discoveryEvent.isTimedEntry() -> {
                val subtitleDate = SubtitleDate(
                    SubtitleText.TIMED_ENTRY.id,
                    date,
                    timeZone,
                    discoveryEvent.venues?.getOrNull(0)?.name,
                    time
                )
                subtitleDateMutableLiveData.postValue(subtitleDate)
            }
            else -> {
                val subtitleDate = SubtitleDate(
                    SubtitleText.DEFAULT_DATE.id,
                    date,
                    timeZone,
                    discoveryEvent.venues?.getOrNull(0)?.name,
                    time
                )
                subtitleDateMutableLiveData.postValue(subtitleDate)
            }
        }
    }

    // Local start date combined with the time of day of the zoned start date;
    // otherwise an attempt to parse the local start date alone.
    private fun getDate(date: String?, localDate: String?): LocalDateTime? {
        var result: LocalDateTime? = null
        try {
            // Throws on a null string or on text without a zone, which sends control to the
            // fallback below.
            val dateTime = ZonedDateTime.parse(date).toLocalDateTime()
            // The clock time comes from the zoned start and the calendar day from localDate.
            result = LocalDateTime.of(
                LocalDate.parse(
                    localDate,
                    DateTimeFormatter.ISO_LOCAL_DATE
                ),
                dateTime.toLocalTime()
            )
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
        if (result == null) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            try {
                // The pattern has no time fields, so the date is parsed alone and set to the start
                // of the day.
                result = LocalDate.parse(localDate, formatter).atStartOfDay()
            } catch (e: Exception) {
                Timber.e(e.toString())
            }
        }
        // The result is null when both parses fail, for example when localDate is null.
        return result
    }
}
