/*
 * Static helper that passes an SSL creator, AppInfo and Gson to CoreModule.createTokenClient;
 * CoreComponentImpl calls it on each getTokenClient, and a null result throws
 * NullPointerException.
 */
package ru.welrera.core.di;

import app.appinfo.AppInfo;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.welrera.core.network.SslSocketFactoryCreator;

import app.network.TokenClient;

public final class RepositoryFactory {

    public static TokenClient create(CoreModule module, SslSocketFactoryCreator sslSocketFactoryCreator, AppInfo appInfo, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.createTokenClient(sslSocketFactoryCreator, appInfo, gson));
    }
}
