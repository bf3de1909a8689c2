/*
 * Lets the user page through a property's title documents one at a time in a flipper, add a new
 * title by choosing an image and uploading it, delete the shown title, and open the shown one full
 * screen. The document list arrives in the intent extras and lives in mData; titlePosition and
 * prop_doc_id track the shown entry and are refreshed by swipeTitles, which runs from the arrow
 * buttons, horizontal flings and updateAdapter. Saves and deletes go through authenticated
 * Retrofit calls, and their success callbacks change mData and then rebuild the flipper or switch
 * to the empty form. hasChanges marks an image path that came back through setImagePath and has
 * not been saved, so leaving the screen asks first.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;
import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.MyPropertiesTitleAdapter;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.CustomTextView;
import com.syvara.customview.TouchImageView;
import com.syvara.model.myproperties.docs.MyPropertiesDocsList;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.FileOpenUtil;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener, as the adapter's item callback and as the
 * FileOpenUtil.ImagePath callback that receives a chosen image path.
 */
public class MyPropertiesTitleActivity extends RuntimePermissionActivity implements View.OnClickListener, MyPropertiesTitleAdapter.TitleAdapterOnItemClick,FileOpenUtil.ImagePath {

    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    CheckInternet mInternetCheck;
    MyPropertiesInterface apiService;
    ProgressLoader progressLoader;
    LinearLayout llSave,llDelete,llAdd,llNewBWarranty,llImageView;
    AdapterViewFlipper mCoverFlow;
    CustomTextView tvIdNumber;
    /**
     * Public id of the property; it is only shown in tvIdNumber.
     */
    String pub_id;
    ImageView ivSwipeLeft;
    ImageView ivSwipeRight;
    ImageView ivAddImage;
    ImageView ivViewImage;
    ImageView ivBack;

    /**
     * Rebuilt by updateAdapter on every change to mData rather than being notified of changes.
     */
    private MyPropertiesTitleAdapter mAdapter;
    /**
     * Replaced in initialize by the list passed in the intent; the adapter, deletes, saves and the
     * zoom popup all read and change this one list.
     */
    private List<MyPropertiesDocsListDataModel> mData= new ArrayList<>(0);
    private GestureDetectorCompat mDetector;

    /**
     * Sent as a form part when saving and parsed to an int when deleting, so it must hold digits
     * for a delete to be sent.
     */
    String property_id="";
    /**
     * Id of the shown title, set only by setFieldValues; it stays empty until a title has been
     * shown.
     */
    String prop_doc_id="";

    /**
     * Index in mData of the shown title, read back from the flipper; delete removes this index, an
     * update replaces it and the zoom popup loads it.
     */
    int titlePosition=0;
    /**
     * Chooses between update and upload in AddUpdateDocument and between replace and append in its
     * response handler.
     */
    boolean updateStatus=false;
    /**
     * This is set when an image is picked and cleared after a successful save.
     * Back then asks before leaving.
     */
    boolean hasChanges = false;
    Context mContext=this;
    /**
     * Held in a field so the close button's listener can dismiss it; each double tap builds a new
     * one.
     */
    Dialog zoomDialog;
    /**
     * Path of the chosen image; null means nothing is chosen, which blocks an upload.
     */
    String mImagePath=null;
    List<MyPropertiesTitleAdapter.ViewHolder> holderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_title);
        // This detector is fed from dispatchTouchEvent, so flings and double taps are seen even
        // when they land on child views.
        mDetector = new GestureDetectorCompat(this,new GestureListener());

        mApplicationClass=(LandlordApplication) getApplicationContext();

        mPreferencesUtil=SharedPreferencesUtil.getInstance(mContext);

        mInternetCheck=new CheckInternet(mContext);

        progressLoader=new ProgressLoader();

        initialize();
    }

    private void initialize() {
        llSave=findViewById(R.id.llSave);
        llDelete=findViewById(R.id.llDelete);
        llAdd=findViewById(R.id.llAdd);
        llNewBWarranty=findViewById(R.id.llNewBWarranty);
        llImageView=findViewById(R.id.llImageView);
        tvIdNumber=findViewById(R.id.tvIdNumber);
        ivSwipeLeft=findViewById(R.id.ivSwipeLeft);
        ivSwipeRight=findViewById(R.id.ivSwipeRight);
        ivAddImage=findViewById(R.id.ivAddImage);
        ivViewImage=findViewById(R.id.ivViewImage);
        ivBack=findViewById(R.id.ivBack);
        mCoverFlow=findViewById(R.id.coverflow);

        //listener
        ivSwipeLeft.setOnClickListener(this);
        ivSwipeRight.setOnClickListener(this);
        ivAddImage.setOnClickListener(this);
        llAdd.setOnClickListener(this);
        llSave.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        ivBack.setOnClickListener(this);


        // The flag is stored only by the Yes button, so closing with the cancel icon shows the
        // dialog again on the next visit.
        if (!mPreferencesUtil.GetBolStatus(CommonConstants.title_welcome,false)){
            showWelcomeDialog();
        }
        Bundle bundle=getIntent().getExtras();
        // Cast back to the list the caller put in the extras; an empty list opens the screen
        // straight into the add form.
        mData= (ArrayList<MyPropertiesDocsListDataModel>) bundle.getSerializable("property_object");
        pub_id=bundle.getString("property_pub_id");
        property_id=bundle.getString("property_id");
        tvIdNumber.setText(pub_id);
        // With no titles, the add form and Save are shown and Delete is hidden, since there is
        // nothing to remove.
        if (mData.size()==0) {
            updateStatus=false;
            llNewBWarranty.setVisibility(View.VISIBLE);
            mCoverFlow.setVisibility(View.GONE);
            llSave.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.GONE);
        } else {
            llSave.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
            updateAdapter();
        }
    }

    private void showWelcomeDialog() {
        try {
            final Dialog dialog = new Dialog(MyPropertiesTitleActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.pop_up_welcome);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            CustomTextView tvTitle = (CustomTextView) dialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Add Title");
            CustomTextView btnYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
            CustomTextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvMessage.setText(getResources().getString(R.string.title_welcome));

            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.ivCancel);
            imgCancel.bringToFront();
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPreferencesUtil.SetBolVal(CommonConstants.title_welcome, true);
                    dialog.dismiss();

                }
            });

            imgCancel.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Called on the first load, after a successful save and after a delete that leaves titles. It
     * sets updateStatus to true, but swipeTitles clears it at its end, so the flag is false again
     * when this returns.
     */
    private void updateAdapter() {
        titlePosition=0;
        updateStatus=true;
        llNewBWarranty.setVisibility(View.GONE);
        mCoverFlow.setVisibility(View.VISIBLE);

        // Rebuilding the adapter restarts the flipper, and swipeTitles(1) then advances it once.
        // titlePosition therefore comes from the flipper, not from the 0 set above.
        this.mAdapter = new MyPropertiesTitleAdapter(MyPropertiesTitleActivity.this,this, mData);
        if (this.mAdapter != null) {
            mCoverFlow.setAdapter(this.mAdapter);
            if (mData.size()>0) {
                swipeTitles(1);
            }
        }
    }

    /**
     * Direction 1 shows the next title and 2 the previous one; any other value changes nothing in
     * the flipper and only re-reads the shown title. With an empty list it only switches to the
     * add form.
     */
    private void swipeTitles(int direction) {
        if (mData.size()==0) {
            llNewBWarranty.setVisibility(View.VISIBLE);
            mCoverFlow.setVisibility(View.GONE);
            llSave.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.GONE);
        } else {
            llSave.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
            llNewBWarranty.setVisibility(View.GONE);
            mCoverFlow.setVisibility(View.VISIBLE);

            if (direction==1){
                mCoverFlow.setInAnimation(getApplicationContext(), R.animator.right_to_left);
                mCoverFlow.showNext();
            }else if (direction==2){
                mCoverFlow.setInAnimation(getApplicationContext(), R.animator.left_to_right);
                mCoverFlow.showPrevious();
            }

            // The index is read from the flipper after the move, so it follows whatever child the
            // flipper actually shows.
            titlePosition=mCoverFlow.getDisplayedChild();
            setFieldValues(titlePosition);
            // Any display of an existing title leaves the screen in upload mode, so a later Save
            // uploads a new title.
            updateStatus=false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.ivSwipeLeft:
                swipeTitles(1);
                break;

            case R.id.ivSwipeRight:
                swipeTitles(2);
                break;

            case R.id.ivAddImage:
                // Cleared so a path from an earlier choice is not uploaded if no new image comes
                // back.
                mImagePath=null;
                ivViewImage.setVisibility(View.GONE);
                // After the permission check, the photo popup is opened from onPermissionsGranted
                // below.
                checkPermisssions();
                break;

            case R.id.llSave:
                AddUpdateDocument();
                break;

            // Switches to the empty add form without touching mData; clearing updateStatus makes
            // the next Save an upload.
            case R.id.llAdd:
                mImagePath=null;
                updateStatus=false;
                llImageView.setVisibility(View.VISIBLE);
                llNewBWarranty.setVisibility(View.VISIBLE);
                ivViewImage.setVisibility(View.GONE);
                mCoverFlow.setVisibility(View.GONE);
                llSave.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
                break;

            case R.id.llDelete:
                showConfirmAlert();
                break;

            case R.id.ivBack:
                // Unsaved image: ask to save first; otherwise close at once.
                if (hasChanges) {
                    showSaveChanges();
                } else {
                    finish();
                }
                break;
        }
    }

    public void showConfirmAlert() {
        try {
            final Dialog dialog = new Dialog(MyPropertiesTitleActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView btnNo = (CustomTextView) dialog.findViewById(R.id.btnNo);
            btnNo.setText("Cancel");
            CustomTextView btnYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
            btnYes.setText("Continue");
            CustomTextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvMessage.setText("Do you want to remove this Title?");
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The dialog is passed on so it closes only when the server answers with a
                   // success code; on failure or without a connection it stays open for another
                   // try.
                   deleteDocs(dialog);
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteDocs(final Dialog dialog) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                MyPropertiesDocsListDataModel model=new MyPropertiesDocsListDataModel();
                // Both ids go through Integer.parseInt; an empty or non-numeric value throws, and
                // the catch below logs it before anything is sent.
                model.setProperty_id(Integer.parseInt(property_id));
                model.setProperty_doc_id(Integer.parseInt(prop_doc_id));
                //Show Progress
                progressLoader.showProgress(mContext);
                // A fresh Retrofit service is built for each call, using the auth key stored in
                // preferences.
                apiService = ApiClient.getRetrofitWithAuth(
                        mPreferencesUtil.GetStrVal("auth_key", ""),mContext,this).create(MyPropertiesInterface.class);
                Call<MyPropertiesDocsListModel> call = apiService.removeDocs("application/json",model);
                call.enqueue(new Callback<MyPropertiesDocsListModel>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsListModel> call, Response<MyPropertiesDocsListModel> response) {
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            if (response.body().isStatus()) {
                                if (mData.size() > 0) {
                                    // Removes the title at titlePosition, which is the shown entry
                                    // whose id was sent, so the two must still agree when the
                                    // reply arrives.
                                    mData.remove(titlePosition);
                                    // That was the last title: fall back to the add form, with
                                    // upload mode and the image area shown.
                                    if (mData.size() == 0) {
                                        updateStatus=false;
                                        llNewBWarranty.setVisibility(View.VISIBLE);
                                        mCoverFlow.setVisibility(View.GONE);
                                        ivViewImage.setVisibility(View.GONE);
                                        llSave.setVisibility(View.VISIBLE);
                                        llDelete.setVisibility(View.GONE);
                                        llImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        llSave.setVisibility(View.GONE);
                                        llDelete.setVisibility(View.VISIBLE);
                                        // Titles remain, so the flipper is rebuilt and the shown
                                        // title and its id are read again.
                                        updateAdapter();
                                    }
                                }
                                mApplicationClass.showToast(mContext, "Document deleted successfully");
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            // Non-success HTTP codes are passed to the application's error
                            // handler, and the confirm dialog stays open.
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        // Runs after every branch of the response, so the loader never outlives
                        // the call.
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MyPropertiesDocsListModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });

            } else {
                mApplicationClass.showSnackbar(llAdd, getString(R.string.noInternetMess),
                        getString(R.string.actionName));
            }

        } catch (Exception e) {
            // Also reached when an id fails to parse, before the loader is shown.
            progressLoader.DismissProgress();
            e.printStackTrace();
        }
    }

    /**
     * Shown from Back while hasChanges is set: No leaves without saving, Yes saves and keeps the
     * screen open.
     */
    public void showSaveChanges() {
        try {
            final Dialog dialog = new Dialog(MyPropertiesTitleActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView btnNo = (CustomTextView) dialog.findViewById(R.id.btnNo);
            CustomTextView btnYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
            CustomTextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvMessage.setText("Do you want to Add Title?");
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
                    // The save runs after the dialog closes; the activity stays open so its result
                    // can be seen.
                    AddUpdateDocument();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow in onClick.
        if (hasChanges) {
            showSaveChanges();
        } else {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.mDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Every touch passes through here before any view gets it, which is what lets a fling anywhere
     * on screen page the titles.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        this.mDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Turns horizontal flings into paging and a double tap into the full-screen view.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener{
        private static final int SWIPE_THRESHOLD_VELOCITY = 250;
        private static final int SWIPE_MIN_DISTANCE = 190;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling needs more than 190 pixels of travel and more than 250 pixels per
                // second. From x 600 to x 350 with velocityX of -900, the drag is 250 and the
                // speed is 900, so the next title is shown.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) { // right to left swipe
                    swipeTitles(1);
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {  // left to right swipe
                    swipeTitles(2);
                    return true;
                }
                // Vertical flings are consumed but do nothing.
                if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {  // bottom to top
                    return true;
                } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {  // top to bottom
                    return true;
                }
            } catch (Exception e) {
                // Any exception, including one from a missing start event, is logged and the fling
                // is reported as not handled.
                e.printStackTrace();
            }

            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Only opens with at least one title; the double tap is reported as handled either
            // way.
            if (mData.size()>0) {
                zoomImagePopUp(titlePosition);
            }
            return true;
        }
    }
    /**
     * Opens the shown title's document image in a zoomable full-screen dialog that only its close
     * button can dismiss.
     */
    private void zoomImagePopUp(int position) {
        zoomDialog = new Dialog(mContext);
        zoomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        zoomDialog.setContentView(R.layout.popup_image);
        zoomDialog.setCancelable(false);
        zoomDialog.setCanceledOnTouchOutside(false);
        zoomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title fills the screen, where the window would wrap the not yet loaded picture.
        zoomDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final TouchImageView ivZoomImage = zoomDialog.findViewById(R.id.ivZoomImage);
        ImageView ibClose = zoomDialog.findViewById(R.id.ib_close);
        // Ion loads the document URL into the view in the background; the dialog is shown without
        // waiting for it.
        Ion.with(ivZoomImage)
                .load(mData.get(position).getDoc_url())
                .withBitmapInfo();
        // Allows zooming up to four times the fitted size.
        ivZoomImage.setMaxZoom(4f);

        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomDialog.dismiss();
            }
        });
        zoomDialog.show();

    }

    /**
     * Builds a multipart request and either uploads a new title or updates the shown one,
     * depending on updateStatus. On a success reply it puts the returned document into mData and
     * rebuilds the flipper.
     */
    private void AddUpdateDocument() {
        File file = null;
        RequestBody fileBody = null;
        if (mImagePath != null) {
            file = new File(mImagePath);
            // The part's media type comes from the application's getMimeType for the chosen file.
            fileBody = RequestBody.create(MediaType.parse(mApplicationClass.getMimeType(file)), file);
        }

        // An upload needs an image; an update can be sent without one, in which case filePart
        // stays null.
        if (mImagePath==null & !updateStatus){
            Toast.makeText(mContext,"Please Choose Image  ",Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody propertyIdPart = RequestBody.create(MultipartBody.FORM, property_id);
        RequestBody docTypePart = RequestBody.create(MultipartBody.FORM, "title");
        // Carries the shown title's id; only the update call uses it.
        RequestBody docIdPart = RequestBody.create(MultipartBody.FORM, prop_doc_id);
        MultipartBody.Part filePart =null;
        if (!updateStatus) {
            // Only reached with a chosen image, because the check above returns when the path is
            // null and updateStatus is false, so file is never null here.
            filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        }
        //Call Api

        try {
            if (mInternetCheck.isConnectingToInternet()) {
                //Show Progress
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }

                apiService = ApiClient.getRetrofitWithAuth(
                        mPreferencesUtil.GetStrVal("auth_key", ""),mContext,this).create(MyPropertiesInterface.class);
                Call<MyPropertiesDocsList> call;
                if (!updateStatus) {
                    // Null arguments are optional parts, and Retrofit leaves null parts out of the
                    // request.
                    call = apiService.uploadNewDocs(propertyIdPart, docTypePart, null, null, null,null,
                            null, null, null,null,null,null,filePart);
                }else {
                    call = apiService.updateDocs(propertyIdPart, docIdPart, null, null, null,null,
                            null, null, null,null,null,null,filePart,docTypePart);
                }

                call.enqueue(new Callback<MyPropertiesDocsList>() {
                    @Override
                    public void onResponse(Call<MyPropertiesDocsList> call, Response<MyPropertiesDocsList> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // Cleared only when the server reports success, so a failed save
                                // still asks on Back.
                                hasChanges = false;
                                MyPropertiesDocsListDataModel savedDoc=response.body().getData();

                                // updateStatus is read when the reply arrives, not when the
                                // request was sent, so it decides between appending and replacing
                                // at that point.
                                if (!updateStatus){
                                    mData.add(savedDoc);
                                }else{
                                    mData.set(titlePosition,savedDoc);
                                }
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                                // Rebuilding resets paging and re-reads titlePosition and
                                // prop_doc_id from the flipper.
                                updateAdapter();
                            } else {
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MyPropertiesDocsList> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                mApplicationClass.showSnackbar(llAdd, getString(R.string.noInternetMess),
                        getString(R.string.actionName));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FileOpenUtil gets this activity as its ImagePath callback; a chosen path reaches
        // mImagePath through setImagePath, not through the argument passed here.
        FileOpenUtil.setImage(this,requestCode,resultCode,data,ivViewImage,llImageView,mImagePath,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Opens the photo popup anchored to the add-image button.
        FileOpenUtil.ShowPhotoPopup(this,this,ivAddImage,0);
    }

    /**
     * Keeps prop_doc_id matched to the title at the given index; the index must be valid in mData.
     */
    void setFieldValues(int position){
        prop_doc_id=String.valueOf(mData.get(position).getProperty_doc_id());
    }

    @Override
    public void setImagePath(String path) {
        // Any path received marks the screen as changed until a save succeeds.
        mImagePath=path;
        hasChanges=true;
    }

    @Override
    public void itemScrolled(int visiblePosition,List<MyPropertiesTitleAdapter.ViewHolder> holderList) {
        // Keeps the holders the adapter reports for the visible item.
        this.holderList=holderList;
    }
}
