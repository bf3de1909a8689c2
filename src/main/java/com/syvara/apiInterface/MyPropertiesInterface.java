package com.syvara.apiInterface;

import com.syvara.model.myproperties.advancedata.MyPropertiesAdvanceUpdate;
import com.syvara.model.myproperties.advancedata.MyPropertiesAdvancedModel;
import com.syvara.model.myproperties.basicdata.MaintainenceTypeModel;
import com.syvara.model.myproperties.basicdata.MyPropertiesBasicModel;
import com.syvara.model.myproperties.basicdata.MyPropertiesUpdate;
import com.syvara.model.myproperties.docs.MyPropertiesDocsList;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * MyPropertiesInterface
 */
public interface MyPropertiesInterface {

    //get documents of a property by type (bill, title, insurance, warranty)
    @GET("landlord/property/fetch_docs?")
    Call<MyPropertiesDocsListModel> getDocsDetails(@Query("property_id") String property_id, @Query("document_type") String document_type);

    //remove a document
    @HTTP(method = "DELETE", path = "landlord/property/delete_docs", hasBody = true)
    Call<MyPropertiesDocsListModel> removeDocs(@Header("Content-Type") String ContentType, @Body MyPropertiesDocsListDataModel docsListDataModel);

    //add a document with its file
    @Multipart
    @POST("landlord/property/add_docs")
    Call<MyPropertiesDocsList> uploadNewDocs(@Part("property_id") RequestBody property_id, @Part("document_type") RequestBody document_type,
                                             @Part("from_date") RequestBody from_date, @Part("to_date") RequestBody to_date,
                                             @Part("name") RequestBody name, @Part("date") RequestBody date,
                                             @Part("transfer_type") RequestBody transfer_type, @Part("amount") RequestBody amount,
                                             @Part("client_no") RequestBody client_no, @Part("transit") RequestBody transit,
                                             @Part("acc_number") RequestBody acc_number, @Part("routing") RequestBody routing,
                                             @Part MultipartBody.Part file);

    //update a document, with a new file or without
    @Multipart
    @POST("landlord/property/update_docs")
    Call<MyPropertiesDocsList> updateDocs(@Part("property_id") RequestBody property_id, @Part("property_doc_id") RequestBody property_doc_id,
                                          @Part("from_date") RequestBody from_date, @Part("to_date") RequestBody to_date,
                                          @Part("name") RequestBody name, @Part("date") RequestBody date,
                                          @Part("transfer_type") RequestBody transfer_type, @Part("amount") RequestBody amount,
                                          @Part("client_no") RequestBody client_no, @Part("transit") RequestBody transit,
                                          @Part("acc_number") RequestBody acc_number, @Part("routing") RequestBody routing,
                                          @Part MultipartBody.Part file, @Part("document_type") RequestBody document_type);

    //get the basic data of a property
    @GET("landlord/property/fetch?")
    Call<MyPropertiesBasicModel> getPropertyBasicDetails(@Query("property_id") String property_id);

    //add a property
    @POST("landlord/property/add")
    Call<MyPropertiesBasicModel> addProperty(@Header("Content-Type") String ContentType, @Body MyPropertiesUpdate myPropertiesUpdate);

    //update the basic data of a property
    @HTTP(method = "PUT", path = "landlord/property/update", hasBody = true)
    Call<MyPropertiesBasicModel> updateProperty(@Header("Content-Type") String ContentType, @Body MyPropertiesUpdate myPropertiesUpdate);

    //get the maintenance authority options
    @GET("landlord/property/maintenance_types")
    Call<MaintainenceTypeModel> getMaintenanceTypes();

    //get the advanced data of a property
    @GET("landlord/property/fetch_advance?")
    Call<MyPropertiesAdvancedModel> getAdvancedDetails(@Query("property_id") String property_id);

    //update the advanced data of a property
    @HTTP(method = "PUT", path = "landlord/property/update_advance", hasBody = true)
    Call<MyPropertiesAdvancedModel> updateAdvancedDetails(@Header("Content-Type") String ContentType, @Body MyPropertiesAdvanceUpdate advanceUpdate);

}
