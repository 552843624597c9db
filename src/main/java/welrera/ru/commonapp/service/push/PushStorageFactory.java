package welrera.ru.commonapp.service.push;

import android.content.Context;

/**
 * Builds PushNotificator via PushModule.createNotificator. Every get() fetches the Context again
 * and calls the module again, with no caching.
 */
public final class PushStorageFactory implements v2.d<PushNotificator> {

    private final PushModule module;

    private final M2.a_2<Context> contextProvider;

    public PushStorageFactory(PushModule module, M2.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PushStorageFactory create(PushModule module, M2.a_2<Context> contextProvider) {
        return new PushStorageFactory(module, contextProvider);
    }

    public static PushNotificator provideStorage(PushModule instance, Context context) {
        return v2.h_2.e(instance.createNotificator(context));
    }

    @Override
    public PushNotificator get() {
        return provideStorage(module, contextProvider.get());
    }
}
