/*
 * Wraps the fragment_incoming_b2b_host layout, which has no bound child views, so the binding is
 * only its LinearLayout root. inflate builds the tree, and bind only checks and casts the root.
 */
package com.example.invoice_b2b_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.invoice_b2b_payments.R;

/**
 * Holds the views of the fragment_incoming_b2b_host layout. bind throws rather than build a partial binding.
 */
public final class FragmentIncomingB2bHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentIncomingB2bHostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingB2bHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingB2bHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_incoming_b2b_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingB2bHostBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is caught here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a LinearLayout.
    return new FragmentIncomingB2bHostBinding((LinearLayout) rootView);
  }
}
