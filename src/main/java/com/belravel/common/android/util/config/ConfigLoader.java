/*
 * Resolves named XML configs, preferring a copy saved at run time under the app's files directory,
 * then a raw resource, then an asset. saveConfig writes the copy that later retrieveConfig calls
 * read first. Both find the file through savedFile. Configs go through NodeFactory, which gives an
 * empty Node when a document is absent or fails to parse.
 */
package com.belravel.common.android.util.config;

import android.content.Context;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Named XML configs of the app. A config saved at run time (downloaded) wins; otherwise the one
 * shipped as res/raw/NAME.xml or assets/NAME.xml is read. A config found nowhere is an empty node.
 */
public class ConfigLoader {

    /**
     * Gives files/configs/NAME.xml, e.g. "teams" maps to files/configs/teams.xml; saving and
     * loading must agree on this path.
     */
    private static File savedFile(Context context, String name) {
        return new File(new File(context.getFilesDir(), "configs"), name + ".xml");
    }

    /**
     * Answers an empty node when the application instance is not yet set or name is null, so
     * callers can always read from the result.
     */
    public static Node retrieveConfig(String name) {
        Context context = BaseApplication.getInstance();
        if (context == null || name == null) {
            return new Node();
        }
        File saved = savedFile(context, name);
        if (saved.exists()) {
            // Only a read failure falls through to the shipped copy; a saved file that reads but
            // does not parse returns the empty node from nodeFromBytes.
            try (InputStream in = new FileInputStream(saved)) {
                return NodeFactory.nodeFromBytes(readAll(in));
            } catch (IOException e) {
                DLog.e("Unreadable saved config " + name, e);
            }
        }
        // getIdentifier answers 0 when no raw resource has that name, which sends the lookup on to
        // assets.
        int raw = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (raw != 0) {
            return NodeFactory.nodeFromRawXmlResource(context, raw);
        }
        // A missing asset throws IOException; it is logged verbosely, since having no config is an
        // expected case.
        try (InputStream in = context.getAssets().open(name + ".xml")) {
            return NodeFactory.nodeFromBytes(readAll(in));
        } catch (IOException e) {
            DLog.v("ConfigLoader", "No config named " + name);
        }
        return new Node();
    }

    /** Keeps config as the config name, read by later retrieveConfig calls. */
    public static void saveConfig(Node config, String name) {
        Context context = BaseApplication.getInstance();
        if (context == null || config == null || name == null) {
            return;
        }
        File file = savedFile(context, name);
        File dir = file.getParentFile();
        // If the configs directory cannot be created, nothing is saved and no error is logged.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(config.toNetworkString().getBytes("UTF-8"));
        } catch (IOException e) {
            DLog.e("Could not save config " + name, e);
        }
    }

    /**
     * Reads until the stream reports no more bytes, growing the output as needed.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
