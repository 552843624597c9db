/*
 * Provides RefillBySbpPresenter instances to the dependency graph by delegating to
 * RefillBySbpPresenterModule.createRefillBySbpPresenter. create and the constructor only store the
 * module and three providers. The work happens in get, which reads each provider and passes the
 * values to the static provideRefillBySbpPresenter.
 */
package app.quavaria;

import javax.inject.Provider;
import app.comet.OperationSource;
import app.evmeren.SbpPaymentApi;
import app.mapper.PaymentInfoMapper;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the RefillBySbpPresenter through RefillBySbpPresenterModule. Each get() asks the module
 * for a new presenter.
 */
public final class RefillBySbpPresenterFactory implements Factory<RefillBySbpPresenter> {
  /**
   * Supplied at construction and used for every presenter, so all presenters from one factory come
   * from the same module object.
   */
  private final RefillBySbpPresenterModule module;

  private final Provider<SbpPaymentApi> sbpRepositoryProvider;

  private final Provider<PaymentInfoMapper> paymentInfoMapperProvider;

  private final Provider<OperationSource> cometServiceProvider;

  public RefillBySbpPresenterFactory(RefillBySbpPresenterModule module,
      Provider<SbpPaymentApi> sbpRepositoryProvider,
      Provider<PaymentInfoMapper> paymentInfoMapperProvider,
      Provider<OperationSource> cometServiceProvider) {
    this.module = module;
    this.sbpRepositoryProvider = sbpRepositoryProvider;
    this.paymentInfoMapperProvider = paymentInfoMapperProvider;
    this.cometServiceProvider = cometServiceProvider;
  }

  public static RefillBySbpPresenterFactory create(RefillBySbpPresenterModule module,
      Provider<SbpPaymentApi> sbpRepositoryProvider,
      Provider<PaymentInfoMapper> paymentInfoMapperProvider,
      Provider<OperationSource> cometServiceProvider) {
    return new RefillBySbpPresenterFactory(module, sbpRepositoryProvider, paymentInfoMapperProvider, cometServiceProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null presenter.
   */
  public static RefillBySbpPresenter provideRefillBySbpPresenter(RefillBySbpPresenterModule module,
      SbpPaymentApi sbpRepository, PaymentInfoMapper paymentInfoMapper,
      OperationSource cometService) {
    return Preconditions.checkNotNullFromProvides(module.createRefillBySbpPresenter(sbpRepository, paymentInfoMapper, cometService));
  }

  @Override
  public RefillBySbpPresenter get() {
    // The three providers are read left to right, SBP API, mapper, then operation source, once
    // each per get.
    return provideRefillBySbpPresenter(module, sbpRepositoryProvider.get(), paymentInfoMapperProvider.get(), cometServiceProvider.get());
  }
}
