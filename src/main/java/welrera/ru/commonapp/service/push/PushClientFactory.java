package welrera.ru.commonapp.service.push;

import android.content.Context;

import app.analytics6.CommandListener;
import app.company.CompanyManager;
import push.mapper.PushMessageMapper;
import app.provider2.ChatStateProvider;

/**
 * Builds the PushMessageMapper through PushModule.createCommandFactory. Each field is named after
 * a role its type does not have; go by the types.
 */
public final class PushClientFactory implements v2.d<PushMessageMapper> {

    private final PushModule module;

    private final M2.a_2<Context> contextProvider;

    private final M2.a_2<PushNotificator> storageProvider;

    private final M2.a_2<CompanyManager> apiProvider;

    private final M2.a_2<CommandListener> databaseProvider;

    private final M2.a_2<ChatStateProvider> httpProvider;

    public PushClientFactory(PushModule module, M2.a_2<Context> contextProvider, M2.a_2<PushNotificator> storageProvider, M2.a_2<CompanyManager> apiProvider, M2.a_2<CommandListener> databaseProvider, M2.a_2<ChatStateProvider> httpProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.httpProvider = httpProvider;
    }

    public static PushClientFactory create(PushModule module, M2.a_2<Context> contextProvider, M2.a_2<PushNotificator> storageProvider, M2.a_2<CompanyManager> apiProvider, M2.a_2<CommandListener> databaseProvider, M2.a_2<ChatStateProvider> httpProvider) {
        return new PushClientFactory(module, contextProvider, storageProvider, apiProvider, databaseProvider, httpProvider);
    }

    /**
     * Argument order must match createCommandFactory: context, notificator, company manager,
     * command listener, chat state provider.
     */
    public static PushMessageMapper provideClient(PushModule instance, Context context, PushNotificator storage, CompanyManager api, CommandListener database, ChatStateProvider http) {
        return v2.h_2.e(instance.createCommandFactory(context, storage, api, database, http));
    }

    /**
     * Nothing is cached here. Every get() pulls all five dependencies again and calls the module
     * again.
     */
    @Override
    public PushMessageMapper get() {
        return provideClient(module, contextProvider.get(), storageProvider.get(), apiProvider.get(), databaseProvider.get(), httpProvider.get());
    }
}
