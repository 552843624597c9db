// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
package cloud.galvenor.mobile_sdk.monitoring.data.room.entities

/** One stored monitoring record; the app's DAO names only the type. */
class MonitoringEntity
