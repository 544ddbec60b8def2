/*
 * Resolves the store page address and opens a jsoup connection to it. Both methods are static, and
 * the class keeps no state.
 */
package app.quiz;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * The app's store page, which the update check reads and the "Update" button opens. The address
 * is a setting: the system property app.store.url, by default the app's Play Store page.
 */
public final class StorePage {
    public static final String STORE_URL_PROPERTY = "app.store.url";
    public static final String DEFAULT_STORE_URL =
            "https://play.google.com/store/apps/details?id=com.calmevio.zimbabwedrivinglearners";

    public static String storeUrl() {
        // The property is read on every call, so setting it later still takes effect. When it is
        // unset, the default address is returned.
        return System.getProperty(STORE_URL_PROPERTY, DEFAULT_STORE_URL);
    }

    /** A connection to the store page; MainActivityUpdateTask sets its timeout and fetches it. */
    public static Connection connect() {
        return Jsoup.connect(storeUrl());
    }
}
