package app.storage;

import android.content.Context;
import v2.d;
import v2.h_2;

/**
 * Each get calls module.createStorage again; no instance is kept in this factory.
 */
public final class ContextFactory implements d<StorageSettings> {

    private final StorageFactory module;
    private final M2.a_2<Context> contextProvider;

    public ContextFactory(
            StorageFactory module, 
            M2.a_2<Context> contextProvider
    ) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(
            StorageFactory module,
            M2.a_2<Context> contextProvider) {
        return new ContextFactory(module, contextProvider);
    }


    /**
     * Static so a caller already holding a Context can build the value without a provider.
     */
    public static StorageSettings provideInstance(StorageFactory module, Context context) {
        return h_2.e(module.createStorage(context));
    }

    @Override
    public StorageSettings get() {
        return provideInstance(module, contextProvider.get());
    }
}
