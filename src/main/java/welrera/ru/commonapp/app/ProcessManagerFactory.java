/*
 * Supplies the nested ProcessManagerFacade type for dependency injection from the module's
 * provideProcessManager. Each get() call asks the module again and this class adds no caching. A
 * null result throws NullPointerException.
 */
package welrera.ru.commonapp.app;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessManagerFactory implements Factory<ProcessManagerFacade> {
  private final AppModule component;

  public ProcessManagerFactory(AppModule component) {
    this.component = component;
  }

  public static ProcessManagerFactory create(AppModule component) {
    return new ProcessManagerFactory(component);
  }

  public static ProcessManagerFacade provideProcessManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessManager());
  }

  @Override
  public ProcessManagerFacade get() {
    return provideProcessManager(component);
  }
}
