/*
 * Login screen with a side drawer that swaps between the login form and FAQ, terms and contact-us
 * fragments. Signing in chains two requests through ApiManager. The login button validates the
 * fields and asks for a seed (request code 5). isSuccess encrypts the typed password with that
 * seed and sends the login request (code 6), and on the login reply it saves preference values
 * and, unless two-factor authentication is required, opens HomeActivity before finishAffinity
 * closes this screen. isHomeFragmentShowing tells onBackPressed whether to return to the form or
 * leave.
 */
package com.daltebex.commonActivity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.commonFragment.ContactUsLoginFragment;
import com.daltebex.commonFragment.FAQLoginFragment;
import com.daltebex.commonFragment.TermAndConditionLoginFragment;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;
import com.daltebex.model.getSeed.GetSeedResponse;
import com.daltebex.model.loginRequest.LoginResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.activity.SignUpActivity;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ApiResponseInterface {
    private DrawerLayout mDrawerLayout;
    private Toolbar toolbar;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    private FragmentManager mManager;
    private FragmentTransaction mTransaction;
    private Context mContext;
    private ApiManager apiManager;
    /**
     * True while the login form, not a drawer fragment, is visible; setDisplayFragment clears it
     * for pages 2 to 4, but page 1 leaves it to the caller, so anyone showing the form must set it
     * back to true.
     */
    private boolean isHomeFragmentShowing = true;

    @BindView(R.id.ll_parentLayout)
    LinearLayout ll_parentLayout;
    @BindView(R.id.signUpEmailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.signUpEmailEditText)
    EditText emailEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.tv_forgotPassword)
    TextView tv_forgotPassword;
    @BindView(R.id.btn_loginButton)
    AppCompatButton btn_loginButton;
    @BindView(R.id.tv_createAccount)
    TextView tv_createAccount;
    @BindView(R.id.tv_toolbarTitleText)
    TextView tv_toolbarTitleText;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity's onCreate runs first, creating the progress dialog and applying the
        // status-bar gradient.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        // This is LoginActivity's own private initialiseUI; BaseActivity's private method of the
        // same name is not overridden and has already run inside super.onCreate.
        initialiseUI();
        // Needs the toolbar found by initialiseUI, which it hands to the drawer toggle.
        setUpDrawerLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears error messages left on the fields, for example after returning from sign-up or
        // forgot password.
        emailTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setErrorEnabled(false);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
        // Menu items map to setDisplayFragment pages: login 1, FAQ 2, terms 3, contact us 4; any
        // other item only closes the drawer.
        switch (item.getItemId()) {
            case R.id.nav_login:
                isHomeFragmentShowing = true;
                setDisplayFragment(1);
                break;
            case R.id.nav_termAndCondition:
                setDisplayFragment(3);
                break;
            case R.id.nav_faq:
                setDisplayFragment(2);
                break;
            case R.id.nav_contact_us:
                setDisplayFragment(4);
                break;
        }

        DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        mDrawer.closeDrawer(Gravity.END);
        // Returning true marks the chosen item as selected in the NavigationView.
        return true;
    }

    @OnClick({R.id.btn_loginButton, R.id.tv_createAccount, R.id.tv_forgotPassword, R.id.iv_toolBarBack, R.id.need_help_text})
    public void onViewClickListener(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_loginButton:
                GlobalAccess.hideSoftKeyboard(LoginActivity.this);
                // The seed request starts only when the device is online and every field check
                // passes; offline shows a toast and the fields are not checked.
                if (GlobalAccess.isOnline(mContext)) {
                    if (isValidate()) {
                        getSeed();
                    }
                } else
                    ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
                break;
            case R.id.tv_createAccount:
                intent = new Intent(mContext, SignUpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forgotPassword:
                intent = new Intent(mContext, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_toolBarBack:
                onBackPressed();
                break;
            case R.id.need_help_text:
                openOrCloseDrawerLayout();
                break;
        }
    }

    /**
     * Page 1 shows the login form and hides the fragment container and toolbar; pages 2 to 4 put
     * the matching fragment into the container with its title and show the container and toolbar
     * instead. Any other number changes nothing.
     */
    public void setDisplayFragment(int position) {
        Fragment fragment;
        String title = null;
        switch (position) {
            case 1:
                container.setVisibility(View.GONE);
                ll_parentLayout.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            case 2:
                isHomeFragmentShowing = false;
                fragment = new FAQLoginFragment();
                title = "FAQs";
                replaceFragment(fragment, title);
                container.setVisibility(View.VISIBLE);
                ll_parentLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                break;
            case 3:
                isHomeFragmentShowing = false;
                fragment = new TermAndConditionLoginFragment();
                title = "Terms & Conditions";
                replaceFragment(fragment, title);
                container.setVisibility(View.VISIBLE);
                ll_parentLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                break;
            case 4:
                isHomeFragmentShowing = false;
                fragment = new ContactUsLoginFragment();
                title = "Contact Us";
                replaceFragment(fragment, title);
                container.setVisibility(View.VISIBLE);
                ll_parentLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty email, malformed email, empty
     * password, then a trimmed password shorter than 8 characters. Only that one field gets an
     * error and focus, and the other field's old error stays until a full pass clears both.
     * Example: "  pass123  " trims to 7 characters and fails the length check.
     */
    private boolean isValidate() {
        String emailMessage;
        String passwordMessage;
        EditText editText;
        boolean valid = true;
        if (emailTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            emailMessage = getString(R.string.error_empty_email_login);
            GlobalValidator.setValidationError(emailTextInputLayout, emailMessage);
            editText = emailEditText;
            valid = false;
        } else if (!GlobalAccess.eMailValidation(emailTextInputLayout.getEditText().getText().toString().trim())) {
            emailMessage = getString(R.string.error_invalid_email);
            GlobalValidator.setValidationError(emailTextInputLayout, emailMessage);
            editText = emailEditText;
            valid = false;
        } else if (passwordTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            passwordMessage = getString(R.string.error_empty_password);
            GlobalValidator.setValidationError(passwordTextInputLayout, passwordMessage);
            editText = passwordEditText;
            valid = false;
        } else if (passwordTextInputLayout.getEditText().getText().toString().trim().length() < 8) {
            passwordMessage = getString(R.string.password_validation);
            GlobalValidator.setValidationError(passwordTextInputLayout, passwordMessage);
            editText = passwordEditText;
            valid = false;
        } else {
            GlobalValidator.disableValidationError(emailTextInputLayout);
            GlobalValidator.disableValidationError(passwordTextInputLayout);
            editText = null;
        }
        if (editText != null) {
            editText.requestFocus();
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // With a drawer page showing, back returns to the login form instead of leaving the
        // screen.
        if (!isHomeFragmentShowing) {
            setDisplayFragment(1);
            isHomeFragmentShowing = true;
        } else {
            super.onBackPressed();
            // Exit the process when this was the last running task
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Asks for at most two tasks, which is enough to tell whether this task is the only
            // one.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(2);
            if (taskInfo.size() == 1) {
                System.exit(0);
            }
        }
    }

    private void initialiseUI() {
        mContext = this;
        // The activity is passed as the ApiResponseInterface, so replies to both requests come
        // back to isSuccess and isError with their request codes.
        apiManager = new ApiManager(this, this);
        toolbar = findViewById(R.id.toolbar);
        NavigationView navigationView = findViewById(R.id.nav_list);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void setUpDrawerLayout() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The overridden open and close callbacks only call super and add no behavior of their
        // own.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.setDrawerListener(mActionBarDrawerToggle);
    }

    private void openOrCloseDrawerLayout() {
        // The need-help link toggles the drawer on the right edge: an open drawer is closed, and a
        // closed one is opened.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * The title is both the toolbar text and the fragment's tag in the container; commit() applies
     * the swap asynchronously, after this method returns.
     */
    private void replaceFragment(Fragment fragment, String title) {
        tv_toolbarTitleText.setText(title);
        mManager = getSupportFragmentManager();
        mTransaction = mManager.beginTransaction();
        mTransaction.replace(R.id.container, fragment, title);
        mTransaction.commit();
    }

    private void callLiginApi(String password) {
        // Request code 6 routes the reply to the login branches of isSuccess and isError.
        apiManager.makeLoginRequest(emailEditText.getText().toString().trim(),
                password, 6);
    }

    private void getSeed() {
        // Request code 5 marks the seed reply, which isSuccess turns into the login request.
        apiManager.getSeed(emailEditText.getText().toString().trim(), 5);
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        // Code 5 is the seed reply: the seed is saved under "seed" and combined with the untrimmed
        // password text, although validation measured the trimmed length; an empty encryption
        // result stops the chain without any message.
        if (requestCode == 5) {
            GetSeedResponse.SeedResult seedResult = (GetSeedResponse.SeedResult) response;
            PreferenceManager.getInstance().putStringPreference(this, "seed", seedResult.getSeed());
            String password = Utility.encryptSeedAndPassword(seedResult.getSeed(),
                    passwordEditText.getText().toString(), this);
            if (!TextUtils.isEmpty(password)) {
                callLiginApi(password);
            }
        } else if (requestCode == 6) {
            // Code 6 is the login reply: the typed credentials and the session token are saved to
            // preferences.
            LoginResponse.LoginResult loginResult = (LoginResponse.LoginResult) response;
            PreferenceManager.getInstance().putStringPreference(this, "user_name", emailEditText.getText().toString());
            PreferenceManager.getInstance().putStringPreference(this, "secrate_key", passwordEditText.getText().toString());
            PreferenceManager.getInstance().putStringPreference(this, "session_token", loginResult.getSessionToken());
            // HomeActivity is started only when two-factor authentication is not required, but
            // finishAffinity runs in both cases, closing this activity and those below it in the
            // task with the same affinity.
            if (!loginResult.getTwoFactorAuthentication().getRequired()) {
                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                intent.putExtra("loggedIn", true);
                startActivity(intent);
            }
            ActivityCompat.finishAffinity(LoginActivity.this);
        }

    }

    @Override
    public void isError(Object response, String error, int requestCode) {
        // For a failed login the passed error is always toasted first; when the response carries a
        // non-empty error list, its first entry is toasted as well. Example: the error list
        // ["Wrong password"] gives two toasts, the general text and then "Wrong password".
        if (requestCode == 6) {
            LoginResponse.LoginResult loginResult = (LoginResponse.LoginResult) response;
            ToastUtils.showLongToastMessage(mContext, error);

            if (loginResult == null)
                return;

            ArrayList<String> errorList = loginResult.getError().getErrorMessageList();

            if (errorList == null || errorList.size() <= 0) {
                ToastUtils.showLongToastMessage(mContext, error);
                return;
            }
            error = errorList.get(0);
            ToastUtils.showLongToastMessage(mContext, error);
        } else {
            // Other request codes show the error only when it has text.
            if (TextUtils.isEmpty(error)) {
                return;
            }
            ToastUtils.showLongToastMessage(mContext, error);
        }

    }

}
