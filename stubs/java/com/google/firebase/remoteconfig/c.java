// Stand-in for the Remote Config component of Firebase Remote Config (firebase-config), which no
// registry here serves; the app names it com.google.firebase.remoteconfig.c and only passes it
// around as a type.
package com.google.firebase.remoteconfig;

/**
 * The per-app Remote Config component. The app only hands it through providers.
 */
public class c {
}
