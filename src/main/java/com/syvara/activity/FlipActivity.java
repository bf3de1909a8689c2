/*
 * Shows a money breakdown for one property: receipts, outgoings and held-back totals, plus an
 * expandable list of expenses. The property object and its id arrive as intent extras. onCreate
 * reads the property before initialize, which tints the header, footer and status bar from its
 * colour and then starts the expenses request. The response is stored in currentPropertyExpenses
 * and drawn by updateExpenseDetails into the summary texts and a list whose groups are all kept
 * expanded. Leaving the screen uses a fade-in transition.
 */
package com.syvara.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.ExpensesDetailsAdapter;
import com.syvara.apiInterface.PropertyInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomTextView;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;
import com.syvara.model.propertydetails.PropertyExpensesDataModel;
import com.syvara.model.propertydetails.PropertyExpensesModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlipActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack;
    CustomTextView tvTitle, tvReceipt, tvOutgoings, tvHeldback;
    LinearLayout llHeader, llFooter,llExpenses;

    ExpandableListView explvMonthlyExpenses;
    ExpensesDetailsAdapter expandableListAdapter;
    /**
     * Set only from a successful response and read only by updateExpenseDetails, which runs right
     * after it is assigned.
     */
    PropertyExpensesDataModel currentPropertyExpenses;
    Context mContext = this;
    /**
     * Read from the "property_object" extra; it supplies the header colour and is also handed to
     * the list adapter.
     */
    PropertyDetailsDataModel currentPropertyDetails;
    PropertyInterface apiService;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;
    LandlordApplication mApplicationClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();
        // Must be assigned before initialize(), which reads its colour straight away.
        currentPropertyDetails = (PropertyDetailsDataModel) getIntent().getExtras().getSerializable("property_object");
        initialize();
    }

    private void getPropertyExpenses(String property_id) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // The loader is opened only when it is not already showing, so repeat calls do not
                // stack dialogs.
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                // The client is rebuilt with the stored auth_key, defaulting to an empty string.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, FlipActivity.this).create(PropertyInterface.class);
                apiService.getTentantPropertyExpences(property_id).enqueue(new Callback<PropertyExpensesModel>() {
                    @Override
                    public void onResponse(@NonNull Call<PropertyExpensesModel> call, @NonNull Response<PropertyExpensesModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            // isStatus is the server's success flag inside an HTTP-successful
                            // reply; when false, only its message is shown.
                            if (response.body().isStatus()) {
                                currentPropertyExpenses = response.body().getData();
                                updateExpenseDetails();
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PropertyExpensesModel> call, @NonNull Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                // Offline: no request is sent and the snackbar is anchored to the expenses
                // container.
                mApplicationClass.showSnackbar(llExpenses, getString(R.string.noInternetMess), getString(R.string.actionName));
            }

        } catch (Exception e) {
            // Exceptions while building or enqueuing the request are only printed; callback errors
            // occur later, outside this block.
            e.printStackTrace();
        }

    }

    private void updateExpenseDetails() {
        String addressData = currentPropertyExpenses.getAddress();
        // A null or empty address shows "NA"; for example, "" gives "NA" and "12 High St" is shown
        // as is.
        tvTitle.setText(addressData == null || addressData.equals("") ? "NA" : addressData);
        tvReceipt.setText(currentPropertyExpenses.getReciepts());
        tvOutgoings.setText(currentPropertyExpenses.getOutgoings());
        tvHeldback.setText(currentPropertyExpenses.getHeld_back());

        // The adapter gets both the expense data and the property details passed in by the intent.
        expandableListAdapter = new ExpensesDetailsAdapter(this, currentPropertyExpenses, currentPropertyDetails);
        explvMonthlyExpenses.setAdapter(expandableListAdapter);

        // Every group is expanded up front, and the click listener below stops any of them from
        // being collapsed later.
        for (int i = 0; i < expandableListAdapter.getGroupCount(); i++) {
            explvMonthlyExpenses.expandGroup(i);
        }

        // Groups stay expanded; consume clicks so they cannot be collapsed
        explvMonthlyExpenses.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }


    private void initialize() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (CustomTextView) findViewById(R.id.tvTitle);
        tvReceipt = (CustomTextView) findViewById(R.id.tvReceipt);
        tvOutgoings = (CustomTextView) findViewById(R.id.tvOutgoings);
        tvHeldback = (CustomTextView) findViewById(R.id.tvHeldback);
        llHeader = (LinearLayout) findViewById(R.id.llHeader);
        llFooter = (LinearLayout) findViewById(R.id.llFooter);
        llExpenses = (LinearLayout) findViewById(R.id.llExpenses);
        explvMonthlyExpenses = (ExpandableListView) findViewById(R.id.explvMonthlyExpenses);

        // With an empty colour string the layout's default colours are kept; otherwise a value
        // such as "#FF8800" is parsed by Color.parseColor and applied to the header, footer and
        // status bar, and the list is set to white.
        if (!currentPropertyDetails.getColour().equals("")) {
            llHeader.setBackgroundColor(Color.parseColor(currentPropertyDetails.getColour()));
            llFooter.setBackgroundColor(Color.parseColor(currentPropertyDetails.getColour()));
            explvMonthlyExpenses.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            // Status bar colouring needs API 21 (Lollipop) or later, so older devices keep the
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor(currentPropertyDetails.getColour()));
            }
        }

        ivBack.setOnClickListener(this);
        // The fetch starts only after every view is bound, because its callback writes into them.
        getPropertyExpenses(getIntent().getExtras().getString("property_id"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays fade_in on the screen being returned to, with no exit animation for this one.
        overridePendingTransition(R.anim.fade_in, 0);

    }
}
