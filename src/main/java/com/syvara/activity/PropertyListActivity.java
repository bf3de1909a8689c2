/*
 * Shows the user's properties in a scrolling carousel and reloads them from the server whenever
 * the screen resumes or the refresh icon is tapped. getPropertyDetails fetches the list through an
 * authenticated Retrofit call and appends a placeholder "add new property" entry. It then hands
 * the list to setPropertyData, which binds it to the PropertyListManager, wires item taps and
 * starts auto-scrolling. A property id left in shared preferences makes the screen open that
 * property's details once and then clears the id.
 */
package com.syvara.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.apiInterface.PropertyInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.carouselmanager.PropertyListAdapter;
import com.syvara.customview.carouselmanager.PropertyListManager;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;
import com.syvara.model.propertydetails.PropertyDetailsModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyListActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack, ivRefresh, ivNewProperty;
    LinearLayout llProperty;
    /**
     * Shared by the fetch callback, the adapter and the click listener. The anonymous adapter
     * reads this field rather than a captured copy, so each successful fetch that replaces the
     * list is what the carousel sees.
     */
    ArrayList<PropertyDetailsDataModel> arrayPropertyDetails;
    PropertyListManager propertyListManager;
    PropertyInterface apiService;
    ProgressLoader progressLoader;
    /**
     * Set by a field initializer when the activity is constructed, so it is the activity itself
     * and can be used before onCreate finishes.
     */
    Context mContext = PropertyListActivity.this;
    CheckInternet mInternetCheck;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_list);

        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();

        initialize();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the user returns to this screen, so the list is
        // fetched fresh every time, for example after adding a property elsewhere.
        getPropertyDetails();
    }

    private void getPropertyDetails() {

        if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(PropertyListActivity.this);
            // The service is rebuilt on every fetch using the key stored under "auth_key", falling
            // back to an empty string when none is stored.
            apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, PropertyListActivity.this).create(PropertyInterface.class);

            Call<PropertyDetailsModel> call = apiService.getTentantPropertyDetails();
            call.enqueue(new Callback<PropertyDetailsModel>() {
                @Override
                public void onResponse(Call<PropertyDetailsModel> call, Response<PropertyDetailsModel> response) {

                    if (response.isSuccessful()) {

                        // A fresh list is created per response, so a response with a false status
                        // leaves just the placeholder, giving a list of size 1.
                        arrayPropertyDetails = new ArrayList<>();
                        PropertyDetailsDataModel addPropertyModel = new PropertyDetailsDataModel();

                        if (response.body().isStatus()) {
                            arrayPropertyDetails = response.body().getData();
                        }

                        // The last entry is the "add new property" card
                        addPropertyModel.setAddress("ADD NEW PROPERTY");
                        // The placeholder is always appended last. The click listener relies on
                        // this when it compares a tapped position with size - 1.
                        arrayPropertyDetails.add(addPropertyModel);

                        setPropertyData();

                    } else {
                        // The loader is dismissed here only on the error and failure paths; on
                        // success it is passed on to setAdapter instead.
                        progressLoader.DismissProgress();
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }


                }

                @Override
                public void onFailure(Call<PropertyDetailsModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });

        } else {
            // No request is sent while offline. The snackbar is anchored to llProperty, so
            // initialize must already have run.
            mApplicationClass.showSnackbar(llProperty, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    private void setPropertyData() {

        // Defaults to 0, so a stored id that matches nothing opens the first entry. For stored id
        // "7" and ids [3, 7, placeholder], the loop yields 1. The loop does not break, so with
        // duplicate ids the last match wins.
        int storedPropertyIndex = 0;

        String property_id = mPreferencesUtil.GetStrVal("property_id", "");

        int i = 0;
        for (PropertyDetailsDataModel p : arrayPropertyDetails) {

            if (property_id.equals(p.getProperty_id())) {
                storedPropertyIndex = i;
            }

            i++;
        }

        propertyListManager.setAdapter(new PropertyListAdapter() {
            @Override
            public int getCount() {
                return arrayPropertyDetails.size();
            }

            @Override
            public ArrayList<PropertyDetailsDataModel> getArrayPropertyDetails() {
                return arrayPropertyDetails;
            }


        }, true, progressLoader, PropertyListActivity.this);

        // A non-empty stored id triggers a one-time jump to that property's details. The id is
        // cleared before the activity starts, so the next onResume does not reopen it.
        if (!property_id.equals("")) {

            mPreferencesUtil.SetStrVal("property_id", "");

            Intent intent = new Intent(mContext, PropertyDetailsActivity.class);
            Bundle bundle = new Bundle();

            bundle.putSerializable("property_object", arrayPropertyDetails.get(storedPropertyIndex));
            intent.putExtras(bundle);
            startActivity(intent);
        }


        propertyListManager.setOnItemClickListener(new PropertyListManager.OnItemClickListener() {

            @Override
            public void onItemClick(View item, int position) {

                Bundle bundle = new Bundle();

                // The last position is the placeholder card. It still sends the placeholder model
                // as property_object, with Addproperty set to true so the details screen treats it
                // as a new entry.
                if (position == arrayPropertyDetails.size() - 1) {
                    bundle.putBoolean("Addproperty", true);
                } else {
                    bundle.putBoolean("Addproperty", false);
                }

                Intent intent = new Intent(mContext, PropertyDetailsActivity.class);

                bundle.putSerializable("property_object", arrayPropertyDetails.get(position));

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Runs on every successful fetch, after the adapter and tap listener are in place.
        propertyListManager.startScrolling(3000);
    }

    /**
     * Looks up views and wires click handlers. onCreate calls this before onResume, so the views
     * used by getPropertyDetails and setPropertyData exist before the first fetch.
     */
    private void initialize() {

        llProperty = (LinearLayout) findViewById(R.id.llProperty);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        ivNewProperty = (ImageView) findViewById(R.id.ivNewProperty);

        // Starts empty and holds nothing until the first successful response replaces it.
        arrayPropertyDetails = new ArrayList<PropertyDetailsDataModel>();
        propertyListManager = (PropertyListManager) findViewById(R.id.propertyListManager);

        ivBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivNewProperty.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivRefresh:
                getPropertyDetails();
                break;

            // The header icon opens MyPropertiesBasicActivity directly, with flags marking the
            // property list as the source. The carousel's placeholder card instead goes to
            // PropertyDetailsActivity.
            case R.id.ivNewProperty:

                Intent intent = new Intent(mContext, MyPropertiesBasicActivity.class);

                intent.putExtra("fromHomepage", false);
                intent.putExtra("fromPropertyList", true);
                intent.putExtra("Addproperty", true);

                startActivity(intent);

                break;
        }

    }
}
