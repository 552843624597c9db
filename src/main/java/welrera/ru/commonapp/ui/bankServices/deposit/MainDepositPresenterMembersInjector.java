package welrera.ru.commonapp.ui.bankServices.deposit;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import bank.event.Navigator;

/**
 * Static setters that write straight into the presenter's fields, so those fields cannot be
 * private. A second call replaces the earlier value.
 */
public final class MainDepositPresenterMembersInjector
    implements MembersInjector<MainDepositPresenter> {
  public static void injectNavigator(MainDepositPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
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
