// Stand-in for the Ixtelin SDK's survey success screen (vendor SDK, not served): shows the
// "message" argument in the given text colour on the given background.
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;

public class SuccessFragment extends Fragment implements SurveyActivity.SurveyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        TextView message = new TextView(getActivity());
        message.setText(args.getString("message"));
        message.setTextColor(args.getInt("textColor"));
        message.setBackgroundColor(args.getInt("bgColor"));
        return message;
    }

    @Override
    public String getWhere() {
        return "Success";
    }
}
