package welrera.ru.commonapp.ui.createAct;

import M2.a_2;

import paymentsapi.AccountsRepository;

import android.content.Context;

import ixdabex.TaxCalculator;

import app.network2.ApiRepository;

import v2.d;

/**
 * Builds a CreateActViewModel from four injected providers. Every get() call yields a new
 * instance.
 */
public final class CreateActPresenterFactory implements d<CreateActViewModel> {

  private final a_2<Context> contextProvider;

  private final a_2<ApiRepository> repositoryProvider;

  private final a_2<TaxCalculator> settingsProvider;

  private final a_2<AccountsRepository> schedulerProvider;

  public CreateActPresenterFactory(a_2<Context> contextProvider,
      a_2<ApiRepository> repositoryProvider,
      a_2<TaxCalculator> settingsProvider,
      a_2<AccountsRepository> schedulerProvider) {

    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;

  }

  /**
   * Static counterpart of the constructor. The argument order must match the fields it fills.
   */
  public static CreateActPresenterFactory create(a_2<Context> contextProvider,
      a_2<ApiRepository> repositoryProvider,
      a_2<TaxCalculator> settingsProvider,
      a_2<AccountsRepository> schedulerProvider) {

    return
        new CreateActPresenterFactory(contextProvider, repositoryProvider, settingsProvider,
            schedulerProvider);

  }

  /**
   * Static, so the view model can be built from ready dependencies without a factory. The argument
   * order mirrors the CreateActViewModel constructor.
   */
  public static CreateActViewModel provide(Context context, ApiRepository apiRepository,
      TaxCalculator taxCalculator, AccountsRepository accountsRepository) {

    return
        new CreateActViewModel(context, apiRepository, taxCalculator,
            accountsRepository);

  }

  /**
   * Reads all four providers again on each call and returns a separate view model. Nothing is
   * cached here.
   */
  @Override
  public CreateActViewModel get() {

    return
        provide(contextProvider.get(), repositoryProvider.get(), settingsProvider.get(),
            schedulerProvider.get());

  }

}
