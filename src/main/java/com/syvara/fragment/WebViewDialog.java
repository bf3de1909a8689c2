/*
 * Shows a full-screen dialog that holds either a web page or a block of HTML text. setData must
 * run before onCreateView, which reads showUrl to choose between the WebView and the scrollable
 * TextView. Only one of the two views is made visible, and the back icon closes the dialog.
 */
package com.syvara.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvara.R;

public class WebViewDialog extends DialogFragment {
    WebView webView;
    ImageView ivBack;
    String urlData, strData;
    TextView tvPropertyDesc;
    boolean showUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.style.MY_DIALOG supplies the dialog's theme; onStart then stretches its window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_DIALOG);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not being shown as a dialog, so the resize
        // is skipped in that case.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both sizes are set to MATCH_PARENT after super.onStart so the window fills the
            // screen instead of wrapping its content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container);
        ivBack = (ImageView) view.findViewById(R.id.ivBack);
        webView = (WebView) view.findViewById(R.id.webView);
        tvPropertyDesc = (TextView) view.findViewById(R.id.tvPropertyDesc);
        // The movement method lets long HTML text scroll inside the TextView itself.
        tvPropertyDesc.setMovementMethod(new ScrollingMovementMethod());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // With a wide viewport and overview mode, a page is laid out at its own width and zoomed
        // out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        if (showUrl) {
            webView.loadUrl(urlData);
            webView.setVisibility(View.VISIBLE);
            tvPropertyDesc.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            tvPropertyDesc.setVisibility(View.VISIBLE);
            // From API 24 (N) the mode-taking fromHtml is used; COMPACT separates block elements
            // by single line breaks. Older versions fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPropertyDesc.setText(Html.fromHtml(strData, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvPropertyDesc.setText(Html.fromHtml(strData));
            }
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Call this before onCreateView. url is used only when showUrl is true;
     * strData is used only when it is false.
     */
    public void setData(String url, String strData, boolean showUrl) {
        urlData = url;
        this.strData = strData;
        this.showUrl = showUrl;
    }
}
