/*
 * Lets a user add a bill to a property or edit an existing one. The form collects biller name,
 * amount, client number, transit, account and routing numbers, a date, a transfer type and an
 * optional image, and sends them as one multipart request. onCreate reads the launching extras and
 * binds views through initialize; in edit mode it then fills the form from the JSON held in the
 * list item's etc string. The date, transfer-type index and image path live in fields that the
 * pickers and callbacks (setDatePicker, setData, setImagePath) update and AddUpdateDocument reads
 * at submit time. addStatus picks between the upload and update calls, and hasChanges decides
 * whether leaving shows a save prompt.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;
import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.CustomButton;
import com.syvara.customview.CustomEditText;
import com.syvara.customview.CustomTextView;
import com.syvara.customview.DateWheel.DatePickerPopWin;
import com.syvara.fragment.BottomSheetSpinnerFragment;
import com.syvara.model.myproperties.docs.MyPropertiesDocsList;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.FileOpenUtil;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives view clicks, the chosen image path through FileOpenUtil.ImagePath, and the
 * transfer-type selection through BottomSheetSpinnerFragment.SpinnerData.
 */
public class MyPropertiesBillActivity extends RuntimePermissionActivity implements View.OnClickListener, FileOpenUtil.ImagePath, BottomSheetSpinnerFragment.SpinnerData {

    /**
     * Six digit views, two each for day, month and year, written by setDatePicker from a
     * yyyy-MM-dd string.
     */
    TextView numberPickerSLD1, numberPickerSLD2,
            numberPickerSLM1, numberPickerSLM2,
            numberPickerSLY1, numberPickerSLY2, tvBillType;

    String pub_id;
    CustomTextView tvTitle, tvAddPhoto;
    Calendar calendar;
    LinearLayout llDatePicker, llHeader, llImageView, llAccRouting;
    ImageView ivAreaUp, ivAreaDown, ivViewImage, ivBack;
    CustomEditText etAddBillerName, etAmount, etClientNo, etTransit,
            etRouting, etAccNo;
    CustomButton btnAdd;

    LandlordApplication mApplicationClass;
    ProgressLoader progressLoader;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    MyPropertiesDocsListDataModel listData;
    /**
     * Date sent with the request, kept as yyyy-MM-dd; it starts as today and is replaced by the
     * stored date in edit mode or by the date picker.
     */
    String defaultDate;
    /**
     * btnAdd passes this field to AddUpdateDocument, which dismisses it only when non-null; the
     * save prompt passes its own local dialog instead.
     */
    Dialog dialog;

    /**
     * Both come from the intent extras; prop_doc_id is sent only when updating an existing
     * document.
     */
    String property_id = "", prop_doc_id = "";
    /**
     * Index into transferTypes of the selected type, read by setView, setTransferTypeDetails and
     * AddUpdateDocument.
     */
    int transTypePosition = 0;
    /**
     * addStatus true means a new bill is being added; hasChanges true makes back show the save
     * prompt instead of closing.
     */
    boolean addStatus = false, hasChanges = false;
    /**
     * Stays null until setImagePath delivers a path; an image is required when adding and optional
     * when updating.
     */
    String mImagePath = null;
    /**
     * Selectable transfer types, filled in onCreate with a single entry.
     */
    ArrayList<String> transferTypes = new ArrayList();
    MyPropertiesInterface apiService;
    BottomSheetSpinnerFragment bottomSheetSpinnerFragment;

    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_bill);
        // The list must be filled before setTransferTypeAdapter and setView, which index into it
        // at transTypePosition.
        transferTypes.add("Cheque/Check");
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();
        // The launching intent must carry these extras, since the bundle is used without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        pub_id = bundle.getString("property_pub_id");
        property_id = bundle.getString("property_id");
        prop_doc_id = bundle.getString(CommonConstants.property_doc_id);
        addStatus = bundle.getBoolean("property_add");
        listData = (MyPropertiesDocsListDataModel) bundle.getSerializable("property_object");
        // On failure defaultDate stays null, and setDatePicker's own catch then leaves the digit
        // views empty.
        try {
            calendar = Calendar.getInstance();
            defaultDate = mApplicationClass.conDateToStr("yyyy-MM-dd", calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initialize must run before any view access, and it calls setDatePicker(defaultDate), so
        // defaultDate has to be set first.
        initialize();
        setTransferTypeAdapter();

        setView();
        // In edit mode the etc string must be a JSON object with every key read below; the first
        // missing key throws JSONException, so fields set before it keep their values and the rest
        // stay as laid out.
        if (!addStatus) {
            tvTitle.setText("Update Bill");
            try {
                JSONObject detailObt = new JSONObject(listData.getEtc());
                etAddBillerName.setText(detailObt.getString("name"));
                etAmount.setText(detailObt.getString("amount"));
                etClientNo.setText(detailObt.getString("client_no"));
                etTransit.setText(detailObt.getString("transit"));
                etAccNo.setText(detailObt.getString("acc_number"));
                etRouting.setText(detailObt.getString("routing"));
                String date = detailObt.getString("date");
                // setDatePicker also overwrites defaultDate, so an edit that never opens the
                // picker sends the stored date back unchanged.
                setDatePicker(date);

                //transferType
                String transferType = detailObt.getString("transfer_type");
                // Matches ignoring case, so a stored "cheque/check" selects index 0; with no match
                // the position stays 0.
                for (int j = 0; j < transferTypes.size(); j++) {
                    if(transferTypes.get(j).toLowerCase().equals(transferType.toLowerCase())){
                        transTypePosition = j;
                        setTransferTypeAdapter();
                    }
                }

                // The existing image is shown from the document URL while mImagePath stays null,
                // so an update sends no file part unless a new image is picked.
                tvAddPhoto.setVisibility(View.GONE);
                ivViewImage.setVisibility(View.VISIBLE);
                Ion.with(ivViewImage).load(listData.getDoc_url()).withBitmapInfo();

                btnAdd.setText("Update");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws the arrows and label for the current transTypePosition.
     */
    private void setTransferTypeAdapter() {
        setTransferTypeDetails(transTypePosition);
    }

    /**
     * Enables each arrow only toward positions that exist: with three types, position 0 enables
     * down only, position 2 enables up only and position 1 enables both. An out-of-range index or
     * an empty list returns early, dismissing the loader if showing and leaving the label
     * unchanged.
     */
    private void setTransferTypeDetails(int position) {
        try {
            if (transferTypes.size() == 0 || position < 0 || position >= transferTypes.size()) {
                if (progressLoader.isDialogShowing()) {
                    progressLoader.DismissProgress();
                }
                return;
            }
            // With a single type both arrows lose their listeners and show the dimmed icons.
            if(transferTypes.size() == 1){
                ivAreaUp.setOnClickListener(null);
                ivAreaDown.setOnClickListener(null);
                ivAreaUp.setImageResource(R.drawable.ic_up_wt_tr);
                ivAreaDown.setImageResource(R.drawable.ic_down_wt_tr);
            }else{
                if (position == 0) {//first
                    ivAreaUp.setOnClickListener(null);
                    ivAreaDown.setOnClickListener(this);
                    ivAreaUp.setImageResource(R.drawable.ic_up_wt_tr);
                    ivAreaDown.setImageResource(R.drawable.ic_down_white);

                } else if (position == transferTypes.size() - 1) {
                    ivAreaUp.setOnClickListener(this);
                    ivAreaDown.setOnClickListener(null);
                    ivAreaUp.setImageResource(R.drawable.ic_up_white);
                    ivAreaDown.setImageResource(R.drawable.ic_down_wt_tr);

                } else {
                    ivAreaUp.setOnClickListener(this);
                    ivAreaDown.setOnClickListener(this);
                    ivAreaUp.setImageResource(R.drawable.ic_up_white);
                    ivAreaDown.setImageResource(R.drawable.ic_down_white);
                }
            }
            tvBillType.setText(transferTypes.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every field, validates in a fixed order, then sends an add or update request; the
     * first failed check shows a toast and nothing is sent.
     */
    private void AddUpdateDocument(Dialog dialog) {
        if (dialog != null) dialog.dismiss();
        String transfer_type = transferTypes.get(transTypePosition);
        String name = etAddBillerName.getText().toString().trim();
        String acc_number = etAccNo.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();
        String client_no = etClientNo.getText().toString().trim();
        String transit = etTransit.getText().toString().trim();
        String routing = etRouting.getText().toString().trim();

        String date = defaultDate;
        //Add Doc
        File file = null;
        RequestBody fileBody = null;

        // The file body is built before validation so the file part further down can reuse it; the
        // MIME type comes from the application helper.
        if (mImagePath != null) {
            file = new File(mImagePath);
            String mimeType = mApplicationClass.getMimeType(file);
            fileBody = RequestBody.create(MediaType.parse(mimeType), file);
        }

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "Please enter Name ", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(amount)) {
            Toast.makeText(mContext, "Please enter Amount", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(client_no)) {
            Toast.makeText(mContext, "Please enter ClientNo ", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(transit)) {
            Toast.makeText(mContext, "Please enter Transit ", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(acc_number) && transferTypes.get(transTypePosition).equals("EFT")) {
            Toast.makeText(mContext, "Please enter Account No ", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(routing) && transferTypes.get(transTypePosition).equals("EFT")) {
            Toast.makeText(mContext, "Please enter Routing ", Toast.LENGTH_SHORT).show();
        } else if (mImagePath == null & addStatus) {
            Toast.makeText(mContext, "Please Choose Image  ", Toast.LENGTH_SHORT).show();
        } else {
            // Each text field becomes a form part; an empty account or routing value is still sent
            // as an empty part.
            RequestBody req_property_id = RequestBody.create(MultipartBody.FORM, property_id);
            RequestBody req_transfer_type = RequestBody.create(MultipartBody.FORM, transfer_type);
            RequestBody req_name = RequestBody.create(MultipartBody.FORM, name);
            RequestBody req_acc_number = RequestBody.create(MultipartBody.FORM, acc_number);
            RequestBody req_amount = RequestBody.create(MultipartBody.FORM, amount);
            RequestBody req_client_no = RequestBody.create(MultipartBody.FORM, client_no);
            RequestBody req_transit = RequestBody.create(MultipartBody.FORM, transit);
            RequestBody req_routing = RequestBody.create(MultipartBody.FORM, routing);
            RequestBody req_date = RequestBody.create(MultipartBody.FORM, date);

            // The document type is fixed to "bill" for every request from this screen.
            RequestBody req_type = RequestBody.create(MultipartBody.FORM, "bill");//doc_type

            // The document id part exists only in edit mode and stays null when adding.
            RequestBody req_doc_id = null;
            if (!this.addStatus) {
                req_doc_id = RequestBody.create(MultipartBody.FORM, prop_doc_id);
            }

            // The file goes under the form name "file" with its on-disk file name, and only when
            // an image path was chosen.
            MultipartBody.Part filePart = null;
            if (mImagePath != null) {
                filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            }

            try {
                // When offline only a snackbar is shown; no request is made and the loader is not
                // shown.
                if (mInternetCheck.isConnectingToInternet()) {

                    if (!progressLoader.isDialogShowing()) {
                        progressLoader.showProgress(mContext);
                    }
                    // A Retrofit client is built on each submit, authenticated with the auth_key
                    // stored in preferences, defaulting to an empty string.
                    apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, this).create(MyPropertiesInterface.class);
                    Call<MyPropertiesDocsList> apiCall;
                    // Argument order must match the MyPropertiesInterface signatures; the update
                    // call adds the document id second and puts the type part last.
                    if (this.addStatus) {
                        apiCall = apiService.uploadNewDocs(req_property_id, req_type, req_date,
                                req_date, req_name, req_date,
                                req_transfer_type, req_amount, req_client_no, req_transit,
                                req_acc_number, req_routing, filePart);
                    } else {
                        apiCall = apiService.updateDocs(req_property_id,
                                req_doc_id, req_date,
                                req_date, req_name, req_date,
                                req_transfer_type, req_amount, req_client_no, req_transit,
                                req_acc_number, req_routing, filePart, req_type);

                    }
                    // A successful HTTP response whose body status is true shows the server
                    // message and closes the screen; a false status shows the message and keeps
                    // the form open.
                    apiCall.enqueue(new Callback<MyPropertiesDocsList>() {
                        @Override
                        public void onResponse(Call<MyPropertiesDocsList> call, Response<MyPropertiesDocsList> response) {
                            if (response.isSuccessful()) {
                                if (response.body().isStatus()) {
                                    if (response.body().isStatus()) {
                                        mApplicationClass.showToast(mContext, response.body().getMessage());
                                        finish();
                                    } else {
                                        mApplicationClass.showToast(mContext, response.body().getMessage());
                                    }
                                } else {
                                    mApplicationClass.showToast(mContext, response.body().getMessage());
                                }
                            } else {
                                // Non-2xx responses pass only the HTTP status code to the
                                // application's error display.
                                mApplicationClass.showErrorMessage(mContext, response.code());
                            }
                            // The loader is dismissed after every response, success or not.
                            progressLoader.DismissProgress();
                        }

                        @Override
                        public void onFailure(Call<MyPropertiesDocsList> call, Throwable t) {
                            // Network or parsing failures dismiss the loader and show the
                            // throwable's message.
                            progressLoader.DismissProgress();
                            mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                        }
                    });
                } else {
                    mApplicationClass.showSnackbar(llImageView, getString(R.string.noInternetMess), getString(R.string.actionName));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects yyyy-MM-dd: characters 8 and 9 give the day, 5 and 6 the month, and 2 and 3 the last
     * two year digits. A shorter or null string throws inside the try, leaving earlier digits set,
     * while defaultDate has already been replaced.
     */
    public void setDatePicker(String date) {
        defaultDate = date;
        //0000-00-00
        try {
            numberPickerSLD1.setText(String.valueOf(date.charAt(8)));
            numberPickerSLD2.setText(String.valueOf(date.charAt(9)));
            numberPickerSLM1.setText(String.valueOf(date.charAt(5)));
            numberPickerSLM2.setText(String.valueOf(date.charAt(6)));
            numberPickerSLY1.setText(String.valueOf(date.charAt(2)));
            numberPickerSLY2.setText(String.valueOf(date.charAt(3)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity is passed as the ImagePath listener, so a chosen image comes back through
        // setImagePath.
        FileOpenUtil.setImage(this, requestCode, resultCode, data, ivViewImage, tvAddPhoto, mImagePath, this);
    }

    /**
     * Binds every view and routes all clicks to onClick; setTransferTypeDetails later removes the
     * arrow listeners at the ends of the list.
     */
    private void initialize() {
        ivViewImage = findViewById(R.id.ivViewImage);
        llImageView = findViewById(R.id.llImageView);
        ivBack = findViewById(R.id.ivBack);
        tvBillType = findViewById(R.id.tvBillType);
        llAccRouting = findViewById(R.id.llAccRouting);
        llDatePicker = findViewById(R.id.llDatePicker);
        llHeader = findViewById(R.id.llHeader);
        btnAdd = findViewById(R.id.btnAdd);

        ivAreaUp = findViewById(R.id.ivAreaUp);
        ivAreaDown = findViewById(R.id.ivAreaDown);
        tvAddPhoto = findViewById(R.id.tvAddPhoto);
        tvTitle = findViewById(R.id.tvTitle);

        etAccNo = findViewById(R.id.etAccNo);
        etAmount = findViewById(R.id.etAmount);
        etClientNo = findViewById(R.id.etClientNo);
        etTransit = findViewById(R.id.etTransit);
        etRouting = findViewById(R.id.etRouting);
        etAddBillerName = findViewById(R.id.etAddBillerName);

        numberPickerSLD1 = findViewById(R.id.numberPickerSLD1);
        numberPickerSLD2 = findViewById(R.id.numberPickerSLD2);
        numberPickerSLM1 = findViewById(R.id.numberPickerSLM1);
        numberPickerSLM2 = findViewById(R.id.numberPickerSLM2);
        numberPickerSLY1 = findViewById(R.id.numberPickerSLY1);
        numberPickerSLY2 = findViewById(R.id.numberPickerSLY2);


        llDatePicker.setOnClickListener(this);
        tvBillType.setOnClickListener(this);
        ivAreaUp.setOnClickListener(this);
        ivAreaDown.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        tvAddPhoto.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivViewImage.setOnClickListener(this);

        // hasChanges only ever turns true here, as it does when the date picker or transfer
        // spinner is opened. From then on, back asks whether to save instead of closing.
        llHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // a large height difference means the soft keyboard is shown
                int heightDiff = llHeader.getRootView().getHeight() - (llHeader.getHeight());
                if (heightDiff > LandlordApplication.dpToPx(MyPropertiesBillActivity.this, 200)) {
                    hasChanges = true;
                }
            }
        });

        // Shows the default digits now; edit mode overwrites them afterwards in onCreate.
        setDatePicker(defaultDate);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.llDatePicker:
                hasChanges = true;
                // The picker's callback updates both defaultDate and the digit views; it offers
                // years 2016 to 2116 and opens on the current defaultDate.
                new DatePickerPopWin.Builder(MyPropertiesBillActivity.this, new DatePickerPopWin.OnDatePickedListener() {

                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        defaultDate = dateDesc;
                        setDatePicker(dateDesc);
                    }
                }).textConfirm("Done") //text of confirm button
                        .textCancel("Cancel") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(25) // pick view text size
                        .minYear(2016) //min year in loop
                        .maxYear(2116) // max year in loop
                        .dateChose(defaultDate) // date chose when init popwindow
                        .build()
                        .showPopWin(MyPropertiesBillActivity.this);
                break;
            // Both arrows and the label open the same bottom sheet rather than stepping through
            // the types.
            case R.id.ivAreaUp:
                openTransferSpinner();
                break;
            case R.id.ivAreaDown:
                openTransferSpinner();
                break;
            case R.id.tvBillType:
                openTransferSpinner();
                break;
            case R.id.btnAdd:
                // The dialog field is passed here; AddUpdateDocument skips dismissing it when it
                // is null.
                AddUpdateDocument(dialog);
                break;
            case R.id.tvAddPhoto:
                // Choosing a new photo clears the previous path first; tapping the preview keeps
                // the current path until a new one arrives.
                mImagePath = null;
                // Once permissions are granted, onPermissionsGranted opens the photo popup.
                checkPermisssions();
                break;
            case R.id.ivViewImage:
                checkPermisssions();
                break;
            // The back arrow behaves the same as the system back button.
            case R.id.ivBack:
                if (hasChanges) {
                    showSaveChanges();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Prompts only once hasChanges is set; otherwise it finishes directly without calling super.
     */
    @Override
    public void onBackPressed() {
        if (hasChanges) {
            showSaveChanges();
        } else {
            finish();
        }
    }

    /**
     * No discards the form and closes; Yes runs AddUpdateDocument with this dialog, which
     * dismisses it before validating, so a failed check returns to the form. Back and outside taps
     * cannot close the prompt.
     */
    public void showSaveChanges() {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView btnNo = dialog.findViewById(R.id.btnNo);
            CustomTextView btnYes = dialog.findViewById(R.id.btnYes);
            CustomTextView tvMessage = dialog.findViewById(R.id.tvMessage);

            // The message wording depends on whether a bill is being added or edited.
            if (addStatus) {
                tvMessage.setText("Do you want to add new Bill?");
            } else {
                tvMessage.setText("Do you want to save changes?");
            }

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddUpdateDocument(dialog);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing on an empty list; otherwise it marks the form changed even if the same type is
     * picked again.
     */
    private void openTransferSpinner() {
        if (transferTypes.size() > 0) {
            hasChanges = true;
            bottomSheetSpinnerFragment = new BottomSheetSpinnerFragment();
            bottomSheetSpinnerFragment.show(getSupportFragmentManager(), bottomSheetSpinnerFragment.getTag());
            // The selection comes back through setData. The type argument is ignored there.
            bottomSheetSpinnerFragment.setValue(transferTypes, this, 61, transTypePosition);
            // Back and outside taps do not dismiss the sheet.
            bottomSheetSpinnerFragment.setCancelable(false);
        }
    }

    /**
     * Shows the account and routing section only when the selected type equals "EFT"; any other
     * type hides it.
     */
    private void setView() {
        if (transferTypes.get(transTypePosition).equals("EFT")) {
            llAccRouting.setVisibility(View.VISIBLE);
        } else {
            llAccRouting.setVisibility(View.GONE);
        }
    }

    /**
     * The request code is ignored; every granted permission request opens the photo popup with
     * code 1.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        FileOpenUtil.ShowPhotoPopup(this, this, tvAddPhoto, 1);
    }

    @Override
    public void setImagePath(String mImagePath) {
        // Stored for AddUpdateDocument, where a non-null path adds the file part and satisfies the
        // image check when adding.
        this.mImagePath = mImagePath;
    }

    /**
     * Only the position is used; the data and type arguments are ignored. setView runs before the
     * label update so the account section matches the new type.
     */
    @Override
    public void setData(Object data, int position, int type) {
        transTypePosition = position;
        setView();
        setTransferTypeDetails(transTypePosition);
    }
}
