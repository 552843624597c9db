// Stand-in for the performance settings resolver of Firebase Performance Monitoring (firebase-perf),
// which no registry here serves; the app names it com.google.firebase.perf.config.a_2.
// Only the members this app calls.
package com.google.firebase.perf.config;

/**
 * The process-wide performance settings. g() returns the one instance.
 */
public class a_2 {
    private static volatile a_2 instance;

    private final RemoteConfigManager remoteConfigManager;

    private a_2(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    public static a_2 g() {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2(RemoteConfigManager.getInstance());
                }
            }
        }
        return instance;
    }
}
