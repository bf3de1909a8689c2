/*
 * Shows one row per video with its title and a thumbnail that Ion loads asynchronously. Tapping
 * the thumbnail hands that video's link to FileOpenUtil.PlayMedia for playback.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.common.VideoDataModel;
import com.syvara.utils.FileOpenUtil;

import java.util.ArrayList;

/**
 * video adapter
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * Kept by reference; binding and the tap handler both index into it.
     */
    ArrayList<VideoDataModel> mVideos;
    Context mContext;
    LandlordApplication mApplicationClass;

    public VideoAdapter(Context mContext, ArrayList<VideoDataModel> mVideos, LandlordApplication mApplicationClass) {
        this.mVideos = mVideos;
        this.mContext = mContext;
        this.mApplicationClass = mApplicationClass;
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_videos, parent, false);
        VideoAdapter.ViewHolder viewHolder = new VideoAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, final int position) {

        holder.tvTitle.setText(mVideos.get(position).getTitle());
        // Ion fetches the thumb URL in the background and sets it on the ImageView; the returned
        // future is not kept.
        Ion.with(holder.ivVideoImage)
                .load(mVideos.get(position).getThumb())
                .withBitmapInfo();
        // Only the thumbnail is tappable; the title text has no handler.
        holder.ivVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileOpenUtil fileOpenUtil = new FileOpenUtil();
                // position is captured at bind time, so the link comes from the index this row was
                // last bound to.
                fileOpenUtil.PlayMedia(mContext, mVideos.get(position).getLink());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size.
        return mVideos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvTitle;
        ImageView ivVideoImage;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (CustomTextView) view.findViewById(R.id.tvTitle);
            ivVideoImage = (ImageView) view.findViewById(R.id.ivVideoImage);
        }

    }

}
