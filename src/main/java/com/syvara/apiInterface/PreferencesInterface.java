package com.syvara.apiInterface;

import com.syvara.model.preferences.PreferencePropertiesListModel;
import com.syvara.model.preferences.PreferencePropertiesSubmitModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * PreferencesInterface
 */
public interface PreferencesInterface {

    //get the preferences of each property
    @GET("landlord/preferences/fetch")
    Call<PreferencePropertiesListModel> getProperties();

    //save the preferences of one property
    @FormUrlEncoded
    @POST("landlord/preferences/update")
    Call<PreferencePropertiesSubmitModel> submitPreferences(@Field("property_id") String property_id, @Field("report_output_format") String report_output_format,
                                                            @Field("home_screen_currency") String home_screen_currency, @Field("colour") String colour);

}
