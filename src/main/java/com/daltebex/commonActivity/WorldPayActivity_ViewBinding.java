/*
 * Binds the activity's card table and add-card button into its fields, starting from a root view,
 * and attaches debouncing click listeners. The listeners on the back, purchase and cancel views
 * all call onViewClickListener. The one-argument constructor uses the window's decor view as that
 * root. unbind must be called only once: it nulls the activity fields, removes the three
 * listeners, and throws IllegalStateException if called again.
 */
package com.daltebex.commonActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class WorldPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorldPayActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View view7f09011d;

  private View view7f0901db;

  private View view7f090085;

  @UiThread
  public WorldPayActivity_ViewBinding(WorldPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorldPayActivity_ViewBinding(final WorldPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.cardTable = Utils.findRequiredViewAsType(source, R.id.cardTable, "field 'cardTable'", TableLayout.class);
    target.addCardButton = Utils.findRequiredViewAsType(source, R.id.addCardButton, "field 'addCardButton'", Button.class);
    // These three views get click handling only, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.iv_back_button, "method 'onViewClickListener'");
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchaseButton, "method 'onViewClickListener'");
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClickListener'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTable = null;
    target.addCardButton = null;

    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
