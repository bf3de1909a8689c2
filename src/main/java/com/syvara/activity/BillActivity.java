/*
 * Shows the bills attached to one property in a pending tab and a completed tab, and lets the user
 * add, edit or delete them. Every return to the screen calls onClick with the pending tab. That
 * fetches the property's "bill" documents, splits them in viewBills by their billed flag and
 * passes the chosen list to a fresh adapter through setAdapterValue. The adapter calls back into
 * itemOnDeleteClick and itemOnEditClick with a row index, which is stored in clickPosition and
 * later read against shownData, so it only holds for the list last passed to setAdapterValue.
 * Adding and editing both open MyPropertiesBillActivity and are told apart by the property_add
 * extra.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.MyPropertiesBillListAdapter;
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
 * Serves as the click listener for its own views and as the row callback for every adapter it
 * creates.
 */
public class BillActivity extends AppCompatActivity implements View.OnClickListener, MyPropertiesBillListAdapter.BillAdapterOnItemClick {
    CustomTextView tvPending, tvCompleted,txtNoData;
    ImageView ivAddView, ivBack;
    RecyclerView rvBills;
    Context mContext = this;
    View vwCompleted, vwPending;
    /**
     * Row index of the last delete or edit tap; deleteDocs reads it only when the user confirms.
     */
    int clickPosition = 0;
    /**
     * Only completed starts as an empty list; listData and pending stay null until the first
     * successful fetch reaches viewBills.
     */
    List<MyPropertiesDocsListDataModel> listData, pending, completed = new ArrayList<>();
    // List currently shown by the adapter; clickPosition indexes into it
    List<MyPropertiesDocsListDataModel> shownData;
    LandlordApplication mApplicationClass;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    MyPropertiesInterface apiServiceProp;
    MyPropertiesBillListAdapter myPropertiesBillListAdapter;
    String property_pub_id, property_id;
    ProgressLoader progressLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();
        // Both ids come as string extras from the launching intent; property_id drives the fetch,
        // while property_pub_id is only forwarded to MyPropertiesBillActivity.
        property_id = getIntent().getExtras().getString("property_id");
        property_pub_id = getIntent().getExtras().getString("property_pub_id");

        initialize();
    }


    private void initialize() {
        tvPending = (CustomTextView) findViewById(R.id.tvPending);
        tvCompleted = (CustomTextView) findViewById(R.id.tvCompleted);
        ivAddView = (ImageView) findViewById(R.id.ivAddView);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        rvBills = (RecyclerView) findViewById(R.id.rvBills);
        txtNoData = (CustomTextView)findViewById(R.id.txtNoData) ;
        vwCompleted = findViewById(R.id.vwCompleted);
        vwPending = findViewById(R.id.vwPending);
        rvBills.setLayoutManager(new LinearLayoutManager(this));
        tvPending.setOnClickListener(this);
        tvCompleted.setOnClickListener(this);
        ivAddView.setOnClickListener(this);
        ivBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPending:
                vwCompleted.setVisibility(View.INVISIBLE);
                vwPending.setVisibility(View.VISIBLE);
                // Unlike the completed tab, this always makes a network request, and the type
                // given here travels through viewBills to the adapter.
                getBillList(property_id,CommonConstants.Pending);
                break;
            case R.id.tvCompleted:
                vwCompleted.setVisibility(View.VISIBLE);
                vwPending.setVisibility(View.INVISIBLE);
                // completed is filled only by viewBills, so this tab shows the split from the last
                // successful fetch without a new request. Before any fetch has finished it is
                // empty.
                setAdapterValue(completed,CommonConstants.Completed);
               if (completed.size()>0)
               {
                   txtNoData.setVisibility(View.GONE);
                   rvBills.setVisibility(View.VISIBLE);
               }
               else {
                   txtNoData.setVisibility(View.VISIBLE);
                   txtNoData.setText("You don't have any completed bills right now !");
                   rvBills.setVisibility(View.GONE);
               }
                break;
            case R.id.ivAddView:
                // An add carries only the ids and property_add true, while an edit also sends the
                // selected object.
                Intent intent = new Intent(BillActivity.this, MyPropertiesBillActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("property_pub_id", property_pub_id);
                bundle.putString("property_id", property_id);
                bundle.putBoolean("property_add", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ivBack:

                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This refetches on every resume, so changes made in MyPropertiesBillActivity show up on
        // return. It also always resets the list and the underlined tab to the pending bills.
        onClick(tvPending);
    }

    private void getBillList(String property_id, String type) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // Stops a second loader being stacked when a fetch starts while one is already on
                // screen.
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                // A client is built per request with the auth_key held in shared preferences,
                // falling back to an empty key when none is stored.
                apiServiceProp = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(MyPropertiesInterface.class);

                apiServiceProp.getDocsDetails(property_id, "bill").enqueue(new Callback<MyPropertiesDocsListModel>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsListModel> call, Response<MyPropertiesDocsListModel> response) {
                        if (response.isSuccessful()) {
                            // A successful HTTP reply with a false status only shows the server's
                            // message, so the list shown before stays unchanged.
                            if (response.body().isStatus()) {
                                viewBills(response.body().getListData(), type);
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        // The loader is dismissed after either branch, and onFailure does the
                        // same, so no outcome leaves it on screen.
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MyPropertiesDocsListModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                // When offline no request is made, and the current list and tab stay as they were.
                mApplicationClass.showSnackbar(tvPending, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is placed in the prompt, so a type of "bill" reads "Do you want to remove this
     * bill?".
     */
    public void showConfirmAlert(final String type) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the dialog can't be cancelled, only Cancel or Continue closes it. Continue
            // leaves it open until deleteDocs gets a reply.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // Set dialog texts
            final CustomTextView btnNo = (CustomTextView) dialog.findViewById(R.id.btnNo);
            btnNo.setText("Cancel");
            final CustomTextView btnYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
            btnYes.setText("Continue");
            CustomTextView tvMessage = (CustomTextView) dialog.findViewById(R.id.tvMessage);
            tvMessage.setText("Do you want to remove this " + type + "?");
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is passed along so it is dismissed only once the server answers
                    // with HTTP success.
                    deleteDocs(dialog);
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteDocs(final Dialog dialog) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // The request body carries just the two ids, read from shownData at clickPosition
                // at the moment the user confirms.
                MyPropertiesDocsListDataModel propertiesDocsListDataModel = new MyPropertiesDocsListDataModel();
                propertiesDocsListDataModel.setProperty_id(shownData.get(clickPosition).getProperty_id());
                propertiesDocsListDataModel.setProperty_doc_id(shownData.get(clickPosition).getProperty_doc_id());

                // Unlike getBillList, this shows the loader without checking whether one is
                // already showing.
                progressLoader.showProgress(mContext);
                apiServiceProp = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(MyPropertiesInterface.class);
                apiServiceProp.removeDocs("application/json", propertiesDocsListDataModel).enqueue(new Callback<MyPropertiesDocsListModel>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsListModel> call, Response<MyPropertiesDocsListModel> response) {
                        if (response.isSuccessful()) {
                            // Any successful HTTP reply closes the dialog, even one with a false
                            // status. On an HTTP error or a failed call the dialog stays open, so
                            // the user can retry or cancel.
                            dialog.dismiss();
                            if (response.body().isStatus()) {
                                if (shownData.size() > 0) {
                                    // shownData.remove(int) returns the removed object, which is
                                    // then removed from listData by equals. Because shownData is
                                    // the pending or completed list itself, all three lists lose
                                    // the entry. Example: shownData [A, B], listData [A, C, B],
                                    // clickPosition 1 leaves [A] and [A, C].
                                    listData.remove(shownData.remove(clickPosition));
                                    myPropertiesBillListAdapter.notifyDataSetChanged();
                                }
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
                mApplicationClass.showSnackbar(rvBills, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            // The loader may already be up when something throws, so it is dismissed here as well.
            progressLoader.DismissProgress();
            e.printStackTrace();
        }
    }

    /**
     * Keeps the server list as listData and rebuilds both tab lists from it, then always shows the
     * pending list.
     */
    private void viewBills(List<MyPropertiesDocsListDataModel> listData, String type) {
       this.listData = listData;
        pending = new ArrayList<>();
        completed = new ArrayList<>();
        for (MyPropertiesDocsListDataModel bean : listData) {
            // Only the exact string "0" counts as pending, and any other value goes to completed.
            // For example, flags "0", "1", "0" give two pending bills and one completed.
            if (bean.getBilled().equals("0")){
                pending.add(bean);
            } else {
                completed.add(bean);
            }
        }
        // The empty-state check looks only at pending, because that is the list this method puts
        // on screen.
        if (pending.size()>0){
            txtNoData.setVisibility(View.GONE);
            rvBills.setVisibility(View.VISIBLE);
        }
        else {
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText("You don't have any pending bills right now !");
            rvBills.setVisibility(View.GONE);
        }
        setAdapterValue(pending,type);
    }

    private void setAdapterValue(List<MyPropertiesDocsListDataModel> shownList,String type) {
        // shownData is updated first, so later row callbacks index into the list the new adapter
        // displays.
        shownData = shownList;
         // A new adapter is made on every tab switch or fetch rather than updating the old one,
         // and the activity is passed both as context and as the row listener.
         myPropertiesBillListAdapter = new MyPropertiesBillListAdapter(this, this, shownList, type);
        rvBills.setAdapter(myPropertiesBillListAdapter);
    }


    @Override
    public void itemOnDeleteClick(int clickPosition, String serviceType) {
        // The position belongs to shownData and is kept until the user confirms in the dialog.
        this.clickPosition = clickPosition;
        showConfirmAlert(serviceType);
    }

    @Override
    public void itemOnEditClick(int clickPosition, String serviceType) {
        this.clickPosition = clickPosition;
        Intent intent = new Intent(BillActivity.this, MyPropertiesBillActivity.class);
        Bundle bundle = new Bundle();
        // The selected bill object itself is sent, along with its doc id as a string, so the next
        // screen can prefill the edit.
        bundle.putSerializable("property_object", shownData.get(this.clickPosition));
        bundle.putString("property_pub_id", property_pub_id);
        bundle.putString(CommonConstants.property_doc_id, String.valueOf( shownData.get(this.clickPosition).getProperty_doc_id()));
        bundle.putString("property_id", property_id);
        bundle.putString("serviceType", serviceType);
        // False marks an edit, while the add button sends true with no object.
        bundle.putBoolean("property_add", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
