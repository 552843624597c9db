package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone;

import M2.a_2;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.app.UserSettings;

import v2.d;

/**
 * Builds a new ChangePhonePresenter on every get(); nothing is cached here.
 */
public final class ChangePhonePresenterFactory implements d<ChangePhonePresenter> {
    private final a_2<ICardService> serviceProvider;
    private final a_2<UserSettings> appProvider;

    public ChangePhonePresenterFactory(a_2<ICardService> serviceProvider,
                                       a_2<UserSettings> appProvider) {
        this.serviceProvider = serviceProvider;
        this.appProvider = appProvider;
    }

    public static ChangePhonePresenterFactory create(a_2<ICardService> serviceProvider,
                                                     a_2<UserSettings> appProvider) {
        return new ChangePhonePresenterFactory(serviceProvider, appProvider);
    }

    /**
     * Usable without providers; arguments go to the constructor in this order, card service first.
     */
    public static ChangePhonePresenter newInstance(ICardService cardService, UserSettings application) {
        return new ChangePhonePresenter(cardService, application);
    }

    @Override
    public ChangePhonePresenter get() {
        // Each call pulls fresh values from both providers, so their own scoping decides whether
        // dependencies are shared between presenters.
        return newInstance(serviceProvider.get(), appProvider.get());
    }
}
