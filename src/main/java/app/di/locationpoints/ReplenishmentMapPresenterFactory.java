/*
 * Supplies the replenishment map presenter on request: get() takes a LocationsFeature from its
 * provider and passes it, with the stored module, to the static provide method, which calls the
 * module's createMapPresenter.
 */
package app.di.locationpoints;

import app.locations.LocationsFeature;

import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplenishmentMapPresenterFactory implements Factory<ReplenishmentMapPresenter> {
  private final ReplenishmentPresenterModule module;

  private final Provider<LocationsFeature> serviceProvider;

  public ReplenishmentMapPresenterFactory(ReplenishmentPresenterModule module,
      Provider<LocationsFeature> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReplenishmentMapPresenter get() {
    // No caching happens here, so every get() resolves the service and calls the module anew.
    return provideReplenishmentMapPresenter(module, serviceProvider.get());
  }

  public static ReplenishmentMapPresenter provideReplenishmentMapPresenter(ReplenishmentPresenterModule instance,
      LocationsFeature service) {
    // A null from createMapPresenter becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.createMapPresenter(service));
  }
}
