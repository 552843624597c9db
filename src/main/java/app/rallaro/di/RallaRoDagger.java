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

/**
 * Use builder().setDependencies(component).build(). Only the FeatureComponent must be supplied,
 * and both modules fall back to new default instances.
 */
public final class RallaRoDagger {
  public static Builder builder() {
    return new Builder();
  }

  private static final class RallaRoComponentImpl implements RallaRoComponent {
    private final FeatureComponent featureComponent;

    private final RallaRoComponentImpl rallaRoComponentImpl = this;

    private M2.a_2<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    private M2.a_2<IRallaRoApi> provideRallaRoApiProvider;

    private M2.a_2<RallaRoRepository> provideRallaRoRepositoryProvider;

    private M2.a_2<Me2MeApi> gateProvider;

    private M2.a_2<SbpPaymentGateway> loaderProvider;

    private M2.a_2<OperationSource> backendProvider;

    private M2.a_2<AdditionalInfoService> additionalInfoServiceProvider;

    private M2.a_2<AppInfoRepository> appInfoRepositoryProvider;

    private M2.a_2<BankIconMapper> feeCalculatorProvider;

    private M2.a_2<CommandListener> speakerProvider;

    private M2.a_2<FeatureToggleRepository> provideFeatureTogglesProvider;

    private M2.a_2<ICommissionApi> provideCommissionApiProvider;

    private M2.a_2<CommissionService> commissionServiceProvider;

    private M2.a_2<RallaRoPresenter> presenterProvider;

    private M2.a_2<FlowProvider> provideServerApiUrlProvider;

    private M2.a_2<AvailabilityProvider> provideAccountContextRepositoryProvider;

    /**
     * featureComponent is kept because injectRallaRoFragment reads five values from it
     * on every inject call.
     */
    private RallaRoComponentImpl(RallaRoModule rallaRoModuleParam,
        CommissionApiModule commissionApiModuleParam, FeatureComponent featureComponentParam) {
      this.featureComponent = featureComponentParam;
      initialize(rallaRoModuleParam, commissionApiModuleParam, featureComponentParam);
    }

    /**
     * Order matters: every provider is assigned before any later provider that takes it. The
     * fields are null until assigned, so moving a line above its inputs passes null along. For
     * example, retrofitServiceFactoryProvider comes before both the API and commission API
     * providers, and all nine presenter inputs come before presenterProvider.
     */
    private void initialize(final RallaRoModule rallaRoModuleParam,
        final CommissionApiModule commissionApiModuleParam,
        final FeatureComponent featureComponentParam) {
      this.retrofitServiceFactoryProvider = new ConfigProvider(featureComponentParam);
      // Wrapped in v2.c.b, as are the repository, fee calculator and account context providers
      // below. The commission and presenter providers are used bare.
      this.provideRallaRoApiProvider = v2.c.b(ApiFactory.create(rallaRoModuleParam, retrofitServiceFactoryProvider));
      this.provideRallaRoRepositoryProvider = v2.c.b(RepositoryFactory.create(rallaRoModuleParam, provideRallaRoApiProvider));
      this.gateProvider = new PaymentServiceProvider(featureComponentParam);
      this.loaderProvider = new DataProvider(featureComponentParam);
      this.backendProvider = new ClientProvider(featureComponentParam);
      this.additionalInfoServiceProvider = new SettingsProvider(featureComponentParam);
      this.appInfoRepositoryProvider = new LimitsProvider(featureComponentParam);
      this.feeCalculatorProvider = v2.c.b(ServiceFactory.create(appInfoRepositoryProvider));
      this.speakerProvider = new CurrencyProvider(featureComponentParam);
      this.provideFeatureTogglesProvider = new RepositoryProvider(featureComponentParam);
      // Reuses the same retrofitServiceFactoryProvider as the telephone payments API.
      this.provideCommissionApiProvider = CommissionApiFactory.create(commissionApiModuleParam, retrofitServiceFactoryProvider);
      this.commissionServiceProvider = CommissionServiceFactory.create(commissionApiModuleParam, provideCommissionApiProvider);
      // Needs nine providers, so it is built only after all of them are assigned above.
      this.presenterProvider = RallaRoPresenter_Factory.create(provideRallaRoRepositoryProvider, gateProvider, loaderProvider, backendProvider, additionalInfoServiceProvider, feeCalculatorProvider, speakerProvider, provideFeatureTogglesProvider, commissionServiceProvider);
      this.provideServerApiUrlProvider = new RouterProvider(featureComponentParam);
      this.provideAccountContextRepositoryProvider = v2.c.b(RouterFactory.create(rallaRoModuleParam, provideServerApiUrlProvider));
    }

    @Override
    public AvailabilityProvider getAccountContextRepository() {
      return provideAccountContextRepositoryProvider.get();
    }

    @Override
    public void inject(RallaRoFragment fragment) {
      injectRallaRoFragment(fragment);
    }

    /**
     * The presenter is injected as a provider. The other five values are read from
     * featureComponent now, each passed through v2.h_2.d.
     */
    private RallaRoFragment injectRallaRoFragment(
        RallaRoFragment instance) {
      RallaRoFragment_MembersInjector.injectPresenter(instance, presenterProvider);
      RallaRoFragment_MembersInjector.injectNavigator(instance, v2.h_2.d(featureComponent.getFeatures()));
      RallaRoFragment_MembersInjector.injectTracker(instance, v2.h_2.d(featureComponent.getPreferences()));
      RallaRoFragment_MembersInjector.injectFormatter(instance, v2.h_2.d(featureComponent.getNavigationManager()));
      RallaRoFragment_MembersInjector.injectCallbacks(instance, v2.h_2.d(featureComponent.getCounterparty()));
      RallaRoFragment_MembersInjector.injectHelper(instance, v2.h_2.d(featureComponent.getFragmentHost()));
      return instance;
    }

    /**
     * Each nested provider below forwards get() to a single FeatureComponent getter on every call
     * and keeps nothing itself.
     */
    private static final class ConfigProvider implements M2.a_2<RetrofitServiceFactory> {
      private final FeatureComponent featureComponent;

      ConfigProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public RetrofitServiceFactory get() {
        return v2.h_2.d(featureComponent.getRetrofitServiceFactory());
      }
    }

    private static final class PaymentServiceProvider implements M2.a_2<Me2MeApi> {
      private final FeatureComponent featureComponent;

      PaymentServiceProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public Me2MeApi get() {
        return v2.h_2.d(featureComponent.getDispatchers());
      }
    }

    private static final class DataProvider implements M2.a_2<SbpPaymentGateway> {
      private final FeatureComponent featureComponent;

      DataProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public SbpPaymentGateway get() {
        return v2.h_2.d(featureComponent.getImageLoader());
      }
    }

    private static final class ClientProvider implements M2.a_2<OperationSource> {
      private final FeatureComponent featureComponent;

      ClientProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public OperationSource get() {
        return v2.h_2.d(featureComponent.getSettings());
      }
    }

    private static final class SettingsProvider implements M2.a_2<AdditionalInfoService> {
      private final FeatureComponent featureComponent;

      SettingsProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public AdditionalInfoService get() {
        return v2.h_2.d(featureComponent.getNotifications());
      }
    }

    private static final class LimitsProvider implements M2.a_2<AppInfoRepository> {
      private final FeatureComponent featureComponent;

      LimitsProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public AppInfoRepository get() {
        return v2.h_2.d(featureComponent.getAppInfo());
      }
    }

    private static final class CurrencyProvider implements M2.a_2<CommandListener> {
      private final FeatureComponent featureComponent;

      CurrencyProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public CommandListener get() {
        return v2.h_2.d(featureComponent.getAuthStore());
      }
    }

    private static final class RepositoryProvider implements M2.a_2<FeatureToggleRepository> {
      private final FeatureComponent featureComponent;

      RepositoryProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public FeatureToggleRepository get() {
        return v2.h_2.d(featureComponent.getAnalytics());
      }
    }

    private static final class RouterProvider implements M2.a_2<FlowProvider> {
      private final FeatureComponent featureComponent;

      RouterProvider(FeatureComponent featureComponent) {
        this.featureComponent = featureComponent;
      }

      @Override
      public FlowProvider get() {
        return v2.h_2.d(featureComponent.getConfig());
      }
    }
  }

  public static final class Builder {
    private CommissionApiModule commissionApiModule;

    private FeatureComponent featureComponent;

    private RallaRoModule rallaRoModule;

    private Builder() {
    }

    /**
     * This is the only input the builder accepts. The two modules have no setters here.
     */
    public Builder setDependencies(FeatureComponent component) {
      this.featureComponent = v2.h_2.b(component);
      return this;
    }

    /**
     * Defaults are stored in the builder's fields, so a second build() reuses the module objects
     * made by the first.
     */
    public RallaRoComponent build() {
      if (rallaRoModule == null) {
        this.rallaRoModule = new RallaRoModule();
      }
      if (commissionApiModule == null) {
        this.commissionApiModule = new CommissionApiModule();
      }
      // Runs after the module defaults and before featureComponent reaches the component
      // constructor.
      v2.h_2.a(featureComponent, FeatureComponent.class);
      return new RallaRoComponentImpl(rallaRoModule, commissionApiModule, featureComponent);
    }
  }
}
