/*
 * Gives screens one entry point for bank account checks, payment template data and company
 * requisites. requestCheck sends an account number and BIC through bankClient and drops responses
 * that isResponseValid rejects. parseResponse then turns the rest into a ReplacementRecommendation
 * or an error, using the polymorphic gson. Most other methods only forward to api or bankClient,
 * and fetchProfile and createDraft also move delivery onto the Android main thread.
 * fillBankFromRequisites works only on objects the caller passes in and makes no network call.
 */
package app.bankaccount.check;

import company.CompanyRequisites;

import company.BankAccount;

import bankaccounts.CodeHolder;

import bankaccounts.NoneCode;
import bankaccounts.ReplacementRecommendation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import app.network2.ApiRepository;

import fendavio.SyvinorService;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Observable;

import java.util.List;

import welrera.ru.bl.obdator.dataModel.Obdator;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.dataModel.ValueWrapper;
import welrera.ru.commonapp.dataModel.transactionStatus.TransactionEnsTemplateDto;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.dataModel.transactions.TransactionPage;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.welrera.core.network.error.ApiError;

import app.model2.EventSearchParams;

import welrera.ru.utils.BankAccountValidator2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BankAccountCheckInteractor {

  private ApiRepository api;
  private UserSettings session;
  private SyvinorService bankClient;

  /**
   * Chooses the CodeHolder subtype from the JSON field "Code": the value "None" yields NoneCode
   * and "ReplacementRecommendation" yields ReplacementRecommendation. For example, {"Code":"None"}
   * parses to a NoneCode instance.
   */
  private TypeAdapterFactory typeAdapterFactory =
      RuntimeTypeAdapterFactory.of(CodeHolder.class, "Code")
          .registerSubtype(NoneCode.class, "None")
          .registerSubtype(ReplacementRecommendation.class, "ReplacementRecommendation");

  /**
   * Because the factory is registered here, fromJson(json, CodeHolder.class) returns the concrete
   * subtype, which parseResponse then tests with instanceof.
   */
  private Gson gson = new GsonBuilder()
      .registerTypeAdapterFactory(typeAdapterFactory)
      .create();

  public BankAccountCheckInteractor(ApiRepository api, UserSettings session, SyvinorService bankClient) {
    this.api = api;
    this.session = session;
    this.bankClient = bankClient;
  }

  /**
   * A non-null response counts as valid when it is unsuccessful or has a non-null body. Anything
   * else is rejected before parseResponse runs.
   */
  private static boolean isResponseValid(Response r) throws Exception {
    return (r != null) && (!r.isSuccessful() || r.body() != null);
  }

  /**
   * Runs only on responses that passed isResponseValid, so a successful response here has a body.
   * Only a ReplacementRecommendation succeeds. A NoneCode, or JSON the factory cannot map, is
   * thrown as UnsupportedOperationException, which the flatMapSingle call in requestCheck delivers
   * as the Single's error. A non-2xx response becomes an ApiError built from an HttpException.
   */
  private SingleSource parseResponse(Response r) throws Exception {

    if (r.isSuccessful()) {
      // ResponseBody.string() reads the whole body and closes it, so the body can be read only
      // once.
      String json = ((ResponseBody) r.body()).string();

      try {
        CodeHolder bankAccountCheck = gson.fromJson(json, CodeHolder.class);
        if (bankAccountCheck instanceof ReplacementRecommendation) {
          return Single.just((ReplacementRecommendation) bankAccountCheck);
        } else {
          throw new UnsupportedOperationException("Unsupported BankAccountCheck subclass");
        }
      } catch (JsonParseException e) {
        // Malformed JSON or a Code value with no registered subtype raises JsonParseException. It
        // is rethrown with the same message as an unsupported subtype and keeps the cause.
        throw new UnsupportedOperationException("Unsupported BankAccountCheck subclass", e);
      }
    } else {
      HttpException exception = new HttpException(r);
      ApiError err = ApiError.create(exception);
      return Single.error(err);
    }

  }

  /**
   * filter turns the source into a Maybe, so a rejected response leaves it empty. flatMapSingle
   * then makes the returned Single fail with NoSuchElementException rather than finish without a
   * value.
   */
  public Single<ReplacementRecommendation> requestCheck(String accountNumber, String bic) {
    return bankClient.getBankInfo(accountNumber, bic)
        .filter(r -> isResponseValid(r))
        .flatMapSingle(r -> parseResponse(r));
  }

  public Observable<Boolean> verify(String account, String bic) {
    return api.checkInsuranceKbk(account, bic);
  }

  public Single<Boolean> confirm(String account, String bic) {
    return api.getIsCommunalPayment(account, bic);
  }

  /**
   * Returns null when no current company is set. getOwnKpp follows the same rule.
   */
  public String getOwnInn() {
    return session.getDefaultCompany2() != null ? session.getDefaultCompany2().getInn() : null;
  }

  public String getOwnKpp() {
    return session.getDefaultCompany2() != null ? session.getDefaultCompany2().getKpp() : null;
  }

  public Single<TransactionEnsTemplateDto> loadStatuses() {
    return api.getTransactionEnsTemplate();
  }

  public Single<CompanyRequisites> fetchStatus(String ens, String bic) {
    return bankClient.getObdatorDetails(ens, bic);
  }

  public Single<List<Obdator>> listSyvinor(String type, String initialType, boolean favorites) {
    return api.searchSyvinor(type, initialType, favorites);
  }

  public Observable<ValueWrapper> fetchProfile() {
    // observeOn makes subscribers receive values and errors on the Android main thread.
    return api.getNumberTransaction().observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<TransactionPage> createDraft() {
    EventSearchParams params = new EventSearchParams();
    //draft search params
    params.addEventId("Draft");
    params.setEndDate(null);
    params.setFilter("RUR");
    return api.getTransactions(params).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The template is changed only when its obdator account number passes BankAccountValidator2
   * and the requisites have a default bank account. It returns true only then. requisites is
   * dereferenced only after the account check passes.
   */
  public boolean fillBankFromRequisites(PaymentTransaction ensTemplate, CompanyRequisites requisites) {
    if (BankAccountValidator2.isValidAccount(ensTemplate.getObdatorBankAccountNumber())) {
      BankAccount defBankAccount = requisites.getDefaultBankAccount();

      if (defBankAccount != null) {
        // All five fields come from the same default account, so the template's number, BIC, name
        // and ids describe one account.
        ensTemplate.setObdatorBankAccountNumber(defBankAccount.getAccountNumber());
        ensTemplate.setObdatorBankBic(defBankAccount.getCode());
        ensTemplate.setObdatorBankName(defBankAccount.getBankName());
        ensTemplate.setObdatorBankAccountId(defBankAccount.getAccountId());
        ensTemplate.setObdatorBankId(defBankAccount.getBankId());
        return true;
      }
    }
    return false;
  }
}
