/*
 * Component dependency from which Dagger takes the CompanyRepository binding.
 */
package credit.line.ui

import bankservices.factory.CompanyRepository

interface BankServicesProvider {
    fun getBusinessService(): CompanyRepository
}
