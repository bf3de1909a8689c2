/*
 * Edits a property's basic data in a form, in add or edit mode chosen by the Addproperty extra.
 * Creation starts several independent requests: the property itself in edit mode, the countries,
 * the maintenance options and the bank accounts, while the loyalty list comes straight from
 * preferences. Their replies can arrive in any order. Each list, on arrival, selects the
 * property's entry if the property is already known, and setPropertyDetails selects in the lists
 * already present. Choosing a country loads its states and choosing a state its cities, each list
 * selecting by a stored id, so a loaded property's place is restored step by step. Numbers are
 * edited in a bottom sheet and dates in a wheel picker; saving checks the address and the city,
 * then sends the form with ids read from the spinner positions.
 */
package com.syvara.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.CustomSpinnerAdapter;
import com.syvara.apiInterface.CommonInterface;
import com.syvara.apiInterface.MyProfileInterface;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.CustomEditText;
import com.syvara.customview.CustomTextView;
import com.syvara.customview.DateWheel.DatePickerPopWin;
import com.syvara.fragment.BottomSheetNumberFragment;
import com.syvara.model.myprofile.ProfileDataModel;
import com.syvara.model.myprofile.bankaccount.GetBankData;
import com.syvara.model.myprofile.bankaccount.GetBankModel;
import com.syvara.model.myproperties.MyPropertiesCountryStateCityDataModel;
import com.syvara.model.myproperties.MyPropertiesCountryStateCityModel;
import com.syvara.model.myproperties.basicdata.MaintainenceTypeDataModel;
import com.syvara.model.myproperties.basicdata.MaintainenceTypeModel;
import com.syvara.model.myproperties.basicdata.MaintainenceTypeValueModel;
import com.syvara.model.myproperties.basicdata.MyPropertiesBasicModel;
import com.syvara.model.myproperties.basicdata.MyPropertiesUpdate;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a property (extra Addproperty true) or edits the one whose id is in the property_id
 * preference. After a save the saved property's id is left in property_id, and a screen started
 * with fromPropertyList returns to the property list.
 */
public class MyPropertiesBasicActivity extends AppCompatActivity implements View.OnClickListener, BottomSheetNumberFragment.SpinnerNumberData {

    /**
     * The header anchors the offline snackbars.
     */
    LinearLayout llHeader;
    ImageView ivBack;
    CustomTextView tvTitle, tvArea, tvRent, tvValue, tvDebt, tvAvailableFrom, tvAvailableTo, tvMaintenance;
    CustomEditText etAddress, etUnit, etPincode, etPercentage;
    Spinner spCountry, spState, spCity, spMaintenance, spBank, spLoyalty;
    CheckBox cbAutoLease, cbForeignResident;
    Context mContext = MyPropertiesBasicActivity.this;
    CheckInternet mInternetCheck;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;

    /**
     * From the Addproperty extra; false by default, which means edit.
     */
    boolean mAddProperty;
    // The property as loaded for editing; null while adding.
    MyPropertiesUpdate mProperty;
    /**
     * Country and state come from the top of the details reply and the city from its data; while 0
     * they match only the prompt's id, which select skips.
     */
    int mCountryId, mStateId, mCityId;
    // The value that the number sheet fills.
    CustomTextView mNumberView;

    // Index 0 of each list is the spinner's prompt, so the ids line up with the positions.
    ArrayList<Integer> mCountryIds = new ArrayList<>();
    ArrayList<Integer> mStateIds = new ArrayList<>();
    ArrayList<Integer> mCityIds = new ArrayList<>();
    /**
     * Maintenance keys are strings, compared with the property's maintenance_auth.
     */
    ArrayList<String> mMaintenanceKeys = new ArrayList<>();
    /**
     * Bank ids are kept as strings so they compare with selected_bank.
     */
    ArrayList<String> mBankIds = new ArrayList<>();
    ArrayList<String> mLoyaltyIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_properties_basic);

        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();

        // initialize must run before the restore below and the loads, which all touch its views.
        initialize();
        // The number sheet rebuilt after a rotation still fills the value it was opened for.
        if (savedInstanceState != null) {
            // Only the view's id survives recreation, so the new view with that id is looked up
            // again.
            mNumberView = findViewById(savedInstanceState.getInt("numberView"));
        }

        mAddProperty = getIntent().getBooleanExtra("Addproperty", false);
        tvTitle.setText(mAddProperty ? "Add property" : "Edit property");
        // Adding starts from a blank form, so only editing fetches the property.
        if (!mAddProperty) {
            getPropertyDetails();
        }
        // Countries have no parent, so 0 is sent as the parent id.
        getLocations("country", 0);
        getMaintenanceTypes();
        getBankAccounts();
        // The loyalty list is filled at once, so it is present before any property reply arrives.
        setLoyalty();
    }

    private void initialize() {
        llHeader = (LinearLayout) findViewById(R.id.llHeader);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (CustomTextView) findViewById(R.id.tvTitle);
        tvArea = (CustomTextView) findViewById(R.id.tvArea);
        tvRent = (CustomTextView) findViewById(R.id.tvRent);
        tvValue = (CustomTextView) findViewById(R.id.tvValue);
        tvDebt = (CustomTextView) findViewById(R.id.tvDebt);
        tvAvailableFrom = (CustomTextView) findViewById(R.id.tvAvailableFrom);
        tvAvailableTo = (CustomTextView) findViewById(R.id.tvAvailableTo);
        tvMaintenance = (CustomTextView) findViewById(R.id.tvMaintenance);
        etAddress = (CustomEditText) findViewById(R.id.etAddress);
        etUnit = (CustomEditText) findViewById(R.id.etUnit);
        etPincode = (CustomEditText) findViewById(R.id.etPincode);
        etPercentage = (CustomEditText) findViewById(R.id.etPercentage);
        spCountry = (Spinner) findViewById(R.id.spCountry);
        spState = (Spinner) findViewById(R.id.spState);
        spCity = (Spinner) findViewById(R.id.spCity);
        spMaintenance = (Spinner) findViewById(R.id.spMaintenance);
        spBank = (Spinner) findViewById(R.id.spBank);
        spLoyalty = (Spinner) findViewById(R.id.spLoyalty);
        cbAutoLease = (CheckBox) findViewById(R.id.cbAutoLease);
        cbForeignResident = (CheckBox) findViewById(R.id.cbForeignResident);

        // The amounts and dates are plain texts opened by a tap; each id here needs a case in
        // onClick.
        int[] clickIds = {R.id.ivBack, R.id.tvArea, R.id.tvRent, R.id.tvValue, R.id.tvDebt,
                R.id.tvAvailableFrom, R.id.tvAvailableTo, R.id.tvSave};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        // A new country or state empties the lists below it until its places arrive.
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spState.setAdapter(null);
                // With no adapter the city has no selection, so saving is refused until a city of
                // the new country is chosen.
                spCity.setAdapter(null);
                // Position 0 is the prompt and loads nothing; the listener also runs after select
                // sets a loaded property's country, which carries the chain on. Choosing position
                // 3 loads the states under mCountryIds.get(3).
                if (position > 0) {
                    getLocations("state", mCountryIds.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spCity.setAdapter(null);
                // As with the country, position 0 loads no cities.
                if (position > 0) {
                    getLocations("city", mStateIds.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private MyPropertiesInterface getService() {
        // A fresh service per call with the current auth_key.
        return ApiClient.getRetrofitWithAuth(getHeader(), mContext, MyPropertiesBasicActivity.this).create(MyPropertiesInterface.class);
    }

    private String getHeader() {
        return mPreferencesUtil.GetStrVal("auth_key", "");
    }

    /**
     * Selects the entry whose id is given, if the list holds it.
     */
    private void select(Spinner spinner, ArrayList<?> ids, Object id) {
        // position > 0 skips both a missing id (-1) and the prompt (0): with ids [0, 12, 15], id
        // 15 selects position 2 and id 0 selects nothing. indexOf compares with equals, so the id
        // must have the list's type, Integer for places and String for the others.
        int position = ids.indexOf(id);
        if (position > 0) {
            spinner.setSelection(position);
        }
    }

    /**
     * The id of the selected entry, or "" while the prompt is selected.
     */
    private String selected(Spinner spinner, ArrayList<String> ids) {
        // With bank ids ["", "7", "9"] and position 2 selected, "9" is returned; a spinner with no
        // adapter gives -1 and also "".
        int position = spinner.getSelectedItemPosition();
        return position > 0 ? ids.get(position) : "";
    }

    private void getPropertyDetails() {
        if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(mContext);
            // The property edited is the one whose id is stored under property_id.
            getService().getPropertyBasicDetails(mPreferencesUtil.GetStrVal("property_id", "")).enqueue(new Callback<MyPropertiesBasicModel>() {
                @Override
                public void onResponse(Call<MyPropertiesBasicModel> call, Response<MyPropertiesBasicModel> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // Set before the state list can arrive, since its callback selects by
                            // mStateId.
                            mCountryId = response.body().getCountry_id();
                            mStateId = response.body().getState_id();
                            setPropertyDetails(response.body().getData());
                        } else {
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                        }
                    } else {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<MyPropertiesBasicModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llHeader, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    private void setPropertyDetails(MyPropertiesUpdate property) {
        mProperty = property;
        // Set before any city list can arrive, since the city callback selects by it;
        // Integer.parseInt throws on a non-numeric city_id.
        mCityId = Integer.parseInt(property.getCity_id());
        etAddress.setText(property.getProp_address());
        etUnit.setText(property.getUnit());
        etPincode.setText(property.getPincode());
        // Area, rent, value and debt are shown exactly as the server sends them and go back as
        // shown.
        tvArea.setText(property.getArea());
        tvRent.setText(property.getRent());
        tvValue.setText(property.getValue());
        tvDebt.setText(property.getDebt());
        etPercentage.setText(property.getPercentage_change());
        tvAvailableFrom.setText(property.getAvailable_from());
        tvAvailableTo.setText(property.getAvailable_to());
        // Only the text "true" checks a box; any other value, or null, leaves it clear.
        cbAutoLease.setChecked("true".equals(property.getAuto_lease()));
        cbForeignResident.setChecked("true".equals(property.getForeign_resident()));
        // The lists that came first get their choice now; the state and city follow the country.
        select(spCountry, mCountryIds, mCountryId);
        // A list whose reply has not come yet is empty, finds nothing here, and selects from
        // mProperty or mCountryId when it arrives.
        select(spMaintenance, mMaintenanceKeys, property.getMaintenance_auth());
        select(spBank, mBankIds, property.getSelected_bank());
        // Loyalty is always filled by now, as setLoyalty ran during creation.
        select(spLoyalty, mLoyaltyIds, property.getSelected_loyalty());
    }

    /**
     * Fills the country, state or city spinner with the places under parentId, the prompt first,
     * and selects the loaded property's one.
     */
    private void getLocations(final String type, int parentId) {
        if (mInternetCheck.isConnectingToInternet()) {
            ApiClient.getRetrofitWithAuth(getHeader(), mContext, MyPropertiesBasicActivity.this).create(CommonInterface.class)
                    .getCountryStateCityDetails(getHeader(), type, parentId).enqueue(new Callback<MyPropertiesCountryStateCityModel>() {
                @Override
                public void onResponse(Call<MyPropertiesCountryStateCityModel> call, Response<MyPropertiesCountryStateCityModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        ArrayList<String> names = new ArrayList<>();
                        ArrayList<Integer> ids = new ArrayList<>();
                        // The prompt's text follows the type; anything but "country" or "state" is
                        // taken as a city.
                        names.add(type.equals("country") ? "Country" : type.equals("state") ? "State" : "City");
                        // The prompt's id 0 keeps the ids aligned with the spinner positions.
                        ids.add(0);
                        for (MyPropertiesCountryStateCityDataModel place : response.body().getData()) {
                            names.add(place.getName());
                            ids.add(place.getId());
                        }
                        switch (type) {
                            case "country":
                                // The whole id list is replaced, matching the new adapter.
                                mCountryIds = ids;
                                spCountry.setAdapter(new CustomSpinnerAdapter(mContext, names));
                                // Selecting the country fires the country listener, which requests
                                // the states in turn.
                                select(spCountry, ids, mCountryId);
                                break;
                            case "state":
                                mStateIds = ids;
                                spState.setAdapter(new CustomSpinnerAdapter(mContext, names));
                                // Selecting the state likewise requests the cities.
                                select(spState, ids, mStateId);
                                break;
                            default:
                                mCityIds = ids;
                                spCity.setAdapter(new CustomSpinnerAdapter(mContext, names));
                                select(spCity, ids, mCityId);
                                break;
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
            mApplicationClass.showSnackbar(llHeader, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    /**
     * Offline, no request is made and no message shows, so the spinner stays empty.
     */
    private void getMaintenanceTypes() {
        if (mInternetCheck.isConnectingToInternet()) {
            getService().getMaintenanceTypes().enqueue(new Callback<MaintainenceTypeModel>() {
                @Override
                public void onResponse(Call<MaintainenceTypeModel> call, Response<MaintainenceTypeModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        MaintainenceTypeDataModel data = response.body().getData();
                        // The description goes in tvMaintenance above the options.
                        tvMaintenance.setText(data.getDescription());
                        ArrayList<String> names = new ArrayList<>();
                        mMaintenanceKeys = new ArrayList<>();
                        names.add("Maintenance authority");
                        // "" for the prompt lines the keys up with the names.
                        mMaintenanceKeys.add("");
                        for (MaintainenceTypeValueModel option : data.getSelect_options()) {
                            names.add(option.getValue());
                            mMaintenanceKeys.add(option.getKey());
                        }
                        spMaintenance.setAdapter(new CustomSpinnerAdapter(mContext, names));
                        // mProperty is null while adding and until the details arrive; in the
                        // latter case setPropertyDetails makes the selection instead.
                        if (mProperty != null) {
                            select(spMaintenance, mMaintenanceKeys, mProperty.getMaintenance_auth());
                        }
                    } else if (!response.isSuccessful()) {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<MaintainenceTypeModel> call, Throwable t) {
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        }
    }

    private void getBankAccounts() {
        // Offline, as with the maintenance options, the spinner stays empty with no message.
        if (mInternetCheck.isConnectingToInternet()) {
            ApiClient.getRetrofitWithAuth(getHeader(), mContext, MyPropertiesBasicActivity.this).create(MyProfileInterface.class)
                    .getBankAccDetails().enqueue(new Callback<GetBankModel>() {
                @Override
                public void onResponse(Call<GetBankModel> call, Response<GetBankModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        ArrayList<String> names = new ArrayList<>();
                        mBankIds = new ArrayList<>();
                        names.add("Bank account");
                        mBankIds.add("");
                        for (GetBankData bank : response.body().getData()) {
                            // Each entry shows the account name and number.
                            names.add(bank.getAccount_name() + " " + bank.getAccount_number());
                            // The id is kept as text so it matches selected_bank.
                            mBankIds.add(String.valueOf(bank.getAccount_id()));
                        }
                        spBank.setAdapter(new CustomSpinnerAdapter(mContext, names));
                        if (mProperty != null) {
                            select(spBank, mBankIds, mProperty.getSelected_bank());
                        }
                    } else if (!response.isSuccessful()) {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<GetBankModel> call, Throwable t) {
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        }
    }

    /**
     * The loyalty memberships come from the session that the sign-in stored.
     */
    private void setLoyalty() {
        // Gson returns null for the empty default, so with no stored list only the prompt appears.
        ArrayList<ProfileDataModel> loyalty = new Gson().fromJson(mPreferencesUtil.GetStrVal(CommonConstants.loyality_list, ""),
                new TypeToken<ArrayList<ProfileDataModel>>() {
                }.getType());
        ArrayList<String> names = new ArrayList<>();
        names.add("Loyalty");
        // Appended to the field's initial empty list; it holds only what this call adds, since the
        // call runs once, from onCreate.
        mLoyaltyIds.add("");
        if (loyalty != null) {
            for (ProfileDataModel membership : loyalty) {
                names.add(membership.getLoyalty_no());
                mLoyaltyIds.add(membership.getLoyality_id());
            }
        }
        spLoyalty.setAdapter(new CustomSpinnerAdapter(mContext, names));
    }

    private void openNumberSheet(CustomTextView numberView) {
        // Remembered so that setData, called later by the sheet, knows which value to fill.
        mNumberView = numberView;
        BottomSheetNumberFragment bottomSheetNumberFragment = new BottomSheetNumberFragment();
        // The sheet starts from the value now shown.
        bottomSheetNumberFragment.setValue(numberView.getText().toString(), this, 0);
        bottomSheetNumberFragment.show(getSupportFragmentManager(), bottomSheetNumberFragment.getTag());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mNumberView != null) {
            // The view itself cannot go into the bundle, so its id is saved and looked up again in
            // onCreate.
            outState.putInt("numberView", mNumberView.getId());
        }
    }

    @Override
    public void setData(String data) {
        // The sheet gives the digits with leading zeros.
        mNumberView.setText(String.valueOf(Integer.parseInt(data)));
    }

    private void openDatePicker(final CustomTextView dateView) {
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                // The picker's own date text is shown and later sent as it is.
                dateView.setText(dateDesc);
            }
        }).textConfirm("Done")
                .textCancel("Cancel")
                .btnTextSize(16)
                .viewTextSize(25)
                .minYear(2016)
                .maxYear(2116)
                .dateChose(dateView.getText().toString())
                .build();
        pickerPopWin.showPopWin(MyPropertiesBasicActivity.this);
    }

    private void saveProperty() {
        String address = etAddress.getText().toString().trim();
        // The checks run in order and stop at the first failure; a blank or spaces-only address is
        // refused first.
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(mContext, "Please Enter the Address !!!", Toast.LENGTH_LONG).show();
        } else if (spCity.getSelectedItemPosition() <= 0) {
            Toast.makeText(mContext, "Please Select the City !!!", Toast.LENGTH_LONG).show();
        } else if (mInternetCheck.isConnectingToInternet()) {
            MyPropertiesUpdate property = new MyPropertiesUpdate();
            // Only an edit sends the id; an add leaves it unset.
            if (!mAddProperty) {
                property.setProperty_id(mPreferencesUtil.GetStrVal("property_id", ""));
            }
            property.setProp_address(address);
            property.setUnit(etUnit.getText().toString().trim());
            property.setPincode(etPincode.getText().toString().trim());
            // The city id is the one at the selected position; it matches the name because both
            // lists were built together.
            property.setCity_id(String.valueOf(mCityIds.get(spCity.getSelectedItemPosition())));
            // These texts go as displayed, with no parsing.
            property.setArea(tvArea.getText().toString());
            property.setRent(tvRent.getText().toString());
            property.setValue(tvValue.getText().toString());
            property.setDebt(tvDebt.getText().toString());
            property.setPercentage_change(etPercentage.getText().toString().trim());
            property.setAvailable_from(tvAvailableFrom.getText().toString());
            property.setAvailable_to(tvAvailableTo.getText().toString());
            // Each spinner sends "" while its prompt is selected.
            property.setMaintenance_auth(selected(spMaintenance, mMaintenanceKeys));
            property.setSelected_bank(selected(spBank, mBankIds));
            property.setSelected_loyalty(selected(spLoyalty, mLoyaltyIds));
            // The checkboxes go as "true" or "false", the same text setPropertyDetails checks for.
            property.setAuto_lease(String.valueOf(cbAutoLease.isChecked()));
            property.setForeign_resident(String.valueOf(cbForeignResident.isChecked()));

            progressLoader.showProgress(mContext);
            // The same body goes to the add or the update call, by mode.
            Call<MyPropertiesBasicModel> call = mAddProperty
                    ? getService().addProperty("application/json", property)
                    : getService().updateProperty("application/json", property);
            call.enqueue(new Callback<MyPropertiesBasicModel>() {
                @Override
                public void onResponse(Call<MyPropertiesBasicModel> call, Response<MyPropertiesBasicModel> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // The returned id is stored, so after an add property_id names the new
                            // property.
                            mPreferencesUtil.SetStrVal("property_id", response.body().getData().getProperty_id());
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                            if (getIntent().getBooleanExtra("fromPropertyList", false)) {
                                // Back to the list, closing the screens above it; it opens the
                                // saved property's details from property_id with fresh data.
                                startActivity(new Intent(mContext, PropertyListActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            }
                            // The form closes after any successful save, whether or not the list
                            // was reopened.
                            finish();
                        } else {
                            // A false status keeps the form open with the server's message.
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                        }
                    } else {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<MyPropertiesBasicModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llHeader, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvArea:
                // The four amounts share one sheet, which fills whichever view was tapped last.
                openNumberSheet(tvArea);
                break;
            case R.id.tvRent:
                openNumberSheet(tvRent);
                break;
            case R.id.tvValue:
                openNumberSheet(tvValue);
                break;
            case R.id.tvDebt:
                openNumberSheet(tvDebt);
                break;
            case R.id.tvAvailableFrom:
                openDatePicker(tvAvailableFrom);
                break;
            case R.id.tvAvailableTo:
                openDatePicker(tvAvailableTo);
                break;
            case R.id.tvSave:
                saveProperty();
                break;
        }
    }
}
