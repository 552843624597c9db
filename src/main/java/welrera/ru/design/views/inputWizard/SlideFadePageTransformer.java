/*
 * Page transformer that makes ViewPager pages fade in place instead of sliding. Each page is
 * shifted back by its scroll offset, and its opacity follows its distance from the center.
 */
package welrera.ru.design.views.inputWizard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class SlideFadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // position is the page's offset from center in page widths: 0 is centered, -1 is one page
        // left and 1 is one page right. Shifting by width times -position cancels the pager's own
        // scroll. With width 400 and position 0.25, translationX is -100.
        view.setTranslationX(view.getWidth() * -position);
        // Opacity falls linearly with distance. Position 0.25 or -0.25 gives alpha 0.75, and
        // position 1 gives 0.
        view.setAlpha(1 - Math.abs(position));

        if (position <= -1.0f || position >= 1.0f) {
            // Выходим за границы видимости - скрываем элемент
            if (position <= -1.0f)
                view.setTranslationX(view.getWidth() * position);
            if (position >= 1.0f)
                view.setTranslationX(view.getWidth() * -position);
            // Forces full transparency for every page one width or more away.
            view.setAlpha(0);
        }
    }
}
