/*
 * Static helper that builds the RetrofitServiceFactory through CoreModule.createApiClient from an
 * SSL creator, AppInfo and Gson; CoreComponentImpl calls it only while its cached client is null,
 * and a null result throws NullPointerException.
 */
package ru.welrera.core.di;

import app.appinfo.AppInfo;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.RetrofitServiceFactory;

import ru.welrera.core.network.SslSocketFactoryCreator;

public final class ServiceFactory {

    public static RetrofitServiceFactory create(CoreModule module, SslSocketFactoryCreator sslSocketFactoryCreator, AppInfo appInfo, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.createApiClient(sslSocketFactoryCreator, appInfo, gson));
    }
}
