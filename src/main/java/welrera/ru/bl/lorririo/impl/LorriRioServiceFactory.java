/*
 * Field names do not describe their types, so match them by position: clientSource is the
 * AgentRepository, cardSource the EncryptedProfileMapper, tapProcessor the ProfileDtoMapper,
 * paymentSource the TransactionsPageMapper, terminalSource the FilterMapper and tokenSource the
 * OptionMapper. The Providers are read only inside get().
 */
package welrera.ru.bl.lorririo.impl;

import javax.inject.Provider;

import app.agent.api.AgentRepository;
import app.di.factories2.EncryptedProfileMapper;
import app.di.factories2.FilterMapper;
import app.di.factories2.OptionMapper;
import app.di.factories2.ProfileDtoMapper;
import app.di.factories2.TransactionsPageMapper;

import dagger.internal.Factory;

/**
 * Each get() builds a new LorriRioRemoteRepository from an AgentRepository and five mappers.
 */
public final class LorriRioServiceFactory implements Factory<LorriRioRemoteRepository> {
    private final Provider<AgentRepository> clientSource;

    private final Provider<EncryptedProfileMapper> cardSource;

    private final Provider<ProfileDtoMapper> tapProcessor;

    private final Provider<TransactionsPageMapper> paymentSource;

    private final Provider<FilterMapper> terminalSource;

    private final Provider<OptionMapper> tokenSource;

    public LorriRioServiceFactory(Provider<AgentRepository> clientSource, Provider<EncryptedProfileMapper> cardSource, Provider<ProfileDtoMapper> tapProcessor, Provider<TransactionsPageMapper> paymentSource, Provider<FilterMapper> terminalSource, Provider<OptionMapper> tokenSource){

    this.clientSource=clientSource;
    this.cardSource=cardSource;
    this.tapProcessor=tapProcessor;
    this.paymentSource=paymentSource;
    this.terminalSource=terminalSource;
    this.tokenSource=tokenSource;

    }

    /**
     * Takes the same six Providers as the constructor and calls none of them, so creating the
     * factory has no side effects on the dependencies.
     */
    public static LorriRioServiceFactory create(Provider<AgentRepository> clientSource, Provider<EncryptedProfileMapper> cardSource, Provider<ProfileDtoMapper> tapProcessor, Provider<TransactionsPageMapper> paymentSource, Provider<FilterMapper> terminalSource, Provider<OptionMapper> tokenSource){
    return new LorriRioServiceFactory(clientSource,cardSource,tapProcessor,paymentSource,terminalSource,tokenSource);}

    /**
     * The six parameters all have distinct types, so a caller of newService cannot pass them out
     * of order without a compile error.
     */
    public static LorriRioRemoteRepository newService(AgentRepository clientSource, EncryptedProfileMapper cardSource, ProfileDtoMapper tapProcessor, TransactionsPageMapper paymentSource, FilterMapper terminalSource, OptionMapper tokenSource){
    return new LorriRioRemoteRepository(clientSource,cardSource,tapProcessor,paymentSource,terminalSource,tokenSource);
    }

    @Override
    public LorriRioRemoteRepository get() {
        // Asks each Provider once, in field order, so every returned repository gets the objects
        // those Providers yield at that moment; nothing is cached between calls.
        return newService(this.clientSource.get(),this.cardSource.get(),this.tapProcessor.get(),this.paymentSource.get(),this.terminalSource.get(),this.tokenSource.get());
    }
}
