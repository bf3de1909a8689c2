/*
 * Lists a property's work orders, one row each, with job id, description, a status text, a
 * landlord-approval text and the tradeperson name. onBindViewHolder derives both texts from the
 * model's integer flags through ordered if/else chains. It falls back to "NA" for unknown approval
 * codes and for blank names.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.propertydetails.WorkOrderDataModel;

import java.util.ArrayList;

/**
 * work order adapter
 */
public class WorkOrderAdapter extends RecyclerView.Adapter<WorkOrderAdapter.ViewHolder> {

    /**
     * Held by reference from the caller; getItemCount and binding read it live.
     */
    ArrayList<WorkOrderDataModel> workOrderDataModels;
    Context mContext;
    LandlordApplication mApplicationClass;

    public WorkOrderAdapter(Context mContext, ArrayList<WorkOrderDataModel> workOrderDataModels, LandlordApplication mApplicationClass) {
        this.workOrderDataModels = workOrderDataModels;
        this.mContext = mContext;
        this.mApplicationClass = mApplicationClass;
    }

    @Override
    public WorkOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_work_order, parent, false);
        WorkOrderAdapter.ViewHolder viewHolder = new WorkOrderAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WorkOrderAdapter.ViewHolder holder, final int position) {
        try {

            holder.tvJobId.setText(workOrderDataModels.get(position).getWo_pub_id());
            holder.tvJobDesc.setText(workOrderDataModels.get(position).getDescription());
            // Status is the first flag that matches, in priority order. Cancelled beats completed,
            // completed beats paused, and paused beats started. For example, cancelled=1 with
            // completed=1 shows "Cancel".
            if (workOrderDataModels.get(position).getCancelled() == 1) {
                holder.tvStatus.setText("Cancel");
            } else if (workOrderDataModels.get(position).getCompleted() == 1) {
                holder.tvStatus.setText("Completed");
            } else if (workOrderDataModels.get(position).getPaused() == 1) {
                holder.tvStatus.setText("Hold");
            } else if (workOrderDataModels.get(position).getTradeperson_start() == 1) {
                holder.tvStatus.setText("Start");
            } else if (workOrderDataModels.get(position).getTradeperson_accepted() == 1 && workOrderDataModels.get(position).getAccepted() == 1) {
                holder.tvStatus.setText("Accepted");
            } else if (workOrderDataModels.get(position).getTradeperson_accepted() == 0) {
                holder.tvStatus.setText("Waiting for Tradeperson acceptance");
            } else {
                holder.tvStatus.setText("Waiting for your acceptance");
            }
            // Only codes 1, 2 and 3 get a label; 0 or any other value shows "NA".
            if (workOrderDataModels.get(position).getLandlord_approval() == 1) {
                holder.tvTradeApproval.setText("Waiting For Accept");
            } else if (workOrderDataModels.get(position).getLandlord_approval() == 2) {
                holder.tvTradeApproval.setText("Accepted");
            } else if (workOrderDataModels.get(position).getLandlord_approval() == 3) {
                holder.tvTradeApproval.setText("Cancelled");
            } else {
                holder.tvTradeApproval.setText("NA");
            }
            // A null or empty name shows "NA" instead of blank text.
            if (workOrderDataModels.get(position).getTradeperson_name() != null && !workOrderDataModels.get(position).getTradeperson_name().equals("")) {
                holder.tvTradeName.setText(workOrderDataModels.get(position).getTradeperson_name());
            } else {
                holder.tvTradeName.setText("NA");
            }


        } catch (Exception e) {
            // Any exception stops binding at that field, leaving the remaining texts of this row
            // unset.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return workOrderDataModels.size();
    }

    /**
     * Caches the five text views of a row so rebinding skips the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvJobId, tvJobDesc, tvStatus, tvTradeApproval, tvTradeName;

        public ViewHolder(View view) {
            super(view);
            tvJobId = (CustomTextView) view.findViewById(R.id.tvJobId);
            tvJobDesc = (CustomTextView) view.findViewById(R.id.tvJobDesc);
            tvStatus = (CustomTextView) view.findViewById(R.id.tvStatus);
            tvTradeApproval = (CustomTextView) view.findViewById(R.id.tvTradeApproval);
            tvTradeName = (CustomTextView) view.findViewById(R.id.tvTradeName);
        }

    }

}
