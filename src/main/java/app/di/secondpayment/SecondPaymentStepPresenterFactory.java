/*
 * Builds the second payment step presenter from five dependencies. get() resolves each provider
 * and hands the results, with the stored module, to the static provide method, which calls the
 * module's createPresenter and rejects a null result. The static create method builds the factory
 * the same way the constructor does.
 */
package app.di.secondpayment;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.di.network2.DefaultPaymentPurposeRepository;
import app.feature.NdsRepository;
import app.payment2.SecondPaymentStepArguments;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.newPayment.step2.presenter.SecondPaymentStepPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondPaymentStepPresenterFactory implements Factory<SecondPaymentStepPresenter> {
  private final SecondPaymentStepModule module;

  /**
   * Supplies the SecondPaymentStepArguments value that is passed first to createPresenter.
   */
  private final Provider<SecondPaymentStepArguments> repositoryProvider;

  /**
   * Supplies the DefaultPaymentPurposeRepository passed second to createPresenter.
   */
  private final Provider<DefaultPaymentPurposeRepository> serviceProvider;

  private final Provider<NdsRepository> interactorProvider;

  private final Provider<AccountState> dataProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public SecondPaymentStepPresenterFactory(SecondPaymentStepModule module,
      Provider<SecondPaymentStepArguments> repositoryProvider,
      Provider<DefaultPaymentPurposeRepository> serviceProvider,
      Provider<NdsRepository> interactorProvider, Provider<AccountState> dataProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.interactorProvider = interactorProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SecondPaymentStepPresenter get() {
    // Java evaluates these five get() calls left to right, so the providers are resolved in
    // parameter order; nothing is cached, so each call goes through the module again and may yield
    // a new presenter.
    return provideSecondPaymentStepPresenter(module, repositoryProvider.get(), serviceProvider.get(),
        interactorProvider.get(), dataProvider.get(), analyticsProvider.get());
  }

  public static SecondPaymentStepPresenterFactory create(SecondPaymentStepModule module,
      Provider<SecondPaymentStepArguments> repositoryProvider,
      Provider<DefaultPaymentPurposeRepository> serviceProvider,
      Provider<NdsRepository> interactorProvider, Provider<AccountState> dataProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    // Only stores the providers; none of them is resolved until get() is called.
    return new SecondPaymentStepPresenterFactory(module, repositoryProvider, serviceProvider, interactorProvider, dataProvider, analyticsProvider);
  }

  public static SecondPaymentStepPresenter provideSecondPaymentStepPresenter(SecondPaymentStepModule instance,
      SecondPaymentStepArguments repository, DefaultPaymentPurposeRepository service, NdsRepository interactor,
      AccountState data, FirebaseAnalytics analytics) {
    // checkNotNullFromProvides turns a null from createPresenter into a NullPointerException, so
    // callers can rely on a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(repository, service, interactor, data, analytics));
  }
}
