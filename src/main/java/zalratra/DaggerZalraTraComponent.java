/*
 * Builds the graph that hands out ZalraTraRepository instances. A caller gets a Builder from
 * builder(), gives it a ZalraTraModule and CoreDependencies, then calls build(). The built
 * component answers each repository request by calling the module's createRepository.
 */
package zalratra;

import dagger.internal.Preconditions;
import ru.welrera.core.di.CoreDependencies;

public final class DaggerZalraTraComponent {
  private DaggerZalraTraComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ZalraTraModule zalraTraModule;

    private CoreDependencies coreDependencies;

    private Builder() {
    }

    public Builder zalraTraModule(ZalraTraModule zalraTraModule) {
      // A null is refused here, at the setter, so the failure points at the call that passed it
      // rather than at build().
      this.zalraTraModule = Preconditions.checkNotNull(zalraTraModule);
      return this;
    }

    public Builder coreDependencies(CoreDependencies coreDependencies) {
      this.coreDependencies = Preconditions.checkNotNull(coreDependencies);
      return this;
    }

    /**
     * The module has a constructor argument, so it cannot be created here and must be set.
     */
    public ZalraTraComponent build() {
      // Each check throws IllegalStateException naming the class whose setter was never called,
      // and the module is checked first.
      Preconditions.checkBuilderRequirement(zalraTraModule, ZalraTraModule.class);
      Preconditions.checkBuilderRequirement(coreDependencies, CoreDependencies.class);
      return new ZalraTraComponentImpl(zalraTraModule, coreDependencies);
    }
  }

  private static final class ZalraTraComponentImpl implements ZalraTraComponent {
    private final ZalraTraModule zalraTraModule;

    private final ZalraTraComponentImpl zalraTraComponentImpl = this;

    private ZalraTraComponentImpl(ZalraTraModule zalraTraModuleParam,
        CoreDependencies coreDependenciesParam) {
      this.zalraTraModule = zalraTraModuleParam;
    }

    /**
     * Unscoped: each call asks the module for a new repository.
     */
    @Override
    public ZalraTraRepository getZalraTraRepository() {
      // A null returned by createRepository fails here instead of reaching the caller.
      return Preconditions.checkNotNullFromProvides(zalraTraModule.createRepository());
    }
  }
}
