/*
 * Builds the ordered list of bank-service cards for one company by combining a config list of
 * services, the company's CRM service records, status fields on the company itself, BelriTra data
 * and the company's retail points. loadCompanyCategories zips four Single sources. loadSettings
 * supplies the config entries with a credit entry inserted. loadCommonServices turns CRM records
 * and the company's product fields into BankServiceCommon values. The BelriTra and retail-point
 * sources decide the BelriTra and LorriRio cards. buildServices then walks the config entries in
 * order and matches each one against the common services by product name.
 */
package welrera.ru.bl.bankServices.impl

import bank.service.BankService
import bank.service.BankServiceCommon
import app.bankservices.di.BankServicesRepository
import app.business.ApplicationStatus
import app.business.DirectBankStateDto
import app.business.DocumentDto
import app.business.PayrollDto
import app.business.SbpDto
import credit.line.ui.CreditLinePresenter
import app.events.CreditLineBase
import app.events.CreditLineStatus
import app.events.CreditType
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Provider
import bankservices.factory.CompanyRepository
import io.reactivex.Single
import welrera.ru.repository.account.CompaniesInfo
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse
import app.api.TapToGoApi
import app.retail.RegisteredEvmeRen
import app.bankservices.BankServiceFromConfigDto
import app.bankservices.BankServiceFromCrmDto
import app.bankservices.BankServices
import app.bankservices.BankServicesFromCrmDto
import seltevia.connection.BelriTraFacade

/**
 * Keeps no mutable state of its own. The CreditLinePresenter is reached through the Provider's
 * get() inside creditLineServices, at the time each list is built, not when this object is
 * constructed.
 */
class BankServicesInteractorImpl(
    private val bankServicesRepository: BankServicesRepository,
    private val selteViaService: BelriTraFacade,
    private val qrPayInteractor: TapToGoApi,
    private val alvaLixServiceProvider: Provider<CreditLinePresenter>,
    private val garsaToService: FeatureToggleRepository
) : CompanyRepository {

    /**
     * CRM entries come first and product-derived entries follow. buildServices takes the first
     * shown match for a config entry, and CRM entries are always shown, so when a CRM record and a
     * product entry share a productName, the CRM record supplies the card.
     */
    private fun buildCommonServices(bankServiceCrm: List<BankServiceFromCrmDto>, company: CompaniesInfo): List<BankServiceCommon> {
        val services: MutableList<BankServiceCommon> = bankServiceCrm.map { crmServiceToCommon(it) }.toMutableList()
        services.addAll(productServices(company))
        return services
    }

    /**
     * Inserts a KZN credit entry right after the first config entry whose productNames include
     * "QRPay", or at the front when none does. Example: entries [A, QRPay, B] give qrPayInd 1 and
     * ind 2, so the result is [A, QRPay, Credit, B]. With no QRPay entry the result is [Credit, A,
     * B].
     */
    private fun addCreditService(bankServicesConfig: BankServices): BankServices {
        val services = bankServicesConfig.services
        val qrPayInd = services.indexOfFirst { it.productNames.contains("QRPay") }
        val ind = if (qrPayInd != -1) qrPayInd + 1 else 0
        // Copying into a mutable list leaves the fetched BankServices untouched; a new
        // BankServices wraps the copy.
        val mutableLst = services.toMutableList()
        // The entry's only product name is KZN's creditType, so it becomes a card only when
        // creditLineServices produced a shown KZN entry. Its empty description makes buildServices
        // use the credit line's own description text.
        mutableLst.add(
            ind, BankServiceFromConfigDto(
                listOf(CreditType.KZN.creditType),
                isShow = true,
                productSystem = "",
                productGroup = "",
                eventName = "",
                description = "",
                icon = PngAssetHolder.instance.pngBase64,
                name = "Кредит",
                url = "equityloan/"
            )
        )
        return BankServices(mutableLst)
    }

    private fun buildServices(
        servicesFromConfig: BankServices,
        servicesCommon: List<BankServiceCommon>,
        belriTraInfo: BelriTraResponse,
        qrPayPoints: List<RegisteredEvmeRen>
    ): ArrayList<BankService> {
        val services = ArrayList<BankService>()
        // A point with a null canConnectLorriRio counts as unable to connect. When the retail points
        // failed to load, the list is empty and no LorriRio card is added.
        val canConnectLorriRio = qrPayPoints.any { it.canConnectLorriRio == true }
        val isLorriRioEnabled = garsaToService.isEnabled(FeatureToggle.LorriRio)
        // When added, LorriRio is always the first card, ahead of every config-driven entry.
        if (canConnectLorriRio && isLorriRioEnabled) services.add(lorriRioService())

        // Apart from LorriRio, the output keeps the order of the config entries, not the order of
        // servicesCommon.
        servicesFromConfig.services.forEach { config ->
            if (config.productNames.contains("BelriTra")) {
                val belriTraEnabled = belriTraInfo.isEnabled!!
                // The card's isEnabled comes from parsedData.isRestricted, or false when
                // parsedData is null. The entry still goes through the common-service loop below,
                // so it can yield a second card if a common service matches one of its other
                // product names.
                if (belriTraEnabled && config.isShow) services.add(
                    BankService(
                        "BelriTra",
                        config.eventName,
                        config.name,
                        config.description,
                        config.icon,
                        serviceUrlLanding = config.url,
                        isEnabled = belriTraInfo.parsedData?.isRestricted ?: false,
                        productGroup = config.productGroup,
                        productSystem = config.productSystem
                    )
                )
            }
            // Scans common services in list order. The first one whose productName this entry
            // lists, and that is shown to the user, yields the card, and the break ends the scan.
            // So each config entry adds at most one card here, and none when config.isShow is
            // false.
            for (serviceCommon in servicesCommon) {
                // CRM-derived entries always carry true here. Product-derived entries carry the
                // visibility worked out from company status in productServices.
                val isShowFromCrm = serviceCommon.showToUser
                if (config.productNames.contains(serviceCommon.productName) &&
                    isShowFromCrm &&
                    config.isShow
                ) {
                    // A config entry that lists "LorriRio" never produces a card here. LorriRio is
                    // only added at the top of buildServices, under its own connection and toggle
                    // checks.
                    if (config.productNames.contains("LorriRio")) break

                    //Подсмену описания, если из конфига не пришло
                    val description =
                        if (config.description.isEmpty()) serviceCommon.description else config.description
                    // Name, event, icon, landing URL, group and system come from the config entry.
                    // The product name and the enabled flag come from the matched common service.
                    services.add(
                        BankService(
                            serviceCommon.productName,
                            config.eventName,
                            config.name,
                            description,
                            config.icon,
                            serviceUrlLanding = config.url,
                            isEnabled = serviceCommon.isEnabled,
                            productGroup = config.productGroup,
                            productSystem = config.productSystem
                        )
                    )
                    break
                }
            }
        }
        return services
    }

    /**
     * Fixed card built entirely from literals. Unlike config-driven cards, it always has isEnabled
     * false and an empty landing URL, group and system.
     */
    private fun lorriRioService() = BankService(
        "LorriRio",
        "LorriRio",
        "Приём оплат картой",
        "Приём платежей по карте в приложении QR Pay",
        "iVBORw0KGgoAAAANSUhEUgAAAHAAAABwCAYAAADG4PRLAAAACXBIWXMAABYlAAAWJQFJUiTwAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAABQ8SURBVHgB7V1rjF3VdV7rzNPPjAHbUNV4LIW4Rm09bklTtcgeSySpWqm2afsjVaTY6o8alArnR9pEFcwYQgIpLUYVqqhIPaRughQyGSNVIkkVDyZNmxKSoREN9I+voa0xBjzGr/HM3L26X2vvtc+5E+6MZ8b3zj0Lru95n3P3d761vrX2PmcASiuttNJKK6200korrbTSSiuttNJKWxxDaGA78OiJnmno7lNZ51ZQ1T4C6tGX3Aegpwh69dUTgPtX/z+eAVQU0HhGMKYwq1Sr1ZdXXpwYOzS4aRyWqDUcgJ/+21P9VG3fBRn0kaJ+s4zI/guIbtp80F+5myf3Sxyc4AClMI9IY1SFUQXVo09+dsMoLCFrCAD3P3qqN8vaP6Ub/IAGpscsI1LAl0cOQW8eRf2l9DfjxqAh7wN+H/nljlMBpNGpqezg0OdvqkCT2zUF0LKN2gY0Vv211gcWhXl2mW6hYyImAPN0CqZfEojqjqTXj1C1+tiTn29eVl4TAB1w7QO6RfsTcsHMbDPLNSSk4cK4CXlEMQDmttMb6cUJsO7g8bgWUPI3AI5WFe5rRkYuKoAHDp/omTq/csC4SsojZ41EfEPjIgUQrFUI2WdKBvLxEkb6oCnBC2GSTxTW2+VDVWprKte6aAB++tHTu6Gt7bBuuB63JLpB9x2DlWzqIFDkxjViY97dxjO4/QJeyXHkPDIxK3q7wa/8xS8+BU1gCw6gYV31/OqBqqoesCfUraOUAp7OMzESg0K7BsYB+LhGEgO7xrpXS1heBrVZl5xHstWT0R9DrzmkrlQPDjV4CrKgADp12XEMSPXK5cElEoV0gOmiOJYFRnHzA9Ryu4U45xbmyWiPoEiwFOMOLm4mtwfvVoErHTuHBhvXpWawQHb3o2/1ZVnbMc23XjMvGxo9apFprsko6kWBRhQcbGGfOsBDsb24FwruFiWivN4UC7omj+198EQfNKgtCAMNeBqdYwDkczoS8cdtI11liHXCYiKOwa29HwOdYS4HJOFCfXphXKeiJPmXylZcI+lNjYga1zfizqG/3DQGDWbzzkALXpZ9j8Gzhj51U655vMwPqUERBJ+nOYTR7sPxDOP2hb3YFfpyjRRGKqwTChTETZXbh8/m53sUZA3JxHlloAEPs+yYrqIE8PKuz4mYKBwSryVLYryM/6XUTQYTQsQeX/hICuwSjMQarCURZxP2iuO4c41PayZ+rYGYOG8AWsGCbcf0ZO/PU5ZxWerawtVQdJ9SJZL0dRi/yStat408qd+LIBUstQKh3DZsJYqt4pr1vpW2Kmlhs6kCDWDzAqDpNZjEFT8JPQRSzhMkyi64rBwzQkIOuf1FgwclCbHSQiJGpo0NBTYD1GIYyHjrbgh/g9hrAkgZ7oK5AXFbI6QY8xIDp3DlgG6EXh9gMMp++y/Em5kCw0jFhiSpMlmw5HfXc8b1onOSoTqDBJgqVizERj63O0/Ei+SMnVcgLtzFzXhdoVSnrXcqgwFoALtqBu7/61N7sS077GU3hKQaCCFJuoXLBBCNJu50ZpZgAVs+/uXdLxWpli4TbtrcPJLxfMeRPL501fJ88ryquufI4AdH4BraVQG4/0unerE7O6Z/aK9jVEzCDYiSkflSlyw+S0vjWGzMQuQSgPA2vJKBQ1mKI0iqLklM9O4TZlC3XIqT1+4PMt6hcNO1dKVX5UKxKxs0cc/d0XaJraT4OxmdEkDIJ9HcAPlEnLyU93JetHaNbfhI5N0xU1gqyjyooRdYHku4U3aZDjDieRU8i7x57MKea+1K58xAozqRshP5e5bSWY46QtQU3RezROASRE4hq7CLyAsOxthOe88tfplw3QUPOyPbhOuVKzECLi7RfmdU3Xlk8JZRuAZ2FQzEw7IJ3F0s7noIAkAoymgeCeRYU3BRzARImISBCZK9NmYS5k4AXrQEDxg+qVpNZxK3LVfJ3xm8hP1UoW0ArpHNiYH7/0p3yLbhsVoxqZC4ZxjcVDGnSu5ky0aVxkSbIsi7HeS5IlXFPNRkCUKRdTUYbnGxN5aI57wTyY0gbTylE/ynrwEL22EOpkG5h0MNV1XySbcT+5DUHPMgsvm4hcpvga4Aapbjiu4MNqzrgJvXd8KGtR2wYX0HLO9CuOED6aW/fW5af6pwaULBq69PwOunp+BnJyfCOSmGP3HO/IW4nxJzVhIuFaV79ddo+06c4iYc0MtHYZFt1gw0ypO68ESkXRQM/LPF0IaoHGdSmxTcaXBPK7rbYNstXfDbv7xCA9ZpAZuLXbqiwaxMwEv/fRle+M8L4uR8bbmbjl055VKeWtcf0h8X5TM0gGabnl7kCs2sGUid2YD/gUFQBMaFeMashCg05DFyjcF51fJuhI/++mq448Mr5wyatOVdGfza5uX2s2f7B+DVk1dg+PhZOKMrmoFN7IFFzMyHBsoHV/Nr085odBpqeq+eHoRFtNm7UKR+TxWf/OZjhYhtzjNCvpicFtfAgvXR21bCHbetmhfgaplxubf/qvmsgG8dH4fn/v0cXLxCAErEReJf5K6xpptNWOuNb1yAe2CRAZxVaxnxohCO+ciAyGWrNDUAt8hPca0yaZxg9EsbunDf767RDdw243lNfHvt9Uk4eXrSxjcT58wyjqvmR1yvATLHMDFy4/ou2LKx+32P+c3nx+GFsfO5xN7/S1i8WoDkN9qfB3F8qp3PYFHFzKwYqDLa5dUAoqzWYwSM1V5oE0UoZIDfR7NuWQa7fmsV3qGZV8suaXZ898X3rNszoEWG8CEoNrq+mjNnJ7VrRPhZZUKf/T17qo03dsLHP7watvR2F0SPmf/T379Bg90J//jcO+R1SchPs9gXmIgwhFTRqviTbFuoadgNiyhmZgWgvr5+Liyz4LBQBrGWk/xCoMjhf6bx/uzO6626zJsB7jv/8R5890cX4OJl5URekipAZDzzxV+Hd2XorwdOvjkJf//s23ab27euhD/Y0VMA8nc+shpu27wcH3jqlL4BpuwyjN4fpMtEcf5aYFrLYCssotXtQvfqLqPOavdZM025xuTxEiEBFz4pD+j12q39+SfW1nRvR7//HnznxfNwcaKaU4g5y5/fTts2BzvwV+xEuX3u3LFGf3oK5zbC5oGn/g/eNgIHat+Qhbwx506ZpdPtHWtGFqk+Wnclpn26vS/UC1m4URQu4aegFCju/uBumZnAM/nbwD+chpEXztn4BiAUYjiKP2tSspHgWVeNqaKknNsFGH7+LBx47I0AFNvanna491O/ADfob/87MYnn8tz5G4h4mfu0T08s2tCLugFEatvKoFHSYUvih5CYh0IDbrtlWQG8f/3pRQ3emzrxnuQjAlfgpHgVIS+wwTUXJgKYxPbcSRTLYu7buMrPPfE/8KNXLybXYkC8bfOKCFg8e0GcCZEmvlkX4KIBWLcL/ZMvv3Eow7Z74g+w/0K+G8ZTAaNLFWfS07tuX20/xoy7/Pq/jENkLKSuT7CNQr5STLJ5ATFGQpBI993ekcFN66+D7q5OyLKFSVfYjvzdfT93/Sfvur+wTF/yiLqiPjO4b1kF6rS6RQxi+1ZXOmKLLc1DG8zIaAz3Pe8Y44mZNW6SbwIT85L+OnFsTlHEccJxTXnNiJFl+ps3MAy+eLlqt2Tw2ZmbU3R0tMOmm9dp4BZsKOxVm77O3diZ9Q8evrytXhDrV6GkemoHb+KkAim5mAgCQHS5ZkMLnNTlVBQbboR2XLZZ53XbtZLccnO3jVO1zAgRU/98SbtG4x4pOgdYt7anocET1oNdbYf19856Nq4bQN0YvQmtvNz0hWjvOS0umNQVU3SABGIhVjn/SKwgOVUxWfHHfmMl3Lm9x5bF3s9MDFvbs9ICbcD85vPvwvExVwNdtaIbmsaI6o6h9TNQUU8uThWDiCSNkkGe4uoQLwX93PBnrorbNYZlB/5one2FmIsZMPfvWqdzv+vggaH/hSaznno3rJ+BUowAxNgF6PMloT5C142U3hDSgqLvpJiM64+pV37yY9fNyDrTy/DW2Wm4POFi8nIdC3tvrA20AfKh/RvgkeFpWIpWPwN9uQx9jTBU45EKnZ9W04j0DXgi6ZSjdLVXs3u0uzSfvJn88PjL5+Gl1y7Bf+kuIr4J3Lnc8Ptbe7tx+9ZVsL1vld3not7sh69V4ewFWLI2CxHDXzEPogBKHHXmmYlJvm3/FYoiNxze3gV6n2WacR//yOrCqY+/fAH+6dvvaEBUyAHBn1WIJzTAvnLiMjwz+i783m+ugAvVNTA1TbCUrW5ZRuZZOT9BFIEMFQq/LDITCikHpwUkqhcefjQx07Dswa++aV0k25FvvwtPHD0DFyYUxPQAw1hS5aMmxSTQCph7v/wMPPvsP8NSt1noahVYJ3vZJSN9/ZLSKooHVzzDgHFN+LhjmAL0FfjCV09ZEJ949gw898NzvDaEzAiYAz8AGi6FYPxMBf7tBz+A4eFhmJiYgKVq9ZfSFI6FrDxXk7RTodMojLEIzHQHiPGPRApBBLH85rsRXj81aeuVJgUImlWyns/rC+em1qpEbmqfl/A29uMfw9888ggsVas7BipQ54II4ac1QxAUwypYXECxqyUfjaL4wWQD82XiXejpSAtnIPvpFJE8p3tOHpOaQslAb2M+bJFxh441Kgyr4H4zZhQINxfcZKAI5ArVBECx3OwWSRUUHW1SA4phmPwwardWqYUtdDaQ1Q9gVdmHGq1qZyICBjcmXSq4DeUX7xDiWFhJonPYfiOBFD1EifjhuEvBrzrni7F/taWs/jSiCmPQRqGiTDGHyFX9Y+NLi7VRBiqs8E0fUosab2KSB0SbnN+1ex323thll7z46gX4xvfecaPNapx7KVvdDDRP4ChFo0Kyh0ATVanNI2q4S45RzFZBFeR/igKFPacUOmt1f+LDurJya+8yW4Exnx19q+HhuzfC2jUdCZtbwWZVns8AC8+GKxd/AqhmGYU+XgGxyP3iyC72gipJO/LCJxKS4A93Xm9By5vpYrp793rI3VtL3mYFoM62jxKlDYqytaKACQRTHKekcEWA4nCHYtAkSUE/v8OXyWrZxpu63PZIpYipZUP3bhrVX+OSRaGNISrNOF7U7cesCm4ReDlbzC+DYBHHk9vxmJlatoKZ2ToedPaPl2mF8RjxGx9lQ+VdoFD1XJkRsTLZVgIXcsecGGL2VnSlZiZ75cQlyBF7ydusAcyqMESSFtI1iuVeTyJQmg8CpO4yiA6RCwLAjDLk8eHTNVlolj0+/CbkouaSt1kDaN6PouuOzzNoSjFwGNWip0GRDRE4lXsjRHhzkusIjp275qMiU986OwmfffwkvFK5bDcxwBnm3ffkG3rdVGvRD+b4fCBU6SBm0M9ukZ+RN9P2TdeYDB6z5h7HinEuXSu7mkDIWIjpuQDmrfEpGPzKG6HSJoowiMWMZEnbnEb5HBncNKobbZSzAgjAiJ4KdqzChaocIxXFIjVxQZpI5uzC/SbyFJJyHfmtKT1fK9ich2khVQ/6OjPGWBbBcISMal6mHrErCArFr1B1EaFMPmMYSndBuaY7lyKmTjNvZdDx75DsE3SGImWQdc6UXTFNyCXuUqEyw9LOipBbinIAiMpNK+F3de+J6YLsoCbgOEDuSSFv0qUCpdXm6Ori0BlZMqPQuSj7IP1xML59l7gyEM+KULrQ+szUR3Xk2hdVZwpeYGNYFlOG8DcdkrhFQcSErEQy3E+zS/WFOywyHlrGrnqo8tcHPzii4TgkSaAiEpAMXhL5YHCPwuOhPIgf7cZsJHEX8FFkxVN0TLZUp9K8jDVfhtlB3cCVIE78IF3FYSm0fiyxJcm9xzFVpYy396QUh00gojiWjK2cjELL2LwAaFwp4tROjVxFSZdoHnZBOURGPPuXMMpzTbBUWqJawR9HAheYF4sJrWLz9rTH04NbKgphD5hid3i0S7zoDoQilUERhOtE8VZDdq8UNw27UZqWgMgBocX65ef1cZ1vDH5ojDLaCQZEkErTWUzyvRwhEvEw5ngsLKNIFYzKuUjeH+RmJQPnbgmICPJtRiLe+f66WAbzLhF4bFKKRT5mcrlNRdcqxVLrwLdAf/jDgAht5vk2qnAh2lqIdxDmJYcQKRZnJKB+XvELsxl0zGUdIv1oFVuwJx4NiG1taqeGpMJukfHCUPKignf0m4Cv0UUFBOJd2f4YUbmK47RQ/DO2oI+sGmFTbe/chiZPDEKGEqVoCaPyCpSS+Ok6kKOLdN/pueT6UoXOo5n3pTzz4Ic+o5vVVGwqqZTxk+KvqFiXK9/ES7YbCjnOxT9PRZHBslZKAK0UBRftofHhL24ZUsrERRwK3UtAMzAKc5UbKqy3QCmvZsOfMEjrq61gi/rU/8hDWyrDX9ysmQibdCOPBvXP+RtLTukuQzoo/qOQt2M+pwzPbbSIXZPXNhggv/WlLYaNOzOCEU4TAnwCDC9G3TzJP3xFcVgGSBVKpQtdLNNAjg4/fOseDdQmDc1TYB4iJQGEY2RQnvZhGmaj8kk/xQpPi2UQ1uY2JmaezTBSf+0107s/99N+qsJujdsOPRtet+HEjBtGLHPAmi+UFShm7R2gpqdG9WQ/LEFrCACljTz0K6Pg37e5e/AnPdMX2vsQlAYSN2rSGUB7wP6dJuzJiZuKLweMaQzHOztXvYydXWMXJi6OVb7/hXG46/4lSc6GA1DayOA2U1MdhUV4gep9f5y+puT+r01CM1hTvHuqtJmtBLDJrQSwya0EsMmtBLDJrQSwya0EsMmtBLDJrQSwya0EsMmtBLDJraFroYtpzVL7zFvJwCa3EsAmtxLAJrdWAnBR/hzcYlvrAIjFF/U1qhHQ0Xq3bRkACav7oDlYOA4ZHah345YBcPATyyqUqW0IMAKNaeOEOGqu0VwrlFZaaaWVVlpppZVWWsPa/wOiT6odXlvEPQAAAABJRU5ErkJggg==",
        serviceUrlLanding = "",
        isEnabled = false,
        productGroup = "",
        productSystem = ""
    )

    /**
     * Every CRM record is shown to the user. It is enabled only when its status equals "Activated"
     * exactly, and any other or null status gives false. Its empty description leaves the config
     * description in place, which may itself be empty.
     */
    private fun crmServiceToCommon(serviceFromCrm: BankServiceFromCrmDto): BankServiceCommon {
        return BankServiceCommon(
            productName = serviceFromCrm.productName,
            showToUser = true,
            description = "",
            isEnabled = listOf("Activated").contains(serviceFromCrm.status)
        )
    }

    /**
     * Fetches the CRM records for company.companyId and appends the product entries built from the
     * same company object. A failed fetch fails the returned Single, and with it the zip in
     * loadCompanyCategories.
     */
    private fun loadCommonServices(company: CompaniesInfo): Single<List<BankServiceCommon>> {
        val crmServices = loadServicesConfig(company.companyId)
        return crmServices.map { buildCommonServices(it.services, company) }
    }

    /**
     * Always returns exactly five entries in this fixed order: one credit-line entry, DirectBank,
     * Overdraft, Payroll and QRPay.
     */
    private fun productServices(currentCompany: CompaniesInfo): ArrayList<BankServiceCommon> {
        val servicesInfo = ArrayList<BankServiceCommon>()
        servicesInfo.addAll(creditLineServices(currentCompany.creditLine))
        servicesInfo.add(directBankService(currentCompany.directBankState))
        servicesInfo.add(overdraftService(currentCompany.overdraft))
        servicesInfo.add(payrollService(currentCompany.payroll))
        servicesInfo.add(qrPayService(currentCompany.sbp))
        return servicesInfo
    }

    /**
     * Visibility for KZN and MODUL_CREDIT: hidden when the line is CLOSED or EXPIRED and its order
     * is COMPLETE, or when the line is neither OFFERED nor ISSUED and its order is NONE, or when
     * the presenter's getTitle() equals the line id. Example: SIGNED with order NONE is hidden,
     * while ISSUED with order NONE is shown unless the title matches. Other credit types are
     * hidden only when the order status is COMPLETE or NONE.
     */
    private fun creditLineServices(creditLine: CreditLineBase): List<BankServiceCommon> {
        val creditLIinesInfo = ArrayList<BankServiceCommon>()
        // Null when there is no credit order. For KZN and MODUL_CREDIT, a null status matches
        // neither the COMPLETE nor the NONE comparison, so only the title check can hide the line.
        // For other types, null is in neither list, so the line is shown.
        val creditOrderStatus = creditLine.creditOrder?.status

        val isShowToUserByOrderStatus: Boolean = when (creditLine.creditType) {
            CreditType.KZN, CreditType.MODUL_CREDIT -> {
                !((listOf(CreditLineStatus.CLOSED, CreditLineStatus.EXPIRED).contains(creditLine.status) &&
                        creditOrderStatus == ApplicationStatus.COMPLETE) ||
                        ((!listOf(CreditLineStatus.OFFERED, CreditLineStatus.ISSUED).contains(creditLine.status)) &&
                                creditOrderStatus == ApplicationStatus.NONE) ||
                        alvaLixServiceProvider.get().getTitle() == creditLine.id)
            }
            else -> !listOf(ApplicationStatus.COMPLETE, ApplicationStatus.NONE).contains(creditOrderStatus)
        }

        // Enabled only for SIGNED or ISSUED, whatever the order status or visibility.
        val isEnbabled = listOf(
            CreditLineStatus.SIGNED, CreditLineStatus.ISSUED
        ).contains(creditLine.status)

        // Only KZN gets a description, which depends on whether the line is enabled. Every other
        // credit type, not only MODUL_CREDIT, is reported under MODUL_CREDIT's productName with an
        // empty description.
        if (creditLine.creditType == CreditType.KZN) {
            creditLIinesInfo.add(
                BankServiceCommon(
                    CreditType.KZN.creditType,
                    isShowToUserByOrderStatus,
                    if (isEnbabled) "Детали кредита" else "Получите до 100 млн ₽",
                    isEnbabled
                )
            )
        } else {
            creditLIinesInfo.add(
                BankServiceCommon(
                    CreditType.MODUL_CREDIT.creditType,
                    isShowToUserByOrderStatus,
                    "",
                    isEnabled = isEnbabled
                )
            )
        }
        return creditLIinesInfo
    }

    /**
     * Shown for any status except "DisabledByBank", and enabled only for the three listed
     * statuses. An unlisted status such as "Pending" gives a card that is visible but not enabled.
     */
    private fun directBankService(directBankState: DirectBankStateDto): BankServiceCommon {
        val enabledStatus = listOf("ActiveNoSettings", "ActiveNoPing", "Active")
        return BankServiceCommon(
            "DirectBank",
            directBankState.status != "DisabledByBank",
            isEnabled = enabledStatus.contains(directBankState.status)
        )
    }

    /**
     * Shown for any of the five listed statuses and enabled only for "Issued", taken as the list's
     * last element. Reordering the list changes which status enables the card. Example: "Signed"
     * is visible but not enabled.
     */
    private fun overdraftService(overdraft: DocumentDto): BankServiceCommon {
        val enabledStatuses = listOf("Offered", "Reoffered", "ErrorInActivation", "Signed", "Issued")
        return BankServiceCommon(
            "Overdraft",
            enabledStatuses.contains(overdraft.status),
            isEnabled = overdraft.status == enabledStatuses.last()
        )
    }

    /**
     * Hidden only when the state is "NA", and enabled for "Enabled" or "EnabledWizard". Any other
     * state shows a card that is not enabled.
     */
    private fun payrollService(payroll: PayrollDto): BankServiceCommon {
        val enabledStatuses = listOf("Enabled", "EnabledWizard")
        return BankServiceCommon(
            "Payroll",
            payroll.state != "NA",
            isEnabled = enabledStatuses.contains(payroll.state)
        )
    }

    /**
     * Visibility follows the SBP feature flag and the enabled state follows the connection flag.
     * Its productName "QRPay" is also the name addCreditService searches for when placing the
     * credit entry.
     */
    private fun qrPayService(sbp: SbpDto): BankServiceCommon {
        return BankServiceCommon(
            "QRPay",
            sbp.featureEnabled,
            isEnabled = sbp.isConnected
        )
    }

    private fun loadServicesConfig(companyId: String): Single<BankServicesFromCrmDto> {
        return bankServicesRepository.fetchCompanyInfo(companyId)
    }

    /**
     * The combining function runs once, after all four sources succeed. firstOrError takes only
     * the first BelriTra emission, so later updates are not awaited. A stream that completes
     * without emitting becomes an error, which onErrorReturn replaces with BelriTraResponse().
     */
    override fun loadCompanyCategories(company: CompaniesInfo): Single<List<BankService>> {
        // zip fails as a whole if loadSettings or loadCommonServices fails. The BelriTra and
        // retail-point sources fall back to an empty BelriTraResponse and an empty list, so their
        // errors still produce a result.
        return Single.zip(
            loadSettings(),
            loadCommonServices(company),
            selteViaService.observeBelriTraData().firstOrError().onErrorReturn { BelriTraResponse() },
            qrPayInteractor.getRetailPoints().onErrorReturn { listOf() },
            { servicesFromConfig, servicesCommon, belriTraInfo, qrPayPoints ->
                buildServices(
                    servicesFromConfig,
                    servicesCommon,
                    belriTraInfo,
                    qrPayPoints
                )
            }
        )
    }

    /**
     * Fetches the config list and inserts the credit entry. loadCompanyCategories calls this on
     * every invocation, so each category load fetches the config again.
     */
    override fun loadSettings(): Single<BankServices> {
        return bankServicesRepository.fetchBankServices().map {
            addCreditService(it)
        }
    }

}
