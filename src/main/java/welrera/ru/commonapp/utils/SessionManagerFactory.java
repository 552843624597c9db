/*
 * Dagger factory that builds EventMessageFormatter from user settings, a Context and AppInfo.
 * get() resolves the three providers at call time and passes the results to newInstance, so each
 * call yields a new formatter.
 */
package welrera.ru.commonapp.utils;

import javax.inject.Provider;

import app.appinfo.AppInfo;

import android.content.Context;

import welrera.ru.commonapp.app.UserSettings;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<EventMessageFormatter> {
    private final Provider<UserSettings> appSettings;
    private final Provider<Context> context;
    private final Provider<AppInfo> clientSettings;

    public SessionManagerFactory(Provider<UserSettings> appSettings, Provider<Context> context, Provider<AppInfo> clientSettings) {
        this.appSettings = appSettings;
        this.context = context;
        this.clientSettings = clientSettings;
    }

    @Override
    public EventMessageFormatter get() {
        // Argument order matters: the constructor takes the settings first, then the Context, then
        // the AppInfo.
        return newInstance(appSettings.get(), context.get(), clientSettings.get());
    }

    public static SessionManagerFactory create(Provider<UserSettings> appSettings, Provider<Context> context, Provider<AppInfo> clientSettings) {
        return new SessionManagerFactory(appSettings, context, clientSettings);
    }

    public static EventMessageFormatter newInstance(UserSettings appSettings, Context context, AppInfo clientSettings) {
        return new EventMessageFormatter(appSettings, context, clientSettings);
    }
}
