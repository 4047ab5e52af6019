package com.daltebex.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.daltebex.R;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit clients ApiManager uses. Every client starts from the one backend address,
 * the string resource backend_base_url, and adds its own path prefix. Callbacks run on the main
 * thread through the context's main executor, on a device and under Robolectric alike.
 */
public class RetrofitClientInterface {

    /**
     * One HTTP client for every Retrofit, so they share the connection pool and threads.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    private final Retrofit retrofit;

    private RetrofitClientInterface(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * The XML calls (Simple XML models).
     */
    public static RetrofitClientInterface getClient(Context context) {
        return build(context, "api/", SimpleXmlConverterFactory.create());
    }

    /**
     * The live transfer quote (XML).
     */
    public static RetrofitClientInterface getClientLiveCharges(Context context) {
        return build(context, "charges/", SimpleXmlConverterFactory.create());
    }

    /**
     * The postcode look-up and the app version check (JSON).
     */
    public static RetrofitClientInterface placeSearch(Context context) {
        return build(context, "places/", GsonConverterFactory.create());
    }

    /**
     * The payment instructions of a transaction (JSON).
     */
    public static RetrofitClientInterface paymentInitialise(Context context) {
        return build(context, "payments/", GsonConverterFactory.create());
    }

    /**
     * The card payment (JSON). It uses the backend address, not AppConstants.CHECKOUT_PAYMENT.
     */
    public static RetrofitClientInterface checkoutPayment(Context context) {
        return build(context, "checkout/", GsonConverterFactory.create());
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static RetrofitClientInterface build(Context context, String pathPrefix,
                                                 Converter.Factory converterFactory) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.backend_base_url) + pathPrefix)
                .client(httpClient)
                .addConverterFactory(converterFactory)
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
        return new RetrofitClientInterface(retrofit);
    }
}
