/*
 * Fetches the work orders of the property whose id comes in the launching intent, then lists them
 * or shows a message when there are none. onCreate sets up the helpers and reads the id, then
 * initialize binds the views, then getWorkOrders sends the authenticated request. Its callback
 * closes the progress loader on each outcome. It passes a body whose status flag is true to
 * showWorkOrders and reports other outcomes as toasts. Without a connection, a snackbar is shown
 * and no request is sent.
 */
package com.syvara.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.WorkOrderAdapter;
import com.syvara.apiInterface.CommonInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomTextView;
import com.syvara.model.propertydetails.WorkOrderDataModel;
import com.syvara.model.propertydetails.WorkOrderModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The work orders of one property; the launching intent carries its "property_id".
 */
public class WorkOrderActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack;
    RecyclerView rvWorkOrder;
    CustomTextView txtNoData;
    Context mContext = this;
    LandlordApplication mApplicationClass;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;
    CommonInterface apiService;
    String property_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();
        // The id is read here, before getWorkOrders runs, because the request sends it as its only
        // argument.
        property_id = getIntent().getExtras().getString("property_id");

        // initialize has to come first, because both the no-connection snackbar and showWorkOrders
        // use the bound views.
        initialize();
        getWorkOrders();
    }

    private void initialize() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        rvWorkOrder = (RecyclerView) findViewById(R.id.rvWorkOrder);
        txtNoData = (CustomTextView) findViewById(R.id.txtNoData);
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(mContext));
        ivBack.setOnClickListener(this);
    }

    private void getWorkOrders() {
        if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(mContext);
            // The client is rebuilt on every call with the token stored under "auth_key", so it
            // always uses the latest saved value.
            apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, WorkOrderActivity.this).create(CommonInterface.class);
            apiService.getWorkOrder(property_id).enqueue(new Callback<WorkOrderModel>() {
                @Override
                public void onResponse(Call<WorkOrderModel> call, Response<WorkOrderModel> response) {
                    // Dismissing before any branch closes the loader whether the outcome is data,
                    // a server message or an HTTP error.
                    progressLoader.DismissProgress();
                    // A 2xx reply can still carry a false status flag, in which case the server's
                    // message is shown. Non-2xx replies show an error for their HTTP code instead.
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            showWorkOrders(response.body().getData());
                        } else {
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                        }
                    } else {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<WorkOrderModel> call, Throwable t) {
                    // Runs when no HTTP reply arrives or the reply cannot be read, so the
                    // throwable's message is shown.
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(rvWorkOrder, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    private void showWorkOrders(ArrayList<WorkOrderDataModel> workOrders) {
        // For example, a list of 3 orders hides the message and shows the list, while a list of 0
        // hides the list and shows the text.
        if (workOrders.size() > 0) {
            txtNoData.setVisibility(View.GONE);
            rvWorkOrder.setVisibility(View.VISIBLE);
            rvWorkOrder.setAdapter(new WorkOrderAdapter(mContext, workOrders, mApplicationClass));
        } else {
            rvWorkOrder.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText("There are no work orders for this property.");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon is the only view registered with this listener.
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }
}
