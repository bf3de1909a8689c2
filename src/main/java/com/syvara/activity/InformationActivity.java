/*
 * Shows neighbourhood pages for a list of zip codes fetched from the server, one zip at a time.
 * onCreate binds the views in initialize and then calls getZipCodeList. When the list arrives,
 * getZipCode shows the entry at mZipCodeSelPosition, sets the arrow and heart state, and calls
 * getNHDetails. getNHDetails fills the three-column neighbourhood grid and loads the first
 * neighbourhood URL into the WebView. The heart adds or removes the shown zip as a favourite, and
 * both calls end by showing a zip from the list again. mZipCodeList, mZipCodeSelPosition,
 * zipFavourite, canEdit, loadedPageUrl and the single ProgressLoader are shared by every network
 * callback, by the WebView client and by the click handlers.
 */
package com.syvara.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.NeighbourhoodAdapter;
import com.syvara.apiInterface.InformationInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomEditText;
import com.syvara.customview.CustomTextView;
import com.syvara.fragment.WebViewDialog;
import com.syvara.model.zipcode.NeighbourhoodDataList;
import com.syvara.model.zipcode.NeighbourhoodModel;
import com.syvara.model.zipcode.RemoveZipModel;
import com.syvara.model.zipcode.ZipFetchDataModel;
import com.syvara.model.zipcode.ZipFetchModel;
import com.syvara.model.zipcode.ZipcodeFavourite;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NeighbourhoodAdapter.SelectNH so the grid adapter can report taps through
 * onNHClicked, and handles the clicks of the header and arrow icons itself.
 */
public class InformationActivity extends AppCompatActivity implements View.OnClickListener, NeighbourhoodAdapter.SelectNH {
    //Variable initialization
    ImageView ivBack, ivHeart, ivSearch, ivUpBottom, ivDownBottom, ivZoom;
    RecyclerView rvNeighbourhood;
    CustomTextView tvUserName, txtNoData;
    CustomEditText etZipCode;
    WebView WVNeighbourhood;
    LandlordApplication mApplicationClass;
    Context mContext = InformationActivity.this;
    NeighbourhoodAdapter mNHListAdapter;
    /**
     * This instance is passed to the adapter at construction; the class only clears and refills it
     * in place, so it is never reassigned.
     */
    List<NeighbourhoodDataList> mNHList = new ArrayList<NeighbourhoodDataList>();
    /**
     * Replaced as a whole by each successful getZipCodeList response, and shrunk in place when a
     * favourite is removed.
     */
    List<ZipFetchDataModel> mZipCodeList = new ArrayList<>();
    private GridLayoutManager gridLayoutManagerVertical;

    SharedPreferencesUtil mPreferencesUtil;     //for storing the data in SharedPreferences
    CheckInternet mInternetCheck;               //to check internet connection
    ProgressLoader progressLoader;
    InformationInterface apiService;
    /**
     * Index into mZipCodeList of the zip being shown. The arrows move it by one, and it is reset
     * to 0 after a removal.
     */
    private int mZipCodeSelPosition = 0;
    /**
     * True when the shown zip has a favourite id that is not null, "0" or empty. Any edit of the
     * zip field sets it back to false, and the heart uses it to choose between adding and
     * removing.
     */
    private boolean zipFavourite = false;
    /**
     * Gates the heart: set true when a zip list or a neighbourhood list arrives with data, and
     * false on empty or failed loads.
     */
    private boolean canEdit = false;
    LinearLayout llneighbour;
    /**
     * Empty until the first page loads, so opening the zoom dialog before that passes an empty
     * URL.
     */
    String loadedPageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();
        // Views and the adapter must exist before the first request, because the callbacks write
        // to them.
        initialize();
        getZipCodeList(mZipCodeSelPosition);            //get zipcode api

    }

    /**
     * Displays mZipCodeList[pos] and then fetches its neighbourhoods. Arrow example with three
     * zips: pos 0 enables only down, pos 2 enables only up, and pos 1 enables both.
     */
    private void getZipCode(int pos) {

        try {
            // An empty list or an out-of-range pos only closes the progress dialog and returns,
            // leaving the previous zip, heart and page on screen.
            if (this.mZipCodeList.size() == 0 ||
                    pos < 0 || pos >= this.mZipCodeList.size()) {

                if (progressLoader.isDialogShowing())
                    progressLoader.DismissProgress();

                return;
            }

            // With one zip there is nowhere to move, so both listeners are removed and the
            // ic_*_wt_tr drawables are shown.
            if (this.mZipCodeList.size() == 1) {

                ivDownBottom.setOnClickListener(null);
                ivUpBottom.setOnClickListener(null);

                ivUpBottom.setImageResource(R.drawable.ic_up_wt_tr);
                ivDownBottom.setImageResource(R.drawable.ic_down_wt_tr);

            } else {

                if (pos == 0) {


                    ivDownBottom.setOnClickListener(this);
                    ivUpBottom.setOnClickListener(null);

                    ivUpBottom.setImageResource(R.drawable.ic_up_wt_tr);
                    ivDownBottom.setImageResource(R.drawable.ic_down_white);
                } else if (pos == this.mZipCodeList.size() - 1) {

                    ivDownBottom.setOnClickListener(null);
                    ivUpBottom.setOnClickListener(this);

                    ivUpBottom.setImageResource(R.drawable.ic_up_white);
                    ivDownBottom.setImageResource(R.drawable.ic_down_wt_tr);
                } else {
                    ivDownBottom.setOnClickListener(this);
                    ivUpBottom.setOnClickListener(this);

                    ivUpBottom.setImageResource(R.drawable.ic_up_white);
                    ivDownBottom.setImageResource(R.drawable.ic_down_white);
                }
            }

            // setText runs before the heart is set because it fires the TextWatchers registered
            // earlier, and those reset the heart. Setting the heart afterwards keeps the state
            // computed below.
            etZipCode.setText(mZipCodeList.get(pos).getZipcode());

            // Puts the cursor after the last character of the zip just shown.
            etZipCode.setSelection(etZipCode.getText().length());

            // Examples: an id of "12" marks the zip as favourite, while null, "0" or "" mark it as
            // not favourite.
            if (mZipCodeList.get(pos).getFavourite_zipcode_id() != null && !mZipCodeList.get(pos).getFavourite_zipcode_id().equals("0")
                    && !mZipCodeList.get(pos).getFavourite_zipcode_id().equals("")) {
                ivHeart.setImageResource(R.drawable.ic_zip_favourite);      //setting the favourite icon
                zipFavourite = true;
            } else {
                ivHeart.setImageResource(R.drawable.ic_heart);          //remove the favourite icon
                zipFavourite = false;
            }

            // Registered after setText, so the programmatic text above does not trigger it. A
            // later edit by the user clears the favourite state, so the next heart tap adds the
            // typed zip instead of removing the listed one.
            etZipCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    ivHeart.setImageResource(R.drawable.ic_heart);          //remove the favourite icon
                    zipFavourite = false;
                }
            });
            // Network and progress handling for the shown zip continue in getNHDetails.
            getNHDetails(mZipCodeList.get(pos).getZipcode());       //getting the details of nh

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * pos is the index to show once the list arrives. The auth key comes from preferences, and an
     * empty string is sent when none is stored.
     */
    private void getZipCodeList(int pos) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                // Skips showing a second dialog when a caller such as makeZipcodeFavourite has
                // already shown one.
                if (progressLoader != null && !progressLoader.isDialogShowing())
                    progressLoader.showProgress(mContext);

                //initializing the object of interface
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, InformationActivity.this).create(InformationInterface.class);
                Call<ZipFetchModel> call = apiService.getZipCodeList();
                call.enqueue(new Callback<ZipFetchModel>() {
                    @Override
                    public void onResponse(Call<ZipFetchModel> call, Response<ZipFetchModel> response) {
                        Log.i("Response Data", response.raw().toString());
                        // Closed before getZipCode, which shows it again for the neighbourhood
                        // request.
                        progressLoader.DismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {

                                // The server list replaces the local one, so a position kept from
                                // before now indexes the new list.
                                mZipCodeList = response.body().getData();
                                if (mZipCodeList != null && mZipCodeList.size() > 0) {       //if the response is not null and Greater  than size 0


                                    getZipCode(pos);

                                    // This can still be turned back to false by the outcome of the
                                    // neighbourhood request started in getZipCode.
                                    canEdit = true;
                                    txtNoData.setVisibility(View.GONE);
                                    llneighbour.setVisibility(View.VISIBLE);
                                } else {
                                    canEdit = false;
                                    // An empty list hides the grid area and the page and shows the
                                    // no-data text.
                                    WVNeighbourhood.setVisibility(View.INVISIBLE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                    llneighbour.setVisibility(View.GONE);
                                    mApplicationClass.showToast(mContext, "No Zip codes Available");
                                }
                            } else {
                                // A body with a false status is a failure reported by the server;
                                // its message is shown as a toast.
                                txtNoData.setVisibility(View.VISIBLE);
                                llneighbour.setVisibility(View.GONE);
                                WVNeighbourhood.setVisibility(View.INVISIBLE);
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            // For a non-2xx HTTP response, the status code is passed to the
                            // application's error display.
                            mApplicationClass.showErrorMessage(mContext, response.code());

                        }
                    }

                    @Override
                    public void onFailure(Call<ZipFetchModel> call, Throwable t) {

                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });

            } else {
                // When offline, only a snackbar anchored to ivDownBottom appears, and the screen
                // state stays as it was.
                mApplicationClass.showSnackbar(ivDownBottom, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception error) {

            error.printStackTrace();
        }
    }

    /**
     * Removes the favourite of the zip at mZipCodeSelPosition, so that position must be valid. The
     * stored id is parsed before the dialog is shown; a non-numeric id throws
     * NumberFormatException, which the outer catch handles.
     */
    private void removeFavoriteZip() {

        try {

            if (mInternetCheck.isConnectingToInternet()) {

                RemoveZipModel removeZipRequest = new RemoveZipModel();
                removeZipRequest.setFavourite_zipcode_id(Integer.parseInt(mZipCodeList.get(mZipCodeSelPosition).getFavourite_zipcode_id()));
                progressLoader.showProgress(mContext);
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, InformationActivity.this).create(InformationInterface.class);
                Call<ZipcodeFavourite> call = apiService.removeZipFev("application/json", removeZipRequest);
                call.enqueue(new Callback<ZipcodeFavourite>() {
                    @Override
                    public void onResponse(Call<ZipcodeFavourite> call, Response<ZipcodeFavourite> response) {
                        Log.i("Response Data", response.raw().toString());
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                progressLoader.DismissProgress();
                                // The local list is updated without a refetch. Example: with three
                                // zips at position 2, removal leaves two zips, and position 0 is
                                // shown.
                                mZipCodeList.remove(mZipCodeSelPosition);
                                mZipCodeSelPosition = 0;
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                                // When the last zip has been removed, the screen is blanked and
                                // the list is requested from the server again.
                                if (mZipCodeList.size() == 0) {
                                    etZipCode.setText("");
                                    clearWebView();
                                    zipFavourite = false;
                                    ivHeart.setImageResource(R.drawable.ic_heart);
                                    txtNoData.setVisibility(View.VISIBLE);
                                    llneighbour.setVisibility(View.GONE);
                                    WVNeighbourhood.setVisibility(View.INVISIBLE);
                                    getZipCodeList(mZipCodeSelPosition);

                                } else {

                                    txtNoData.setVisibility(View.GONE);
                                    llneighbour.setVisibility(View.VISIBLE);
                                    // Shows the first remaining zip, and its neighbourhood request
                                    // shows the dialog again.
                                    getZipCode(mZipCodeSelPosition);
                                }
                            } else {
                                progressLoader.DismissProgress();
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            progressLoader.DismissProgress();
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ZipcodeFavourite> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                mApplicationClass.showSnackbar(ivDownBottom, getString(R.string.noInternetMess), getString(R.string.actionName));

            }
        } catch (Exception error) {
            progressLoader.DismissProgress();
            error.printStackTrace();
        }
    }

    /**
     * Sends the text typed in the field rather than the listed zip, so a newly typed code can be
     * saved. On success the list is reloaded and the same index, not the same zip, is shown.
     */
    private void makeZipcodeFavourite() {
        try {

            // Stops before any request when the field is empty.
            if (TextUtils.isEmpty(etZipCode.getText().toString())) {
                mApplicationClass.showToast(mContext, "Please enter the zipcode");
            } else {
                if (mInternetCheck.isConnectingToInternet()) {
                    progressLoader.showProgress(mContext);
                    apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, InformationActivity.this).create(InformationInterface.class);
                    Call<ZipcodeFavourite> call = apiService.makeZipFev(etZipCode.getText().toString());
                    call.enqueue(new Callback<ZipcodeFavourite>() {
                        @Override
                        public void onResponse(Call<ZipcodeFavourite> call, Response<ZipcodeFavourite> response) {

                            Log.i("Response Data", response.raw().toString());
                            if (response.isSuccessful()) {
                                if (response.body().isStatus()) {
                                    // The dialog stays open here: getZipCodeList skips showing it
                                    // again because it is already visible, and dismisses it in its
                                    // own callback.
                                    getZipCodeList(mZipCodeSelPosition);

                                    mApplicationClass.showToast(mContext, response.body().getMessage());

                                } else {
                                    mApplicationClass.showToast(mContext, response.body().getMessage());
                                    progressLoader.DismissProgress();
                                }
                            } else {
                                progressLoader.DismissProgress();
                                mApplicationClass.showErrorMessage(mContext, response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<ZipcodeFavourite> call, Throwable t) {
                            progressLoader.DismissProgress();
                            mApplicationClass.showToast(mContext, "error :" + t.getMessage());

                        }
                    });
                } else {
                    mApplicationClass.showSnackbar(ivDownBottom, getString(R.string.noInternetMess), getString(R.string.actionName));

                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Requests the neighbourhoods of zipCode, always with the fixed second argument "landlord". On
     * success with data the dialog is left open, and the WebView client closes it when the first
     * page finishes; every other outcome closes the dialog here.
     */
    private void getNHDetails(String zipCode) {


        try {
            if (mInternetCheck.isConnectingToInternet()) {

                //show the progress loader if it is not already showing
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, InformationActivity.this).create(InformationInterface.class);
                final Call<NeighbourhoodModel> call = apiService.getNHDetails(zipCode, "landlord");
                call.enqueue(new Callback<NeighbourhoodModel>() {
                    @Override
                    public void onResponse(Call<NeighbourhoodModel> call, Response<NeighbourhoodModel> response) {
                        Log.i("Response Data", response.raw().toString());
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // Refilled in place and then announced to the adapter, which was
                                // built with this same list.
                                mNHList.clear();
                                mNHList.addAll(response.body().getData().getNeighbourhood());
                                mNHListAdapter.notifyDataSetChanged();
                                if (mNHList.size() > 0) {
                                    // The first neighbourhood is loaded by default; taps on the
                                    // grid change the page through onNHClicked.
                                    loadWebView(mNHList.get(0).getUrl());
                                    txtNoData.setVisibility(View.GONE);
                                    llneighbour.setVisibility(View.VISIBLE);
                                    WVNeighbourhood.setVisibility(View.VISIBLE);
                                    canEdit = true;
                                } else {
                                    // With no neighbourhoods, the grid and page are cleared and
                                    // canEdit is set to false, so a heart tap shows the same
                                    // toast.
                                    clearWebView();
                                    txtNoData.setVisibility(View.VISIBLE);
                                    llneighbour.setVisibility(View.GONE);
                                    WVNeighbourhood.setVisibility(View.INVISIBLE);
                                    progressLoader.DismissProgress();
                                    canEdit = false;
                                    mApplicationClass.showToast(mContext, "Sorry zone is not available");
                                }
                            } else {
                                // A false status, an HTTP error and a transport failure all blank
                                // the grid and page and disable the heart.
                                clearWebView();
                                canEdit = false;
                                progressLoader.DismissProgress();
                                mApplicationClass.showToast(mContext, response.body().getMessage());
                            }
                        } else {
                            clearWebView();
                            canEdit = false;
                            progressLoader.DismissProgress();
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<NeighbourhoodModel> call, Throwable t) {
                        clearWebView();
                        canEdit = false;
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                mApplicationClass.showSnackbar(ivDownBottom, getString(R.string.noInternetMess), getString(R.string.actionName));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the neighbourhood grid and blanks the page. Through loadWebView this also sets
     * loadedPageUrl to about:blank, but only when online.
     */
    private void clearWebView() {
        mNHList.clear();
        mNHListAdapter.notifyDataSetChanged();
        loadWebView("about:blank");
    }

    /**
     * loadedPageUrl records the last URL actually loaded, for the zoom dialog. When offline nothing
     * loads and loadedPageUrl keeps its previous value.
     */
    private void loadWebView(String url) {

        try {
            if (mInternetCheck.isConnectingToInternet()) {
                WVNeighbourhood.loadUrl(url);
                loadedPageUrl = url;

            } else {
                mApplicationClass.showSnackbar(ivDownBottom, getString(R.string.noInternetMess), getString(R.string.actionName));

            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Binds every view and sets up the WebView, the grid and the listeners; it must run before any
     * request.
     */
    private void initialize() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivHeart = (ImageView) findViewById(R.id.ivHeart);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);

        ivUpBottom = (ImageView) findViewById(R.id.ivUpBottom);
        ivDownBottom = (ImageView) findViewById(R.id.ivDownBottom);
        ivZoom = (ImageView) findViewById(R.id.ivZoom);
        // Raises the zoom icon above its siblings in drawing order so it stays visible and
        // tappable where it overlaps them.
        ivZoom.bringToFront();
        WVNeighbourhood = (WebView) findViewById(R.id.WVNeighbourhood);

        rvNeighbourhood = (RecyclerView) findViewById(R.id.rvNeighbourhood);
        tvUserName = (CustomTextView) findViewById(R.id.tvUserName);
        etZipCode = (CustomEditText) findViewById(R.id.etZipCode);
        llneighbour = (LinearLayout) findViewById(R.id.llneighbour);
        txtNoData = (CustomTextView) findViewById(R.id.txtNoData);


        // Overview mode and the wide viewport make pages fit the view's width. Built-in zoom is
        // off, so enlarging goes through the ivZoom dialog.
        WVNeighbourhood.getSettings().setJavaScriptEnabled(true);
        WVNeighbourhood.getSettings().setLoadWithOverviewMode(true);
        WVNeighbourhood.getSettings().setUseWideViewPort(true);
        WVNeighbourhood.getSettings().setBuiltInZoomControls(false);

        //Onclick listeners
        ivBack.setOnClickListener(this);
        ivHeart.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // The arrows get their listeners from getZipCode, once a zip of the list is shown.
        ivZoom.setOnClickListener(this);


        // The keyboard search action and IME_NULL both fetch neighbourhoods for the typed text.
        // Neither changes mZipCodeSelPosition or the zip list.
        etZipCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    closeSoftKey(etZipCode);

                    etZipCode.setSelection(etZipCode.getText().length());

                    getNHDetails(etZipCode.getText().toString());

                    // Returning true consumes the action, so the editor does not run its default
                    // handling.
                    return true;

                } else if (actionId == EditorInfo.IME_NULL) {

                    closeSoftKey(etZipCode);

                    etZipCode.setSelection(etZipCode.getText().length());
                    getNHDetails(etZipCode.getText().toString());

                    return true;
                }
                // Any other action falls through to the default editor handling.
                return false;

            }
        });

        // Three columns that scroll vertically, in normal (not reversed) order.
        gridLayoutManagerVertical = new GridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        rvNeighbourhood.setLayoutManager(gridLayoutManagerVertical);
        // Passing this registers the activity as the adapter's SelectNH callback.
        mNHListAdapter = new NeighbourhoodAdapter(mContext, mNHList, this);
        rvNeighbourhood.setAdapter(mNHListAdapter);


        // Every page start shows the shared dialog if it is hidden, and every page finish closes
        // it. This pairs with getNHDetails leaving the dialog open on success.
        WVNeighbourhood.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressLoader.DismissProgress();
            }
        });

    }


    /**
     * Dispatches on view id. The arrow cases are reached only while getZipCode has attached this
     * listener to them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivZoom:
                // Removes any dialog already shown under the "webview" tag before a new one is
                // shown with that tag.
                FragmentManager fm = getFragmentManager();
                Fragment prev = fm.findFragmentByTag("webview");
                if (prev != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(prev).commit();
                }
                WebViewDialog webViewDialog = new WebViewDialog();
                // Opens the last URL loadWebView actually loaded, not the URL of a page still
                // loading.
                webViewDialog.setData(loadedPageUrl, "", true);
                webViewDialog.show(fm, "webview");

                break;
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivHeart:

                // Taps are refused while no neighbourhood data is shown; otherwise zipFavourite
                // chooses whether to add or remove the favourite.
                if (canEdit) {
                    if (!zipFavourite) {
                        makeZipcodeFavourite();
                    } else {
                        removeFavoriteZip();
                    }
                } else {
                    mApplicationClass.showToast(mContext, "Sorry zone is not available");
                }
                break;

            case R.id.ivSearch:

                // Does the same as the keyboard search action: hide the keyboard, move the cursor
                // to the end, and fetch for the typed text.
                closeSoftKey(etZipCode);

                etZipCode.setSelection(etZipCode.getText().length());

                getNHDetails(etZipCode.getText().toString());

                break;

            case R.id.ivUpBottom:

                // Up is wired only when the position is above 0, so 1 becomes 0 at the lowest. The
                // range check in getZipCode also rejects any index outside the list.
                mZipCodeSelPosition = mZipCodeSelPosition - 1;

                getZipCode(mZipCodeSelPosition);

                break;

            case R.id.ivDownBottom:

                // Down is wired only below the last index. Example with three zips: 1 becomes 2,
                // and getZipCode then removes the down listener.
                mZipCodeSelPosition = mZipCodeSelPosition + 1;
                getZipCode(mZipCodeSelPosition);

                break;

            default:
                break;
        }
    }

    /**
     * Called by the adapter with the tapped index, and loads that neighbourhood's URL. An index
     * outside mNHList throws, and the catch prints the error.
     */
    @Override
    public void onNHClicked(int position) {

        try {

            loadWebView(mNHList.get(position).getUrl());

        } catch (Exception error) {
            error.printStackTrace();
        }
    }


    /**
     * Hides the soft keyboard of the window that holds view; a flags value of 0 requests no
     * special hide behaviour.
     */
    private void closeSoftKey(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
