/*
 * Builds MoneyBoxComponent from two required dependency objects. The builder collects
 * MoneyBoxFeatureProvider and CoreDependencies, rejects null for either, and build fails unless
 * both were set. The resulting component calls ObjectFactory.provide on every dataSource call and
 * caches nothing.
 */
package app.di.component;

import ru.welrera.core.di.CoreDependencies;

import dagger.internal.Preconditions;

public final class ComponentFactory {
  
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }
  
  public static final class ComponentBuilder {
    private MoneyBoxFeatureProvider dependencies;
    
    private CoreDependencies coreDependencies;
    
    public MoneyBoxComponent build() {
      // checkBuilderRequirement throws when a setter was never called, naming the type that is
      // missing.
      Preconditions.checkBuilderRequirement(dependencies, MoneyBoxFeatureProvider.class);
      Preconditions.checkBuilderRequirement(coreDependencies, CoreDependencies.class);
      return new ComponentImpl(dependencies, coreDependencies);
    }
    
    public ComponentBuilder setCoreDependencies(CoreDependencies coreDeps) {
      this.coreDependencies = Preconditions.checkNotNull(coreDeps);
      return this;
    }
    
    public ComponentBuilder setDependencies(MoneyBoxFeatureProvider deps) {
      this.dependencies = Preconditions.checkNotNull(deps);
      return this;
    }
    
    private ComponentBuilder() {}
  }
  
  private static final class ComponentImpl implements MoneyBoxComponent {
    private final CoreDependencies coreDependencies;
    
    private final MoneyBoxFeatureProvider dependencies;
    
    private final ComponentImpl self = this;
    
    @Override
    public MoneyBoxDataSource dataSource() {
      // Every call asks coreDependencies for its API client, which must not be null, and passes it
      // to ObjectFactory.provide.
      return ObjectFactory
          .provide(dependencies, Preconditions.checkNotNullFromComponent(coreDependencies.getApiClient()));
    }
    
    private ComponentImpl(MoneyBoxFeatureProvider deps, CoreDependencies deps2) {
      this.dependencies = deps;
      this.coreDependencies = deps2;
    }
  }
}
