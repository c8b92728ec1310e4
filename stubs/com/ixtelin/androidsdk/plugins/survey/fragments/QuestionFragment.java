// Stand-in for the Ixtelin SDK's survey question screen (vendor SDK, not served): lists the
// questions of the survey's uiJson ("questions": [{"text": ...}]) and a submit button that moves
// the activity to its success screen.
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionFragment extends Fragment implements SurveyActivity.SurveyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        JSONArray questions = null;
        try {
            questions = new JSONObject(getArguments().getString("uiJson", "{}")).optJSONArray("questions");
        } catch (JSONException ignored) {
            // no questions to show
        }
        for (int i = 0; questions != null && i < questions.length(); i++) {
            TextView question = new TextView(getActivity());
            question.setText(questions.optJSONObject(i) == null ? questions.optString(i) : questions.optJSONObject(i).optString("text"));
            layout.addView(question);
        }
        Button submit = new Button(getActivity());
        submit.setText("Submit");
        submit.setOnClickListener(v -> ((SurveyActivity) getActivity()).showSuccessFragment());
        layout.addView(submit);
        return layout;
    }

    @Override
    public String getWhere() {
        return "Question";
    }
}
