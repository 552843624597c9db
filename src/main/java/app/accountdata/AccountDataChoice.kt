/*
 * Describes an account choice by its display name and account number as strings.
 */
package app.accountdata

interface AccountDataChoice {

    val name: String
    val number: String
}
