/*
 * Enum of point owner kinds, with Unknown as its third case.
 */
package app.evmeren

enum class PointOwnerType {

    OfficeOfIndividuals,

    OfficeOfCompany,

    Unknown
}
