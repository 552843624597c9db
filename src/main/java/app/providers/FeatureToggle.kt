package app.providers

/**
 * Feature toggle list.
 * Correspond to featuretoggles api
 * @property value feature toggle code
 */
enum class FeatureToggle constructor(private val value: String) {

    /**
     * Feature toggle is absent. For disabled status, use a corresponding enum value with a false value.
     */
    UNKNOWN(""),

    /**
     * Поиск и фильтрация операций по параметрам.
     */
    MobileSearchAndFiltering("MobileSearchAndFiltering"),

    /**
     * Возможность смены кодового слова
     */
    CanChangeCodeword("CanChangeCodeword"),

    /**
     * Возможность смены ПИН-кода карты
     */
    ChangePinCodeForCard("ChangePinCodeForCard"),

    /**
     * Проверка контрагентов через White Business
     */
    BelriTraJalsaLia("BelriTraJalsaLia"),

    /**
     * Добавление карт в кошельки.
     */
    AddingCardsToWallets("AddingCardsToWallets"),

    /**
     * Android pay
     */
    AddingCardsToAndroidWallets("AddingCardsToAndroidWallets"),

    AddingCardsToSamsungWallet("AddingCardsToSamsungWallet"),

    AddingCardsToMirWallet("AddingCardsToMirWallet"),

    QrPayments("QrPayments"),

    SbpQrPay("SbpQrPay"),

    SbpPayments("SbpPayments"),

    VirtualCardRequestCreate("VirtualCardRequestCreate"),


    ChatVoiceMessages("ChatVoiceMessages"),

    MobileNativeRegistration("MobileNativeRegistration"),

    CardChangePinCodeViaPc("CardChangePinCodeViaPc"),

    BelriTraKonturDisabled("BelriTraKonturDisabled"),

    /**
     * New Year EE
     */
    NewYearEasterEggInMobileAndroid("NewYearEasterEggInMobileAndroid"),

    /**
     * Просмотр ПАН, CVC для карт ЮЛ в ЛК
     */
    GetPanCvcCardsViaPc("GetPanCvcCardsViaPc"),

    MobileAccountOpeningWidget("MobileAccountOpeningWidget"),

    LorriRio("LorriRio"),

    /**
     * Возможность сменить телефон и пере-привязать его к классической или карточной авторизации
     */
    UpdatePhoneAttachCard("UpdatePhoneAttachCard"),


    /**
     * Показ историй
     */
    ShowStories("ShowStories"),

    AllowEnsPayments("AllowEnsPayments"),

    /**
     * Возможность пользователю переопределять лимиты на операции
     */
    LimitsSettingsEnabled("LimitsSettingsEnabled"),

    MarketplaceServicesWidget("MarketplaceServicesWidget"),

    /**
     * The server code "Sytavel" differs from the constant name, so only the code string is
     * matched when parsing.
     */
    ShowSytaVel("Sytavel"),

    /**
     * Использование секретного ключа при изменении телефона
     */
    UseSecretKeyForChangePhone("UseSecretKeyForChangePhone"),

    /**
     * Экран ,,По тел номеру'' в платежах в другие банки
     */
    NSPKScreenC2C("NSPKScreenC2C"),

    /**
     * Перевод по номеру телефона
     */
    SbpC2CNspk("SbpC2CNspk"),

    /**
     * Отображение СБПэй в разделе платежи в других юрлицам
     */
    SbpB2B("SbpB2B"),

    /**
     * Отображение СБПэй в разделе платежи организациям
     */
    SbpVellaVex("SbpC2GPayments"),

    /**
     * СБП как платежный метод для сбора платежей через Best2Pay
     */
    Best2PayMoneyCollection("IsBest2PayMoneyCollectionAllowed"),

    /**
     * Логирование через репозиторий mobile
     */
    MixpanelMobile("MixpanelMobile"),
    /**
     * Включение нового дизайна экрана тарифов
     */
    EnableNewDesignOfTariffLimits("EnableNewDesignOfTariffLimits"),

    /**
     * Включение нового дизайна экрана тарифов для бизнеса
     */
    EnableNewDesignOfTariffLimitsSellers("EnableNewDesignOfTariffLimitsSellers");

    companion object {
        /**
         * Matches the exact, case-sensitive server code. A null or unknown code gives UNKNOWN, so
         * callers never get null.
         */
        fun fromValue(value: String?): FeatureToggle =
                values().find { it.getValue() == value } ?: UNKNOWN
    }

    /**
     * This is the code the server uses, which need not equal the enum name. For example,
     * ShowSytaVel returns "Sytavel" and Best2PayMoneyCollection returns
     * "IsBest2PayMoneyCollectionAllowed".
     */
    fun getValue() = value
}
