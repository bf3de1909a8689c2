/*
 * Feeds a ListView with one image row per document and loads each item's doc_url into the row's
 * image with Ion when that URL is not null. As in the insurance adapter, getView reuses
 * convertView through its tag. While fewer holders exist than items, it appends each newly created
 * holder to holderList and reports the whole list through TitleAdapterOnItemClick. The holder
 * field is overwritten on every getView call and always refers to the row just bound.
 */
package com.syvara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.syvara.R;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;

import java.util.ArrayList;
import java.util.List;

public class MyPropertiesTitleAdapter extends BaseAdapter {
    private List<MyPropertiesDocsListDataModel> mData = new ArrayList<>(0);
    private Context mContext;
    TitleAdapterOnItemClick titleAdapterOnItemClick;
    ViewHolder holder;
    List<ViewHolder> holderList = new ArrayList<>();

    public MyPropertiesTitleAdapter(Context context, TitleAdapterOnItemClick titleAdapterOnItemClick, List<MyPropertiesDocsListDataModel> data) {
        this.mContext = context;
        this.titleAdapterOnItemClick = titleAdapterOnItemClick;
        this.mData = data;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {



        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_myproperties_title, null);

            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);

            view.setTag(holder);
            // Report each newly created holder until every row has one
            if (holderList.size() == mData.size()) {

            } else {
                // holderList keeps creation order, which matches item positions only when rows are
                // first created for positions 0, 1, 2 in turn.
                holderList.add(holder);
                titleAdapterOnItemClick.itemScrolled(position, holderList);
            }
        } else if (view != null) {
            holder = (ViewHolder) view.getTag();
        }

        // With a null URL no load is started, so a recycled row keeps the image it had.
        if (mData.get(position).getDoc_url() != null) {
            Ion.with(holder.image)
                    .load(mData.get(position).getDoc_url())
                    .withBitmapInfo();
        }
        return view;
    }

    public interface TitleAdapterOnItemClick {
        void itemScrolled(final int position, final List<ViewHolder> holderList);
    }

    public static class ViewHolder {
        public ImageView image;
    }
}
