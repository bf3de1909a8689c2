/*
 * Lists saved bank accounts by account name and number and routes remove and edit taps to a
 * ViewClick supplied by the owner. The adapter never changes mBankList itself. After a delete or
 * an edit, the owner must update the list and notify the adapter, or the rows keep showing old
 * data and old positions.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.myprofile.bankaccount.GetBankData;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    List<GetBankData> mBankList;
    Context mContext;
    ViewClick viewClick;

    public BankAdapter(Context mContext, List<GetBankData> mBankList, BankAdapter.ViewClick viewClick) {
        this.mBankList = mBankList;
        this.mContext = mContext;
        this.viewClick = viewClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        CustomTextView tvCardType, tvCardNo;
        ImageView ivRemove;
        LinearLayout llEditBankAcc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCardType = (CustomTextView) itemView.findViewById(R.id.tvCardType);
            tvCardNo = (CustomTextView) itemView.findViewById(R.id.tvCardNo);
            ivRemove = (ImageView) itemView.findViewById(R.id.ivRemove);
            llEditBankAcc = (LinearLayout) itemView.findViewById(R.id.llEditBankAcc);
        }
    }

    @Override
    public BankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params from bank_item; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bank_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BankAdapter.ViewHolder holder, final int position) {

        holder.tvCardType.setText(mBankList.get(position).getAccount_name());
        holder.tvCardNo.setText(mBankList.get(position).getAccount_number());

        // Both callbacks receive the position from this bind. If rows are removed without a
        // rebind, a later tap can report an index that no longer matches mBankList, so the owner
        // should notify after each change.
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.OnClickDelete(position);
            }
        });

        holder.llEditBankAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap anywhere on the row body asks the owner to edit this account; the remove
                // icon has its own listener above.
                viewClick.EditBankkAcc(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mBankList.size();
    }

    /**
     * These are hooks on the owner's side: OnClickDelete for the remove icon and EditBankkAcc for
     * the row body. Each one is called only from the listeners in onBindViewHolder.
     */
    public static interface ViewClick{
        void OnClickDelete(int pos);
        void EditBankkAcc(int pos);

    }
}
