package analytics;

import welrera.ru.commonapp.ui.card.cardactions.CardActionModel;
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockPresenter;
import app.analytics6.CommandListener;
import dagger.MembersInjector;

public final class CardLockPresenterInjector implements MembersInjector<CardLockPresenter> {
  /**
   * Writes a public CardLockPresenter field from another package. Renaming or hiding the field
   * breaks this.
   */
  public static void injectHandler(CardLockPresenter instance, CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Independent of injectHandler, so the two can be called in either order.
   */
  public static void injectCardActions(CardLockPresenter instance, CardActionModel model) {
    instance.model = model;
  }
}
