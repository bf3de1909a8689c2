package com.syvara.apiInterface;

import com.syvara.model.zipcode.NeighbourhoodModel;
import com.syvara.model.zipcode.RemoveZipModel;
import com.syvara.model.zipcode.ZipFetchModel;
import com.syvara.model.zipcode.ZipcodeFavourite;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * InformationInterface
 */
public interface InformationInterface {

    //get Neighbourhood Details
    @GET("customer/neighbourhood?zipcode")
    Call<NeighbourhoodModel> getNHDetails(@Query("zipcode") String zipcode, @Query("who") String type);

    //get Favourite zipcode list
    @GET("customer/zipcode/fetch")
    Call<ZipFetchModel> getZipCodeList();

    //Mark the Favourite zipcode and neighourBoods
    @FormUrlEncoded
    @POST("customer/zipcode/store")
    Call<ZipcodeFavourite> makeZipFev(@Field("zipcode") String zipCode);

    //remove the Favourite zipcode and neighourBoods
    @HTTP(method = "DELETE", path = "customer/zipcode/remove", hasBody = true)
    Call<ZipcodeFavourite> removeZipFev(@Header("Content-Type") String ContentType, @Body RemoveZipModel removeZipModel);

}
