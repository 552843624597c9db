// Stand-in for com.google.firebase.perf.session.SessionManager of Firebase Performance Monitoring
// (firebase-perf), which no registry here serves. Only the members this app calls.
package com.google.firebase.perf.session;

/**
 * The performance session holder. There is one instance per process.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
