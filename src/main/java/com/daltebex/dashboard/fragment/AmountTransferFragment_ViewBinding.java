/*
 * Connects AmountTransferFragment's step labels, source and destination country, currency, amount,
 * rate, fee and payment-type views to its fields. Clicks on btn_next are routed to the fragment's
 * onClickListener. The constructor runs on the UI thread with the inflated layout, assigns every
 * view and installs the one debounced listener. unbind nulls the same fields, detaches that
 * listener and can succeed only once. rl_selectPaymentType is bound here as a plain field with no
 * click listener, unlike the clickable rows in the beneficiary binding.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.Helper.CustomScrollView;
import com.daltebex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AmountTransferFragment_ViewBinding implements Unbinder {
    private AmountTransferFragment target;

    /**
     * The only raw view kept, since btn_next is the only view given a listener and unbind needs it
     * after the field is nulled.
     */
    private View nextButtonView;

    /**
     * target is final because the anonymous listener captures it; the listener holds the fragment
     * until unbind clears it.
     */
    @UiThread
    public AmountTransferFragment_ViewBinding(final AmountTransferFragment target, View source) {
        this.target = target;

        View view;
        target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
        target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
        target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
        // The flag views must be CircleImageView instances in the layout, or the typed lookup
        // throws IllegalStateException.
        target.iv_countryFlagSource = Utils.findRequiredViewAsType(source, R.id.iv_countryFlagSource, "field 'iv_countryFlagSource'", CircleImageView.class);
        target.tv_sourceCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sourceCountryName, "field 'tv_sourceCountryName'", TextView.class);
        target.tv_sourceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_sourceCurrency, "field 'tv_sourceCurrency'", TextView.class);
        target.et_sourceCountryAmount = Utils.findRequiredViewAsType(source, R.id.et_sourceCountryAmount, "field 'et_sourceCountryAmount'", EditText.class);
        target.iv_countryFlagDestination = Utils.findRequiredViewAsType(source, R.id.iv_countryFlagDestination, "field 'iv_countryFlagDestination'", CircleImageView.class);
        target.tv_destinationCountryName = Utils.findRequiredViewAsType(source, R.id.tv_destinationCountryName, "field 'tv_destinationCountryName'", TextView.class);
        target.tv_destinationCurrency = Utils.findRequiredViewAsType(source, R.id.tv_destinationCurrency, "field 'tv_destinationCurrency'", TextView.class);
        target.et_destinationCountryAmount = Utils.findRequiredViewAsType(source, R.id.et_destinationCountryAmount, "field 'et_destinationCountryAmount'", EditText.class);
        target.tv_conversionRateCurrency = Utils.findRequiredViewAsType(source, R.id.tv_conversionRateCurrency, "field 'tv_conversionRateCurrency'", TextView.class);
        target.tv_conversionRate = Utils.findRequiredViewAsType(source, R.id.tv_conversionRate, "field 'tv_conversionRate'", TextView.class);
        target.tv_conversionFeesCurrency = Utils.findRequiredViewAsType(source, R.id.tv_conversionFeesCurrency, "field 'tv_conversionFeesCurrency'", TextView.class);
        target.tv_conversionFees = Utils.findRequiredViewAsType(source, R.id.tv_conversionFees, "field 'tv_conversionFees'", TextView.class);
        target.ll_wantSendCountry = Utils.findRequiredViewAsType(source, R.id.ll_wantSendCountry, "field 'll_wantSendCountry'", LinearLayout.class);
        // Fetched untyped first so the same reference can be cast into btn_next, saved for unbind
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickListener'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextButtonView = view;
        // The debounced listener ignores a click that lands before the previous click's re-enable
        // has run on the main thread, so a double tap triggers onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        // Bound without a listener, so any click handling for this row has to be set up by the
        // fragment itself.
        target.rl_selectPaymentType = Utils.findRequiredViewAsType(source, R.id.rl_selectPaymentType, "field 'rl_selectPaymentType'", RelativeLayout.class);
        target.view_paymentType = Utils.findRequiredView(source, R.id.view_paymentType, "field 'view_paymentType'");
        target.tv_errorPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_errorPaymentType, "field 'tv_errorPaymentType'", TextView.class);
        target.money_sent_optional_view2 = Utils.findRequiredViewAsType(source, R.id.money_sent_optional_view2, "field 'money_sent_optional_view2'", LinearLayout.class);
        target.money_sent_optional_view1 = Utils.findRequiredViewAsType(source, R.id.money_sent_optional_view1, "field 'money_sent_optional_view1'", LinearLayout.class);
        target.fl_selection_one = Utils.findRequiredViewAsType(source, R.id.fl_selection_one, "field 'fl_selection_one'", FrameLayout.class);
        target.fl_selection_two = Utils.findRequiredViewAsType(source, R.id.fl_selection_two, "field 'fl_selection_two'", FrameLayout.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
        target.tv_transfer_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type_1, "field 'tv_transfer_type_1'", TextView.class);
        target.tv_transfer_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type_2, "field 'tv_transfer_type_2'", TextView.class);
        // Requires the layout's amount_scroll_view to be a CustomScrollView; a plain ScrollView
        // there throws IllegalStateException.
        target.amount_scroll_view = Utils.findRequiredViewAsType(source, R.id.amount_scroll_view, "field 'amount_scroll_view'", CustomScrollView.class);
    }

    /**
     * Call at most once, on the UI thread, after the constructor; afterwards all the fragment's
     * bound fields are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared first while the local is still used
        // to null the fragment's views.
        AmountTransferFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call hit the exception
        // above.
        this.target = null;

        target.tv_signUpStepFirst = null;
        target.tv_signUpStepTwo = null;
        target.tv_signUpStepThree = null;
        target.iv_countryFlagSource = null;
        target.tv_sourceCountryName = null;
        target.tv_sourceCurrency = null;
        target.et_sourceCountryAmount = null;
        target.iv_countryFlagDestination = null;
        target.tv_destinationCountryName = null;
        target.tv_destinationCurrency = null;
        target.et_destinationCountryAmount = null;
        target.tv_conversionRateCurrency = null;
        target.tv_conversionRate = null;
        target.tv_conversionFeesCurrency = null;
        target.tv_conversionFees = null;
        target.ll_wantSendCountry = null;
        target.btn_next = null;
        target.rl_selectPaymentType = null;
        target.view_paymentType = null;
        target.tv_errorPaymentType = null;
        target.money_sent_optional_view2 = null;
        target.money_sent_optional_view1 = null;
        target.fl_selection_one = null;
        target.fl_selection_two = null;
        target.bg = null;
        target.tv_transfer_type_1 = null;
        target.tv_transfer_type_2 = null;
        target.amount_scroll_view = null;

        // Detaching the listener drops the anonymous class that references the fragment, so
        // btn_next can no longer call into it.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
