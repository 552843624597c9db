/*
 * A ViewPager adapter with one page per BankAccount in the list. instantiateItem inflates the
 * default or alternative item layout and fills name, description, available balance and an
 * optional overdraft line. The balance is the effective balance minus the amount reserved for
 * payments, e.g. 1000 and 250 show 750. The page view itself is returned as the key, which
 * isViewFromObject matches by identity and destroyItem removes.
 */
package app.attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

import java.util.List;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.utils.MoneyFormatter;

public class PagerAccountsAdapter  extends PagerAdapter {

    /**
     * Held by reference; getCount reads its current size.
     */
    private List<BankAccount> accounts;
    private boolean useAltLayout;

    public PagerAccountsAdapter(Context context, List<BankAccount> accounts, boolean useAltLayout){
        this.accounts = accounts;
        this.useAltLayout = useAltLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BankAccount account = accounts.get(position);
        ViewGroup accountContainer = (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(useAltLayout ? ResIdsPrimary.accountItemAlt : ResIdsPrimary.accountItem, container, false);

        ((TextView)accountContainer.findViewById(ResourceIds.accountName)).setText(account.getAccountName());

        TextView accountDescription = (TextView)accountContainer.findViewById(ResourceIds.accountDescription);

        // Moneybox accounts get no description text; their view keeps the layout's own visibility.
        if (!account.isMoneybox())
        {
            accountDescription.setVisibility(View.VISIBLE);
            accountDescription.setText(account.buildTitle());
        }

        ((TextView)accountContainer.findViewById(ResourceIds.accountBalance)).setText(
                MoneyFormatter.formatWithCurrencySymbol(account.getEffectiveBalance() - account.getReservedForPayments(), account.getCurrency(), true));

        // The overdraft line appears only for a positive limit and is always formatted with the
        // RUR currency code, whatever the account's currency.
        if (account.getOverdraftLimit() > 0) {
            accountContainer.findViewById(ResourceIds.overdraftContainer).setVisibility(View.VISIBLE);
            ((TextView)accountContainer.findViewById(ResourceIds.overdraftAmount)).setText("+ " +
                    MoneyFormatter.formatAmountWithCurrency(account.getOverdraftLimit(), "RUR"));
        }
        // The adapter adds the page itself; destroyItem undoes this.
        container.addView(accountContainer);
        return accountContainer;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
