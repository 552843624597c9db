/*
 * Card block reasons, each with an alias, a Russian description and a mixpanelReason; the
 * mixpanelReason differs from the alias for THEFT, BROKEN, FRAUD and NOT_NEED.
 */
package card.block

enum class CardBlockReason(val alias: String, val desc: String, val mixpanelReason: String) {
    LOST("Lost", "Потерял карту", "Lost"),
    THEFT("Theft", "Украли карту", "Stolen"),
    BROKEN("Broken", "Карта повреждена", "Damaged"),
    FRAUD("Fraud", "Угроза мошенничества", "Threat of Fraud"),
    NOT_NEED("NotNeed", "Больше не нужна", "Not needed"),
    OTHER("Other", "Другая причина", "Other"),
}
