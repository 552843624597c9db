/*
 * Dagger factory that builds a ChangePhonePresenter from a card service and the user settings,
 * each read from its own Provider.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone;

import javax.inject.Provider;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.app.UserSettings;

import dagger.internal.Factory;

public final class ChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
    private final Provider<ICardService> serviceProvider;
    private final Provider<UserSettings> appProvider;

    public ChangePhonePresenterFactory(Provider<ICardService> serviceProvider,
                                       Provider<UserSettings> appProvider) {
        this.serviceProvider = serviceProvider;
        this.appProvider = appProvider;
    }

    public static ChangePhonePresenterFactory create(Provider<ICardService> serviceProvider,
                                                     Provider<UserSettings> appProvider) {
        return new ChangePhonePresenterFactory(serviceProvider, appProvider);
    }

    /**
     * A plain constructor call with arguments that are already resolved; get() goes through it, so
     * both paths build the presenter the same way.
     */
    public static ChangePhonePresenter newInstance(ICardService cardService, UserSettings application) {
        return new ChangePhonePresenter(cardService, application);
    }

    @Override
    public ChangePhonePresenter get() {
        // Calls both providers on every call, service first and then settings, and returns a new
        // ChangePhonePresenter each time.
        return newInstance(serviceProvider.get(), appProvider.get());
    }
}
