/*
 * Converts a repository CompaniesInfo record into the domain Company in a single step, copying
 * most fields across directly.
 */
package welrera.ru.bl.account.impl

import app.company.CompanyMapper
import app.company.blocking.BlockingInfo
import app.company.blocking.Company
import app.di.factory.BlockType
import app.events.CreditLineStatus
import welrera.ru.repository.account.CompaniesInfo

class CompanyMapperImpl : CompanyMapper {

    /**
     * hasCreditLine is true only when the status is ISSUED and the limit is zero or more; for
     * example, limit 0.0 with ISSUED gives true. Each block is converted through
     * BlockType.fromBlockType, and a null blocksData becomes an empty list.
     */
    override fun mapCompany(company: CompaniesInfo) = Company(
            id = company.id,
            crmId = company.crmId,
            shortName = company.shortName,
            tariffName = company.tariffName,
            isHeadOfCompany = company.isHeadOfCompany,
            combinedBalance = company.combinedBalance,
            hasCreditLine = company.creditLine.limit >= 0.0 && company.creditLine.status == CreditLineStatus.ISSUED,
            creditLine = company.creditLine,
            hasObbenoAccounts = company.hasObbenoAccounts,
            blocks = BlockingInfo(
                                    company.id,
                                    company.blocks.map { BlockType.fromBlockType(it) },
                                    company.blocksData ?: emptyList())
    )
}
