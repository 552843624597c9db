package welrera.ru.repository.locations.model

/**
 * A place where an account can be topped up with cash: the same object as
 * app.model.replenishment.ReplenishmentPoint.
 */
typealias ReplenishmentPoint = app.model.replenishment.ReplenishmentPoint
