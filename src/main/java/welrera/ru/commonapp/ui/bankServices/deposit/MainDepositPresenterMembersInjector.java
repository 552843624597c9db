/*
 * Dagger members injector that sets four fields of MainDepositPresenter after construction: the
 * EventSource into cometListener, then the Android Context, the Gson instance and the
 * DepositInteractor model. injectMembers asks each provider once per call and assigns through
 * static helpers, which a generated component can also call one at a time. The target fields must
 * be reachable from this package for these helpers to compile.
 */
package welrera.ru.commonapp.ui.bankServices.deposit;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import bank.event.EventSource;
import javax.inject.Provider;

public final class MainDepositPresenterMembersInjector
    implements MembersInjector<MainDepositPresenter> {
    private final Provider<EventSource> navigatorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<DepositInteractor> modelProvider;

    public MainDepositPresenterMembersInjector(Provider<EventSource> navigatorProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<DepositInteractor> modelProvider) {
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<MainDepositPresenter> create(Provider<EventSource> navigatorProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<DepositInteractor> modelProvider) {
        return new MainDepositPresenterMembersInjector(navigatorProvider, contextProvider, gsonProvider, modelProvider);
    }

    @Override
    public void injectMembers(MainDepositPresenter instance) {
        // The four assignments are plain field stores, so none depends on another having run
        // first.
        injectNavigator(instance, navigatorProvider.get());
        injectContext(instance, contextProvider.get());
        injectGson(instance, gsonProvider.get());
        injectModel(instance, modelProvider.get());
    }

  public static void injectNavigator(MainDepositPresenter instance, EventSource navigator) {
    // The provider named navigatorProvider supplies an EventSource, which is stored in the
    // cometListener field.
    instance.cometListener = navigator;
  }

  public static void injectContext(MainDepositPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGson(MainDepositPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectModel(MainDepositPresenter instance, DepositInteractor model) {
    instance.model = model;
  }
}
