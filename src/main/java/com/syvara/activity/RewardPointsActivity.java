/*
 * Runs a loyalty points calculator. It loads tier, service-level, partner, mile-base and
 * conversion-rate data from the server once at creation, fills three spinners with the names and
 * shows computed points in tvPoints. The three position fields are the shared state: spinner
 * listeners and the arrow clicks in onClick both write them, setRedArrowView turns one into arrow
 * icons, click listeners and a spinner selection, and setLoyalityPoints reads all three. Arrow
 * clicks only move a position and call setSelection, so a recompute after a click relies on the
 * spinner's selection listener.
 */
package com.syvara.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.apiInterface.HomeInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomEditText;
import com.syvara.customview.CustomTextView;
import com.syvara.model.loginhome.points.LoyalityPointsDataModel;
import com.syvara.model.loginhome.points.LoyalityPointsModel;
import com.syvara.model.loginhome.points.MilebaseDataModel;
import com.syvara.model.loginhome.points.MilebaseModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardPointsActivity extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    CheckInternet mInternetCheck;
    HomeInterface apiService;
    ProgressLoader progressLoader;

    AppCompatSpinner spStatus;
    AppCompatSpinner spMyServices;
    AppCompatSpinner spPartner;
    ImageView ivStatusUp, ivStatusDown, ivServiceLevelUp, ivServiceLevelDown, ivPartnerLevelUp, ivPartnerLevelDown;
    ImageView ivBack;

    /**
     * Index of the chosen tier. It indexes both listTierStatus and getTierData(), because the name
     * lists are built in server order.
     */
    private int mStatusPosition = 0;
    private int mServiceSelPosition = 0;
    private int mPartnerSelPosition = 0;

    /**
     * Holds names only, copied in the same order as the model lists, so a spinner index is also a
     * model index.
     */
    ArrayList<String> listTierStatus;
    ArrayList<String> listServices;
    ArrayList<String> listpartner;

    /**
     * Stays null until the first response that has a true status, so setLoyalityPoints must check
     * it before reading.
     */
    LoyalityPointsDataModel loyalityPointsDataModel;
    ArrayList<MilebaseModel> milebaseModels;
    CustomTextView tvPoints;
    CustomEditText etRent;

    /**
     * Gives the field a value before onCreate, which builds the preference, internet and progress
     * helpers from it.
     */
    public RewardPointsActivity() {
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_points);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();
        // Must run before getLoyalityList, because the no-internet snackbar anchors on ivBack and
        // setAdapters uses the spinners found here.
        initialize();
        getLoyalityList();
    }


    private void getLoyalityList() {
        try {
            if (this.mInternetCheck.isConnectingToInternet()) {
                // Prevents a second loader from stacking on one that is already showing.
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(this.mContext);
                }
                // Sends the auth key stored in shared preferences, or an empty string if none is
                // stored.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), this.mContext, this).create(HomeInterface.class);
                Call<LoyalityPointsModel> call = apiService.getLoyalityList("application/json");
                call.enqueue(new Callback<LoyalityPointsModel>() {
                    @Override
                    public void onResponse(Call<LoyalityPointsModel> call, Response<LoyalityPointsModel> response) {
                        if (response.isSuccessful()) {
                            // An HTTP success can still carry a false status flag, and then only
                            // the server's message is shown.
                            if (response.body().isStatus()) {
                                loyalityPointsDataModel = response.body().getData();
                                setAdapters();
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        // Every response branch reaches this line, so the loader never stays up
                        // after a reply.
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<LoyalityPointsModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                this.mApplicationClass.showSnackbar(ivBack, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each adapter builds its own name list and listener, so the three calls can run in any order,
     * but all need loyalityPointsDataModel set first.
     */
    private void setAdapters() {
        setTierStatusAdapter();
        setServicesAdapter();
        setPartnerAdapter();
    }

    private void setTierStatusAdapter() {
        int size = loyalityPointsDataModel.getTierData().size();
        listTierStatus = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            listTierStatus.add(loyalityPointsDataModel.getTierData().get(i).getName());
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(RewardPointsActivity.this, R.layout.spinner_textview_redcolor, listTierStatus);
        // Closed spinners use one row layout and the open drop-down uses the other.
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_textview_redcolor_trans);
        spStatus.setAdapter(spinnerAdapter);

        // Applies the stored position, 0 on first load, before the listener is attached, so this
        // first setSelection does not go through the code below.
        setRedArrowView(listTierStatus.size(), mStatusPosition, ivStatusUp, ivStatusDown, spStatus);
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both a user pick and an arrow click's setSelection arrive here, so the arrows
                // and points stay in step with the spinner.
                mStatusPosition = position;
                setRedArrowView(listTierStatus.size(), mStatusPosition, ivStatusUp, ivStatusDown, spStatus);
                // Uses the trimmed rent, while the text watcher passes the raw text.
                setLoyalityPoints(etRent.getText().toString().trim());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setPartnerAdapter() {
        int size = loyalityPointsDataModel.getPartner().size();
        listpartner = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            listpartner.add(loyalityPointsDataModel.getPartner().get(i).getName());
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(RewardPointsActivity.this, R.layout.spinner_textview_redcolor, listpartner);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_textview_redcolor_trans);
        spPartner.setAdapter(spinnerAdapter);

        setRedArrowView(listpartner.size(), mPartnerSelPosition, ivPartnerLevelUp, ivPartnerLevelDown, spPartner);
        spPartner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPartnerSelPosition = position;
                setRedArrowView(listpartner.size(), mPartnerSelPosition, ivPartnerLevelUp, ivPartnerLevelDown, spPartner);
                setLoyalityPoints(etRent.getText().toString().trim());
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setServicesAdapter() {
        int size = loyalityPointsDataModel.getService_level().size();
        listServices = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            listServices.add(loyalityPointsDataModel.getService_level().get(i).getName());
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(RewardPointsActivity.this, R.layout.spinner_textview_redcolor, listServices);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_textview_redcolor_trans);
        spMyServices.setAdapter(spinnerAdapter);

        setRedArrowView(listServices.size(), mServiceSelPosition, ivServiceLevelUp, ivServiceLevelDown, spMyServices);
        spMyServices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mServiceSelPosition = position;
                setRedArrowView(listServices.size(), mServiceSelPosition, ivServiceLevelUp, ivServiceLevelDown, spMyServices);
                setLoyalityPoints(etRent.getText().toString().trim());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sets up one up/down arrow pair for a list of the given size. An arrow that cannot move gets
     * a transparent icon and no listener. For example, with size 3, position 0 shows only down
     * active, position 2 only up, and position 1 both.
     */
    private void setRedArrowView(int size, int position, ImageView ivUpArrow, ImageView ivDownArrow, AppCompatSpinner spinner) {
        try {
            // An empty list or an index out of range changes nothing except closing any loader
            // that is still showing.
            if (size == 0 || position < 0 || position >= size) {
                if (progressLoader.isDialogShowing()) {
                    progressLoader.DismissProgress();
                }
                return;
            }
            // With a single item there is nowhere to move, so both arrows are turned off.
            if (size == 1) {
                ivUpArrow.setOnClickListener(null);
                ivDownArrow.setOnClickListener(null);
                ivUpArrow.setImageResource(R.drawable.ic_up_red_tr);
                ivDownArrow.setImageResource(R.drawable.ic_down_red_tr);
            } else {
                if (position == 0) {
                    ivUpArrow.setOnClickListener(null);
                    ivDownArrow.setOnClickListener(this);
                    ivUpArrow.setImageResource(R.drawable.ic_up_red_tr);
                    ivDownArrow.setImageResource(R.drawable.ic_down_red);
                } else if (position == size - 1) {
                    ivUpArrow.setOnClickListener(this);
                    ivDownArrow.setOnClickListener(null);
                    ivUpArrow.setImageResource(R.drawable.ic_up_red);
                    ivDownArrow.setImageResource(R.drawable.ic_down_red_tr);
                } else {
                    ivUpArrow.setOnClickListener(this);
                    ivDownArrow.setOnClickListener(this);
                    ivUpArrow.setImageResource(R.drawable.ic_up_red);
                    ivDownArrow.setImageResource(R.drawable.ic_down_red);
                }
            }
            // Moves the spinner to the given position, which is how arrow clicks change the
            // visible choice.
            spinner.setSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        spStatus = (AppCompatSpinner) findViewById(R.id.spStatus);
        spMyServices = (AppCompatSpinner) findViewById(R.id.spMyServices);
        spPartner = (AppCompatSpinner) findViewById(R.id.spPartner);
        tvPoints = (CustomTextView) findViewById(R.id.tvPoints);
        etRent = (CustomEditText) findViewById(R.id.etRent);
        ivStatusUp = (ImageView) findViewById(R.id.ivStatusUp);
        ivStatusDown = (ImageView) findViewById(R.id.ivStatusDown);
        ivServiceLevelUp = (ImageView) findViewById(R.id.ivServiceLevelUp);
        ivServiceLevelDown = (ImageView) findViewById(R.id.ivServiceLevelDown);
        ivPartnerLevelUp = (ImageView) findViewById(R.id.ivPartnerLevelUp);
        ivPartnerLevelDown = (ImageView) findViewById(R.id.ivPartnerLevelDown);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        // Recomputes points on every keystroke. Before the data loads, setLoyalityPoints returns
        // at once.
        etRent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw text. setLoyalityPoints turns an empty string or a lone point
                // into 0.0.
                setLoyalityPoints(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Computes points as rent times weightage times conversion rate, or as weightage times rate
     * for a fixed type. For example, rent 1000, weightage 0.5 and rate 2 give 1000.0, while a
     * fixed weightage of 50 at rate 2 gives 100.0 whatever the rent.
     */
    private void setLoyalityPoints(String rentAmount) {
        // Rent can be typed before the loyalty data has loaded
        if (loyalityPointsDataModel == null) {
            return;
        }
        double points = 0.0;
        boolean isFixed = false;
        double weightage = 0.0;
        double conversionRate = 0.0;
        // Reads the ids at the current positions, so each position must be inside the range of its
        // model list.
        String tierStatus = loyalityPointsDataModel.getTierData().get(mStatusPosition).getTier_id();
        String serviceLevel = loyalityPointsDataModel.getService_level().get(mServiceSelPosition).getService_type_id();
        String partnerTier = loyalityPointsDataModel.getPartner().get(mPartnerSelPosition).getLoyalty_partner_id();

        milebaseModels = loyalityPointsDataModel.getMiles_base();
        // Matches the tier id against mile-base keys and then the service id inside that entry. A
        // later match overwrites an earlier one, and no match leaves weightage at 0, which shows
        // 0.0.
        for (int i = 0; i < milebaseModels.size(); i++) {
            if (milebaseModels.get(i).getKey().equals(tierStatus)) {
                ArrayList<MilebaseDataModel> valueList = milebaseModels.get(i).getValue();
                for (int j = 0; j < valueList.size(); j++) {
                    if (valueList.get(j).getService_type().equals(serviceLevel)) {
                        weightage = Double.parseDouble(valueList.get(j).getAmount());
                        if (valueList.get(j).getType().equals("fixed")) {
                            // Once set, this stays true for the rest of the call, even if a later
                            // match is not fixed.
                            isFixed = true;
                        }
                    }
                }
            }
        }

        // Takes the rate of the last key equal to the partner id. With no match the rate stays 0
        // and the points become 0.0.
        for (int i = 0; i < loyalityPointsDataModel.getConversion_rate().size(); i++) {
            if (loyalityPointsDataModel.getConversion_rate().get(i).getKey().equals(partnerTier)) {
                conversionRate = Double.parseDouble(loyalityPointsDataModel.getConversion_rate().get(i).getValue());
            }
        }
        // Double.parseDouble throws on these two strings, so they are swapped for 0.0 first.
        if (rentAmount.equals("") || rentAmount.equals(".")) {
            rentAmount = "0.0";
        }
        // In the fixed case the rent is never parsed, so it does not affect the result.
        if (isFixed) {
            tvPoints.setText(String.valueOf(weightage * conversionRate));
        } else {
            double convRentAmt = Double.parseDouble(rentAmount);
            points = (convRentAmt * weightage) * conversionRate;
            tvPoints.setText(String.valueOf(points));
        }
    }

    @Override
    public void onClick(View view) {
        // A down arrow moves to the next index and an up arrow to the previous one. Arrows only
        // have a listener when that move stays in range.
        switch (view.getId()) {
            case R.id.ivServiceLevelDown:
                mServiceSelPosition = mServiceSelPosition + 1;
                setRedArrowView(listServices.size(), mServiceSelPosition, ivServiceLevelUp, ivServiceLevelDown, spMyServices);
                break;
            case R.id.ivServiceLevelUp:
                mServiceSelPosition = mServiceSelPosition - 1;
                setRedArrowView(listServices.size(), mServiceSelPosition, ivServiceLevelUp, ivServiceLevelDown, spMyServices);
                break;
            case R.id.ivPartnerLevelDown:
                mPartnerSelPosition = mPartnerSelPosition + 1;
                setRedArrowView(listpartner.size(), mPartnerSelPosition, ivPartnerLevelUp, ivPartnerLevelDown, spPartner);
                break;
            case R.id.ivPartnerLevelUp:
                mPartnerSelPosition = mPartnerSelPosition - 1;
                setRedArrowView(listpartner.size(), mPartnerSelPosition, ivPartnerLevelUp, ivPartnerLevelDown, spPartner);
                break;
            case R.id.ivStatusDown:
                mStatusPosition = mStatusPosition + 1;
                setRedArrowView(listTierStatus.size(), mStatusPosition, ivStatusUp, ivStatusDown, spStatus);
                break;
            case R.id.ivStatusUp:
                mStatusPosition = mStatusPosition - 1;
                setRedArrowView(listTierStatus.size(), mStatusPosition, ivStatusUp, ivStatusDown, spStatus);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }


}
