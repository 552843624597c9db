/*
 * Binds the fragment_selte_via layout: a LinearLayout root with a WebView, a
 * ConnectWhiteBussinessBottomSheetView, a toolbar, a button, a LoadingView and a plain View named
 * curtain. inflate builds the tree from the layout resource and passes it to bind. bind resolves
 * the six ids in order and constructs the binding only when all are found; otherwise it throws
 * with the first missing id's resource name.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the fragment_selte_via layout. bind throws rather than build a partial binding.
 */
public final class FragmentSelteViaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetView approveConnectWhiteBussinessView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View curtain;

  /**
   * Private, so instances exist only through bind, with all six references non-null.
   */
  private FragmentSelteViaBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetView approveConnectWhiteBussinessView, @NonNull Toolbar toolbar, @NonNull Button closeButton, @NonNull LoadingView loadingView, @NonNull View curtain) {
    this.rootView = rootView;
    this.webView = webView;
    this.approveConnectWhiteBussinessView = approveConnectWhiteBussinessView;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.curtain = curtain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelteViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach and returns the layout root. parent only provides layout
   * params unless attachToParent asks for addView, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentSelteViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selte_via, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelteViaBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break out of this block leaves it pointing at the
    // absent view. With webView found and approveConnectWhiteBussinessView missing, the message
    // names R.id.approveConnectWhiteBussinessView.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.approveConnectWhiteBussinessView;
      // A view under this id that is not a ConnectWhiteBussinessBottomSheetView fails the
      // assignment with ClassCastException rather than producing the missing-view message.
      welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetView approveConnectWhiteBussinessView = ViewBindings.findChildViewById(rootView, id);
      if (approveConnectWhiteBussinessView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      // Reached only with all six views found; the root cast happens after them.
      return new FragmentSelteViaBinding((LinearLayout) rootView, webView, approveConnectWhiteBussinessView, toolbar, closeButton, loadingView, curtain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
