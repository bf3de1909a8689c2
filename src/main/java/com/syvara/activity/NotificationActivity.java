/*
 * Shows the notification list. On create it wires the back arrow and calls getNotifications. When
 * the device is online, getNotifications shows a loader and queues a request with the argument
 * "landlord". A reply that is HTTP-successful and has a true status stores its data in mNotifies
 * and calls initialize, which builds the list and picks between it and the empty-state text. Other
 * replies and failures hide the loader and show a message. Both the back arrow and the system back
 * key go to MainActivity and finish this screen.
 */
package com.syvara.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.NotificationAdapter;
import com.syvara.apiInterface.CommonInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomTextView;
import com.syvara.model.notification.NotifyDataModel;
import com.syvara.model.notification.NotifyModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    /**
     * The activity itself, passed as the Context to the helpers, the loader, the toasts and the
     * adapter.
     */
    Context mContext = this;
    CheckInternet mInternetCheck;
    ProgressLoader progressLoader;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    CommonInterface apiService;
    CustomTextView txtNoData;
    LinearLayout llTitle;
    ImageView ivBack;

    // recyclerview fields
    RecyclerView rvNotifications;
    NotificationAdapter adapter;
    /**
     * Set only from a successful reply, so it stays null until initialize can read it.
     */
    ArrayList<NotifyDataModel> mNotifies;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notification);
        llTitle = (LinearLayout) findViewById(R.id.llTitle);
        txtNoData = (CustomTextView) findViewById(R.id.txtNoData);
        mInternetCheck = new CheckInternet(mContext);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();
        ivBack = (ImageView) findViewById(R.id.ivBack);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow opens MainActivity and then finishes, so this screen does not
                // stay on the back stack.
                Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The fetch runs on every onCreate, so a re-created activity requests the list again.
        getNotifications();

    }

    void getNotifications() {

        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // This check keeps a second call from opening another dialog while one is already
                // showing.
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }

                // The client is built on each call from the stored "auth_key", with "" passed when
                // none is saved.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(CommonInterface.class);
                apiService.getNotifications("landlord").enqueue(new Callback<NotifyModel>() {
                    @Override
                    public void onResponse(Call<NotifyModel> call, Response<NotifyModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            // A 2xx code alone is not enough: the body's status flag must be true,
                            // otherwise the body's message is toasted.
                            if (response.body().isStatus()) {
                                mNotifies = response.body().getData();
                                initialize();
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            // A non-2xx reply, such as 401 or 500, passes only its code to the
                            // application's error display.
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<NotifyModel> call, Throwable t) {
                        // Network or parse failures also hide the loader before the error text is
                        // toasted.
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });

            } else {
                // When offline, no request is made and no loader appears; the snackbar is anchored
                // to the title bar.
                mApplicationClass.showSnackbar(llTitle, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {

            // Exceptions thrown while building or queuing the call are only printed.
            e.printStackTrace();

        }

    }

    /**
     * Runs only after a good reply.
     */
    private void initialize() {
        rvNotifications = (RecyclerView) findViewById(R.id.rvNotifications);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvNotifications.setLayoutManager(layoutManager);

        // A new adapter is built on each call, over the latest list.
        adapter = new NotificationAdapter(mContext, mNotifies, mApplicationClass, mPreferencesUtil);
        rvNotifications.setAdapter(adapter);

        // A list of size 0 shows txtNoData and hides the RecyclerView, and any larger size does
        // the reverse.
        if (mNotifies.size() > 0) {
            txtNoData.setVisibility(View.GONE);
            rvNotifications.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            rvNotifications.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity to the front and removes any activities above
        // it, rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}
