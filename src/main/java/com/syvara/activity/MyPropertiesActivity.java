/*
 * Shows one property's service levels and lets the user edit and save its advanced data. The
 * property comes as the serializable extra property_object, read in initialize before the two
 * loads, which both use it. Strata, area type and property type are held as positions into fixed
 * lists, picked in a bottom sheet that reports back through setData. They are converted to the
 * server's values on load and on save: strata as its index into "N" and "Y", area type as its
 * text, property type as its position plus one. The filter rows report their positions through
 * OnClickSelect into mFilters, whose values the save joins with commas.
 */
package com.syvara.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.MypropertiesFiltersAdapter;
import com.syvara.apiInterface.CommonInterface;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomEditText;
import com.syvara.customview.CustomTextView;
import com.syvara.fragment.BottomSheetSpinnerFragment;
import com.syvara.model.loginhome.points.ServiceLevelDataModel;
import com.syvara.model.myproperties.MyPropertiesServicesModel;
import com.syvara.model.myproperties.advancedata.MyPropertiesAdvanceUpdate;
import com.syvara.model.myproperties.advancedata.MyPropertiesAdvancedDataModel;
import com.syvara.model.myproperties.advancedata.MyPropertiesAdvancedModel;
import com.syvara.model.myproperties.advancedata.MyPropertiesFiltersModel;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The services of one property, its own level marked, and its advanced data with the yes/no
 * filters, which are saved back.
 */
public class MyPropertiesActivity extends AppCompatActivity implements View.OnClickListener, BottomSheetSpinnerFragment.SpinnerData,
        MypropertiesFiltersAdapter.ViewFilterClick {

    // Type codes of the bottom sheets this screen opens.
    static final int STRATA = 1, AREA_TYPE = 2, PROPERTY_TYPE = 3;

    /**
     * The header anchors the offline snackbars.
     */
    LinearLayout llHeader, llServices;
    ImageView ivBack;
    CustomTextView tvTitle, tvStrata, tvAreaType, tvPropertyType;
    CustomEditText etBedroom, etBathroom, etAreaValue, etSpecialCondition;
    RecyclerView rvFilters;
    Context mContext = MyPropertiesActivity.this;
    CheckInternet mInternetCheck;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;

    /**
     * Read from the property_object extra; the title, both loads and the save all read it.
     */
    PropertyDetailsDataModel currentPropertyDetails;
    /**
     * Replaced by the server's list once loaded; the same objects are updated by OnClickSelect and
     * read by the save.
     */
    ArrayList<MyPropertiesFiltersModel> mFilters = new ArrayList<>();
    // part_of_strata is sent as the index into this list, as the filters are.
    ArrayList<String> yesORnoList = new ArrayList<>(Arrays.asList("N", "Y"));
    /**
     * area_type is matched and sent as this text, so a server value outside the list shows as
     * blank.
     */
    ArrayList<String> areaTypes = new ArrayList<>(Arrays.asList("sq ft", "sq m"));
    // A property type's id is its position plus one.
    ArrayList<String> propertyTypes = new ArrayList<>(Arrays.asList("House", "Apartment", "Townhouse", "Condo"));
    // -1 while nothing is chosen.
    int mStrataPosition = -1, mAreaTypePosition = -1, mPropertyTypePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_properties);

        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();

        // initialize reads the property the two loads need, so it runs before them.
        initialize();
        getServiceDetails();
        getAdvancedDetails();
    }

    private void initialize() {
        llHeader = (LinearLayout) findViewById(R.id.llHeader);
        llServices = (LinearLayout) findViewById(R.id.llServices);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (CustomTextView) findViewById(R.id.tvTitle);
        tvStrata = (CustomTextView) findViewById(R.id.tvStrata);
        tvAreaType = (CustomTextView) findViewById(R.id.tvAreaType);
        tvPropertyType = (CustomTextView) findViewById(R.id.tvPropertyType);
        etBedroom = (CustomEditText) findViewById(R.id.etBedroom);
        etBathroom = (CustomEditText) findViewById(R.id.etBathroom);
        etAreaValue = (CustomEditText) findViewById(R.id.etAreaValue);
        etSpecialCondition = (CustomEditText) findViewById(R.id.etSpecialCondition);
        rvFilters = (RecyclerView) findViewById(R.id.rvFilters);
        // A vertical list of filter rows.
        rvFilters.setLayoutManager(new LinearLayoutManager(mContext));

        // Every id here needs a case in onClick.
        int[] clickIds = {R.id.ivBack, R.id.tvStrata, R.id.tvAreaType, R.id.tvPropertyType, R.id.tvSave};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        // The screen must be started with extras holding this key; with no extras getExtras
        // returns null and this line throws.
        currentPropertyDetails = (PropertyDetailsDataModel) getIntent().getExtras().getSerializable("property_object");
        tvTitle.setText(currentPropertyDetails.getAddress());
    }

    /**
     * A fresh service per call, using the auth_key stored at that time.
     */
    private MyPropertiesInterface getService() {
        return ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, MyPropertiesActivity.this).create(MyPropertiesInterface.class);
    }

    /**
     * Lists the service levels; the property's own is selected and coloured.
     */
    private void getServiceDetails() {
        if (mInternetCheck.isConnectingToInternet()) {
            // Built inline because the service levels come from CommonInterface, not from
            // getService.
            ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, MyPropertiesActivity.this).create(CommonInterface.class)
                    .getServiceDetails().enqueue(new Callback<MyPropertiesServicesModel>() {
                @Override
                public void onResponse(Call<MyPropertiesServicesModel> call, Response<MyPropertiesServicesModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        // Cleared first so a repeated load does not add a second set of rows.
                        llServices.removeAllViews();
                        // getDimension returns pixels, truncated by the cast, and the same value
                        // pads all four sides.
                        int padding = (int) getResources().getDimension(R.dimen.padding_08);
                        for (ServiceLevelDataModel level : response.body().getData()) {
                            CustomTextView tvService = new CustomTextView(mContext, null);
                            tvService.setText(level.getName());
                            tvService.setPadding(padding, padding, padding, padding);
                            // Only a level whose service_type_id equals the property's is marked:
                            // selected, primary background and white text; the others get white
                            // with black text.
                            boolean own = level.getService_type_id().equals(currentPropertyDetails.getService_type_id());
                            tvService.setSelected(own);
                            tvService.setBackgroundColor(getResources().getColor(own ? R.color.colorPrimary : R.color.colorWhite));
                            tvService.setTextColor(getResources().getColor(own ? R.color.colorWhite : R.color.colorBlack));
                            llServices.addView(tvService);
                        }
                    } else if (!response.isSuccessful()) {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<MyPropertiesServicesModel> call, Throwable t) {
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llHeader, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    /**
     * Offline, nothing is requested and no snackbar shows, so the fields stay blank.
     */
    private void getAdvancedDetails() {
        if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(mContext);
            getService().getAdvancedDetails(currentPropertyDetails.getProperty_id()).enqueue(new Callback<MyPropertiesAdvancedModel>() {
                @Override
                public void onResponse(Call<MyPropertiesAdvancedModel> call, Response<MyPropertiesAdvancedModel> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            setAdvancedDetails(response.body().getData());
                        } else {
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                        }
                    } else {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<MyPropertiesAdvancedModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        }
    }

    private void setAdvancedDetails(MyPropertiesAdvancedDataModel data) {
        // The text fields take the server's strings as they are.
        etBedroom.setText(data.getBedroom());
        etBathroom.setText(data.getBathroom());
        etAreaValue.setText(data.getArea_value());
        etSpecialCondition.setText(data.getSpecial_condition());
        // part_of_strata "1" gives position 1, shown as "Y"; empty gives -1, nothing chosen.
        mStrataPosition = toPosition(data.getPart_of_strata());
        // indexOf gives -1 for a value not in the list.
        mAreaTypePosition = areaTypes.indexOf(data.getArea_type());
        // The id maps back to a position by subtracting one: "2" gives 1, "Apartment"; an empty id
        // gives -1 - 1 = -2, which showChoices and the save treat as nothing chosen and
        // openSpinner clamps to 0.
        mPropertyTypePosition = toPosition(data.getProperty_type_id()) - 1;
        showChoices();
        // The adapter is handed this same list, so its rows and the save work on the same filter
        // objects.
        mFilters = data.getFilters();
        rvFilters.setAdapter(new MypropertiesFiltersAdapter(mContext, mFilters, this, getSupportFragmentManager()));
    }

    /**
     * The number the text holds, or -1 when there is none.
     */
    private int toPosition(String value) {
        // Text that is not a number throws NumberFormatException.
        return TextUtils.isEmpty(value) ? -1 : Integer.parseInt(value);
    }

    private void showChoices() {
        // Both bounds are checked because the position comes from server text; strata "5" leaves
        // the field blank.
        tvStrata.setText(mStrataPosition >= 0 && mStrataPosition < yesORnoList.size() ? yesORnoList.get(mStrataPosition) : "");
        // Only the lower bound is needed, as indexOf never returns a position past the list.
        tvAreaType.setText(mAreaTypePosition >= 0 ? areaTypes.get(mAreaTypePosition) : "");
        tvPropertyType.setText(mPropertyTypePosition >= 0 && mPropertyTypePosition < propertyTypes.size() ? propertyTypes.get(mPropertyTypePosition) : "");
    }

    private void openSpinner(ArrayList<String> list, int type, int position) {
        BottomSheetSpinnerFragment bottomSheetSpinnerFragment = new BottomSheetSpinnerFragment();
        // Math.max opens the sheet on the first row while nothing is chosen, at -1 or -2.
        bottomSheetSpinnerFragment.setValue(list, this, type, Math.max(position, 0));
        bottomSheetSpinnerFragment.show(getSupportFragmentManager(), bottomSheetSpinnerFragment.getTag());
        // With the sheet not cancelable, back and outside touches do not dismiss it.
        bottomSheetSpinnerFragment.setCancelable(false);
    }

    @Override
    public void setData(Object selectedData, int position, int type) {
        // The type is the code passed to openSpinner, telling which choice the position belongs
        // to; selectedData is not used.
        switch (type) {
            case STRATA:
                mStrataPosition = position;
                break;
            case AREA_TYPE:
                mAreaTypePosition = position;
                break;
            case PROPERTY_TYPE:
                mPropertyTypePosition = position;
                break;
        }
        // All three texts are refreshed from the positions.
        showChoices();
    }

    @Override
    public void OnClickSelect(List<MypropertiesFiltersAdapter.ViewHolder> holderList, List<Integer> filtersPosition) {
        // The adapter's positions are the rows' indexes into yesORnoList, which are the values.
        for (int i = 0; i < filtersPosition.size(); i++) {
            mFilters.get(i).setValue(String.valueOf(filtersPosition.get(i)));
        }
    }

    private void saveAdvancedDetails() {
        if (mInternetCheck.isConnectingToInternet()) {
            ArrayList<String> values = new ArrayList<>();
            // A filter never changed keeps the value it was loaded with; values "1", "0", "1" are
            // sent as "1,0,1".
            for (MyPropertiesFiltersModel filter : mFilters) {
                values.add(filter.getValue());
            }
            MyPropertiesAdvanceUpdate advanceUpdate = new MyPropertiesAdvanceUpdate();
            advanceUpdate.setProperty_id(currentPropertyDetails.getProperty_id());
            advanceUpdate.setBedroom(etBedroom.getText().toString().trim());
            advanceUpdate.setBathroom(etBathroom.getText().toString().trim());
            // Strata goes back as its index, or "" when unset.
            advanceUpdate.setPart_of_strata(mStrataPosition >= 0 ? String.valueOf(mStrataPosition) : "");
            // Area type goes back as its text.
            advanceUpdate.setArea_type(mAreaTypePosition >= 0 ? areaTypes.get(mAreaTypePosition) : "");
            advanceUpdate.setArea_value(etAreaValue.getText().toString().trim());
            advanceUpdate.setSpecial_condition(etSpecialCondition.getText().toString().trim());
            // The inverse of the load: position 1 is sent as "2".
            advanceUpdate.setProperty_type_id(mPropertyTypePosition >= 0 ? String.valueOf(mPropertyTypePosition + 1) : "");
            // One value a filter, in the order of the list.
            advanceUpdate.setFilter(TextUtils.join(",", values));

            progressLoader.showProgress(mContext);
            // The content type is passed as the first argument, along with the body.
            getService().updateAdvancedDetails("application/json", advanceUpdate).enqueue(new Callback<MyPropertiesAdvancedModel>() {
                @Override
                public void onResponse(Call<MyPropertiesAdvancedModel> call, Response<MyPropertiesAdvancedModel> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()) {
                        // On any 2xx reply the server's message is shown whatever the status, and
                        // the screen stays open.
                        mApplicationClass.showToast(mContext, response.body().getMessage());
                    } else {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<MyPropertiesAdvancedModel> call, Throwable t) {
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
            case R.id.tvStrata:
                // Each sheet opens on the current choice.
                openSpinner(yesORnoList, STRATA, mStrataPosition);
                break;
            case R.id.tvAreaType:
                openSpinner(areaTypes, AREA_TYPE, mAreaTypePosition);
                break;
            case R.id.tvPropertyType:
                openSpinner(propertyTypes, PROPERTY_TYPE, mPropertyTypePosition);
                break;
            case R.id.tvSave:
                saveAdvancedDetails();
                break;
        }
    }
}
