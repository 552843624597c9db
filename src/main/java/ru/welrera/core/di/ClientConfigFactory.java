/*
 * Static helper returning CoreModule's AppInfoRepository; a null result raises
 * NullPointerException.
 */
package ru.welrera.core.di;

import app.appinfo.AppInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientConfigFactory {

    public static AppInfoRepository create(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.getAppInfoRepository());
    }
}
