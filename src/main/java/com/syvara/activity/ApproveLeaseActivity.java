/*
 * Lets a landlord review leases awaiting approval, pick one, edit its short description, and
 * approve or decline it. onCreate wires the views, then loadLeaseDetails fetches the list, stores
 * it in mLeaseDatas and fills the picker. Every later action treats the picker's current value as
 * an index into mLeaseDatas, so the picker range and the list must stay in step. Each request
 * follows the same pattern: check connectivity, show the loader, build an authenticated
 * HomeInterface from the stored "auth_key", enqueue, and dismiss the loader in both callbacks. A
 * successful approve or decline, or a load with a false status, ends in a dialog whose OK button
 * closes the screen.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.apiInterface.HomeInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomEditText;
import com.syvara.customview.CustomTextView;
import com.syvara.customview.MyStringPicker;
import com.syvara.fragment.WebViewDialog;
import com.syvara.model.loginhome.leaseapprove.LeaseDataModel;
import com.syvara.model.loginhome.leaseapprove.LeaseModel;
import com.syvara.model.loginhome.leaseapprove.LeaseUpdateModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single click listener for every tappable view registered in initialize(), and
 * onClick dispatches on the view id.
 */
public class ApproveLeaseActivity extends AppCompatActivity  implements  View.OnClickListener{
    LandlordApplication mApplicationClass;
    LinearLayout llHome,lLUpdate,lLApprove,llDecline,llShortDesc,llLongDesc;
    Context mContext;
    MyStringPicker myStrPickerLease;
    TextView leaseTitle;
    /**
     * Starts empty in onCreate and is replaced wholesale by the server list. Position i here
     * matches picker value i, so an empty list means no lease can be acted on.
     */
    ArrayList<LeaseDataModel> mLeaseDatas;
    CustomEditText etDescription;
    CustomTextView tvStartLease, tvEndLease, tvOldRent, tvNewRent;
    ProgressLoader progressLoader;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    /**
     * Rebuilt before each request with the auth key read from preferences at that moment, rather
     * than created once.
     */
    HomeInterface apiService;
    ImageView ivZoom;

    // onCreate...
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_lease);
        mLeaseDatas = new ArrayList<>();
        mContext = this;
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();
        // Must run before loadLeaseDetails, because the response callback writes into the picker
        // and text views that initialize() looks up.
        initialize();
        loadLeaseDetails();
    } // end onCreate()..

    // method to load lease details...
    public void loadLeaseDetails() {
        try {
            if (mInternetCheck.isConnectingToInternet()){
                progressLoader.showProgress(mContext);
                // The client is given the stored auth key, the context and this activity, and
                // HomeInterface supplies the typed endpoints.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext,this).create(HomeInterface.class);
                Call<LeaseModel> call = apiService.getLeaseApproveList();
                call.enqueue(new Callback<LeaseModel>() {
                    @Override
                    public void onResponse(Call<LeaseModel> call, Response<LeaseModel> response) {
                        // Dismissed first, so the loader is cleared on every branch below,
                        // including HTTP error codes.
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            // A false status means there is nothing to approve, and the alert's OK
                            // button finishes the activity. A true status with no data only shows
                            // a toast, which leaves the screen open with an empty list.
                            if (response.body().isStatus()) {
                                if (response.body().getData() != null && response.body().getData().size()>0 ) {
                                    // Replaces the list before setLeasevalues, which sizes the
                                    // picker from it.
                                    mLeaseDatas = response.body().getData();
                                    setLeasevalues();
                                }else{ mApplicationClass.showToast(mContext,response.body().getMessage());  }
                            } else {  showAlert("You don't have any approval for lease");
                            }
                        } else { mApplicationClass.showErrorMessage(mContext,response.code()); }
                    }
                    @Override
                    public void onFailure(Call<LeaseModel> call, Throwable t) {progressLoader.DismissProgress(); mApplicationClass.showToast(mContext,"Error : "+t.getMessage()); }
                });
            } else { mApplicationClass.showSnackbar(llHome, getString(R.string.noInternetMess), getString(R.string.actionName)); }
        } catch (Exception e) {
            Log.e("error",e.getMessage());
            e.printStackTrace();
        }
    }

    // method to showAlert...
    public void showAlert(String msg){
        try
        {
            // Reuses the pop_up_log_out layout as a one-button notice. Cancel is disabled, so
            // tapping OK is the only way out, and OK closes the screen.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView btnNo = dialog.findViewById(R.id.btnNo);
            // Hides the second button, which turns the two-button layout into a single OK prompt.
            btnNo.setVisibility(View.GONE);

            CustomTextView btnYes = dialog.findViewById(R.id.btnYes);
            btnYes.setText("OK");

            CustomTextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvMessage.setText(msg);

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes the activity as well as dismissing the dialog, so both the "no
                    // approvals" notice and a successful approve or decline leave this screen.
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }// end showAlert()..

    // method to update lease details...
    private void updateLeaseDetails() {
        try{
            // The picker value indexes mLeaseDatas. onClick only calls this method when the list
            // is non-empty.
            int leasePos= myStrPickerLease.getValue();
            String leaseId= mLeaseDatas.get(leasePos).getLease_id();
            String updatedShortDescription= etDescription.getText().toString().trim();

            // The trimmed text must be non-empty and at most 200 characters. For example, 201
            // characters triggers this toast and no request is sent.
            if(TextUtils.isEmpty(updatedShortDescription)){ Toast.makeText(mContext,"Please enter short description",Toast.LENGTH_SHORT).show();}
            else if(updatedShortDescription.length()>200){
                Toast.makeText(mContext,"Short description should not exceed 200 characters",Toast.LENGTH_SHORT).show();
            } else{
                LeaseUpdateModel updateModel = new LeaseUpdateModel();
                updateModel.setLease_id(leaseId);
                // Marks the request as coming from the landlord side. The same marker is sent by
                // approveDecline.
                updateModel.setWho("landlord");
                updateModel.setContent(updatedShortDescription);
                if (mInternetCheck.isConnectingToInternet()) {
                    progressLoader.showProgress(mContext);
                    apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext,this).create(HomeInterface.class);
                    Call<LeaseModel> call = apiService.updateLeaseData("application/json",updateModel);
                    call.enqueue(new Callback<LeaseModel>() {
                        @Override
                        public void onResponse(Call<LeaseModel> call, Response<LeaseModel> response) {
                            progressLoader.DismissProgress();
                            if (response.isSuccessful()) {
                                // Both outcomes show the server's message. mLeaseDatas is not
                                // changed here, so the picker keeps showing the short description
                                // as first loaded.
                                if (response.body().isStatus()) {
                                    mApplicationClass.showToast(mContext, response.body().getMessage());
                                } else { mApplicationClass.showToast(mContext, response.body().getMessage()); }
                            } else { mApplicationClass.showErrorMessage(mContext, response.code()); }
                        }
                        @Override
                        public void onFailure(Call<LeaseModel> call, Throwable t) { progressLoader.DismissProgress(); mApplicationClass.showToast(mContext, "Error : " + t.getMessage()); }
                    });
                } else { mApplicationClass.showSnackbar(llHome, getString(R.string.noInternetMess), getString(R.string.actionName)); }
            }
        } catch (Exception e) {
            Log.e("error",e.getMessage());
            e.printStackTrace();
        }

    }  // end updateLeaseDetails()..

    // method to approve decline...
    private void approveDecline(boolean isDecline) {
        try{
            // Resolves the selected lease the same way updateLeaseDetails does. The empty-list
            // guard lives in onClick before the confirm dialog opens.
            int leasePos = myStrPickerLease.getValue();
            String leaseId = mLeaseDatas.get(leasePos).getLease_id();

            LeaseUpdateModel updateModel = new LeaseUpdateModel();
            updateModel.setLease_id(leaseId);
            // Approve and decline send the same payload (lease id and who) with no content. Only
            // the endpoint differs.
            updateModel.setWho("landlord");

            if (mInternetCheck.isConnectingToInternet()) {
                progressLoader.showProgress(mContext);
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext,this).create(HomeInterface.class);
                Call<LeaseModel> call;
                // isDecline false selects the approve endpoint and true selects decline, matching
                // showConfirmAlert's mapping of 1 to approve.
                if(!isDecline) { call = apiService.approveLeaseData("application/json",updateModel);
                }else { call = apiService.declineLeaseData("application/json",updateModel); }
                call.enqueue(new Callback<LeaseModel>() {
                    @Override
                    public void onResponse(Call<LeaseModel> call, Response<LeaseModel> response) {
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // On success the server message appears in showAlert, whose OK
                                // button closes the activity.
                                showAlert(response.body().getMessage());
                            } else {mApplicationClass.showToast(mContext, response.body().getMessage());  }
                        } else {  mApplicationClass.showErrorMessage(mContext, response.code());  }
                    }
                    @Override
                    public void onFailure(Call<LeaseModel> call, Throwable t) { progressLoader.DismissProgress(); mApplicationClass.showToast(mContext, "Error : " + t.getMessage());  }
                });
            } else { mApplicationClass.showSnackbar(llHome, getString(R.string.noInternetMess), getString(R.string.actionName));  }
        } catch (Exception e) {
            Log.e("error",e.getMessage());
            e.printStackTrace();
        }
    } // end approveDecline()..

    // method to setLeasevalues...
    private void setLeasevalues() {
        // Labels each picker slot with the lease's property public id. For example, three leases
        // give min 0, max 2 and a three-element label array, so each value maps one-to-one to a
        // list index.
        if (mLeaseDatas.size() > 0) {
            String[] propertyPubIds = new String[mLeaseDatas.size()];
            for (int i=0; i < mLeaseDatas.size(); i++) { propertyPubIds[i] = mLeaseDatas.get(i).getProperty_pub_id(); }
            myStrPickerLease.setMinValue(0);
            myStrPickerLease.setMaxValue(propertyPubIds.length - 1);
            // Wrapping lets the wheel scroll from the last lease straight back to the first.
            myStrPickerLease.setWrapSelectorWheel(true);
            myStrPickerLease.setDisplayedValues(propertyPubIds);
            // Fills the detail views for the first lease right away, because the change listener
            // only fires when the user moves the wheel.
            setLeaseOnChange(0);
            myStrPickerLease.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setLeaseOnChange(newVal);
                }
            });
        }
    } // end setLeasevalues()..

    // method to set LeaseOnChange...
    private void setLeaseOnChange(int pos) {
        if (mLeaseDatas.size() > 0) {
            // The server dates arrive as yyyy-MM-dd and are reformatted to dd/MM/yyyy through the
            // application's conversion helpers.
            Date sDate = mApplicationClass.conStrToDate("yyyy-MM-dd", mLeaseDatas.get(pos).getLease_start());
            String strDate = mApplicationClass.conDateToStr("dd/MM/yyyy", sDate);
            tvStartLease.setText(strDate);
            Date eDate = mApplicationClass.conStrToDate("yyyy-MM-dd", mLeaseDatas.get(pos).getLease_end());
            String eStrDate = mApplicationClass.conDateToStr("dd/MM/yyyy", eDate);
            tvEndLease.setText(eStrDate);
            // Every selection change resets the description box to the short description, whatever
            // mode it was last in.
            etDescription.setText(mLeaseDatas.get(pos).getShort_description());
            // Both rent fields are filled from the same getRent() value, each prefixed with "$ ".
            tvNewRent.setText("$ "+mLeaseDatas.get(pos).getRent());
            tvOldRent.setText("$ "+mLeaseDatas.get(pos).getRent());
        }
    } // end setLeaseOnChange()..

    // method to initialize...
    private void initialize() {
        llHome = findViewById(R.id.llHome);
        lLUpdate = findViewById(R.id.lLUpdate);
        lLApprove = findViewById(R.id.lLApprove);
        llDecline = findViewById(R.id.llDecline);
        llShortDesc = findViewById(R.id.llShortDesc);
        llLongDesc = findViewById(R.id.llLongDesc);
        myStrPickerLease = findViewById(R.id.myStrPickerLease);
        leaseTitle = findViewById(R.id.tvLeaseTitle);

        ivZoom = findViewById(R.id.ivZoom);
        // Raises the zoom icon above any overlapping siblings so it is drawn on top and receives
        // taps.
        ivZoom.bringToFront();

        leaseTitle.setText("LEASE");
        etDescription = findViewById(R.id.etDescription);
        tvStartLease = findViewById(R.id.tvStartLease);
        tvEndLease = findViewById(R.id.tvEndLease);
        tvOldRent = findViewById(R.id.tvOldRent);
        tvNewRent = findViewById(R.id.tvNewRent);

        llHome.setOnClickListener(this);
        lLUpdate.setOnClickListener(this);
        lLApprove.setOnClickListener(this);
        llDecline.setOnClickListener(this);
        llShortDesc.setOnClickListener(this);
        llLongDesc.setOnClickListener(this);
        ivZoom.setOnClickListener(this);

        //set touch listener on edit text
        etDescription.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking strips the pointer-index bits, so multi-touch variants still compare
                // against plain action codes.
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

    } // end initialize()..

    // override method of onClick...
    @Override
    public void onClick(View view) {
        // Each case that reads mLeaseDatas first checks that the list is non-empty, since the
        // picker value would otherwise index an empty list.
        switch (view.getId()) {
            case R.id.llHome:
                onBackPressed();
                break;

            case R.id.ivZoom:
                if (mLeaseDatas.isEmpty()) break;
                // Any dialog already shown under the "webview" tag is removed before a new one is
                // shown, so two are never stacked.
                android.app.FragmentManager mFragmentManager = getFragmentManager();
                Fragment prev = mFragmentManager.findFragmentByTag("webview");
                if (prev != null) { mFragmentManager.beginTransaction().remove(prev).commit(); }
                WebViewDialog mWebViewDialog = new WebViewDialog();
                // Passes the selected lease's long description to the dialog for full-screen
                // viewing.
                mWebViewDialog.setData("", mLeaseDatas.get(myStrPickerLease.getValue()).getLong_description(), false);
                mWebViewDialog.show(mFragmentManager, "webview");
                break;

            case R.id.lLUpdate:
                if (mLeaseDatas.size() > 0){ updateLeaseDetails();}
                else  Toast.makeText(mContext,"No Lease to Update",Toast.LENGTH_SHORT).show();
                break;

            case R.id.lLApprove:
                // The ids 1 (approve) and 2 (decline) are interpreted by showConfirmAlert, which
                // treats any value other than 1 as decline.
                if (mLeaseDatas.size() > 0){ showConfirmAlert(1);
                } else Toast.makeText(mContext,"No Lease to Approve",Toast.LENGTH_SHORT).show();
                break;

            case R.id.llDecline:
                if (mLeaseDatas.size() > 0){ showConfirmAlert(2);
                } else Toast.makeText(mContext,"No Lease to Decline",Toast.LENGTH_SHORT).show();
                break;
            case R.id.llShortDesc:
                if (mLeaseDatas.isEmpty()) break;
                // Short-description mode hides the zoom icon, makes the box editable again and
                // restores the short text from the list, discarding any unsaved edits.
                ivZoom.setVisibility(View.GONE);
                etDescription.setFocusable(true);
                etDescription.setEnabled(true);
                etDescription.setFocusableInTouchMode(true);
                etDescription.setText(mLeaseDatas.get(myStrPickerLease.getValue()).getShort_description());
                break;
            case R.id.llLongDesc:
                if (mLeaseDatas.isEmpty()) break;
                // Long-description mode makes the box read-only and shows the zoom icon, because
                // the long text is rendered HTML, not editable input.
                etDescription.setFocusableInTouchMode(false);
                etDescription.setFocusable(false);
                ivZoom.setVisibility(View.VISIBLE);

                // From API 24 the flag-taking overload of Html.fromHtml is used. Older releases
                // only have the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    etDescription.setText(Html.fromHtml(mLeaseDatas.get(myStrPickerLease.getValue()).getLong_description(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    etDescription.setText(Html.fromHtml(mLeaseDatas.get(myStrPickerLease.getValue()).getLong_description()));
                }
                break;
            default:
                break;
        }
    } //end onClick()..

    // method to show confirm alert...
    public void showConfirmAlert(final int alertTypeId){
        try {
            // Builds the same pop_up_log_out layout as showAlert, but keeps both buttons as Cancel
            // and Continue.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView btnYes,btnNo;
            btnNo = dialog.findViewById(R.id.btnNo);
            btnNo.setText("Cancel");
            btnYes = dialog.findViewById(R.id.btnYes);
            btnYes.setText("Continue");
            CustomTextView tvMessage = dialog.findViewById(R.id.tvMessage);
            // Any alertTypeId other than 1 is worded as a decline.
            if(alertTypeId==1)  tvMessage.setText("Do you want to Approve this lease?");
            else tvMessage.setText("Do you want to Decline this lease?");

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request starts, so the loader shown by
                    // approveDecline is not covered by this dialog.
                    dialog.dismiss();
                    if(alertTypeId==1) approveDecline(false);
                    else approveDecline(true);
                }
            });
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }// end showConfirmAlert()..
}
