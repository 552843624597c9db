/*
 * LinearLayout that checks a string with the subclass's computeError and reports errors through
 * the last added child that is a FieldValidator. That child is given this layout as its parent, so
 * the child's validate calls back into this one, and a valid result is passed on to this layout's
 * own parent validator.
 */
package app.validation;

import app.resources.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ValidatedLinearLayout extends LinearLayout implements FieldValidator{
	private FieldValidator childValidator = null;
	
	private FieldValidator parentValidator = null;
	
	private String errorMessage = null;
	
	private boolean showErrors = true;
	private boolean enabled = true;
	
	public ValidatedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}
	
	private void readAttributes(AttributeSet attrs){
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.VALIDATED_LAYOUT_STYLEABLE);
		if(attributes!=null){
			errorMessage = attributes.getString(StyleableAttrs.VALIDATED_LAYOUT_errorMessage);
			// showErrors defaults to true when the attribute is absent; errorMessage stays null.
			showErrors = attributes.getBoolean(StyleableAttrs.VALIDATED_LAYOUT_showErrors, true);
			attributes.recycle();
		}
	}
	
	public abstract String computeError(String value);
	
	@Override
	public final boolean validate(String value) {
		// Disabled layouts, or ones GONE or not shown, return true unchecked. Example:
		// computeError returns "", so the error is cleared and the parent decides; it returns
		// "Required", so the result is false and the parent is not asked, with the message shown
		// only when showErrors is set.
		boolean valid = true;
		if(enabled){
			if(getVisibility() != View.GONE && isShown()){
				String error = computeError(value);
				if(error!=null && error.length()>0){
					if(showErrors) {
						showError(error);
					}
					valid = false;
				} else {
					showError(null);
					if(parentValidator!=null){
						valid = parentValidator.validate(value) && valid;
					}
				}
			}
		}
		return valid;
	}
	
	@Override
	public final void showError(String error){
		if(childValidator!=null) {
			childValidator.showError(error);
		}
	}
	
	@Override
	public final void setParentValidator(FieldValidator parent){
		this.parentValidator = parent;
	}
	
	protected String getErrorMessage(){
		return errorMessage;
	}
	
	public void setValidationEnabled(boolean enabled){
		this.enabled = enabled;
	}
	
	public void setErrorResource(int errorResource){
		setErrorMessage(getContext().getResources().getString(errorResource));
	}
	
	public void setErrorMessage(String errorMessage){
		this.errorMessage = errorMessage;
	}
	
	@Override
	public final void onViewAdded(View child) {
		if(child instanceof FieldValidator){
			childValidator = (FieldValidator)child;
			childValidator.setParentValidator(this);
		}
		super.onViewAdded(child);
	}
}
