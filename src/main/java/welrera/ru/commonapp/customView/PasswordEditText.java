/*
 * Password field that draws its own show/hide toggle as the end compound drawable and switches
 * between masked and plain text when that icon is tapped. A text watcher shows the icon once text
 * exists, and removes it and re-masks the text when the field is emptied. After an error set
 * through setError, the next typed text replaces the error icon with the toggle. The mode and icon
 * visibility travel through PasswordSavedState so they survive recreation. On the first layout
 * pass it turns off the password toggle of an enclosing TextInputLayout so only one toggle is
 * drawn.
 */
package welrera.ru.commonapp.customView;

import app.resources.DrawableRes2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.design.extensions.ViewExtensionsKt;

public class PasswordEditText extends AppCompatEditText {

    /**
     * Drawn while the text is masked, so a tap reveals it; the next icon is drawn while the text
     * is plain.
     */
    @DrawableRes private final int showPasswordIconRes = DrawableRes2.ic_password_show;
    @DrawableRes private final int hidePasswordIconRes = DrawableRes2.ic_password_hide;
    private Drawable hidePasswordIcon;
    private Drawable showPasswordIcon;

    /**
     * True when the text is shown in plain form; reset to false whenever the field becomes empty.
     */
    private boolean passwordVisible;
    /**
     * Set by both setError overloads; the next non-empty text change clears all compound
     * drawables, which removes the error icon, and redraws the toggle.
     */
    private boolean errorShown;
    /**
     * Whether the toggle is currently the end drawable; touch handling ignores the icon zone while
     * this is false.
     */
    private boolean iconShown;
    private boolean touchPending;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * Reads the selection before swapping the transformation and reapplies it after, so toggling
     * keeps the cursor or selection where the user left it. A null transformation shows plain
     * text; PasswordTransformationMethod masks it.
     */
    private void updateTransformation() {
        int start = getSelectionStart();
        int end = getSelectionEnd();

        if (passwordVisible) {
            setTransformationMethod(null);
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        setSelection(start, end);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // Deferred to the first global layout because during construction the view has no parent
        // yet; the listener removes itself so the check runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver observer = getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(this);

                // The wrapping TextInputLayout must not add its own visibility toggle
                ViewParent p1 = getParent();
                if (p1 != null) {
                    // Looks two levels up because a TextInputLayout places its EditText inside an
                    // inner frame, so the direct parent is not the layout itself.
                    ViewParent p2 = p1.getParent();
                    if (p2 instanceof TextInputLayout) {
                        TextInputLayout til = (TextInputLayout) p2;
                        til.setPasswordVisibilityToggleEnabled(false);
                    }
                }

            }
        });

        // Mutated copies, so changes made to these drawables do not reach other users of the same
        // resource.
        hidePasswordIcon = ContextCompat.getDrawable(getContext(), hidePasswordIconRes).mutate();
        showPasswordIcon = ContextCompat.getDrawable(getContext(), showPasswordIconRes).mutate();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                final int length = s.length();
                // Non-empty text: a lingering error icon is swapped for the toggle, or the toggle
                // is drawn if it is not yet shown.
                if (length > 0) {
                    if (errorShown) {
                        ViewExtensionsKt.clearDrawables(PasswordEditText.this);
                        errorShown = false;
                        updateIcon(true);
                    }
                    if (!iconShown) {
                        updateIcon(true);
                    }
                } else {
                    // Emptying the field always drops back to masked mode and hides the toggle, so
                    // the next typed text starts hidden.
                    passwordVisible = false;
                    updateTransformation();
                    updateIcon(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Sets or removes the end compound drawable; when shown, the icon reflects the current mode,
     * so plain text gets the hide icon. Call it after passwordVisible changes for the icon to
     * match.
     */
    private void updateIcon(boolean isVisible) {
        if (isVisible) {
            final Drawable icon = passwordVisible ? hidePasswordIcon : showPasswordIcon;
            iconShown = true;
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else {
            ViewExtensionsKt.clearDrawables(PasswordEditText.this);
            iconShown = false;
        }
    }

    /**
     * Flips the mode, then reapplies masking and redraws the icon; the order matters because
     * updateIcon picks its drawable from the new passwordVisible.
     */
    private void togglePasswordVisibility() {

        passwordVisible = !passwordVisible;

        updateTransformation();
        updateIcon(true);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the object produced by onSaveInstanceState here; the superclass part is restored
        // first, then masking and the icon are reapplied from the saved flags.
        PasswordSavedState savedState = (PasswordSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        iconShown = savedState.getIconShown();
        passwordVisible = savedState.getPasswordVisible();
        updateTransformation();
        updateIcon(iconShown);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // Wraps the superclass state with the icon and mode flags.
        return new PasswordSavedState(superState, iconShown, passwordVisible);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a toggle icon, touches behave like an ordinary EditText.
        if (!iconShown) {
            return super.onTouchEvent(event);
        }

        // The hit zone spans the icon width plus 50 px from getWidth(). For example, a 48 px icon
        // makes xPos >= getWidth() - 98 count as an icon tap.
        Rect bounds = showPasswordIcon.getBounds();

        final int xPos = (int) event.getX();
        final int drawablePos = getWidth() - (bounds.width() + 50);

        // Only the release counts as a tap on the icon. The event is turned into ACTION_CANCEL
        // before it is passed on, so the superclass sees a cancelled gesture rather than a tap in
        // the text.
        if (event.getAction() == MotionEvent.ACTION_UP && (touchPending || xPos >= drawablePos)) {
            togglePasswordVisibility();
            event.setAction(MotionEvent.ACTION_CANCEL);
            touchPending = false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        errorShown = true;
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        super.setError(error, icon);
        errorShown = true;
    }


    /**
     * Parcelable state with the two flags. writeToParcel and the Parcel constructor must keep the
     * same order: superclass data, then iconShown, then passwordVisible, each as one byte (1 for
     * true, 0 for false).
     */
    protected static class PasswordSavedState extends View.BaseSavedState {
        private final boolean iconShown;
        private final boolean passwordVisible;

        private PasswordSavedState(Parcelable superState, boolean iconShown, boolean passwordVisible) {
            super(superState);
            this.iconShown = iconShown;
            this.passwordVisible = passwordVisible;
        }

        private PasswordSavedState(Parcel in) {
            super(in);
            this.iconShown = in.readByte() != 0;
            this.passwordVisible = in.readByte() != 0;
        }

        public boolean getIconShown() {
            return iconShown;
        }

        public boolean getPasswordVisible() {
            return passwordVisible;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (iconShown ? 1 : 0));
            out.writeByte((byte) (passwordVisible ? 1 : 0));
        }

        /**
         * Required by the Parcelable contract; the framework uses it to rebuild the state from a
         * Parcel.
         */
        public static final Parcelable.Creator<PasswordSavedState> CREATOR = new Parcelable.Creator<PasswordSavedState>() {
            @Override
            public PasswordSavedState createFromParcel(Parcel in) {
                return new PasswordSavedState(in);
            }

            @Override
            public PasswordSavedState[] newArray(int size) {
                return new PasswordSavedState[size];
            }
        };
    }

}
