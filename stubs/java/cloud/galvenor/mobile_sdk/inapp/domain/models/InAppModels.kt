// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
// The app names these only as types, in interfaces of its own.
package cloud.galvenor.mobile_sdk.inapp.domain.models

/** A customer segment. */
class a_2

/** The status of the shown in-app message. */
class b_2

/** An in-app list entry. */
class c

/** A product variant. */
class E

/** A stored in-app state. */
class f_2

/** The in-app geo state. */
class g_2

/** An in-app message. */
class i_2

/** An in-app type or form variant. */
class k_2

/** Loaded in-app content. */
class K_2

/** An in-app key in the stored map. */
class t_2

/** An in-app value in the stored map. */
class w_2

/** The in-app session. */
class A_2
