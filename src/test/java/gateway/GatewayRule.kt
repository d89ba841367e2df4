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
        patchAccepted
    }

    override fun after() {
        System.clearProperty("tm.gateway.url")
    }

    private companion object {
        val shared: GatewayServer by lazy { GatewayServer.start(0) }

        /**
         * Android's HttpURLConnection sends PATCH (the tickets SDK's Volley stack accepts an invite with one); the
         * JVM's refuses any method off its fixed list. PATCH takes the place of TRACE there, which nothing here sends.
         */
        val patchAccepted: Unit by lazy {
            val field = java.net.HttpURLConnection::class.java.getDeclaredField("methods")
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            @Suppress("UNCHECKED_CAST")
            val methods = unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field)) as Array<String>
            methods[methods.indexOf("TRACE")] = "PATCH"
        }
    }
}
