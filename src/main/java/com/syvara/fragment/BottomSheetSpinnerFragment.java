/*
 * Shows a bottom sheet with one WheelPicker over a list of strings and returns the chosen row to a
 * SpinnerData callback. The host calls setValue with the rows, the callback, a type tag and a
 * start row before the view is built. onViewCreated loads the list, moves to the start row and
 * registers this fragment as the wheel's listener. onItemSelected then keeps the latest row and
 * value, and Done sends them with the type. Rows, type and current row are saved in the bundle,
 * and on restore the hosting activity is cast to SpinnerData to serve as the callback.
 */
package com.syvara.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.customview.WheelPicker;

import java.util.ArrayList;

public class BottomSheetSpinnerFragment extends BottomSheetDialogFragment implements WheelPicker.OnItemSelectedListener {
    WheelPicker wheelPicker;
    CustomTextView tvCancel, tvDone;
    Object selectedData;
    ArrayList<String> data;
    SpinnerData spinnerData;
    /**
     * type is never read here except to pass it back, and position tracks the wheel's latest row
     * from the start row onward.
     */
    int type, position = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet rebuilt after a rotation takes back its rows, type and row, and answers the
        // activity that now hosts it.
        if (savedInstanceState != null) {
            setValue(savedInstanceState.getStringArrayList("data"), (SpinnerData) getActivity(),
                    savedInstanceState.getInt("TYPE"), savedInstanceState.getInt("position"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("data", data);
        outState.putInt("TYPE", type);
        // Because onItemSelected updates position, a rotation reopens the sheet on the user's
        // latest row, not the first one given.
        outState.putInt("position", position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.spinner_fragment, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wheelPicker = (WheelPicker) view.findViewById(R.id.wheelPicker);
        tvCancel = (CustomTextView) view.findViewById(R.id.tvCancel);
        tvDone = (CustomTextView) view.findViewById(R.id.tvDone);
        wheelPicker.setListData(data);
        wheelPicker.setOnItemSelectedListener(this);
        // The position given to setValue is the row shown first, and the value Done sends until
        // the wheel reports another.
        wheelPicker.setSelectedItemPosition(position, false);
        // A start row past the end, for example 5 with three rows or any row with an empty list,
        // leaves the value null, so Done then sends null.
        selectedData = position < data.size() ? data.get(position) : null;
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the value and row last reported by the wheel, or the start row's value if
                // the wheel was never moved.
                spinnerData.setData(selectedData, position, type);
                getDialog().dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Both fields change together, so the value and row that Done sends always describe the
        // same wheel entry.
        this.position = position;
        this.selectedData = data;
    }

    /* define { INTERFACE to set spinner data } */
    public interface SpinnerData {
        /**
         * type comes back unchanged, so one SpinnerData can serve several sheets and tell which
         * one answered.
         */
        void setData(Object selectedData, int position, int type);
    }

    public void setValue(ArrayList<String> data, SpinnerData spinnerData, int type, int position) {
        this.data = data;
        this.spinnerData = spinnerData;
        this.type = type;
        this.position = position;
    }
}
