/*
 * Builds a CreditLineComponent. The builder collects a service factory and two dependencies,
 * rejects a null as soon as it is set, and rejects a missing value at build. The component hands
 * out credit line presenters made by that factory. The factory receives a Provider of
 * CompanyRepository, which reads the business service from the bank services dependency each time
 * it is asked.
 */
package credit.line.ui;

import bankservices.factory.CompanyRepository;
import javax.inject.Provider;
import ru.welrera.core.di.CoreDependencies;

import dagger.internal.Preconditions;

public final class DaggerCreditLineComponent {
    private DaggerCreditLineComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AlvaLixServiceFactory alvaLixServiceFactory;
        private CoreDependencies coreDependencies;
        private BankServicesProvider bankServicesProvider;

        private Builder() {}

        public Builder alvaLixServiceFactory(AlvaLixServiceFactory alvaLixServiceFactory) {
            // checkNotNull throws NullPointerException straight away, so a null fails when it is
            // set rather than later at build.
            this.alvaLixServiceFactory = Preconditions.checkNotNull(alvaLixServiceFactory);
            return this;
        }

        public Builder coreDependencies(CoreDependencies coreDependencies) {
            this.coreDependencies = Preconditions.checkNotNull(coreDependencies);
            return this;
        }

        public Builder bankServicesProvider(BankServicesProvider bankServicesProvider) {
            this.bankServicesProvider = Preconditions.checkNotNull(bankServicesProvider);
            return this;
        }

        public CreditLineComponent build() {
            // The module takes constructor arguments, so it has no default and must be set like
            // the two component dependencies.
            Preconditions.checkBuilderRequirement(alvaLixServiceFactory, AlvaLixServiceFactory.class);
            // checkBuilderRequirement throws IllegalStateException, naming the class of whichever
            // of the three values was never set.
            Preconditions.checkBuilderRequirement(coreDependencies, CoreDependencies.class);
            Preconditions.checkBuilderRequirement(bankServicesProvider, BankServicesProvider.class);
            return new CreditLineComponentImpl(alvaLixServiceFactory, coreDependencies, bankServicesProvider);
        }
    }

    private static final class CreditLineComponentImpl implements CreditLineComponent {
        private final AlvaLixServiceFactory alvaLixServiceFactory;
        private final Provider<CompanyRepository> businessServiceProvider;

        private CreditLineComponentImpl(AlvaLixServiceFactory alvaLixServiceFactory,
                CoreDependencies coreDependencies, BankServicesProvider bankServicesProvider) {
            this.alvaLixServiceFactory = alvaLixServiceFactory;
            // Reads the business service from the dependency on every get, with no caching.
            this.businessServiceProvider = new BusinessServiceProvider(bankServicesProvider);
        }

        /**
         * The factory receives the provider rather than a repository, so it can ask for the
         * business service later and as often as it needs.
         */
        @Override
        public CreditLinePresenter getCreditService() {
            // Not scoped: every call builds a new service.
            return Preconditions.checkNotNullFromProvides(alvaLixServiceFactory.createService(businessServiceProvider));
        }
    }

    private static final class BusinessServiceProvider implements Provider<CompanyRepository> {
        private final BankServicesProvider bankServicesProvider;

        BusinessServiceProvider(BankServicesProvider bankServicesProvider) {
            this.bankServicesProvider = bankServicesProvider;
        }

        @Override
        public CompanyRepository get() {
            // A null from getBusinessService throws NullPointerException here instead of reaching
            // the factory.
            return Preconditions.checkNotNullFromComponent(bankServicesProvider.getBusinessService());
        }
    }
}
