// Stand-in for com.google.firebase.perf.config.RemoteConfigManager of Firebase Performance
// Monitoring (firebase-perf), which no registry here serves. Only the members this app calls.
package com.google.firebase.perf.config;

/**
 * Holds the remote values the performance settings read. There is one instance per process.
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
