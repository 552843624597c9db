package welrera.ru.commonapp.logic;

import app.transaction2.TransactionResultSource;

/**
 * Returns the holder's single repository typed as TransactionResultSource. It is the same object
 * that SubjectFactory returns.
 */
public final class ProviderFactory implements v2.d<TransactionResultSource> {
    private final ProviderHolder holder;

    public ProviderFactory(ProviderHolder holder) {
        this.holder = holder;
    }

    public static ProviderFactory create(ProviderHolder holder) {
        return new ProviderFactory(holder);
    }

    public static TransactionResultSource provideProvider(ProviderHolder holder) {
        return v2.h_2.e(holder.getProvider());
    }

    @Override
    public TransactionResultSource get() {
        return provideProvider(holder);
    }
}
