/*
 * Finds the terms TextView by ID and stores it in the fragment on bind. unbind nulls the field and
 * throws if it is run a second time.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltebex.R;

public class TermAndConditionFragment_ViewBinding implements Unbinder {
  private TermAndConditionFragment target;

  @UiThread
  public TermAndConditionFragment_ViewBinding(TermAndConditionFragment target, View source) {
    this.target = target;

    target.tv_termAnsConditionText = Utils.findRequiredViewAsType(source, R.id.tv_termAnsConditionText, "field 'tv_termAnsConditionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermAndConditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind call be detected and rejected.
    this.target = null;

    target.tv_termAnsConditionText = null;
  }
}
