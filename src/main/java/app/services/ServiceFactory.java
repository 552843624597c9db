/*
 * Dagger factory that produces a ResultProvider by passing a RetrofitServiceFactory, fetched from
 * its provider, to the module's createPdbRepository method.
 */
package app.services;

import app.sbp.source.ResultProvider;
import app.network.RetrofitServiceFactory;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ResultProvider> {
   private final Provider<RetrofitServiceFactory> dependencyProvider;
   private final PdbRepositoryFactory module;

   public ServiceFactory(PdbRepositoryFactory module, Provider<RetrofitServiceFactory> dependencyProvider) {
      this.module = module;
      this.dependencyProvider = dependencyProvider;
   }

   public static ServiceFactory create(PdbRepositoryFactory module, Provider<RetrofitServiceFactory> dependencyProvider) {
      return new ServiceFactory(module, dependencyProvider);
   }

   public static ResultProvider provideService(PdbRepositoryFactory module, RetrofitServiceFactory serviceFactory) {
      // If createPdbRepository returns null, checkNotNullFromProvides throws rather than passing
      // the null on.
      return Preconditions.checkNotNullFromProvides(module.createPdbRepository(serviceFactory));
   }

   @Override
   public ResultProvider get() {
      // The module instance is reused, while the service factory is taken from the provider on
      // every call.
      return provideService(this.module, this.dependencyProvider.get());
   }
}
