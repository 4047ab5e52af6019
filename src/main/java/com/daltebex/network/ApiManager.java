/*
 * Wraps each backend call the app makes in one method. Each method shows a progress dialog, builds
 * a Retrofit service from a RetrofitClientInterface factory, enqueues the request, and on the
 * reply closes the dialog and passes a result to the shared ApiResponseInterface listener along
 * with the caller's requestCode. Most replies carry a status string: "SUCCESS" goes to isSuccess
 * and "FAIL" goes to isError with the server message. For many token-bearing calls, the message
 * "Invalid Credentials." opens PinLoginActivity instead. Transport failures mostly end in a long
 * toast with no listener call, and all calls on one instance share a single dialog and listener.
 */
package com.daltebex.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.daltebex.R;
import com.daltebex.commonActivity.PinLoginActivity;
import com.daltebex.dashboard.model.BeneficiaryListResponse;
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.model.BaseResponse;
import com.daltebex.model.UpdateAppResponse;
import com.daltebex.model.addressFromPostalCode.Address;
import com.daltebex.model.bankDetails.AccountTransactionBankBranchResponse;
import com.daltebex.model.bankDetails.AccountTransactionCitiesResponse;
import com.daltebex.model.bankDetails.AccountTransactionDeliveryBanksResponse;
import com.daltebex.model.bankDetails.AccountTransactionStatesResponse;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.model.beneficiaryUISettings.BeneficiaryUIResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionCitiesResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionPointsResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionStatesResponse;
import com.daltebex.model.confirmTransactionResponse.ConfirmTransactionResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionPaymentInstructionsResponse;
import com.daltebex.model.countryPrefixes.CountryPrefixesResponse;
import com.daltebex.model.createBeneficiary.CreateBenificiaryResponse;
import com.daltebex.model.createTransaction.CreateTransactionResponse;
import com.daltebex.model.forgotPassword.ForgotChangePasswordResponse;
import com.daltebex.model.forgotPassword.ForgotPasswordResponse;
import com.daltebex.model.getNationality.NationalityResponse;
import com.daltebex.model.getProfile.ProfileResponse;
import com.daltebex.model.getSeed.GetSeedResponse;
import com.daltebex.model.getSourceCountry.CountryResponse;
import com.daltebex.model.loginRequest.LoginPinResponse;
import com.daltebex.model.loginRequest.LoginResponse;
import com.daltebex.model.mobileTransfer.MobileNetworkCreditType;
import com.daltebex.model.mobileTransfer.MobileNetworkOperatorResponse;
import com.daltebex.model.requestpayment.PayModel;
import com.daltebex.model.transactionList.TransactionListResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.model.transferCharges.TransferChargesResponse;
import com.daltebex.model.transferCharges.TransferChargesResponseLive;
import com.daltebex.registration.modelRegister.ConfirmRegistrationResponse;
import com.daltebex.registration.modelRegister.UserRegistrationResponse;
import com.daltebex.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager {

    /**
     * Holds the same Activity as mActivity. It is the Context for string resources, toasts, the
     * dialog, the started PIN-login intent and every RetrofitClientInterface factory, and it is
     * checked with instanceof before the dialog is shown or dismissed.
     */
    private Context mContext;
    /**
     * Read only by isInvalidCredential, which finishes this screen once the PIN-login screen has
     * been started.
     */
    private Activity mActivity;
    /**
     * Receives every outcome this class reports. A caller that starts several requests through one
     * instance tells the replies apart by the requestCode passed back with each result, for
     * example one code for a state list and another for the city list loaded after it.
     */
    private ApiResponseInterface mResponseInterface;

    /**
     * One dialog per instance, created in the constructor and reconfigured by every showDialog or
     * showDialogOther call. Overlapping requests share it, so the first reply to arrive dismisses
     * it while later requests may still be running.
     */
    private ProgressDialog mDialog;

    /**
     * The given activity serves as both the Context and the Activity. The dialog is created here,
     * bound to that activity, but it is not shown until a request method calls showDialog or
     * showDialogOther.
     */
    public ApiManager(Activity activity, ApiResponseInterface mResponseInterface) {
        this.mActivity = activity;
        this.mContext = activity;
        this.mResponseInterface = mResponseInterface;
        mDialog = new ProgressDialog(mContext);
    }

    /**
     * Skips the dismiss once the activity is finishing, so a reply that lands after the user has
     * left the screen does not touch its window. The instanceof test holds for any instance built
     * with a non-null activity, because mContext is set only in the constructor.
     */
    private void closeDialog() {
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Starts the PIN-login screen first and then finishes the current activity, so the screen
     * whose request was rejected leaves the back stack. The listener is not told, so the caller
     * never sees the failed reply and should not wait for one.
     */
    private void isInvalidCredential() {
        Intent intent = new Intent(mContext, PinLoginActivity.class);
        mContext.startActivity(intent);
        mActivity.finish();
    }

    /**
     * A reply without a body, such as one with a non-2xx status, is reported with the network
     * error toast and the listener hears nothing.
     */
    private boolean isBodyMissing(Object body) {
        if (body == null) {
            ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            // Callers return at once when this is true, so getStatus is never read on a null body.
            // Callers that opened the dialog have already closed it before this check.
            return true;
        }
        return false;
    }

    /**
     * The dialog is made non-cancelable, so neither the back key nor a touch outside can remove
     * it; it stays until a callback calls closeDialog. Each call overwrites the message left by
     * the previous request, because the same dialog object is reused.
     */
    private void showDialog(String message) {
        mDialog.setMessage(message);
        mDialog.setIndeterminate(true);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {//if activity is alive on screen then show dialog
                mDialog.show();
            }
        }
    }

    /**
     * Sets up the dialog like showDialog, except setCancelable(true) lets the back key hide the
     * spinner. Hiding it does not cancel the request: its callback still runs closeDialog and
     * reports as usual. getAddressFromPostalCode is the only caller in this class.
     */
    private void showDialogOther(String message) {
        mDialog.setMessage(message);
        mDialog.setIndeterminate(true);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {//if activity is alive on screen then show dialog
                mDialog.show();
            }
        }
    }

    /**
     * Sends the old, new and confirmed password in one request and performs no local comparison
     * before sending, so any mismatch comes back from the server as a FAIL reply.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword,
                               final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        // client.create builds the ApiRequest proxy on every call rather than keeping it in a
        // field. The Call is only prepared at this point, and nothing goes over the network until
        // enqueue.
        Call<BaseResponse> loginCall = apiService.changePassword(oldPassword, newPassword, confirmPassword);

        // enqueue runs the request in the background, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread. That is why the callbacks can dismiss the dialog, show
        // toasts and start activities directly; the same holds for every method below.
        loginCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                // The dialog is closed before the body is examined, so the spinner goes away
                // whatever the reply holds, including when isBodyMissing ends the callback early.
                closeDialog();
                BaseResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                // Status is compared ignoring case, so "success" and "Success" also match. Here
                // isSuccess receives only the message String, not the response object, so callers
                // of changePassword get a String payload.
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getMessage(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    // On FAIL both listener arguments are the same message String. A status that
                    // is neither SUCCESS nor FAIL produces no callback at all, and the screen only
                    // sees the dialog close.
                    mResponseInterface.isError(resultData.getMessage(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network-level failures end here, as do replies Retrofit could not decode into
                // the response type. The dialog closes and a toast appears, but the listener is
                // not called, so a screen waiting for isError hears nothing.
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Behaves like changePassword, but both listener calls receive the whole BaseResponse, so the
     * caller reads status and message itself.
     */
    public void changePin(String oldPin, String newPin, String confirmPin, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<BaseResponse> loginCall = apiService.changePin(oldPin, newPin, confirmPin);

        loginCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                closeDialog();
                BaseResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData, requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData, resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Confirms a registration with the email, the code and the channel given. Both paths pass
     * getResult as the payload, so on FAIL the caller gets the server's result object alongside
     * the message.
     */
    public void confirmRegistration(String email, String star_code, String channel,
                                    final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<ConfirmRegistrationResponse> loginCall = apiService.confirmRegistration(email,
                star_code, channel);

        loginCall.enqueue(new Callback<ConfirmRegistrationResponse>() {
            @Override
            public void onResponse(Call<ConfirmRegistrationResponse> call, retrofit2.Response<ConfirmRegistrationResponse> response) {
                closeDialog();
                ConfirmRegistrationResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getResult(), resultData.getMessage()
                            , requestCode);
                }
            }

            @Override
            public void onFailure(Call<ConfirmRegistrationResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Confirms a transaction with customer id, transaction id, device, token and language. Its
     * FAIL handling is the pattern shared by most token-bearing calls in this class.
     */
    public void confirmTransaction(String customerId, String transactionId, String device,
                                   String token, String languageId, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<ConfirmTransactionResponse> loginCall = apiService.confirmTransaction(customerId, transactionId,
                device, token, languageId);

        loginCall.enqueue(new Callback<ConfirmTransactionResponse>() {
            @Override
            public void onResponse(Call<ConfirmTransactionResponse> call, retrofit2.Response<ConfirmTransactionResponse> response) {
                closeDialog();
                ConfirmTransactionResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    // The match ignores case but needs the trailing period. "invalid credentials."
                    // redirects to PIN login, while "Invalid Credentials" without the period goes
                    // to isError like any other message.
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<ConfirmTransactionResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * The caller's map is sent unchanged, so its keys must match what the server expects. On
     * SUCCESS the whole response goes to isSuccess, but on FAIL only getResult is passed, so the
     * two paths give the listener different payload types.
     */
    public void createBeneficiary(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<CreateBenificiaryResponse> loginCall = apiService.createBenificiary(params);

        loginCall.enqueue(new Callback<CreateBenificiaryResponse>() {
            @Override
            public void onResponse(Call<CreateBenificiaryResponse> call, retrofit2.Response<CreateBenificiaryResponse> response) {
                closeDialog();
                CreateBenificiaryResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData, requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<CreateBenificiaryResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Creates a transaction from a caller-built map. Unlike createBeneficiary, both outcomes pass
     * getResult, so the listener receives the same type on success and on failure.
     */
    public void createTransaction(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<CreateTransactionResponse> loginCall = apiService.createTransaction(params);

        loginCall.enqueue(new Callback<CreateTransactionResponse>() {
            @Override
            public void onResponse(Call<CreateTransactionResponse> call, retrofit2.Response<CreateTransactionResponse> response) {
                closeDialog();
                CreateTransactionResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<CreateTransactionResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Lists delivery banks for a currency under the caller's customer id and token. The decoded
     * result object is what the listener receives.
     */
    public void getAccountTransferDeliveryBank(String customerId, String token, String currency,
                                               final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<AccountTransactionDeliveryBanksResponse> loginCall = apiService.getDeliveryBanks(customerId,
                token, currency);

        loginCall.enqueue(new Callback<AccountTransactionDeliveryBanksResponse>() {
            @Override
            public void onResponse(Call<AccountTransactionDeliveryBanksResponse> call, retrofit2.Response<AccountTransactionDeliveryBanksResponse> response) {
                closeDialog();
                AccountTransactionDeliveryBanksResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<AccountTransactionDeliveryBanksResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Uses the placeSearch factory instead of getClient. The reply decodes straight to a List of
     * Address, with no status or message wrapper around it.
     */
    public void getAddressFromPostalCode(String postalCode, final int requestCode) {

        // This is the one loader in the class that the back key can dismiss, because
        // showDialogOther makes it cancelable.
        showDialogOther("Getting data...");
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.placeSearch(mContext);
        apiService = client.create(ApiRequest.class);
        HashMap<String, String> params = new HashMap<>();
        Call<List<Address>> getAddressCall = apiService.getAddressFromPostalCode(postalCode);
        getAddressCall.enqueue(new Callback<List<Address>>() {
            @Override
            public void onResponse(Call<List<Address>> call, retrofit2.Response<List<Address>> response) {
                closeDialog();
                List<Address> resultData = response.body();
                // There is no isBodyMissing check here. The list goes straight to isSuccess, so an
                // empty list and a null body both arrive as success, and the caller has to handle
                // them.
                mResponseInterface.isSuccess(resultData, requestCode);
            }

            @Override
            public void onFailure(Call<List<Address>> call, Throwable t) {
                closeDialog();
                String errorMsg;
                // The exception text picks the toast. A message containing "failed to connect"
                // shows error_timeout_message, one containing "malformed" shows error_postal_code,
                // and anything else shows the fixed "Address not found" text. The checks are
                // case-sensitive and run in this order, so a message holding both phrases gets the
                // timeout text.
                if (t.getMessage().contains("failed to connect")) {
                    errorMsg = mContext.getResources().getString(R.string.error_timeout_message);
                } else if (t.getMessage().contains("malformed")) {
                    errorMsg = mContext.getResources().getString(R.string.error_postal_code);
                } else {
                    errorMsg = "Address not found,please try a valid Postcode.";
                }
                ToastUtils.showLongToastMessage(mContext, errorMsg);
            }
        });
    }

    /**
     * Fetches one beneficiary by its int id. The ApiRequest method called is named
     * createTransaction, with a customerId, token and int signature that returns
     * BeneficiaryDetailResponse; it differs from the map-based createTransaction used above.
     */
    public void getBeneficiaryDetails(String customerId, String token, int beneficiaryId,
                                      final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<BeneficiaryDetailResponse> loginCall = apiService.createTransaction(customerId, token,
                beneficiaryId);

        loginCall.enqueue(new Callback<BeneficiaryDetailResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryDetailResponse> call, retrofit2.Response<BeneficiaryDetailResponse> response) {
                closeDialog();
                BeneficiaryDetailResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryDetailResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Loads the beneficiaries from a caller-built map. The result object from getResult reaches
     * isSuccess, and "Invalid Credentials." redirects as in the other token-bearing calls.
     */
    public void getBeneficiaryList(HashMap<String, String> params,
                                   final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<BeneficiaryListResponse> loginCall = apiService.getBenificiaryList(params);

        loginCall.enqueue(new Callback<BeneficiaryListResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryListResponse> call, retrofit2.Response<BeneficiaryListResponse> response) {
                closeDialog();
                BeneficiaryListResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryListResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Fetches the beneficiary form settings for a growth_segment and languageId. A token is sent,
     * and a rejected token message leads to the PIN-login screen rather than isError.
     */
    public void getBeneficiarySettings(String growth_segment, String languageId, String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<BeneficiaryUIResponse> loginCall = apiService.getBeneficiaryUISetting(growth_segment,
                languageId, token);

        loginCall.enqueue(new Callback<BeneficiaryUIResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryUIResponse> call, retrofit2.Response<BeneficiaryUIResponse> response) {
                closeDialog();
                BeneficiaryUIResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryUIResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Last step of the cash-collection lookup. getCollectionPointStateList gives states,
     * getCollectionPointCityList narrows by state, and this call takes city, state, country,
     * customer and token to return the collection points.
     */
    public void getCollectionPoint(String cashCollectionCity, String cashCollectionState,
                                   String countryId, String customerId, String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<CashCollectionPointsResponse> loginCall = apiService.getCashCollectionPoints(cashCollectionCity,
                cashCollectionState, countryId, customerId, token);

        loginCall.enqueue(new Callback<CashCollectionPointsResponse>() {
            @Override
            public void onResponse(Call<CashCollectionPointsResponse> call, retrofit2.Response<CashCollectionPointsResponse> response) {
                closeDialog();
                CashCollectionPointsResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<CashCollectionPointsResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Middle step of the cash-collection lookup: a state picked from the state list goes in,
     * together with currency, code and token.
     */
    public void getCollectionPointCityList(String cashCollectionState, String currency,
                                           String code, String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<CashCollectionCitiesResponse> loginCall = apiService.getCashCollectionCity(cashCollectionState,
                currency, code, token);

        loginCall.enqueue(new Callback<CashCollectionCitiesResponse>() {
            @Override
            public void onResponse(Call<CashCollectionCitiesResponse> call, retrofit2.Response<CashCollectionCitiesResponse> response) {
                closeDialog();
                CashCollectionCitiesResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<CashCollectionCitiesResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * First step of the cash-collection lookup, which needs only currency, code and token.
     */
    public void getCollectionPointStateList(String currency, String code, String token,
                                            final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<CashCollectionStatesResponse> loginCall = apiService.getCashCollectionState(currency,
                code, token);

        loginCall.enqueue(new Callback<CashCollectionStatesResponse>() {
            @Override
            public void onResponse(Call<CashCollectionStatesResponse> call, retrofit2.Response<CashCollectionStatesResponse> response) {
                closeDialog();
                CashCollectionStatesResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<CashCollectionStatesResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Fetches dialling prefixes for start_code. No token is sent, and a FAIL is reported even with
     * an empty message; there is no invalid-credentials check.
     */
    public void getCountryPrefixes(String start_code, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<CountryPrefixesResponse> loginCall = apiService.getCountryPrefixes(start_code);

        loginCall.enqueue(new Callback<CountryPrefixesResponse>() {
            @Override
            public void onResponse(Call<CountryPrefixesResponse> call, retrofit2.Response<CountryPrefixesResponse> response) {
                closeDialog();
                CountryPrefixesResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    // The payload comes from getPrefixesResult, not getResult, on both paths.
                    mResponseInterface.isSuccess(resultData.getPrefixesResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getPrefixesResult(), resultData.getMessage(),
                            requestCode);
                }
            }

            @Override
            public void onFailure(Call<CountryPrefixesResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Takes no request parameters; the payload on both paths is getCountryResult. The FAIL path,
     * like getCountryPrefixes, skips the message and credential checks.
     */
    public void getCountrySource(final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<CountryResponse> loginCall = apiService.getSourceCountries();

        loginCall.enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, retrofit2.Response<CountryResponse> response) {
                closeDialog();
                CountryResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getCountryResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getCountryResult(), resultData.getMessage()
                            , requestCode);
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Final step of the bank-delivery lookup. It takes a city from getDeliveryBranchCity together
     * with a bankId, country, customer and token, and returns branches.
     */
    public void getDeliveryBankBranch(String customerId, String countryId, String bankId, String
            city, String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<AccountTransactionBankBranchResponse> loginCall = apiService.getDeliveryBankBranch(customerId,
                countryId, bankId, city, token);

        loginCall.enqueue(new Callback<AccountTransactionBankBranchResponse>() {
            @Override
            public void onResponse(Call<AccountTransactionBankBranchResponse> call, retrofit2.Response<AccountTransactionBankBranchResponse> response) {
                closeDialog();
                AccountTransactionBankBranchResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<AccountTransactionBankBranchResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Second step of the bank-delivery lookup: cities for a destination country and a state from
     * getDeliveryBranchStates.
     */
    public void getDeliveryBranchCity(String customerId, String destinationCountryId, String state,
                                      String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<AccountTransactionCitiesResponse> loginCall = apiService.getDeliveryBranchCities(customerId,
                destinationCountryId, state, token);

        loginCall.enqueue(new Callback<AccountTransactionCitiesResponse>() {
            @Override
            public void onResponse(Call<AccountTransactionCitiesResponse> call, retrofit2.Response<AccountTransactionCitiesResponse> response) {
                closeDialog();
                AccountTransactionCitiesResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<AccountTransactionCitiesResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * First step of the bank-delivery lookup: states for a destination country under the
     * customer's token.
     */
    public void getDeliveryBranchStates(String customerId, String destinationCountryId,
                                        String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<AccountTransactionStatesResponse> loginCall = apiService.getDeliveryBranchStates(customerId,
                destinationCountryId, token);

        loginCall.enqueue(new Callback<AccountTransactionStatesResponse>() {
            @Override
            public void onResponse(Call<AccountTransactionStatesResponse> call, retrofit2.Response<AccountTransactionStatesResponse> response) {
                closeDialog();
                AccountTransactionStatesResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<AccountTransactionStatesResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Lists destination countries for a currency, sending the token with it.
     */
    public void getDestinationCountryList(String currency, String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<DestinationCountryResponse> loginCall = apiService.getDestinationCountries(currency, token);

        loginCall.enqueue(new Callback<DestinationCountryResponse>() {
            @Override
            public void onResponse(Call<DestinationCountryResponse> call, retrofit2.Response<DestinationCountryResponse> response) {
                closeDialog();
                DestinationCountryResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<DestinationCountryResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Completes a forgotten-password change with a caller-built map. There is no
     * invalid-credentials branch, so every FAIL reaches isError, even one with an empty message.
     */
    public void getForgotChangePassword(HashMap<String, String> params,
                                        final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<ForgotChangePasswordResponse> loginCall = apiService.forgotChangePassword(params);

        loginCall.enqueue(new Callback<ForgotChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotChangePasswordResponse> call, retrofit2.Response<ForgotChangePasswordResponse> response) {
                closeDialog();
                ForgotChangePasswordResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<ForgotChangePasswordResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Starts the forgotten-password flow from a caller-built map. On SUCCESS the listener gets
     * getResult.
     */
    public void getForgotPassword(HashMap<String, String> params,
                                  final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<ForgotPasswordResponse> loginCall = apiService.forgotPassword(params);

        loginCall.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, retrofit2.Response<ForgotPasswordResponse> response) {
                closeDialog();
                ForgotPasswordResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    // On FAIL the payload is getResult().getError(), one level deeper than in the
                    // other calls, so a FAIL reply must carry a result object for this line to
                    // run.
                    mResponseInterface.isError(resultData.getResult().getError(), resultData.getMessage(),
                            requestCode);
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Asks whether an app update exists, without any dialog, through the placeSearch factory. The
     * listener is called on every path, so a screen waiting on this check always hears back.
     */
    public void getIsAppUpdate(final int requestCode) {
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.placeSearch(mContext);
        apiService = client.create(ApiRequest.class);
        Call<UpdateAppResponse> getAddressCall = apiService.getAppUpdateStatus();
        getAddressCall.enqueue(new Callback<UpdateAppResponse>() {
            @Override
            public void onResponse(Call<UpdateAppResponse> call, retrofit2.Response<UpdateAppResponse> response) {
                UpdateAppResponse resultData = response.body();

                // The status here is compared with "1", not "SUCCESS". The null test comes first
                // because isBodyMissing is not used, so a missing body goes to isError with a null
                // payload and no toast. For example, status "0" also goes to isError, with the
                // body as payload.
                if (resultData != null && resultData.getStatus().equalsIgnoreCase("1")) {
                    mResponseInterface.isSuccess(resultData, requestCode);
                } else {
                    mResponseInterface.isError(resultData, "Success", requestCode);
                }

            }

            @Override
            public void onFailure(Call<UpdateAppResponse> call, Throwable t) {
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
                // After the toast the listener is still called, with the Call object as payload,
                // unlike the other onFailure handlers in this class.
                mResponseInterface.isError(call, "Success", requestCode);
            }
        });
    }

    /**
     * Fetches mobile credit types for a customer and language, with a token; it follows the shared
     * status and credential handling.
     */
    public void getMobileNetworkCreditType(String customerId, String token, String languageId, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<MobileNetworkCreditType> loginCall = apiService.getNetworkCreditType(customerId, token, languageId);
        loginCall.enqueue(new Callback<MobileNetworkCreditType>() {
            @Override
            public void onResponse(Call<MobileNetworkCreditType> call, retrofit2.Response<MobileNetworkCreditType> response) {
                closeDialog();
                MobileNetworkCreditType resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<MobileNetworkCreditType> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Fetches network operators for a mobile_type and networkId, with a token, using the same
     * status and credential handling.
     */
    public void getMobileTransferOperator(String mobile_type, String networkId, String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<MobileNetworkOperatorResponse> loginCall = apiService.getNetworkOperators(mobile_type, networkId, token);
        loginCall.enqueue(new Callback<MobileNetworkOperatorResponse>() {
            @Override
            public void onResponse(Call<MobileNetworkOperatorResponse> call, retrofit2.Response<MobileNetworkOperatorResponse> response) {
                closeDialog();
                MobileNetworkOperatorResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<MobileNetworkOperatorResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Runs with no dialog: neither showDialog nor closeDialog is called, so this lookup can run
     * beside another loader without dismissing it. A missing body or network failure still shows
     * the network toast.
     */
    public void getNationality(String countryId, final int requestCode) {
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<NationalityResponse> loginCall = apiService.getNationality(countryId);
        loginCall.enqueue(new Callback<NationalityResponse>() {
            @Override
            public void onResponse(Call<NationalityResponse> call, retrofit2.Response<NationalityResponse> response) {
                NationalityResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    // The payload is getNationalityResult on both paths, and a FAIL is reported
                    // without any message or credential check.
                    mResponseInterface.isSuccess(resultData.getNationalityResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getNationalityResult(), resultData.getMessage()
                            , requestCode);
                }
            }

            @Override
            public void onFailure(Call<NationalityResponse> call, Throwable t) {
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * This posts the payment request to the checkoutPayment client, with the url passed as given.
     * Success is decided by HTTP code 200 or 201 rather than a status field. Any other code is
     * reported with the body's "error_type" value read as a string.
     */
    public void getPaymentDetails(String url,String publicKey, PayModel payModel, final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.checkoutPayment(mContext);
        apiService = client.create(ApiRequest.class);
        Call<JsonObject> loginCall = apiService.makePayment(url,publicKey,payModel);
        loginCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                closeDialog();
                JsonObject resultData = response.body();
                // Retrofit leaves body() null for replies outside 2xx, which is why the other
                // branch reads errorBody instead. 2xx codes other than these two, such as 202 or
                // 204, also take that branch.
                if (response.code() == 200 || response.code() == 201) {
                    mResponseInterface.isSuccess(resultData, requestCode);
                } else {
                    // The error stream is parsed once here by a new Gson into a JsonObject, which
                    // replaces the null body and becomes the payload. For example, a 400 reply
                    // whose error_type is "bad_request" reaches isError with "bad_request" as the
                    // message.
                    resultData = new Gson().fromJson(response.errorBody().charStream(), JsonObject.class);
                    mResponseInterface.isError(resultData, resultData.get("error_type").getAsString()
                            , requestCode);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Fetches the profile without showing or closing the dialog, so it can refresh quietly behind
     * another request. An "Invalid Credentials." FAIL still sends the user to PIN login.
     */
    public void getProfile(String customerId, String token, final int requestCode) {
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<ProfileResponse> loginCall = apiService.getProfile(customerId, token);

        loginCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
                ProfileResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Looks up data for start_code without a token. A FAIL reaches isError with getResult and the
     * message, whether or not the message is empty.
     */
    public void getSeed(String start_code, final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<GetSeedResponse> loginCall = apiService.getSeed(start_code);

        loginCall.enqueue(new Callback<GetSeedResponse>() {
            @Override
            public void onResponse(Call<GetSeedResponse> call, retrofit2.Response<GetSeedResponse> response) {
                closeDialog();
                GetSeedResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<GetSeedResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Fetches transaction details by id, passing rate_percentage and rate_token through as
     * strings. The shared credential redirect applies.
     */
    public void getTransactionDetails(String id, String rate_percentage, String rate_token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<TransactionDetailResponse> loginCall = apiService.getTransactionDetail(id, rate_percentage, rate_token);

        loginCall.enqueue(new Callback<TransactionDetailResponse>() {
            @Override
            public void onResponse(Call<TransactionDetailResponse> call, retrofit2.Response<TransactionDetailResponse> response) {
                closeDialog();
                TransactionDetailResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<TransactionDetailResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    public void getTransactionInstruction(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        // Uses the paymentInitialise factory. The reply's message, not a status field, decides the
        // outcome below.
        RetrofitClientInterface client = RetrofitClientInterface.paymentInitialise(mContext);
        apiService = client.create(ApiRequest.class);
        Call<TransactionPaymentInstructionsResponse> loginCall = apiService.getTransactionPaymentInstructions(params);
        loginCall.enqueue(new Callback<TransactionPaymentInstructionsResponse>() {
            @Override
            public void onResponse(Call<TransactionPaymentInstructionsResponse> call, retrofit2.Response<TransactionPaymentInstructionsResponse> response) {
                closeDialog();
                TransactionPaymentInstructionsResponse resultData = response.body();
                // A null body only closes the dialog: no toast and no listener call follow.
                if (resultData != null)
                    if (resultData.getMessage().equalsIgnoreCase("Waiting")) {
                        mResponseInterface.isSuccess(resultData, requestCode);
                    } else {
                        mResponseInterface.isError(resultData, resultData.getMessage(), requestCode);
                    }
            }

            @Override
            public void onFailure(Call<TransactionPaymentInstructionsResponse> call, Throwable t) {
                closeDialog();
                // This failure shows a fixed English text instead of the error_network_message
                // resource used by the other calls.
                ToastUtils.showLongToastMessage(mContext, "Something went wrong, please try again");
            }
        });
    }

    /**
     * Passing isLoaderShow false lets a caller reload the list without any dialog.
     */
    public void getTransactionList(HashMap<String, String> params, final int requestCode,
                                   boolean isLoaderShow) {
        if (isLoaderShow) {
            String loaderMessage = "Loading...";
            showDialog(loaderMessage);
        }
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<TransactionListResponse> loginCall = apiService.getTransactionList(params);

        loginCall.enqueue(new Callback<TransactionListResponse>() {
            @Override
            public void onResponse(Call<TransactionListResponse> call, retrofit2.Response<TransactionListResponse> response) {
                // The dialog is closed only when this call opened it, so a silent reload does not
                // dismiss a dialog that another request put up.
                if (isLoaderShow) {
                    closeDialog();
                }
                TransactionListResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<TransactionListResponse> call, Throwable t) {
                if (isLoaderShow) {
                    closeDialog();
                }
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Fetches settings for a transaction type in a country. The reply type is the same
     * TransactionUISettingResponse that getTransactionUISettings uses.
     */
    public void getTransactionSpecificSettings(String countryId, String type, String code,
                                               String token, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<TransactionUISettingResponse> loginCall = apiService.getTransactionSpecificSetting(countryId,
                type, code, token);

        loginCall.enqueue(new Callback<TransactionUISettingResponse>() {
            @Override
            public void onResponse(Call<TransactionUISettingResponse> call, retrofit2.Response<TransactionUISettingResponse> response) {
                closeDialog();
                TransactionUISettingResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<TransactionUISettingResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Fetches customer-level transaction UI settings for a language. It shares its reply type with
     * getTransactionSpecificSettings, so callers running both tell the replies apart only by
     * requestCode.
     */
    public void getTransactionUISettings(String customerId, String token, String lang_id,
                                         final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<TransactionUISettingResponse> loginCall = apiService.getTransactionUISetting(customerId,
                token, lang_id);

        loginCall.enqueue(new Callback<TransactionUISettingResponse>() {
            @Override
            public void onResponse(Call<TransactionUISettingResponse> call, retrofit2.Response<TransactionUISettingResponse> response) {
                closeDialog();
                TransactionUISettingResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<TransactionUISettingResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Requests a fee quote from a caller-built map through getClient, with the shared status and
     * credential handling.
     */
    public void getTransferCharges(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<TransferChargesResponse> loginCall = apiService.getTransferCharges(params);

        loginCall.enqueue(new Callback<TransferChargesResponse>() {
            @Override
            public void onResponse(Call<TransferChargesResponse> call, retrofit2.Response<TransferChargesResponse> response) {
                closeDialog();
                TransferChargesResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<TransferChargesResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Requests a fee quote through the getClientLiveCharges factory and decodes it to
     * TransferChargesResponseLive; the SUCCESS path is the same as in getTransferCharges.
     */
    public void getTransferChargesLive(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClientLiveCharges(mContext);
        apiService = client.create(ApiRequest.class);
        Call<TransferChargesResponseLive> loginCall = apiService.getTransferChargesLive(params);

        loginCall.enqueue(new Callback<TransferChargesResponseLive>() {
            @Override
            public void onResponse(Call<TransferChargesResponseLive> call, retrofit2.Response<TransferChargesResponseLive> response) {
                closeDialog();
                TransferChargesResponseLive resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    // An "Invalid Credentials." message neither opens PIN login nor calls the
                    // listener here. A null or empty message still reaches isError, with "No
                    // transaction charges" as the text.
                    if (!TextUtils.isEmpty(resultData.getMessage())) {
                        // invalid credentials are ignored here
                        if (!resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                            mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                        }
                    } else {
                        mResponseInterface.isError(resultData.getResult(), "No transaction charges", requestCode);
                    }
                }
            }

            @Override
            public void onFailure(Call<TransferChargesResponseLive> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Sends the token and languageId. Both paths give the listener the whole response, not a
     * getResult payload.
     */
    public void logout(String token, String languageId, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<ProfileResponse> loginCall = apiService.logout(token, languageId);

        loginCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
                closeDialog();
                // The call is typed ProfileResponse but read into a BaseResponse variable, which
                // compiles because ProfileResponse is a BaseResponse.
                BaseResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData, requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData, resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Logs in on the PIN request route with email and password. There is no invalid-credentials
     * branch, so a rejected login reaches isError with the server message instead of opening
     * PinLoginActivity.
     */
    public void makeLoginPinRequest(String email, String password, final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<LoginPinResponse> loginCall = apiService.loginPinRequest(email, password);

        loginCall.enqueue(new Callback<LoginPinResponse>() {
            @Override
            public void onResponse(Call<LoginPinResponse> call, retrofit2.Response<LoginPinResponse> response) {
                closeDialog();
                LoginPinResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<LoginPinResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Uses the same status handling as makeLoginPinRequest, through the loginRequest endpoint, and
     * decodes to LoginResponse.
     */
    public void makeLoginRequest(String email, String password, final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<LoginResponse> loginCall = apiService.loginRequest(email, password);

        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
                closeDialog();
                LoginResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Resends the registration code to the email given, without a token. The whole BaseResponse is
     * the payload on both paths.
     */
    public void resendEmailVerificationCode(String email, final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<BaseResponse> loginCall = apiService.resendRegistrationConfirmCode(email);

        loginCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                closeDialog();
                BaseResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData, requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData, resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Updates a beneficiary from a caller-built map. The reply is the same
     * BeneficiaryDetailResponse that getBeneficiaryDetails uses, so the listener gets the same
     * result type after an update as after a fetch.
     */
    public void updateBeneficiary(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Loading...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<BeneficiaryDetailResponse> loginCall = apiService.updateBenificiary(params);

        loginCall.enqueue(new Callback<BeneficiaryDetailResponse>() {
            @Override
            public void onResponse(Call<BeneficiaryDetailResponse> call, retrofit2.Response<BeneficiaryDetailResponse> response) {
                closeDialog();
                BeneficiaryDetailResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL") && !TextUtils.isEmpty(resultData.getMessage())) {
                    if (resultData.getMessage().equalsIgnoreCase("Invalid Credentials.")) {
                        isInvalidCredential();
                    } else
                        mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryDetailResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Registers a new user from a caller-built map. Every FAIL reaches isError with getResult and
     * the message, and there is no credential redirect.
     */
    public void userRegistration(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<UserRegistrationResponse> loginCall = apiService.registerUser(params);
        loginCall.enqueue(new Callback<UserRegistrationResponse>() {
            @Override
            public void onResponse(Call<UserRegistrationResponse> call, retrofit2.Response<UserRegistrationResponse> response) {
                closeDialog();
                UserRegistrationResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<UserRegistrationResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }

    /**
     * Uses the same map-based request and UserRegistrationResponse handling as userRegistration,
     * through the registerUserUpdate endpoint. A caller using both tells the replies apart by
     * requestCode.
     */
    public void userRegistrationUpdate(HashMap<String, String> params, final int requestCode) {
        String loaderMessage = "Please wait...";
        showDialog(loaderMessage);
        ApiRequest apiService;
        RetrofitClientInterface client = RetrofitClientInterface.getClient(mContext);
        apiService = client.create(ApiRequest.class);
        Call<UserRegistrationResponse> loginCall = apiService.registerUserUpdate(params);
        loginCall.enqueue(new Callback<UserRegistrationResponse>() {
            @Override
            public void onResponse(Call<UserRegistrationResponse> call, retrofit2.Response<UserRegistrationResponse> response) {
                closeDialog();
                UserRegistrationResponse resultData = response.body();
                if (isBodyMissing(resultData)) return;
                if (resultData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    mResponseInterface.isSuccess(resultData.getResult(), requestCode);
                } else if (resultData.getStatus().equalsIgnoreCase("FAIL")) {
                    mResponseInterface.isError(resultData.getResult(), resultData.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<UserRegistrationResponse> call, Throwable t) {
                closeDialog();
                ToastUtils.showLongToastMessage(mContext, mContext.getResources().getString(R.string.error_network_message));
            }
        });
    }
}
