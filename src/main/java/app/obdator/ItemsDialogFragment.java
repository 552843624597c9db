/*
 * Dialog that lists a company's bank accounts and returns the one the user picks. newInstance
 * wraps the CompanyRequisites in an ObdatorBankAccountHolder stored under "params" in the
 * arguments; onCreateView reads it back and fills an ItemAdapter, with this fragment as the click
 * listener. A pick is published to the parent FragmentManager under "FRAGMENT_RESULT_KEY", with
 * the BankAccount under "FRAGMENT_RESULT_VALUE", and the dialog then dismisses itself.
 */
package app.obdator;

import company.BankAccount;
import company.CompanyRequisites;

import app.ui.binding.ListContentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public class ItemsDialogFragment extends DialogFragment implements ItemAdapter.ItemClickListener
{
    private ListContentBinding binding;
    private ItemAdapter adapter;

    public static ItemsDialogFragment newInstance(CompanyRequisites requisites)
    {
        ItemsDialogFragment fragment = new ItemsDialogFragment();
        Bundle bundle = new Bundle();

        ObdatorBankAccountHolder obdatorBankAccountHolder =
                new ObdatorBankAccountHolder(requisites);
        // Kept in the arguments Bundle, so the data is still there when the system recreates the
        // fragment.
        bundle.putSerializable("params", obdatorBankAccountHolder);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onItemSelected(BankAccount account)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_RESULT_VALUE", account);
        // Only a listener registered on the parent FragmentManager under this same key receives
        // the result.
        getParentFragmentManager()
                .setFragmentResult("FRAGMENT_RESULT_KEY", bundle);
        dismiss();
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        binding = ListContentBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Expects arguments set by newInstance: the bundle and the holder are used without null
        // checks.
        Bundle bundle = getArguments();
        ObdatorBankAccountHolder holder =
                (ObdatorBankAccountHolder) bundle.getSerializable("params");

        ArrayList<BankAccount> items = new ArrayList<>();
        // With no account data the list stays empty and the dialog shows no rows.
        if (holder.getObdatorBankAccount() != null)
        {
            items = holder.getObdatorBankAccount().getBankAccounts();
        }

        adapter = new ItemAdapter(items, this);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }
}
