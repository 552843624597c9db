package welrera.ru.bl.transactions.actions.internal;

import M2.a_2;

import app.comet.OperationSource;

import v2.d;

/**
 * Unlike InternalActionFactory, this builds CometTransactionActions directly from the
 * OperationSource, with no builder step.
 */
public final class SimpleInternalActionFactory implements d<CometTransactionActions> {
    private final a_2<OperationSource> settings;

    public SimpleInternalActionFactory(a_2<OperationSource> settings){

    this.settings=settings;

    }

    public static SimpleInternalActionFactory create(a_2<OperationSource> settings){
    return new SimpleInternalActionFactory(settings);}

    public static CometTransactionActions newAction(OperationSource settings){
    return new CometTransactionActions(settings);
    }

    @Override
    public CometTransactionActions get() {
        return newAction(this.settings.get());
    }
}
