package welrera.ru.commonapp.ui.card.cardactions;

public final class CardActionPresenterInjector implements u2.b_2<CardActionPresenter> {

  /**
   * Stores the given model straight into the presenter's model field.
   */
  public static void injectRouter(final CardActionPresenter instance,
      final CardActionModel model) {
    instance.model = model;
  }
}
