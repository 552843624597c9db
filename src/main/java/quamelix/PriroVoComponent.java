/*
 * Builds the PriroVo payment component. The Builder takes ScreenDependencies, adds three default
 * modules and constructs PriroVoComponentImpl. Its initialize links providers from dependency
 * adapters through the non-secure and secure APIs to a cached PaymentApi, then to a cached
 * WelveViaApi, and on to a presenter provider that also uses the commission service. inject(...)
 * fills a PriroVoPaymentFragment with that presenter provider and three dependency values.
 * getUseCase() returns a cached AvailabilityProvider built from the same PaymentApi.
 */
package quamelix;

import ui.contract.ScreenDependencies;
import app.appinfo.AppInfoRepository;
import participants.navigation.AvailabilityProvider;
import app.commission.CommissionApiFactory;
import app.commission.CommissionApiModule;
import app.commission.CommissionService;
import app.commission.CommissionServiceFactory;
import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi;
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi;
import welrera.ru.payments.account_to_card_payments.presentation.presenter.PriroVoPaymentsPresenter;
import welrera.ru.payments.account_to_card_payments.presentation.presenter.PriroVoPaymentsPresenterFactory;
import welrera.ru.payments.account_to_card_payments.ui.fragment.PriroVoPaymentFragment;
import welrera.ru.payments.account_to_card_payments.ui.fragment.PriroVoPaymentFragmentMembersInjector;
import welrera.ru.repository.comission.api.ICommissionApi;
import app.network.RetrofitServiceFactory;
import app.api2.PaymentApi;
import paymentsapi.AccountsRepository;
import app.welvevia.WelveViaApi;
import app.transfer.AdditionalInfoService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Only builder() is public here; the implementation is reached through the PriroVoPaymentComponent
 * interface.
 */
public final class PriroVoComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module fields start null and build() stores the defaults it creates. A second build() on
   * the same Builder therefore reuses those module objects while still making a new component.
   */
  public static final class Builder {
    private PriroVoPaymentModule module;

    private PriroVoApiModule apiModule;

    private CommissionApiModule commissionApiModule;

    private ScreenDependencies dependencies;

    private Builder() {
    }

    /**
     * This is the only setter. Despite its name, it sets the ScreenDependencies, not
     * PriroVoPaymentModule, and the argument passes through Preconditions.checkNotNull.
     */
    public Builder module(ScreenDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * No method here sets the three modules, so build() creates fresh ones. dependencies comes
     * only from module(...) and is passed to Preconditions.checkBuilderRequirement before the component is constructed.
     */
    public PriroVoPaymentComponent build() {
      if (module == null) {
        this.module = new PriroVoPaymentModule();
      }
      if (apiModule == null) {
        this.apiModule = new PriroVoApiModule();
      }
      if (commissionApiModule == null) {
        this.commissionApiModule = new CommissionApiModule();
      }
      // If module(...) was never called, dependencies is null and this throws
      // IllegalStateException. By then the default modules have already been assigned to the
      // Builder.
      Preconditions.checkBuilderRequirement(dependencies, ScreenDependencies.class);
      return new PriroVoComponentImpl(module, apiModule, commissionApiModule, dependencies);
    }
  }

  /**
   * One instance per build(). Each DoubleCheck-wrapped provider keeps its first successful value
   * for this instance only, so separate components do not share those caches.
   */
  private static final class PriroVoComponentImpl implements PriroVoPaymentComponent {
    private final PriroVoComponentImpl self = this;

    private Provider<PaymentApi> paymentApiProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<AdditionalInfoService> additionalInfoServiceProvider;

    private Provider<ICommissionApi> commissionApiProvider;

    private Provider<CommissionService> commissionServiceProvider;

    private Provider<WelveViaApi> welveViaApiProvider;

    private Provider<PriroVoPaymentsPresenter> presenterProvider;

    private Provider<AvailabilityProvider> availabilityProvider;

    private Provider<IPriroVoPaymentsApi> priroVoPaymentsApiProvider;

    private Provider<ISecurePriroVoPaymentsApi> secureApiProvider;

    private Provider<RetrofitServiceFactory> retrofitServiceProvider;

    private Provider<AppInfoRepository> appInfoRepositoryProvider;

    private final ScreenDependencies dependencies;

    private PriroVoComponentImpl(PriroVoPaymentModule module,
        PriroVoApiModule apiModule, CommissionApiModule commissionApiModule,
        ScreenDependencies screenDependenciesParam) {

      this.dependencies = screenDependenciesParam;
      initialize(module, apiModule, commissionApiModule, screenDependenciesParam);

    }

    /**
     * Order is a rule: each create call captures the field values at that moment, so a field read
     * before its assignment would be captured as null. For example, paymentApiProvider needs
     * priroVoPaymentsApiProvider and secureApiProvider assigned first, and
     * welveViaApiProvider needs paymentApiProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PriroVoPaymentModule module,
        final PriroVoApiModule apiModule, final CommissionApiModule commissionApiModule,
        final ScreenDependencies screenDependenciesParam) {
      // The RetrofitServiceFactory adapter is shared by three API factories: the non-secure, the
      // secure and the commission API.
      this.retrofitServiceProvider = new UserTokenProvider(screenDependenciesParam);
      this.priroVoPaymentsApiProvider = DoubleCheck.provider(ProvidePriroVoApiFactory2.create(apiModule, retrofitServiceProvider));
      this.appInfoRepositoryProvider = new SecureTokenProvider(screenDependenciesParam);
      // The secure and non-secure APIs are cached separately, though both read the same uncached
      // RetrofitServiceFactory adapter.
      this.secureApiProvider = DoubleCheck.provider(ProvideSecurePriroVoApiFactory.create(apiModule, retrofitServiceProvider, appInfoRepositoryProvider));
      // The cached PaymentApi is the common input of the WelveViaApi and AvailabilityProvider
      // providers, so both receive the same PaymentApi within this component.
      this.paymentApiProvider = DoubleCheck.provider(ProvidePriroVoApiFactory.create(module, priroVoPaymentsApiProvider, secureApiProvider));
      this.accountsRepositoryProvider = new CommissionProvider(screenDependenciesParam);
      this.additionalInfoServiceProvider = new PaymentsProvider(screenDependenciesParam);
      // Cached, so every presenter built from presenterProvider receives the same WelveViaApi. The
      // accounts repository and additional info are read from dependencies only when it is first
      // built successfully.
      this.welveViaApiProvider = DoubleCheck.provider(PriroVoFactory.create(module, paymentApiProvider, accountsRepositoryProvider, additionalInfoServiceProvider));
      // Unlike the payment providers above and below, the commission and presenter providers are
      // not wrapped in DoubleCheck.provider.
      this.commissionApiProvider = CommissionApiFactory.create(commissionApiModule, retrofitServiceProvider);
      this.commissionServiceProvider = CommissionServiceFactory.create(commissionApiModule, commissionApiProvider);
      // Left uncached: the fragment gets this provider, and each get() goes to
      // PriroVoPaymentsPresenterFactory again.
      this.presenterProvider = PriroVoPaymentsPresenterFactory.create(welveViaApiProvider, commissionServiceProvider);
      // Assigned last and reuses paymentApiProvider, so calling getUseCase() before any presenter
      // exists still builds and caches the PaymentApi chain.
      this.availabilityProvider = DoubleCheck.provider(ProvideSecureRepositoryFactory.create(module, paymentApiProvider));
    }

    @Override
    public void inject(PriroVoPaymentFragment fragment) {
      // Returns nothing; the caller keeps the fragment, which holds the injected fields
      // afterwards.
      injectPriroVoPaymentFragment(fragment);
    }

    /**
     * Navigator, navigation manager and DI components are read from dependencies on every
     * injection, each through Preconditions.checkNotNullFromComponent, not held by the component.
     */
    private PriroVoPaymentFragment injectPriroVoPaymentFragment(
        PriroVoPaymentFragment instance) {
      // A null from a getter throws NullPointerException and leaves earlier fields set. For
      // example, if getNavigationManager() returns null, the presenter factory and presenter
      // provider are already injected.
      PriroVoPaymentFragmentMembersInjector.injectPresenterFactory(instance, Preconditions.checkNotNullFromComponent(dependencies.getNavigator()));
      PriroVoPaymentFragmentMembersInjector.injectPresenterProvider(instance, presenterProvider);
      PriroVoPaymentFragmentMembersInjector.injectDiSubcomponent(instance, Preconditions.checkNotNullFromComponent(dependencies.getNavigationManager()));
      PriroVoPaymentFragmentMembersInjector.injectDiComponent(instance, Preconditions.checkNotNullFromComponent(dependencies.getNavigationDestinations()));
      return instance;
    }

    @Override
    public AvailabilityProvider getUseCase() {
      // The first call runs the whole chain. It builds the non-secure and secure APIs (reading
      // getAppRouter() and getScreenRouter()), then PaymentApi, then provideUseCase, and later
      // calls return the cached object.
      return availabilityProvider.get();
    }

    /**
     * The adapters below keep the dependencies and call one getter on every get().
     * UserTokenProvider returns getAppRouter(), SecureTokenProvider returns
     * getScreenRouter(), CommissionProvider returns getDialogs() as the AccountsRepository,
     * and PaymentsProvider returns getStorage() as the AdditionalInfoService.
     */
    private static final class UserTokenProvider implements Provider<RetrofitServiceFactory> {
      private final ScreenDependencies dependencies;

      UserTokenProvider(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RetrofitServiceFactory get() {
        // checkNotNullFromComponent throws NullPointerException when getAppRouter() returns null.
        // The check runs on each get(), before any API module method is called.
        return Preconditions.checkNotNullFromComponent(dependencies.getAppRouter());
      }
    }

    /**
     * Read only by the secure API factory.
     */
    private static final class SecureTokenProvider implements Provider<AppInfoRepository> {
      private final ScreenDependencies dependencies;

      SecureTokenProvider(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getScreenRouter());
      }
    }

    /**
     * Read only when the WelveViaApi is first built.
     */
    private static final class CommissionProvider implements Provider<AccountsRepository> {
      private final ScreenDependencies dependencies;

      CommissionProvider(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AccountsRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDialogs());
      }
    }

    /**
     * Also read only when the WelveViaApi is first built.
     */
    private static final class PaymentsProvider implements Provider<AdditionalInfoService> {
      private final ScreenDependencies dependencies;

      PaymentsProvider(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AdditionalInfoService get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStorage());
      }
    }
  }
}
