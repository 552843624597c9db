/*
 * Supplies the replenishment list presenter on request: get() takes a LocationsFeature from its
 * provider and hands it, with the stored module, to the static provide method, which calls the
 * module's createListPresenter.
 */
package app.di.locationpoints;

import app.locations.LocationsFeature;

import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplenishmentListPresenterFactory implements Factory<ReplenishmentListPresenter> {
  private final ReplenishmentPresenterModule module;

  private final Provider<LocationsFeature> serviceProvider;

  public ReplenishmentListPresenterFactory(ReplenishmentPresenterModule module,
      Provider<LocationsFeature> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReplenishmentListPresenter get() {
    // Nothing is cached here, so each get() fetches the service again and asks the module for a
    // presenter again.
    return provideReplenishmentListPresenter(module, serviceProvider.get());
  }

  public static ReplenishmentListPresenter provideReplenishmentListPresenter(ReplenishmentPresenterModule instance,
      LocationsFeature service) {
    // checkNotNullFromProvides throws a NullPointerException if createListPresenter returns null,
    // so a null presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.createListPresenter(service));
  }
}
