/*
 * LinearLayout that registers itself with the nearest FormValidator ancestor when attached to a
 * window and removes itself on detach. Its final validate defers to the parent validator set
 * through setParentValidator and returns true when none is set; subclasses supply isValid and
 * showError.
 */
package app.validation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

import welrera.ru.commonapp.ui.validators.FormValidator;

public abstract class FormFieldLayout extends LinearLayout implements FieldValidator {
	FieldValidator parentValidator = null;
	
	/**
	 * Climbs getParent() until a FormValidator appears or the chain ends; returns null when no
	 * ancestor implements it, and then attach and detach do nothing.
	 */
	private FormValidator findFormValidator(ViewParent parent){
		FormValidator validator = null;
		while(parent!=null && validator == null){
			if(parent instanceof FormValidator){
				validator = (FormValidator) parent;
			} else {
				parent = parent.getParent();
			}
		}
		return validator;
	}
	
	public FormFieldLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	
	public abstract boolean isValid();
	
	@Override
	public final boolean validate(String value){
		return parentValidator==null || parentValidator.validate(value);
	}
	
	@Override
	public final void setParentValidator(FieldValidator validator) {
		this.parentValidator = validator;
	}
	
	@Override
	protected void onAttachedToWindow(){
		super.onAttachedToWindow();
		FormValidator formValidator = findFormValidator(getParent());
		if(formValidator!=null){
			formValidator.addValidator(this);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		FormValidator formValidator = findFormValidator(getParent());
		if(formValidator!=null){
			formValidator.removeValidator(this);
		}
	}
}
