package com.syvara.apiInterface;

import com.syvara.model.referral.ReferralModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * ReferralInterface
 */
public interface ReferralInterface {

    //refer a colleague
    @FormUrlEncoded
    @POST("customer/referral")
    Call<ReferralModel> friendsReferral(@Field("first_name") String first_name, @Field("last_name") String last_name, @Field("email") String email);

}
