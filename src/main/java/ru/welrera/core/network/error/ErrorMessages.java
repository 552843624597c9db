/*
 * Turns any Throwable into a Russian, user-facing error text. getErrorMessage hands the throwable
 * to ApiError.create and passes the resulting ApiError to describeApiError. describeApiError picks
 * a text from the exception type and, for some types, from the HTTP status code, the message or
 * the error-data text. Where no fixed text fits, a non-empty default text from the ApiError wins,
 * and a generic retry message is the last fallback through firstNonEmpty. The class keeps no
 * state, so the result depends only on the values the ApiError returns.
 */
package ru.welrera.core.network.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds only static helpers and no fields, so there is nothing to set up and the helpers can be
 * called in any order.
 */
public class ErrorMessages {
    @NonNull
    private static String firstNonEmpty(@Nullable String first, @NonNull String second) {
        if (first == null || TextUtils.isEmpty(first))
            return second;
        return first;
    }

    /**
     * Matches on the exception type string exactly and case-sensitively. "HttpException" hits its
     * case, but "httpexception" drops to the generic fallback at the end. Every case returns
     * directly, so none falls through into the next, and cases stacked together share one text.
     */
    private static String describeApiError(ApiError error) {
        String exceptionType = error.getExceptionType();
        // With no type there is nothing to match, so an empty string is returned instead of the
        // default text or the generic retry text that the end of the method would give.
        if (exceptionType == null)
            return "";

        switch (exceptionType) {
            // Timeout, connect and network failures all collapse to one connection-error text,
            // whatever the details of the underlying exception.
            case "SocketTimeoutException":
            case "NetworkErrorException":
            case "ConnectException":
                return "Ошибка соединения";

            case "HttpException":
                // Only 503 and 502 get their own texts. Any other status, for example 404 or 500,
                // gets the generic something-went-wrong text, and the default text is not
                // consulted here.
                switch (error.getStatusCode()) {
                    case 503:
                        return "Сервис недоступен";
                    // 502 shares the server-not-found text that UnknownHostException uses below.
                    case 502:
                        return "Сервер не найден";
                    default:
                        return "Что-то пошло не так";
                }

            case "UnknownHostException":
                return "Сервер не найден";

            // From here on, the type strings are application error codes rather than Java
            // exception class names, and they are matched the same way.
            case "Status":
                return "Не удалось изменить статус транзакции. Пожалуйста, попробуйте повторить действие позже.";

            case "UserHasNotCompanies":
                return "Нет доступа в личный кабинет";

            // The three account-status codes share one text. The same three names also appear as
            // messages under ContractValidation, where they map to the identical text.
            case "FromAccountStatus":
            case "BankAccountStatus":
            case "ToAccountStatus":
                return "Счёт зарезервирован, но не открыт. Пожалуйста, дождитесь полного открытия счёта.";

            case "HasNotMainBankAccount":
                return "У вас нет открытого рублевого счёта.";

            case "AlreadyExecuted":
                return "Платёж уже выполнен или не может быть отменён";

            case "LimitFailedTries":
                return "Лимит попыток исчерпан, попробуйте позже";

            // For invalidsumm, only the deposit-amount message is passed back unchanged. Any other
            // message yields the default text when it is non-empty, otherwise the invalid-amount
            // text.
            case "invalidsumm":
                switch (error.getMessage()) {
                    case "Укажите сумму депозита":
                        return "Укажите сумму депозита";
                    default:
                        // For example, a message other than the deposit one with default text ""
                        // gives the invalid-amount text, while the same message with default text
                        // "X" gives "X".
                        return firstNonEmpty(error.getDefaultText(), "Неверно указана сумма");
                }

            case "SSLHandshakeException":
                return "Сертификат безопасности не найден или устарел";

            case "InvalidCaptcha":
                return "Вы очень часто пытались войти в приложение за последнее время. Попробуйте снова через 30 минут или авторизуйтесь через веб-версию";

            case "ObdatorExists":
                return "Контрагент с указанными данными существует";

            case "NotValidOrgFormCode":
                return "Выплата дивидендов недоступна";

            case "CellPhoneRegistered":
                return "Пользователь с таким номером телефона уже зарегистрирован";

            case "AccountBlocked":
                return "Доступ заблокирован";

            case "SmsWrongCode":
                return "Неправильный СМС-код";

            case "User not found":
                return "Пользователь не найден";

            // Same pattern as invalidsumm: only the insufficient-funds message is passed through,
            // and everything else prefers a non-empty default text over the invalid-amount text.
            case "wrongamount":
                switch (error.getMessage()) {
                    case "Недостаточно средств на счёте":
                        return "Недостаточно средств на счёте";
                    default:
                        return firstNonEmpty(error.getDefaultText(), "Неверно указана сумма");
                }

            // ContractValidation uses the message to tell which payment field or rule failed. The
            // inner switch has no default, so an unmatched message drops to the return just after
            // it instead of reaching the next outer case.
            case "ContractValidation":
                switch (error.getMessage()) {
                    case "Amount less 10 RUR":
                        return "Минимальная сумма операции 10 рублей";
                    case "CreditLineAmountLimit":
                        return "Кредитных средств недостаточно для исполнения платежа. Укажите, за счёт каких средств осуществить платёж";
                    case "TooManySms":
                        return "Вы отправили слишком много СМС за сегодня. Вы можете отправить только уведомление по e-mail";
                    case "Reciever.Inn":
                        return "Пожалуйста, укажите ИНН получателя";
                    case "Reciever.Bank":
                        return "Пожалуйста, укажите Банк получателя";
                    case "Reciever.Kpp":
                        return "Пожалуйста, укажите КПП получателя";
                    case "Reciever.Name":
                        return "Пожалуйста, укажите получателя";
                    case "DocNumberLengthExceed":
                        return "Превышена длина номера документа";
                    case "PaymentReason":
                        return "Не указано основание платежа";
                    case "FromAccountBalance":
                        // Unlike most entries in this switch, FromAccountBalance lets a non-empty
                        // default text override its fixed insufficient-funds text.
                        return firstNonEmpty(error.getDefaultText(),
                                "Недостаточно денег для выполнения выбранных платежей. Измените выбранный список платежей или подпишите их отдельно");
                    // Same three account-status names as the outer cases, here arriving as a
                    // ContractValidation message, with the same text.
                    case "BankAccountStatus":
                    case "ToAccountStatus":
                    case "FromAccountStatus":
                        return "Счёт зарезервирован, но не открыт. Пожалуйста, дождитесь полного открытия счёта.";
                    case "SendAttentionEmail":
                        return "Укажите email получателя платежа";
                    case "SendAttentionMessage":
                        return "Укажите сообщение получателю платежа";
                    case "key":
                        return "Истекло время подтверждения операции. Попробуйте снова";
                    case "BankRevokeLicense":
                        return "У банка получателя отозвана лицензия. Рекомендуем обсудить это с вашим партнером и получить новые реквизиты для платежа";
                    case "BankPaymentDeny":
                        return "Банк получатель отсутствует в списке действующих банков. Обсудите это с вашим партнером и получите новые реквизиты для платежа";
                    case "MaxFieldsLenghtExceeded":
                        return "Совместная длина полей ”Плательщик” и ”Адрес плательщика” превышают максимальное значение. Пожалуйста, сообщите ассистенту о возникшей ошибке";
                    case "AccountNumberAppliesToBudgetCompany":
                        return "Вы указали расчётный счёт бюджетной организации. Для платежа на этот счёт необходимо указать дополнительные реквизиты";
                    case "DividendsPaymentPurpose":
                        return "Некорректная фраза “ДВПримербанк.” в назначении платежа. Для выплаты дивидендов/распределенной прибыли измените тип платежа на “Выплата дивидендов”";
                    case "SalaryPaymentPurpose":
                        return "Некорректная фраза ЗППримербанк в назначении платежа. Выплата зарплаты возможна только в рамках сервиса Зарплата";
                    case "PaymentPurposeNotStartWithVO":
                        return "Вы делаете платёж нерезиденту, укажите в начале назначения платежа пятизначный код валютной операции в формате {VO*****}";
                    case "UIN":
                        return "Неверно указан УИН/УИП";
                    case "PaymentPurposeObsceneVocabulary":
                        return "Назначение перевода содержит недопустимые слова, укажите корректное назначение перевода";
                    case "KBK":
                        return "Неверно указан код КБК";
                    case "CommunalPaymentInfo":
                    // The plain key and its DeficiencyIds variant share one text that lists the
                    // accepted identifier forms.
                    case "CommunalPaymentInfo.DeficiencyIds":
                        return "Чтобы оплатить услуги ЖКХ, укажите идентификатор платёжного документа в формате 00АА000000-00-0000 или один или несколько из следующих реквизитов: Идентификатор услуги (ЖКУ) и период оплаты;Единый лицевой счёт (ЕЛС) и период оплаты;Лицевой счёт (ЛСИ) и период оплаты;Номер документа (ПДИ).";
                    case "PermissionError_OnlyBudgetAreAvailable":
                        return "Вы можете делать только бюджетные, налоговые платежи и переводы на основной счёт, пока действуют ограничения.";
                    // The two 40101-prefixed account rules below are keyed separately for KBK and
                    // OKTMO, so each field gets its own hint.
                    case "KbkZeroFor40101":
                        return "Укажите КБК. Для налоговых и других платежей на счёт 40101*** значение КБК должно отличаться от 0.";
                    case "OktmoNotValidFor40101":
                        return "Для платежей на счета 40101*** не допускается нулевое значение ОКТМО. Укажите код ОКТМО (8 цифр)";
                    case "FromAccount":
                        return "Пожалуйста, выберите счёт для списания";
                    case "KBKForPaymentTaxesOrBudget":
                        return "Вы указали код КБК федеральной налоговой службы";
                    case "KBKForPaymentCustoms":
                        return "Вы указали код КБК федеральной таможенной службы";
                    case "AccountRSInvalid":
                        return "Номер счёта не принадлежит указанному банку";
                    case "AccountClosed":
                        return "Указанный счёт закрыт";
                    case "InnAppliesToBudgetCompany":
                        return "Вы указали бюджетную организацию, доступен только “Налоговый или бюджетный платёж” или “Таможенный платёж”";
                    case "WrongDocumentDateForPaymentReasonZD":
                        return "Поле Дата документа должно быть не заполнено, либо иметь значение 0, так как вполе Основание платежа задано значение ЗД или ТП";
                    case "WrongDocumentNumberForPaymentReasonZD":
                        return "Поле Номер документа должно иметь значение 0, так как в поле Основание платежа задано значение ЗД или ТП";
                    case "TaxMonth":
                        return "Пожалуйста, укажите корректный месяц налогового периода";
                    case "TaxYear":
                        return "Пожалуйста, укажите корректный год налогового периода";
                    case "TaxDay":
                        return "Пожалуйста, укажите корректный день налогового периода";
                    case "TaxPeriod":
                        return "Пожалуйста, укажите корректный налоговый период";
                    case "WrongTaxPeriodForPaymentReasonAR":
                        return "Поле Налоговый период должно иметь значение 0, так как в поле Основание платежа задано значение АР";
                    case "WrongTaxPeriodForPaymentReasonAP":
                        return "Поле Налоговый период должно иметь значение 0, так как в поле Основание платежа задано значение АП";
                    case "KbkTaxPeriod":
                        return "Укажите налоговый период платежа или определённую дату";
                    case "PaymentPurposeNds":
                        return "Пожалуйста, укажите НДС в назначении платежа";
                    case "CustomCode":
                        return "Укажите восьмизначный код таможенного органа или первые 8 символов номера таможенной декларации или ТПО";
                    // The key only selects this text; no length check on a value happens in this
                    // method.
                    case "UinLengthError":
                        return "УИН должен состоять из 20 или 25 цифр. Если уникальный идентификатор начисления отсутствует или он вам неизвестен, укажите значение “0”";
                    case "SpecifyIfnsOrganization":
                        return "Укажите получателем налоговое отделение ИФНС, к которому вы относитесь. С 1 января 2017 года страховые и другие взносы (кроме взносов «на травматизм») вместо ПФР, ФФОМС, ФСС принимают налоговые органы.";
                    case "ABSRequisitesBikNotFoundError":
                        return "Указанный БИК не найден.";
                    case "ABSRequisitesError":
                        return "Указанный счёт не принадлежит указанному получателю. Убедитесь, что реквизиты получателя и номер его счёта указаны верно.";
                    case "KppDoubleZeroError":
                        return "Первый и второй знаки (цифры) КПП не могут одновременно принимать<br/> значение 0";
                    case "OktmoOnlyZeroError":
                        return "Все знаки ОКТМО одновременно не могут принимать значение 0";
                    case "InnDoubleZeroError":
                        return "Первый и второй знаки (цифры) ИНН не могут одновременно принимать значение 0";
                    case "KoiOnlyZeroError":
                        return "Знаки (цифры) кода иностранной организации одновременно не могут принимать значение 0";
                    case "UinOnlyZeroError":
                        return "Все знаки УИП одновременно не могут принимать значение 0";
                    case "KbkOnlyZeroError":
                        return "Все знаки КБК одновременно не могут принимать значение 0";
                }
                // Reached only when no ContractValidation message matched. It gives the default
                // text when it is non-empty, otherwise the generic retry text. This return also
                // keeps control from running into the OgrnRegistered case.
                return firstNonEmpty(error.getDefaultText(), "Что-то пошло не так, попробуйте повторить позже");

            case "OgrnRegistered":
                return "Компания с таким ОГРН уже зарегистрирована в системе";

            case "AccessOnlyFirstUsers":
                return "Вы не можете попасть в Examplebank, потому что текущий тарифный план вашей компании имеет ограничения по максимальному количеству пользователей";

            case "NotAvailableForRootFirmware":
                return "На Вашем устройстве имеется root-доступ. Поэтому по соображениям безопасности невозможно совершение платежа в адрес контрагента, которому Вы ещё ранее не платили. Воспользуйтесь веб-версией для совершения платежа.";

            case "SameDocumentAlreadyExist":
                return "Вы уже отправили получателю платёж с таким же номером и суммой. Убедитесь, что вы не дублируете платёж";

            case "AccessOnlyForHeadOfCompany":
                return "Доступ к методу разрешён только руководителю компании";

            case "CompanyHasNotTariffs":
                return "Для компании не установлен тариф";

            case "WrongHash":
                return "Секретный ключ изменился";

            case "RefusingByMeeting":
                return "К сожалению, мы не можем открыть вам счёт в Примербанке";

            // ActionResultError returns the default text as is, without the firstNonEmpty fallback
            // the other branches use, so an empty default text reaches the caller unchanged.
            case "ActionResultError":
                return error.getDefaultText();

            case "InvalidCredential":
                return "Неверный номер телефона или пароль";

            case "AccessDenied":
                // Two AccessDenied messages get fixed texts. The switch has no default, so any
                // other message continues to the fallback on the line after it.
                switch (error.getMessage()) {
                    case "Edit OGRN unavailable":
                        return "Невозможно изменить ОГРН";
                    case "AccessDeniedByRole":
                        return "Действие доступно только для пользователей с правом подписи";
                }
                // For example, AccessDenied with an unlisted message and default text "" yields
                // the generic retry text, while a non-empty default text is shown instead.
                return firstNonEmpty(error.getDefaultText(), "Что-то пошло не так, попробуйте повторить позже");

            case "PermissionsError":
                // PermissionsError is keyed by getErrorDataText, not getMessage as the other
                // nested switches are, so the detail comes from a different ApiError field.
                switch (error.getErrorDataText()) {
                    case "SpecifyBudgetOrganisation":
                        return "В поле Получатель укажите бюджетную организацию. Мы не можем перевести деньги другим получателям до снятия ограничений.";
                    case "TerminationOfServiceExists":
                        return "Нельзя сделать платёж, поскольку мы закрываем счета по вашей просьбе. Если передумали, ещё не поздно всё исправить.";
                    case "OnlyMainAccountAllowed":
                        return "Переводы выполняются только на основной расчётный счёт, пока действуют ограничения.";
                    case "OnlyMainAccountCurrencyAllowed":
                        return "Укажите для зачисления основной расчётный счёт. Пока действуют ограничения, деньги зачисляются только на него.";
                    case "PaymentToObdatorDenied":
                        return "Вы можете только оплачивать налоги и переводить на основной счёт, пока действуют ограничения.";
                    // Full and partial account suspension produce the same text, so callers cannot
                    // tell the two apart from the result.
                    case "BankAccountFullSuspend":
                        return "Отправить платёж нельзя. Налоговая наложила ограничения на счёт. Пока они действуют, вы можете оплачивать только налоги. Пожалуйста, выберите другой счёт для списания или выполните требования налоговой для снятия ограничений.";
                    case "BankAccountPartialSuspend":
                        return "Отправить платёж нельзя. Налоговая наложила ограничения на счёт. Пока они действуют, вы можете оплачивать только налоги. Пожалуйста, выберите другой счёт для списания или выполните требования налоговой для снятия ограничений.";
                }
                // PermissionsError has its own last-resort text about active restrictions instead
                // of the generic retry text used elsewhere.
                return firstNonEmpty(error.getDefaultText(), "Действие не может быть выполнено, пока действуют ограничения.");

            case "TransactionInProcess":
                return "Транзакция заблокирована. Попробуйте позже.";
        }

        // Any type not listed above ends here, for example "IOException". It returns the default
        // text when non-empty, otherwise the generic retry text, so an unknown error still shows a
        // readable message.
        return firstNonEmpty(error.getDefaultText(), "Что-то пошло не так, попробуйте повторить позже");
    }

    /**
     * Public entry point. What ApiError.create extracts from t decides which branch
     * describeApiError takes, and an ApiError without an exception type yields an empty string
     * rather than a fallback text.
     */
    public static String getErrorMessage(Throwable t) {
        ApiError error = ApiError.create(t);
        return describeApiError(error);
    }
}
