/*
 * Chained validation contract: check a string, show an error, link a parent.
 */
package app.validation;

public interface FieldValidator {
	void setParentValidator(FieldValidator parent);
	boolean validate(String value);
	void showError(String error);
}
