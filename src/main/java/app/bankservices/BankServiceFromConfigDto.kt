package app.bankservices

/**
 * Property names differ from the quoted names, e.g. "ids" is productNames and "prodSys" is
 * productSystem.
 */
data class BankServiceFromConfigDto(
    @F1.c("ids") val productNames: List<String>,
    @F1.c("eventName") val eventName: String,
    @F1.c("description") val description: String,
    @F1.c("name") val name: String,
    @F1.c("icon") val icon: String,
    @F1.c("url") val url: String,
    @F1.c("showOnAndroid") val show: Boolean,
    @F1.c("prodSys") val productSystem: String,
    @F1.c("prodGroup") val productGroup: String
)
