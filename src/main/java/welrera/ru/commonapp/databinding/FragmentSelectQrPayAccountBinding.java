/*
 * Binds the fragment_select_qr_pay_account layout: a LinearLayout root with a RecyclerView, a
 * toolbar, two LinearLayouts and three text views. inflate creates the tree from the layout
 * resource and calls bind. bind resolves the ids in order and builds the binding only when all
 * seven exist; otherwise it throws with the first absent id's resource name.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_select_qr_pay_account layout. bind throws rather than build a partial binding.
 */
public final class FragmentSelectQrPayAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * selectedAccountLayout and emptyAccountLayout are both LinearLayouts, and subtitleText,
   * titleText and footerText are all TextViews. Swapping same-typed constructor arguments would
   * compile and go unnoticed until runtime.
   */
  @NonNull
  public final LinearLayout selectedAccountLayout;

  @NonNull
  public final LinearLayout emptyAccountLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  private FragmentSelectQrPayAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull LinearLayout selectedAccountLayout, @NonNull LinearLayout emptyAccountLayout, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.selectedAccountLayout = selectedAccountLayout;
    this.emptyAccountLayout = emptyAccountLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without container layout params and left detached.
   */
  @NonNull
  public static FragmentSelectQrPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectQrPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new root; addView below attaches it
    // only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_qr_pay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectQrPayAccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw after this block always names the first id
    // whose lookup returned null.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.selectedAccountLayout;
      LinearLayout selectedAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountLayout == null) {
        break missingId;
      }

      id = R.id.emptyAccountLayout;
      LinearLayout emptyAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All seven lookups were non-null; rootView is cast here, after the child checks.
      return new FragmentSelectQrPayAccountBinding((LinearLayout) rootView, recyclerView, toolbar, selectedAccountLayout, emptyAccountLayout, subtitleText, titleText, footerText);
    }
    // For example, a tree lacking only footerText reaches here with id equal to R.id.footerText,
    // and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
