/*
 * Supplies AccountState through Dagger by resolving UserSettings and the CommandListener from
 * their providers on each get() and passing them to the constructor. Nothing is cached, so each
 * call creates a separate AccountState with its own subjects, permission mask and payment stream.
 * The static helper returns the new object directly, without the Preconditions null check that the
 * module-backed factories use.
 */
package welrera.ru.commonapp.logic;

import app.analytics6.CommandListener;
import welrera.ru.commonapp.app.UserSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountStateFactory implements Factory<AccountState> {
    private final Provider<UserSettings> appSessionProvider;

    private final Provider<CommandListener> preferencesProvider;

    public AccountStateFactory(Provider<UserSettings> appSessionProvider,
        Provider<CommandListener> preferencesProvider) {
        this.appSessionProvider = appSessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static AccountStateFactory create(Provider<UserSettings> appSessionProvider,
        Provider<CommandListener> preferencesProvider) {
        return new AccountStateFactory(appSessionProvider, preferencesProvider);
    }

    public static AccountState provideAccountState(UserSettings appSession,
        CommandListener preferences) {
        return new AccountState(appSession, preferences);
    }

    @Override
    public AccountState get() {
        return provideAccountState(appSessionProvider.get(), preferencesProvider.get());
    }
}
