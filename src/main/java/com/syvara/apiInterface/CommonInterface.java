package com.syvara.apiInterface;

import com.syvara.model.common.CommonModel;
import com.syvara.model.common.ISDModel;
import com.syvara.model.common.VideoModel;
import com.syvara.model.myprofile.LoyalityModel;
import com.syvara.model.myproperties.MyPropertiesCountryStateCityModel;
import com.syvara.model.myproperties.MyPropertiesServicesModel;
import com.syvara.model.notification.NotifyModel;
import com.syvara.model.propertydetails.WorkOrderModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * CommonInterface
 */

public interface CommonInterface
{

    //get common urls val params
    @GET("common/common_urls")
    Call<CommonModel> getURLDetails(@Header("Authorization") String AuthToken);

    //get Notifications val params
    @GET("common/notification")
    Call<NotifyModel> getNotifications(@Query("app") String app);

    //get location list without auth header val params
    @GET("location?")
    Call<MyPropertiesCountryStateCityModel> getCountryStateCityDetails(@Query("type") String type, @Query("parent_id") int parent_id);

    //get services list val params
    @GET("customer/loyalty/service_level_list")
    Call<MyPropertiesServicesModel> getServiceDetails();

    // Get Country Call Codes Val Params :
    @GET("otp/isd")
    Call<ISDModel> getISDCodes(@Header("Authorization") String AuthToken);

    //getLoyality List API
    @GET("landlord/profile/loyalty_types?")
    Call<LoyalityModel> getLoyalityDetails(@Query("customer_type") String customer_type);

    //get work order val params
    @GET(" landlord/property/wo_list?")
    Call<WorkOrderModel> getWorkOrder(@Query("property_id") String property_id);

    //get Videos val params
    @GET("landlord/video/index")
    Call<VideoModel> getVideos();

    //get location list val params
    @GET("location?")
    Call<MyPropertiesCountryStateCityModel> getCountryStateCityDetails(@Header("Authorization") String header, @Query("type") String type, @Query("parent_id") int parent_id);

}
