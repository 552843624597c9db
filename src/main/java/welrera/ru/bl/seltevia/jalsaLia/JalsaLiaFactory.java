/*
 * Produces a JalsaLiaService by delegating to a JalsaLiaServiceFactory instance, which is held
 * directly rather than behind a Provider and reused for every call. It feeds that instance an
 * ObdatorRepository and an OperationSource fetched anew on each get().
 */
package welrera.ru.bl.seltevia.jalsaLia;

import javax.inject.Provider;

import obdator.ObdatorRepository;

import app.comet.OperationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JalsaLiaFactory implements Factory<JalsaLiaService> {
    private final JalsaLiaServiceFactory validator;

    private final Provider<ObdatorRepository> settings;

    private final Provider<OperationSource> clock;

    public JalsaLiaFactory(JalsaLiaServiceFactory validator, Provider<ObdatorRepository> settings, Provider<OperationSource> clock){

    this.validator=validator;
    this.settings=settings;
    this.clock=clock;

    }

    public static JalsaLiaFactory create(JalsaLiaServiceFactory validator, Provider<ObdatorRepository> settings, Provider<OperationSource> clock){
    return new JalsaLiaFactory(validator,settings,clock);}

    /**
     * Field names do not follow the types. settings is the ObdatorRepository and clock the
     * OperationSource, and they are passed in that order.
     */
    public static JalsaLiaService newCheck(JalsaLiaServiceFactory validator, ObdatorRepository settings, OperationSource clock){
    // checkNotNullFromProvides throws a NullPointerException if createService returns null, so
    // get() never hands out a null service.
    return Preconditions.checkNotNullFromProvides(validator.createService(settings,clock));
    }

    @Override
    public JalsaLiaService get() {
        return newCheck(this.validator,this.settings.get(),this.clock.get());
    }
}
