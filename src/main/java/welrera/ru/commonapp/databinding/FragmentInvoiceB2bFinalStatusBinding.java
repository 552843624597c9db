/*
 * Gives typed access to five children of the fragment_invoice_b2b_final_status layout. inflate
 * builds the tree and passes its root to bind, which looks up each child id in a fixed order. bind
 * throws naming the first id it cannot find, and otherwise stores the views with the root cast to
 * LinearLayout.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_invoice_b2b_final_status layout. bind throws rather than build a partial binding.
 */
public final class FragmentInvoiceB2bFinalStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout headerFrame;

  private FragmentInvoiceB2bFinalStatusBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull NestedScrollView scrollView, @NonNull FrameLayout footerFrame, @NonNull ImageView imageView, @NonNull FrameLayout headerFrame) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.footerFrame = footerFrame;
    this.imageView = imageView;
    this.headerFrame = headerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceB2bFinalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceB2bFinalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind. The parent, if any,
    // only shapes the layout params until the manual addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_invoice_b2b_final_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceB2bFinalStatusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. For example, if toolbar and scrollView are found
    // but R.id.footerFrame is not, id still holds R.id.footerFrame and the throw names it,
    // skipping imageView and headerFrame.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.footerFrame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentInvoiceB2bFinalStatusBinding((LinearLayout) rootView, toolbar, scrollView, footerFrame, imageView, headerFrame);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
