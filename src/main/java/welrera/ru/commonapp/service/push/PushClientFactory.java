/*
 * Supplies a PushMessageMapper for Dagger by delegating to PushModule.createCommandFactory. get()
 * fetches a Context, a PushNotificator, a CompanyManager, a CommandListener and a
 * ChatStateProvider from their Providers. It passes them with the module to provideClient, which
 * rejects a null result. Each Provider is matched to its argument by its generic type.
 */
package welrera.ru.commonapp.service.push;

import android.content.Context;

import app.analytics6.CommandListener;
import app.company.CompanyManager;
import push.mapper.PushMessageMapper;
import app.provider2.ChatStateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushClientFactory implements Factory<PushMessageMapper> {

    private final PushModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PushNotificator> storageProvider;

    private final Provider<CompanyManager> apiProvider;

    private final Provider<CommandListener> databaseProvider;

    private final Provider<ChatStateProvider> httpProvider;

    public PushClientFactory(PushModule module, Provider<Context> contextProvider, Provider<PushNotificator> storageProvider, Provider<CompanyManager> apiProvider, Provider<CommandListener> databaseProvider, Provider<ChatStateProvider> httpProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.httpProvider = httpProvider;
    }

    public static PushClientFactory create(PushModule module, Provider<Context> contextProvider, Provider<PushNotificator> storageProvider, Provider<CompanyManager> apiProvider, Provider<CommandListener> databaseProvider, Provider<ChatStateProvider> httpProvider) {
        return new PushClientFactory(module, contextProvider, storageProvider, apiProvider, databaseProvider, httpProvider);
    }

    public static PushMessageMapper provideClient(PushModule instance, Context context, PushNotificator storage, CompanyManager api, CommandListener database, ChatStateProvider http) {
        // checkNotNullFromProvides throws if the module method returns null, so a missing mapper
        // fails here instead of at first use.
        return Preconditions.checkNotNullFromProvides(instance.createCommandFactory(context, storage, api, database, http));
    }

    @Override
    public PushMessageMapper get() {
        // Every call fetches all five dependencies again and asks the module for a mapper again;
        // any reuse depends on how this binding is scoped.
        return provideClient(module, contextProvider.get(), storageProvider.get(), apiProvider.get(), databaseProvider.get(), httpProvider.get());
    }
}
