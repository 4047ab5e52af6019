/*
 * Lets a new user choose between standard and quick registration. Each button opens its sign-up
 * screen, and the toolbar back icon falls back to the normal back behaviour.
 */
package com.daltebex.commonActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.customtext.CustomButton;
import com.daltebex.registration.activity.QuickSignUpActivity;
import com.daltebex.registration.activity.SignUpActivity;

public class PreRegistrationActivity extends BaseActivity {

    private Context mContext;
    private Toolbar toolbar;

    @BindView(R.id.buttonStandardRegistration)
    CustomButton buttonStandardRegistration;
    @BindView(R.id.buttonQuickRegistration)
    CustomButton buttonQuickRegistration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_registration);
        ButterKnife.bind(this);

        initialiseUI();
    }

    private void initialiseUI() {
        this.mContext = this;
        this.toolbar = findViewById(R.id.toolbar);
    }

    /**
     * All three click targets come through this one handler. The toolbar back icon is bound here
     * by id only, with no field of its own.
     */
    @OnClick({R.id.buttonStandardRegistration, R.id.buttonQuickRegistration, R.id.iv_toolBarBack})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.buttonStandardRegistration:
                startActivity(new Intent(mContext, SignUpActivity.class));
                break;

            case R.id.buttonQuickRegistration:
                startActivity(new Intent(mContext, QuickSignUpActivity.class));
                // Only quick registration finishes this screen, so going back from quick sign-up
                // skips this chooser, while going back from standard sign-up returns to it.
                finish();
                break;

            // Sends the toolbar icon through onBackPressed, so it behaves the same as the system
            // back key.
            case R.id.iv_toolBarBack:
                onBackPressed();
                break;
        }
    }

}
