/*
 * Displays one cell holding a single character: a value text above an indicator bar, both in the
 * inactive colour until a symbol is set and in the active colour afterwards. init reads the
 * colours, loads an icon font, inflates the layout through the overridable inflateLayout and
 * starts inactive; setSymbol, reset and the colour methods switch between the two states. In empty
 * mode a placeholder glyph replaces the real character, which getSymbol still returns.
 */
package welrera.ru.commonapp.customView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import welrera.ru.commonapp.utils.MenuUtils;

import resources.AttrRes2;
import resources.IdRes2;
import resources.LayoutRes2;
import resources.MoneyEditTextStyleable;
import resources.StringRes2;

public class ItemFieldView extends LinearLayout {
    protected TextView valueText;
    protected LinearLayout indicator;

    protected boolean tappable = false;
    protected boolean symbolSet = false;
    protected boolean animated = false;
    protected boolean empty = false;

    /**
     * These are the same colour at full and at roughly 20% opacity (alpha 0xFF and 0x33). init
     * always overwrites both, with the attribute value or else the theme colour.
     */
    protected int activeColor = 0xFF009EE3;
    protected int inactiveColor = 0x33009EE3;

    protected Typeface iconTypeface;

    protected char symbol;

    public ItemFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void refresh() {
        reset();
    }

    public AnimatorSet createVisibilityAnimator(int mode) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Mode 0 fades the text to 20% and fades the indicator out completely. Any other mode
        // fades both from 20% back to full, but it does not make a hidden indicator visible again;
        // reset, applyInactiveColor or the next mode 0 call do that. The set is returned
        // unstarted.
        if (mode == 0) {
            indicator.setVisibility(View.VISIBLE);

            final ObjectAnimator showAnimator = ObjectAnimator.ofFloat(
                    valueText,
                    ALPHA,
                    1, 0.2f);
            final ObjectAnimator hideAnimator2 = ObjectAnimator.ofFloat(
                    indicator,
                    ALPHA,
                    1, 0f);
            hideAnimator2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The bar becomes INVISIBLE only once its fade ends, so it keeps its layout
                    // space. The listener then removes itself, so replaying this same animator
                    // leaves the bar visible at the end.
                    indicator.setVisibility(View.INVISIBLE);
                    // restore alpha for the next show
                    indicator.setAlpha(1);

                    hideAnimator2.removeListener(this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.playTogether(showAnimator, hideAnimator2);
        } else {
            final ObjectAnimator showAnimator = ObjectAnimator.ofFloat(
                    valueText,
                    ALPHA,
                    0.2f, 1);
            final ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(
                    indicator,
                    ALPHA,
                    0.2f, 1);

            animatorSet.playTogether(showAnimator, showAnimator2);
        }

        return animatorSet;
    }

    /**
     * Called from init during the constructor, so a subclass override runs before the subclass's
     * own field initialisers. The inflated layout must provide the valueText and indicator ids
     * that init looks up.
     */
    protected void inflateLayout(LayoutInflater layoutInflater) {
        layoutInflater.inflate(LayoutRes2.itemFieldLayout, this);
    }

    public char getSymbol() {
        return symbol;
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.itemFieldAttrs, 0, 0);

        activeColor = a.getColor(
                MoneyEditTextStyleable.activeColorAttr,
                MenuUtils.resolveThemeColor(context, AttrRes2.activeColor));

        inactiveColor = a.getColor(
                MoneyEditTextStyleable.inactiveColorAttr,
                MenuUtils.resolveThemeColor(context, AttrRes2.inactiveColor));
        a.recycle();

        // The font is loaded from the app assets again for every new view.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        inflateLayout(layoutInflater);

        valueText = (TextView) findViewById(IdRes2.valueText);
        indicator = (LinearLayout) findViewById(IdRes2.indicator);
        setTappable(false);
        setSymbolSet(false);
        setAnimated(false);

        valueText.setTextColor(inactiveColor);
        indicator.setBackgroundColor(inactiveColor);
        indicator.setVisibility(View.VISIBLE);
    }


    public boolean isTappable() {
        return tappable;
    }

    public boolean isSymbolSet() {
        return symbolSet;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void applyActiveColor() {
        valueText.setTextColor(activeColor);
        indicator.setBackgroundColor(activeColor);
    }

    public void reset() {
        // A normal field goes back to "0" and an empty-mode field to blank. The symbol, the
        // symbolSet flag and any icon typeface applied by setSymbol are left as they were.
        if (!isEmpty()) {
            valueText.setText("0");
        } else {
            valueText.setText("");
        }

        valueText.setTextColor(inactiveColor);
        indicator.setBackgroundColor(inactiveColor);
        indicator.setVisibility(View.VISIBLE);
    }

    public void setText(CharSequence charSequence) {
        valueText.setText(charSequence);
    }

    public void applyInactiveColor() {
        indicator.setBackgroundColor(inactiveColor);
        valueText.setTextColor(inactiveColor);
        indicator.setVisibility(View.VISIBLE);
    }

    public void setTappable(boolean isTappable) {
        tappable = isTappable;
    }

    public void setSymbolSet(boolean isCharSet) {
        symbolSet = isCharSet;
    }

    public void setEmpty(boolean isEmpty) {
        empty = isEmpty;
    }

    public void setAnimated(boolean isAnimated) {
        animated = isAnimated;
    }

    public void setSymbol(char c) {
        symbol = c;
        setSymbolSet(true);
        applyActiveColor();

        // Empty mode switches to the icon font at 14sp and shows emptySymbol, so setting 'A' shows
        // the placeholder while getSymbol still returns 'A'. Otherwise 'A' is shown as "A".
        if (isEmpty()) {
            valueText.setTypeface(iconTypeface);
            valueText.setTextSize(14f);
            valueText.setText(StringRes2.emptySymbol);
        } else {
            valueText.setText(String.valueOf(c));
        }
    }
}
