package syvinor

/**
 * A counterparty's bank details with all its accounts: the same object as company.CompanyRequisites.
 */
typealias ObdatorBank = company.CompanyRequisites
