/*
 * Shows one property's insurance and warranty documents in two RecyclerViews, each filled by its
 * own server fetch keyed by the type string. onResume fetches both types. Each reply refills the
 * matching list field and gives its RecyclerView a new MyPropertiesWarrantyAdapter, which reports
 * edit and delete taps back to this activity. A delete is confirmed in a dialog and sent to the
 * remove endpoint with the row's ids; on success the row is dropped from the local list and the
 * adapter is refreshed. Edit and add both hand the property ids to
 * MyPropertiesInsuranceWarrantyActivity, and property_add tells the two cases apart.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.MyPropertiesWarrantyAdapter;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.CustomTextView;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The insurance and the warranty documents of one property, in two lists. Edit and add open
 * MyPropertiesInsuranceWarrantyActivity; the lists are fetched again on return.
 */
public class InsuranceWarrantyActivity extends AppCompatActivity implements View.OnClickListener, MyPropertiesWarrantyAdapter.WarrantyAdapterOnItemClick {
    /**
     * These two values are sent as the document type to the server and to the adapter, and they
     * also choose the list and the RecyclerView; listOf treats any value other than INSURANCE as
     * WARRANTY.
     */
    static final String INSURANCE = "insurance", WARRANTY = "warranty";

    ImageView ivBack, ivAddView;
    RecyclerView rvInsurance, rvWarranty;
    Context mContext = this;
    /**
     * One list per type, indexed by the adapter positions it reports; getDocsList refills it in
     * place and deleteDocs removes from it by position.
     */
    List<MyPropertiesDocsListDataModel> insuranceList = new ArrayList<>(), warrantyList = new ArrayList<>();
    LandlordApplication mApplicationClass;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    MyPropertiesInterface apiServiceProp;
    ProgressLoader progressLoader;
    /**
     * Both come from the launching intent; property_id keys the fetches, while property_pub_id is
     * only passed on to the edit screen.
     */
    String property_pub_id, property_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_warranty);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();
        // The caller must pass extras: with none, getExtras() returns null and this line throws
        // before any view is set up.
        property_id = getIntent().getExtras().getString("property_id");
        property_pub_id = getIntent().getExtras().getString("property_pub_id");

        initialize();
    }

    private void initialize() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivAddView = (ImageView) findViewById(R.id.ivAddView);
        rvInsurance = (RecyclerView) findViewById(R.id.rvInsurance);
        rvWarranty = (RecyclerView) findViewById(R.id.rvWarranty);
        rvInsurance.setLayoutManager(new LinearLayoutManager(this));
        rvWarranty.setLayoutManager(new LinearLayoutManager(this));
        ivBack.setOnClickListener(this);
        ivAddView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so what MyPropertiesInsuranceWarrantyActivity saved shows on return
        getDocsList(INSURANCE);
        getDocsList(WARRANTY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddView:
                Intent intent = new Intent(InsuranceWarrantyActivity.this, MyPropertiesInsuranceWarrantyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("property_pub_id", property_pub_id);
                bundle.putString("property_id", property_id);
                // true opens the edit screen in add mode with no document; itemOnEditClick sends
                // false together with the document.
                bundle.putBoolean("property_add", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * An unknown type string falls through to the warranty list, so "warranty" and a misspelt
     * "insurence" both give warrantyList.
     */
    private List<MyPropertiesDocsListDataModel> listOf(String serviceType) {
        return serviceType.equals(INSURANCE) ? insuranceList : warrantyList;
    }

    private void getDocsList(final String type) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // onResume starts two fetches back to back, so the second finds the loader already
                // up and does not open another; every reply and every failure calls
                // DismissProgress.
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                // The client is rebuilt for each request with the auth_key stored in preferences
                // at that moment.
                apiServiceProp = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(MyPropertiesInterface.class);
                apiServiceProp.getDocsDetails(property_id, type).enqueue(new Callback<MyPropertiesDocsListModel>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsListModel> call, Response<MyPropertiesDocsListModel> response) {
                        if (response.isSuccessful()) {
                            // A false status leaves the old rows in place and only shows the
                            // server's message.
                            if (response.body().isStatus()) {
                                // Cleared and refilled rather than replaced, so the field keeps
                                // the same list object that listOf later returns to deleteDocs and
                                // itemOnEditClick.
                                listOf(type).clear();
                                listOf(type).addAll(response.body().getListData());
                                RecyclerView list = type.equals(INSURANCE) ? rvInsurance : rvWarranty;
                                // A fresh adapter for each reply, with this activity as the
                                // callback for its edit and delete taps.
                                list.setAdapter(new MyPropertiesWarrantyAdapter(mContext, InsuranceWarrantyActivity.this, listOf(type), type));
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MyPropertiesDocsListModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                // The no-connection snackbar is anchored on the insurance list for either type.
                mApplicationClass.showSnackbar(rvInsurance, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void itemOnDeleteClick(final int position, final String serviceType) {
        try {
            // Reuses the logout pop-up layout, relabelling its buttons and its message for the
            // document type, e.g. "Do you want to remove this warranty?".
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither back nor a touch outside closes it; only Cancel or a successful delete reply
            // does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView btnNo = (CustomTextView) dialog.findViewById(R.id.btnNo);
            btnNo.setText("Cancel");
            CustomTextView btnYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
            btnYes.setText("Continue");
            CustomTextView tvMessage = (CustomTextView) dialog.findViewById(R.id.tvMessage);
            tvMessage.setText("Do you want to remove this " + serviceType + "?");
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog goes along so that it closes only once the server answers with an
                    // HTTP success; on an HTTP error or a network failure it stays open, so the
                    // user can continue again or cancel.
                    deleteDocs(dialog, position, serviceType);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteDocs(final Dialog dialog, final int position, final String serviceType) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // The request body holds just the property id and the document id of the tapped
                // row, both read from the list at the tapped position.
                MyPropertiesDocsListDataModel model = new MyPropertiesDocsListDataModel();
                model.setProperty_id(listOf(serviceType).get(position).getProperty_id());
                model.setProperty_doc_id(listOf(serviceType).get(position).getProperty_doc_id());

                progressLoader.showProgress(mContext);
                apiServiceProp = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(MyPropertiesInterface.class);
                apiServiceProp.removeDocs("application/json", model).enqueue(new Callback<MyPropertiesDocsListModel>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsListModel> call, Response<MyPropertiesDocsListModel> response) {
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            if (response.body().isStatus()) {
                                // The row is removed locally instead of fetching the list again,
                                // so position must still be the row's index in this list when the
                                // reply arrives.
                                listOf(serviceType).remove(position);
                                RecyclerView list = serviceType.equals(INSURANCE) ? rvInsurance : rvWarranty;
                                list.getAdapter().notifyDataSetChanged();
                                mApplicationClass.showToast(mContext, "Document deleted successfully");
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MyPropertiesDocsListModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                mApplicationClass.showSnackbar(rvInsurance, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            // An exception after showProgress would leave the loader up, so it is dismissed here.
            progressLoader.DismissProgress();
            e.printStackTrace();
        }
    }

    @Override
    public void itemOnEditClick(int position, String serviceType) {
        Intent intent = new Intent(InsuranceWarrantyActivity.this, MyPropertiesInsuranceWarrantyActivity.class);
        Bundle bundle = new Bundle();
        // The whole row goes as a Serializable extra, and its document id is sent again as a
        // string under CommonConstants.property_doc_id.
        bundle.putSerializable("property_object", listOf(serviceType).get(position));
        bundle.putString("property_pub_id", property_pub_id);
        bundle.putString(CommonConstants.property_doc_id, String.valueOf(listOf(serviceType).get(position).getProperty_doc_id()));
        bundle.putString("property_id", property_id);
        // The edit screen takes "insurance" as insurance and anything else as a warranty
        bundle.putString("serviceType", serviceType);
        bundle.putBoolean("property_add", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
