/*
 * Shared by the player engine stand-ins (NexPlayer and the Primetime TVSDK's DefaultMediaPlayer): reads
 * an HLS master or media playlist over HTTP (or from a local file) with HttpURLConnection and works
 * out what an engine reports: variants with their bandwidth and resolution, subtitle renditions,
 * CEA-608 announcement, the duration (sum of #EXTINF), and whether the stream is live (no #EXT-X-ENDLIST).
 * Errors carry the engine error name (NOT_SUPPORT_MEDIA, CONTENT_INVALID_PLAYLIST, ...).
 */
package hls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches an HLS playlist over HTTP(S) with HttpURLConnection, or from a local path or file URL,
 * and rejects text whose first non-empty trimmed line is not #EXTM3U. When the text contains
 * #EXT-X-STREAM-INF, parseMaster collects the variants (URIs resolved against the master URL) and
 * the subtitle renditions. select then takes the highest bandwidth within maxBandwidth, or the
 * lowest when none fits: with 800000, 2000000 and 5000000, a limit of 3000000 gives 2000000 and a
 * limit of 500000 gives 800000. That variant's playlist is fetched and checked the same way.
 * parseMedia sums the #EXTINF seconds and marks the stream live unless #EXT-X-ENDLIST or a VOD
 * playlist type appears, and a live stream's duration is 0. Each HTTP fetch reports a composed
 * request and response text to the HttpObserver, and failures surface as ReadException with an
 * error name.
 */
public class HlsPlaylistReader {

    private static final int TIMEOUT_MS = 10000;
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    public interface HttpObserver {
        void onRequest(String request);

        void onResponse(String url, String response, long bytes, long elapsedMs);
    }

    public static class ReadException extends Exception {
        public final String error;

        ReadException(String error, String message) {
            super(message);
            this.error = error;
        }
    }

    public static class Variant {
        public String uri;
        public int bandwidth;
        public int width;
        public int height;
        public double frameRate;
        public String codecs;
    }

    public static class Rendition {
        public String name = "";
        public String language = "";
        public boolean isDefault;
    }

    public static class Content {
        public final List<Variant> variants = new ArrayList<Variant>();
        public final List<Rendition> subtitles = new ArrayList<Rendition>();
        public Variant selected;
        public boolean closedCaptions;
        public boolean live;
        public long durationMs;
        public long windowMs;
        public long targetDurationMs;

        public boolean hasVideo() {
            return selected == null || selected.width > 0 || (selected.codecs != null && selected.codecs.contains("avc"));
        }
    }

    private final String userAgent;
    private final HttpObserver observer;

    public HlsPlaylistReader(String userAgent, HttpObserver observer) {
        this.userAgent = userAgent;
        this.observer = observer;
    }

    /**
     * Reads the playlist at url. A master playlist is followed to the variant with the highest
     * bandwidth not above maxBandwidth (bps; 0 means no limit), or the lowest one when none fits.
     */
    public Content read(String url, int maxBandwidth) throws ReadException {
        String text = fetch(url);
        List<String> lines = lines(text);
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw new ReadException("NOT_SUPPORT_MEDIA", "not an HLS playlist: " + url);
        }
        Content content = new Content();
        String mediaUrl = url;
        List<String> media = lines;
        if (text.contains("#EXT-X-STREAM-INF")) {
            parseMaster(url, lines, content);
            if (content.variants.isEmpty()) {
                throw new ReadException("CONTENT_INVALID_PLAYLIST", "master playlist without variants: " + url);
            }
            content.selected = select(content.variants, maxBandwidth);
            mediaUrl = content.selected.uri;
            String mediaText = fetch(mediaUrl);
            media = lines(mediaText);
            if (media.isEmpty() || !media.get(0).startsWith("#EXTM3U")) {
                throw new ReadException("NOT_SUPPORT_MEDIA", "variant is not an HLS playlist: " + mediaUrl);
            }
        }
        parseMedia(media, content);
        if (content.windowMs <= 0 && !content.live) {
            throw new ReadException("CONTENT_INVALID_PLAYLIST", "playlist without segments: " + mediaUrl);
        }
        return content;
    }

    private static Variant select(List<Variant> variants, int maxBandwidth) {
        Variant best = null;
        Variant lowest = null;
        for (Variant v : variants) {
            if (lowest == null || v.bandwidth < lowest.bandwidth) {
                lowest = v;
            }
            if ((maxBandwidth <= 0 || v.bandwidth <= maxBandwidth) && (best == null || v.bandwidth > best.bandwidth)) {
                best = v;
            }
        }
        return best != null ? best : lowest;
    }

    private static void parseMaster(String baseUrl, List<String> lines, Content content) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String attributes = line.substring("#EXT-X-STREAM-INF:".length());
                Variant v = new Variant();
                v.bandwidth = parseInt(attribute(attributes, "BANDWIDTH"));
                String resolution = attribute(attributes, "RESOLUTION");
                if (resolution != null && resolution.contains("x")) {
                    String[] wh = resolution.split("x");
                    v.width = parseInt(wh[0]);
                    v.height = parseInt(wh[1]);
                }
                String frameRate = attribute(attributes, "FRAME-RATE");
                if (frameRate != null) {
                    try {
                        v.frameRate = Double.parseDouble(frameRate);
                    } catch (NumberFormatException ignored) {
                    }
                }
                v.codecs = attribute(attributes, "CODECS");
                String cc = attribute(attributes, "CLOSED-CAPTIONS");
                if (cc != null && !"NONE".equals(cc)) {
                    content.closedCaptions = true;
                }
                for (int j = i + 1; j < lines.size(); j++) {
                    String next = lines.get(j);
                    if (!next.startsWith("#")) {
                        v.uri = resolve(baseUrl, next);
                        i = j;
                        break;
                    }
                }
                if (v.uri != null) {
                    content.variants.add(v);
                }
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String attributes = line.substring("#EXT-X-MEDIA:".length());
                String type = attribute(attributes, "TYPE");
                if ("SUBTITLES".equals(type)) {
                    Rendition r = new Rendition();
                    r.name = nonNull(attribute(attributes, "NAME"));
                    r.language = nonNull(attribute(attributes, "LANGUAGE"));
                    r.isDefault = "YES".equals(attribute(attributes, "DEFAULT"));
                    content.subtitles.add(r);
                } else if ("CLOSED-CAPTIONS".equals(type)) {
                    content.closedCaptions = true;
                }
            }
        }
    }

    private static void parseMedia(List<String> lines, Content content) {
        double totalSeconds = 0;
        boolean endList = false;
        double target = 0;
        for (String line : lines) {
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                if (comma >= 0) {
                    value = value.substring(0, comma);
                }
                try {
                    totalSeconds += Double.parseDouble(value.trim());
                } catch (NumberFormatException ignored) {
                }
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                try {
                    target = Double.parseDouble(line.substring("#EXT-X-TARGETDURATION:".length()).trim());
                } catch (NumberFormatException ignored) {
                }
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                endList = true;
            } else if (line.startsWith("#EXT-X-PLAYLIST-TYPE:VOD")) {
                endList = true;
            }
        }
        content.windowMs = Math.round(totalSeconds * 1000);
        content.targetDurationMs = Math.round(target * 1000);
        content.live = !endList;
        content.durationMs = content.live ? 0 : content.windowMs;
    }

    private String fetch(String url) throws ReadException {
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            return readLocal(url);
        }
        HttpURLConnection connection = null;
        long started = System.currentTimeMillis();
        try {
            URL u = new URL(url);
            String path = u.getFile().isEmpty() ? "/" : u.getFile();
            observer.onRequest("GET " + path + " HTTP/1.1\r\nHost: " + u.getAuthority() + "\r\nUser-Agent: " + userAgent + "\r\n\r\n");
            connection = (HttpURLConnection) u.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("User-Agent", userAgent);
            int status = connection.getResponseCode();
            if (status >= 400) {
                observer.onResponse(url, "HTTP/1.1 " + status + " " + connection.getResponseMessage() + "\r\n\r\n", 0, System.currentTimeMillis() - started);
                throw new ReadException("PROTOCOL_INVALID_RESPONSE", "HTTP " + status + " for " + url);
            }
            byte[] body = readAll(connection.getInputStream());
            String contentType = connection.getContentType();
            observer.onResponse(url, "HTTP/1.1 " + status + " " + connection.getResponseMessage() + "\r\n"
                    + (contentType != null ? "Content-Type: " + contentType + "\r\n" : "")
                    + "Content-Length: " + body.length + "\r\n\r\n", body.length, System.currentTimeMillis() - started);
            return new String(body, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ReadException("PROTOCOL_NET_CONNECT_FAILURE", e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readLocal(String path) throws ReadException {
        String filePath = path.startsWith("file://") ? URI.create(path).getPath() : path;
        try {
            return new String(readAll(new FileInputStream(new File(filePath))), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ReadException("INVALID_PARAMETER", e.toString());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static List<String> lines(String text) {
        List<String> result = new ArrayList<String>();
        for (String line : text.split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.length() > 0) {
                result.add(trimmed);
            }
        }
        // a byte-order mark would hide the #EXTM3U tag
        if (!result.isEmpty() && result.get(0).startsWith("\uFEFF")) {
            result.set(0, result.get(0).substring(1));
        }
        return result;
    }

    private static String attribute(String attributes, String name) {
        Matcher m = ATTRIBUTE.matcher(attributes);
        while (m.find()) {
            if (m.group(1).equals(name)) {
                String value = m.group(2);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static String resolve(String base, String reference) {
        if (base.startsWith("http://") || base.startsWith("https://")) {
            return URI.create(base).resolve(reference).toString();
        }
        File parent = new File(base.startsWith("file://") ? URI.create(base).getPath() : base).getParentFile();
        return parent == null ? reference : new File(parent, reference).getPath();
    }

    private static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
