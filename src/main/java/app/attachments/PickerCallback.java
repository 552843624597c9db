/*
 * Callback for a picker's cancel, confirm and input-change events; input arrives as chars.
 */
package app.attachments;

public interface PickerCallback {
    void onCancelClicked();
    void onInputChanged(char[] input);
    void onConfirmClicked();
}
