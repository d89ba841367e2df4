/*
 * Checks the codes behind the rotating entry barcode in two parts. The first compares
 * TOTP.generate with known SHA1 vectors. The second gives a SecureEntryView a token and asks for
 * its content at chosen instants. That token is Base64 of JSON holding the barcode under b and the
 * Base64 secret under k, and the expected content is barcode, code and step start in seconds,
 * joined by "::".
 */
package com.dranotix.presence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.dranotix.lib.OTPAlgorithm;
import com.dranotix.lib.TOTP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** The rotating secure-entry barcode: TOTP values and how the shown code changes with time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureEntryRotationTest {

    /**
     * Twenty ASCII bytes: the secret the SHA1 vectors assume, reused as the ticket's key so the
     * expected code can be computed independently.
     */
    private static final byte[] RFC_SECRET = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void totpMatchesRfc6238Vectors() {
        // RFC 6238 appendix B, SHA1, 30 s steps, 8 digits
        assertEquals("94287082", TOTP.generate(RFC_SECRET, OTPAlgorithm.SHA1, 59L, 30, 8));
        assertEquals("07081804", TOTP.generate(RFC_SECRET, OTPAlgorithm.SHA1, 1111111109L, 30, 8));
        assertEquals("14050471", TOTP.generate(RFC_SECRET, OTPAlgorithm.SHA1, 1111111111L, 30, 8));
        assertEquals("89005924", TOTP.generate(RFC_SECRET, OTPAlgorithm.SHA1, 1234567890L, 30, 8));
        assertEquals("69279037", TOTP.generate(RFC_SECRET, OTPAlgorithm.SHA1, 2000000000L, 30, 8));
    }

    @Test
    public void secureTokenRotatesEveryStepAndPlainBarcodeStays() {
        Context context = ApplicationProvider.getApplicationContext();
        SecureEntryView view = new SecureEntryView(context);
        String json = "{\"b\":\"TICKET-0042\",\"k\":\""
                + Base64.encodeToString(RFC_SECRET, Base64.NO_WRAP) + "\"}";
        view.setToken(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));

        assertNotNull(view.getShownContent());
        assertTrue(view.getShownContent().startsWith("TICKET-0042::"));

        // 1_700_000_010 s is 15 × 113,333,334, so +14_999 ms stays in this step and +15_000 ms
        // opens the next at 1_700_000_025 s.
        long stepStartMs = 1_700_000_010_000L; // a multiple of 15 s
        String first = view.contentAt(stepStartMs);
        // Same 15 s step: the same code
        assertEquals(first, view.contentAt(stepStartMs + 14_999L));
        // Next step: a new password and a new step start
        String next = view.contentAt(stepStartMs + 15_000L);
        assertNotEquals(first, next);
        // The next step's six-digit code comes from its start second, which also ends the content.
        assertEquals("TICKET-0042::"
                + TOTP.generate(RFC_SECRET, OTPAlgorithm.SHA1, 1_700_000_025L, 15, 6)
                + "::1700000025", next);

        // A token that is not Base64 JSON is expected to be shown unchanged, even a minute later.
        view.setToken("PLAIN-BARCODE");
        assertEquals("PLAIN-BARCODE", view.contentAt(stepStartMs));
        assertEquals("PLAIN-BARCODE", view.contentAt(stepStartMs + 60_000L));
    }
}
