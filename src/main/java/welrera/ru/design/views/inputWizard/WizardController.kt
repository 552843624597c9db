/*
 * Marker type with no members, passed to InputWizardPage.canProceed by the host.
 */
package welrera.ru.design.views.inputWizard

interface WizardController
