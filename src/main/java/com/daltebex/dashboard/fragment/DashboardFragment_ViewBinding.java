/*
 * Binds a DashboardFragment's view fields to widgets found by resource id under a root view, and
 * sends taps on eight of those widgets to the fragment's single onClickView method. The
 * constructor does every lookup and listener setup in one pass. unbind undoes it: it nulls each
 * fragment field the constructor set and detaches the eight click listeners. The binding keeps its
 * own references to the eight clickable views, so it can still reach them after the fragment's
 * fields are cleared. The allowed order is construction, then exactly one unbind; a second unbind
 * throws.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.Helper.CustomScrollView;
import com.daltebex.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one bind of one fragment to one view tree; the Unbinder contract lets the
 * fragment release its widgets later through unbind.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private DashboardFragment target;

    /**
     * These eight fields point at the same objects as the fragment's clickable fields, held here
     * so unbind can remove their listeners after the fragment's copies are nulled.
     */
    private View haveCountryView;
    private View wantSendCountryView;
    private View recentTransactionView;
    private View sendMoneyView;
    private View incompleteRegistrationView;
    private View viewMoreTransactionView;
    private View contactNumberView;
    private View emailAddressView;

    /**
     * Precondition: every listed id must exist under source with a compatible type.
     * findRequiredView throws when an id is absent, and castView or findRequiredViewAsType throw
     * when the widget's class does not match. The quoted description strings only feed those error
     * messages.
     */
    @UiThread
    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable widget, because it is needed for both the
        // field assignment and the listener setup.
        View view;
        // The description names both the field and the method, so a missing widget reports that
        // both bindings failed.
        view = Utils.findRequiredView(source, R.id.ll_haveCountry, "field 'll_haveCountry' and method 'onClickView'");
        target.ll_haveCountry = Utils.castView(view, R.id.ll_haveCountry, "field 'll_haveCountry'", LinearLayout.class);
        haveCountryView = view;
        // The debouncing listener filters rapid repeat taps before calling doClick, so a quick
        // double tap does not reach onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The eight listeners all call the same method, so onClickView must branch on v's
                // id to know which widget was tapped.
                target.onClickView(v);
            }
        });
        // The layout element must actually be the project's CustomScrollView; a plain ScrollView
        // with this id would fail the type check.
        target.scroll_dashBoard = Utils.findRequiredViewAsType(source, R.id.scroll_dashBoard, "field 'scroll_dashBoard'", CustomScrollView.class);
        // The field name and the id differ, tv_sourceCountryName against tv_haveCountryName, so
        // renaming either side means editing this string and id together.
        target.tv_sourceCountryName = Utils.findRequiredViewAsType(source, R.id.tv_haveCountryName, "field 'tv_sourceCountryName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wantSendCountry, "field 'll_wantSendCountry' and method 'onClickView'");
        target.ll_wantSendCountry = Utils.castView(view, R.id.ll_wantSendCountry, "field 'll_wantSendCountry'", LinearLayout.class);
        wantSendCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Same mismatch as above: tv_destinationCountryName is bound to the tv_sendCountryName id.
        target.tv_destinationCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sendCountryName, "field 'tv_destinationCountryName'", TextView.class);
        target.et_sourceCountryAmount = Utils.findRequiredViewAsType(source, R.id.et_sourceCountryAmount, "field 'et_sourceCountryAmount'", AppCompatEditText.class);
        // tempText must be an AppCompatEditText in the layout even though it sits among the amount
        // fields; a TextView there fails the cast.
        target.tempText = Utils.findRequiredViewAsType(source, R.id.tempText, "field 'tempText'", AppCompatEditText.class);
        target.et_destinationCountryAmount = Utils.findRequiredViewAsType(source, R.id.et_destinationCountryAmount, "field 'et_destinationCountryAmount'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.ll_recentTransaction, "field 'll_recentTransaction' and method 'onClickView'");
        target.ll_recentTransaction = Utils.castView(view, R.id.ll_recentTransaction, "field 'll_recentTransaction'", LinearLayout.class);
        recentTransactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.ll_recentTransactionData = Utils.findRequiredViewAsType(source, R.id.ll_recentTransactionData, "field 'll_recentTransactionData'", LinearLayout.class);
        target.rv_recentTransaction = Utils.findRequiredViewAsType(source, R.id.rv_recentTransaction, "field 'rv_recentTransaction'", RecyclerView.class);
        target.tv_noTransactionList = Utils.findRequiredViewAsType(source, R.id.tv_noTransactionList, "field 'tv_noTransactionList'", TextView.class);
        target.ll_bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottomLayout, "field 'll_bottomLayout'", LinearLayout.class);
        // The send button goes through the same onClickView path as the layout rows and text
        // links.
        view = Utils.findRequiredView(source, R.id.btn_sendMoney, "field 'btn_sendMoney' and method 'onClickView'");
        target.btn_sendMoney = Utils.castView(view, R.id.btn_sendMoney, "field 'btn_sendMoney'", Button.class);
        sendMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_incomplete_registration, "field 'tv_incomplete_registration' and method 'onClickView'");
        target.tv_incomplete_registration = Utils.castView(view, R.id.tv_incomplete_registration, "field 'tv_incomplete_registration'", TextView.class);
        incompleteRegistrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The widget is bound as a CardView even though its field and id carry an ll_ prefix; the
        // type check follows the class, not the name.
        target.ll_accountVerification = Utils.findRequiredViewAsType(source, R.id.ll_accountVerification, "field 'll_accountVerification'", CardView.class);
        target.iv_countryFlagSource = Utils.findRequiredViewAsType(source, R.id.iv_countryFlagSource, "field 'iv_countryFlagSource'", CircleImageView.class);
        target.iv_countryFlagDestination = Utils.findRequiredViewAsType(source, R.id.iv_countryFlagDestination, "field 'iv_countryFlagDestination'", CircleImageView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_conversionRate = Utils.findRequiredViewAsType(source, R.id.tv_conversionRate, "field 'tv_conversionRate'", TextView.class);
        target.tv_conversionFees = Utils.findRequiredViewAsType(source, R.id.tv_conversionFees, "field 'tv_conversionFees'", TextView.class);
        target.tv_conversionRateCurrency = Utils.findRequiredViewAsType(source, R.id.tv_conversionRateCurrency, "field 'tv_conversionRateCurrency'", TextView.class);
        target.tv_conversionFeesCurrency = Utils.findRequiredViewAsType(source, R.id.tv_conversionFeesCurrency, "field 'tv_conversionFeesCurrency'", TextView.class);
        target.tv_sourceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_sourceCurrency, "field 'tv_sourceCurrency'", TextView.class);
        target.tv_destinationCurrency = Utils.findRequiredViewAsType(source, R.id.tv_destinationCurrency, "field 'tv_destinationCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_viewMoreTransaction, "field 'tv_viewMoreTransaction' and method 'onClickView'");
        target.tv_viewMoreTransaction = Utils.castView(view, R.id.tv_viewMoreTransaction, "field 'tv_viewMoreTransaction'", TextView.class);
        viewMoreTransactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.rl_selectTransferType = Utils.findRequiredViewAsType(source, R.id.rl_selectTransferType, "field 'rl_selectTransferType'", RelativeLayout.class);
        target.spinner_transferType = Utils.findRequiredViewAsType(source, R.id.spinner_transferType, "field 'spinner_transferType'", AppCompatSpinner.class);
        // No class argument is given, so view_transferType is bound as a plain View and any widget
        // type with this id is accepted.
        target.view_transferType = Utils.findRequiredView(source, R.id.view_transferType, "field 'view_transferType'");
        target.tv_errorTransferType = Utils.findRequiredViewAsType(source, R.id.tv_errorTransferType, "field 'tv_errorTransferType'", TextView.class);
        target.fl_selection_one = Utils.findRequiredViewAsType(source, R.id.fl_selection_one, "field 'fl_selection_one'", FrameLayout.class);
        target.fl_selection_two = Utils.findRequiredViewAsType(source, R.id.fl_selection_two, "field 'fl_selection_two'", FrameLayout.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
        target.tv_transfer_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type_1, "field 'tv_transfer_type_1'", TextView.class);
        target.tv_transfer_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type_2, "field 'tv_transfer_type_2'", TextView.class);
        // The contact and email text views are the last two clickable widgets; each is stored in
        // its own field for unbind.
        view = Utils.findRequiredView(source, R.id.tv_contact_number, "field 'tv_contact_number' and method 'onClickView'");
        target.tv_contact_number = Utils.castView(view, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
        contactNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_email_address, "field 'tv_email_address' and method 'onClickView'");
        target.tv_email_address = Utils.castView(view, R.id.tv_email_address, "field 'tv_email_address'", TextView.class);
        emailAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, or the fields
     * and listeners below stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copy target into a local first, because the field is nulled next and the clearing below
        // still needs the fragment.
        DashboardFragment target = this.target;
        // A second call finds target null and throws, so the fragment must call unbind exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so a repeated call is rejected even if something below
        // throws.
        this.target = null;

        // Each of the 37 fields set in the constructor is nulled here, so the fragment holds no
        // widget after unbind. A field added to the constructor needs a matching line here.
        target.ll_haveCountry = null;
        target.scroll_dashBoard = null;
        target.tv_sourceCountryName = null;
        target.ll_wantSendCountry = null;
        target.tv_destinationCountryName = null;
        target.et_sourceCountryAmount = null;
        target.tempText = null;
        target.et_destinationCountryAmount = null;
        target.ll_recentTransaction = null;
        target.ll_recentTransactionData = null;
        target.rv_recentTransaction = null;
        target.tv_noTransactionList = null;
        target.ll_bottomLayout = null;
        target.btn_sendMoney = null;
        target.tv_incomplete_registration = null;
        target.ll_accountVerification = null;
        target.iv_countryFlagSource = null;
        target.iv_countryFlagDestination = null;
        target.tv_userName = null;
        target.tv_conversionRate = null;
        target.tv_conversionFees = null;
        target.tv_conversionRateCurrency = null;
        target.tv_conversionFeesCurrency = null;
        target.tv_sourceCurrency = null;
        target.tv_destinationCurrency = null;
        target.tv_viewMoreTransaction = null;
        target.rl_selectTransferType = null;
        target.spinner_transferType = null;
        target.view_transferType = null;
        target.tv_errorTransferType = null;
        target.fl_selection_one = null;
        target.fl_selection_two = null;
        target.bg = null;
        target.tv_transfer_type_1 = null;
        target.tv_transfer_type_2 = null;
        target.tv_contact_number = null;
        target.tv_email_address = null;

        // Detach through the binding's own references, because the fragment fields were just
        // nulled. Removing each listener drops the anonymous class that captured target, so
        // widgets that outlive the fragment do not keep it reachable.
        haveCountryView.setOnClickListener(null);
        haveCountryView = null;
        wantSendCountryView.setOnClickListener(null);
        wantSendCountryView = null;
        recentTransactionView.setOnClickListener(null);
        recentTransactionView = null;
        sendMoneyView.setOnClickListener(null);
        sendMoneyView = null;
        incompleteRegistrationView.setOnClickListener(null);
        incompleteRegistrationView = null;
        viewMoreTransactionView.setOnClickListener(null);
        viewMoreTransactionView = null;
        contactNumberView.setOnClickListener(null);
        contactNumberView = null;
        emailAddressView.setOnClickListener(null);
        // Clearing the last reference leaves the binding holding no views, which matches the null
        // target checked at the top.
        emailAddressView = null;
    }
}
