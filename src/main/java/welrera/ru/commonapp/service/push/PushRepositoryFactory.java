package welrera.ru.commonapp.service.push;

import app.badge.AppIconBadgeManager;
import app.transaction2.ActionResultRepository;
import com.google.gson.Gson;

/**
 * Builds PushCommandExecutor via PushModule.createPushCommandExecutor. Field names do not match
 * their types: logProvider holds ActionResultRepository, preferencesProvider holds
 * AppIconBadgeManager.
 */
public final class PushRepositoryFactory implements v2.d<PushCommandExecutor> {

    private final PushModule module;

    private final M2.a_2<FcmTokenManager> tokenManagerProvider;

    private final M2.a_2<ActionResultRepository> logProvider;

    private final M2.a_2<AppIconBadgeManager> preferencesProvider;

    private final M2.a_2<Gson> gsonProvider;

    public PushRepositoryFactory(PushModule module, M2.a_2<FcmTokenManager> tokenManagerProvider, M2.a_2<ActionResultRepository> logProvider, M2.a_2<AppIconBadgeManager> preferencesProvider, M2.a_2<Gson> gsonProvider) {
        this.module = module;
        this.tokenManagerProvider = tokenManagerProvider;
        this.logProvider = logProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PushRepositoryFactory create(PushModule module, M2.a_2<FcmTokenManager> tokenManagerProvider, M2.a_2<ActionResultRepository> logProvider, M2.a_2<AppIconBadgeManager> preferencesProvider, M2.a_2<Gson> gsonProvider) {
        return new PushRepositoryFactory(module, tokenManagerProvider, logProvider, preferencesProvider, gsonProvider);
    }

    /**
     * Arguments are passed in createPushCommandExecutor's order: token manager, action results,
     * badge manager, Gson.
     */
    public static PushCommandExecutor provideRepository(PushModule instance, FcmTokenManager tokenManager, ActionResultRepository log, AppIconBadgeManager preferences, Gson gson) {
        return v2.h_2.e(instance.createPushCommandExecutor(tokenManager, log, preferences, gson));
    }

    /**
     * No caching: every get() repeats the lookups and the module call.
     */
    @Override
    public PushCommandExecutor get() {
        return provideRepository(module, tokenManagerProvider.get(), logProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
