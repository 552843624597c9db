/*
 * Static helper that asks CoreModule for an SslSocketFactoryCreator built from AppInfo, throwing
 * NullPointerException if the module returns null.
 */
package ru.welrera.core.di;

import app.appinfo.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.welrera.core.network.SslSocketFactoryCreator;

public final class ApiClientFactory {

    public static SslSocketFactoryCreator create(CoreModule module, AppInfo appInfoProvider) {
        return Preconditions.checkNotNullFromProvides(module.createSslSocketFactory(appInfoProvider));
    }
}
