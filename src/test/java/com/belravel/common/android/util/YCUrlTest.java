/*
 * Treats YCUrl as a value parsed from a string. The yc scheme marks app links, the host and first
 * path segment name the feature, query values come back decoded, and a missing parameter reads as
 * an empty string. Web links parse too but are not app links, and a url keeps its parameters
 * through Java serialization.
 */
package com.belravel.common.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YCUrlTest {

    @Test
    public void readsFeatureAndDecodedParameters() {
        YCUrl url = new YCUrl("yc://feature/NEWS?title=Team%20News&path=/news&ID=7");
        assertTrue(url.isYCLink());
        assertEquals("feature", url.getHost());
        assertEquals("NEWS", url.getFirstPathSegment());
        // Feature names match regardless of case, so NEWS in the link matches "news".
        assertTrue(url.isBelraVelFeature("news"));
        assertEquals("Team News", url.getQueryParameter("title"));
        assertEquals("/news", url.getQueryParameter("path"));
        // Parameter names also match regardless of case: the link carries ID, but the lookup uses
        // id.
        assertEquals("7", url.getQueryParameter("id"));
        assertEquals("", url.getQueryParameter("missing"));
    }

    @Test
    public void webLinksAreNotYcLinks() {
        YCUrl url = new YCUrl("https://www.example.com/tickets?x=1");
        assertFalse(url.isYCLink());
        assertFalse(url.isBelraVelFeature("tickets"));
        assertEquals("1", url.getQueryParameter("x"));
        // A web link converts back to its input unchanged.
        assertEquals("https://www.example.com/tickets?x=1", url.toStringUrl());
    }

    @Test
    public void ticketmasterFeatures() {
        // Both TM_IGNITE and TICKETMASTER_PRESENCE count for isLinkTicketmasterFeature, and NEWS
        // does not.
        assertTrue(new YCUrl("yc://feature/TM_IGNITE?id=abc").isLinkTicketmasterFeature());
        assertTrue(new YCUrl("yc://feature/TICKETMASTER_PRESENCE").isLinkTicketmasterFeature());
        assertFalse(new YCUrl("yc://feature/NEWS").isLinkTicketmasterFeature());
    }

    @Test
    public void survivesSerialization() throws Exception {
        YCUrl url = new YCUrl("yc://feature/TM_IGNITE?eventId=E1");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An in-memory write and read, so YCUrl must be Serializable and its parameters must still
        // resolve after being read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(url);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            YCUrl copy = (YCUrl) in.readObject();
            assertEquals("E1", copy.getQueryParameter("eventId"));
            assertTrue(copy.isLinkTicketmasterFeature());
        }
    }
}
