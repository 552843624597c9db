/*
 * Binds the fragment_qrpay_landing tree to four fields: a WebView, a Toolbar, an ImageView and the
 * app's LoadingView. bind looks up the four ids in that order, stops at the first one missing and
 * throws with its resource name, so a returned binding never holds a null view. inflate creates
 * the tree, optionally adds it to a parent, then delegates to bind.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the fragment_qrpay_landing layout. bind throws rather than build a partial binding.
 */
public final class FragmentQrpayLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Used only by bind, after all four lookups have succeeded.
   */
  private FragmentQrpayLandingBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull Toolbar toolbar, @NonNull ImageView errorImage, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.webView = webView;
    this.toolbar = toolbar;
    this.errorImage = errorImage;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrpayLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrpayLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value. The parent, if any, only
    // supplies layout params until the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qrpay_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrpayLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The WebView lookup comes first, so a missing webView is reported even when other ids are
      // also absent.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four children are found.
      return new FragmentQrpayLandingBinding((LinearLayout) rootView, webView, toolbar, errorImage, loadingView);
    }
    // getResourceName turns the failed id into its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
