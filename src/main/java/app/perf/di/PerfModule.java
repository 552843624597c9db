/*
 * Holds the Firebase app, clock and two component providers handed to its constructor and exposes
 * them through package-private getters, so only classes in app.perf.di can read them. The
 * factories in this package each wrap one getter in a null check. Stored values come back
 * unchanged on every call, while the perf config, remote-config manager and session manager are
 * obtained anew by static calls each time.
 */
package app.perf.di;

import androidx.annotation.NonNull;

import clock.Clock;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import provider.ComponentProvider;

import session.SessionFactory;
import com.google.firebase.FirebaseApp;

public class PerfModule {

    private final FirebaseApp app;
    private final Clock clock;

    private final ComponentProvider<SessionFactory> sessionProvider;
    private final ComponentProvider<com.google.firebase.remoteconfig.c> remoteConfigProvider;
    
    public PerfModule(@NonNull FirebaseApp app, @NonNull Clock clock, @NonNull ComponentProvider<com.google.firebase.remoteconfig.c> remoteConfigProvider, @NonNull ComponentProvider<SessionFactory> sessionProvider) {
        this.app = app;
        this.clock = clock;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
    }

    com.google.firebase.perf.config.a_2 getPerfConfig() {
        return com.google.firebase.perf.config.a_2.g();
    }

    FirebaseApp getApp() {
        return app;
    }

    Clock getClock() {
        return clock;
    }

    ComponentProvider<com.google.firebase.remoteconfig.c> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    ComponentProvider<SessionFactory> getSessionProvider() {
        return sessionProvider;
    }
}
