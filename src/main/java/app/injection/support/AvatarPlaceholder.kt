/*
 * Builds a round letter avatar: the colour is picked from the default palette by an id, and the
 * label is the first letter of a name, drawn in a square of twice the radius.
 */
package app.injection.support

import android.graphics.Typeface
import avatarcolor.ColorPalette
import letterdrawable.LetterDrawable
import java.util.Locale

class AvatarPlaceholder(
    idForColorGen: String,
    name: String,
    radius: Int = 100,
    font: Typeface = Typeface.DEFAULT,
    fontSize: Int = 120
) {

    val avatarDrawable: LetterDrawable

    init {
        val color = ColorPalette.DEFAULT.colorFor(idForColorGen)
        // An empty name gives an empty label, so substring is never called on it. Otherwise the
        // name is upper-cased first, so "anna" gives "A".
        val abbreviation = if (name.isEmpty()) "" else name.uppercase(Locale.getDefault()).substring(0, 1)
        val avatarDrawableBuilder = LetterDrawable.builder().beginConfig()
        avatarDrawable = avatarDrawableBuilder
            .width(radius * 2)
            .height(radius * 2)
            .useFont(font)
            .fontSize(fontSize)
            .endConfig()
            .buildRoundRect(abbreviation, color, radius)
    }
}
