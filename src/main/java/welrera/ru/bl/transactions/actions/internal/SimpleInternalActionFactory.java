/*
 * Builds CometTransactionActions by calling its constructor directly with an OperationSource taken
 * from the settings Provider on each get(). No null check is needed because a constructor cannot
 * return null.
 */
package welrera.ru.bl.transactions.actions.internal;

import javax.inject.Provider;

import app.comet.OperationSource;

import dagger.internal.Factory;

public final class SimpleInternalActionFactory implements Factory<CometTransactionActions> {
    private final Provider<OperationSource> settings;

    public SimpleInternalActionFactory(Provider<OperationSource> settings){

    this.settings=settings;

    }

    public static SimpleInternalActionFactory create(Provider<OperationSource> settings){
    return new SimpleInternalActionFactory(settings);}

    public static CometTransactionActions newAction(OperationSource settings){
    return new CometTransactionActions(settings);
    }

    @Override
    public CometTransactionActions get() {
        return newAction(this.settings.get());
    }
}
