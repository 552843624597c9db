package welrera.ru.commonapp.ui.wizard.employee;

import welrera.ru.bl.card.ICardService;

import M2.a_2;

import v2.d;
import v2.h_2;

/**
 * Builds EmployeePresenter through EmployeePresenterFactory.createPresenter with a card service
 * taken from the given source. The source is read again on every get().
 */
public final class EmployeePresenterFactory2 implements d<EmployeePresenter> {
  private final EmployeePresenterFactory factory;

  private final a_2<ICardService> cardServiceProvider;

  public EmployeePresenterFactory2(EmployeePresenterFactory factory,
      a_2<ICardService> cardServiceProvider) {
    this.factory = factory;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static EmployeePresenterFactory2 create(EmployeePresenterFactory factory,
      a_2<ICardService> cardServiceProvider) {
    return new EmployeePresenterFactory2(factory, cardServiceProvider);
  }

  public static EmployeePresenter provideInstance(EmployeePresenterFactory factory,
      ICardService cardService) {
    return h_2.e(factory.createPresenter(cardService));
  }

  @Override
  public EmployeePresenter get() {
    return provideInstance(factory, cardServiceProvider.get());
  }
}
