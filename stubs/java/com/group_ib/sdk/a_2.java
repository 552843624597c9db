// Stand-in for the main class of the Group-IB fraud-protection SDK, which is proprietary and not
// served by any registry; the app names it com.group_ib.sdk.a_2. It keeps the settings and
// capabilities the app gives it and hands out a session cookie; it sends nothing anywhere.
// Only the members this app calls.
package com.group_ib.sdk;

import android.content.Context;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class a_2 {
    /** Data the SDK may collect. */
    public enum b_2 {
        CellsCollectionCapability,
        AccessPointsCollectionCapability,
        ActivityCollectionCapability,
        PackageCollectionCapability
    }

    private static a_2 instance;

    private final Context context;
    private final Set<b_2> capabilities = EnumSet.noneOf(b_2.class);
    private String customerId;
    private int keepAliveTimeout;
    private String targetUrl;
    private String environment;
    private String userId;
    private String login;
    private String sessionId;

    private a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one instance for the application. */
    public static synchronized a_2 i(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    /** Customer id. */
    public a_2 o(String customerId) {
        this.customerId = customerId;
        return this;
    }

    /** Keep-alive timeout, in minutes. */
    public a_2 n(int keepAliveTimeout) {
        this.keepAliveTimeout = keepAliveTimeout;
        return this;
    }

    /** Environment tag. */
    public a_2 l(String environment) {
        this.environment = environment;
        return this;
    }

    /** Address the data would be sent to. */
    public a_2 q(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public a_2 g(b_2 capability) {
        capabilities.add(capability);
        return this;
    }

    public a_2 disableCapability(b_2 capability) {
        capabilities.remove(capability);
        return this;
    }

    /** Starts a session. */
    public void j() {
        if (customerId == null) {
            throw new IllegalStateException("Customer id is not set");
        }
        sessionId = UUID.randomUUID().toString();
    }

    public void p(String userId) {
        this.userId = userId;
    }

    public void m(String login) {
        this.login = login;
    }

    /** Cookies that tie requests to the running session; empty before j(). */
    public Map<String, String> getCookies() {
        Map<String, String> cookies = new HashMap<>();
        if (sessionId != null) {
            cookies.put("__gsession", sessionId);
            cookies.put("__gcid", customerId);
        }
        return cookies;
    }
}
