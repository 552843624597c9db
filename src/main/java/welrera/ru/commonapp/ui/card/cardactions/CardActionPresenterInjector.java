package welrera.ru.commonapp.ui.card.cardactions;

import dagger.MembersInjector;

public final class CardActionPresenterInjector implements MembersInjector<CardActionPresenter> {

  /**
   * Stores the given model straight into the presenter's model field.
   */
  public static void injectRouter(final CardActionPresenter instance,
      final CardActionModel model) {
    instance.model = model;
  }
}
