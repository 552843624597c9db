package welrera.ru.bl.lorririo.impl;

import M2.a_2;

import app.agent.api.AgentRepository;
import app.di.factories2.EncryptedProfileMapper;
import app.di.factories2.FilterMapper;
import app.di.factories2.OptionMapper;
import app.di.factories2.ProfileDtoMapper;
import app.di.factories2.TransactionsPageMapper;

import v2.d;

/**
 * Each get() builds a new LorriRioRemoteRepository from an AgentRepository and five mappers.
 */
public final class LorriRioServiceFactory implements d<LorriRioRemoteRepository> {
    private final a_2<AgentRepository> clientSource;

    private final a_2<EncryptedProfileMapper> cardSource;

    private final a_2<ProfileDtoMapper> tapProcessor;

    private final a_2<TransactionsPageMapper> paymentSource;

    private final a_2<FilterMapper> terminalSource;

    private final a_2<OptionMapper> tokenSource;

    /**
     * Field names do not follow the types. cardSource is the encrypted-profile mapper,
     * tapProcessor the profile DTO mapper and paymentSource the transactions-page mapper.
     * terminalSource is the filter mapper and tokenSource the option mapper.
     */
    public LorriRioServiceFactory(a_2<AgentRepository> clientSource, a_2<EncryptedProfileMapper> cardSource, a_2<ProfileDtoMapper> tapProcessor, a_2<TransactionsPageMapper> paymentSource, a_2<FilterMapper> terminalSource, a_2<OptionMapper> tokenSource){

    this.clientSource=clientSource;
    this.cardSource=cardSource;
    this.tapProcessor=tapProcessor;
    this.paymentSource=paymentSource;
    this.terminalSource=terminalSource;
    this.tokenSource=tokenSource;

    }

    public static LorriRioServiceFactory create(a_2<AgentRepository> clientSource, a_2<EncryptedProfileMapper> cardSource, a_2<ProfileDtoMapper> tapProcessor, a_2<TransactionsPageMapper> paymentSource, a_2<FilterMapper> terminalSource, a_2<OptionMapper> tokenSource){
    return new LorriRioServiceFactory(clientSource,cardSource,tapProcessor,paymentSource,terminalSource,tokenSource);}

    public static LorriRioRemoteRepository newService(AgentRepository clientSource, EncryptedProfileMapper cardSource, ProfileDtoMapper tapProcessor, TransactionsPageMapper paymentSource, FilterMapper terminalSource, OptionMapper tokenSource){
    return new LorriRioRemoteRepository(clientSource,cardSource,tapProcessor,paymentSource,terminalSource,tokenSource);
    }

    @Override
    public LorriRioRemoteRepository get() {
        return newService(this.clientSource.get(),this.cardSource.get(),this.tapProcessor.get(),this.paymentSource.get(),this.terminalSource.get(),this.tokenSource.get());
    }
}
