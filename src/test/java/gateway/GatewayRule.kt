package gateway

import org.junit.rules.ExternalResource

/** The gateway stand-in, up for each test with the SDKs pointed at it (tm.gateway.url). */
class GatewayRule : ExternalResource() {

    lateinit var server: GatewayServer

    override fun before() {
        server = GatewayServer.start(0)
        System.setProperty("tm.gateway.url", server.url)
    }

    override fun after() {
        System.clearProperty("tm.gateway.url")
        server.stop()
    }
}
