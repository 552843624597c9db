/*
 * Supplies ActionResultRepository through Dagger from ProviderHolder.getSubject, null-checked by
 * Dagger's Preconditions. It returns the same instance that ProviderFactory exposes as
 * TransactionResultSource, so code holding either type works on one object per holder.
 */
package welrera.ru.commonapp.logic;

import app.transaction2.ActionResultRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectFactory implements Factory<ActionResultRepository> {
    private final ProviderHolder holder;

    public SubjectFactory(ProviderHolder holder) {
        this.holder = holder;
    }

    public static SubjectFactory create(ProviderHolder holder) {
        return new SubjectFactory(holder);
    }

    public static ActionResultRepository provideSubject(ProviderHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getSubject());
    }

    @Override
    public ActionResultRepository get() {
        return provideSubject(holder);
    }
}
