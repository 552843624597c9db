/*
 * Provides a PushCommandExecutor for Dagger through PushModule.createPushCommandExecutor. get()
 * obtains an FcmTokenManager, an ActionResultRepository, an AppIconBadgeManager and a Gson from
 * their Providers and hands them with the module to provideRepository.
 * Preconditions.checkNotNullFromProvides then rejects a null result, so a module method returning
 * null fails at creation.
 */
package welrera.ru.commonapp.service.push;

import app.badge.AppIconBadgeManager;
import app.transaction2.ActionResultRepository;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushRepositoryFactory implements Factory<PushCommandExecutor> {

    private final PushModule module;

    /**
     * Each get() asks this Provider again, so the executor receives whatever FcmTokenManager
     * instance that binding yields.
     */
    private final Provider<FcmTokenManager> tokenManagerProvider;

    private final Provider<ActionResultRepository> logProvider;

    private final Provider<AppIconBadgeManager> preferencesProvider;

    private final Provider<Gson> gsonProvider;

    public PushRepositoryFactory(PushModule module, Provider<FcmTokenManager> tokenManagerProvider, Provider<ActionResultRepository> logProvider, Provider<AppIconBadgeManager> preferencesProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.tokenManagerProvider = tokenManagerProvider;
        this.logProvider = logProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PushRepositoryFactory create(PushModule module, Provider<FcmTokenManager> tokenManagerProvider, Provider<ActionResultRepository> logProvider, Provider<AppIconBadgeManager> preferencesProvider, Provider<Gson> gsonProvider) {
        return new PushRepositoryFactory(module, tokenManagerProvider, logProvider, preferencesProvider, gsonProvider);
    }

    public static PushCommandExecutor provideRepository(PushModule instance, FcmTokenManager tokenManager, ActionResultRepository log, AppIconBadgeManager preferences, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.createPushCommandExecutor(tokenManager, log, preferences, gson));
    }

    @Override
    public PushCommandExecutor get() {
        return provideRepository(module, tokenManagerProvider.get(), logProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
