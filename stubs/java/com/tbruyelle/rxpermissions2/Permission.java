// Stand-in for com.tbruyelle.rxpermissions2.Permission (RxPermissions, github tbruyelle),
// which no registry here serves. Only the members this app calls.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission: its name and whether the user granted it.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
