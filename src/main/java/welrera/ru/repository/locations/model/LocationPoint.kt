package welrera.ru.repository.locations.model

/**
 * The coordinates of a replenishment point: the same object as
 * app.model.replenishment.PointCoordinates.
 */
typealias LocationPoint = app.model.replenishment.PointCoordinates
