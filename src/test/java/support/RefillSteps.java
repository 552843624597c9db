package support;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter;
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter;

/**
 * Presenters of the transfer and top-up screens, taken from the app's DI component the way each fragment's
 * @ProvidePresenter takes them. Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class RefillSteps {

    private RefillSteps() {
    }

    /** ReplenishmentYandexMapFragment.providePresenter. */
    public static ReplenishmentMapPresenter replenishmentMapPresenter() {
        return CommonApplication.getComponent().replenishmentMapComponent().replenishmentMapPresenter();
    }

    /** Whether the PDF view on the screen shows a drawn page: dark (text) pixels on its white. */
    public static boolean pdfPageDrawn(android.app.Activity activity) {
        android.view.View view = AppHarness.INSTANCE.find(AppHarness.INSTANCE.root(activity), "pdfView");
        if (!(view instanceof android.widget.ImageView)
                || !(((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap page = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                if ((page.getPixel(x, y) & 0xFF) < 128) return true;
            }
        }
        return false;
    }

    /** ReplenishmentListFragment.providePresenter. */
    public static ReplenishmentListPresenter replenishmentListPresenter() {
        return CommonApplication.getComponent().locationPointsComponent().replenishmentListPresenter();
    }
}
