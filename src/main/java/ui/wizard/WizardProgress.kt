/*
 * Tracks the wizard step and mirrors the step count onto an attached picker view.
 */
package ui.wizard

import welrera.ru.commonapp.ui.wizard.view.WizardPickerView

class WizardProgress(
    totalSteps: Int,
    private val onStepChanged: WizardProgress.(stepFromJs: Int, stepToJs: Int) -> Unit
) {
    /**
     * attachView must run before totalSteps is set, or the setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wizardPickerView: WizardPickerView

    var totalSteps: Int = totalSteps
        set(value) {
            field = value
            wizardPickerView.setProgress(currentStep, value)
        }
    
    private var currentStep = -1

    fun attachView(wizardPickerView: WizardPickerView) {
        this.wizardPickerView = wizardPickerView
    }

    /**
     * With 4 steps, 4 and -1 pass but 2 does not.
     */
    fun isStepValid(newStep: Int): Boolean {
        return newStep == totalSteps || newStep == -1
    }

    fun goToStep(step: Int) {
        currentStep = step
        onStepChanged(step, step)
    }
}
