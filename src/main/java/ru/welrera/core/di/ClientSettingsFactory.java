/*
 * Static helper that derives AppInfo from an AppInfoRepository via CoreModule.provideAppInfo,
 * rejecting a null result with NullPointerException.
 */
package ru.welrera.core.di;

import app.appinfo.AppInfo;
import app.appinfo.AppInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientSettingsFactory {

    public static AppInfo create(CoreModule module, AppInfoRepository appInfoRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAppInfo(appInfoRepository));
    }
}
