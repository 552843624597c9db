/*
 * Supplies TransactionResultSource through Dagger by returning the ProviderHolder's repository,
 * null-checked with Dagger's Preconditions. It is the same object that SubjectFactory hands out as
 * ActionResultRepository, so both types reach one shared instance per holder.
 */
package welrera.ru.commonapp.logic;

import app.transaction2.TransactionResultSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<TransactionResultSource> {
    private final ProviderHolder holder;

    public ProviderFactory(ProviderHolder holder) {
        this.holder = holder;
    }

    public static ProviderFactory create(ProviderHolder holder) {
        return new ProviderFactory(holder);
    }

    public static TransactionResultSource provideProvider(ProviderHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getProvider());
    }

    @Override
    public TransactionResultSource get() {
        return provideProvider(holder);
    }
}
