/*
 * Dagger members injector for CardActionPresenter. injectMembers resolves one CardActionModel from
 * the stored provider and passes it to injectRouter, which assigns it to the presenter's model
 * field. A new get() happens on every injection, so each presenter receives whatever the binding
 * provides at that call.
 */
package welrera.ru.commonapp.ui.card.cardactions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardActionPresenterInjector implements MembersInjector<CardActionPresenter> {
    private final Provider<CardActionModel> modelProvider;

    public CardActionPresenterInjector(Provider<CardActionModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<CardActionPresenter> create(Provider<CardActionModel> modelProvider) {
        return new CardActionPresenterInjector(modelProvider);
    }

    @Override
    public void injectMembers(CardActionPresenter instance) {
        injectRouter(instance, modelProvider.get());
    }


  public static void injectRouter(final CardActionPresenter instance,
      final CardActionModel model) {
    instance.model = model;
  }
}
