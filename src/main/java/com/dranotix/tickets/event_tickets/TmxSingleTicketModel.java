/*
 * Wraps one event ticket record, with optional event info, and derives the display values a
 * single-ticket screen reads: delivery month and day, seat text, recipient names, a countdown, and
 * a resale, transfer or posting overlay state. It also holds the Volley queue and an internal
 * directory used to download a third-party ticket as bytes, write them under a preset file name,
 * and later check for or delete that file. Downloading is asynchronous: results come back only
 * through the listeners the caller passes in. The caller must set a download file name before it
 * saves. The loading flag and file names are plain state that the caller sets and reads back.
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.event_tickets.TmxSingleTicketPresenter.ThirdPartyOrderState;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxInputStreamNetworkRequest;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.MyCalendar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TmxSingleTicketModel {

    /**
     * Both formats take the default locale once, when the class loads. "MMM" gives a short month
     * name such as "Mar", which getMonthFromDate then uppercases.
     */
    private static final DateFormat MONTH_FORMAT
            = new SimpleDateFormat("MMM", Locale.getDefault());
    private static final DateFormat DAY_OF_MONTH_FORMAT
            = new SimpleDateFormat("d", Locale.getDefault());
    /**
     * getDeliveryTrackingNumber returns this when there is no delivery or no UPS tracking number,
     * so it never returns null.
     */
    private static final String TRACKING_NUMBER_UNAVAILABLE = "<unavailable>";

    /**
     * Most accessors dereference this without a null check, so it must be non-null. Only
     * isGeneralAdmission and getLinkForLiveStream guard against null.
     */
    private TmxEventTicketsResponseBody.EventTicket ticketInfo;
    private TmxEventListModel.EventInfo eventInfo;
    private RequestQueue requestQueue;
    /**
     * Base directory for fileExists, deleteFile and saveToInternalStorage. Every file name is
     * resolved relative to it.
     */
    private File internalDirectory;
    /**
     * The name saveToInternalStorage writes under. It must be set through setDownloadFileName
     * before saving.
     */
    private String downloadFileName;
    /**
     * Only stored and returned here, separately from downloadFileName.
     */
    private String downloadedPdfName;
    private int position;
    private boolean ticketsLoading;

    /**
     * Used only to read the member id.
     */
    private final UserInfoManager userInfoManager;

    /*
     * @param ticketInfo  event ticket
     * @param userInfoManager user session details
     */
    /*package*/ TmxSingleTicketModel(File internalDirectory,
                                     RequestQueue requestQueue,
                                     int position,
                                     boolean ticketsLoading,
                                     TmxEventTicketsResponseBody.EventTicket ticketInfo,
                                     UserInfoManager userInfoManager,
                                     TmxEventListModel.EventInfo eventInfo) {
        this.internalDirectory = internalDirectory;
        this.requestQueue = requestQueue;
        this.position = position;
        this.ticketsLoading = ticketsLoading;
        this.ticketInfo = ticketInfo;
        this.userInfoManager = userInfoManager;
        this.eventInfo = eventInfo;
    }

    /*package*/ TmxSingleTicketModel(File internalDirectory,
                                     RequestQueue requestQueue,
                                     int position,
                                     boolean ticketsLoading,
                                     TmxEventTicketsResponseBody.EventTicket ticketInfo,
                                     UserInfoManager userInfoManager) {
        // This constructor leaves eventInfo null until setEventInfo is called.
        this.internalDirectory = internalDirectory;
        this.requestQueue = requestQueue;
        this.position = position;
        this.ticketsLoading = ticketsLoading;
        this.ticketInfo = ticketInfo;
        this.userInfoManager = userInfoManager;
    }

    public void setEventInfo(TmxEventListModel.EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public TmxEventListModel.EventInfo getEventInfo() {
        return eventInfo;
    }

    public TmxEventTicketsResponseBody.EventTicket getTicketInfo() {
        return this.ticketInfo;
    }

    public int getPosition() {
        return position;
    }

    /*package*/ EventSource getTicketSource() {
        return ticketInfo.getSource();
    }

    /*package*/ void setIsTicketsLoading(boolean isLoading) {
        this.ticketsLoading = isLoading;
    }

    /*package*/ boolean isTicketsLoading() {
        return this.ticketsLoading;
    }

    /*package*/ void setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
    }

    /*package*/ String getDownloadFileName() {
        return this.downloadFileName;
    }

    /*package*/ void setDownloadPdfName(String downloadFileName) {
        this.downloadedPdfName = downloadFileName;
    }

    /*package*/ String getDownloadedPdfName() {
        return downloadedPdfName;
    }

    /* package */ boolean fileExists(String fileName) {
        // A null or empty name is reported as absent before any path is built.
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }

        File file = new File(internalDirectory.getAbsolutePath(),
                fileName);

        return file.exists();
    }

    /* package */ boolean deleteFile(String fileName) {
        if(fileName == null  || fileName.isEmpty()) {
            return false;
        }

        // Only the one fixed name "tempThirdPartyTicket.pdf" can be deleted, matched ignoring
        // case. For example "TEMPTHIRDPARTYTICKET.PDF" is deleted, but "ticket.pdf" returns false
        // and the file stays.
        String PDF_EXT = ".pdf";
        String APP_DIR_INTERNAL_STORAGE = "tempThirdPartyTicket";
        if(fileName.equalsIgnoreCase(String.format("%s%s", APP_DIR_INTERNAL_STORAGE, PDF_EXT))){
            File file = new File(internalDirectory.getAbsolutePath(),
                    fileName);
            if(file.exists()){
                 // Returns the result of File.delete, so false can also mean the delete failed.
                 return file.delete();
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    /*package*/ String getEventName() {
        return ticketInfo.mEventName;
    }

    /*package*/ String getOrderId() {
        return ticketInfo.mOrderId;
    }

    /*package*/ String getEventDescription() {
        return ticketInfo.mEventDescription;
    }

    /*package*/ String getMonthFromDate() {
        // The delivery date is parsed twice, once here and once to format it. A missing or
        // unparseable date gives an empty string rather than null.
        if (this.getDeliveryDate() == null) {
            return "";
        }
        return MONTH_FORMAT.format(this.getDeliveryDate()).toUpperCase();
    }

    /*package*/ String getDayFromDate() {
        if (this.getDeliveryDate() == null) {
            return "";
        }
        return DAY_OF_MONTH_FORMAT.format(this.getDeliveryDate());
    }

    /*package*/ Date getDeliveryDate() {
        // Parsing uses SingleTicketVariantBase.ORIGINAL_FORMAT. A parse failure returns null, so
        // callers treat a malformed date the same as a missing one.
        if (ticketInfo.mDelivery != null && ticketInfo.mDelivery.mDeliveryDate != null) {
            try {
                return SingleTicketVariantBase.ORIGINAL_FORMAT
                        .parse(ticketInfo.mDelivery.mDeliveryDate);
            } catch (ParseException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    Date getEventDate() {
        return DateUtil.getEventStartDate(ticketInfo.mEventDate);
    }

    /*
     * returns true if there is a delivery date and the event starts within the next 72 hours
     */
    boolean isTicketInProgress() {
        // With no event date, diffInHours stays 0, but the final check still needs a non-null
        // eventDate.
        long diffInHours = 0;
        final Date eventDate = getEventDate();
        if (eventDate != null) {
            Calendar currentTime = MyCalendar.getInstance();
            long diff = eventDate.getTime() - currentTime.getTimeInMillis();
            // toHours truncates, so 72 hours 59 minutes counts as 72 and passes. An event that
            // already started gives a negative value, which also passes when a delivery date
            // exists.
            diffInHours = TimeUnit.MILLISECONDS.toHours(diff);
        }
        return (getDeliveryDate() != null && eventDate  != null && diffInHours <=72);
    }

    String getDisplayTextForLabel(String displayValue) {
        // Any string that URLUtil accepts as a URL is shown as "-" instead of its text. An empty
        // or null string is also shown as "-".
        if (displayValue == null || displayValue.length() == 0 || URLUtil.isValidUrl(displayValue)) {
            return "-";
        } else {
            return displayValue;
        }
    }

    String getFirstName() {
        // The ticket's own recipient wins even when its first name is null. The transfer recipient
        // is used only when the ticket has no recipient and the transfer name is non-null.
        if (ticketInfo.getRecipient() != null) {
            return ticketInfo.getRecipient().mFirstName;
        }
        else if (ticketInfo.mTransfer != null && ticketInfo.mTransfer.getRecipient() != null && ticketInfo.mTransfer.getRecipient().mFirstName != null) {
            return ticketInfo.mTransfer.getRecipient().mFirstName;
        }
        else {
            return null;
        }
    }

    String getLastName() {
        // Same precedence as getFirstName, applied to the last name.
        if (ticketInfo.getRecipient() != null) {
            return ticketInfo.getRecipient().mLastName;
        }
        else if (ticketInfo.mTransfer != null && ticketInfo.mTransfer.getRecipient() != null && ticketInfo.mTransfer.getRecipient().mLastName != null) {
            return ticketInfo.mTransfer.getRecipient().mLastName;
        }
        else {
            return null;
        }
    }

    boolean shouldShowCountDownTimer() {
        // Needs a non-empty delivery date string and a strictly positive duration. A duration of 0
        // or less hides the timer.
        return ticketInfo.mDelivery != null && ticketInfo.mDelivery.mDeliveryDate != null && ticketInfo.mDelivery.mDeliveryDate.length() != 0 && getCountDownDuration() > 0L;
    }

    long getCountDownDuration() {
        if (ticketInfo.mDelivery != null && ticketInfo.mDelivery.mDeliveryDate != null && ticketInfo.mDelivery.mDeliveryDate.length() != 0) {
            // The duration itself comes from the ticket. This method returns 0 whenever the
            // delivery date string is null or empty.
            return ticketInfo.getDurationToDeliveryDate();
        } else {
            return 0;
        }
    }

    boolean isGeneralAdmission() {
        return (ticketInfo != null && ticketInfo.isSeatTypeGA());
    }

    String getSeatInfo() {
        // handle Third party seat range if seat type is RANGE
        if(ticketInfo.mSeatType != null && ticketInfo.mSeatType.equalsIgnoreCase("RANGE")) {
            if(ticketInfo.mThirdPartySeatQty == 1) {
                return !TextUtils.isEmpty(ticketInfo.mThirdPartySeatFrom) ? ticketInfo.mThirdPartySeatFrom : "-";
            }
            else if(ticketInfo.mThirdPartySeatQty > 1) {
                return  String.format(Locale.getDefault(),"%s-%s",ticketInfo.mThirdPartySeatFrom, ticketInfo.mThirdPartySeatThru);
            }else {
                return "-";
            }
        }
        else if (isGeneralAdmission()) {
            return "-";
        } else {
            // Seats that are neither a range nor general admission show their label, or "-" when
            // the label is null or empty.
            return ticketInfo.mSeatLabel == null || ticketInfo.mSeatLabel.length() == 0 ? "-" : ticketInfo.mSeatLabel;
        }
    }

    String getSeatType() {
        return ticketInfo.mSeatType;
    }

    /*package*/ void downloadThirdPartyTicket(String downloadUrl,
                                              Response.Listener<byte[]> listener,
                                              Response.ErrorListener errorListener) {
        // The error listener comes before the success listener in this constructor's argument
        // order. The response bytes reach the caller only through those listeners after the queue
        // runs the GET.
        TmxInputStreamNetworkRequest request =
                new TmxInputStreamNetworkRequest(Request.Method.GET,
                        downloadUrl, errorListener, listener, null);
        requestQueue.add(request);
    }

    /* package */ String saveToInternalStorage(byte[] inputStream)  {
        // mkdir creates only the last directory level, and its result is not checked.
        File file = new File(internalDirectory.getAbsolutePath());
        if (!file.exists()) {
            file.mkdir();
        }

        file = new File(internalDirectory.getAbsolutePath(), downloadFileName);

        try {
            // FileOutputStream opened this way truncates an existing file, so an older download is
            // overwritten, not appended to.
            if (!fileExists(downloadFileName)) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(inputStream);
            // On an IOException null is returned instead of the name, so a returned name means the
            // bytes were written.
            fos.close();
        } catch (IOException exception) {
            Log.e("saveToInternalStorage", "Internal storage saving failed: "
                    + exception.getMessage(), exception);
            // Deletes the partly written file so fileExists will not report a broken download.
            file.delete();
            return null;
        }

        return downloadFileName;
    }

    boolean isValidThirdPartyResale() {
        // && binds tighter than ||, so a Parkwhiz ticket counts as valid resale even when it is
        // voided or fake. A non-Parkwhiz ticket needs the resale flag with neither void nor fake
        // set.
        return (ticketInfo.mThirdPartyResale && !ticketInfo.isVoidedOrder && !ticketInfo.isFakeTicket || isParkwhiz());
    }

    /* package */ boolean isFlashSeats() {
        // The global override returns true for every ticket, whatever its delivery type.
        if(TmxConstants.sForceFlashSeats) {
            return true;
        }

        return ticketInfo.mDelivery != null && "FLASH".equals(ticketInfo.mDelivery.mType);
    }

    /* package */ boolean isParkwhiz() {
        // Uses the same URL test that makes getDisplayTextForLabel hide a section label.
        return URLUtil.isValidUrl(ticketInfo.mSectionLabel);
    }

    /* package */ boolean isUPS() {
        // Same global override pattern as isFlashSeats, applied to UPS.
        if(TmxConstants.sForceUps) {
            return true;
        }

        return ticketInfo.mDelivery != null && "UPS".equals(ticketInfo.mDelivery.mType);
    }

    /* package */ boolean isSuperbowl() {
        // True only for the exact, case-sensitive delivery type "WILLCALL".
        return ticketInfo.mDelivery != null && "WILLCALL".equals(ticketInfo.mDelivery.mType);
    }

    /* package */ String getDeliveryTrackingNumber() {
        if (ticketInfo.mDelivery == null) {
            return TRACKING_NUMBER_UNAVAILABLE;
        }
        if (ticketInfo.mDelivery.mUPSTrackingNumber != null) {
            return ticketInfo.mDelivery.mUPSTrackingNumber;
        }
        return TRACKING_NUMBER_UNAVAILABLE;
    }

    /* package */ String getDeliveryUrl() {
        // Returns an empty string, not null, when there is no delivery or no URL.
        if (ticketInfo.mDelivery != null && ticketInfo.mDelivery.mThirdPartyUrl != null) {
            return ticketInfo.mDelivery.mThirdPartyUrl;
        }
        return "";
    }

    /* package */ boolean isF2FExchangeEnabled() {
        return ticketInfo.mIsF2FExchangeEnabled;
    }

    /*package*/ boolean isMobileTransfer() {
        // The match is exact and case-sensitive.
        if (ticketInfo.mDelivery != null && ticketInfo.mDelivery.mType != null) {
            return ticketInfo.mDelivery.mType.equals("MOBILE_TRANSFER");
        }
        return false;
    }

    /*package*/ TicketImageData getTicketImageData() {
        // With a non-empty host header image, the header and sponsor images are used with true and
        // false flags. Otherwise the event image link and an empty sponsor image are used with
        // false and true flags.
        if (getTicketInfo().mHostBranding != null && !TextUtils.isEmpty(getTicketInfo().mHostBranding.headerImage)) {
            return new TicketImageData(true, getEventName(), getEventDescription(), getTicketInfo().mHostBranding.headerImage, getTicketInfo().mHostBranding.sponsorImage, getOverlayState(), false, getTicketInfo().mStreamingEvent, getTicketInfo().mPromoterBranding);
        } else {
            return new TicketImageData(false, getEventName(), getEventDescription(), getTicketInfo().mEventImageLink, "", getOverlayState(), true, getTicketInfo().mStreamingEvent, getTicketInfo().mPromoterBranding);
        }
    }

    /*package*/ TmxSingleTicketPresenter.ThirdPartyOrderState getOverlayState() {
        // A valid resale only checks the order status. Any other order status, or a null one,
        // falls through to null without looking at transfer or posting status.
        if (isValidThirdPartyResale() && getTicketInfo().mOrderStatus != null) {
            switch (getTicketInfo().mOrderStatus) {
                case "TICKET_NOTIFICATION":
                    // A ticket notification on FLASH or UPS delivery, or with either global
                    // override on, becomes delayed instead of a plain notification.
                    return (isFlashSeats() || isUPS()) ? ThirdPartyOrderState.THIRD_PARTY_DELAYED : ThirdPartyOrderState.THIRD_PARTY_NOTIFICATION;
                case "CONFIRMED":
                    return ThirdPartyOrderState.THIRD_PARTY_CONFIRMED;
            }
        } else {
            // Transfer status is checked before posting status. So "TRANSFER PENDING" together
            // with posting "SOLD" gives SENT, not COMPLETED.
            if (getTicketInfo().mTransferStatus != null) {
                switch (getTicketInfo().mTransferStatus) {
                    case "TRANSFER PENDING":
                        return ThirdPartyOrderState.SENT;
                    case "TRANSFER COMPLETE":
                        return ThirdPartyOrderState.COMPLETED;
                }
            }
            if (getTicketInfo().mPostingStatus != null) {
                switch (getTicketInfo().mPostingStatus) {
                    case "POSTED":
                    case "PENDING POSTED":
                        return ThirdPartyOrderState.POSTED;
                    case "SOLD":
                        return ThirdPartyOrderState.COMPLETED;
                }
            }
            // Reached only when resale is not valid and no transfer or posting status matched.
            // Null is returned when even this fails.
            if (getTicketInfo().isVoidedOrder || getTicketInfo().isFakeTicket) {
                return ThirdPartyOrderState.ERROR;
            }
        }

        return null;
    }

    /*package*/ String getLinkForLiveStream() {
        // Returns an empty string, not null, when the ticket, delivery or stream URL is missing.
        if (ticketInfo != null && ticketInfo.getDelivery() != null &&
                ticketInfo.getDelivery().mStreamUrl != null) {
            return ticketInfo.getDelivery().mStreamUrl;
        }
        return "";
    }

    /*package*/ String getMemberId() {
        return userInfoManager.getMemberId();
    }

    /*package*/ String getAndroidWalletJwt() {
        // Returns an empty string, not null, for a missing or empty wallet token.
        if (ticketInfo.mDelivery != null && ticketInfo.mDelivery.getAndroidWalletJwt() != null &&
                ticketInfo.mDelivery.getAndroidWalletJwt().length() != 0) {
            return ticketInfo.mDelivery.getAndroidWalletJwt();
        }
        return "";
    }
}
