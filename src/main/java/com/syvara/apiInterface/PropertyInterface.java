package com.syvara.apiInterface;

import com.syvara.model.propertydetails.LeaseDocs_FinanceModel;
import com.syvara.model.propertydetails.LeaseDocs_FinanceSubmitModel;
import com.syvara.model.propertydetails.PropertyDetailsModel;
import com.syvara.model.propertydetails.PropertyExpensesModel;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * PropertyInterface
 */
public interface PropertyInterface {

    //get landlord property list
    @GET("landlord/property/list")
    Call<PropertyDetailsModel> getTentantPropertyDetails();

    //get property cash flow
    @GET("landlord/property/expenses?")
    Call<PropertyExpensesModel> getTentantPropertyExpences(@Query("property_id") String property_id);

    //get lease documents list
    @GET("landlord/property/lease_docs")
    Call<LeaseDocs_FinanceModel> getLeaseDocsDetails();

    //get finance documents list
    @GET("landlord/property/finance_docs")
    Call<LeaseDocs_FinanceModel> getFinanceDocsDetails();

    //mail the checked lease documents; the ids go as one JSON array text
    @FormUrlEncoded
    @POST("landlord/property/lease_docs_mail")
    Call<LeaseDocs_FinanceSubmitModel> sendLeaseDocMail(@Field("property_id") String property_id, @Field("doc_ids") JSONArray doc_ids);

    //mail a finance report of one month
    @FormUrlEncoded
    @POST("landlord/property/finance_mail")
    Call<LeaseDocs_FinanceSubmitModel> sendFinanceMail(@Field("property_id") String property_id, @Field("report_type") String report_type,
                                                       @Field("month") String month, @Field("year") String year);

    //notify the tenant of a property
    @FormUrlEncoded
    @POST("landlord/property/notify_tenant")
    Call<LeaseDocs_FinanceSubmitModel> sendTenantNotify(@Field("tenant_id") String tenant_id, @Field("property_pub_id") String property_pub_id);

}
