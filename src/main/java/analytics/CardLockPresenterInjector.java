/*
 * Sets two fields on a CardLockPresenter, analyticsTracker and model, each from its own provider.
 * injectMembers reads each provider once and passes the values to the static setters injectHandler
 * and injectCardActions. Those setters can also be called on their own to set a single field
 * without providers.
 */
package analytics;

import welrera.ru.commonapp.ui.card.cardactions.CardActionModel;
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockPresenter;
import app.analytics6.CommandListener;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardLockPresenterInjector implements MembersInjector<CardLockPresenter> {
    private final Provider<CommandListener> analyticsTrackerProvider;

    private final Provider<CardActionModel> modelProvider;

    public CardLockPresenterInjector(Provider<CommandListener> analyticsTrackerProvider, Provider<CardActionModel> modelProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<CardLockPresenter> create(Provider<CommandListener> analyticsTrackerProvider, Provider<CardActionModel> modelProvider) {
        return new CardLockPresenterInjector(analyticsTrackerProvider, modelProvider);
    }

    @Override
    public void injectMembers(CardLockPresenter instance) {
        // Both providers are read again on each call, and nothing is cached in this injector. The
        // two assignments touch different fields, so neither depends on the other.
        injectHandler(instance, analyticsTrackerProvider.get());
        injectCardActions(instance, modelProvider.get());
    }

  public static void injectHandler(CardLockPresenter instance, CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectCardActions(CardLockPresenter instance, CardActionModel model) {
    instance.model = model;
  }
}
