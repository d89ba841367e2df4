/*
 * Recognises checkout pages in a chain of URL handlers. A URI whose host passes the known-domain
 * test, and whose path or host marks a checkout step, is passed to the registered callback and
 * reported as handled with true. Anything else goes to the next handler, or gives false at the end
 * of the chain.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

class TicketCheckoutUrlHandler : TicketUrlBaseHandler() {

    /**
     * Callback run for checkout URIs. While it is unset, checkout URIs are still reported as
     * handled but nothing is invoked.
     */
    private var handleUrlForCheckout: ((URI) -> Unit)? = null

    fun setUpListeners(handleUrlForCheckout: ((URI) -> Unit)) {
        this.handleUrlForCheckout = handleUrlForCheckout
    }

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        val url = uri.toString()

        return if (isCheckoutUrl(url)) {
            handleUrlForCheckout?.invoke(uri)
            true
        } else {
            nextHandler?.shouldHandle(uri) ?: false
        }
    }

    private fun isCheckoutUrl(url: String): Boolean {
        if (!isValidHost(url)) {
            return false
        }
        val uri = URI(url)
        // A URI without a host, such as an opaque "mailto:" form, is rejected here. The path can
        // be null as well, hence orEmpty below.
        val host = uri.host?.lowercase() ?: return false
        val path = uri.path.orEmpty()
        if (path.contains("checkout/order") || path.contains("/checkout/reserve") || host.contains("checkout.dranotix.com")) {
            return true
        }
        return host.contains("checkout.ticketmaster.ca") ||
            host.contains("checkout.livenation.com") ||
            host.contains("checkout.livenation.ca") ||
            host.contains("stage.checkout") ||
            host.contains("checkout.tmus.preprod.ticketmaster") ||
            host.contains("checkout.nonprod9.us-east-1.tktm.io") ||
            host.contains("checkout.nonprod-tmaws.io") ||
            host.contains("checkout.tmus.preprod") ||
            host.contains("checkout.lnus.preprod")
    }

    private fun matchesDomain(host: String, domain: String): Boolean {
        val name = host.lowercase()
        return name == domain || name.endsWith(".$domain")
    }

    private fun isValidHost(url: String): Boolean {
        val uri = URI(url)
        val host = uri.host
        var result = false
        if (host != null) {
            result = containsNAHost(host) || containsInternationalHost(host) || containsOtherHosts(host)
        }
        return result
    }

    private fun containsNAHost(host: String): Boolean {
        return matchesDomain(host, "dranotix.com")
                || matchesDomain(host, "boxoffice-us.example")
                || matchesDomain(host, "ticketmaster.ca")
                || matchesDomain(host, "livenation.ca")
                || matchesDomain(host, "livenation.com")
                || matchesDomain(host, "ticketmaster.net")
                || matchesDomain(host, "livenation.net")
    }

    private fun containsInternationalHost(host: String): Boolean {
        return matchesDomain(host, "ticketmaster.co.uk")
                || matchesDomain(host, "ticketmaster.ie")
                || matchesDomain(host, "dranotix.com.au")
                || matchesDomain(host, "ticketmaster.co.nz")
                || matchesDomain(host, "dranotix.com.mx")
    }

    /**
     * Unlike the entries in the other host lists, "ticketmastertest" matches anywhere in the host
     * as a plain substring.
     */
    private fun containsOtherHosts(host: String): Boolean {
        return host.contains("ticketmastertest")
                || matchesDomain(host, "ccp.tmconst.com")
                || matchesDomain(host, "americanexpress.com")
                || matchesDomain(host, "us-east-1.tktm.io")
                || matchesDomain(host, "us-east-1.pub-tktm.io")
                || matchesDomain(host, "nonprod-tmaws.io")
    }
}
