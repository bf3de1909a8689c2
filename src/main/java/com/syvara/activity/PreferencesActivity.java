/*
 * Lets the user edit per-property settings and send them to the server. onCreate wires the views
 * and then starts an authenticated Retrofit call for the property list. loadPropertyData turns
 * that list into coloured tiles and also builds a fixed colour palette. Picking a property and
 * then a palette colour recolours that tile, and the format and currency values come from a bottom
 * sheet that reports back through setData. Leaving the screen goes through hasChanges and the save
 * dialog, and submitpreferences sends one property's colour together with the displayed format and
 * currency texts.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.AdapterTileColorByLocation;
import com.syvara.adapter.AdapterTileColorByRent;
import com.syvara.apiInterface.PreferencesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomTextView;
import com.syvara.fragment.BottomSheetSpinnerFragment;
import com.syvara.model.preferences.PreferencePropertiesListDataModel;
import com.syvara.model.preferences.PreferencePropertiesListModel;
import com.syvara.model.preferences.PreferencePropertiesSubmitModel;
import com.syvara.model.preferences.Tiles;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for per-property tile colours, report output format and currency. The hasChanges flag
 * decides whether leaving asks to save first.
 */
public class PreferencesActivity extends AppCompatActivity implements View.OnClickListener,AdapterTileColorByRent.PropertySelect,AdapterTileColorByLocation.ColorSelect,BottomSheetSpinnerFragment.SpinnerData {

    private static final String TAG = "PreferencesActivity";
    ImageView ivReportOPTypeUp,ivReportOPTypeDown,ivCurrencyUp,ivCurrencyDown,ivBack,ivMoveRight,ivMoveLeft;
    RecyclerView rvPropertyList,rvColorList;
    BottomSheetSpinnerFragment bottomSheetSpinnerFragment;
    LinearLayout llHeader;
    CustomTextView tvOutputFormat,tvCurrencyFormat;
    /**
     * Indices into fileTypes and currencyTypes for the shown choice. They start at 0 and are
     * changed only in setData, which passes them on to the matching set*Details method.
     */
    private int mReportSelPosition = 0,mCurrencySelPosition = 0;
    /**
     * Set to true by opening either spinner, by any colour tap and by the header layout listener.
     * Both back paths read it to choose between finishing and asking to save.
     */
    boolean hasChanges = false;
    /**
     * Each of these two lists gets exactly one entry in onCreate. At size 1 the set*Details
     * methods remove the arrow listeners.
     */
    ArrayList<String> fileTypes = new ArrayList<>();
    ArrayList<String> currencyTypes = new ArrayList<>();
    /**
     * Palette tiles for the horizontal strip and the property tiles for the vertical list. Both
     * are handed to their adapters in initialize while empty, and loadPropertyData fills them in
     * place before notifying.
     */
    ArrayList<Tiles> arrayColorList = new ArrayList<>();
    ArrayList<Tiles> arrayPropertyList = new ArrayList<>();
    AdapterTileColorByRent adapterPropertyList;
    AdapterTileColorByLocation adapterColorList;
    LinearLayoutManager linearLayoutManager,colorLayoutManager;
    Context mContext = this;
    LandlordApplication mApplicationClass;
    PreferencesInterface apiService;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;

    /**
     * Index into arrayPropertyList of the last tapped property, or -1 if none has been tapped.
     * While it is -1, colour taps change nothing, and saving falls back to index 0.
     */
    private int mSelectedPosition = -1;
    /**
     * Applies the same save-or-finish rule as the ivBack button in onClick.
     */
    @Override
    public void onBackPressed() {
        if(hasChanges){
            showSaveChanges();
        }else {
            finish();
        }
    }
    /**
     * initialize must run before the two setAdapter* calls and loadPropertyList. Those touch the
     * arrow views, the text views, llHeader and the adapters, which are still null until
     * initialize assigns them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        fileTypes.add("PDF");
        currencyTypes.add("CANADA DOLLAR");

        // The cast throws ClassCastException unless the manifest's application class is
        // LandlordApplication.
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();
        initialize();
        setAdapterReportFormat();
        setAdapterCurrencyFormat();
        loadPropertyList();
    }

    private void setAdapterReportFormat() {
        setReportFormatDetails(mReportSelPosition);
    }

    private void setAdapterCurrencyFormat() {
        setCurrencyDetails(mCurrencySelPosition);
    }

    /**
     * Marks hasChanges before any value is chosen, so just opening the sheet is enough to trigger
     * the save prompt. Type 2 tags the result so that setData routes it to the currency fields,
     * and the current index is passed as the preselected row.
     */
    private void openCurrencyFormat(){

        if (currencyTypes.size() > 0){

            hasChanges = true;
            bottomSheetSpinnerFragment = new BottomSheetSpinnerFragment();
            bottomSheetSpinnerFragment.show(getSupportFragmentManager(), bottomSheetSpinnerFragment.getTag());
            bottomSheetSpinnerFragment.setValue(currencyTypes,PreferencesActivity.this,2,mCurrencySelPosition);
            // A non-cancelable DialogFragment cannot be closed by back or an outside touch, so
            // only the sheet's own controls can end it.
            bottomSheetSpinnerFragment.setCancelable(false);

        }


    }

    /**
     * Same flow as openCurrencyFormat, but with type 1 and fileTypes, so the chosen index comes
     * back to the report-format fields.
     */
    private void openFileFormat(){

        if (fileTypes.size() > 0){

            hasChanges = true;
            bottomSheetSpinnerFragment = new BottomSheetSpinnerFragment();
            bottomSheetSpinnerFragment.show(getSupportFragmentManager(), bottomSheetSpinnerFragment.getTag());
            bottomSheetSpinnerFragment.setValue(fileTypes,PreferencesActivity.this,1,mReportSelPosition);
            bottomSheetSpinnerFragment.setCancelable(false);

        }


    }

    /**
     * Builds a new authenticated client from the stored auth_key, which defaults to an empty
     * string. The progress loader is dismissed in both callbacks before any branching. When
     * offline, only a snackbar on llHeader appears and no request is made, so both lists stay
     * empty.
     */
    private void loadPropertyList(){
        if (mInternetCheck.isConnectingToInternet()){
            progressLoader.showProgress(PreferencesActivity.this);
            apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key",""),mContext,PreferencesActivity.this).create(PreferencesInterface.class);
            apiService.getProperties().enqueue(new Callback<PreferencePropertiesListModel>() {
                @Override
                public void onResponse(Call<PreferencePropertiesListModel> call, Response<PreferencePropertiesListModel> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()){
                        // For a 2xx reply, only a true status passes the data on. A false status
                        // shows the server's message, and a non-2xx reply shows an error chosen by
                        // its HTTP code.
                        if (response.body().isStatus()){
                            loadPropertyData(response.body().getData());
                        }else {
                            mApplicationClass.showToast(mContext,response.body().getMessage());
                        }

                    }else {
                        mApplicationClass.showErrorMessage(mContext,response.code());
                    }
                }

                @Override
                public void onFailure(Call<PreferencePropertiesListModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext,"Error : "+t.getMessage());
                }
            });

        }else {
            mApplicationClass.showSnackbar(llHeader,getString(R.string.noInternetMess),getString(R.string.actionName));
        }
    }

    /**
     * The dialog is dismissed first, whatever happens next. Format and currency are read from the
     * visible text views, not from the stored indices, so whatever set*Details last displayed is
     * what gets sent.
     */
    private void submitpreferences(final Dialog dialog) {

        dialog.dismiss();
        String outputFormat = tvOutputFormat.getText().toString();
        String currencyFormat = tvCurrencyFormat.getText().toString();
        String propertyId;
        String colorCode;

        // With no properties there is nothing to save.
        if (arrayPropertyList.isEmpty()){
            finish();
            return;
        }
        // Exactly one property is submitted. With nothing tapped, -1 picks index 0; after a tap on
        // row 2, that row's id and current tile colour are sent.
        if (mSelectedPosition == -1){
             propertyId = arrayPropertyList.get(0).getProperty_id();
             colorCode = arrayPropertyList.get(0).getTileColor();
        }else{
            propertyId = arrayPropertyList.get(mSelectedPosition).getProperty_id();
            colorCode = arrayPropertyList.get(mSelectedPosition).getTileColor();
        }

        // Offline, the dialog is already gone and the activity stays open with hasChanges still
        // true, so the next back press asks again.
        if (mInternetCheck.isConnectingToInternet()){
            progressLoader.showProgress(PreferencesActivity.this);
            apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key",""),mContext,PreferencesActivity.this).create(PreferencesInterface.class);
            apiService.submitPreferences(propertyId,outputFormat,currencyFormat,colorCode).enqueue(new Callback<PreferencePropertiesSubmitModel>() {
                @Override
                public void onResponse(Call<PreferencePropertiesSubmitModel> call, Response<PreferencePropertiesSubmitModel> response) {
                    progressLoader.DismissProgress();
                    // Either status value shows the server message and closes the screen. A
                    // non-2xx reply shows only an error and keeps the screen open.
                    if (response.isSuccessful()){
                        if (response.body().isStatus()){
                            mApplicationClass.showToast(mContext,response.body().getMessage());
                        }else {
                            mApplicationClass.showToast(mContext,response.body().getMessage());
                        }
                        finish();

                    }else {
                        mApplicationClass.showErrorMessage(mContext,response.code());
                    }
                }

                @Override
                public void onFailure(Call<PreferencePropertiesSubmitModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext,"Error : "+t.getMessage());
                }
            });

        }else {
            mApplicationClass.showSnackbar(llHeader,getString(R.string.noInternetMess),getString(R.string.actionName));
        }

    }

    /**
     * An empty list or an out-of-range position leaves the text unchanged and only hides a visible
     * loader. Otherwise the arrows are enabled by position: with 3 entries, position 0 enables
     * only down, position 2 only up and position 1 both. Any exception is printed and swallowed.
     */
    private void setReportFormatDetails(int position) {
        try {
            if(fileTypes.size()==0 || position<0 || position>=fileTypes.size()) {
                if(progressLoader.isDialogShowing()){
                    progressLoader.DismissProgress();
                }
                return;
            }

            // With a single entry, both arrows lose the listeners that initialize gave them and
            // show the faded icons. The text view still opens the spinner.
            if(fileTypes.size()==1){
                ivReportOPTypeUp.setOnClickListener(null);
                ivReportOPTypeDown.setOnClickListener(null);
                ivReportOPTypeUp.setImageResource(R.drawable.ic_up_wt_tr);
                ivReportOPTypeDown.setImageResource(R.drawable.ic_down_wt_tr);
            }else {

                if (position == 0) {
                    ivReportOPTypeUp.setOnClickListener(null);
                    ivReportOPTypeDown.setOnClickListener(this);
                    ivReportOPTypeUp.setImageResource(R.drawable.ic_up_wt_tr);
                    ivReportOPTypeDown.setImageResource(R.drawable.ic_down_white);
                } else if (position == fileTypes.size() - 1) {
                    ivReportOPTypeUp.setOnClickListener(this);
                    ivReportOPTypeDown.setOnClickListener(null);
                    ivReportOPTypeUp.setImageResource(R.drawable.ic_up_white);
                    ivReportOPTypeDown.setImageResource(R.drawable.ic_down_wt_tr);
                } else {
                    ivReportOPTypeUp.setOnClickListener(this);
                    ivReportOPTypeDown.setOnClickListener(this);
                    ivReportOPTypeUp.setImageResource(R.drawable.ic_up_white);
                    ivReportOPTypeDown.setImageResource(R.drawable.ic_down_white);
                }
            }

            // The text is set only after the arrow state, and the save request later reads this
            // text back.
            tvOutputFormat.setText(fileTypes.get(position));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setReportFormatDetails for currencyTypes, with the same range check, the same arrow
     * rules and the same swallowed exceptions.
     */
    private void setCurrencyDetails(int position){
        try {

            if(currencyTypes.size()==0 || position<0 || position>=currencyTypes.size()) {
                if(progressLoader.isDialogShowing()){
                    progressLoader.DismissProgress();
                }
                return;
            }


            if(currencyTypes.size()==1){
                ivCurrencyUp.setOnClickListener(null);
                ivCurrencyDown.setOnClickListener(null);
                ivCurrencyUp.setImageResource(R.drawable.ic_up_wt_tr);
                ivCurrencyDown.setImageResource(R.drawable.ic_down_wt_tr);
            }else {

                if (position == 0) {
                    ivCurrencyUp.setOnClickListener(null);
                    ivCurrencyDown.setOnClickListener(this);
                    ivCurrencyUp.setImageResource(R.drawable.ic_up_wt_tr);
                    ivCurrencyDown.setImageResource(R.drawable.ic_down_white);
                } else if (position == currencyTypes.size() - 1) {
                    ivCurrencyUp.setOnClickListener(this);
                    ivCurrencyDown.setOnClickListener(null);
                    ivCurrencyUp.setImageResource(R.drawable.ic_up_white);
                    ivCurrencyDown.setImageResource(R.drawable.ic_down_wt_tr);
                } else {
                    ivCurrencyUp.setOnClickListener(this);
                    ivCurrencyDown.setOnClickListener(this);
                    ivCurrencyUp.setImageResource(R.drawable.ic_up_white);
                    ivCurrencyDown.setImageResource(R.drawable.ic_down_white);
                }
            }

            tvCurrencyFormat.setText(currencyTypes.get(position));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Direction 1 steps the colour strip left and 2 steps it right; any other value does nothing.
     * Each call moves at most one item past the current visible edge.
     */
    public void MoveNxtPrvPos(int direction){
        if (direction == 1){
            int firstVisiblePos = colorLayoutManager.findFirstVisibleItemPosition();

            // Left scrolling happens while the first visible index is above 0. For example,
            // first visible 1 scrolls to 0, and first visible 0 does not move.
            if (firstVisiblePos > 0){
                firstVisiblePos = firstVisiblePos - 1;
                rvColorList.smoothScrollToPosition(firstVisiblePos);
            }
        }else if (direction == 2){
            int lastVisiblePos = colorLayoutManager.findLastVisibleItemPosition();
            // With the 15-colour palette, lastIndex is 14, so a last visible item of 5 scrolls to
            // 6 and 14 stays put. An empty strip reports NO_POSITION, which is -1; since -1 is not
            // below lastIndex -1, nothing moves.
            int lastIndex = arrayColorList.size()-1;
            if (lastVisiblePos < lastIndex){
                lastVisiblePos = lastVisiblePos+1;
                rvColorList.smoothScrollToPosition(lastVisiblePos);
            }
        }
    }

    /**
     * Appends one tile per returned property and then the 15 palette tiles. Nothing here clears
     * either list first, so each call adds to what is already there.
     */
    private void loadPropertyData(ArrayList<PreferencePropertiesListDataModel> data) {

        String[] colorCodes = {"#00ffff","#29a8df","#0000fe","#89c33f","#008f45","#fbc9c3",
        "#db7ce0","#ff0000","#be272d","#b820bc","#ffff00","#f4901e","#ee5a24","#896239","#853dc4"};
        // i walks the data while j cycles through the palette for fallback colours. At i = 15, j
        // reaches 15, exceeds index 14 and wraps to 0, so that property gets the first colour
        // again.
        for (int i = 0, j = 0; i < data.size(); i++, j++) {
            if (j > colorCodes.length - 1) {
                j = 0;
            }
            Tiles mTiles = new Tiles();
            // A colour from the server wins; the palette colour is used only when that value is
            // null or empty.
            if (data.get(i).getColour() == null || data.get(i).getColour().equals("") ){
                mTiles.setTileColor(colorCodes[j]);
            }else {
                mTiles.setTileColor(data.get(i).getColour());
            }

            // The title is the public id, " - ", then the address, with "NA" used when the address
            // is null. For example, id P7 with no address gives "P7 - NA".
            mTiles.setTitle(data.get(i).getProperty_pub_id()+" - "+(data.get(i).getAddress() == null ? "NA" : data.get(i).getAddress()));
            mTiles.setProperty_id(data.get(i).getProperty_id());
            arrayPropertyList.add(mTiles);
        }

        // The palette tiles follow colorCodes order, so position i in the strip is colorCodes[i],
        // which onColorSelected relies on.
        for (int i= 0;i < colorCodes.length;i++){
            Tiles mTiles = new Tiles();
            mTiles.setTileColor(colorCodes[i]);
            arrayColorList.add(mTiles);
        }
        // Both adapters are refreshed once, after both lists are complete.
        adapterPropertyList.notifyDataSetChanged();
        adapterColorList.notifyDataSetChanged();

    }

    /**
     * Only records the row; selecting a property alone does not set hasChanges.
     */
    @Override
    public void OnPropertyClicked(int position) {
        mSelectedPosition = position;
    }

    /**
     * hasChanges is set before the selection check, so a colour tap with no property chosen still
     * triggers the save prompt. With a selection, only that tile takes the colour, and only its
     * row is redrawn.
     */
    @Override
    public void onColorSelected(int positionClick) {
        hasChanges = true;
        if (mSelectedPosition == -1){
            return;
        }
        String colorCode = arrayColorList.get(positionClick).getTileColor();
        arrayPropertyList.get(mSelectedPosition).setTileColor(colorCode);
        adapterPropertyList.notifyItemChanged(mSelectedPosition);
    }

    /**
     * Binds the views, sends the arrow, text and back taps to onClick, and attaches both adapters
     * while their lists are still empty. The arrow listeners set here may later be removed by the
     * set*Details methods.
     */
    private void initialize(){
        llHeader = (LinearLayout) findViewById(R.id.llHeader);
        ivReportOPTypeUp = (ImageView) findViewById(R.id.ivReportOPTypeUp);
        ivReportOPTypeDown = (ImageView) findViewById(R.id.ivReportOPTypeDown);
        ivCurrencyUp = (ImageView) findViewById(R.id.ivCurrencyUp);
        ivCurrencyDown = (ImageView) findViewById(R.id.ivCurrencyDown);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivMoveRight = (ImageView) findViewById(R.id.ivMoveRight);
        ivMoveLeft = (ImageView) findViewById(R.id.ivMoveLeft);

        rvPropertyList = (RecyclerView) findViewById(R.id.rvPropertyList);
        rvColorList = (RecyclerView) findViewById(R.id.rvColorList);

        tvOutputFormat = (CustomTextView) findViewById(R.id.tvOutputFormat);
        tvCurrencyFormat = (CustomTextView) findViewById(R.id.tvCurrencyFormat);

        ivMoveLeft.setOnClickListener(this);
        ivMoveRight.setOnClickListener(this);
        ivReportOPTypeUp.setOnClickListener(this);
        ivReportOPTypeDown.setOnClickListener(this);
        ivCurrencyUp.setOnClickListener(this);
        ivCurrencyDown.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        tvOutputFormat.setOnClickListener(this);
        tvCurrencyFormat.setOnClickListener(this);

        // The properties scroll vertically. The colour strip below is horizontal, and
        // MoveNxtPrvPos reads its visible range through colorLayoutManager.
        linearLayoutManager  = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvPropertyList.setLayoutManager(linearLayoutManager);
        adapterPropertyList = new AdapterTileColorByRent(PreferencesActivity.this,arrayPropertyList,PreferencesActivity.this);
        rvPropertyList.setAdapter(adapterPropertyList);

        colorLayoutManager  = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rvColorList.setLayoutManager(colorLayoutManager);
        adapterColorList = new AdapterTileColorByLocation(PreferencesActivity.this,arrayColorList,this);
        rvColorList.setAdapter(adapterColorList);

        // The listener stays registered and fires on every layout pass. hasChanges is only ever
        // set to true here and never cleared, so after one such layout every exit asks to save.
        llHeader.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The gap is the root view height minus the header height. The flag is
                        // raised only when this gap exceeds 200 dp converted to pixels, and
                        // smaller gaps leave it untouched.
                        float heightDiff = llHeader.getRootView().getHeight()
                                - llHeader.getHeight();
                        if (heightDiff > LandlordApplication.dpToPx(PreferencesActivity.this,200.0F)) {
                            hasChanges = true;
                            // if more than 200 dp, it's probably a keyboard...
                        }
                    }
                });

    }
    /**
     * Reuses the pop_up_log_out layout with its message replaced. Because the dialog is
     * non-cancelable, the user must press one of the two buttons. If building it throws, the error
     * is printed and the activity simply stays open.
     */
    public void showSaveChanges(){
        try {
            final Dialog mDialog = new Dialog(PreferencesActivity.this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.pop_up_log_out);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            CustomTextView btnNo,btnYes,tvMessage;
            btnNo = (CustomTextView) mDialog.findViewById(R.id.btnNo);
            btnYes = (CustomTextView) mDialog.findViewById(R.id.btnYes);
            tvMessage = (CustomTextView) mDialog.findViewById(R.id.tvMessage);

            tvMessage.setText("Do you want to save changes?");
            // No discards the edits and closes the screen without any request.
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    finish();
                }
            });
            // Yes hands the dialog over so submitpreferences can dismiss it before deciding
            // whether to send.
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitpreferences(mDialog);
                }
            });
            mDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Both arrows of a setting open the same spinner, so the arrows themselves never step the
     * value. The left and right buttons scroll the colour strip instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.ivBack:
                if (hasChanges){
                   showSaveChanges();
                }else{
                    finish();
                }
                break;

            case R.id.ivMoveLeft:
                MoveNxtPrvPos(1);
                break;

            case R.id.ivMoveRight:
                MoveNxtPrvPos(2);
                break;

            case R.id.ivReportOPTypeUp:
                openFileFormat();
                break;

            case R.id.ivReportOPTypeDown:
                openFileFormat();
                break;

            case R.id.ivCurrencyUp:
                openCurrencyFormat();
                break;

            case R.id.ivCurrencyDown:
                openCurrencyFormat();
                break;

            case R.id.tvOutputFormat:
                openFileFormat();
                break;

            case R.id.tvCurrencyFormat:
                openCurrencyFormat();
                break;

            default:
                break;

        }
    }

    /**
     * Callback from BottomSheetSpinnerFragment. Type 1 goes to the report format and 2 to the
     * currency, and other types are ignored. The position is stored before the range check, so an
     * out-of-range value is kept even though the displayed text stays the same.
     */
    @Override
    public void setData(Object selectedData, int position, int type) {

        switch (type){
            case 1:
                mReportSelPosition = position;
                setReportFormatDetails(mReportSelPosition);
                break;

            case 2:
                mCurrencySelPosition = position;
                setCurrencyDetails(mCurrencySelPosition);
                break;

            default:
                break;

        }

    }
}
