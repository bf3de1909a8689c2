/*
 * Shows one property's details screen from the object passed in the launching intent. In add mode
 * it shows a placeholder with the tiles switched off; otherwise it shows a filled detail view with
 * a map marker and tenant contact. Tile clicks all arrive in onClick, which either starts another
 * activity carrying the property's ids or makes an authenticated Retrofit call and shows the
 * result in the single shared PopupWindow. The lease-doc and finance lists are fetched once and
 * cached in fields, and lease checkbox states are kept between popup openings. Finance report
 * month and year come from a bottom-sheet picker, which reports back through setData.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiInterface.PropertyInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.CustomCheckedTextView;
import com.syvara.customview.CustomTextView;
import com.syvara.fragment.BottomSheetSpinnerFragment;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListModel;
import com.syvara.model.propertydetails.LeaseDocs_FinanceDataModel;
import com.syvara.model.propertydetails.LeaseDocs_FinanceModel;
import com.syvara.model.propertydetails.LeaseDocs_FinanceSubmitModel;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for every tile, arrow and picker row, as the map-ready callback,
 * and as the receiver of bottom-sheet picker results. All three routes therefore land in this one
 * object and share its fields.
 */
public class PropertyDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener,
        BottomSheetSpinnerFragment.SpinnerData {

    SupportMapFragment supportMapFragment;
    /**
     * Tile containers, plus the finance popup's month and year rows. Each of the eight tile cases
     * in onClick paints its own tile colorRedDark and the other seven boxgrey before acting.
     */
    LinearLayout llPropertyData, llAddView, llEditView, llAddProperty, llParent, llLeaseDocs, llFinance, llMonths, llYear, llMyProperties, llCashFlow, llTitles, llServices, llInsuranceWarranties, llAddBills;
    FrameLayout flStaticImage, flDyanamicMap, flHeader;
    FloatingActionButton fabWorkOrder;
    CustomTextView title;
    /**
     * These labels, together with the month and year arrows below, are bound by
     * displayFinancePopup from the finance popup layout. They are rebound on every build and stay
     * null until that popup has been built once.
     */
    CustomTextView tvMonth, tvYear;
    CustomTextView rent, agentname, leaseExpiry, tentant, tvTentantContact, points, currentValue, growthRate, benchmarkRent;
    CustomTextView btnNotify;
    ImageView ivAddProperty, ivBack, ivMonthUp, ivMonthDown, ivYearUp, ivYearDown;

    /**
     * The two finance report options act as a radio pair. Each click listener checks its own
     * option and clears the other, and the submit handler reads which one is checked.
     */
    CustomCheckedTextView cbMonthlyReport, cbYtdFinancial;
    LinearLayout llFinanceSubmit;

    /**
     * The one popup slot shared by the lease, finance and tenant views. onCreate creates it and
     * showNotify replaces it with a fresh instance. The lease and finance builders reuse whatever
     * instance is current, so each build sets its content view and dismiss listener again.
     */
    PopupWindow popup;
    CheckInternet mInternetCheck;
    LandlordApplication mApplicationClass;
    PropertyInterface apiService;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;
    Context mContext;
    Calendar mCalendar;
    int year;

    /**
     * Ids of the ticked lease documents. It is rebuilt from scratch on each lease submit and then
     * sent with the property id.
     */
    JSONArray mCheckedField;

    /**
     * Both lists stay null until their first non-empty fetch succeeds. onClick uses null to choose
     * between calling the server and rebuilding the popup from the cached list.
     */
    ArrayList<LeaseDocs_FinanceDataModel> mLeaseDocsList, mFinanceList;
    ArrayList<PropertyDetailsDataModel> arrayPropertyDetails;

    BottomSheetSpinnerFragment bottomSheetSpinnerFragment;
    boolean hasChanges = false;
    /**
     * Fixed month names whose index is the zero-based month position. Index 0 is sent to the
     * server as month "1".
     */
    final String months[] = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Current picker selections, held as indexes into monthsList and yearList. displayFinancePopup
     * resets them on every build, and setData updates them when the picker returns.
     */
    int monthPos = 0, yearPos = 0;

    /**
     * Remembers the state of each lease doc checkbox, keyed by document id. It is written whenever
     * the lease popup is dismissed and read back when the popup is rebuilt, so ticks persist for
     * the life of this activity.
     */
    JSONObject mLeasDocsSelected = new JSONObject();
    MyPropertiesInterface apiServiceProp;

    /**
     * This field is static, so the property most recently loaded by any instance of this activity
     * is the one every callback here reads. initialize sets it from the intent, and the map, the
     * network calls and the navigation extras take ids and tenant data from it.
     */
    static PropertyDetailsDataModel currentPropertyDetails;
    ArrayList<String> monthsList = new ArrayList<>();
    ArrayList<String> yearList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helpers are set up before initialize runs. initialize may call showWelcomeDialog,
        // which needs mPreferencesUtil, and both picker lists must be filled before any finance
        // popup reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_details);
        mContext = this;
        mCalendar = Calendar.getInstance();
        // This first instance serves the lease and finance popups until showNotify swaps in its
        // own.
        popup = new PopupWindow(mContext);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();
        monthsList.addAll(Arrays.asList(months));
        // Year choices run from 2016 through the device's current year, inclusive. For a year
        // three after 2016 the list has four entries, and the finance popup starts on index 3.
        int currentYear = mCalendar.get(Calendar.YEAR);
        for (int i = 2016; i <= currentYear; i++) {
            yearList.add(String.valueOf(i));
        }

        initialize();
    }

    private void openFinancialMonthSpinner() {
        // Each picker receives its request code and the current index, so the chosen row comes
        // back to setData under the matching code.
        if (monthsList.size() > 0)
            CommonDialog(monthsList, 67, monthPos);
    }

    private void openFinancialYearSpinner() {
        if (yearList.size() > 0)
            CommonDialog(yearList, 68, yearPos);
    }

    /**
     * Shows a bottom sheet listing arrList, with this activity as the receiver.
     * setCancelable(false) stops back presses and outside taps from dismissing it. The chosen
     * index comes back through setData together with reqCode.
     */
    private void CommonDialog(ArrayList<String> arrList, int reqCode, int position) {
        hasChanges = true;
        bottomSheetSpinnerFragment = new BottomSheetSpinnerFragment();
        bottomSheetSpinnerFragment.show(getSupportFragmentManager(), bottomSheetSpinnerFragment.getTag());
        bottomSheetSpinnerFragment.setValue(arrList, this, reqCode, position);
        bottomSheetSpinnerFragment.setCancelable(false);
    }

    /**
     * Fetches the lease-doc catalogue, caches it in mLeaseDocsList and opens the lease popup
     * anchored on its tile. An empty list only shows a toast and leaves the cache null, so the
     * next tap on the tile fetches again.
     */
    private void getLeaseDocsList() {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // Avoids starting a second loader while one is already showing. Every callback
                // path dismisses it again.
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                // A new service is built for each request, so the auth_key currently stored in
                // preferences is the one used.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(PropertyInterface.class);
                apiService.getLeaseDocsDetails().enqueue(new Callback<LeaseDocs_FinanceModel>() {
                    @Override
                    public void onResponse(Call<LeaseDocs_FinanceModel> call, Response<LeaseDocs_FinanceModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            // The HTTP status and the body's own status flag are checked
                            // separately. A 2xx reply can still report a server-side failure, and
                            // its message is then shown as a toast.
                            if (response.body().isStatus()) {
                                if (response.body().getData().size() > 0) {
                                    mLeaseDocsList = response.body().getData();
                                    displayLeaseAndDocsPopup(llLeaseDocs);
                                } else {
                                    mApplicationClass.showToast(mContext, "Data Not Found!!!");
                                }
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaseDocs_FinanceModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());

                    }

                });
            } else {
                // When offline no request is made, and a snackbar is attached to the lease tile.
                mApplicationClass.showSnackbar(llLeaseDocs, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getLeaseDocsList for finance. The result is cached in mFinanceList and the
     * finance popup opens on its tile.
     */
    private void getFinanceDocsList() {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(PropertyInterface.class);
                apiService.getFinanceDocsDetails().enqueue(new Callback<LeaseDocs_FinanceModel>() {
                    @Override
                    public void onResponse(Call<LeaseDocs_FinanceModel> call, Response<LeaseDocs_FinanceModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                if (response.body().getData().size() > 0) {
                                    mFinanceList = response.body().getData();
                                    displayFinancePopup(llFinance);
                                } else {
                                    mApplicationClass.showToast(mContext, "Data Not Found!!!");
                                }
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaseDocs_FinanceModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());

                    }

                });
            } else {
                mApplicationClass.showSnackbar(llFinance, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the property id and the ids in mCheckedField. It depends on getSelCheckBoxID having
     * filled that array first, which the lease submit handler does, refusing to continue with
     * fewer than one id.
     */
    private void submitLeaseDocData() {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(PropertyInterface.class);
                apiService.sendLeaseDocMail(currentPropertyDetails.getProperty_id(), mCheckedField).enqueue(new Callback<LeaseDocs_FinanceSubmitModel>() {
                    @Override
                    public void onResponse(Call<LeaseDocs_FinanceSubmitModel> call, Response<LeaseDocs_FinanceSubmitModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            // Both body outcomes show the server's message. Only an HTTP error
                            // goes to the generic error display.
                            if (response.body().isStatus()) {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaseDocs_FinanceSubmitModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());

                    }
                });
            } else {
                mApplicationClass.showSnackbar(llLeaseDocs, getString(R.string.noInternetMess), getString(R.string.actionName));

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Requests a finance report for the current property. month is a one-based number as a string,
     * and year is the label text. For example, March of the newest year arrives as "3" and that
     * year's label.
     */
    private void submitFinanceData(String report_type, String month, String year) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(PropertyInterface.class);
                apiService.sendFinanceMail(currentPropertyDetails.getProperty_id(), report_type, month, year).enqueue(new Callback<LeaseDocs_FinanceSubmitModel>() {
                    @Override
                    public void onResponse(Call<LeaseDocs_FinanceSubmitModel> call, Response<LeaseDocs_FinanceSubmitModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // A successful send uses a long plain toast, while the other
                                // outcomes go through the application helper.
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        // The finance popup stays open while the request runs and closes after any
                        // HTTP reply. After a network failure it stays open.
                        if (popup != null && popup.isShowing()) {
                            popup.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaseDocs_FinanceSubmitModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());

                    }
                });
            } else {
                mApplicationClass.showSnackbar(llLeaseDocs, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // notify tenant
    private void notifyTenant(final PopupWindow popup) {
        // Sends the tenant id and the property's public id. The tenant popup is passed in so that
        // it can be closed once a reply arrives.
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(PropertyInterface.class);
                apiService.sendTenantNotify(currentPropertyDetails.getTenant_id(), currentPropertyDetails.getProperty_pub_id()).enqueue(new Callback<LeaseDocs_FinanceSubmitModel>() {
                    @Override
                    public void onResponse(Call<LeaseDocs_FinanceSubmitModel> call, Response<LeaseDocs_FinanceSubmitModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            // The popup is closed for any 2xx reply before the body flag is read,
                            // so both server outcomes leave the tenant view and show a message.
                            // HTTP errors leave it open.
                            popup.dismiss();
                            if (response.body().isStatus()) {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaseDocs_FinanceSubmitModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());

                    }
                });
            } else {
                mApplicationClass.showSnackbar(llLeaseDocs, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the lease popup from mLeaseDocsList with one checkbox per document, tagged with that
     * document's id. Earlier ticks are restored from mLeasDocsSelected, and the popup is anchored
     * on the given tile.
     */
    private void displayLeaseAndDocsPopup(View layout) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.pop_up_window_lease_docs, null);
            LinearLayout llMain = (LinearLayout) alertLayout.findViewById(R.id.llMain);
            LinearLayout submitLayout = (LinearLayout) alertLayout.findViewById(R.id.llSubmit);

            // One LayoutParams instance is shared by every checkbox. Its margins are reset on each
            // pass to the same value, so all rows get identical spacing.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (int i = 0; i < mLeaseDocsList.size(); i++) {
                View v = inflater.inflate(R.layout.filter_checkbox, null);
                v.setMinimumHeight((int) getResources().getDimension(R.dimen.view_height_18));
                v.setMinimumWidth((int) getResources().getDimension(R.dimen.view_height_18));
                v.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_08);
                lp.setMargins(margin, margin, margin, margin);
                // filter_checkbox must inflate with a CheckBox at its root, because the view is
                // cast directly. The tag set on it is the id that both collectors read later.
                CheckBox cb = (CheckBox) v;
                cb.setTag(mLeaseDocsList.get(i).getId());
                cb.setText(mLeaseDocsList.get(i).getName());
                cb.setLayoutParams(lp);

                // Only ids recorded by an earlier dismissal are restored. Documents seen for the
                // first time keep the layout's default state.
                if (mLeasDocsSelected.has(mLeaseDocsList.get(i).getId())) {
                    cb.setChecked(mLeasDocsSelected.getBoolean(mLeaseDocsList.get(i).getId()));
                }
                llMain.addView(cb);
            }

            submitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The array is replaced on each submit, so ids from an earlier attempt never
                    // carry over.
                    mCheckedField = new JSONArray();
                    getSelCheckBoxID(llMain);
                    if (mCheckedField.length() < 1) {
                        Toast.makeText(mContext, "Please Select at least one option", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Dismissing fires the listener set below, which saves the current ticks into
                    // mLeasDocsSelected before the request starts.
                    popup.dismiss();
                    submitLeaseDocData();

                }

            });

            // This listener is set on every build because the shared popup may still hold the
            // finance popup's empty listener, or a lease listener bound to a previous checkbox
            // container.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getSelCheckBoxVal(llMain, mLeasDocsSelected);
                }
            });
            popup.setContentView(alertLayout);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setWidth((int) getResources().getDimension(R.dimen.view_height_280));
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new BitmapDrawable());
            // The x offset is half the tile width minus a margin dimension, and the y offset is
            // the tile height. For example, a 400-pixel tile and a 40-pixel margin give x = 160.
            popup.showAtLocation(layout, Gravity.BOTTOM | Gravity.START, (layout.getWidth() / 2) - ((int) getResources().getDimension(R.dimen.margin_20)), layout.getHeight());
            popup.showAsDropDown(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the container depth-first, descending into nested LinearLayouts, and appends the tag
     * of each checked CheckBox to mCheckedField. Other views are skipped. The caller must create
     * mCheckedField before calling.
     */
    private void getSelCheckBoxID(LinearLayout linearLayout) {
        try {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View v = linearLayout.getChildAt(i);
                if (v instanceof LinearLayout) {
                    getSelCheckBoxID((LinearLayout) v);
                } else if (v instanceof CheckBox) {
                    if (((CheckBox) v).isChecked()) {
                        mCheckedField.put(v.getTag().toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same walk as getSelCheckBoxID, but it records every checkbox as tag mapped to its checked
     * state. Unticking a box therefore overwrites an earlier true.
     */
    private void getSelCheckBoxVal(LinearLayout linearLayout, JSONObject checkedField) {
        try {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View v = linearLayout.getChildAt(i);
                if (v instanceof LinearLayout) {
                    getSelCheckBoxVal((LinearLayout) v, checkedField);
                } else if (v instanceof CheckBox) {
                    checkedField.put(v.getTag().toString(), ((CheckBox) v).isChecked());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows arrList[position] in tv and sets both arrows for the list bounds. The up arrow is made
     * inactive at index 0, the down arrow at the last index, and both when the list has one entry.
     * "Inactive" means no listener and the faded drawable. For twelve months, index 0 loses up,
     * index 11 loses down, and index 5 keeps both.
     */
    private void setDetails(ArrayList<String> arrList, int position, ImageView ivUp, ImageView ivDown, CustomTextView tv) {
        try {
            int arrListSize = arrList.size();
            // An empty list or an out-of-range position returns before anything changes, leaving
            // the label and arrows as they were.
            if (arrListSize == 0 || position < 0 || position >= arrListSize) {
                return;
            } else if (arrListSize == 1) {
                ivUp.setOnClickListener(null);
                ivDown.setOnClickListener(null);
                ivUp.setImageResource(R.drawable.ic_up_red_tr);
                ivDown.setImageResource(R.drawable.ic_down_red_tr);
            } else if (position == 0) {
                ivUp.setOnClickListener(null);
                ivDown.setOnClickListener(PropertyDetailsActivity.this);
                ivUp.setImageResource(R.drawable.ic_up_red_tr);
                ivDown.setImageResource(R.drawable.ic_down_red);
            } else if (position == arrList.size() - 1) {
                ivUp.setOnClickListener(PropertyDetailsActivity.this);
                ivDown.setOnClickListener(null);
                ivUp.setImageResource(R.drawable.ic_up_red);
                ivDown.setImageResource(R.drawable.ic_down_red_tr);
            } else {
                ivUp.setOnClickListener(PropertyDetailsActivity.this);
                ivDown.setOnClickListener(PropertyDetailsActivity.this);
                ivUp.setImageResource(R.drawable.ic_up_red);
                ivDown.setImageResource(R.drawable.ic_down_red);
            }

            // set value
            tv.setText(arrList.get(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a new finance popup and rebinds the month and year fields to its views. It resets
     * the picker to the current month and the newest year, then wires the two report options and
     * the submit button.
     */
    private void displayFinancePopup(View layout) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.pop_up_window_finance, null);
            cbMonthlyReport = (CustomCheckedTextView) alertLayout.findViewById(R.id.cbMonthlyReport);
            cbYtdFinancial = (CustomCheckedTextView) alertLayout.findViewById(R.id.cbYtdFinancial);
            llFinanceSubmit = (LinearLayout) alertLayout.findViewById(R.id.llSubmit);
            llMonths = (LinearLayout) alertLayout.findViewById(R.id.llMonths);
            llYear = (LinearLayout) alertLayout.findViewById(R.id.llYear);
            tvMonth = (CustomTextView) alertLayout.findViewById(R.id.tvMonth);
            tvYear = (CustomTextView) alertLayout.findViewById(R.id.tvYear);
            ivMonthUp = (ImageView) alertLayout.findViewById(R.id.ivMonthUp);
            ivMonthDown = (ImageView) alertLayout.findViewById(R.id.ivMonthDown);
            ivYearUp = (ImageView) alertLayout.findViewById(R.id.ivYearUp);
            ivYearDown = (ImageView) alertLayout.findViewById(R.id.ivYearDown);

            // The arrows and rows all go to onClick, where each opens the matching picker instead
            // of stepping the value. The setDetails calls below may then remove the listener from
            // an arrow at either end of its list.
            ivMonthUp.setOnClickListener(PropertyDetailsActivity.this);
            ivMonthDown.setOnClickListener(PropertyDetailsActivity.this);
            ivYearUp.setOnClickListener(PropertyDetailsActivity.this);
            ivYearDown.setOnClickListener(PropertyDetailsActivity.this);

            llMonths.setOnClickListener(PropertyDetailsActivity.this);
            llYear.setOnClickListener(PropertyDetailsActivity.this);


            // Every build starts on the newest year and on the month held by mCalendar since
            // onCreate, discarding any earlier pick. Calendar.MONTH is zero-based, which matches
            // the months array index.
            yearPos = yearList.size() - 1;
            setDetails(yearList, yearPos, ivYearUp, ivYearDown, tvYear);

            monthPos = mCalendar.get(Calendar.MONTH);
            setDetails(monthsList, monthPos, ivMonthUp, ivMonthDown, tvMonth);


            cbMonthlyReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cbMonthlyReport.setChecked(true);
                    cbYtdFinancial.setChecked(false);
                }
            });

            cbYtdFinancial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cbMonthlyReport.setChecked(false);
                    cbYtdFinancial.setChecked(true);
                }
            });

            llFinanceSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The monthly option is chosen when both read as checked. When neither is
                    // checked, submit stops with a toast and sends nothing.
                    String reportType;
                    if (cbMonthlyReport.isChecked()) {
                        reportType = "monthly_report";
                    } else if (cbYtdFinancial.isChecked()) {
                        reportType = "ytd_financial";
                    } else {
                        Toast.makeText(mContext, "Please Select at least one option", Toast.LENGTH_SHORT).show();
                        return;

                    }
                    // monthPos + 1 turns the zero-based index into a month number, so index 11
                    // sends "12". The year is read from the label, which setDetails keeps equal to
                    // yearList[yearPos].
                    submitFinanceData(reportType, String.valueOf(monthPos + 1), tvYear.getText().toString());

                }

            });

            // Replaces any lease dismiss listener left on the shared popup, so closing the finance
            // popup does not walk a stale lease checkbox container.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popup.setContentView(alertLayout);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setWidth((int) getResources().getDimension(R.dimen.view_height_280));
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.showAtLocation(layout, Gravity.BOTTOM | Gravity.START, (layout.getWidth() / 2) - ((int) getResources().getDimension(R.dimen.margin_16)), layout.getHeight());
            popup.showAsDropDown(layout);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Turns off the map toolbar, places one marker at the stored coordinates titled with the
        // tenant name, and zooms to level 12. It reads currentPropertyDetails, which initialize
        // sets from the intent.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        LatLng latLng = new LatLng(currentPropertyDetails.getLatitude(), currentPropertyDetails.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(latLng).title(currentPropertyDetails.getTenant()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
    }

    /**
     * Binds the views and registers this activity as the click listener for every tile. It then
     * reads the intent, where the Addproperty flag chooses between the add layout and the detail
     * layout.
     */
    private void initialize() {
        arrayPropertyDetails = new ArrayList<>();

        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is requested in both modes, including add mode, where its frame is hidden.
        supportMapFragment.getMapAsync(this);

        flHeader = (FrameLayout) findViewById(R.id.flHeader);
        llParent = (LinearLayout) findViewById(R.id.llParent);
        llPropertyData = (LinearLayout) findViewById(R.id.llPropertyData);
        llAddProperty = (LinearLayout) findViewById(R.id.llAddProperty);
        llAddView = (LinearLayout) findViewById(R.id.llAddView);
        llEditView = (LinearLayout) findViewById(R.id.llEditView);
        flStaticImage = (FrameLayout) findViewById(R.id.flStaticImage);
        flDyanamicMap = (FrameLayout) findViewById(R.id.flDyanamicMap);
        llLeaseDocs = (LinearLayout) findViewById(R.id.llLeaseDocs);
        llFinance = (LinearLayout) findViewById(R.id.llFinance);

        llMyProperties = (LinearLayout) findViewById(R.id.llMyProperties);
        llCashFlow = (LinearLayout) findViewById(R.id.llCashFlow);
        fabWorkOrder = (FloatingActionButton) findViewById(R.id.fabWorkOrder);
        llTitles = (LinearLayout) findViewById(R.id.llTitles);
        llServices = (LinearLayout) findViewById(R.id.llServices);
        llInsuranceWarranties = (LinearLayout) findViewById(R.id.llInsuranceWarranties);
        llAddBills = (LinearLayout) findViewById(R.id.llAddBills);

        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivAddProperty = (ImageView) findViewById(R.id.ivAddProperty);
        title = (CustomTextView) findViewById(R.id.tvTitle);
        rent = (CustomTextView) findViewById(R.id.tvRent);
        agentname = (CustomTextView) findViewById(R.id.tvAgent);
        leaseExpiry = (CustomTextView) findViewById(R.id.tvLeaseExpiry);
        tentant = (CustomTextView) findViewById(R.id.tvTentant);
        tvTentantContact = (CustomTextView) findViewById(R.id.tvTentantContact);

        points = (CustomTextView) findViewById(R.id.tvPoints);
        currentValue = (CustomTextView) findViewById(R.id.tvCurrentValue);
        growthRate = (CustomTextView) findViewById(R.id.tvGrowthRate);
        benchmarkRent = (CustomTextView) findViewById(R.id.tvbenchmarkRent);
        btnNotify = (CustomTextView) findViewById(R.id.btnNotify);

        llLeaseDocs.setOnClickListener(this);
        llFinance.setOnClickListener(this);
        llMyProperties.setOnClickListener(this);
        llCashFlow.setOnClickListener(this);
        llTitles.setOnClickListener(this);
        llServices.setOnClickListener(this);
        llInsuranceWarranties.setOnClickListener(this);
        llAddBills.setOnClickListener(this);
        fabWorkOrder.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivAddProperty.setOnClickListener(this);
        btnNotify.setOnClickListener(this);

        // Callers must supply extras that include a serializable property_object, because both are
        // used directly. The title falls back to "NA" when the address is empty.
        Bundle args = getIntent().getExtras();
        boolean addProperty = args.getBoolean("Addproperty", false);
        currentPropertyDetails = (PropertyDetailsDataModel) args.getSerializable("property_object");

        title.setText(!TextUtils.isEmpty(currentPropertyDetails.getAddress()) ? currentPropertyDetails.getAddress() : "NA");

        // Add mode hides the property data and the map, and shows the padded static image. It
        // removes the listeners from all eight tiles registered above, so only back, add property,
        // work order and notify still respond.
        if (addProperty) {
            llPropertyData.setVisibility(View.GONE);
            llAddProperty.setVisibility(View.VISIBLE);
            flDyanamicMap.setVisibility(View.GONE);
            llAddView.setVisibility(View.VISIBLE);
            llEditView.setVisibility(View.GONE);
            flStaticImage.setVisibility(View.VISIBLE);
            int padding = (int) getResources().getDimension(R.dimen.padding_08);
            flStaticImage.setPadding(padding, padding, padding, padding);

            llLeaseDocs.setOnClickListener(null);
            llFinance.setOnClickListener(null);

            llMyProperties.setOnClickListener(null);
            llCashFlow.setOnClickListener(null);
            llTitles.setOnClickListener(null);

            llServices.setOnClickListener(null);
            llInsuranceWarranties.setOnClickListener(null);
            llAddBills.setOnClickListener(null);


            // Uses the app's dark primary colour for the background and, on Lollipop and later
            // where setStatusBarColor exists, a black status bar.
            llParent.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            flHeader.setBackgroundColor(Color.alpha(getResources().getColor(R.color.colorPrimaryDark)));
            flHeader.setAlpha(0.8f);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.setStatusBarColor(this.getResources().getColor(R.color.colorBlack));
            }

        } else {
            llAddView.setVisibility(View.GONE);
            llEditView.setVisibility(View.VISIBLE);
            llPropertyData.setVisibility(View.VISIBLE);
            llAddProperty.setVisibility(View.GONE);
            flDyanamicMap.setVisibility(View.VISIBLE);
            flStaticImage.setVisibility(View.GONE);
            flStaticImage.setPadding(0, 0, 0, 0);

            // getColour must not be null, and a non-empty value must be a string that
            // Color.parseColor accepts, such as #RRGGBB. An empty string skips recolouring and
            // keeps the layout colours.
            if (!(currentPropertyDetails.getColour().equals(""))) {
                llParent.setBackgroundColor(Color.parseColor(currentPropertyDetails.getColour()));
                flHeader.setBackgroundColor(Color.alpha(Color.parseColor(currentPropertyDetails.getColour())));
                flHeader.setAlpha(0.8f);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Window window = this.getWindow();
                    window.setStatusBarColor(Color.parseColor(currentPropertyDetails.getColour()));

                }
            }

            agentname.setText(!TextUtils.isEmpty(currentPropertyDetails.getAgent_name()) ? currentPropertyDetails.getAgent_name() : "NA");
            // Rent shows 0 only when null, and points show 0 when null or empty. Current value,
            // growth rate and benchmark rent are concatenated as returned, so a null prints as the
            // word null.
            rent.setText("$ " + (currentPropertyDetails.getRent() == null ? "0" : currentPropertyDetails.getRent()));
            leaseExpiry.setText(currentPropertyDetails.getLease_expiring() != null && !currentPropertyDetails.getLease_expiring().equals("") ? currentPropertyDetails.getLease_expiring() : "NA");
            tentant.setText(currentPropertyDetails.getTenant() != null && !currentPropertyDetails.getTenant().equals("") ? currentPropertyDetails.getTenant() : "NA");
            points.setText("$ " + (currentPropertyDetails.getPoints_to_date() != null && !currentPropertyDetails.getPoints_to_date().equals("") ? currentPropertyDetails.getPoints_to_date() : "0"));

            currentValue.setText("$ " + currentPropertyDetails.getCurrent_value());
            growthRate.setText(currentPropertyDetails.getGrowth_rate() + " %");
            benchmarkRent.setText("$ " + currentPropertyDetails.getBenchmark_rent());
            tvTentantContact.setText(currentPropertyDetails.getTenant_mobile() != null && !currentPropertyDetails.getTenant_mobile().equals("") ? currentPropertyDetails.getTenant_mobile() : "NA");
            // A real mobile number hides the number text and shows the notify button, which opens
            // showNotify with the full contact details. The "NA" placeholder is the switch, so a
            // stored mobile equal to "NA" shows the text instead.
            if (!tvTentantContact.getText().toString().equals("NA")) {
                btnNotify.setVisibility(View.VISIBLE);
                tvTentantContact.setVisibility(View.GONE);
            } else {
                tvTentantContact.setVisibility(View.VISIBLE);
                btnNotify.setVisibility(View.GONE);
            }

            // The welcome dialog appears only in detail mode, and only until its yes button stores
            // the propertieslist_window flag. Closing it with the cancel icon leaves the flag
            // unset, so it returns on the next visit.
            if (!mPreferencesUtil.GetBolStatus(CommonConstants.propertieslist_window, false)) {
                showWelcomeDialog();
            }

        }


    }


    /**
     * Replaces the shared popup with a new tenant-info popup, dismissing any popup already
     * showing, and fills email, mobile and notice with "NA" fallbacks. The call and mail icons
     * close the popup and launch an app only when their field is not "NA". The notify button
     * passes the popup to notifyTenant.
     */
    private void showNotify(View v) {
        try {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            // From here on, lease and finance popups reuse this instance, which is why their
            // builders set content and dismiss listener each time.
            popup = new PopupWindow(PropertyDetailsActivity.this);
            LayoutInflater inflater = PropertyDetailsActivity.this.getLayoutInflater();
            final View tenantInfoView = inflater.inflate(R.layout.tenant_info, null);

            CustomTextView txtMail = (CustomTextView) tenantInfoView.findViewById(R.id.txtMail);
            CustomTextView tvMobile = (CustomTextView) tenantInfoView.findViewById(R.id.tvMobile);
            CustomTextView tvDescrip = (CustomTextView) tenantInfoView.findViewById(R.id.tvDescrip);
            ImageView ivMail = (ImageView) tenantInfoView.findViewById(R.id.ivMail);
            ImageView ivCall = (ImageView) tenantInfoView.findViewById(R.id.ivCall);
            // This local shadows the activity field of the same name. It is the button inside the
            // popup, and it is the only one that calls notifyTenant.
            CustomTextView btnNotify = (CustomTextView) tenantInfoView.findViewById(R.id.btnNotify);

            txtMail.setText(currentPropertyDetails.getTenant_email() != null && !currentPropertyDetails.getTenant_email().equals("") ? currentPropertyDetails.getTenant_email() : "NA");
            tvMobile.setText(currentPropertyDetails.getTenant_mobile() != null && !currentPropertyDetails.getTenant_mobile().equals("") ? currentPropertyDetails.getTenant_mobile() : "NA");
            tvDescrip.setText(currentPropertyDetails.getTenant_notice() != null && !currentPropertyDetails.getTenant_notice().equals("") ? currentPropertyDetails.getTenant_notice() : "NA");

            popup.setContentView(tenantInfoView);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setWidth((int) getResources().getDimension(R.dimen.view_height_300));
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);

            // set call click
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (!tvMobile.getText().toString().equals("NA")) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + tvMobile.getText().toString()));
                        mContext.startActivity(callIntent);
                    }
                }

            });

            // set mail click
            ivMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (!txtMail.getText().toString().equals("NA")) {
                        String uriText = "mailto:" + txtMail.getText().toString();
                        // ACTION_SENDTO with a mailto URI resolves only to apps that handle that
                        // scheme. When none is installed, startActivity throws
                        // ActivityNotFoundException, which becomes a toast here.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri.parse(uriText));

                        try {
                            mContext.startActivity(sendIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            });

            // set notify click
            btnNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the popup field at click time, which is this tenant popup unless a
                    // later show has replaced it.
                    notifyTenant(popup);
                }

            });


            popup.setBackgroundDrawable(new BitmapDrawable());
            // The popup is pinned with right gravity, and its y offset is the anchor height minus
            // a fixed dimension. For example, a 140-pixel button and a 100-pixel dimension give
            // 40.
            popup.showAtLocation(v, Gravity.RIGHT, 0, v.getHeight() - (int) getResources().getDimension(R.dimen.view_height_100));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the property management welcome popup until the user confirms it.
     */
    private void showWelcomeDialog() {
        try {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.pop_up_welcome);
            // Neither back nor an outside touch closes this dialog, so it closes only through the
            // yes button or the cancel icon. Only yes stores the flag that stops initialize from
            // showing it again.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView title = (CustomTextView) dialog.findViewById(R.id.tvTitle);
            title.setText("Property Management");

            final CustomTextView yesButton = (CustomTextView) dialog.findViewById(R.id.btnYes);
            CustomTextView message = (CustomTextView) dialog.findViewById(R.id.tvMessage);
            message.setText(getResources().getString(R.string.propertieslist_welcome));
            ImageView ivCancel = (ImageView) dialog.findViewById(R.id.ivCancel);
            // Brought to the front so the cancel icon is drawn above, and receives touches over,
            // any sibling that overlaps it.
            ivCancel.bringToFront();

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPreferencesUtil.SetBolVal(CommonConstants.propertieslist_window, true);
                    dialog.dismiss();
                }
            });

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. The eight tile cases highlight their tile, then open a popup or
        // start an activity with the property's ids. The finance popup's rows and arrows open the
        // month or year picker.
        switch (v.getId()) {
            case R.id.fabWorkOrder:
                try {
                    Intent intent = new Intent(mContext, WorkOrderActivity.class);
                    intent.putExtra("property_id", currentPropertyDetails.getProperty_id());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llLeaseDocs:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.colorRedDark));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llServices.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    // The shared popup may be showing tenant or finance content, so it is closed
                    // before lease content is loaded into it.
                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    // Only the first successful tap fetches. Later taps rebuild the popup from the
                    // cache, keeping earlier checkbox states.
                    if (mLeaseDocsList == null) {
                        getLeaseDocsList();
                    } else {
                        displayLeaseAndDocsPopup(llLeaseDocs);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.llFinance:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.colorRedDark));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llServices.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.boxgrey));

                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    // Unlike the lease popup, every reopening of the finance popup resets month,
                    // year and report choice to their defaults.
                    if (mFinanceList == null) {
                        getFinanceDocsList();
                    } else {
                        displayFinancePopup(llFinance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.llMyProperties:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.colorRedDark));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llServices.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.boxgrey));

                    // The property id is passed through preferences under property_id, while the
                    // intent carries only the navigation flags. The Addproperty flag is false
                    // here.
                    Intent intent = new Intent(mContext, MyPropertiesBasicActivity.class);
                    intent.putExtra("fromHomepage", false);
                    intent.putExtra("fromPropertyList", true);
                    intent.putExtra("Addproperty", false);
                    mPreferencesUtil.SetStrVal("property_id", currentPropertyDetails.getProperty_id());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llCashFlow:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.colorRedDark));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llServices.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.boxgrey));

                    // Cash flow receives the whole property object as a serializable extra, plus
                    // its id as a separate extra, and opens with a fade-in transition.
                    Bundle extras = new Bundle();
                    Intent intent = new Intent(this, FlipActivity.class);
                    intent.putExtra("property_id", currentPropertyDetails.getProperty_id());
                    extras.putSerializable("property_object", currentPropertyDetails);
                    intent.putExtras(extras);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.llTitles:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.colorRedDark));
                    llServices.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.boxgrey));

                    // Titles first fetch the property's title documents, and the title screen
                    // opens only after the server reports success.
                    getBillWarrantyList(currentPropertyDetails.getProperty_id(), "title");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llServices:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llServices.setBackgroundColor(getResources().getColor(R.color.colorRedDark));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.boxgrey));

                    Bundle extras = new Bundle();
                    Intent intent = new Intent(this, MyPropertiesActivity.class);
                    extras.putSerializable("property_object", currentPropertyDetails);
                    intent.putExtras(extras);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llInsuranceWarranties:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llServices.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.colorRedDark));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.boxgrey));

                    // The Bundle added here is empty, so the two ids travel only as direct extras.
                    // The same pattern is used for bills below.
                    Intent intent = new Intent(this, InsuranceWarrantyActivity.class);
                    Bundle extras = new Bundle();
                    intent.putExtra("property_id", currentPropertyDetails.getProperty_id());
                    intent.putExtra("property_pub_id", currentPropertyDetails.getProperty_pub_id());
                    intent.putExtras(extras);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llAddBills:
                try {
                    llLeaseDocs.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llFinance.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llMyProperties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llCashFlow.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llTitles.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llServices.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llInsuranceWarranties.setBackgroundColor(getResources().getColor(R.color.boxgrey));
                    llAddBills.setBackgroundColor(getResources().getColor(R.color.colorRedDark));

                    Intent intent = new Intent(this, BillActivity.class);
                    Bundle extras = new Bundle();
                    intent.putExtra("property_id", currentPropertyDetails.getProperty_id());
                    intent.putExtra("property_pub_id", currentPropertyDetails.getProperty_pub_id());
                    intent.putExtras(extras);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ivBack:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llMonths:
                try {
                    openFinancialMonthSpinner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llYear:
                try {
                    openFinancialYearSpinner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The arrows behave exactly like the rows, opening the full picker rather than moving
            // one step.
            case R.id.ivMonthUp:
                try {
                    openFinancialMonthSpinner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ivMonthDown:
                try {
                    openFinancialMonthSpinner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ivYearUp:
                try {
                    openFinancialYearSpinner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ivYearDown:
                try {
                    openFinancialYearSpinner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ivAddProperty:
                try {
                    // Same launch as the My Properties tile, but with Addproperty true. This
                    // screen then finishes, so backing out of the next screen does not return
                    // here.
                    Intent intent = new Intent(mContext, MyPropertiesBasicActivity.class);
                    intent.putExtra("fromHomepage", false);
                    intent.putExtra("fromPropertyList", true);
                    intent.putExtra("Addproperty", true);
                    mPreferencesUtil.SetStrVal("property_id", currentPropertyDetails.getProperty_id());
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnNotify:
                try {
                    showNotify(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Opens the screen for docType with the document list as a serializable extra, plus both
     * property ids. docType must be "title", because it is the only case that assigns an intent.
     * The list's runtime type must also be Serializable for the cast to succeed.
     */
    private void viewBillsWarrantyActivity(List<MyPropertiesDocsListDataModel> docsList, String docType) {
        Bundle extras = new Bundle();

        extras.putSerializable("property_object", (Serializable) docsList);
        extras.putString("property_pub_id", currentPropertyDetails.getProperty_pub_id());
        extras.putString("property_id", currentPropertyDetails.getProperty_id());
        Intent intent = null;
        switch (docType) {
            case "title":
                intent = new Intent(this, MyPropertiesTitleActivity.class);
                break;

        }
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Fetches documents of docType for the property and, on success, passes the list to
     * viewBillsWarrantyActivity. Here the loader is dismissed after the response is handled,
     * whereas the other calls dismiss it first.
     */
    private void getBillWarrantyList(final String property_id, final String docType) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                apiServiceProp = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(MyPropertiesInterface.class);
                apiServiceProp.getDocsDetails(property_id, docType).enqueue(new Callback<MyPropertiesDocsListModel>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsListModel> call, Response<MyPropertiesDocsListModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // The activity is started only when the body flag is true. A false
                                // flag shows the server's message, and the user stays on this
                                // screen.
                                viewBillsWarrantyActivity(response.body().getListData(), docType);
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MyPropertiesDocsListModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());

                    }
                });
            } else {
                // The offline snackbar attaches to the titles tile, the only caller of this
                // method.
                mApplicationClass.showSnackbar(llTitles, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setData(Object value, int pos, int reqCode) {
        switch (reqCode) {
            case 67:
                monthPos = pos;
                setDetails(monthsList, monthPos, ivMonthUp, ivMonthDown, tvMonth);
                break;

            case 68:
                yearPos = pos;
                setDetails(yearList, yearPos, ivYearUp, ivYearDown, tvYear);
                break;

        }
    }
}
