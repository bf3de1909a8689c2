/*
 * Collects a colleague's name, surname and email, validates them and posts them as a referral
 * using the stored auth key. Validation stops at the first failing field and shows a long toast.
 * The request goes out only when all three fields pass and a connection exists. A successful
 * response with a true status clears the fields, and in both status cases the server's message is
 * shown. The title displays the first name saved in preferences.
 */
package com.syvara.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.apiInterface.ReferralInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.model.referral.ReferralModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferColleagueActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvTitle, tvReferralText, tvThanksAgain;
    EditText etName, etSurname, etEmail;
    LinearLayout llSubmit;
    ImageView ivBack;
    Context mContext = ReferColleagueActivity.this;
    CheckInternet mInternetCheck;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;
    /**
     * Built fresh on each submission inside submitReferral, rather than once in onCreate.
     */
    ReferralInterface apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_colleague);

        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();

        initialize();

    }

    /**
     * Inputs are trimmed first, so a field holding only spaces, such as "  ", counts as empty and
     * fails the checks below.
     */
    private void submitReferral() {

        String name = etName.getText().toString().trim();
        String surname = etSurname.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        try {

            // Checks run in the order name, surname, email, so only one message appears per tap,
            // always for the first failing field.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(mContext, "Please Enter the Name !!!", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(surname)) {
                Toast.makeText(mContext, "Please Enter the Surname !!!", Toast.LENGTH_LONG).show();
            } else if (!LandlordApplication.isValidEmail(email)) {
                Toast.makeText(mContext, "Please Enter valid Email !!!", Toast.LENGTH_LONG).show();
            } else {

                // When offline, nothing is sent and the entered text is kept. The snackbar is
                // anchored to the submit layout.
                if (mInternetCheck.isConnectingToInternet()) {
                    progressLoader.showProgress(ReferColleagueActivity.this);

                    apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, ReferColleagueActivity.this).create(ReferralInterface.class);


                    Call<ReferralModel> call = apiService.friendsReferral(name, surname, email);
                    call.enqueue(new Callback<ReferralModel>() {
                        @Override
                        public void onResponse(Call<ReferralModel> call, Response<ReferralModel> response) {

                            // Dismissing first means the loader closes for every response,
                            // including HTTP errors, before any message is shown.
                            progressLoader.DismissProgress();
                            if (response.isSuccessful()) {

                                // Fields are cleared only when the server accepts the referral, so
                                // a rejected referral keeps the input for the user to correct.
                                if (response.body().isStatus()) {

                                    etName.setText("");
                                    etSurname.setText("");
                                    etEmail.setText("");

                                    mApplicationClass.showToast(mContext, response.body().getMessage());
                                } else {
                                    mApplicationClass.showToast(mContext, response.body().getMessage());
                                }

                            } else {
                                // A non-2xx reply shows a message chosen from the HTTP status
                                // code.
                                mApplicationClass.showErrorMessage(mContext, response.code());
                            }


                        }

                        @Override
                        public void onFailure(Call<ReferralModel> call, Throwable t) {

                            progressLoader.DismissProgress();
                            mApplicationClass.showToast(mContext, "Error : " + t.getMessage());

                        }
                    });


                } else {
                    mApplicationClass.showSnackbar(llSubmit, getString(R.string.noInternetMess), getString(R.string.actionName));

                }
            }

        } catch (Exception e) {
            // This catch covers only the synchronous part. The Retrofit callbacks run later,
            // outside this try block, so exceptions thrown inside them are not caught here.
            e.printStackTrace();
        }
    }

    private void initialize() {


        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvReferralText = (TextView) findViewById(R.id.tvReferralText);
        tvThanksAgain = (TextView) findViewById(R.id.tvThanksAgain);
        etName = (EditText) findViewById(R.id.etName);
        etSurname = (EditText) findViewById(R.id.etSurname);
        etEmail = (EditText) findViewById(R.id.etEmail);
        llSubmit = (LinearLayout) findViewById(R.id.llSubmit);

        ivBack.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        // The title shows the stored first name, or stays empty when none has been saved.
        tvTitle.setText(mPreferencesUtil.GetStrVal("first_name", ""));

    }

    @Override
    public void onClick(View view) {

        // Only ivBack and llSubmit are registered with this listener in initialize, so these are
        // the only ids that can arrive here.
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.llSubmit:
                submitReferral();
                break;
        }
    }
}
