/*
 * Holds one tracking policy, identified by its source URL, context name and analytic name, and
 * loads that policy's XML into per-event parameter maps plus a progress interval. downloadConfig
 * fetches the XML through NetworkClient. The success callback walks the root's children and parses
 * "default" elements and the "context" element whose name matches, both into pendingEventMap and
 * in document order. Only after the whole document parses is that map swapped into
 * analyticEventMap, initialized set, and the listener told. The interval fields are written during
 * parsing itself, so a parse that fails midway can still leave them changed.
 */
package com.valdano.android.analytics;

import android.util.Log;

import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AnalyticContext {
    private NetworkClient networkClient = new NetworkClient();
    /**
     * Maps an event name to its parameters, keyed by each parameter's value attribute, and then to
     * a map with the name, value and default attributes; it stays empty until a download succeeds.
     */
    private Map<String, Map<String, Map<String, String>>> analyticEventMap = new HashMap<>();
    /**
     * Filled while a download is parsed and published only at the end, so readers of
     * analyticEventMap never see a half-parsed policy.
     */
    private Map<String, Map<String, Map<String, String>>> pendingEventMap;
    private String trackingPolicySrc;
    private String trackingPolicyContext;
    private String trackingAnalytic;
    private boolean initialized;

    /**
     * Defaults to 25 in seconds and is rewritten whenever an interval param is parsed.
     */
    private int progressInteval = 25;
    private AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT progressIntevalFormat = AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.SEC;

    public AnalyticContext(String trackingPolicySrc, String trackingPolicyContext, String trackingAnalytic) {
        this.trackingPolicySrc = trackingPolicySrc;
        this.trackingPolicyContext = trackingPolicyContext;
        this.trackingAnalytic = trackingAnalytic;
    }

    public Map<String, Map<String, Map<String, String>>> getAnalyticEventMap() {
        return analyticEventMap;
    }

    public String getTrackingPolicySrc() {
        return trackingPolicySrc;
    }

    public String getTrackingPolicyContext() {
        return trackingPolicyContext;
    }

    public String getTrackingAnalytic() {
        return trackingAnalytic;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getProgressInteval() {
        return progressInteval;
    }

    /**
     * Needs all three identifiers: if any is null the listener gets a failure with a null
     * exception and no request is made.
     */
    public void downloadConfig(AnalyticContextListener listener) {
        Log.v("CVP_AnalyticContext", "trackingPolicySrc=" + trackingPolicySrc
                + "|trackingPolicyContext=" + trackingPolicyContext
                + "|trackingAnalytic=" + trackingAnalytic
                + "|ThreadName=" + Thread.currentThread().getName());
        if (trackingPolicySrc == null || trackingPolicyContext == null || trackingAnalytic == null) {
            listener.onConfigLoadFailure(null);
            return;
        }
        // A fresh map for each download, so a repeated download starts empty rather than merging
        // into the previous result.
        pendingEventMap = new HashMap<>();
        networkClient.get(trackingPolicySrc, new NetworkClientCallback() {
            @Override
            public void onSuccess(String configXmlString) {
                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputSource is = new InputSource();
                    is.setCharacterStream(new StringReader(configXmlString));
                    Document doc = db.parse(is);

                    // Only direct children of the root are examined; deeper default or context
                    // elements are ignored.
                    NodeList nodeList = doc.getDocumentElement().getChildNodes();
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Node curNode = nodeList.item(i);
                        if (curNode == null || curNode.getNodeType() != Node.ELEMENT_NODE)
                        {
                            continue;
                        }

                        Element curElement = ((Element) nodeList.item(i));
                        if (curElement == null || curElement.getNodeName() == null)
                            continue;
                        // Default and matching context elements are applied in the order they
                        // appear, so whichever comes later wins for parameters that share a value
                        // key and for the interval.
                        if (curElement.getNodeName().equalsIgnoreCase("default")) {//parse default
                            parseConfigElement(curElement);
                        } else if (trackingPolicyContext != null && curElement.getNodeName().equalsIgnoreCase("context")
                                && curElement.getAttribute("name").equalsIgnoreCase(trackingPolicyContext)) { //parse player context
                            Log.v("CVP_AnalyticContext", "overriding config");
                            parseConfigElement(curElement);
                            Log.v("CVP_AnalyticContext", trackingPolicySrc + " download & parse success|ThreadName=" + Thread.currentThread().getName());
                        }

                    }
                    // assign to main analyticEventMap
                    analyticEventMap = pendingEventMap;
                    // Set only here, after a complete parse; AnalyticsConfigLoader reads it to
                    // skip downloading again.
                    initialized = true;
                    Log.v("CVP_AnalyticContext", "analyticEventMap updated|analyticEventMap.size()=" + analyticEventMap.size());
                    listener.onConfigLoadSuccess();
                } catch (Exception ex) {
                    // Any exception, including malformed XML, reports failure and leaves the
                    // previously published map and initialized flag untouched.
                    Log.e("CVP_AnalyticContext", trackingPolicySrc + " parse failed", ex);
                    listener.onConfigLoadFailure(ex);
                }
            }

            @Override
            public void onFailure(Throwable t, String response) {
                Log.e("CVP_AnalyticContext", trackingPolicySrc + " download failed", t);
                listener.onConfigLoadFailure(new Exception(t));
            }
        });
    }

    /**
     * Inside a default or context element, this reads the interval param and the element named
     * after trackingAnalytic (case-insensitive) and ignores all other children.
     */
    private void parseConfigElement(Element curElement) {
        NodeList nodeList = curElement.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node curNode = nodeList.item(i);
            if (curNode == null || curNode.getNodeType() != Node.ELEMENT_NODE)
            {
                continue;
            }

            Element childElement = ((Element) nodeList.item(i));
            String curElementName = childElement.getNodeName();
            // DOM getAttribute returns an empty string for a missing attribute, so an interval
            // param without a value is ignored by parseProgressInterval.
            if (curElementName.equalsIgnoreCase("param") && childElement.getAttribute("name").equalsIgnoreCase("interval")) {
                parseProgressInterval(childElement.getAttribute("value"));
            } else if (trackingAnalytic != null && curElementName.equalsIgnoreCase(trackingAnalytic)) {
                NodeList childNodes = childElement.getChildNodes();
                for (int j = 0; j < childNodes.getLength(); j++) {
                    if (childNodes.item(j).getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }

                    Element curDataElement = (Element) childNodes.item(j);
                    if (curDataElement.getNodeType() == Node.ELEMENT_NODE && curDataElement.getNodeName().equalsIgnoreCase("data_points")) {
                        parseDataPoints(curDataElement);
                        // Only the first data_points element under the analytic element is parsed.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each child element's tag name is an event name; when the same event appears in both default
     * and context, the later parameters are merged into the existing map.
     */
    private void parseDataPoints(Element dataPointsElement) {
        NodeList childNodes = dataPointsElement.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node curNode = childNodes.item(i);
            if (curNode == null || curNode.getNodeType() != Node.ELEMENT_NODE)
                continue;

            Element curDataElement = (Element) childNodes.item(i);
            String curEventName = curDataElement.getNodeName();
            Map<String, Map<String, String>> eventParams = pendingEventMap.get(curEventName);
            if (eventParams == null) {
                eventParams = parseEventParams(null, curDataElement);
                pendingEventMap.put(curEventName, eventParams);
            } else {
                parseEventParams(eventParams, curDataElement);
            }
        }
    }

    /**
     * Turns each child element, whatever its tag, into an entry; for example
     * name="VIDEO_META.title" value="t" default="none" becomes key "t" mapped to those three
     * attributes, and missing attributes are stored as empty strings.
     */
    private static Map<String, Map<String, String>> parseEventParams(Map<String, Map<String, String>> eventParams, Element eventElement) {
        if (eventParams == null) {
            eventParams = new HashMap<>();
        }
        NodeList childNodes = eventElement.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node curNode = childNodes.item(i);
            if (curNode == null || curNode.getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element curParamElement = (Element) childNodes.item(i);
            String paramName = curParamElement.getAttribute("name");
            String value = curParamElement.getAttribute("value");
            String defaultValue = curParamElement.getAttribute("default");

            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("name", paramName);
            paramMap.put("value", value);
            paramMap.put("default", defaultValue);

            // Keyed by value, so a later entry with the same value replaces the earlier one even
            // if its name differs.
            eventParams.put(value, paramMap);
        }

        return eventParams;
    }

    /**
     * The last character picks the unit: "30" gives 30 seconds, "2m" gives 120 seconds, "10p"
     * gives 10 percent, and any other suffix such as "15s" counts as seconds.
     */
    private void parseProgressInterval(String intervalString) {
        if (intervalString == null || intervalString.trim().length() == 0) return;

        char lastChar = intervalString.charAt(intervalString.length() - 1);
        String intervalStringNoSub = intervalString.substring(0, intervalString.length() - 1);
        // When the last character is a digit the whole string is the number; otherwise the suffix
        // is dropped first.
        String realIntervalString = Character.isDigit(lastChar) ? intervalString : intervalStringNoSub;
        try {
            progressInteval = Integer.parseInt(realIntervalString);
        } catch (NumberFormatException e) {
            // Leaves both interval and format unchanged when the number does not parse, for
            // example " 5" or "xm".
            return;
        }
        // Reset before the switch so a later interval without 'p' clears an earlier percent
        // setting.
        progressIntevalFormat = AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.SEC;
        switch (lastChar) {
            case 'M':
            case 'm':
                progressInteval = progressInteval * 60;
                break;
            case 'P':
            case 'p':
                progressIntevalFormat = AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.PERCENT;
                break;
            default: // anything else is seconds
        }

        Log.v("CVP_AnalyticContext", "progressInteval=" + progressInteval + "|progressIntevalFormat=" + progressIntevalFormat);
    }

    public AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT getProgressIntevalFormat() {
        return progressIntevalFormat;
    }

    /**
     * On failure the listener gets null when identifiers were missing, or otherwise the parse
     * exception or the wrapped download error.
     */
    public interface AnalyticContextListener {
        void onConfigLoadSuccess();

        void onConfigLoadFailure(Exception e);
    }
}
