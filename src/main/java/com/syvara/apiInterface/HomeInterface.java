package com.syvara.apiInterface;

import com.syvara.model.loginhome.HomePage;
import com.syvara.model.loginhome.agent.AgentCallListModel;
import com.syvara.model.loginhome.calendar.DayCalendarModel;
import com.syvara.model.loginhome.calendar.MonthlyCalendarModel;
import com.syvara.model.loginhome.leaseapprove.LeaseModel;
import com.syvara.model.loginhome.leaseapprove.LeaseUpdateModel;
import com.syvara.model.loginhome.points.LoyalityPointsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * HomeInterface
 */
public interface HomeInterface {

    //get Day CalendarDetails
    @GET("landlord/appointment/day?")
    Call<DayCalendarModel> getDayAppointments(@Query("date") String date);

    //get Month CalendarDetails
    @GET("landlord/appointment/monthly?")
    Call<MonthlyCalendarModel> getMonthlyAppointments(@Query("month") String month, @Query("year") String year);

    //get Home Page Details
    @GET("landlord/home")
    Call<HomePage> getHomePageDetails();

    //getLeaseApproveList API :
    @GET("customer/lease/fetch_list")
    Call<LeaseModel> getLeaseApproveList();

    //update_status API :
    @HTTP(method = "PUT", path = "customer/lease/update", hasBody = true)
    Call<LeaseModel> updateLeaseData(@Header("Content-Type") String ContentType, @Body LeaseUpdateModel leaseUpdateModel);

    //approve_status API :
    @HTTP(method = "PUT", path = "customer/lease/approve", hasBody = true)
    Call<LeaseModel> approveLeaseData(@Header("Content-Type") String ContentType, @Body LeaseUpdateModel leaseUpdateModel);

    //decline_status API :
    @HTTP(method = "PUT", path = "customer/lease/decline", hasBody = true)
    Call<LeaseModel> declineLeaseData(@Header("Content-Type") String ContentType, @Body LeaseUpdateModel leaseUpdateModel);

    //get AgentDetails
    @GET("landlord/agent")
    Call<AgentCallListModel> getAgentDetails();

    //get loyalityList val params
    @GET("customer/loyalty/landlord_loyalty_options")
    Call<LoyalityPointsModel> getLoyalityList(@Header("Content-Type") String ContentType);

}
