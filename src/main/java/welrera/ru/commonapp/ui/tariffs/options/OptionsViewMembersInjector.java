/*
 * Injects six dependencies into an OptionsView. Both presenter types are passed as Providers, so
 * no presenter is built during injection. IntentHelper, NavigationManager, OptionItemFactory and
 * ChainFactory are resolved from their providers once per injectMembers call. Each static inject
 * method writes one field and can be used without an injector instance.
 */
package welrera.ru.commonapp.ui.tariffs.options;

import javax.inject.Provider;

import app.dispatch.IntentHelper;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class OptionsViewMembersInjector implements MembersInjector<OptionsView> {
    /**
     * Passed to the view as a Provider and never resolved here.
     */
    private final Provider<ConnectOptionPresenter> connectOptionPresenterProviderProvider;

    /**
     * An IntentHelper provider; its value is written to the view's resourceProvider field.
     */
    private final Provider<IntentHelper> resourceProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<OptionItemFactory> optionItemViewFactoryProvider;

    private final Provider<OptionsViewPresenter> optionsViewPresenterProviderProvider;

    /**
     * A ChainFactory provider; its value goes into uiExceptionResolverBuilderFactory.
     */
    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    /**
     * Arguments are stored in parameter order, and create takes them in the same order, so callers
     * must match it when wiring.
     */
    public OptionsViewMembersInjector(Provider<ConnectOptionPresenter> connectOptionPresenterProviderProvider, Provider<IntentHelper> resourceProviderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<OptionItemFactory> optionItemViewFactoryProvider, Provider<OptionsViewPresenter> optionsViewPresenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.connectOptionPresenterProviderProvider = connectOptionPresenterProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.optionItemViewFactoryProvider = optionItemViewFactoryProvider;
        this.optionsViewPresenterProviderProvider = optionsViewPresenterProviderProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<OptionsView> create(Provider<ConnectOptionPresenter> connectOptionPresenterProviderProvider, Provider<IntentHelper> resourceProviderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<OptionItemFactory> optionItemViewFactoryProvider, Provider<OptionsViewPresenter> optionsViewPresenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new OptionsViewMembersInjector(connectOptionPresenterProviderProvider, resourceProviderProvider, navigationManagerProvider, optionItemViewFactoryProvider, optionsViewPresenterProviderProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(OptionsView instance) {
        // Fields are set in this order, and the four get calls below run one after another as each
        // line executes.
        injectConnectOptionPresenter(instance, connectOptionPresenterProviderProvider);
        injectResourceProvider(instance, resourceProviderProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectOptionItemViewFactory(instance, optionItemViewFactoryProvider.get());
        // Like the connect presenter, this Provider is stored unresolved.
        injectOptionsViewPresenter(instance, optionsViewPresenterProviderProvider);
        injectUiExceptionResolverBuilderFactory(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }

  public static void injectConnectOptionPresenter(OptionsView instance,
      Provider<ConnectOptionPresenter> connectOptionPresenterProvider) {
    // Replaces whatever the field held; the argument is stored as given, null included.
    instance.connectOptionPresenterProvider = connectOptionPresenterProvider;
  }

  public static void injectResourceProvider(OptionsView instance, IntentHelper resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectNavigationManager(OptionsView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectOptionItemViewFactory(OptionsView instance,
      OptionItemFactory optionItemViewFactory) {
    // The view receives the single OptionItemFactory instance resolved during this injection.
    instance.optionItemViewFactory = optionItemViewFactory;
  }

  public static void injectOptionsViewPresenter(OptionsView instance,
      Provider<OptionsViewPresenter> optionsViewPresenterProvider) {
    instance.optionsViewPresenterProvider = optionsViewPresenterProvider;
  }

  public static void injectUiExceptionResolverBuilderFactory(OptionsView instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
