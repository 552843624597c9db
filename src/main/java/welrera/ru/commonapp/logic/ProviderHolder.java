/*
 * Creates one ActionResultRepository at construction and returns that same object from both
 * getters. getProvider returns it typed as TransactionResultSource, and getSubject returns it as
 * the repository itself.
 */
package welrera.ru.commonapp.logic;

import welrera.ru.commonapp.app.CommonApplication;
import app.transaction2.ActionResultRepository;
import app.transaction2.TransactionResultSource;

public class ProviderHolder{
    private final CommonApplication appContext;
    private ActionResultRepository subject;

    public ProviderHolder(CommonApplication appContext) {
        this.appContext = appContext;
        subject = new ActionResultRepository();
    }

    public TransactionResultSource getProvider() {
        return subject;
    }

    public ActionResultRepository getSubject() {
        return subject;
    }
}
