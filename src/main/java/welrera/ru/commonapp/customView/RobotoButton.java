/*
 * Button that replaces its font with a Roboto face loaded from the app's assets, chosen by the
 * typeface XML attribute.
 */
package welrera.ru.commonapp.customView;

import app.resources.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import welrera.ru.utils.StringUtils;

public class RobotoButton extends AppCompatButton {

    public RobotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Maps the attribute value to an asset file; regular, any unknown value and the empty string
     * all load Roboto-Regular. Each call loads the font from assets again.
     */
    private Typeface createTypeface(Context context, String typefaceName) {
        Typeface typeface;

        switch (typefaceName) {
            case "light":
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
                break;
            case "medium":
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
                break;
            case "thin":
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Thin.ttf");
                break;
            case "bold":
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
                break;
            case "lightItalic":
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-LightItalic.ttf");
                break;
            case "regular":
            default:
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
                break;
        }
        return typeface;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.RobotoButton, 0, 0);
        // A missing attribute reads as null and becomes an empty string, since a switch on a null
        // String throws. The array is recycled before the font loads because only this string is
        // still needed.
        String typeface = StringUtils.defaultIfNull(styledAttrs.getString(StyleableAttrs.RobotoButton_typeface), "");
        styledAttrs.recycle();
        Typeface robotoTypeface = createTypeface(context, typeface);
        setTypeface(robotoTypeface);
    }

}
