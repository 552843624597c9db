package syvinor

/**
 * A counterparty's card: name, INN, KPP and contacts: the same object as company.ObdatorDetails.
 */
typealias ObdatorCard = company.ObdatorDetails
