package com.syvara.apiclient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.syvara.LandlordApplication;
import com.syvara.apiInterface.LoginInterface;
import com.syvara.model.loginhome.LoginModel;
import com.syvara.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit client of the REST backend. The auth key goes out as the Authorization
 * header; on HTTP 401 the session is refreshed once with the stored refresh token, and when that
 * fails the expired-session dialog is shown.
 */
public class ApiClient {

    /**
     * The API base URL setting: the backend on this machine.
     */
    public static String BASE_URL = "http://localhost:8080/";

    // Each client is built from this one, so they share its connections and threads.
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit getRetrofitWithAuth(final String authKey, final Context context, final Activity activity) {
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(withAuth(chain.request(), authKey));
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    return response;
                }
                SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance(context);
                // One refresh at a time: a call that failed while another refreshed retries with
                // the key that refresh stored.
                synchronized (ApiClient.class) {
                    String storedKey = preferences.GetStrVal("auth_key", "");
                    if (!storedKey.equals(authKey)) {
                        response.close();
                        return chain.proceed(withAuth(chain.request(), storedKey));
                    }
                    Response<LoginModel> refresh = getRetrofit(CLIENT).create(LoginInterface.class)
                            .refreshToken(authKey, preferences.GetStrVal("customer_id", ""), preferences.GetStrVal("refresh_token", ""))
                            .execute();
                    if (refresh.isSuccessful() && refresh.body() != null && refresh.body().isStatus()) {
                        preferences.CreateLoginSession(refresh.body().getData(), true);
                        response.close();
                        return chain.proceed(withAuth(chain.request(), refresh.body().getData().getAuth_key()));
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((LandlordApplication) context.getApplicationContext()).showLogout(context, activity);
                    }
                });
                return response;
            }
        }).build();
        return getRetrofit(client);
    }

    private static Request withAuth(Request request, String authKey) {
        return request.newBuilder().header("Authorization", authKey).build();
    }

    /**
     * Replies are handed to the callbacks on the main thread, where the screens update their views.
     */
    private static Retrofit getRetrofit(OkHttpClient client) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        mainHandler.post(runnable);
                    }
                })
                .addConverterFactory(LoganSquareConverterFactory.create())
                .build();
    }
}
