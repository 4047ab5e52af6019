/*
 * Wires the profile fragment to its layout by storing five views in its fields. Only the
 * profile-image container gets a click listener, and it calls onViewClickListener. unbind clears
 * those fields, removes that listener and throws if called a second time.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daltebex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
  private MyProfileFragment target;

  /**
   * Kept only so unbind can remove the click listener from the profile-image container.
   */
  private View viewProfileImage;

  @UiThread
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_profileImage, "field 'rl_profileImage' and method 'onViewClickListener'");
    target.rl_profileImage = Utils.castView(view, R.id.rl_profileImage, "field 'rl_profileImage'", RelativeLayout.class);
    viewProfileImage = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap opens the image dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    target.profile_img = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profile_img'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tabViewpager, "field 'tabViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_profileImage = null;
    target.profile_img = null;
    target.tv_userName = null;
    target.tabLayout = null;
    target.tabViewpager = null;

    // Removing the listener drops its reference to the fragment once the view is unbound.
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
  }
}
