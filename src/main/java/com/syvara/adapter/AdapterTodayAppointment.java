/*
 * Lists one day's appointments and opens a details dialog when a row is tapped. Each row shows the
 * start time cut to hours and minutes, the appointment type, and a line taken from the
 * appointment's JSON payload. Tapping a row calls showAppointmentDialog, which first dismisses any
 * dialog this adapter still has open. It then fills the new dialog from the JSON payload or from
 * the model's own fields, depending on whether the type is maintenance. Dates and times in the
 * dialog go through the application object's conversion helpers.
 */
package com.syvara.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.loginhome.calendar.DayCalendarDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterTodayAppointment extends RecyclerView.Adapter<AdapterTodayAppointment.ViewHolder> {

    private Context mContext;
    private ArrayList<DayCalendarDataModel> arrayTodayAppointments;
    LandlordApplication mApplicationClass;
    /**
     * Holds the most recent dialog so that the next tap can dismiss it first; at most one dialog
     * from this adapter is open at a time.
     */
    Dialog dialog;

    public AdapterTodayAppointment(Context mContext, ArrayList<DayCalendarDataModel> arrayTodayAppointments, LandlordApplication mApplicationClass) {
        this.mContext = mContext;
        this.arrayTodayAppointments = arrayTodayAppointments;
        this.mApplicationClass = mApplicationClass;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        CustomTextView tvTime, tvType, tvAddress;
        LinearLayout llAppointment;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (CustomTextView) itemView.findViewById(R.id.tvTime);
            tvType = (CustomTextView) itemView.findViewById(R.id.tvType);
            tvAddress = (CustomTextView) itemView.findViewById(R.id.tvAddress);
            llAppointment = (LinearLayout) itemView.findViewById(R.id.llAppointment);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the RecyclerView's own context rather than mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_appointments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        try {
            // A new SimpleDateFormat is built on each bind, and start_time must match HH:mm:ss.
            // For example, "14:05:30" parses, and the next line shows "14:05".
            Date date = new SimpleDateFormat("HH:mm:ss").parse(arrayTodayAppointments.get(position).getStart_time());
            holder.tvTime.setText(new SimpleDateFormat("HH:mm").format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.tvType.setText(arrayTodayAppointments.get(position).getAppointment_type());
        try {
            // Both branches behave the same way. The line shows the payload's "note" whenever that
            // key exists, even with an empty value; otherwise it shows "name", or an empty string
            // when neither key is present.
            if (!arrayTodayAppointments.get(position).getAppointment_type().equalsIgnoreCase("maintenance")){
                JSONObject jsonObject = new JSONObject(arrayTodayAppointments.get(position).getJson_data());
                if (jsonObject.has("note")){
                    holder.tvAddress.setText(jsonObject.optString("note"));
                }else {
                    holder.tvAddress.setText(jsonObject.optString("name"));
                }
            }else {
                JSONObject jsonObject = new JSONObject(arrayTodayAppointments.get(position).getJson_data());
                if (jsonObject.has("note")){
                    holder.tvAddress.setText(jsonObject.optString("note"));
                }else {
                    holder.tvAddress.setText(jsonObject.optString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        holder.llAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the details for the position captured at bind time.
                showAppointmentDialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayTodayAppointments.size();
    }

    /**
     * Builds a new dialog for the appointment at pos and shows it at full width. Exceptions while
     * filling fields are caught by the inner try, so the dialog still opens with the fields set up
     * to that point. Failures outside that block skip showing the dialog altogether.
     */
    private void showAppointmentDialog(final int pos){

        try {
            // Dismissing first stops the earlier dialog from staying on screen, unreachable, once
            // the field points to the new one.
            if(dialog != null && dialog.isShowing())
                dialog.dismiss();

            dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.appointment_details);
            // A transparent window background leaves the layout's own background as the only one
            // drawn, with no default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Together with the next line: the back button closes the dialog but touches outside
            // it do not, so OK is the other way out.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            CustomTextView tvDialogType, tvPropertyId, tvName, tvMobile, tvDate, tvStartTime, tvEndTime, tvNote, tvOk;

            tvDialogType = (CustomTextView) dialog.findViewById(R.id.tvType);
            tvPropertyId = (CustomTextView) dialog.findViewById(R.id.tvPropertyID);
            tvName = (CustomTextView) dialog.findViewById(R.id.tvName);
            tvMobile = (CustomTextView) dialog.findViewById(R.id.tvMobile);
            tvDate = (CustomTextView) dialog.findViewById(R.id.tvDate);
            tvStartTime = (CustomTextView) dialog.findViewById(R.id.tvStartTime);
            tvEndTime = (CustomTextView) dialog.findViewById(R.id.tvEndTime);
            tvNote = (CustomTextView) dialog.findViewById(R.id.tvNote);
            tvOk = (CustomTextView) dialog.findViewById(R.id.tvOk);

            try{
                // Non-maintenance appointments take contact details from json_data, where a
                // missing "name" shows as empty. Maintenance appointments use the model's own
                // fields.
                if (!arrayTodayAppointments.get(pos).getAppointment_type().equalsIgnoreCase("maintenance")){
                    JSONObject jsonObject = new JSONObject(arrayTodayAppointments.get(pos).getJson_data());
                    tvName.setText(jsonObject.optString("name"));
                    tvMobile.setText(jsonObject.optString("cell"));
                    tvNote.setText(jsonObject.optString("note"));
                }else {
                    tvName.setText(arrayTodayAppointments.get(pos).getName());
                    tvMobile.setText(arrayTodayAppointments.get(pos).getMobile());
                    tvNote.setText(arrayTodayAppointments.get(pos).getDescription());
                }

                // Property id, type, date and times come from the model for every appointment
                // type.
                tvPropertyId.setText(arrayTodayAppointments.get(pos).getProperty_pub_id());
                tvDialogType.setText(arrayTodayAppointments.get(pos).getAppointment_type());
                tvDate.setText(mApplicationClass.ConvertToUserDate(arrayTodayAppointments.get(pos).getDate()));
                tvStartTime.setText(mApplicationClass.ConvertToUserTime(arrayTodayAppointments.get(pos).getStart_time()));
                tvEndTime.setText(mApplicationClass.ConvertToUserTime(arrayTodayAppointments.get(pos).getEnd_time()));
            }catch (Exception e){
                e.printStackTrace();
            }
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
            // Widens the window to the screen width while the height follows the content; this is
            // applied after setContentView and before show.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
