/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root. inflate attaches the layout to parent and then binds on parent. bind
 * needs a header child, which it wraps in InnerBinding, and a BuySellCurrencyView, and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;
import welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyView;

public final class CurrencyExchangeBinding implements ViewBinding {
  @NonNull private final View root;

  @NonNull public final InnerBinding header;

  @NonNull public final BuySellCurrencyView currencyView;

  private CurrencyExchangeBinding(@NonNull View root, @NonNull InnerBinding header,
      @NonNull BuySellCurrencyView currencyView) {
    this.root = root;
    this.header = header;
    this.currencyView = currencyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent, which is why bind is run
    // against parent rather than against a new root view.
    inflater.inflate(R.layout.T6, parent);
    return bind(parent);
  }

  @NonNull
  public static CurrencyExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.F;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      InnerBinding binding_header = InnerBinding.bind(header);

      id = R.id.A9;
      BuySellCurrencyView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      // The root is kept as a plain View without a cast, so any parent type is accepted.
      return new CurrencyExchangeBinding(rootView, binding_header, currencyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
