package com.ixtelin.androidsdk.plugins.survey;

import org.json.JSONException;
import org.json.JSONObject;

/** Survey UI configuration built from the launching intent's extras (uiJson, uuid, name). */
public class SurveyConfig {
    private final JSONObject ui;
    private final String surveyId;
    private final String name;

    public SurveyConfig(String uiJson, String surveyId, String name) throws JSONException {
        this.ui = new JSONObject(uiJson);
        this.surveyId = surveyId;
        this.name = name;
    }

    public boolean isFullScreen() {
        return ui.optBoolean("full_screen", false);
    }

    public boolean isDimBackground() {
        return ui.optBoolean("dim_background", false);
    }

    public String getLayoutType() {
        return ui.optString("layout_type", "bottom");
    }

    public String getSuccessMessage() {
        return ui.optString("success_message");
    }

    public JSONObject getDialogConfig() {
        return ui.optJSONObject("dialog_config");
    }

    public String optString(String key) {
        return ui.optString(key);
    }

    public String getSurveyId() {
        return surveyId;
    }
}
