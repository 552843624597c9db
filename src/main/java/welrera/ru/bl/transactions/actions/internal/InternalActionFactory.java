/*
 * Obtains CometTransactionActions from CometActionsFactory.createActions, passing the
 * OperationSource that the settings Provider yields on each get(). The CometActionsFactory is
 * stored as a plain instance and reused for every call.
 */
package welrera.ru.bl.transactions.actions.internal;

import javax.inject.Provider;

import app.comet.OperationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalActionFactory implements Factory<CometTransactionActions> {
    private final CometActionsFactory builder;

    private final Provider<OperationSource> settings;

    public InternalActionFactory(CometActionsFactory builder, Provider<OperationSource> settings){

    this.builder=builder;
    this.settings=settings;

    }

    public static InternalActionFactory create(CometActionsFactory builder, Provider<OperationSource> settings){
    return new InternalActionFactory(builder,settings);}

    public static CometTransactionActions newAction(CometActionsFactory builder, OperationSource settings){
    // A null result from createActions becomes a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(builder.createActions(settings));
    }

    @Override
    public CometTransactionActions get() {
        return newAction(this.builder,this.settings.get());
    }
}
