/*
 * Binds the views of an inflated beneficiary detail layout into a BeneficaryDetailFragment and
 * later releases them, following the ButterKnife Unbinder contract. The constructor looks up each
 * required view by resource id and stores it in a field of the fragment. For six clickable views
 * it also installs a debouncing listener that forwards to the fragment's onClickView. unbind must
 * be called once, after the views are no longer used: it nulls the fragment's fields, detaches
 * those six listeners and drops its own references.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class BeneficaryDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It is set in the constructor and cleared first in unbind, so a
     * null here means the bindings were already released and a second unbind throws.
     */
    private BeneficaryDetailFragment target;

    /**
     * Kept apart from the fragment's own fields because unbind nulls those before it detaches
     * listeners. These six references are what let it reach the clickable views afterwards.
     */
    private View imgBankUpDownView;
    private View imgCashUpDownView;
    private View imgUtillityUpDownView;
    private View imgMobileUpDownView;
    private View imgEditView;
    private View btnSendTransactionView;

    /**
     * Must run on the main thread, with source as the root of the inflated layout. Each required
     * lookup throws IllegalStateException, naming the field from the quoted description, if the id
     * is absent or the view is not of the requested class. A layout change that drops or retypes a
     * view therefore fails here rather than later as a null pointer.
     */
    @UiThread
    public BeneficaryDetailFragment_ViewBinding(final BeneficaryDetailFragment target, View source) {
        this.target = target;

        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_bef_name = Utils.findRequiredViewAsType(source, R.id.tv_bef_name, "field 'tv_bef_name'", TextView.class);
        // Clickable views are found untyped first so the same instance can be cast into the
        // fragment field and also kept for unbind. The description names the handler too, so an
        // error for a missing view reports both uses.
        View view1 = Utils.findRequiredView(source, R.id.img_bank_up_down, "field 'img_bank_up_down' and method 'onClickView'");
        target.img_bank_up_down = Utils.castView(view1, R.id.img_bank_up_down, "field 'img_bank_up_down'", ImageView.class);
        imgBankUpDownView = view1;
        // DebouncingOnClickListener suppresses a burst of repeated taps, so a quick double tap
        // reaches the fragment only once. The anonymous class captures target, which is why unbind
        // must remove it.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view in this layout forwards to the same onClickView, so the
                // fragment has to tell them apart from the clicked view it receives.
                target.onClickView(clicked);
            }
        });
        // Binding only assigns the RecyclerView; nothing here sets an adapter or layout manager on
        // it.
        target.bank_recycler = Utils.findRequiredViewAsType(source, R.id.bank_recycler, "field 'bank_recycler'", RecyclerView.class);
        target.tv_cash_bank = Utils.findRequiredViewAsType(source, R.id.tv_cash_bank, "field 'tv_cash_bank'", TextView.class);
        target.tv_cashbank = Utils.findRequiredViewAsType(source, R.id.tv_cashbank, "field 'tv_cashbank'", TextView.class);
        target.tv_cash_id = Utils.findRequiredViewAsType(source, R.id.tv_cash_id, "field 'tv_cash_id'", TextView.class);
        target.tv_cash_name = Utils.findRequiredViewAsType(source, R.id.tv_cash_name, "field 'tv_cash_name'", TextView.class);
        target.tv_cash_address = Utils.findRequiredViewAsType(source, R.id.tv_cash_address, "field 'tv_cash_address'", TextView.class);
        target.tv_cash_state = Utils.findRequiredViewAsType(source, R.id.tv_cash_state, "field 'tv_cash_state'", TextView.class);
        target.tv_cash_city = Utils.findRequiredViewAsType(source, R.id.tv_cash_city, "field 'tv_cash_city'", TextView.class);
        target.tv_cash_code = Utils.findRequiredViewAsType(source, R.id.tv_cash_code, "field 'tv_cash_code'", TextView.class);
        target.tv_cash_tel = Utils.findRequiredViewAsType(source, R.id.tv_cash_tel, "field 'tv_cash_tel'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.img_cash_up_down, "field 'img_cash_up_down' and method 'onClickView'");
        target.img_cash_up_down = Utils.castView(view2, R.id.img_cash_up_down, "field 'img_cash_up_down'", ImageView.class);
        imgCashUpDownView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.ll_cashCollection = Utils.findRequiredViewAsType(source, R.id.ll_cashCollection, "field 'll_cashCollection'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.img_utillity_up_down, "field 'img_utillity_up_down' and method 'onClickView'");
        target.img_utillity_up_down = Utils.castView(view3, R.id.img_utillity_up_down, "field 'img_utillity_up_down'", ImageView.class);
        imgUtillityUpDownView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.ll_utillity = Utils.findRequiredViewAsType(source, R.id.ll_utillity, "field 'll_utillity'", LinearLayout.class);
        target.tv_util_billcom = Utils.findRequiredViewAsType(source, R.id.tv_util_billcom, "field 'tv_util_billcom'", TextView.class);
        target.tv_util_billcode = Utils.findRequiredViewAsType(source, R.id.tv_util_billcode, "field 'tv_util_billcode'", TextView.class);
        target.tv_util_billbank = Utils.findRequiredViewAsType(source, R.id.tv_util_billbank, "field 'tv_util_billbank'", TextView.class);
        target.tv_util_billacct = Utils.findRequiredViewAsType(source, R.id.tv_util_billacct, "field 'tv_util_billacct'", TextView.class);
        target.tv_util_billadd = Utils.findRequiredViewAsType(source, R.id.tv_util_billadd, "field 'tv_util_billadd'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.img_mobile_up_down, "field 'img_mobile_up_down' and method 'onClickView'");
        target.img_mobile_up_down = Utils.castView(view4, R.id.img_mobile_up_down, "field 'img_mobile_up_down'", ImageView.class);
        imgMobileUpDownView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
        target.tv_mob_number = Utils.findRequiredViewAsType(source, R.id.tv_mob_number, "field 'tv_mob_number'", TextView.class);
        target.tv_mob_network = Utils.findRequiredViewAsType(source, R.id.tv_mob_network, "field 'tv_mob_network'", TextView.class);
        target.tv_mob_credit = Utils.findRequiredViewAsType(source, R.id.tv_mob_credit, "field 'tv_mob_credit'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'onClickView'");
        // The cast checks that the view with id img_edit is a Button; if the layout declares it as
        // another widget, binding fails here.
        target.img_edit = Utils.castView(view5, R.id.img_edit, "field 'img_edit'", Button.class);
        imgEditView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.ll_cashdrop_view = Utils.findRequiredViewAsType(source, R.id.ll_cashdrop_view, "field 'll_cashdrop_view'", LinearLayout.class);
        target.ll_mobile_data = Utils.findRequiredViewAsType(source, R.id.ll_mobile_data, "field 'll_mobile_data'", LinearLayout.class);
        target.ll_mob_credit = Utils.findRequiredViewAsType(source, R.id.ll_mob_credit, "field 'll_mob_credit'", LinearLayout.class);
        target.ll_mob_network = Utils.findRequiredViewAsType(source, R.id.ll_mob_network, "field 'll_mob_network'", LinearLayout.class);
        target.ll_mob_number = Utils.findRequiredViewAsType(source, R.id.ll_mob_number, "field 'll_mob_number'", LinearLayout.class);
        // Sixth and last clickable view; like the others it routes through onClickView rather than
        // a handler of its own.
        View view6 = Utils.findRequiredView(source, R.id.btn_sendTransaction, "field 'btn_sendTransaction' and method 'onClickView'");
        target.btn_sendTransaction = Utils.castView(view6, R.id.btn_sendTransaction, "field 'btn_sendTransaction'", Button.class);
        btnSendTransactionView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    /**
     * Clears every binding set up in the constructor. Because target is read and set to null
     * before anything else, a second call throws IllegalStateException instead of touching the
     * fragment again.
     */
    @Override
    @CallSuper
    public void unbind() {
        BeneficaryDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields lets the released view hierarchy be collected even while
        // the fragment instance stays alive. Any fragment code that reads these fields after
        // unbind will see null.
        target.tv_email = null;
        target.tv_address = null;
        target.tv_mobile = null;
        target.tv_country = null;
        target.tv_city = null;
        target.tv_bef_name = null;
        target.img_bank_up_down = null;
        target.bank_recycler = null;
        target.tv_cash_bank = null;
        target.tv_cashbank = null;
        target.tv_cash_id = null;
        target.tv_cash_name = null;
        target.tv_cash_address = null;
        target.tv_cash_state = null;
        target.tv_cash_city = null;
        target.tv_cash_code = null;
        target.tv_cash_tel = null;
        target.img_cash_up_down = null;
        target.ll_cashCollection = null;
        target.img_utillity_up_down = null;
        target.ll_utillity = null;
        target.tv_util_billcom = null;
        target.tv_util_billcode = null;
        target.tv_util_billbank = null;
        target.tv_util_billacct = null;
        target.tv_util_billadd = null;
        target.img_mobile_up_down = null;
        target.ll_mobile = null;
        target.tv_mob_number = null;
        target.tv_mob_network = null;
        target.tv_mob_credit = null;
        target.img_edit = null;
        target.ll_cashdrop_view = null;
        target.ll_mobile_data = null;
        target.ll_mob_credit = null;
        target.ll_mob_network = null;
        target.ll_mob_number = null;
        target.btn_sendTransaction = null;

        // Removing each listener breaks the link from the view back to the fragment captured by
        // the anonymous listener; then the local reference is dropped as well.
        imgBankUpDownView.setOnClickListener(null);
        imgBankUpDownView = null;
        imgCashUpDownView.setOnClickListener(null);
        imgCashUpDownView = null;
        imgUtillityUpDownView.setOnClickListener(null);
        imgUtillityUpDownView = null;
        imgMobileUpDownView.setOnClickListener(null);
        imgMobileUpDownView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        btnSendTransactionView.setOnClickListener(null);
        btnSendTransactionView = null;
    }
}
