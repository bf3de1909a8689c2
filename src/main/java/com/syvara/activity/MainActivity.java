/*
 * Runs the landlord's home screen: creation binds the views, requests the help videos and the
 * common page addresses, then opens whatever screen a tapped notification names, and each resume
 * reloads the figures. Every request first checks the connection and builds a Retrofit service
 * with the stored auth_key. Each callback fills views or fields on this activity, so the views
 * must be bound before any request starts. The addresses land in mUrls whenever their call
 * succeeds, and until then the video, terms and privacy controls do nothing. A single onClick
 * routes each registered view by id to logout, the agents popup, a web page or another screen.
 */
package com.syvara.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.AgentAdapter;
import com.syvara.adapter.VideoAdapter;
import com.syvara.apiInterface.CommonInterface;
import com.syvara.apiInterface.HomeInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.CustomTextView;
import com.syvara.fragment.WebViewDialog;
import com.syvara.model.common.CommonDataModel;
import com.syvara.model.common.CommonModel;
import com.syvara.model.common.VideoModel;
import com.syvara.model.loginhome.HomePage;
import com.syvara.model.loginhome.HomePageData;
import com.syvara.model.loginhome.agent.AgentCallListModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.RecyclerViewMargin;
import com.syvara.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home: the landlord's figures, the agents, the help videos, the common pages, logout, and
 * a control for each screen only the home reaches.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout llHeader;
    CustomTextView tvWelcome, tvProperties, tvRent, tvPoints, tvCalendarCount, tvLeaseApprove, tvMembership;
    RecyclerView rvVideos;
    /**
     * The activity itself, used as the context for the services, the loader, toasts, popups and
     * intents.
     */
    Context mContext = MainActivity.this;
    CheckInternet mInternetCheck;
    LandlordApplication mApplicationClass;
    SharedPreferencesUtil mPreferencesUtil;
    ProgressLoader progressLoader;
    /**
     * Null until getURLDetails gets a true status; onClick tests it before reading an address.
     */
    CommonDataModel mUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The application object shows the toasts, error messages and snackbars used throughout.
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mInternetCheck = new CheckInternet(mContext);
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        progressLoader = new ProgressLoader();

        // initialize must come first, since the callbacks of the calls below write to the views it
        // looks up; routeNotification runs last so the home is built beneath any screen it starts.
        initialize();
        getVideos();
        getURLDetails();
        routeNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts change on the screens the home opens, so they load each time it comes back.
        getHomePageDetails();
    }

    private void initialize() {
        llHeader = (LinearLayout) findViewById(R.id.llHeader);
        tvWelcome = (CustomTextView) findViewById(R.id.tvWelcome);
        tvProperties = (CustomTextView) findViewById(R.id.tvProperties);
        tvRent = (CustomTextView) findViewById(R.id.tvRent);
        tvPoints = (CustomTextView) findViewById(R.id.tvPoints);
        tvCalendarCount = (CustomTextView) findViewById(R.id.tvCalendarCount);
        tvLeaseApprove = (CustomTextView) findViewById(R.id.tvLeaseApprove);
        tvMembership = (CustomTextView) findViewById(R.id.tvMembership);
        rvVideos = (RecyclerView) findViewById(R.id.rvVideos);
        // Two videos a row.
        rvVideos.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The 8 dp gap is converted to pixels for the decoration, and the 2 passed with it equals
        // the grid's span count.
        rvVideos.addItemDecoration(new RecyclerViewMargin((int) LandlordApplication.dpToPx(mContext, 8), 2));

        // Every id here is routed by onClick, so a new control needs both an entry here and a case
        // there; an id absent from the layout makes findViewById return null and the loop throw.
        int[] clickIds = {R.id.tvLogout, R.id.tvAgents, R.id.tvIntroVideo, R.id.tvTerms, R.id.tvPrivacy, R.id.tvPropertyList,
                R.id.tvCalendar, R.id.tvApproveLease, R.id.tvRewardPoints,
                R.id.tvBankAccounts, R.id.tvSavedCards, R.id.tvReferColleague, R.id.tvPreferences, R.id.tvInformation, R.id.tvNotifications};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        // With no stored first_name the greeting reads just "Welcome ".
        tvWelcome.setText("Welcome " + mPreferencesUtil.GetStrVal("first_name", ""));
    }


    /**
     * A new service is built on each call from the auth_key stored at that moment, so requests
     * follow a changed key without restarting the screen.
     */
    private HomeInterface getHomeService() {
        return ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, MainActivity.this).create(HomeInterface.class);
    }

    private CommonInterface getCommonService() {
        return ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""), mContext, MainActivity.this).create(CommonInterface.class);
    }

    /**
     * Fills the six figure views from the home data; called from onResume, so it runs on first
     * show and on every return.
     */
    private void getHomePageDetails() {
        if (mInternetCheck.isConnectingToInternet()) {
            // The loader is dismissed in both callbacks, so every started request closes it.
            progressLoader.showProgress(mContext);
            getHomeService().getHomePageDetails().enqueue(new Callback<HomePage>() {
                @Override
                public void onResponse(Call<HomePage> call, Response<HomePage> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()) {
                        // The body is read only on a 2xx reply; a false status brings the server's
                        // message as a toast and leaves the figures unchanged.
                        if (response.body().isStatus()) {
                            HomePageData data = response.body().getData();
                            tvProperties.setText("Properties: " + data.getProperties());
                            // Values are inserted as given, with no formatting: a rent of 1200
                            // shows as "Monthly rent: $1200".
                            tvRent.setText("Monthly rent: $" + data.getRent());
                            tvPoints.setText("Reward points: " + data.getPoints());
                            tvCalendarCount.setText("Appointments: " + data.getCalendar_count());
                            tvLeaseApprove.setText("Leases to approve: " + data.getLease_approve());
                            tvMembership.setText(data.getMembership_type() + " member since " + data.getSince());
                        } else {
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                        }
                    } else {
                        // Any non-2xx code goes to the application's error message for that code.
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<HomePage> call, Throwable t) {
                    progressLoader.DismissProgress();
                    // Network and conversion errors end here, shown with the exception's message.
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            // Offline, no request is made and the figures keep their last values.
            mApplicationClass.showSnackbar(llHeader, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    /**
     * Unlike the figures, the videos load once, with no loader and no message when offline or when
     * the status is false.
     */
    private void getVideos() {
        if (mInternetCheck.isConnectingToInternet()) {
            getCommonService().getVideos().enqueue(new Callback<VideoModel>() {
                @Override
                public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        // Each success sets a new adapter holding the returned list.
                        rvVideos.setAdapter(new VideoAdapter(mContext, response.body().getData(), mApplicationClass));
                    }
                }

                @Override
                public void onFailure(Call<VideoModel> call, Throwable t) {
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        }
    }

    private void getURLDetails() {
        if (mInternetCheck.isConnectingToInternet()) {
            // The auth_key goes both into the service's auth and as the call's own argument.
            getCommonService().getURLDetails(mPreferencesUtil.GetStrVal("auth_key", "")).enqueue(new Callback<CommonModel>() {
                @Override
                public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                    if (response.isSuccessful() && response.body().isStatus()) {
                        // Kept for showPage; a failed or false reply leaves the previous value,
                        // null at first.
                        mUrls = response.body().getData();
                    }
                }

                @Override
                public void onFailure(Call<CommonModel> call, Throwable t) {
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        }
    }

    /**
     * Fetches the agents and lists them in a popup under the header.
     */
    private void showAgents() {
        if (mInternetCheck.isConnectingToInternet()) {
            progressLoader.showProgress(mContext);
            getHomeService().getAgentDetails().enqueue(new Callback<AgentCallListModel>() {
                @Override
                public void onResponse(Call<AgentCallListModel> call, Response<AgentCallListModel> response) {
                    progressLoader.DismissProgress();
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // Inflated with no parent, the list becomes the popup's whole content.
                            ListView lvAgents = (ListView) LayoutInflater.from(mContext).inflate(R.layout.popup_agents, null);
                            // Full width, as tall as its rows, and focusable, so the popup takes
                            // the focus while open.
                            PopupWindow popup = new PopupWindow(lvAgents, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            // The adapter is handed the popup along with the agents.
                            lvAgents.setAdapter(new AgentAdapter(response.body().getData(), mContext, popup));
                            // Gravity.CENTER with zero offsets places it at the centre of the
                            // window that holds the header.
                            popup.showAtLocation(llHeader, Gravity.CENTER, 0, 0);
                        } else {
                            mApplicationClass.showToast(mContext, response.body().getMessage());
                        }
                    } else {
                        mApplicationClass.showErrorMessage(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<AgentCallListModel> call, Throwable t) {
                    progressLoader.DismissProgress();
                    mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                }
            });
        } else {
            mApplicationClass.showSnackbar(llHeader, getString(R.string.noInternetMess), getString(R.string.actionName));
        }
    }

    /**
     * Opens the screen a tapped push notification names by its page_id, as NotificationAdapter
     * does; the payload comes as JSON text under CommonConstants.Notification.
     */
    private void routeNotification() {
        // An ordinary launch carries no payload and routes nothing.
        if (getIntent().getStringExtra(CommonConstants.Notification) == null) {
            return;
        }
        try {
            // Text that is not a JSON object throws JSONException, caught below, and the home
            // stays as it is.
            JSONObject json = new JSONObject(getIntent().getStringExtra(CommonConstants.Notification));
            // optString gives "" for a missing key, so a payload without property_id stores an
            // empty id.
            String propertyId = json.optString("property_id");
            Intent intent = null;
            // A missing or unknown page_id matches no case, leaves intent null and starts nothing.
            switch (json.optString("page_id")) {
                case "properties":
                    intent = new Intent(mContext, MyPropertiesBasicActivity.class);
                    intent.putExtra("fromHomepage", true);
                    intent.putExtra("fromPropertyList", true);
                    intent.putExtra("Addproperty", false);
                    // MyPropertiesBasicActivity, started here in edit mode, loads the property
                    // named by this preference, and fromPropertyList makes it return to the
                    // property list after a save.
                    mPreferencesUtil.SetStrVal("property_id", propertyId);
                    break;
                case "property_details":
                    intent = new Intent(mContext, PropertyListActivity.class);
                    // Stored under property_id before the list opens, as in the case above.
                    mPreferencesUtil.SetStrVal("property_id", propertyId);
                    break;
                case "approval":
                    intent = new Intent(mContext, ApproveLeaseActivity.class);
                    break;
                // Both spellings lead to the calendar.
                case "calender":
                case "calendar":
                    intent = new Intent(mContext, CalendarActivity.class);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPage(String url) {
        // A null address, before mUrls loads or when the reply lacks it, makes the tap do nothing.
        if (url == null) {
            return;
        }
        WebViewDialog webViewDialog = new WebViewDialog();
        webViewDialog.setData(url, null, true);
        // Shown through the platform fragment manager under the tag "webview".
        webViewDialog.show(getFragmentManager(), "webview");
    }

    private void logout() {
        final Dialog dialog = new Dialog(mContext);
        // The title is removed and the window background made transparent so only the layout's own
        // content shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_log_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((CustomTextView) dialog.findViewById(R.id.tvMessage)).setText("Do you want to logout?");
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The session is logged out through SharedPreferencesUtil before the login screen
                // starts.
                SharedPreferencesUtil.LogOut();
                Intent intent = new Intent(mContext, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK starts login in a fresh task, clearing the home and
                // every screen beneath it from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogout:
                logout();
                break;
            case R.id.tvAgents:
                showAgents();
                break;
            case R.id.tvIntroVideo:
                // Each address is read only once mUrls has loaded; otherwise null reaches
                // showPage, which ignores it.
                showPage(mUrls == null ? null : mUrls.getLandlord_video_url());
                break;
            case R.id.tvTerms:
                showPage(mUrls == null ? null : mUrls.getTerms_conditions_url());
                break;
            case R.id.tvPrivacy:
                showPage(mUrls == null ? null : mUrls.getPrivacy_policies_url());
                break;
            case R.id.tvPropertyList:
                startActivity(new Intent(mContext, PropertyListActivity.class));
                break;
            case R.id.tvCalendar:
                startActivity(new Intent(mContext, CalendarActivity.class));
                break;
            case R.id.tvApproveLease:
                startActivity(new Intent(mContext, ApproveLeaseActivity.class));
                break;
            case R.id.tvRewardPoints:
                startActivity(new Intent(mContext, RewardPointsActivity.class));
                break;
            case R.id.tvBankAccounts:
                startActivity(new Intent(mContext, BankAccountActivity.class));
                break;
            case R.id.tvSavedCards:
                startActivity(new Intent(mContext, CreditCardActivity.class));
                break;
            case R.id.tvReferColleague:
                startActivity(new Intent(mContext, ReferColleagueActivity.class));
                break;
            case R.id.tvPreferences:
                startActivity(new Intent(mContext, PreferencesActivity.class));
                break;
            case R.id.tvInformation:
                startActivity(new Intent(mContext, InformationActivity.class));
                break;
            case R.id.tvNotifications:
                startActivity(new Intent(mContext, NotificationActivity.class));
                break;
        }
    }
}
