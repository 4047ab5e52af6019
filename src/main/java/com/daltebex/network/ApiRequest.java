/*
 * Declares the backend calls for Retrofit, which builds an implementation per client; each method
 * only describes a request, and nothing is sent until the returned Call is executed or enqueued,
 * at most once per Call. Most calls are form POSTs: @Field adds one named form field and @FieldMap
 * adds one per map entry, while the three GETs carry at most one query parameter and makePayment
 * sends its PayModel as the body through the client's converter. Each reply is parsed into the
 * method's declared type. Several look-ups form chains, where a later call sends back as fields
 * the ids and names chosen from earlier replies.
 */
package com.daltebex.network;

import com.google.gson.JsonObject;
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

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every backend call the app makes, as ApiManager uses them. Paths are relative to the base
 * address of the client that creates the service (see RetrofitClientInterface): the XML calls go
 * through getClient ("api/"), the live quote through getClientLiveCharges ("charges/"), the JSON
 * look-ups through placeSearch ("places/"), payment instructions through paymentInitialise
 * ("payments/") and the card payment through checkoutPayment ("checkout/").
 * <p>
 * Arguments are positional. Token calls take the user name (the e-mail address) and the session
 * token first.
 */
public interface ApiRequest {

    // ---------------------------------------------------------------- placeSearch (JSON)

    @GET("app_version")
    Call<UpdateAppResponse> getAppUpdateStatus();

    @GET("postcode")
    Call<List<Address>> getAddressFromPostalCode(@Query("postcode") String postcode);

    // ---------------------------------------------------------------- account

    @FormUrlEncoded
    @POST("seed")
    Call<GetSeedResponse> getSeed(@Field("username") String username);

    /**
     * encryptedData is the RSA-encrypted JSON {"seed", "password"}.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> loginRequest(@Field("username") String username,
                                     @Field("encrypted_data") String encryptedData);

    /**
     * encryptedData is the RSA-encrypted JSON {"seed", "pin"}.
     */
    @FormUrlEncoded
    @POST("login_pin")
    Call<LoginPinResponse> loginPinRequest(@Field("username") String username,
                                           @Field("encrypted_data") String encryptedData);

    @FormUrlEncoded
    @POST("register")
    Call<UserRegistrationResponse> registerUser(@FieldMap Map<String, String> fields);

    /**
     * Same field map and reply type as registerUser; only the path differs.
     */
    @FormUrlEncoded
    @POST("register_update")
    Call<UserRegistrationResponse> registerUserUpdate(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("register_confirm")
    Call<ConfirmRegistrationResponse> confirmRegistration(@Field("username") String username,
                                                          @Field("email_code") String emailCode,
                                                          @Field("sms_code") String smsCode);

    /**
     * Needs only the user name, with no seed or token; the reply is the generic BaseResponse.
     */
    @FormUrlEncoded
    @POST("register_resend_code")
    Call<BaseResponse> resendRegistrationConfirmCode(@Field("username") String username);

    /**
     * fields: username, dob.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    Call<ForgotPasswordResponse> forgotPassword(@FieldMap Map<String, String> fields);

    /**
     * fields: username, forgot_password_token, encrypted_data (RSA of {"seed", "new_password"}).
     */
    @FormUrlEncoded
    @POST("forgot_password_change")
    Call<ForgotChangePasswordResponse> forgotChangePassword(@FieldMap Map<String, String> fields);

    /**
     * encryptedData is the RSA-encrypted JSON {"seed", "new_password", "current_password"}.
     */
    @FormUrlEncoded
    @POST("change_password")
    Call<BaseResponse> changePassword(@Field("username") String username,
                                      @Field("session_token") String sessionToken,
                                      @Field("encrypted_data") String encryptedData);

    /**
     * encryptedData is the RSA-encrypted JSON {"seed", "new_pin"} with "current_password" or
     * "current_pin".
     */
    @FormUrlEncoded
    @POST("change_pin")
    Call<BaseResponse> changePin(@Field("username") String username,
                                 @Field("session_token") String sessionToken,
                                 @Field("encrypted_data") String encryptedData);

    /**
     * Takes the same two credential fields as getProfile, and its reply is parsed into the same
     * ProfileResponse type.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<ProfileResponse> logout(@Field("username") String username,
                                 @Field("session_token") String sessionToken);

    @FormUrlEncoded
    @POST("profile")
    Call<ProfileResponse> getProfile(@Field("username") String username,
                                     @Field("session_token") String sessionToken);

    // ---------------------------------------------------------------- reference data

    @GET("source_countries")
    Call<CountryResponse> getSourceCountries();

    /**
     * nationalities, country_prefixes and source_countries send no session token, unlike the calls
     * below that start with username and session_token.
     */
    @FormUrlEncoded
    @POST("nationalities")
    Call<NationalityResponse> getNationality(@Field("source_country_id") String sourceCountryId);

    /**
     * Keyed by an ISO code, the same kind of value as the iso_code element of a Country.
     */
    @FormUrlEncoded
    @POST("country_prefixes")
    Call<CountryPrefixesResponse> getCountryPrefixes(@Field("iso_code") String isoCode);

    /**
     * A token call with no filter field; getBenificiaryList, by contrast, narrows its list with
     * destination_country_id.
     */
    @FormUrlEncoded
    @POST("destination_countries")
    Call<DestinationCountryResponse> getDestinationCountries(@Field("username") String username,
                                                             @Field("session_token") String sessionToken);

    // ---------------------------------------------------------------- beneficiaries

    /**
     * fields: username, session_token, destination_country_id ("" for every country).
     */
    @FormUrlEncoded
    @POST("beneficiaries")
    Call<BeneficiaryListResponse> getBenificiaryList(@FieldMap Map<String, String> fields);

    /**
     * The details of one beneficiary. The name is the one ApiManager calls it by.
     */
    @FormUrlEncoded
    @POST("beneficiary_details")
    Call<BeneficiaryDetailResponse> createTransaction(@Field("username") String username,
                                                      @Field("session_token") String sessionToken,
                                                      @Field("beneficiary_id") int beneficiaryId);

    /**
     * Same three fields as getDeliveryBanks, getCashCollectionState and getNetworkOperators: user
     * name, session token and country_id.
     */
    @FormUrlEncoded
    @POST("beneficiary_ui_settings")
    Call<BeneficiaryUIResponse> getBeneficiaryUISetting(@Field("username") String username,
                                                        @Field("session_token") String sessionToken,
                                                        @Field("country_id") String countryId);

    /**
     * createBenificiary and updateBenificiary both take a free field map; they differ in path and
     * in reply type, the update answering with BeneficiaryDetailResponse.
     */
    @FormUrlEncoded
    @POST("beneficiary_create")
    Call<CreateBenificiaryResponse> createBenificiary(@FieldMap Map<String, String> fields);

    /**
     * Its reply type is the one beneficiary_details returns, so both parse into
     * BeneficiaryDetailResponse.
     */
    @FormUrlEncoded
    @POST("beneficiary_update")
    Call<BeneficiaryDetailResponse> updateBenificiary(@FieldMap Map<String, String> fields);

    // ---------------------------------------------------------------- delivery options

    /**
     * transType: "Account", "Cash Collection" or "Mobile Transfer".
     */
    @FormUrlEncoded
    @POST("transaction_settings")
    Call<TransactionUISettingResponse> getTransactionSpecificSetting(@Field("username") String username,
                                                                     @Field("session_token") String sessionToken,
                                                                     @Field("country_id") String countryId,
                                                                     @Field("trans_type") String transType);

    /**
     * Posts to the same transaction_settings path as getTransactionSpecificSetting but without
     * trans_type: for example country_id alone here, versus country_id plus trans_type=Account
     * there.
     */
    @FormUrlEncoded
    @POST("transaction_settings")
    Call<TransactionUISettingResponse> getTransactionUISetting(@Field("username") String username,
                                                               @Field("session_token") String sessionToken,
                                                               @Field("country_id") String countryId);

    /**
     * Start of the bank chain: banks of a country, then states of one bank, cities of that bank
     * and state, then branches of that bank, state and city. Each step sends every earlier choice
     * again as a field.
     */
    @FormUrlEncoded
    @POST("delivery_banks")
    Call<AccountTransactionDeliveryBanksResponse> getDeliveryBanks(@Field("username") String username,
                                                                   @Field("session_token") String sessionToken,
                                                                   @Field("country_id") String countryId);

    /**
     * Keyed by bank_id alone; the country is not sent again.
     */
    @FormUrlEncoded
    @POST("delivery_branch_states")
    Call<AccountTransactionStatesResponse> getDeliveryBranchStates(@Field("username") String username,
                                                                   @Field("session_token") String sessionToken,
                                                                   @Field("bank_id") String bankId);

    /**
     * bank_id and state go back as text, so state must be a value taken from the states reply for
     * the same bank.
     */
    @FormUrlEncoded
    @POST("delivery_branch_cities")
    Call<AccountTransactionCitiesResponse> getDeliveryBranchCities(@Field("username") String username,
                                                                   @Field("session_token") String sessionToken,
                                                                   @Field("bank_id") String bankId,
                                                                   @Field("state") String state);

    @FormUrlEncoded
    @POST("delivery_bank_branches")
    Call<AccountTransactionBankBranchResponse> getDeliveryBankBranch(@Field("username") String username,
                                                                     @Field("session_token") String sessionToken,
                                                                     @Field("bank_id") String bankId,
                                                                     @Field("state") String state,
                                                                     @Field("city") String city);

    /**
     * Start of the cash collection chain: states of a country, cities of that country and state,
     * then points of that country, state and city. Unlike the bank chain it stays keyed by
     * country_id throughout.
     */
    @FormUrlEncoded
    @POST("collection_point_states")
    Call<CashCollectionStatesResponse> getCashCollectionState(@Field("username") String username,
                                                              @Field("session_token") String sessionToken,
                                                              @Field("country_id") String countryId);

    /**
     * Repeats country_id together with the chosen state.
     */
    @FormUrlEncoded
    @POST("collection_point_cities")
    Call<CashCollectionCitiesResponse> getCashCollectionCity(@Field("username") String username,
                                                             @Field("session_token") String sessionToken,
                                                             @Field("country_id") String countryId,
                                                             @Field("state") String state);

    /**
     * All three choices go back, as in getDeliveryBankBranch.
     */
    @FormUrlEncoded
    @POST("collection_points")
    Call<CashCollectionPointsResponse> getCashCollectionPoints(@Field("username") String username,
                                                               @Field("session_token") String sessionToken,
                                                               @Field("country_id") String countryId,
                                                               @Field("state") String state,
                                                               @Field("city") String city);

    /**
     * Start of the mobile chain: operators of a country, then the credit types of one operator.
     */
    @FormUrlEncoded
    @POST("mobile_networks")
    Call<MobileNetworkOperatorResponse> getNetworkOperators(@Field("username") String username,
                                                            @Field("session_token") String sessionToken,
                                                            @Field("country_id") String countryId);

    /**
     * Keyed by mobile_network_id alone; the country is not sent.
     */
    @FormUrlEncoded
    @POST("mobile_network_credit_types")
    Call<MobileNetworkCreditType> getNetworkCreditType(@Field("username") String username,
                                                       @Field("session_token") String sessionToken,
                                                       @Field("mobile_network_id") String mobileNetworkId);

    // ---------------------------------------------------------------- quotes and transactions

    /**
     * Through getClientLiveCharges.
     */
    @FormUrlEncoded
    @POST("live")
    Call<TransferChargesResponseLive> getTransferChargesLive(@FieldMap Map<String, String> fields);

    /**
     * Takes a free field map like getTransferChargesLive, but posts to a different path and parses
     * into TransferChargesResponse rather than TransferChargesResponseLive.
     */
    @FormUrlEncoded
    @POST("transfer_charges")
    Call<TransferChargesResponse> getTransferCharges(@FieldMap Map<String, String> fields);

    /**
     * Overloads the beneficiary_details method of the same name; a single Map argument selects
     * this one, which posts to transaction_create.
     */
    @FormUrlEncoded
    @POST("transaction_create")
    Call<CreateTransactionResponse> createTransaction(@FieldMap Map<String, String> fields);

    /**
     * The caller sends a fixed "12345" and "" for the two confirmation codes.
     */
    @FormUrlEncoded
    @POST("transaction_confirm")
    Call<ConfirmTransactionResponse> confirmTransaction(@Field("username") String username,
                                                        @Field("session_token") String sessionToken,
                                                        @Field("trans_session_id") String transSessionId,
                                                        @Field("sms_confirmation_code") String smsConfirmationCode,
                                                        @Field("email_confirmation_code") String emailConfirmationCode);

    /**
     * fields: username, session_token and an optional limit.
     */
    @FormUrlEncoded
    @POST("transactions")
    Call<TransactionListResponse> getTransactionList(@FieldMap Map<String, String> fields);

    /**
     * Fetches one transaction by its trans_ref, alongside the two credential fields.
     */
    @FormUrlEncoded
    @POST("transaction_details")
    Call<TransactionDetailResponse> getTransactionDetail(@Field("username") String username,
                                                         @Field("session_token") String sessionToken,
                                                         @Field("trans_ref") String transRef);

    // ---------------------------------------------------------------- payment (JSON)

    /**
     * Through paymentInitialise.
     */
    @FormUrlEncoded
    @POST("initialise")
    Call<TransactionPaymentInstructionsResponse> getTransactionPaymentInstructions(@FieldMap Map<String, String> fields);

    /**
     * Through checkoutPayment. url is resolved against that client's base address.
     */
    @POST
    Call<JsonObject> makePayment(@Url String url, @Header("Authorization") String publicKey, @Body PayModel payModel);
}
