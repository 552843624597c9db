package welrera.ru.bl.seltevia.jalsaLia;

import M2.a_2;

import obdator.ObdatorRepository;

import app.comet.OperationSource;

import v2.d;
import v2.h_2;

/**
 * The service comes from validator.createService, not a constructor. validator is held directly,
 * so the same one serves every call.
 */
public final class JalsaLiaFactory implements d<JalsaLiaService> {
    private final JalsaLiaServiceFactory validator;

    private final a_2<ObdatorRepository> settings;

    private final a_2<OperationSource> clock;

    public JalsaLiaFactory(JalsaLiaServiceFactory validator, a_2<ObdatorRepository> settings, a_2<OperationSource> clock){

    this.validator=validator;
    this.settings=settings;
    this.clock=clock;

    }

    public static JalsaLiaFactory create(JalsaLiaServiceFactory validator, a_2<ObdatorRepository> settings, a_2<OperationSource> clock){
    return new JalsaLiaFactory(validator,settings,clock);}

    /**
     * Field names do not follow the types. settings is the ObdatorRepository and clock the
     * OperationSource, and they are passed in that order.
     */
    public static JalsaLiaService newCheck(JalsaLiaServiceFactory validator, ObdatorRepository settings, OperationSource clock){
    return h_2.e(validator.createService(settings,clock));
    }

    @Override
    public JalsaLiaService get() {
        return newCheck(this.validator,this.settings.get(),this.clock.get());
    }
}
