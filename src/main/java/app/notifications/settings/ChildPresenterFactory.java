/*
 * Supplies a NotificationSettingsRepository by taking a NotificationSettingsApi from its provider
 * on each get() and passing it to NotificationSettingsRepositoryFactory.createRepository. Nothing
 * is cached, so each get() builds a new result, and a null from createRepository is rejected with
 * an exception.
 */
package app.notifications.settings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildPresenterFactory
        implements Factory<NotificationSettingsRepository> {
    /**
     * The object whose createRepository builds the result; held directly, not through a Provider.
     */
    private final NotificationSettingsRepositoryFactory moduleProvider;

    private final Provider<NotificationSettingsApi> childProvider;

    public ChildPresenterFactory(
            NotificationSettingsRepositoryFactory moduleProvider,
            Provider<NotificationSettingsApi> childProvider) {
        this.moduleProvider = moduleProvider;
        this.childProvider = childProvider;
    }

    public static ChildPresenterFactory create(NotificationSettingsRepositoryFactory moduleProvider, Provider<NotificationSettingsApi> childProvider) {
        return new ChildPresenterFactory(moduleProvider, childProvider);
    }

    /**
     * Static so callers holding a concrete NotificationSettingsApi can skip the provider; the
     * result passes through Preconditions.checkNotNullFromProvides.
     */
    public static NotificationSettingsRepository provideChildPresenter(NotificationSettingsRepositoryFactory instance, NotificationSettingsApi child) {
        return Preconditions.checkNotNullFromProvides(instance.createRepository(child));
    }

    @Override
    public NotificationSettingsRepository get() {
        // The provider is asked on every call, so whether the same NotificationSettingsApi comes
        // back depends on its scoping.
        return provideChildPresenter(moduleProvider, childProvider.get());
    }
}
