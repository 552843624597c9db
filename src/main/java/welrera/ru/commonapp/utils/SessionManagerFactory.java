package welrera.ru.commonapp.utils;

import inject.PresenterProvider;

import app.appinfo.AppInfo;

import android.content.Context;

import welrera.ru.commonapp.app.UserSettings;

import v2.Factory;

/**
 * Every get() builds a new EventMessageFormatter from whatever the three providers return at that
 * moment.
 */
public final class SessionManagerFactory implements Factory<EventMessageFormatter> {
    private final PresenterProvider<UserSettings> appSettings;
    private final PresenterProvider<Context> context;
    private final PresenterProvider<AppInfo> clientSettings;

    public SessionManagerFactory(PresenterProvider<UserSettings> appSettings, PresenterProvider<Context> context, PresenterProvider<AppInfo> clientSettings) {
        this.appSettings = appSettings;
        this.context = context;
        this.clientSettings = clientSettings;
    }

    @Override
    public EventMessageFormatter get() {
        // All three providers are resolved on each call, in constructor-argument order. Nothing is
        // kept between calls.
        return newInstance(appSettings.get(), context.get(), clientSettings.get());
    }

    public static SessionManagerFactory create(PresenterProvider<UserSettings> appSettings, PresenterProvider<Context> context, PresenterProvider<AppInfo> clientSettings) {
        return new SessionManagerFactory(appSettings, context, clientSettings);
    }

    public static EventMessageFormatter newInstance(UserSettings appSettings, Context context, AppInfo clientSettings) {
        return new EventMessageFormatter(appSettings, context, clientSettings);
    }
}
