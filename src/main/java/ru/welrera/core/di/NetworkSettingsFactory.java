/*
 * Static helper that takes the NetworkLogger from CoreModule.getNetworkLogger, failing with
 * NullPointerException on null.
 */
package ru.welrera.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.welrera.core.network.NetworkLogger;

public final class NetworkSettingsFactory {

    public static NetworkLogger create(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.getNetworkLogger());
    }
}
