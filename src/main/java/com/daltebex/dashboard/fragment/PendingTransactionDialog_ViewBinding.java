/*
 * Looks up rv_transaction and close in the dialog's layout and assigns them to
 * PendingTransactionDialog's fields, and unbind clears them. No click listeners are attached here,
 * since the dialog sets its own listener on close.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltebex.R;

public class PendingTransactionDialog_ViewBinding implements Unbinder {
  private PendingTransactionDialog target;

  @UiThread
  public PendingTransactionDialog_ViewBinding(PendingTransactionDialog target, View source) {
    this.target = target;

    target.rv_transaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rv_transaction'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingTransactionDialog target = this.target;
    // unbind may be called once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_transaction = null;
    target.close = null;
  }
}
