package welrera.ru.bl.transactions.actions.internal;

import M2.a_2;

import app.comet.OperationSource;

import v2.d;
import v2.h_2;

public final class InternalActionFactory implements d<CometTransactionActions> {
    /**
     * The builder is held directly, not wrapped, so one builder serves every get(). Only settings
     * is fetched on each call.
     */
    private final CometActionsFactory builder;

    private final a_2<OperationSource> settings;

    public InternalActionFactory(CometActionsFactory builder, a_2<OperationSource> settings){

    this.builder=builder;
    this.settings=settings;

    }

    public static InternalActionFactory create(CometActionsFactory builder, a_2<OperationSource> settings){
    return new InternalActionFactory(builder,settings);}

    public static CometTransactionActions newAction(CometActionsFactory builder, OperationSource settings){
    return h_2.e(builder.createActions(settings));
    }

    @Override
    public CometTransactionActions get() {
        return newAction(this.builder,this.settings.get());
    }
}
