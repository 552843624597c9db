package ru.welrera.core.di;

import app.appinfo.AppInfoRepository;

import di.Factory;
import di.Preconditions;

public final class ClientConfigFactory implements Factory<AppInfoRepository> {

    /**
     * Only a null check; the module supplies the repository.
     */
    public static AppInfoRepository create(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.getAppInfoRepository());
    }
}
