/*
 * Pairs a credit rate and tariff names with a mutable selection flag.
 */
package tariff.presentation

import app.events.CreditRate

class TariffOption (
    val creditRate: CreditRate,
    val tariffName: String,
    val tariffFamilyName: String,
    var isSelected: Boolean
)
