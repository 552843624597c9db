/*
 * Ties the fragment_new_registration layout to three typed children: a ModuleWebView, a
 * LoadingView and a Toolbar. inflate builds the tree and hands its root to bind, which finds each
 * child by id in that order and throws on the first one absent. The private constructor therefore
 * only ever receives all three.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import welrera.ru.commonapp.ui.widget.ModuleWebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the fragment_new_registration layout. bind throws rather than build a partial binding.
 */
public final class FragmentNewRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleWebView webView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNewRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ModuleWebView webView, @NonNull LoadingView loadingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to make layout params from and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below when asked, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_new_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the absent view. webView is checked
    // first, so if webView and toolbar are both missing, webView is reported.
    missingId: {
      id = R.id.webView;
      ModuleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNewRegistrationBinding((LinearLayout) rootView, webView, loadingView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
