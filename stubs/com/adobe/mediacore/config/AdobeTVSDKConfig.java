/*
 * Stand-in for com.adobe.mediacore.config.AdobeTVSDKConfig of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): the SDK's JSON configuration, read once from
 * the resource AdobeTVSDKConfig.json when the class loader has one; without it the configuration
 * is empty and every section is null.
 */
package com.adobe.mediacore.config;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AdobeTVSDKConfig {

    private static final String RESOURCE = "AdobeTVSDKConfig.json";
    private static AdobeTVSDKConfig instance;

    private final JSONObject config;

    private AdobeTVSDKConfig(JSONObject config) {
        this.config = config;
    }

    public static synchronized AdobeTVSDKConfig getInstance() {
        if (instance == null) {
            instance = new AdobeTVSDKConfig(load());
        }
        return instance;
    }

    /** The section with the given name, or null. */
    public JSONObject getConfigObject(String name) {
        return config.optJSONObject(name);
    }

    private static JSONObject load() {
        ClassLoader loader = AdobeTVSDKConfig.class.getClassLoader();
        InputStream in = loader == null ? null : loader.getResourceAsStream(RESOURCE);
        if (in == null) {
            return new JSONObject();
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
