/*
 * Shows notification records in a RecyclerView and routes a tap to a screen. Each record's data
 * string is JSON, and its "message" field is itself a JSON string holding title, body, page_id and
 * property_id. onCreateViewHolder inflates a row, and onBindViewHolder parses the record, fills
 * the row and attaches the tap handler. For the two property pages, the tap handler writes
 * property_id into shared preferences before it starts the activity. The list is kept by
 * reference, not copied, so row count and contents always reflect the caller's current list.
 */
package com.syvara.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.activity.ApproveLeaseActivity;
import com.syvara.activity.CalendarActivity;
import com.syvara.activity.MyPropertiesBasicActivity;
import com.syvara.activity.PropertyListActivity;
import com.syvara.customview.CustomTextView;
import com.syvara.model.notification.NotifyDataModel;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * notification adapter
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Backing list as passed in; both getItemCount and binding read it live.
     */
    ArrayList<NotifyDataModel> mNotifies;
    Context mContext;
    /**
     * Provides conStrToDate for parsing each record's added_on and ConvertToUserDateTime for older
     * timestamps.
     */
    LandlordApplication mApplicationClass;
    /**
     * Written on tap so the opened property screens can read "property_id" from preferences.
     */
    SharedPreferencesUtil mPreferencesUtil;

    public NotificationAdapter(Context mContext, ArrayList<NotifyDataModel> mNotifies, LandlordApplication mApplicationClass, SharedPreferencesUtil mPreferencesUtil) {
        this.mNotifies = mNotifies;
        this.mContext = mContext;
        this.mApplicationClass = mApplicationClass;
        this.mPreferencesUtil = mPreferencesUtil;
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false: parent supplies layout params, and the RecyclerView attaches the
        // row itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_notifications, parent, false);
        NotificationAdapter.ViewHolder viewHolder = new NotificationAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder holder, final int position) {

        try {
            // Two-stage parse, because "message" holds a string rather than an object. If either
            // parse or the title/body lookup throws JSONException, binding stops there, so the
            // date text and tap handler are not set for this row.
            JSONObject mainObject = new JSONObject(mNotifies.get(position).getData());
            final JSONObject json = new JSONObject(mainObject.getString("message"));
            holder.tvTitle.setText(json.getString("title"));
            holder.tvMessage.setText(json.getString("body"));
            // added_on must match yyyy-MM-dd HH:mm:ss for the day calculation below.
            Date notifyDate = mApplicationClass.conStrToDate("yyyy-MM-dd HH:mm:ss", mNotifies.get(position).getAdded_on());
            Date currentDate = new Date();
            long diff = currentDate.getTime() - notifyDate.getTime();
            // Whole elapsed 24-hour periods, truncated. For example, 30 hours is 108,000,000 /
            // 86,400,000, giving 1 and "Yesterday". 23 hours gives 0 and "Today", even if the
            // calendar date differs.
            int days = (int) (diff / (1000 * 60 * 60 * 24));
            if (days == 0) {
                holder.tvDateTime.setText("Today");
            } else if (days == 1) {
                holder.tvDateTime.setText("Yesterday");
            } else {
                // Two or more days old shows the full user-formatted date-time.
                holder.tvDateTime.setText(mApplicationClass.ConvertToUserDateTime(mNotifies.get(position).getAdded_on()));
            }

            // The listener captures the already-parsed json, so a tap reads routing keys without
            // parsing again.
            holder.llNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (json != null) {
                            try {
                                // optString yields "" for a missing key, so a notification without
                                // page_id does nothing on tap.
                                String pageId = json.optString("page_id");
                                String propertyId = json.optString("property_id");
                                Intent intent = null;
                                if (pageId != null && !pageId.equals("")) {
                                    switch (pageId) {
                                        // Opens the property screen with fixed entry flags and
                                        // stores property_id first; property_details does the same
                                        // store before PropertyListActivity.
                                        case "properties":
                                            intent = new Intent(mContext, MyPropertiesBasicActivity.class);
                                            intent.putExtra("fromHomepage", true);
                                            intent.putExtra("fromPropertyList", true);
                                            intent.putExtra("Addproperty", false);
                                            mPreferencesUtil.SetStrVal("property_id", propertyId);
                                            break;
                                        case "property_details":
                                            intent = new Intent(mContext, PropertyListActivity.class);
                                            mPreferencesUtil.SetStrVal("property_id", propertyId);
                                            break;
                                        case "approval":
                                            intent = new Intent(mContext, ApproveLeaseActivity.class);
                                            break;

                                        // Both spellings of the page id lead to the same calendar
                                        // screen.
                                        case "calender":
                                            intent = new Intent(mContext, CalendarActivity.class);
                                            break;
                                        case "calendar":
                                            intent = new Intent(mContext, CalendarActivity.class);
                                            break;
                                    }
                                    mContext.startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; an empty list shows no rows.
        return mNotifies.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvTitle, tvMessage, tvDateTime;
        LinearLayout llNotify;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (CustomTextView) view.findViewById(R.id.tvTitle);
            tvMessage = (CustomTextView) view.findViewById(R.id.tvMessage);
            tvDateTime = (CustomTextView) view.findViewById(R.id.tvDateTime);
            llNotify = (LinearLayout) view.findViewById(R.id.llNotify);
        }

    }

}
