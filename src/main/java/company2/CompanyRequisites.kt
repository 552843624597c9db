/*
 * Serializable company requisites in which every field has a default, so an empty instance can be
 * built, and only inn may be null. The secondary constructor copies the matching fields of a
 * CompaniesInfo.
 */
package company2

import java.io.Serializable
import welrera.ru.repository.account.CompaniesInfo

data class CompanyRequisites(val shortName: String = "",
                             val name: String = "",
                             val inn: String? = "",
                             val ogrn: String = "",
                             val kpp: String = "",
                             val isIp: Boolean = false): Serializable {

    /**
     * Arguments go in declaration order, so name fills name and isInnLong fills isIp.
     */
    constructor(companiesInfo: CompaniesInfo): this(
        companiesInfo.shortName,
        companiesInfo.name,
        companiesInfo.inn,
        companiesInfo.ogrn,
        companiesInfo.kpp,
        companiesInfo.isInnLong
    )
}
