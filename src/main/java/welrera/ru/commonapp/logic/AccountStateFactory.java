package welrera.ru.commonapp.logic;

import app.analytics6.CommandListener;
import welrera.ru.commonapp.app.UserSettings;

/**
 * Builds a new AccountState on every get(), resolving both dependencies each time. Nothing is
 * cached in this class.
 */
public final class AccountStateFactory implements v2.d<AccountState> {
    private final M2.a_2<UserSettings> appSessionProvider;

    private final M2.a_2<CommandListener> preferencesProvider;

    public AccountStateFactory(M2.a_2<UserSettings> appSessionProvider,
        M2.a_2<CommandListener> preferencesProvider) {
        this.appSessionProvider = appSessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static AccountStateFactory create(M2.a_2<UserSettings> appSessionProvider,
        M2.a_2<CommandListener> preferencesProvider) {
        return new AccountStateFactory(appSessionProvider, preferencesProvider);
    }

    /**
     * Always constructs a new AccountState from the given session and listener.
     */
    public static AccountState provideAccountState(UserSettings appSession,
        CommandListener preferences) {
        return new AccountState(appSession, preferences);
    }

    @Override
    public AccountState get() {
        return provideAccountState(appSessionProvider.get(), preferencesProvider.get());
    }
}
