/*
 * Dagger factory that yields StorageSettings by taking a Context from its provider and passing it
 * to StorageFactory.createStorage. get() goes through the static provideInstance, which turns a
 * null module result into an exception via Preconditions.checkNotNullFromProvides.
 */
package app.storage;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<StorageSettings> {

    private final StorageFactory module;
    private final Provider<Context> contextProvider;

    public ContextFactory(
            StorageFactory module, 
            Provider<Context> contextProvider
    ) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(
            StorageFactory module,
            Provider<Context> contextProvider) {
        return new ContextFactory(module, contextProvider);
    }


    public static StorageSettings provideInstance(StorageFactory module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createStorage(context));
    }

    @Override
    public StorageSettings get() {
        // A Context is fetched on every call, and this factory keeps no result between calls.
        return provideInstance(module, contextProvider.get());
    }
}
