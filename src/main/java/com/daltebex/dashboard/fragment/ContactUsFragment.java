/*
 * Contact screen with mail and call actions. Both read their target from text views on screen: the
 * email link opens a chooser for a mailto intent, and the call link opens the dialer with the
 * shown number. Views are bound in onCreateView, and the toolbar is set for a host that must be a
 * HomeActivity.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;

public class ContactUsFragment extends Fragment {
    private View mView;
    private Activity mActivity;

    private static final int REQUEST_PHONE_CALL = 1110;

    @BindView(R.id.tv_mail_us)
    TextView tv_mail_us;
    @BindView(R.id.tv_call_us)
    TextView tv_call_us;
    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.tv_email_address)
    TextView tv_email_address;

    public ContactUsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, mView);

        updateToolbar();
        return mView;
    }

    @OnClick({R.id.tv_mail_us, R.id.tv_call_us})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_mail_us:
                // The address is taken from the displayed email text, trimmed. ACTION_SENDTO with
                // a mailto URI limits the chooser to apps that handle email.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "" + tv_email_address.getText().toString().trim(), null)),
                        "Send email..."));
                break;
            case R.id.tv_call_us:
                makeCall();
                break;
        }
    }

    private void makeCall() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Whatever the contact text shows, after trimming, becomes the tel URI.
        String p = "tel:" + tv_contact_number.getText().toString().trim();
        intent.setData(Uri.parse(p));
        startActivity(intent);
    }

    /**
     * Unlike the change-PIN screen, this one keeps the toolbar menu visible alongside the back
     * button.
     */
    protected void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Contact Us");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }
}
