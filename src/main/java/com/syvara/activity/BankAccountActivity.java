/*
 * Shows the signed-in user's saved bank accounts from the server and lets them edit or remove one.
 * onCreate binds the views and then calls loadBankDetails, which fills a RecyclerView through
 * BankAdapter. The adapter calls back into OnClickDelete and EditBankkAcc: delete opens a
 * confirmation that leads to removeBankData, and edit opens a form whose submit runs validateBank
 * and sends an update. Both a successful removal and a successful update call loadBankDetails
 * again, so the list and mBankData are rebuilt from the server. mBankData and bankListPos are
 * shared by these steps, so a list must have loaded before either dialog can open.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.BankAdapter;
import com.syvara.apiInterface.MyProfileInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomButton;
import com.syvara.customview.CustomEditText;
import com.syvara.customview.CustomTextView;
import com.syvara.model.myprofile.bankaccount.GetBankData;
import com.syvara.model.myprofile.bankaccount.GetBankModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BankAdapter.ViewClick to receive row actions, and OnClickListener so the back button
 * and both edit-dialog buttons share one onClick that matches on view id.
 */
public class BankAccountActivity extends AppCompatActivity implements BankAdapter.ViewClick, View.OnClickListener {

    LandlordApplication mApplicationClass;
    CheckInternet mInternetCheck;
    CustomEditText etAccNumber, etAccName, etTransit, etRouting;
    CustomButton btnBankCancel, btnBankSubmit;

    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;
    ImageView btnBack;
    RecyclerView rvBankList;
    CustomTextView txtNoData;
    BankAdapter mBankAdapter;
    Dialog pBankDialog;

    /**
     * Holds the last non-empty list returned by the server. Delete and edit index into it by
     * adapter position, which lines up because the adapter is built from the same response.
     */
    ArrayList<GetBankData> mBankData;
    /**
     * Row being edited. EditBankkAcc sets it, and showBankDialog and validateBank read it, so it
     * must point at a valid index of mBankData.
     */
    int bankListPos = 0;

    /**
     * Rebuilt before every request so each call carries the auth key stored at that moment.
     */
    MyProfileInterface apiService;
    /**
     * The activity itself serves as the Context for loaders, toasts and Retrofit setup.
     */
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saved_bank);

        // This cast only works if the manifest declares LandlordApplication as the application
        // class.
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();

        // initialize must run first, because the load callbacks and the offline snackbar use
        // rvBankList and txtNoData.
        initialize();
        loadBankDetails();
    }

    /**
     * The list is shown only when the HTTP call succeeds, status is true and the data is
     * non-empty. Other outcomes show the no-data text, except a non-2xx code, which only reports
     * the error and leaves visibility as it was.
     */
    public void loadBankDetails() {

        try {
            if (mInternetCheck.isConnectingToInternet()) {

                progressLoader.showProgress(mContext);

                // The stored auth key is read with an empty-string default, so a missing key still
                // builds a client.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, BankAccountActivity.this).create(MyProfileInterface.class);

                apiService.getBankAccDetails().enqueue(new Callback<GetBankModel>() {
                    @Override
                    public void onResponse(Call<GetBankModel> call, Response<GetBankModel> response) {
                        // The progress loader is dismissed before any branching, so every outcome
                        // below leaves no spinner behind.
                        progressLoader.DismissProgress();

                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    // mBankData changes only here. An empty or failed response
                                    // leaves the previous list in the field and only swaps which
                                    // view is visible.
                                    mBankData = response.body().getData();

                                    txtNoData.setVisibility(View.GONE);
                                    rvBankList.setVisibility(View.VISIBLE);

                                    mBankAdapter = new BankAdapter(mContext, response.body().getData(), BankAccountActivity.this);
                                    rvBankList.setAdapter(mBankAdapter);
                                } else {
                                    txtNoData.setVisibility(View.VISIBLE);
                                    rvBankList.setVisibility(View.GONE);
                                }

                            } else {
                                txtNoData.setVisibility(View.VISIBLE);
                                rvBankList.setVisibility(View.GONE);

                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBankModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                        txtNoData.setVisibility(View.VISIBLE);
                        rvBankList.setVisibility(View.GONE);
                    }
                });
            } else {
                // When offline, no request is made. A snackbar anchored on the list view reports
                // it instead.
                mApplicationClass.showSnackbar(rvBankList, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            Log.e("error",e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reuses the logout popup layout with relabelled buttons and a message naming the account
     * number at the given position. It is not cancelable, so only the two buttons close it.
     */
    public void showConfirmAlert(final int position) {

        try {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView btnNo = (CustomTextView) dialog.findViewById(R.id.btnNo);
            btnNo.setText("Cancel");

            CustomTextView btnYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
            btnYes.setText("Continue");

            CustomTextView tvMessage = (CustomTextView) dialog.findViewById(R.id.tvMessage);
            tvMessage.setText("Do you want to remove "+mBankData.get(position).getAccount_number()+" account?");

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is passed along so that removeBankData can close it once the
                    // server answers.
                    removeBankData(mBankData.get(position).getAccount_id(), dialog);
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new full-screen translucent dialog and rebinds the four edit fields and
     * two button fields. As a result, validateBank always reads the fields of the most recently
     * opened form.
     */
    public void showBankDialog() {

        pBankDialog = new Dialog(this, android.R.style.Theme_Translucent);
        pBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pBankDialog.setContentView(R.layout.add_bank_dailog);
        pBankDialog.setCancelable(false);
        pBankDialog.setCanceledOnTouchOutside(false);

        etAccNumber = (CustomEditText) pBankDialog.findViewById(R.id.etAccNumber);
        etAccName = (CustomEditText) pBankDialog.findViewById(R.id.etAccName);
        etTransit = (CustomEditText) pBankDialog.findViewById(R.id.etTransit);
        etRouting = (CustomEditText) pBankDialog.findViewById(R.id.etRouting);

        btnBankCancel = (CustomButton) pBankDialog.findViewById(R.id.btnBankCancel);
        btnBankSubmit = (CustomButton) pBankDialog.findViewById(R.id.btnBankSubmit);

        // Both buttons go to this activity's onClick, which tells them apart by id.
        btnBankCancel.setOnClickListener(this);
        btnBankSubmit.setOnClickListener(this);

        // The form is prefilled from the row at bankListPos. Reopening after a failed update
        // therefore shows the server values, not what the user had typed.
        etAccNumber.setText(mBankData.get(bankListPos).getAccount_number());
        etAccName.setText(mBankData.get(bankListPos).getAccount_name());
        etTransit.setText(mBankData.get(bankListPos).getTransit());
        etRouting.setText(mBankData.get(bankListPos).getRoute());
        pBankDialog.show();
    }

    /**
     * Only the account id is set on the request object, and it is sent with a form-urlencoded
     * content type.
     */
    private void removeBankData(int account_id, final Dialog dialog) {

        GetBankData data = new GetBankData();
        data.setAccount_id(account_id);
        try {
            if (mInternetCheck.isConnectingToInternet()) {

                progressLoader.showProgress(mContext);

                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, BankAccountActivity.this).create(MyProfileInterface.class);

                apiService.removeBankAcc("application/x-www-form-urlencoded", data).enqueue(new Callback<GetBankModel>() {
                    @Override
                    public void onResponse(Call<GetBankModel> call, Response<GetBankModel> response) {
                        progressLoader.DismissProgress();

                        if (response.isSuccessful()) {

                            // The confirmation closes on any 2xx response, whether status is true
                            // or false. On a non-2xx code or a network failure it stays open, so
                            // the user can tap Continue again.
                            dialog.dismiss();

                            if (response.body().isStatus()) {

                                // The whole list is reloaded rather than the row dropped locally,
                                // so mBankData positions keep matching the server's list.
                                loadBankDetails();

                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBankModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                mApplicationClass.showSnackbar(rvBankList, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            Log.e("error",e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: name, number, transit and routing must be non-empty, then transit and
     * routing must each have at least 2 characters. The first failure shows a toast and stops. The
     * method returns false on every path, including after an update is sent, and onClick ignores
     * the result.
     */
    public boolean validateBank() {

        try {

            if (mInternetCheck.isConnectingToInternet()) {

                String strAccname = etAccName.getText().toString();
                String strAccno = etAccNumber.getText().toString();
                String strTransit = etTransit.getText().toString();
                String strRouting = etRouting.getText().toString();

                if (TextUtils.isEmpty(strAccname)) {
                    Toast.makeText(BankAccountActivity.this, "Please Enter Account Name", Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(strAccno)) {
                    Toast.makeText(BankAccountActivity.this, "Please Enter Account Number", Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(strTransit)) {
                    Toast.makeText(BankAccountActivity.this, "Please Enter Transit", Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(strRouting)) {
                    Toast.makeText(BankAccountActivity.this, "Please Enter Routing", Toast.LENGTH_LONG).show();
                    return false;
                } else if (strTransit.length() < 2) {
                    Toast.makeText(BankAccountActivity.this, "Please Enter valid Transit", Toast.LENGTH_LONG).show();
                    return false;
                } else if (strRouting.length() < 2) {
                    Toast.makeText(BankAccountActivity.this, "Please Enter valid Routing", Toast.LENGTH_LONG).show();
                    return false;
                } else {

                    GetBankData data = new GetBankData();
                    // The id comes from the row being edited, so the update targets that account.
                    // All other fields come from the form.
                    data.setAccount_id(mBankData.get(bankListPos).getAccount_id());
                    data.setAccount_name(strAccname);
                    data.setAccount_number(strAccno);
                    data.setRoute(strRouting);
                    data.setTransit(strTransit);

                    // The form closes before the request is sent. If the update fails, the user
                    // has to reopen it from the list.
                    pBankDialog.dismiss();

                    progressLoader.showProgress(mContext);

                    apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, BankAccountActivity.this).create(MyProfileInterface.class);

                    // Unlike removal, the update is sent with a JSON content type.
                    apiService.updateBankAcc("application/json", data).enqueue(new Callback<GetBankModel>() {
                        @Override
                        public void onResponse(Call<GetBankModel> call, Response<GetBankModel> response) {
                            progressLoader.DismissProgress();

                            if (response.isSuccessful()) {

                                if (response.body().isStatus()) {

                                    loadBankDetails();

                                } else {
                                    mApplicationClass.showToast(mContext, response.body().getMessage());
                                }
                            } else {
                                mApplicationClass.showErrorMessage(mContext, response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<GetBankModel> call, Throwable t) {
                            progressLoader.DismissProgress();
                            mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                        }
                    });
                }

            } else {
                // The offline snackbar is anchored on a field inside the edit dialog, and the
                // dialog stays open.
                mApplicationClass.showSnackbar(etAccName, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Refuses to delete when mBankData holds one account. With a size of 1 it only shows a toast;
     * with a size of 2 it opens the confirmation.
     */
    @Override
    public void OnClickDelete(int position) {
        if(mBankData.size()==1){
            Toast.makeText(this, "Mininum one Bank Account required", Toast.LENGTH_SHORT).show();
        }
        else {
            showConfirmAlert(position);
        }
    }

    /**
     * The parameter shadows the field of the same name, so it is stored through this before the
     * form reads it.
     */
    @Override
    public void EditBankkAcc(int bankListPos) {
        this.bankListPos = bankListPos;
        showBankDialog();
    }

    private void initialize() {
        rvBankList = (RecyclerView) findViewById(R.id.rvBankList);
        txtNoData = (CustomTextView) findViewById(R.id.txtNoData);
        btnBack = (ImageView) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(this);

        // Both views start hidden until the first response decides which one to show.
        txtNoData.setVisibility(View.GONE);
        rvBankList.setVisibility(View.GONE);

        // A vertical linear layout manager is set once here. The adapter is swapped on each
        // successful load.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvBankList.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onClick(View view) {
        // The dialog buttons act only while pBankDialog is showing, so a stray click after
        // dismissal does nothing.
        switch (view.getId()) {

            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnBankCancel:
                if(pBankDialog != null && pBankDialog.isShowing()) {
                    pBankDialog.dismiss();
                }
                break;
            case R.id.btnBankSubmit:
                if(pBankDialog != null && pBankDialog.isShowing()) {
                    validateBank();
                }
                break;
            default:
                break;
        }
    }
}
