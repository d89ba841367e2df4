package gateway

import org.junit.rules.ExternalResource

/**
 * The gateway stand-in with the SDKs pointed at it (tm.gateway.url) for each test. One server serves every test of
 * the run: the SDKs keep their clients and base address in singletons that outlive a test.
 */
class GatewayRule : ExternalResource() {

    val server: GatewayServer get() = shared

    override fun before() {
        System.setProperty("tm.gateway.url", shared.url)
        TicketsHandler.reload()
    }

    override fun after() {
        System.clearProperty("tm.gateway.url")
    }

    private companion object {
        val shared: GatewayServer by lazy { GatewayServer.start(0) }
    }
}
