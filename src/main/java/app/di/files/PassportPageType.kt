/*
 * Names the passport pages a signed upload can be tagged with.
 */
package app.di.files

enum class PassportPageType {
    PassportFirstPage, PassportPageWithRegistration;
}
