/*
 * Runs a four-step registration wizard in which each step is a fragment placed in the container.
 * The Next button validates the visible step before showing the next one, and at step four it
 * sends the collected field map to the registration API under request type 4. The step fragments
 * share form state through this activity's getters and setters, mainly the field map, which is
 * sent unchanged. A success that needs an email or SMS code opens the confirmation screen for a
 * result, which either ends this activity or resets the wizard to step one. Back goes one step at
 * a time and restores the step indicator and the button.
 */
package com.daltebex.registration.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.commonActivity.BaseActivity;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.model.ValidationErrorResponse;
import com.daltebex.model.getNationality.AboutUsOption;
import com.daltebex.model.getNationality.IdTypeBean;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.fragment.NationalitySelectionFragment;
import com.daltebex.registration.fragment.SignUpFragmentFour;
import com.daltebex.registration.fragment.SignUpFragmentOne;
import com.daltebex.registration.fragment.SignUpFragmentThree;
import com.daltebex.registration.fragment.SignUpFragmentTwo;
import com.daltebex.registration.modelRegister.UserRegistrationResponse;
import com.daltebex.utils.DialogView;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SignUpActivity extends BaseActivity implements ApiResponseInterface, DialogItemClickListener, NationalitySelectionFragment.NationalitySelectionInterface {

    /**
     * Request code matched in onActivityResult; it separates the confirmation screen's result from
     * results forwarded to step four.
     */
    public static final int CONFIRM_REGISTRATION_REQUEST_CODE = 11;
    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.tv_toolbarTitleText)
    TextView tv_toolbarTitleText;
    @BindView(R.id.parent_scroll_view)
    NestedScrollView parent_scroll_view;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.tv_signUpStepFour)
    TextView tv_signUpStepFour;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.btn_signUpNext)
    Button btn_signUpNext;
    @BindView(R.id.ll_parentLayout)
    RelativeLayout ll_parentLayout;
    /**
     * Current step, 1 to 4. It rises only in onViewClickListener after validation, drops on back
     * and is reset to 1 by clearFragmentStack, so it must match the fragment in the container.
     */
    private int layoutPosition = 1;
    private Context mContext;
    private DialogView mDialogView;
    private AboutUsOption aboutUsOption;
    /**
     * Form values keyed by field name, such as email. getFieldMap hands out this same map and
     * callUserRegisterApi sends it unchanged.
     */
    private HashMap<String, String> fieldMap;
    private String countryIsoCode = "";
    /**
     * Set only by OK on the terms dialog. Cancel clears it only when accept and reject are shown.
     * Read through getIsTermOfServiceAccepted.
     */
    private boolean isTermOfServiceClick = false;
    private boolean IsShowAcceptReject = true;
    private String newEmail = "";
    private String password = "";
    private int selectedPos1 = 0;
    private ApiManager apiManager;
    private Fragment mFragment;
    /**
     * Assigned only by replaceFragment and showNationalitySelectionDialog, yet every lookup of the
     * visible step reads it; this works because displayFragment(1) in onCreate sets it before any
     * click or callback arrives.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private NationalitySelectionFragment nationalitySelectionFragment;
    private ArrayList<NationalityListBean> nationalityList;
    private ArrayList<IdTypeBean> idTypeOneArrayList;
    private ArrayList<IdTypeBean> idTypeBeanArrayList2;

    private String filePath = "";
    private NationalityListBean selectedNationalityBean;
    private String prefix = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_common);
        // Binding must come before initialiseUI, which writes to the bound title view.
        ButterKnife.bind(this);
        initialiseUI();
        // Shows step one, which also sets manager through replaceFragment.
        displayFragment(1);
    }

    @Override
    public void onBackPressed() {
        // System back steps through the wizard instead of the default pop, so layoutPosition and
        // the indicator change with it.
        removeFragmentFromBackStack();
    }

    private void initialiseUI() {
        mContext = this;
        mDialogView = new DialogView(this, this);
        apiManager = new ApiManager(this, this);
        fieldMap = new HashMap<>();
        nationalityList = new ArrayList<>();
        idTypeOneArrayList = new ArrayList<>();
        idTypeBeanArrayList2 = new ArrayList<>();
        aboutUsOption = new AboutUsOption();
        // The default title; step fragments can replace it through setToolbarTitleText.
        tv_toolbarTitleText.setText(R.string.title_registration);
    }


    /**
     * The step number decides which fragment comes next, while the check goes to whatever fragment
     * is visible. Going from step 3 to step 4 widens the button to full width and relabels it
     * Register. At step 4 a valid form is submitted instead of advancing.
     */
    @OnClick({R.id.btn_signUpNext, R.id.iv_back})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_signUpNext:
                if (GlobalAccess.isOnline(mContext)) {
                    GlobalAccess.hideSoftKeyboard(this);
                    if (layoutPosition == 1) {
                        if (isValidate()) {
                            layoutPosition += 1;
                            displayFragment(2);
                        }
                    } else if (layoutPosition == 2) {
                        if (isValidate()) {
                            layoutPosition += 1;
                            displayFragment(3);
                        }
                    } else if (layoutPosition == 3) {
                        if (isValidate()) {
                            layoutPosition += 1;
                            displayFragment(4);
                            // Only this transition changes the button; removeFragmentFromBackStack
                            // and clearFragmentStack restore the dp_120 width and the Next label.
                            ViewGroup.LayoutParams params = btn_signUpNext.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            btn_signUpNext.setLayoutParams(params);
                            btn_signUpNext.setText(getString(R.string.register));
                        }
                    } else if (layoutPosition == 4) {
                        if (isValidate()) {
                            callUserRegisterApi();
                        }
                    }
                } else {
                    // When offline, Next only shows this toast and the step stays the same.
                    ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
                }
                break;
            case R.id.iv_back:
                // The toolbar back view behaves like the system back.
                removeFragmentFromBackStack();
                break;
        }
    }

    /**
     * Delegates to the isValidate of the step fragment in the container. Returns false when the
     * container is empty, the fragment is not visible, or it is not one of the four steps.
     */
    private boolean isValidate() {
        Fragment f = manager.findFragmentById(R.id.layoutContainer);
        if (f != null && f.isVisible()) {
            if (f instanceof SignUpFragmentOne) {
                return ((SignUpFragmentOne) f).isValidate();

            } else if (f instanceof SignUpFragmentTwo) {
                return ((SignUpFragmentTwo) f).isValidate();

            } else if (f instanceof SignUpFragmentThree) {
                return ((SignUpFragmentThree) f).isValidate();

            } else if (f instanceof SignUpFragmentFour) {
                return ((SignUpFragmentFour) f).isValidate();
            } else
                return false;
        } else
            return false;
    }

    /**
     * Codes 1 to 4 put a new step fragment in the container, and codes 2 to 4 also fill that
     * step's indicator circle yellow. Codes 5, 6 and 7 open the terms, nationality and new-email
     * dialogs without touching the container, and any other code does nothing. It never changes
     * layoutPosition; callers update it themselves.
     */
    public void displayFragment(int position) {
        Fragment newFragment = null;
        String FRAGMENT_TAG = "";
        switch (position) {
            case 1:
                newFragment = new SignUpFragmentOne();
                mFragment = newFragment;
                FRAGMENT_TAG = "SignUpFragmentOne";
                break;
            case 2:
                tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
                newFragment = new SignUpFragmentTwo();
                mFragment = newFragment;
                FRAGMENT_TAG = "SignUpFragmentTwo";
                break;
            case 3:
                tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
                newFragment = new SignUpFragmentThree();
                mFragment = newFragment;
                FRAGMENT_TAG = "SignUpFragmentThree";
                break;
            case 4:
                tv_signUpStepFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
                newFragment = new SignUpFragmentFour();
                mFragment = newFragment;
                FRAGMENT_TAG = "SignUpFragmentFour";
                break;
            case 5:
                // The terms dialog is tagged 4, which onOkButtonClick and onCancelButtonClick
                // match.
                mDialogView.showTermAndConditionDialog(4, isShowAcceptReject());
                return;
            case 6:
                showNationalitySelectionDialog();
                return;
            case 7:
                // The new-email dialog is tagged 8 for the same callbacks.
                mDialogView.showEnterNewEmailDialog(8);
                return;
            default:
                return;
        }
        replaceFragment(newFragment, FRAGMENT_TAG);
    }

    /**
     * Shown as a dialog rather than in the container, so isValidate and the back handling never
     * see it.
     */
    private void showNationalitySelectionDialog() {
        nationalitySelectionFragment = new NationalitySelectionFragment();
        manager = getSupportFragmentManager();
        nationalitySelectionFragment.show(manager, "My Dialog");
    }

    /**
     * Returns the wizard to its starting state: pops every step entry, sets layoutPosition to 1
     * and gives the button and indicators their step-one look. popBackStack is asynchronous, so
     * the count stays the same during the loop and one pop is queued per entry. The caller then
     * shows step one again.
     */
    private void clearFragmentStack() {
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            manager.popBackStack();
        }
        layoutPosition = 1;
        ViewGroup.LayoutParams params = btn_signUpNext.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.dp_120);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        btn_signUpNext.setLayoutParams(params);
        btn_signUpNext.setText(getString(R.string.next));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
        tv_signUpStepFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
    }

    /**
     * Each step goes on the back stack under its tag, so step one is on the stack too. That is why
     * back on step one finishes the activity instead of popping to an empty container.
     */
    private void replaceFragment(Fragment fragment, String backStackStateName) {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.layoutContainer, fragment, backStackStateName);
        transaction.addToBackStack(backStackStateName);
        transaction.commit();
    }

    /**
     * Finishes on step one. On steps two to four it lowers layoutPosition, turns the leaving
     * step's circle gray and pops at once, so the previous step shows immediately. Leaving step
     * four also restores the narrow Next button. Any other fragment in the container leaves
     * everything unchanged.
     */
    private void removeFragmentFromBackStack() {
        if (manager.findFragmentById(R.id.layoutContainer) instanceof SignUpFragmentOne) {
            finish();
        } else if (manager.findFragmentById(R.id.layoutContainer) instanceof SignUpFragmentTwo) {
            layoutPosition--;
            tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
            manager.popBackStackImmediate();
        } else if (manager.findFragmentById(R.id.layoutContainer) instanceof SignUpFragmentThree) {
            layoutPosition--;
            tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
            manager.popBackStackImmediate();
        } else if (manager.findFragmentById(R.id.layoutContainer) instanceof SignUpFragmentFour) {
            layoutPosition--;
            tv_signUpStepFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
            ViewGroup.LayoutParams params = btn_signUpNext.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.dp_120);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            btn_signUpNext.setLayoutParams(params);
            btn_signUpNext.setText(getString(R.string.next));
            manager.popBackStackImmediate();
        }
    }

    /**
     * Converts dp to pixels using the display density; at density 2.0, 200 dp gives 400 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public boolean isKeyBoardOpen() {
        // The keyboard counts as open when the root view is taller than this layout by more than
        // 200 dp, measured at the call.
        int heightDiff = ll_parentLayout.getRootView().getHeight() - ll_parentLayout.getHeight();
        return heightDiff > SignUpActivity.dpToPx(SignUpActivity.this, 200);
    }

    /**
     * Request type 4 ties the reply to case 4 of isSuccess and isError.
     */
    private void callUserRegisterApi() {
        apiManager.userRegistration(fieldMap, 4);
    }

    /**
     * The email is read from the field map before branching and may be null. The confirmation
     * screen opens only if the result asks for an email or SMS code; otherwise a success does
     * nothing visible.
     */
    @Override
    public void isSuccess(Object object, int responseType) {
        String email = fieldMap.get("email");
        switch (responseType) {
            case 4:
                UserRegistrationResponse.Result result = (UserRegistrationResponse.Result) object;
                if (result.getEmailCode() || result.getSmsCode()) {
                    Intent intent = new Intent(mContext, ConfirmRegistrationActivity.class);
                    intent.putExtra("email_verification_code", result.getEmailCode());
                    intent.putExtra("sms_verification_code", result.getSmsCode());
                    intent.putExtra("email", email);
                    startActivityForResult(intent, CONFIRM_REGISTRATION_REQUEST_CODE);
                }
                break;
        }
    }

    /**
     * For registration errors the first listed error decides. An email error opens the new-email
     * dialog with no toast; any other error shows the first message, if there is one. A null or
     * empty error list falls through to a toast of errorString, and other request types show
     * errorString unless it is empty.
     */
    @Override
    public void isError(Object object, String errorString, int responseType) {
        switch (responseType) {
            case 4:
                UserRegistrationResponse.Result registerResult = (UserRegistrationResponse.Result) object;
                ArrayList<ValidationErrorResponse.Errors.Error> errorList = registerResult.getError().getErrorList();
                if (errorList != null && errorList.size() > 0) {
                    if (errorList.get(0).getField().equalsIgnoreCase("email")) {
                        displayFragment(7);
                    } else {
                        ArrayList<String> errorMessageList = registerResult.getError().getErrorMessageList();
                        if (errorMessageList != null && errorMessageList.size() > 0) {
                            errorString = errorMessageList.get(0);
                            ToastUtils.showLongToastMessage(mContext, errorString);
                        }
                    }
                    return;
                }
                break;
            default:
                if (TextUtils.isEmpty(errorString))
                    return;
                break;
        }
        ToastUtils.showLongToastMessage(mContext, errorString);
    }

    /**
     * Posts the scroll so it runs after pending layout. It stops any fling, then scrolls to a y
     * equal to the view's bottom edge in its parent's coordinates, and skips both when already
     * there.
     */
    public void scrollToView(final View view) {
        if (parent_scroll_view.getScrollY() != view.getBottom()) {
            parent_scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    parent_scroll_view.fling(0);
                    parent_scroll_view.smoothScrollTo(0, view.getBottom());

                }
            });

        }
    }

    /**
     * Works like scrollToView but targets the sum of both views' bottom edges; bottoms of 300 and
     * 150 scroll to 450. The log lines only print these values.
     */
    public void scrollParentTopToView(final View view, final View view1) {
        Log.e("@@ScrollbarPosition", "------" + parent_scroll_view.getVerticalScrollbarPosition());
        Log.e("@@view.getTop", "------" + view.getBottom());
        Log.e("@@view.getTop+", "------" + (view.getBottom() + view1.getBottom()));

        if (parent_scroll_view.getScrollY() != (view.getBottom() + view1.getBottom())) {
            parent_scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    parent_scroll_view.fling(0);
                    parent_scroll_view.smoothScrollTo(0, (view.getBottom() + view1.getBottom()));

                }
            });

        }
    }

    /**
     * On RESULT_OK the confirmation result ends the sign-up; any other result code restarts the
     * wizard from a cleared stack. Other request codes go to step four only when it is the visible
     * fragment and are dropped otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SignUpActivity.CONFIRM_REGISTRATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                clearFragmentStack();
                displayFragment(1);
            }
        } else {
            Fragment f = manager.findFragmentById(R.id.layoutContainer);
            if (f != null && f.isVisible()) {
                if (f instanceof SignUpFragmentFour) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Permission results are likewise forwarded only to a visible step four.
     */
    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment f = manager.findFragmentById(R.id.layoutContainer);
        if (f != null && f.isVisible()) {
            if (f instanceof SignUpFragmentFour) {
                f.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Returns the map itself, so callers' edits are part of the next submission.
     */
    public HashMap<String, String> getFieldMap() {
        return fieldMap;
    }

    public String getSelectedCountryIsoCode() {
        return countryIsoCode;
    }

    public void setSelectedCountryIsoCode(String isoCode) {
        countryIsoCode = isoCode;
    }

    public boolean getIsTermOfServiceAccepted() {
        return isTermOfServiceClick;
    }

    /**
     * Decides whether cancelling the terms dialog also withdraws acceptance, and is passed to that
     * dialog when it opens.
     */
    public boolean isShowAcceptReject() {
        return IsShowAcceptReject;
    }

    public void setShowAcceptReject(boolean showAcceptReject) {
        IsShowAcceptReject = showAcceptReject;
    }

    public void setToolbarTitleText(String title) {
        tv_toolbarTitleText.setText(title);
    }

    /**
     * OK on the terms dialog marks acceptance, revalidates the visible step and submits if it
     * passes. OK on the new-email dialog stores a non-empty address in the field map for the next
     * submission but does not resubmit; an empty entry keeps the old email.
     */
    @Override
    public void onOkButtonClick(int responseType) {
        switch (responseType) {
            case 4:
                mDialogView.dismissTermAndConditionDialog();
                isTermOfServiceClick = true;
                if (isValidate()) {
                    callUserRegisterApi();
                }
                break;
            case 8:
                newEmail = mDialogView.getEnteredNewEmail();
                if (!TextUtils.isEmpty(newEmail))
                    fieldMap.put("email", newEmail);
                mDialogView.dismissNewEmailDialog();
                break;
        }
    }

    /**
     * Both cases close their dialog. A terms cancel also clears acceptance, but only when accept
     * and reject are shown.
     */
    @Override
    public void onCancelButtonClick(int responseType) {
        switch (responseType) {
            case 4:
                if (isShowAcceptReject()) {
                    mDialogView.dismissTermAndConditionDialog();
                    isTermOfServiceClick = false;
                } else
                    mDialogView.dismissTermAndConditionDialog();
                break;
            case 8:
                mDialogView.dismissNewEmailDialog();
                break;
        }

    }

    public void setAboutUsList(AboutUsOption aboutUsOption) {
        this.aboutUsOption = aboutUsOption;
    }

    public ArrayList<NationalityListBean> getNationalityList() {
        return nationalityList;
    }

    public void setNationalityList(ArrayList<NationalityListBean> nationalityList) {
        this.nationalityList = nationalityList;
    }

    /**
     * A country choice reaches only a visible step two; at any other step it is dropped.
     */
    @Override
    public void selectedCountryUpdate(NationalityListBean countryBean) {
        Fragment f = manager.findFragmentById(R.id.layoutContainer);
        if (f != null && f.isVisible()) {
            if (f instanceof SignUpFragmentTwo) {
                ((SignUpFragmentTwo) f).updateSelectedCountryText(countryBean);
            }
        }
    }

    public AboutUsOption getAboutUsList() {
        return aboutUsOption;
    }

    /**
     * The chosen nationality shared between steps; null until setCountry is called.
     */
    public NationalityListBean getcountry() {
        return selectedNationalityBean;
    }

    public void setCountry(NationalityListBean selectNationalityBean) {
        this.selectedNationalityBean = selectNationalityBean;
    }

    /**
     * Both ID-type lists start empty, and their setters replace them outright.
     */
    public ArrayList<IdTypeBean> getIdTypeOneArrayList() {
        return idTypeOneArrayList;
    }

    public void setIdTypeOneArrayList(ArrayList<IdTypeBean> idTypeOneArrayList) {
        this.idTypeOneArrayList = idTypeOneArrayList;
    }

    public ArrayList<IdTypeBean> getIdTypeTwoArrayList() {
        return idTypeBeanArrayList2;
    }

    public void setIdTypeTwoArrayList(ArrayList<IdTypeBean> idTypeBeanArrayList2) {
        this.idTypeBeanArrayList2 = idTypeBeanArrayList2;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getSelectedPos1() {
        return selectedPos1;
    }

    public void setSelectedPos1(int selectedPos1) {
        this.selectedPos1 = selectedPos1;
    }
}
