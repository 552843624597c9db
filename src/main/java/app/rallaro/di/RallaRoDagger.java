/*
 * Dagger component for the RallaRo payment screen. The Builder takes a FeatureComponent, defaults
 * both modules and builds RallaRoComponentImpl, whose initialize chains the providers. Nested
 * Provider classes pull values from the FeatureComponent, module factories build the API,
 * repository, commission service and account context on top of them, and RallaRoPresenter_Factory
 * joins nine of them. inject then hands the presenter provider and five FeatureComponent values to
 * a RallaRoFragment, and getAccountContextRepository exposes the cached AvailabilityProvider. The
 * wiring happens once per build, and values are resolved only when a provider's get() runs.
 */
package app.rallaro.di;

import app.analytics6.CommandListener;
import app.appinfo.AppInfoRepository;
import app.syrifen.BankIconMapper;
import app.syrifen.ServiceFactory;
import app.commission.CommissionApiFactory;
import app.commission.CommissionApiModule;
import app.commission.CommissionService;
import app.commission.CommissionServiceFactory;
import app.comet.OperationSource;
import app.di6.FeatureComponent;
import app.network.RetrofitServiceFactory;
import app.providers.FeatureToggleRepository;
import app.transfer.AdditionalInfoService;

import paymentsapi.FlowProvider;
import paymentsapi.SbpPaymentGateway;

import participants.navigation.AvailabilityProvider;

import payment.model.Me2MeApi;

import payments.telephone.RallaRoRepository;

import welrera.ru.payments.telephone_payments.model.api.IRallaRoApi;
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragment;
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragment_MembersInjector;
import welrera.ru.payments.telephone_payments.ui.main.RallaRoPresenter;
import welrera.ru.payments.telephone_payments.ui.main.RallaRoPresenter_Factory;
import welrera.ru.repository.comission.api.ICommissionApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RallaRoDagger {
  public static Builder builder() {
    return new Builder();
  }

  private static final class RallaRoComponentImpl implements RallaRoComponent {
    private final FeatureComponent featureComponent;

    private final RallaRoComponentImpl rallaRoComponentImpl = this;

    private Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    private Provider<IRallaRoApi> provideRallaRoApiProvider;

    private Provider<RallaRoRepository> provideRallaRoRepositoryProvider;

    private Provider<Me2MeApi> gateProvider;

    private Provider<SbpPaymentGateway> loaderProvider;

    private Provider<OperationSource> backendProvider;

    private Provider<AdditionalInfoService> additionalInfoServiceProvider;

    private Provider<AppInfoRepository> appInfoRepositoryProvider;

    private Provider<BankIconMapper> feeCalculatorProvider;

    private Provider<CommandListener> speakerProvider;

    private Provider<FeatureToggleRepository> provideFeatureTogglesProvider;

    private Provider<ICommissionApi> provideCommissionApiProvider;

    private Provider<CommissionService> commissionServiceProvider;

    private Provider<RallaRoPresenter> presenterProvider;

    private Provider<FlowProvider> provideServerApiUrlProvider;

    private Provider<AvailabilityProvider> provideAccountContextRepositoryProvider;

    /**
     * featureComponent is kept because injectRallaRoFragment reads five values from it
     * on every inject call.
     */
    private RallaRoComponentImpl(RallaRoModule rallaRoModuleParam,
        CommissionApiModule commissionApiModuleParam, FeatureComponent featureComponentParam) {
      this.featureComponent = featureComponentParam;
      // initialize runs inside the constructor, so every provider is in place before build can
      // return the component.
      initialize(rallaRoModuleParam, commissionApiModuleParam, featureComponentParam);
    }

    private void initialize(final RallaRoModule rallaRoModuleParam,
        final CommissionApiModule commissionApiModuleParam,
        final FeatureComponent featureComponentParam) {
      // ConfigProvider reads getAppRouter on each get() with no caching. Its result feeds both the
      // API factory and the commission API factory.
      this.retrofitServiceFactoryProvider = new ConfigProvider(featureComponentParam);
      // Wrapped in DoubleCheck.provider, as are the repository, fee calculator and account context providers
      // below. The commission and presenter providers are used bare.
      this.provideRallaRoApiProvider = DoubleCheck.provider(ApiFactory.create(rallaRoModuleParam, retrofitServiceFactoryProvider));
      // Must follow the API provider line, because arguments are evaluated at the call. A provider
      // field not yet assigned would be passed as null and kept by the factory. The same order
      // rule holds for every line in this method: for example, the presenter line needs all nine
      // of its inputs assigned above it.
      this.provideRallaRoRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(rallaRoModuleParam, provideRallaRoApiProvider));
      this.gateProvider = new PaymentServiceProvider(featureComponentParam);
      this.loaderProvider = new DataProvider(featureComponentParam);
      this.backendProvider = new ClientProvider(featureComponentParam);
      this.additionalInfoServiceProvider = new SettingsProvider(featureComponentParam);
      this.appInfoRepositoryProvider = new LimitsProvider(featureComponentParam);
      // DoubleCheck makes the first get() build one BankIconMapper from the AppInfoRepository and
      // return that same object on every later get() of this component.
      this.feeCalculatorProvider = DoubleCheck.provider(ServiceFactory.create(appInfoRepositoryProvider));
      this.speakerProvider = new CurrencyProvider(featureComponentParam);
      this.provideFeatureTogglesProvider = new RepositoryProvider(featureComponentParam);
      // Neither commission provider is wrapped in DoubleCheck, so this component adds no caching
      // on top of their factories.
      this.provideCommissionApiProvider = CommissionApiFactory.create(commissionApiModuleParam, retrofitServiceFactoryProvider);
      this.commissionServiceProvider = CommissionServiceFactory.create(commissionApiModuleParam, provideCommissionApiProvider);
      // Left bare and injected into the fragment as a Provider, so the component adds no caching
      // for the presenter. Whatever the factory reads from the DoubleCheck-wrapped repository and
      // fee calculator providers is still the same object each time.
      this.presenterProvider = RallaRoPresenter_Factory.create(provideRallaRoRepositoryProvider, gateProvider, loaderProvider, backendProvider, additionalInfoServiceProvider, feeCalculatorProvider, speakerProvider, provideFeatureTogglesProvider, commissionServiceProvider);
      this.provideServerApiUrlProvider = new RouterProvider(featureComponentParam);
      // The account context is cached, so getAccountContextRepository returns one
      // AvailabilityProvider per component however often it is called. RouterProvider's getConfig
      // is read only on the first call.
      this.provideAccountContextRepositoryProvider = DoubleCheck.provider(RouterFactory.create(rallaRoModuleParam, provideServerApiUrlProvider));
    }

    @Override
    public AvailabilityProvider getAccountContextRepository() {
      return provideAccountContextRepositoryProvider.get();
    }

    @Override
    public void inject(RallaRoFragment fragment) {
      // The instance returned by injectRallaRoFragment is dropped; the fragment is changed in
      // place.
      injectRallaRoFragment(fragment);
    }

    /**
     * The presenter is injected as a provider. The other five values are read from
     * featureComponent now, each passed through Preconditions.checkNotNullFromComponent.
     */
    private RallaRoFragment injectRallaRoFragment(
        RallaRoFragment instance) {
      // Order matters on failure: the presenter provider is set first. If a later
      // checkNotNullFromComponent throws, the fields set before it stay set and the rest stay
      // untouched.
      RallaRoFragment_MembersInjector.injectPresenter(instance, presenterProvider);
      // These five values are read again from featureComponent on each inject, so a second inject
      // hands over different objects if the FeatureComponent returns new ones.
      RallaRoFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(featureComponent.getFeatures()));
      RallaRoFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(featureComponent.getPreferences()));
      RallaRoFragment_MembersInjector.injectFormatter(instance, Preconditions.checkNotNullFromComponent(featureComponent.getNavigationManager()));
      RallaRoFragment_MembersInjector.injectCallbacks(instance, Preconditions.checkNotNullFromComponent(featureComponent.getNavigationDestinations()));
      RallaRoFragment_MembersInjector.injectHelper(instance, Preconditions.checkNotNullFromComponent(featureComponent.getFragmentHost()));
      return instance;
    }

    /**
     * Each of the nine nested providers keeps the FeatureComponent and calls one of its getters on
     * every get(), with no caching. A null from that getter throws NullPointerException through
     * checkNotNullFromComponent. To find which getter feeds a binding, go by each get() body
     * rather than the class name: for example, DataProvider supplies SbpPaymentGateway from
     * getImageLoader.
     */
    private static final class ConfigProvider implements Provider<RetrofitServiceFactory> {
      private final FeatureComponent featureComponent;

      ConfigProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public RetrofitServiceFactory get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getAppRouter());
      }
    }

    private static final class PaymentServiceProvider implements Provider<Me2MeApi> {
      private final FeatureComponent featureComponent;

      PaymentServiceProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public Me2MeApi get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getDispatchers());
      }
    }

    private static final class DataProvider implements Provider<SbpPaymentGateway> {
      private final FeatureComponent featureComponent;

      DataProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public SbpPaymentGateway get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getImageLoader());
      }
    }

    private static final class ClientProvider implements Provider<OperationSource> {
      private final FeatureComponent featureComponent;

      ClientProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public OperationSource get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getSettings());
      }
    }

    private static final class SettingsProvider implements Provider<AdditionalInfoService> {
      private final FeatureComponent featureComponent;

      SettingsProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public AdditionalInfoService get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getNotifications());
      }
    }

    private static final class LimitsProvider implements Provider<AppInfoRepository> {
      private final FeatureComponent featureComponent;

      LimitsProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public AppInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getScreenRouter());
      }
    }

    private static final class CurrencyProvider implements Provider<CommandListener> {
      private final FeatureComponent featureComponent;

      CurrencyProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public CommandListener get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getAuthStore());
      }
    }

    private static final class RepositoryProvider implements Provider<FeatureToggleRepository> {
      private final FeatureComponent featureComponent;

      RepositoryProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public FeatureToggleRepository get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getAnalytics());
      }
    }

    private static final class RouterProvider implements Provider<FlowProvider> {
      private final FeatureComponent featureComponent;

      RouterProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public FlowProvider get() {
        return Preconditions.checkNotNullFromComponent(featureComponent.getConfig());
      }
    }
  }

  /**
   * Only the FeatureComponent can be set; the two modules have no setters here and are created in
   * build().
   */
  public static final class Builder {
    private CommissionApiModule commissionApiModule;

    private FeatureComponent featureComponent;

    private RallaRoModule rallaRoModule;

    private Builder() {
    }

    public Builder setDependencies(FeatureComponent component) {
      // checkNotNull throws at once on null, so a null dependency fails at this call rather than
      // inside build().
      this.featureComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public RallaRoComponent build() {
      // A second build() on the same Builder reuses the modules made by the first, since these
      // fields are no longer null by then.
      if (rallaRoModule == null) {
        this.rallaRoModule = new RallaRoModule();
      }
      if (commissionApiModule == null) {
        this.commissionApiModule = new CommissionApiModule();
      }
      // Throws IllegalStateException when setDependencies was never called, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(featureComponent, FeatureComponent.class);
      // Each build() makes a new component with its own DoubleCheck caches, so separate components
      // share no cached API, repository, fee calculator or account context.
      return new RallaRoComponentImpl(rallaRoModule, commissionApiModule, featureComponent);
    }
  }
}
