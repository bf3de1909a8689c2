/*
 * Shows saved cards as rows, each with its card type, its number and a remove icon. Tapping the
 * icon hands the row position to the ViewClick callback. The adapter removes nothing itself, and
 * its count follows the size of the list it was given, so the caller must edit that list and
 * notify the adapter.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.myprofile.creditcard.GetCardData;

import java.util.ArrayList;

/**
 * adapter class to set card list
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    Context mContext;
    ArrayList<GetCardData> mCardList;
    ViewClick viewClick;

    public interface ViewClick {
        void OnClickDelete(int pos);
    }

    public CardAdapter(Context context, ArrayList<GetCardData> cardList, ViewClick viewClick) {
        mCardList = cardList;
        mContext = context;
        this.viewClick = viewClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.card_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvCardType.setText(mCardList.get(position).getCard_type());
        holder.tvCardNo.setText(mCardList.get(position).getNumber());
        // position is captured when the row is bound, so the caller must rebind rows after
        // changing the list for the reported index to match.
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.OnClickDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCardList.size();
    }

    /**
     * Looks up the row's three views once per inflated row, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvCardType;
        CustomTextView tvCardNo;
        ImageView ivRemove;

        public ViewHolder(View v) {
            super(v);
            tvCardType = (CustomTextView) v.findViewById(R.id.tvCardType);
            tvCardNo = (CustomTextView) v.findViewById(R.id.tvCardNo);
            ivRemove = (ImageView) v.findViewById(R.id.ivRemove);
        }
    }
}
