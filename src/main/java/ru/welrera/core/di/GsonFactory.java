/*
 * Static helper returning CoreModule's Gson; a null raises NullPointerException instead of being
 * returned.
 */
package ru.welrera.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory {

    public static Gson create(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.getGson());
    }
}
