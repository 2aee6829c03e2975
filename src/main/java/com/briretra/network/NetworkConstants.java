package com.briretra.network;

import android.os.Environment;

/**
 * Shared network values and the server setting.
 */
public class NetworkConstants {

    /**
     * Set when the app was opened from a venue link; HomeFragment reads and resets it.
     */
    public static boolean ISFROMURL = false;

    /**
     * Folder for the app's own image files (compressed and cropped photos).
     */
    public static String APP_IMAGE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Briretra/Images";

    /**
     * System property naming the server origin (e.g. http://127.0.0.1:8765). When set, requests go
     * there instead of the URL's own scheme and host.
     */
    public static final String SERVER_PROPERTY = "briretra.server";

    /**
     * Returns the url with its scheme://host[:port] replaced by the server setting, path and query
     * kept. Without the setting the url comes back unchanged.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().length() == 0) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = schemeEnd + 3;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(pathStart);
    }
}
