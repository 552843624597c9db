// Stand-in for PersistentCookieJar (github franmontiel), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps persistent cookies in SharedPreferences. Each entry holds the cookie's origin and its
 * Set-Cookie text, from which okhttp parses it back.
 */
public class SharedPrefsCookiePersistor {
    private static final String PREFS = "CookiePersistence";
    private static final String SEPARATOR = "\n";

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String)) {
                continue;
            }
            String[] parts = ((String) value).split(SEPARATOR, 2);
            HttpUrl origin = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
            Cookie cookie = origin != null ? Cookie.parse(origin, parts[1]) : null;
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            String origin = (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path();
            editor.putString(key(cookie), origin + SEPARATOR + cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
