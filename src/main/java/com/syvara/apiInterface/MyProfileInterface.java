/*
 * Retrofit declarations for the landlord profile, bank account and card endpoints. Reads use GET,
 * and adds use form-encoded POSTs. Updates and removals go through @HTTP with hasBody set, so PUT
 * and DELETE carry a model body. The Content-Type for that body is passed in by the caller.
 */
package com.syvara.apiInterface;

import com.syvara.model.loginhome.LoginModel;
import com.syvara.model.myprofile.ProfileModel;
import com.syvara.model.myprofile.bankaccount.AddBankModel;
import com.syvara.model.myprofile.bankaccount.GetBankData;
import com.syvara.model.myprofile.bankaccount.GetBankModel;
import com.syvara.model.myprofile.creditcard.AddCardModel;
import com.syvara.model.myprofile.creditcard.GetCardData;
import com.syvara.model.myprofile.creditcard.GetCardModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Card add and remove share the path tdprofile/card and differ only by method. Bank update and
 * remove both send a GetBankData body and both return GetBankModel.
 */
public interface MyProfileInterface {


    //update Profile val parames
    @HTTP(method = "PUT", path = "landlord/profile/update_profile", hasBody = true)
    Call<LoginModel> updateProfile(@Header("Content-Type") String ContentType, @Body ProfileModel profileModel);

    //get bAccount DetailS Api IF
    @GET("landlord/profile/fetch_account")
    Call<GetBankModel> getBankAccDetails();

    //add bAccount APi Interface
    @FormUrlEncoded
    @POST("landlord/profile/add_account")
    Call<AddBankModel> addBankAcc(@Field("account_name") String holder_name, @Field("account_number") String acc_num,
                                  @Field("transit") String transit, @Field("route") String route);

    //update bAccount APi Interface
    @HTTP(method = "PUT", path = "landlord/profile/update_account", hasBody = true)
    Call<GetBankModel> updateBankAcc(@Header("Content-Type") String ContentType, @Body GetBankData getBankData);

    //remove bAccount APi Interface
    @HTTP(method = "DELETE", path = "landlord/profile/delete_account", hasBody = true)
    Call<GetBankModel> removeBankAcc(@Header("Content-Type") String ContentType, @Body GetBankData getBankData);

    //get Card DetailS Api IF
    @GET("tdprofile/card")
    Call<GetCardModel> getCardDetails();

    //add Card APi Interface
    @FormUrlEncoded
    @POST("tdprofile/card")
    Call<AddCardModel> addCardDetails(@Field("holder_name") String holder_name, @Field("card_number") String card_number,
                                      @Field("expiry_month") String expiry_month, @Field("expiry_year") String expiry_year,
                                      @Field("cvd") String cvd);

    //remove Card APi Interface
    @HTTP(method = "DELETE", path = "tdprofile/card", hasBody = true)
    Call<GetCardModel> removeCardDetail(@Header("Content-Type") String ContentType, @Body GetCardData getCardData);

}
