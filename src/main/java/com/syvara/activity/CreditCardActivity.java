/*
 * Shows the signed-in user's saved cards in a vertical list fetched from the profile API, and lets
 * the user delete one. onCreate prepares the helpers, initialize binds the views and hides both
 * the list and the empty message, then loadCreditCardDetails fetches the cards asynchronously and
 * shows either the list or the empty message. The adapter calls back into OnClickDelete, which
 * goes through removeCardData. On a successful removal the whole list is fetched again, which also
 * refreshes mCardList, the list that deletion reads by position.
 */
package com.syvara.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.CardAdapter;
import com.syvara.apiInterface.MyProfileInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomTextView;
import com.syvara.model.myprofile.creditcard.GetCardData;
import com.syvara.model.myprofile.creditcard.GetCardModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardActivity extends AppCompatActivity implements CardAdapter.ViewClick, View.OnClickListener {
    /**
     * Assigned when the activity object is constructed, so it is available before onCreate and is
     * used as the Context for every helper, toast and request.
     */
    Context mContext = this;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    RecyclerView rvCardList;
    CustomTextView txtNoData;
    LandlordApplication mApplicationClass;
    ImageView btnBack;
    CardAdapter mCardAdapter;
    ProgressLoader progressLoader;
    MyProfileInterface apiService;
    /**
     * Last card list received with at least one entry; OnClickDelete indexes into it by adapter
     * position, so it must hold the same list the adapter was built from.
     */
    ArrayList<GetCardData> mCardList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_card);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();
        initialize();
        // initialize must run first, because the response callbacks and the offline snackbar use
        // rvCardList and txtNoData.
        loadCreditCardDetails();

    }

    /**
     * Requests the card list, then in the callback shows the list when it has cards, or shows
     * txtNoData otherwise; the callback runs later, after this method has returned.
     */
    public void loadCreditCardDetails() {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                progressLoader.showProgress(mContext);

                // The client is rebuilt on each call with the auth_key stored in preferences,
                // defaulting to an empty string when none is saved.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, CreditCardActivity.this).create(MyProfileInterface.class);

                apiService.getCardDetails().enqueue(new Callback<GetCardModel>() {
                    @Override
                    public void onResponse(@NonNull Call<GetCardModel> call, @NonNull Response<GetCardModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            // isStatus is the server's own success flag, separate from the HTTP
                            // result checked above.
                            if (response.body().isStatus()) {

                                // For example, three cards in the body replace mCardList and are
                                // shown; a null or zero-length list shows the empty message and
                                // leaves mCardList as it was.
                                if (response.body().getCardList() != null && response.body().getCardList().size() > 0) {
                                    mCardList = response.body().getCardList();

                                    txtNoData.setVisibility(View.GONE);
                                    rvCardList.setVisibility(View.VISIBLE);

                                    // A new adapter is built on every load rather than updating
                                    // the old one, and this activity is passed as its ViewClick so
                                    // delete taps come back here.
                                    mCardAdapter = new CardAdapter(mContext, response.body().getCardList(), CreditCardActivity.this);
                                    rvCardList.setAdapter(mCardAdapter);
                                } else {
                                    txtNoData.setVisibility(View.VISIBLE);
                                    rvCardList.setVisibility(View.GONE);
                                }

                            } else {
                                txtNoData.setVisibility(View.VISIBLE);
                                rvCardList.setVisibility(View.GONE);
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            // On a non-2xx code only an error message is shown; the list and
                            // empty-message visibility stay as they were.
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetCardModel> call, @NonNull Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                        txtNoData.setVisibility(View.VISIBLE);
                        rvCardList.setVisibility(View.GONE);
                    }
                });
            } else {
                // Offline: no request is made and the snackbar is anchored to the list view.
                mApplicationClass.showSnackbar(rvCardList, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the request land here; the
            // callbacks run later, outside this try block.
            Log.e("error", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void OnClickDelete(int pos) {
        // At least one card must remain: with exactly one card the deletion is refused with a
        // toast, while with two cards a tap at position 0 sends the first card's id.
        if (mCardList.size() == 1) {
            Toast.makeText(this, "Maximum card removal limit is reached", Toast.LENGTH_SHORT).show();
        } else {
            removeCardData(mCardList.get(pos).getCard_id());
        }

    }

    private void removeCardData(String card_id) {
        // The request body carries only the card id.
        GetCardData cardData = new GetCardData();
        cardData.setCard_id(card_id);

        try {
            if (mInternetCheck.isConnectingToInternet()) {
                progressLoader.showProgress(mContext);

                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, CreditCardActivity.this).create(MyProfileInterface.class);

                // The form-encoded content type string is passed along with the card object on
                // each removal call.
                apiService.removeCardDetail("application/x-www-form-urlencoded", cardData).enqueue(new Callback<GetCardModel>() {
                    @Override
                    public void onResponse(@NonNull Call<GetCardModel> call, @NonNull Response<GetCardModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                                // After a successful removal the list is reloaded from the server,
                                // so the adapter and mCardList match the remaining cards.
                                loadCreditCardDetails();
                            } else {
                                // When the server reports failure nothing is reloaded and the
                                // shown list stays unchanged.
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetCardModel> call, @NonNull Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                mApplicationClass.showSnackbar(rvCardList, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {

            Log.e("error", e.getMessage());

            e.printStackTrace();
        }
    }


    private void initialize() {

        rvCardList = (RecyclerView) findViewById(R.id.rvCardList);
        txtNoData = (CustomTextView) findViewById(R.id.txtNoData);


        btnBack = (ImageView) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(this);

        // Both stay hidden until the first response decides which one appears.
        txtNoData.setVisibility(View.GONE);
        rvCardList.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCardList.setLayoutManager(layoutManager);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }
}
