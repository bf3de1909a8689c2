/*
 * Fills a PopupWindow's list with agents, each row showing a name with call and mail icons.
 * getView inflates a new row on every call and wires the icons to listeners. Each listener closes
 * the popup, then hands the agent's mobile number to a dialer or the email address to a mail app.
 * If no app can take the intent, a toast is shown instead.
 */
package com.syvara.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.loginhome.agent.AgentCallListDataModel;

import java.util.ArrayList;

public class AgentAdapter extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater;
    Context mContext;
    ArrayList<AgentCallListDataModel> mAgents;
    PopupWindow popup;

    public AgentAdapter(ArrayList<AgentCallListDataModel> agents, Context context, PopupWindow popup) {
        this.mAgents = agents;
        this.mContext = context;
        this.popup = popup;
        inflater=(LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mAgents.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the agent; callers that need the model must
        // index mAgents with it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        View rowView;
        // A new row is inflated on every call and the passed-in view is ignored. With a null root,
        // the XML root's layout params have no parent to resolve against.
        rowView=inflater.inflate(R.layout.agent_cell_item, null);
        CustomTextView txtName = (CustomTextView) rowView.findViewById(R.id.txtName);
        ImageView ivCall = (ImageView) rowView.findViewById(R.id.ivCall);
        ImageView ivMail = (ImageView) rowView.findViewById(R.id.ivMail);
        txtName.setText(mAgents.get(position).getFull_name());
        ivCall.setOnClickListener(this);
        ivMail.setOnClickListener(this);

        // These anonymous listeners replace the ones set just above, so the class-level onClick
        // never runs for the icons.
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the external app starts, so it is gone when the user
                // comes back.
                popup.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. A mobile of "5551234" becomes the URI "tel:5551234".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mAgents.get(position).getMobile()));
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no installed app accepts the intent; the
                    // toast replaces the launch and the popup stays closed.
                    Toast.makeText(mContext, "There are no phone apps installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                String uriText = "mailto:" + mAgents.get(position).getEmail();
                // ACTION_SENDTO with a mailto URI restricts the choice to apps that handle email
                // addresses, for example "mailto:" followed by the agent's stored email.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(uriText));
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rowView;
    }

    @Override
    public void onClick(View view) {

    }
}
