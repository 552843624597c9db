package app.notifications.settings;

import inject.PresenterProvider;

import v2.d;
import v2.h_2;

/**
 * Supplies a NotificationSettingsRepository built from a NotificationSettingsApi; the
 * moduleProvider field holds the repository factory itself.
 */
public final class ChildPresenterFactory
        implements d<NotificationSettingsRepository> {
    private final NotificationSettingsRepositoryFactory moduleProvider;

    private final PresenterProvider<NotificationSettingsApi> childProvider;

    public ChildPresenterFactory(
            NotificationSettingsRepositoryFactory moduleProvider,
            PresenterProvider<NotificationSettingsApi> childProvider) {
        this.moduleProvider = moduleProvider;
        this.childProvider = childProvider;
    }

    public static ChildPresenterFactory create(NotificationSettingsRepositoryFactory moduleProvider, PresenterProvider<NotificationSettingsApi> childProvider) {
        return new ChildPresenterFactory(moduleProvider, childProvider);
    }

    /**
     * Static so callers holding a concrete NotificationSettingsApi can skip the provider; the
     * result passes through h_2.e.
     */
    public static NotificationSettingsRepository provideChildPresenter(NotificationSettingsRepositoryFactory instance, NotificationSettingsApi child) {
        return h_2.e(instance.createRepository(child));
    }

    @Override
    public NotificationSettingsRepository get() {
        // childProvider.get() is called on every get(); nothing is cached here.
        return provideChildPresenter(moduleProvider, childProvider.get());
    }
}
