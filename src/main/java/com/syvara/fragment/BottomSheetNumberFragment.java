/*
 * Shows a bottom sheet of seven number wheels that edit one number string and send the edited
 * string back to a SpinnerNumberData callback. The host calls setValue before the view is built,
 * because onViewCreated reads areaNumber and nonvisiblePicker. onViewCreated then hides some
 * leading rows and has LandlordApplication spread areaNumber across the wheels. Done rebuilds the
 * string from the wheels through the same application object. The number and the hidden-row count
 * survive recreation through the saved bundle, but the callback does not: onCreate casts the
 * hosting activity to SpinnerNumberData, so that activity must implement it.
 */
package com.syvara.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.customview.MyNumberPicker;
import com.syvara.customview.WheelPicker;

public class BottomSheetNumberFragment extends BottomSheetDialogFragment implements WheelPicker.OnItemSelectedListener {
    WheelPicker wheelPicker;
    CustomTextView tvCancel, tvDone;
    RelativeLayout rvPicker1, rvPicker2, rvPicker3, rvPicker4, rvPicker5, rvPicker6, rvPicker7;
    Object selectedData;
    String areaNumber;
    SpinnerNumberData spinnerData;
    int position = 0;
    LandlordApplication mApplicationClass;
    /**
     * Index i holds the wheel with id NPArea(i+1), and the application helpers fill and read the
     * wheels in this index order.
     */
    MyNumberPicker[] NPArea = new MyNumberPicker[7];
    int nonvisiblePicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet rebuilt after a rotation takes back its number and hidden wheels, and answers
        // the activity that now hosts it.
        if (savedInstanceState != null) {
            // The keys read here must match the ones written in onSaveInstanceState.
            setValue(savedInstanceState.getString("areaNumber"), (SpinnerNumberData) getActivity(),
                    savedInstanceState.getInt("nonvisiblePicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("areaNumber", areaNumber);
        outState.putInt("nonvisiblePicker", nonvisiblePicker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.spinner_number, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context is cast because the helpers that fill and read the wheels live
        // on LandlordApplication.
        mApplicationClass = (LandlordApplication) getActivity().getApplicationContext();
        tvCancel = (CustomTextView) view.findViewById(R.id.tvCancel);
        tvDone = (CustomTextView) view.findViewById(R.id.tvDone);
        rvPicker1 = (RelativeLayout) view.findViewById(R.id.rvPicker1);
        rvPicker2 = (RelativeLayout) view.findViewById(R.id.rvPicker2);
        rvPicker3 = (RelativeLayout) view.findViewById(R.id.rvPicker3);
        rvPicker4 = (RelativeLayout) view.findViewById(R.id.rvPicker4);
        rvPicker5 = (RelativeLayout) view.findViewById(R.id.rvPicker5);
        rvPicker6 = (RelativeLayout) view.findViewById(R.id.rvPicker6);
        rvPicker7 = (RelativeLayout) view.findViewById(R.id.rvPicker7);
        NPArea[0] = (MyNumberPicker) view.findViewById(R.id.NPArea1);
        NPArea[1] = (MyNumberPicker) view.findViewById(R.id.NPArea2);
        NPArea[2] = (MyNumberPicker) view.findViewById(R.id.NPArea3);
        NPArea[3] = (MyNumberPicker) view.findViewById(R.id.NPArea4);
        NPArea[4] = (MyNumberPicker) view.findViewById(R.id.NPArea5);
        NPArea[5] = (MyNumberPicker) view.findViewById(R.id.NPArea6);
        NPArea[6] = (MyNumberPicker) view.findViewById(R.id.NPArea7);

        // Only 1, 2 or 3 hide anything; 0 or any value above 3 leaves all seven rows shown, and 2,
        // for example, hides rvPicker1 and rvPicker2. Only the row layouts are hidden, so NPArea
        // still holds all seven wheels for both helpers.
        if (nonvisiblePicker == 1) {
            rvPicker1.setVisibility(View.GONE);
        } else if (nonvisiblePicker == 2) {
            rvPicker1.setVisibility(View.GONE);
            rvPicker2.setVisibility(View.GONE);
        } else if (nonvisiblePicker == 3) {
            rvPicker1.setVisibility(View.GONE);
            rvPicker2.setVisibility(View.GONE);
            rvPicker3.setVisibility(View.GONE);
        }
        // areaNumber comes from setValue or from the restored bundle, so this needs one of those
        // to have run first.
        mApplicationClass.addNumbersToNumpicker(areaNumber, NPArea);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is built from all seven wheels, hidden ones included, and goes to
                // whatever callback setValue or the restore installed.
                spinnerData.setData(mApplicationClass.getStrFrNP(NPArea, false));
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
        this.position = position;
        this.selectedData = data;
    }

    /* define { INTERFACE to set spinner data } */
    public interface SpinnerNumberData {
        /**
         * Receives the string rebuilt from the wheels when Done is pressed.
         */
        void setData(String data);
    }

    /**
     * nonvisiblePicker is the count of leading wheels to hide.
     */
    public void setValue(String areaNumber, SpinnerNumberData spinnerData, int nonvisiblePicker) {
        this.areaNumber = areaNumber;
        this.spinnerData = spinnerData;
        this.nonvisiblePicker = nonvisiblePicker;
    }
}
