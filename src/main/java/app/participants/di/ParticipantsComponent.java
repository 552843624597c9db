/*
 * Dagger component that injects the participants and category-selector fragments. The Builder
 * requires a ComponentHolder and defaults the module. The constructor wires a provider graph once:
 * the retrofit factory and settings come from the holder, and each is turned into a memoized API,
 * repository or icon mapper. That graph feeds an unscoped presenter provider. The inject methods
 * then copy navigation objects from the holder and either a ViewModel factory or the presenter
 * provider into the given fragment.
 */
package app.participants.di;

import paymentsapi.ComponentHolder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.appinfo.AppInfoRepository;
import app.syrifen.BankIconMapper;
import app.syrifen.ServiceFactory;
import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import java.util.Collections;
import java.util.Map;
import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.payments.common_payments.categorySelector.CategorySelectorFactory;
import welrera.ru.payments.common_payments.categorySelector.CategorySelectorFragment;
import welrera.ru.payments.common_payments.categorySelector.CategorySelectorViewModel;
import welrera.ru.payments.common_payments.categorySelector.SubCategorySelectorFragment;
import welrera.ru.payments.common_payments.participants.ParticipantsFragment;
import welrera.ru.payments.common_payments.participants.ParticipantsFragmentMembersInjector;
import welrera.ru.payments.common_payments.participants.ParticipantsPresenter;
import welrera.ru.payments.common_payments.participants.ParticipantsPresenterFactory;
import welrera.ru.payments.common_payments.participants.response.IParticipantsApi;
import participants.ParticipantsRepository;
import participants.ParticipantsRepositoryImpl;
import participants.ParticipantsRepositoryImplFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class ParticipantsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ParticipantsApiModule module;

    private ComponentHolder appComponent;

    private Builder() {
    }

    /**
     * Omitting the module is allowed, because a default one is created, but omitting
     * setAppComponent makes checkBuilderRequirement throw IllegalStateException.
     */
    public FragmentInjector build() {
      if (module == null) {
        this.module = new ParticipantsApiModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, ComponentHolder.class);
      return new ParticipantsComponentImpl(module, appComponent);
    }

    public Builder setAppComponent(ComponentHolder appComponent) {
      // Passing null fails right away with NullPointerException instead of at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class ParticipantsComponentImpl implements FragmentInjector {
    private final ComponentHolder appComponent;

    private final ParticipantsComponentImpl self = this;

    private Provider<IParticipantsApi> participantsApiProvider;

    private Provider<RetrofitServiceFactory> statusProvider;

    private Provider<ParticipantsRepository> paymentsRepositoryProvider;

    private Provider<ParticipantsRepositoryImpl> paymentsDataProvider;

    private Provider<BankIconMapper> categoryProvider;

    private Provider<AppInfoRepository> settingsProvider;

    private Provider<ParticipantsPresenter> participantsPresenterProvider;

    private void initialize(final ParticipantsApiModule module, final ComponentHolder appComponent) {
      // This builds a chain. ApiServiceProvider reads getAppRouter on each call, and the
      // DoubleCheck around ParticipantsApiProvider creates the API once per component. The
      // repository factory builds on that API, and the outer DoubleCheck makes one repository per
      // component. The raw cast lets the ParticipantsRepositoryImpl provider serve as the
      // ParticipantsRepository provider.
      this.paymentsRepositoryProvider = DoubleCheck.provider((Provider) (paymentsDataProvider = ParticipantsRepositoryImplFactory.create(participantsApiProvider = DoubleCheck.provider(ParticipantsApiProvider.create(module, statusProvider = new ApiServiceProvider(appComponent))))));
      // The icon mapper is built once per component from the settings that SettingsProvider
      // fetches from the holder.
      this.categoryProvider = DoubleCheck.provider(ServiceFactory.create(settingsProvider = new SettingsProvider(appComponent)));
      // The presenter provider is not memoized, so each get() builds a new presenter around the
      // shared repository and mapper.
      this.participantsPresenterProvider = ParticipantsPresenterFactory.create(paymentsRepositoryProvider, categoryProvider);
    }

    private CategorySelectorFragment injectCategorySelectorFields(
        CategorySelectorFragment instance) {
      // Navigation objects are fetched from the holder on each injection, and a null from the
      // holder throws NullPointerException.
      ViewModelMembersInjector.injectDiDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationManager()));
      ViewModelMembersInjector.injectDiComponent(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationDestinations()));
      // A new ViewModel factory and map are built for each injected fragment.
      ViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ParticipantsFragment injectParticipantsFields(ParticipantsFragment instance) {
      // The fragment receives the provider itself, not a presenter, so it decides when and how
      // often a presenter is created.
      ParticipantsFragmentMembersInjector.injectPresenter(instance, participantsPresenterProvider);
      ParticipantsFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationManager()));
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // The map holds only CategorySelectorViewModel, so the resulting factory can serve only that
      // ViewModel class. singletonMap makes it immutable.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CategorySelectorViewModel.class, (Provider) CategorySelectorFactory.getInstance());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryProvider.provideFactory(viewModelProviders());
    }

    @Override
    public void injectCategorySelector(CategorySelectorFragment fragment) {
      injectCategorySelectorFields(fragment);
    }

    @Override
    public void injectSubCategorySelector(SubCategorySelectorFragment fragment) {
    }

    @Override
    public void injectParticipants(ParticipantsFragment fragment) {
      injectParticipantsFields(fragment);
    }

    private ParticipantsComponentImpl(ParticipantsApiModule module, ComponentHolder appComponent) {
      this.appComponent = appComponent;

      // initialize runs after the holder is stored, and every provider field is set before any
      // inject method can be called.
      initialize(module, appComponent);
    }

    private static final class ApiServiceProvider implements Provider<RetrofitServiceFactory> {
      private final ComponentHolder appComponent;

      ApiServiceProvider(ComponentHolder appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RetrofitServiceFactory get() {
        // Read lazily on each get(), and a null router from the holder raises
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.getAppRouter());
      }
    }

    private static final class SettingsProvider implements Provider<AppInfoRepository> {
      private final ComponentHolder appComponent;

      SettingsProvider(ComponentHolder appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppInfoRepository get() {
        // Returns the holder's getScreenRouter value as the AppInfoRepository, failing with
        // NullPointerException on null.
        return Preconditions.checkNotNullFromComponent(appComponent.getScreenRouter());
      }
    }
  }
}
