/*
 * Builds and shows Material Snackbars with a chosen background and text color. Every public method
 * goes through createSnackbar, which sets the duration, lets the message wrap to 20 lines and
 * applies the background resource. The caller then sets the text color, where needed, and calls
 * show. showColored and showColoredOnBackground skip empty text; showShort does not check it.
 */
package welrera.ru.commonapp.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import app.resources.ColorRes2;
import welrera.ru.utils.StringUtils;

public class SnackbarHelper {
    /**
     * Searches children in order, descending into the first ViewGroup child it meets and returning
     * that subtree's result; null means no match was found.
     */
    private static TextView findTextView(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); ++i) {
            View childAtIndex = container.getChildAt(i);
            if (childAtIndex instanceof TextView && !(childAtIndex instanceof Button)) {
                return (TextView) childAtIndex;
            } else {
                if (childAtIndex instanceof ViewGroup)
                    return findTextView((ViewGroup) childAtIndex);
            }
        }
        return null;
    }

    private static Snackbar createSnackbar(@NonNull View anchorView, @NonNull CharSequence text,
                                           int duration, int resId) {
        Snackbar snackbar = Snackbar.make(anchorView, text, duration);
        View snackbarView = snackbar.getView();

        // Long messages stay on screen for 8 seconds
        int deltaDuration = (text != null && text.length() > 150)
                ? 8000
                : duration;
        // Material treats positive durations as milliseconds. A 151-character text stays 8000 ms;
        // callers here pass Snackbar.LENGTH_LONG or Snackbar.LENGTH_SHORT.
        snackbar.setDuration(deltaDuration);

        // Casts the Snackbar's root view to ViewGroup for the search; raising the line limit lets
        // long messages show in full rather than being cut short.
        TextView textView = findTextView((ViewGroup) snackbarView);
        if (text != null && textView != null) {
            textView.setMaxLines(20);
        }

        // A resId of 0 or below keeps Material's default background.
        if (resId > 0) {
            snackbarView.setBackgroundResource(resId);
        }
        return snackbar;
    }

    public static void showWithBackground(@NonNull View target, @NonNull CharSequence text) {
        // Shorthand for showColored with white text and the default snackbar background.
        showColored(target, text, Color.WHITE, ColorRes2.snackbarDefaultBackground);
    }

    public static void showColored(
            @NonNull View target, @NonNull CharSequence text,
            @ColorInt int textColor, @IdRes int resId
    ) {
        // Empty text shows nothing; a null text would throw at toString.
        if (StringUtils.isNotEmpty(text.toString())) {
            Snackbar snackbar = createSnackbar(target, text, Snackbar.LENGTH_LONG, resId);
            snackbar.setTextColor(textColor);
            snackbar.show();
        }
    }

    public static void showShort(@NonNull View target, @NonNull CharSequence text) {
        // Shows even when the text is empty.
        createSnackbar(target, text, Snackbar.LENGTH_SHORT, ColorRes2.snackbarShortBackground).show();
    }

    public static void showInfo(@NonNull View target, @NonNull CharSequence text) {
        showColoredOnBackground(target, text, Color.WHITE, ColorRes2.snackbarInfoBackground);
    }

    public static void showError(@NonNull View target, @NonNull CharSequence text) {
        // Passes the app's error color resource, which createSnackbar applies with
        // setBackgroundResource.
        showColored(target, text, Color.WHITE, welrera.ru.commonapp.R.color.error_snackbar_background);
    }

    /**
     * Follows the same steps as showColored.
     */
    public static void showColoredOnBackground(
            @NonNull View target, @NonNull CharSequence text,
            @ColorInt int textColor, @IdRes int resId
    ) {
        if (StringUtils.isNotEmpty(text.toString())) {
            Snackbar snackbar = createSnackbar(target, text, Snackbar.LENGTH_LONG, resId);
            snackbar.setTextColor(textColor);
            snackbar.show();
        }
    }
}
