/*
 * Runs the screen that adds a new insurance or warranty document for a property, or edits an
 * existing one, and sends it to the server as a multipart request. onCreate reads the launch
 * extras, wires the views, fills both date displays and, in edit mode, prefills the name, type,
 * dates and stored image. The type selector, the date pop-ups and the photo picker each write into
 * shared fields: mServicePosition, defaultFromDate, defaultToDate and mImagePath. AddDocument
 * later checks and uploads those fields. Leaving while hasChanges is set goes through a
 * save-or-discard dialog whose yes path also calls AddDocument.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the click handler for its own views, as the receiver of picked image paths through
 * FileOpenUtil.ImagePath, and as the receiver of the type chosen in BottomSheetSpinnerFragment
 * through SpinnerData.
 */
public class MyPropertiesInsuranceWarrantyActivity extends RuntimePermissionActivity implements View.OnClickListener, FileOpenUtil.ImagePath, BottomSheetSpinnerFragment.SpinnerData {
    LinearLayout llNewBWarranty, llFromToDate, llFromToHead, llSpinner, llName, llHeader;
    /**
     * Holds the document being edited, read from the "property_object" extra; it is read only when
     * addStatus is false.
     */
    MyPropertiesDocsListDataModel listData;
    MyPropertiesInterface apiService;
    LandlordApplication mApplicationClass;
    BottomSheetSpinnerFragment bottomSheetSpinnerFragment;
    SharedPreferencesUtil mPreferencesUtil;
    CheckInternet mInternetCheck;
    ProgressLoader progressLoader;
    ImageView ivBack, ivViewImage, ivAreaUp, ivAreaDown;
    CustomButton btnAdd;
    /**
     * property_id and prop_doc_id are sent as form parts, and prop_doc_id only on update;
     * serviceTypeSel decides between insurance and warranty in edit mode.
     */
    String pub_id, property_id = "", prop_doc_id = "", serviceTypeSel;
    CustomTextView tvTitle, tvViewName, tvAddPhoto, tvInsurWarranType;
    CustomEditText etAddName;
    /**
     * The index into this array is the document type used throughout: 0 is Insurance, and 1 is
     * Warranty, which adds the date range.
     */
    String[] serviceType = {"Insurance", "Warranty"};
    ArrayList<String> serviceList = new ArrayList<String>();
    Context mContext = this;
    /**
     * Stays null until a photo is picked. A null value makes AddDocument send no file part, and in
     * add mode it blocks the upload.
     */
    String mImagePath = null;
    /**
     * Holds the selected index into serviceType. It chooses the validation, the "insurance" or
     * "warranty" type part, the dialog text and the photo popup mode.
     */
    int mServicePosition = 0;
    /**
     * hasChanges is the unsaved-changes flag. Opening the keyboard, a date picker or the
     * type spinner sets it, nothing clears it, and while it is true back asks whether to save.
     */
    boolean addStatus = false, hasChanges = false;
    Dialog dialog;
    //Date Picker
    Calendar calendar;
    LinearLayout llFromDatePicker, llToDatePicker;
    /**
     * Each date is shown as six single-digit text views. The first group shows the from date and
     * the group ending in 11/12 shows the to date, as day, month and two-digit year.
     */
    TextView numberPickerSLM1, numberPickerSLM2, numberPickerSLD1, numberPickerSLD2, numberPickerSLY1, numberPickerSLY2,
            numberPickerSLM11, numberPickerSLM12, numberPickerSLD11, numberPickerSLD12, numberPickerSLY11, numberPickerSLY12;
    /**
     * These hold the dates as "yyyy-MM-dd" strings; the same strings are preselected in the
     * pickers and sent as the start and end parts.
     */
    String defaultFromDate, defaultToDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_warranty);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();

        serviceList.addAll(Arrays.asList(serviceType));
        // getExtras() must be non-null here, so the launching intent always has to carry these
        // extras or the activity fails on the next line.
        Bundle extras = getIntent().getExtras();
        pub_id = extras.getString("property_pub_id");
        property_id = extras.getString("property_id");
        prop_doc_id = extras.getString(CommonConstants.property_doc_id);
        serviceTypeSel = extras.getString("serviceType");
        addStatus = extras.getBoolean("property_add");
        listData = (MyPropertiesDocsListDataModel) extras.getSerializable("property_object");
        initialize();
        try {
            calendar = Calendar.getInstance();
            defaultFromDate = mApplicationClass.conDateToStr("yyyy-MM-dd", calendar.getTime());
            defaultToDate = mApplicationClass.conDateToStr("yyyy-MM-dd", calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The initial range runs from today to tomorrow, because setDatePicker adds one day to the
        // second argument.
        setDatePicker(defaultFromDate, defaultToDate);
        // This must run before the edit branch, because it clears etAddName; if it ran later it
        // would wipe the name loaded from the stored document.
        setServiceAdapter();
        // In edit mode the type can no longer be changed: the spinner row is hidden and the type
        // is shown as fixed text in llName.
        if (!addStatus) {
            llSpinner.setVisibility(View.GONE);
            llName.setVisibility(View.VISIBLE);
            try {
                // The stored name lives in a JSON string returned by getEtc() under the key
                // "name". If that JSON is malformed or lacks the key, the catch below skips the
                // rest of the prefill, so the button stays "Add" and no image is shown.
                JSONObject object = new JSONObject(listData.getEtc());
                etAddName.setText(object.getString("name"));
                // Only the exact lower-case value "insurance" is treated as insurance; any other
                // value, including differently cased text, takes the warranty branch.
                if (serviceTypeSel.equals("insurance")) {
                    llFromToHead.setVisibility(View.GONE);
                    llFromToDate.setVisibility(View.GONE);
                    tvViewName.setText("Insurance");
                    mServicePosition = 0;
                    tvTitle.setText("Update Insurance");
                } else {
                    llFromToHead.setVisibility(View.VISIBLE);
                    llFromToDate.setVisibility(View.VISIBLE);
                    tvViewName.setText("Warranty");
                    tvTitle.setText("Update Warranty");
                    // Replaces the default range with the stored dates. These must be "yyyy-MM-dd"
                    // strings, because setFromDatePicker and setToDatePicker read fixed character
                    // positions.
                    defaultFromDate = listData.getFrom_date();
                    setFromDatePicker(listData.getFrom_date());
                    defaultToDate = listData.getTo_date();
                    setToDatePicker(listData.getTo_date());
                    mServicePosition = 1;
                }
                tvAddPhoto.setVisibility(View.GONE);
                ivViewImage.setVisibility(View.VISIBLE);
                // Shows the existing document image from its URL. mImagePath stays null, so an
                // update without a new photo sends no file part.
                Ion.with(ivViewImage)
                        .load(listData.getDoc_url())
                        .withBitmapInfo();
                btnAdd.setText("Update");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tvTitle.setText("Add Insurance / Warranties");
        }
    }

    /**
     * Splits a "yyyy-MM-dd" string by position: indexes 8 and 9 give the day, 5 and 6 the month,
     * and 2 and 3 the last two year digits. A shorter or null string throws, and the catch leaves
     * the earlier digits on screen, although defaultFromDate has already been replaced.
     */
    public void setFromDatePicker(String date) {
        defaultFromDate = date;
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

    /**
     * Does the same as setFromDatePicker for the to-date digit views, and replaces defaultToDate
     * before any parsing, so a malformed string is still what AddDocument will send.
     */
    public void setToDatePicker(String date) {
        defaultToDate = date;
        try {
            numberPickerSLD11.setText(String.valueOf(date.charAt(8)));
            numberPickerSLD12.setText(String.valueOf(date.charAt(9)));
            numberPickerSLM11.setText(String.valueOf(date.charAt(5)));
            numberPickerSLM12.setText(String.valueOf(date.charAt(6)));
            numberPickerSLY11.setText(String.valueOf(date.charAt(2)));
            numberPickerSLY12.setText(String.valueOf(date.charAt(3)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings the screen in line with mServicePosition: it shows the date rows only for warranty,
     * clears the typed name and refreshes the type label and arrows.
     */
    private void setServiceAdapter() {
        if (mServicePosition == 0) {
            llFromToHead.setVisibility(View.GONE);
            llFromToDate.setVisibility(View.GONE);
        } else {
            llFromToHead.setVisibility(View.VISIBLE);
            llFromToDate.setVisibility(View.VISIBLE);
        }
        etAddName.setText("");
        setServiceDetails(mServicePosition);
    }

    /**
     * Updates the type label and the up/down arrows for a position. At the first entry only the
     * down arrow is active, at the last entry only the up arrow, and with a single entry neither.
     * Inactive arrows lose their listener and get the faded image.
     */
    private void setServiceDetails(int position) {
        try {
            // An out-of-range position changes nothing apart from closing a progress dialog that
            // happens to be showing.
            if (serviceType.length <= 0 || position < 0 || position >= serviceType.length) {
                if (progressLoader.isDialogShowing()) {
                    progressLoader.DismissProgress();
                }
                return;
            }
            if (serviceType.length == 1) {
                ivAreaUp.setOnClickListener(null);
                ivAreaDown.setOnClickListener(null);
                ivAreaUp.setImageResource(R.drawable.ic_up_wt_tr);
                ivAreaDown.setImageResource(R.drawable.ic_down_white);
            } else if (position == 0) {
                ivAreaUp.setOnClickListener(null);
                ivAreaDown.setOnClickListener(this);
                ivAreaUp.setImageResource(R.drawable.ic_up_wt_tr);
                ivAreaDown.setImageResource(R.drawable.ic_down_white);
            } else if (position == (serviceType.length - 1)) {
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
            // serviceList is filled from serviceType in onCreate, so both share the same indexes.
            tvInsurWarranType.setText(serviceList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows defFromDate as given and shows defToDate moved forward one day. Date.setDate is
     * lenient, so day 31 plus one rolls into the first day of the next month. An unparseable
     * defToDate leaves both displays untouched.
     */
    public void setDatePicker(String defFromDate, String defToDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateObject = dateFormat.parse(defToDate);
            dateObject.setDate(dateObject.getDate() + 1);
            String date = mApplicationClass.conDateToStr("yyyy-MM-dd", dateObject);
            // Both setters also overwrite defaultFromDate and defaultToDate, so after this call
            // defaultToDate holds the shifted date and not the defToDate that was passed in.
            setFromDatePicker(defFromDate);
            setToDatePicker(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view and click listener. setServiceDetails later overrides the arrow listeners
     * to match the current position.
     */
    private void initialize() {
        llNewBWarranty = findViewById(R.id.llNewBWarranty);
        llFromToDate = findViewById(R.id.llFromToDate);
        llFromToHead = findViewById(R.id.llFromToHead);
        llSpinner = findViewById(R.id.llSpinner);
        llName = findViewById(R.id.llName);
        llHeader = findViewById(R.id.llHeader);
        etAddName = findViewById(R.id.etAddName);
        tvViewName = findViewById(R.id.tvViewName);
        tvAddPhoto = findViewById(R.id.tvAddPhoto);
        tvInsurWarranType = findViewById(R.id.tvInsurWarranType);
        tvTitle = findViewById(R.id.tvTitle);
        ivViewImage = findViewById(R.id.ivViewImage);
        ivAreaUp = findViewById(R.id.ivAreaUp);
        ivAreaDown = findViewById(R.id.ivAreaDown);
        ivBack = findViewById(R.id.ivBack);
        btnAdd = findViewById(R.id.btnAdd);
        llFromDatePicker = findViewById(R.id.llFromDatePicker);
        llToDatePicker = findViewById(R.id.llToDatePicker);
        ivAreaUp.setOnClickListener(this);
        ivAreaDown.setOnClickListener(this);
        tvAddPhoto.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivViewImage.setOnClickListener(this);
        llSpinner.setOnClickListener(this);
        llToDatePicker.setOnClickListener(this);
        llFromDatePicker.setOnClickListener(this);
        // Runs on every layout pass and guesses whether the soft keyboard is open from how much of
        // the root view lies below the visible window frame.
        llHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                llHeader.getWindowVisibleDisplayFrame(r);
                int screenHeight = llHeader.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;


                // The keyboard counts as open when more than 15% of the screen is hidden. For
                // example, with a 2000 px root and a visible bottom of 1200 px, 800 exceeds 300
                // and hasChanges becomes true.
                if (keypadHeight > screenHeight * 0.15) {
                    hasChanges = true;
                }
            }
        });
        numberPickerSLD1 = findViewById(R.id.numberPickerSLD1);
        numberPickerSLD2 = findViewById(R.id.numberPickerSLD2);
        numberPickerSLM1 = findViewById(R.id.numberPickerSLM1);
        numberPickerSLM2 = findViewById(R.id.numberPickerSLM2);
        numberPickerSLY1 = findViewById(R.id.numberPickerSLY1);
        numberPickerSLY2 = findViewById(R.id.numberPickerSLY2);
        numberPickerSLD11 = findViewById(R.id.numberPickerSLD11);
        numberPickerSLD12 = findViewById(R.id.numberPickerSLD12);
        numberPickerSLM11 = findViewById(R.id.numberPickerSLM11);
        numberPickerSLM12 = findViewById(R.id.numberPickerSLM12);
        numberPickerSLY11 = findViewById(R.id.numberPickerSLY11);
        numberPickerSLY12 = findViewById(R.id.numberPickerSLY12);

    }

    /**
     * Passes the picker or camera result, together with the photo views, to FileOpenUtil. The
     * chosen path comes back through setImagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FileOpenUtil.setImage(MyPropertiesInsuranceWarrantyActivity.this, requestCode, resultCode, data, ivViewImage, tvAddPhoto, mImagePath, this);
    }


    /**
     * Opens the type list as a non-cancelable bottom sheet, with the current position passed in
     * and request type 66. The choice comes back through setData.
     */
    private void openServiceSpinner() {
        if (serviceList.size() > 0) {
            hasChanges = true;
            bottomSheetSpinnerFragment = new BottomSheetSpinnerFragment();
            bottomSheetSpinnerFragment.show(getSupportFragmentManager(), bottomSheetSpinnerFragment.getTag());
            bottomSheetSpinnerFragment.setValue(serviceList, this, 66, mServicePosition);
            bottomSheetSpinnerFragment.setCancelable(false);
        }
        // Runs even when the list is empty: any chosen photo is discarded and the add-photo prompt
        // returns. A new type therefore always needs a new image.
        mImagePath = null;
        tvAddPhoto.setVisibility(View.VISIBLE);
        ivViewImage.setVisibility(View.GONE);

    }

    /**
     * Asks whether to keep the changes: No closes the screen without saving, and Yes runs
     * AddDocument. If validation fails there, the toast appears and the screen stays open.
     */
    public void showSaveChanges() {
        try {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_log_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        CustomTextView btnNo = (CustomTextView) dialog.findViewById(R.id.btnNo);
        CustomTextView btnYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
        CustomTextView tvMessage = (CustomTextView) dialog.findViewById(R.id.tvMessage);
        // The wording follows the mode and the selected type: an add prompt names Insurance or
        // Warranty, and edit mode asks to save changes.
        if (addStatus) {
            if (mServicePosition == 0) {
                tvMessage.setText("Do you want to add new Insurance?");
            } else {
                tvMessage.setText("Do you want to add new Warranty?");
            }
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
                dialog.dismiss();
                AddDocument();
            }
        });
        dialog.show();
        }catch (Exception e){
                    e.printStackTrace();
        }
    }

    /**
     * The system back key follows the same rule as the on-screen back icon in onClick.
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
     * Both arrow buttons open the same type list; neither steps through the types directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                if (hasChanges) {
                    showSaveChanges();
                } else {
                    finish();
                }
                break;
            case R.id.btnAdd:
                AddDocument();
                break;
            case R.id.ivViewImage:
                checkPermisssions();
                break;
            case R.id.ivAreaDown:
                openServiceSpinner();
                break;
            case R.id.ivAreaUp:
                openServiceSpinner();
                break;
            case R.id.tvAddPhoto:
                mImagePath = null;
                checkPermisssions();
                break;
            // hasChanges is set as soon as a picker opens, even if it is then cancelled. The
            // picker allows years from 2016 to 2116 and starts at the current from date.
            case R.id.llFromDatePicker:
                hasChanges = true;
                DatePickerPopWin fromDatePicker = new DatePickerPopWin.Builder(
                        MyPropertiesInsuranceWarrantyActivity.this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        defaultFromDate = dateDesc;
                        setFromDatePicker(dateDesc);
                    }
                }).textConfirm("Done")
                        .textCancel("Cancel")
                        .btnTextSize(16)
                        .viewTextSize(25)
                        .minYear(2016)
                        .maxYear(2116)
                        .dateChose(defaultFromDate)
                        .build();
                fromDatePicker.showPopWin(MyPropertiesInsuranceWarrantyActivity.this);
                break;
            case R.id.llToDatePicker:
                hasChanges = true;
                DatePickerPopWin toDatePicker = new DatePickerPopWin.Builder(
                        MyPropertiesInsuranceWarrantyActivity.this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        defaultToDate = dateDesc;
                        setToDatePicker(dateDesc);
                    }
                }).textConfirm("Done")
                        .textCancel("Cancel")
                        .btnTextSize(16)
                        .viewTextSize(25)
                        .minYear(2016)
                        .maxYear(2116)
                        .dateChose(defaultToDate)
                        .build();
                toDatePicker.showPopWin(MyPropertiesInsuranceWarrantyActivity.this);
                break;
            case R.id.llSpinner:
                openServiceSpinner();
                break;
        }
    }

    /**
     * Validates the form, then uploads or updates the document. It reads the name, the two date
     * strings, mServicePosition, addStatus and mImagePath, and closes the screen only when the
     * server reports success.
     */
    private void AddDocument() {
        String docName = etAddName.getText().toString().trim();
        String fromDate = defaultFromDate;
        String toDate = defaultToDate;
        // Both dates are converted even for insurance, because the from and to strings are sent in
        // every request. Only the warranty branch compares them.
        Date startDate = mApplicationClass.conStrToDate("yyyy-MM-dd", fromDate);
        Date endDate = mApplicationClass.conStrToDate("yyyy-MM-dd", toDate);

        File imageFile = null;
        RequestBody imageFileBody = null;
        // The file body uses the MIME type derived from the picked file. Without a picked file, no
        // body or part is built.
        if (mImagePath != null) {
            imageFile = new File(mImagePath);
            String mime = mApplicationClass.getMimeType(imageFile);
            imageFileBody = RequestBody.create(MediaType.parse(mime), imageFile);
        }
        if (mServicePosition == 0) {
            if (TextUtils.isEmpty(docName)) {
                Toast.makeText(mContext, "Please enter Insurance Name ", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (TextUtils.isEmpty(docName)) {
                Toast.makeText(mContext, "Please enter Warranty Name ", Toast.LENGTH_SHORT).show();
                return;
            } else if (endDate.compareTo(startDate) != 1) {
                mApplicationClass.showToast(mContext, "Warranty End Date Should be greater than Start Date ");
                return;
            }
        }
        // A new document must include an image; an update may omit it and keep the stored one.
        if (mImagePath == null && addStatus) {
            Toast.makeText(mContext, "Please Choose Image  ", Toast.LENGTH_SHORT).show();
            return;
        }


        RequestBody docIdPart = null;
        RequestBody propertyIdPart = RequestBody.create(MultipartBody.FORM, property_id);
        RequestBody docNamePart = RequestBody.create(MultipartBody.FORM, docName);
        RequestBody startDatePart = RequestBody.create(MultipartBody.FORM, fromDate);
        RequestBody endDatePart = RequestBody.create(MultipartBody.FORM, toDate);
        RequestBody docTypePart;
        if (mServicePosition == 0) {
            docTypePart = RequestBody.create(MultipartBody.FORM, "insurance");
        } else {
            docTypePart = RequestBody.create(MultipartBody.FORM, "warranty");
        }

        // Only updates carry the document id, which tells the server which record to change.
        if (!addStatus) {
            docIdPart = RequestBody.create(MultipartBody.FORM, prop_doc_id);
        }
        MultipartBody.Part imagePart = null;
        if (mImagePath != null) {
            imagePart = MultipartBody.Part.createFormData("file", imageFile.getName(), imageFileBody);
        }

        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                // Builds the API client with the "auth_key" saved in SharedPreferencesUtil, and an
                // empty string when none is stored.
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, MyPropertiesInsuranceWarrantyActivity.this).create(MyPropertiesInterface.class);

                Call<MyPropertiesDocsList> docsCall;
                // The two endpoints take their parts in different orders. Upload puts the type
                // second, update puts the document id second and the type last, and the seven null
                // arguments leave those parts out of both requests.
                if (addStatus) {
                    docsCall = apiService.uploadNewDocs(propertyIdPart, docTypePart, startDatePart
                            , endDatePart, docNamePart,
                            null, null, null, null, null, null, null, imagePart);
                } else {
                    docsCall = apiService.updateDocs(propertyIdPart, docIdPart, startDatePart
                            , endDatePart, docNamePart,
                            null, null, null, null, null, null, null
                            , imagePart, docTypePart);
                }

                docsCall.enqueue(new retrofit2.Callback<MyPropertiesDocsList>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsList> call, Response<MyPropertiesDocsList> response) {
                        // An HTTP success with a false status shows the server message and keeps
                        // the screen open for correction; only a true status closes it.
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                                finish();
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        // The progress dialog is dismissed on every response path and on failure,
                        // after the message has been chosen.
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MyPropertiesDocsList> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                mApplicationClass.showSnackbar(llNewBWarranty, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the photo source popup once permission is granted, passing mode 2 for insurance and 3
     * for warranty.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        FileOpenUtil.ShowPhotoPopup(MyPropertiesInsuranceWarrantyActivity.this, this, tvAddPhoto, mServicePosition == 0 ? 2 : 3);
    }

    /**
     * Receives the chosen file path through FileOpenUtil.ImagePath; AddDocument reads it later.
     */
    @Override
    public void setImagePath(String path) {
        mImagePath = path;
    }


    /**
     * Handles the type chosen in the bottom sheet. It stores the position, shows the date rows
     * only for warranty, clears the name and refreshes the label and arrows, the same steps
     * setServiceAdapter takes.
     */
    @Override
    public void setData(Object data, int position, int type) {
        mServicePosition = position;
        if (mServicePosition == 0) {
            llFromToHead.setVisibility(View.GONE);
            llFromToDate.setVisibility(View.GONE);
        } else {
            llFromToHead.setVisibility(View.VISIBLE);
            llFromToDate.setVisibility(View.VISIBLE);
        }
        etAddName.setText("");
        setServiceDetails(mServicePosition);
    }
}
