// Stand-in for the colour generator of the TextDrawable library (github amulyakhare), which no
// registry here serves, under the name avatarcolor.ColorPalette that the app calls it by.
// Only the members this app calls.
package avatarcolor;

import java.util.Arrays;
import java.util.List;

public final class ColorPalette {
    /** Muted material tones, so white initials stay readable on each of them. */
    public static final ColorPalette DEFAULT = new ColorPalette(Arrays.asList(
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD,
            0xFF7986CB, 0xFF64B5F6, 0xFF4FC3F7, 0xFF4DD0E1,
            0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
            0xFFD4E157, 0xFFFFD54F, 0xFFFFB74D, 0xFFA1887F,
            0xFF90A4AE));

    private final List<Integer> colors;

    private ColorPalette(List<Integer> colors) {
        this.colors = colors;
    }

    /** The same key always gets the same colour, so one person keeps one colour everywhere. */
    public int colorFor(Object key) {
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
