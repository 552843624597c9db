// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
// The app names these only as types, in interfaces of its own.
package cloud.galvenor.mobile_sdk.models

/** A stored SDK event. */
class Event

/** The stored SDK configuration. */
class Configuration

/** An event that can trigger an in-app message. */
class d

/** The targeting of an in-app message. */
class j_2
