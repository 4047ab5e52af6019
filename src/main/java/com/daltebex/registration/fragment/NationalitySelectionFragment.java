/*
 * Shows a title-less dialog that the user cannot cancel. It lists nationalities taken from the
 * hosting SignUpActivity, narrows the list as the user types, and hands the tapped entry back to
 * the host. onAttach stores the host as the selection callback and onCreate keeps the activity.
 * onCreateView then styles the dialog window, binds the views, builds the list and attaches the
 * search watcher, in that order, because the last two steps read the bound view fields. Tapping a
 * row closes the dialog and passes the chosen bean to the host through
 * NationalitySelectionInterface.
 */
package com.daltebex.registration.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.registration.activity.SignUpActivity;
import com.daltebex.registration.adapter.NationalitySelectionAdapter;
import com.daltebex.utils.GlobalAccess;

import java.util.ArrayList;

public class NationalitySelectionFragment extends DialogFragment
{
    // views
    @BindView(R.id.rl_searchView)
    RelativeLayout rl_searchView;
    @BindView(R.id.et_searchText)
    AppCompatEditText et_searchText;
    @BindView(R.id.iv_search)
    AppCompatImageView iv_search;
    @BindView(R.id.iv_clearText)
    AppCompatImageView iv_clearText;
    @BindView(R.id.rv_countryList)
    RecyclerView rv_countryList;
    @BindView(R.id.tv_noCountryFound)
    TextView tv_noCountryFound;

    // Classes
    private Activity mActivity;

    // Collection
    private ArrayList<NationalityListBean> mCountryList;

    // Objects
    private NationalitySelectionAdapter mAdapter;
    /**
     * Set in onAttach from the host context and cleared in onDetach, so it holds a value only
     * while the fragment is attached.
     */
    private NationalitySelectionInterface mCountrySelectionInterface;

    // Others
    private View mView;

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public interface NationalitySelectionInterface
    {
        void selectedCountryUpdate(NationalityListBean nationalityListBean);
    }

    /**
     * Reads the list from SignUpActivity.getNationalityList(), so this dialog works only inside a
     * SignUpActivity; any other host makes the cast throw. The returned object must be an
     * ArrayList or null. A null or empty list shows only the not-found text and creates no
     * adapter. Otherwise the search row and list are shown and the adapter is wired up.
     */
    private void initializeUIComponent()
    {
        mCountryList = new ArrayList<>();
        mCountryList = (ArrayList<NationalityListBean>) ((SignUpActivity) mActivity).getNationalityList();

        if (mCountryList != null && mCountryList.size() > 0)
        {
            tv_noCountryFound.setVisibility(View.GONE);
            rl_searchView.setVisibility(View.VISIBLE);
            rv_countryList.setVisibility(View.VISIBLE);

            mAdapter = new NationalitySelectionAdapter(mActivity, mCountryList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            rv_countryList.setLayoutManager(layoutManager);
            rv_countryList.setAdapter(mAdapter);

            // A row tap calls dismiss() first and then gives the bean to the host. The host
            // callback is read at tap time, after onAttach has set it.
            mAdapter.setItemClickListener(new NationalitySelectionAdapter.ListItemClickListener() {
                @Override
                public void listItemClickListener(NationalityListBean countryListBean) {
                    dismiss();
                    mCountrySelectionInterface.selectedCountryUpdate(countryListBean);
                }
            });

        } else
        {
            tv_noCountryFound.setVisibility(View.VISIBLE);
            rl_searchView.setVisibility(View.GONE);
            rv_countryList.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from onCreateView after binding. Each edit swaps the search and clear icons and
     * passes the current text to the adapter's filter.
     */
    private void performSearch()
    {
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Example: typing "In" gives a length of 2, so the search icon hides, the clear
                // icon shows and the filter runs with "In". Deleting back to nothing swaps the
                // icons back and filters with "".
                if (editable.toString().length() > 0)
                {
                    iv_search.setVisibility(View.GONE);
                    iv_clearText.setVisibility(View.VISIBLE);
                } else
                {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_clearText.setVisibility(View.GONE);
                }
                String text = editable.toString();
                mAdapter.getFilter().filter(text);
            }
        });
    }

    /**
     * The binding class routes clicks on both views here. A click on the search row is taken with
     * no action.
     */
    @OnClick({R.id.rl_searchView, R.id.iv_clearText})
    public void onClickView(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_searchView:
                break;

            case R.id.iv_clearText:
                GlobalAccess.hideSoftKeyboard(mActivity);
                // Setting empty text fires afterTextChanged with "", which brings back the search
                // icon and reruns the filter with no text.
                et_searchText.setText("");
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        try
        {
            // A host that does not implement the interface fails here with a ClassCastException
            // carrying this message.
            mCountrySelectionInterface = (NationalitySelectionInterface) context;

        } catch (ClassCastException e)
        {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Used later for the adapter, the layout manager, the keyboard helper and the
        // SignUpActivity cast.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_country_search, container, false);

        // Removes the title bar, clears the window background so only the layout draws, makes the
        // dialog full width with height taken from its content, and centres it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Back presses and outside taps do not close the dialog; in this class only a row tap
        // calls dismiss().
        getDialog().setCancelable(false);

        // Must run before the next two calls, since both read the view fields it fills.
        ButterKnife.bind(this, mView);
        initializeUIComponent();
        performSearch();
        return mView;
    }

    @Override
    public void onDetach()
    {
        // Drops the host reference so the detached fragment does not keep the activity.
        mCountrySelectionInterface = null;
        super.onDetach();
    }
}
