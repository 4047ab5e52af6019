/*
 * Binds the four ID text views of ProfileIdFragment from its inflated layout and later releases
 * them. The constructor resolves each view by resource id with ButterKnife's required lookups,
 * which throw when a view is missing or has the wrong type. unbind nulls the same fields and may
 * run only once per binding.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltebex.R;

public class ProfileIdFragment_ViewBinding implements Unbinder {
  private ProfileIdFragment target;

  @UiThread
  public ProfileIdFragment_ViewBinding(ProfileIdFragment target, View source) {
    this.target = target;

    target.idType = Utils.findRequiredViewAsType(source, R.id.tv_IdType, "field 'idType'", TextView.class);
    target.idDetail = Utils.findRequiredViewAsType(source, R.id.tv_IdDetail, "field 'idDetail'", TextView.class);
    target.idExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_idExpiryDate, "field 'idExpiryDate'", TextView.class);
    target.id2Type = Utils.findRequiredViewAsType(source, R.id.tv_Id2Type, "field 'id2Type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileIdFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idType = null;
    target.idDetail = null;
    target.idExpiryDate = null;
    target.id2Type = null;
  }
}
