/*
 * Supplies a PushNotificator for Dagger by passing a Context from its Provider to
 * PushModule.createNotificator. A null result is rejected with an exception. Each get() asks the
 * module again.
 */
package welrera.ru.commonapp.service.push;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushStorageFactory implements Factory<PushNotificator> {

    private final PushModule module;

    private final Provider<Context> contextProvider;

    public PushStorageFactory(PushModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PushStorageFactory create(PushModule module, Provider<Context> contextProvider) {
        return new PushStorageFactory(module, contextProvider);
    }

    public static PushNotificator provideStorage(PushModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createNotificator(context));
    }

    @Override
    public PushNotificator get() {
        return provideStorage(module, contextProvider.get());
    }
}
