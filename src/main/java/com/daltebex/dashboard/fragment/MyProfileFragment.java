/*
 * Shows the user's profile: the remitter's name, the stored profile picture and four tabs (about,
 * contact, ID, reset password) in a pager. onCreate takes the remitter from HomeActivity.
 * onCreateView builds the tabs and loads the name and picture. Tapping the picture opens
 * CaptureImageUtils' selection dialog. Activity and permission results are forwarded to it, and it
 * reports the chosen file through capturedImage. That method saves the file's path in preferences
 * under the user name key and passes the file to HomeActivity.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.MyProfileTabPagerAdapter;
import com.daltebex.model.getProfile.ProfileResponse;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.CaptureImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * Implements the selection listener so the CaptureImageUtils created in initialiseUI can call
 * capturedImage on this fragment.
 */
public class MyProfileFragment extends Fragment implements CaptureImageUtils.ImageSelectionListener {

    @BindView(R.id.profile_img)
    CircleImageView profile_img;
    @BindView(R.id.rl_profileImage)
    RelativeLayout rl_profileImage;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tabViewpager)
    ViewPager tabViewpager;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    private Activity mActivity;
    private View mView;
    /**
     * Stays null if no activity was attached in onCreate, yet initialiseUI reads the name from it,
     * so the fragment needs a HomeActivity with a remitter.
     */
    private ProfileResponse.Result.Remitter remitter;
    private PreferenceManager preferenceManager;
    private CaptureImageUtils captureImageUtils;

    public MyProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        if (mActivity != null) {
            remitter = ((HomeActivity) mActivity).getRemitter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, mView);
        updateToolbar();
        // The pager gets its adapter first, so setupWithViewPager in initialiseUI can build the
        // tabs from its page titles.
        setupViewPager();
        initialiseUI();
        return mView;
    }

    private void initialiseUI() {

        // Created during view creation, so clicks and the forwarded results below work only after
        // onCreateView has run.
        captureImageUtils=new CaptureImageUtils(mActivity,this);
        tabLayout.setupWithViewPager(tabViewpager);

        preferenceManager = PreferenceManager.getInstance();
        // The stored user name is used only as the preference key for the picture path.
        String user_name = preferenceManager.getStringPreference(mActivity, "user_name");
        tv_userName.setText(remitter.getFirstname() + " " + remitter.getLastname());
        // The stored profile image path is kept under the user name key
        String profileImage = preferenceManager.getStringPreference(mActivity, user_name);
        // A picture is loaded only when a path is stored and is neither "NA" (any case) nor empty;
        // otherwise the image view keeps its layout image.
        if (profileImage != null && !profileImage.equalsIgnoreCase("NA") && !profileImage.equalsIgnoreCase("")) {
            Glide.with(getActivity())
                    .load(new File(profileImage))
                    .asBitmap()
                    .placeholder(R.mipmap.placeholder)
                    .dontAnimate()
                    .into(profile_img);
        }
    }

    private void setupViewPager() {
        // The child fragment manager makes the tab pages belong to this fragment, and the order of
        // addFragment calls sets the tab order.
        MyProfileTabPagerAdapter myProfileTabPagerAdapter = new MyProfileTabPagerAdapter(mActivity, getChildFragmentManager());
        myProfileTabPagerAdapter.addFragment(new AboutFragment(), "ABOUT");
        myProfileTabPagerAdapter.addFragment(new ContactFragment(), "CONTACT");
        myProfileTabPagerAdapter.addFragment(new ProfileIdFragment(), "ID");
        myProfileTabPagerAdapter.addFragment(new ProfileChangeFragment(), "RESET PASSWORD");
        tabViewpager.setAdapter(myProfileTabPagerAdapter);
    }


    /**
     * Update the top bar of the activity
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("My Profile");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    @OnClick({R.id.rl_profileImage})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_profileImage:
                captureImageUtils.openSelectImageFromDialog();
                break;
        }
    }

    @Override
    public void capturedImage(Uri imageCaptureUri, File tempImageSelectionFile) {

        // A null file means nothing was picked and is ignored. Otherwise its path is stored under
        // the user name, and HomeActivity gets the file before the preview is refreshed.
        if(tempImageSelectionFile!=null) {
            preferenceManager.putStringPreference(mActivity, preferenceManager.getStringPreference(mActivity, "user_name"), tempImageSelectionFile.getAbsolutePath());
            ((HomeActivity) mActivity).updateUserProfileImage(tempImageSelectionFile);
            // Shows the new file straight away from its path instead of waiting for the next
            // onCreateView.
            Glide.with(getActivity())
                    .load(new File(tempImageSelectionFile.getAbsolutePath()))
                    .asBitmap()
                    .placeholder(R.mipmap.placeholder)
                    .dontAnimate()
                    .into(profile_img);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without checking the request code, so CaptureImageUtils also
        // sees results from other requests.
        captureImageUtils.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permissions exist from API 23; below that no permission result is passed on.
        if (Build.VERSION.SDK_INT>=23) {
            captureImageUtils.onRequestPermission(requestCode, permissions, grantResults);
        }
    }
}
