/*
 * Retrofit declarations for the account-entry flows: OTP request and verification, password reset,
 * login, registration, token refresh and device registration. Each @FormUrlEncoded call sends its
 * @Field values as a form body. The Authorization header value is passed in by the caller on every
 * call here except device.
 */
package com.syvara.apiInterface;

import com.syvara.model.loginhome.DeviceTokenModel;
import com.syvara.model.loginhome.LoginModel;
import com.syvara.model.loginhome.RegisterModel;
import com.syvara.model.loginhome.forgotpassword.RequestOtpModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method only builds a Call; nothing is sent until the caller executes or enqueues it.
 */
public interface LoginInterface {

    /**
     * Overload that adds the isd_code field; the overload below sends the same request without
     * that field.
     */
    @FormUrlEncoded
    @POST("otp/request_otp")
    Call<RequestOtpModel> requestOTP(@Header("Authorization") String header, @Field("username") String username,
                                     @Field("request_type") String requestType, @Field("app_type") String userType,
                                     @Field("isd_code") String isdCode);

    @FormUrlEncoded
    @POST("otp/request_otp")
    Call<RequestOtpModel> requestOTP(@Header("Authorization") String header, @Field("username") String username,
                                     @Field("request_type") String requestType, @Field("app_type") String userType);

    /**
     * The email argument is sent under the form field name "username", alongside otp and both
     * password fields.
     */
    @FormUrlEncoded
    @POST("otp/reset_password")
    Call<RequestOtpModel> resetPassword(@Header("Authorization") String header, @Field("username") String email,
                                        @Field("request_type") String requestType, @Field("app_type") String userType,
                                        @Field("otp") String otp, @Field("password") String password,
                                        @Field("confirm_password") String confirmpassword);


    /**
     * Returns LoginModel, the same response type that refreshToken uses.
     */
    @FormUrlEncoded
    @POST("customer/auth/login")
    Call<LoginModel> signIn(@Header("Authorization") String header, @Field("username") String username,
                            @Field("password") String password, @Field("customer_type") String customerType);

    /**
     * city is sent as an integer id, not a name.
     */
    @FormUrlEncoded
    @POST("customer/auth/register")
    Call<RegisterModel> signUp(@Header("Authorization") String header, @Field("first_name") String firstName,
                               @Field("last_name") String lastName, @Field("email") String email, @Field("username") String username,
                               @Field("password") String password, @Field("mobile") String mobile, @Field("city") int city);

    // device Val Details
    @FormUrlEncoded
    @POST("device")
    Call<DeviceTokenModel> device(@Field("login_type") String login_type, @Field("type") String type, @Field("token") String token,
                                  @Field("os_name") String os_name, @Field("os_version") String os_version,
                                  @Field("device_model") String device_model, @Field("app") String app);

    /**
     * Sends customer_id and refresh_token as query parameters on a GET rather than in a form body.
     */
    @GET("customer/auth/refresh?")
    Call<LoginModel> refreshToken(@Header("Authorization") String Authorization, @Query("customer_id") String customer_id, @Query("refresh_token") String refresh_token);


    /**
     * Sends the same fields as requestOTP without isd_code, plus the otp entered by the user.
     */
    @FormUrlEncoded
    @POST("otp/verify_otp")
    Call<RequestOtpModel> verifyOTP(@Header("Authorization") String header, @Field("username") String username,
                                    @Field("request_type") String requestType, @Field("app_type") String usertype,
                                    @Field("otp") String otp);

}
