/*
 * Runs the start screen, which holds three sections in one layout: sign-in, password reset by
 * emailed code, and registration. showSection keeps one of them visible. When preferences already
 * hold an auth key, onCreate opens MainActivity and finishes without inflating the layout. Sign-in
 * saves the returned session, registers the device and then opens the home screen. Reset and
 * sign-up first verify a code through verifyOtp and send their final request only when that
 * succeeds; all OTP calls share their reply handling in OtpCallback. Registration loads the
 * country spinner once, then states for the chosen country and cities for the chosen state, each
 * list led by a prompt entry.
 */
package com.syvara.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.CustomSpinnerAdapter;
import com.syvara.adapter.ISDAdapter;
import com.syvara.apiInterface.CommonInterface;
import com.syvara.apiInterface.LoginInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.model.common.ISDData;
import com.syvara.model.common.ISDModel;
import com.syvara.model.loginhome.DeviceTokenModel;
import com.syvara.model.loginhome.LoginModel;
import com.syvara.model.loginhome.RegisterModel;
import com.syvara.model.loginhome.forgotpassword.RequestOtpModel;
import com.syvara.model.myproperties.MyPropertiesCountryStateCityDataModel;
import com.syvara.model.myproperties.MyPropertiesCountryStateCityModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: sign in, forgot password and registration. A stored auth key goes straight to
 * the home screen.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent as the app type in the sign-in and OTP calls, and twice in the device call.
     */
    static final String APP_TYPE = "landlord";

    LinearLayout llSignIn, llForgot, llRegister;
    EditText etEmail, etPassword, etForgotEmail, etForgotOtp, etNewPassword, etConfirmPassword;
    EditText etFirstName, etLastName, etRegEmail, etMobile, etRegPassword, etRegOtp;
    Spinner spIsd, spState, spCity;
    Context mContext = LoginActivity.this;
    CheckInternet mInternetCheck;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;
    /**
     * Reassigned by each method that builds a client; the Runnables in resetPassword and signUp
     * reuse the client that verifyOtp left here.
     */
    LoginInterface apiService;

    /**
     * Index 0 holds a "Country" prompt once getISDCodes succeeds; an empty list means the codes
     * have not been loaded yet.
     */
    ArrayList<ISDData> mIsdList = new ArrayList<>();
    // Index 0 of each list is the spinner's prompt, so the ids line up with the positions.
    ArrayList<Integer> mStateIds = new ArrayList<>();
    ArrayList<Integer> mCityIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();

        // An empty stored key means there is no session. The return skips setContentView and
        // initialize, since openHome finishes this activity.
        if (!mPreferencesUtil.GetStrVal("auth_key", "").isEmpty()) {
            openHome();
            return;
        }

        setContentView(R.layout.activity_login);
        initialize();
    }

    private void initialize() {
        llSignIn = (LinearLayout) findViewById(R.id.llSignIn);
        llForgot = (LinearLayout) findViewById(R.id.llForgot);
        llRegister = (LinearLayout) findViewById(R.id.llRegister);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etPassword = (EditText) findViewById(R.id.etPassword);
        etForgotEmail = (EditText) findViewById(R.id.etForgotEmail);
        etForgotOtp = (EditText) findViewById(R.id.etForgotOtp);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etConfirmPassword = (EditText) findViewById(R.id.etConfirmPassword);
        etFirstName = (EditText) findViewById(R.id.etFirstName);
        etLastName = (EditText) findViewById(R.id.etLastName);
        etRegEmail = (EditText) findViewById(R.id.etRegEmail);
        etMobile = (EditText) findViewById(R.id.etMobile);
        etRegPassword = (EditText) findViewById(R.id.etRegPassword);
        etRegOtp = (EditText) findViewById(R.id.etRegOtp);
        spIsd = (Spinner) findViewById(R.id.spIsd);
        spState = (Spinner) findViewById(R.id.spState);
        spCity = (Spinner) findViewById(R.id.spCity);

        // Every click is routed through onClick by view id, so each id listed here needs a case
        // there.
        int[] clickIds = {R.id.tvSignIn, R.id.tvForgotPassword, R.id.tvRegister, R.id.tvSendOtp, R.id.tvResetPassword,
                R.id.tvForgotBack, R.id.tvRegSendOtp, R.id.tvSignUp, R.id.tvRegisterBack};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        spIsd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new country starts the state and the city over until its places arrive.
                spState.setAdapter(null);
                spCity.setAdapter(null);
                // Position 0 is the "Country" prompt, so choosing it fetches nothing; country_id
                // is held as a string and parsed here, so a non-numeric value would throw.
                if (position > 0) {
                    getLocations("state", Integer.parseInt(mIsdList.get(position).getCountry_id()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new state clears only the city spinner; mStateIds maps the chosen position to
                // a state id, e.g. position 2 gives the second state's id because index 0 is the
                // prompt.
                spCity.setAdapter(null);
                if (position > 0) {
                    getLocations("city", mStateIds.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reads the stored auth_key on every call instead of caching it, so each request is built with
     * whatever key is saved at that moment.
     */
    private LoginInterface getService() {
        return ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, LoginActivity.this).create(LoginInterface.class);
    }

    /**
     * The same stored key, passed as an explicit header argument to the login-side calls; it is
     * empty before any session exists.
     */
    private String getHeader() {
        return mPreferencesUtil.GetStrVal("auth_key", "");
    }

    /**
     * Compares by identity, so exactly one of the three sections is visible; passing any other
     * view would hide all three.
     */
    private void showSection(LinearLayout section) {
        llSignIn.setVisibility(section == llSignIn ? View.VISIBLE : View.GONE);
        llForgot.setVisibility(section == llForgot ? View.VISIBLE : View.GONE);
        llRegister.setVisibility(section == llRegister ? View.VISIBLE : View.GONE);
    }

    /**
     * finish() removes the login screen, so back from the home screen does not return here.
     */
    private void openHome() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void signIn() {
        // The checks stop at the first problem, in this order: email format, a non-empty password,
        // connectivity, and only then the request.
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (!LandlordApplication.isValidEmail(email)) {
            Toast.makeText(mContext, "Please Enter valid Email !!!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "Please Enter the Password !!!", Toast.LENGTH_LONG).show();
        } else if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(mContext);
            apiService = getService();
            apiService.signIn(getHeader(), email, password, APP_TYPE).enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // The session is saved before registerDevice runs, so that call's
                            // client is built after the stored values have changed.
                            mPreferencesUtil.CreateLoginSession(response.body().getData(), true);
                            registerDevice();
                        } else {
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                        }
                    } else {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llSignIn, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    /**
     * Sends this device and its push token with the new session's key; the home opens whatever
     * the reply.
     */
    private void registerDevice() {
        String[] osDetails = mApplicationClass.getOSDetails();
        // No loader is shown for this call: signIn's loader is already dismissed, and both
        // callbacks leave the screen.
        getService().device(APP_TYPE, "android", SharedPreferencesUtil.getFcmToken(), osDetails[3], osDetails[2],
                osDetails[0] + " " + osDetails[1], APP_TYPE).enqueue(new Callback<DeviceTokenModel>() {
            @Override
            public void onResponse(Call<DeviceTokenModel> call, Response<DeviceTokenModel> response) {
                openHome();
            }

            @Override
            public void onFailure(Call<DeviceTokenModel> call, Throwable t) {
                openHome();
            }
        });
    }

    private void requestOtp(String email, String requestType, String isdCode) {
        if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(mContext);
            apiService = getService();
            // A null isdCode selects the requestOTP overload without a code, as the password reset
            // does; registration passes the chosen country's ISD code. On success only the
            // server's message is shown, and the code is checked later by verifyOtp.
            Call<RequestOtpModel> call = isdCode == null
                    ? apiService.requestOTP(getHeader(), email, requestType, APP_TYPE)
                    : apiService.requestOTP(getHeader(), email, requestType, APP_TYPE, isdCode);
            call.enqueue(new OtpCallback() {
                @Override
                void onSuccess(RequestOtpModel body) {
                    mApplicationClass.showToast(mContext, body.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llSignIn, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    /**
     * Verifies the code first; the next step runs only when the server accepts it.
     */
    private void verifyOtp(String email, String requestType, String otp, final Runnable next) {
        if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(mContext);
            apiService = getService();
            apiService.verifyOTP(getHeader(), email, requestType, APP_TYPE, otp).enqueue(new OtpCallback() {
                @Override
                void onSuccess(RequestOtpModel body) {
                    next.run();
                }
            });
        } else {
            mApplicationClass.showSnackbar(llSignIn, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    private void sendForgotOtp() {
        String email = etForgotEmail.getText().toString().trim();
        if (!LandlordApplication.isValidEmail(email)) {
            Toast.makeText(mContext, "Please Enter valid Email !!!", Toast.LENGTH_LONG).show();
        } else {
            // A password reset needs no ISD code, so the shorter requestOTP overload is used.
            requestOtp(email, "forgot_password", null);
        }
    }

    private void resetPassword() {
        final String email = etForgotEmail.getText().toString().trim();
        final String otp = etForgotOtp.getText().toString().trim();
        final String password = etNewPassword.getText().toString().trim();
        final String confirmPassword = etConfirmPassword.getText().toString().trim();

        // All local checks pass before any network call; the password and its confirmation must be
        // equal after trimming, e.g. "abc" and "abc " match but "abc" and "Abc" do not.
        if (!LandlordApplication.isValidEmail(email)) {
            Toast.makeText(mContext, "Please Enter valid Email !!!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(otp)) {
            Toast.makeText(mContext, "Please Enter the Code !!!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "Please Enter the Password !!!", Toast.LENGTH_LONG).show();
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(mContext, "Passwords do not match !!!", Toast.LENGTH_LONG).show();
        } else {
            verifyOtp(email, "forgot_password", otp, new Runnable() {
                @Override
                public void run() {
                    progressLoader.showProgress(mContext);
                    // apiService is the client that verifyOtp has just assigned; the verified code
                    // is sent again together with the new password and its confirmation.
                    apiService.resetPassword(getHeader(), email, "forgot_password", APP_TYPE, otp, password, confirmPassword)
                            .enqueue(new OtpCallback() {
                                @Override
                                void onSuccess(RequestOtpModel body) {
                                    mApplicationClass.showToast(mContext, body.getMessage());
                                    // On success the email is copied into the sign-in field and
                                    // the sign-in section is shown; on a false status the reset
                                    // section stays open with the server's message.
                                    etEmail.setText(email);
                                    showSection(llSignIn);
                                }
                            });
                }
            });
        }
    }

    /**
     * Returns the first empty registration field's message, or null when all are filled.
     */
    private String checkRegistration() {
        // The order decides which message appears when several fields are empty, e.g. a blank
        // first and last name report only the first name. A spinner's position 0 is its prompt,
        // and <= 0 also covers -1 when no adapter is set. A city can be chosen only after a state,
        // because the city list loads from the state selection.
        if (TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
            return "Please Enter the First Name !!!";
        } else if (TextUtils.isEmpty(etLastName.getText().toString().trim())) {
            return "Please Enter the Last Name !!!";
        } else if (!LandlordApplication.isValidEmail(etRegEmail.getText().toString().trim())) {
            return "Please Enter valid Email !!!";
        } else if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            return "Please Enter the Mobile !!!";
        } else if (spIsd.getSelectedItemPosition() <= 0) {
            return "Please Select the Country !!!";
        } else if (spCity.getSelectedItemPosition() <= 0) {
            return "Please Select the City !!!";
        } else if (TextUtils.isEmpty(etRegPassword.getText().toString().trim())) {
            return "Please Enter the Password !!!";
        }
        return null;
    }

    private void sendRegisterOtp() {
        String message = checkRegistration();
        if (message != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        } else {
            // The ISD code comes from the same index in mIsdList as the country spinner's
            // position, which checkRegistration has already checked is past the prompt.
            requestOtp(etRegEmail.getText().toString().trim(), "register", mIsdList.get(spIsd.getSelectedItemPosition()).getIsd_code());
        }
    }

    private void signUp() {
        String message = checkRegistration();
        // Read before validation so the Runnable can use it; the same email fills two arguments of
        // signUp.
        final String email = etRegEmail.getText().toString().trim();
        String otp = etRegOtp.getText().toString().trim();
        if (message != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(otp)) {
            Toast.makeText(mContext, "Please Enter the Code !!!", Toast.LENGTH_LONG).show();
        } else {
            verifyOtp(email, "register", otp, new Runnable() {
                @Override
                public void run() {
                    progressLoader.showProgress(mContext);
                    // The name, password and mobile fields are read again when this Runnable runs
                    // after verification, and mCityIds is indexed by the city spinner's position,
                    // e.g. position 1 is the first city that getLocations loaded.
                    apiService.signUp(getHeader(), etFirstName.getText().toString().trim(), etLastName.getText().toString().trim(),
                            email, email, etRegPassword.getText().toString().trim(), etMobile.getText().toString().trim(),
                            mCityIds.get(spCity.getSelectedItemPosition())).enqueue(new Callback<RegisterModel>() {
                        @Override
                        public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                            progressLoader.DismissProgress();
                            if (response.isSuccessful()) {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                                // The server's message shows whatever the status is; only a true
                                // status switches to sign-in with the email filled in.
                                if (response.body().isStatus()) {
                                    etEmail.setText(email);
                                    showSection(llSignIn);
                                }
                            } else {
                                mApplicationClass.showErrorMessage(mContext, response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<RegisterModel> call, Throwable t) {
                            progressLoader.DismissProgress();
                            mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                        }
                    });
                }
            });
        }
    }

    private void getISDCodes() {
        if (mInternetCheck.isConnectingToInternet()) {
            ApiClient.getRetrofitWithAuth(getHeader(), mContext, LoginActivity.this).create(CommonInterface.class)
                    .getISDCodes(getHeader()).enqueue(new Callback<ISDModel>() {
                @Override
                public void onResponse(Call<ISDModel> call, Response<ISDModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        // The prompt entry comes first so that spinner positions match mIsdList
                        // indexes, e.g. the first real country sits at position 1; a successful
                        // reply with a false status changes nothing and shows no message.
                        ISDData prompt = new ISDData();
                        prompt.setShortName("Country");
                        // A new list object on each load, so earlier entries never accumulate.
                        mIsdList = new ArrayList<>();
                        mIsdList.add(prompt);
                        mIsdList.addAll(response.body().getData());
                        spIsd.setAdapter(new ISDAdapter(mContext, mIsdList));
                    } else if (!response.isSuccessful()) {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<ISDModel> call, Throwable t) {
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llRegister, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    /**
     * Fills the state or the city spinner with the places under parentId, the prompt first.
     */
    private void getLocations(final String type, int parentId) {
        if (mInternetCheck.isConnectingToInternet()) {
            ApiClient.getRetrofitWithAuth(getHeader(), mContext, LoginActivity.this).create(CommonInterface.class)
                    .getCountryStateCityDetails(type, parentId).enqueue(new Callback<MyPropertiesCountryStateCityModel>() {
                @Override
                public void onResponse(Call<MyPropertiesCountryStateCityModel> call, Response<MyPropertiesCountryStateCityModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        boolean isState = type.equals("state");
                        ArrayList<String> names = new ArrayList<>();
                        ArrayList<Integer> ids = new ArrayList<>();
                        names.add(isState ? "State" : "City");
                        // Id 0 pairs with the prompt so names and ids share indexes, e.g. states A
                        // and B give names [State, A, B] and ids [0, idA, idB], and choosing
                        // position 2 fetches the cities for idB.
                        ids.add(0);
                        for (MyPropertiesCountryStateCityDataModel place : response.body().getData()) {
                            names.add(place.getName());
                            ids.add(place.getId());
                        }
                        if (isState) {
                            // The id list is replaced together with its adapter, so the selection
                            // listeners read ids from the list that matches what the spinner
                            // shows.
                            mStateIds = ids;
                            spState.setAdapter(new CustomSpinnerAdapter(mContext, names));
                        } else {
                            mCityIds = ids;
                            spCity.setAdapter(new CustomSpinnerAdapter(mContext, names));
                        }
                    } else if (!response.isSuccessful()) {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<MyPropertiesCountryStateCityModel> call, Throwable t) {
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llRegister, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSignIn:
                signIn();
                break;
            case R.id.tvForgotPassword:
                // Carries any email already typed for sign-in into the reset form.
                etForgotEmail.setText(etEmail.getText());
                showSection(llForgot);
                break;
            case R.id.tvRegister:
                showSection(llRegister);
                // Codes load only while mIsdList is empty; a successful load leaves at least the
                // prompt in it, so later taps skip the fetch, while a failed load leaves it empty
                // and the next tap tries again.
                if (mIsdList.isEmpty()) {
                    getISDCodes();
                }
                break;
            case R.id.tvSendOtp:
                sendForgotOtp();
                break;
            case R.id.tvResetPassword:
                resetPassword();
                break;
            case R.id.tvRegSendOtp:
                sendRegisterOtp();
                break;
            case R.id.tvSignUp:
                signUp();
                break;
            case R.id.tvForgotBack:
            // Both back buttons return to sign-in without clearing any fields.
            case R.id.tvRegisterBack:
                showSection(llSignIn);
                break;
        }
    }

    /**
     * The OTP calls share one reply handling: the server's message on a false status, the
     * status code on an HTTP error.
     */
    abstract class OtpCallback implements Callback<RequestOtpModel> {

        /**
         * Each caller supplies only this success step.
         */
        abstract void onSuccess(RequestOtpModel body);

        @Override
        public void onResponse(Call<RequestOtpModel> call, Response<RequestOtpModel> response) {
            // Dismissed before onSuccess runs, so a chained step that starts another call must
            // show the loader again, as the reset and sign-up Runnables do.
            progressLoader.DismissProgress();
            if (response.isSuccessful()) {
                if (response.body().isStatus()) {
                    // Reached only for an HTTP success with a true status; every other outcome
                    // ends in this class with a toast or an error message.
                    onSuccess(response.body());
                } else {
                    mApplicationClass.showToast(mContext, response.body().getMessage());
                }
            } else {
                mApplicationClass.showErrorMessage(mContext, response.code());
            }
        }

        @Override
        public void onFailure(Call<RequestOtpModel> call, Throwable t) {
            progressLoader.DismissProgress();
            mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
        }
    }
}
