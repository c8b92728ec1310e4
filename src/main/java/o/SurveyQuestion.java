/*
 * Holds one survey question and builds a list of them from JSON. `parse` reads each array entry
 * into a question using required keys. It then applies optional coloring and image data and
 * collects whatever parsed. `sampleQuestions` returns one fixed multiple-choice question built
 * from the same constructor.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyQuestion {
    public String questionId;
    public String questionType;
    public String questionText;
    public String description;
    public JSONArray options;
    public JSONArray onAction;
    public String buttonText;
    public String textPlaceholder;
    public Integer scaleRangeStart;
    public Integer scaleRangeEnd;
    public String lowLabel;
    public String highLabel;
    public String imageUrl;
    /**
     * Stays 0, and `imageUrl` stays null, when no usable image object is given.
     */
    public int imageWidth;
    
    /**
     * The three colors below are defaults. JSON overrides them only when coloring is on and the
     * value passes `StyleUtils.isValidColor`.
     */
    public Boolean isColored = false;

    public String promoterColor="#008000";
    public String passiveColor="#FFA500";
    public String detractorColor="#FF0000";

    public SurveyQuestion(String questionId, String questionType, String questionText,
                          String description, JSONArray options, JSONArray onAction, String buttonText, String textPlaceholder, Integer scaleRangeStart, Integer scaleRangeEnd, String lowLabel ,String highLabel) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionText = questionText;
        this.description = description;
        this.options = options;
        this.onAction = onAction;
        this.buttonText = buttonText;
        this.textPlaceholder = textPlaceholder;
        this.scaleRangeStart = scaleRangeStart;
        this.scaleRangeEnd = scaleRangeEnd;
        this.lowLabel = lowLabel;
        this.highLabel = highLabel;
    }


    /**
     * Each entry parses inside its own try block. If any required key is missing or has the wrong
     * type, the `JSONException` is printed and only that entry is skipped. For example, three
     * entries where the second lacks `lowLabel` yield a list of two.
     */
    public static List<SurveyQuestion> parse(JSONArray questionsArray) {
        List<SurveyQuestion> questions = new ArrayList<>();

        for (int i = 0; i < questionsArray.length(); i++) {
            try {
                JSONObject questionObj = questionsArray.getJSONObject(i);

                String questionId = questionObj.getString("questionId");
                String questionType = questionObj.getString("questionType");
                String questionText = questionObj.getString("questionText");
                String description = questionObj.getString("description");
                JSONArray options = questionObj.getJSONArray("options");
                JSONArray onAction = questionObj.getJSONArray("onAction");
                String buttonText = questionObj.getString("buttonText");
                String textPlaceholder = questionObj.getString("textPlaceholder");
                // required fields whose values are not kept
                questionObj.getBoolean("requestPermission");
                questionObj.getInt("maxRecordingTime");
                // `getInt` throws when the key is missing or not numeric, so parsed scale bounds
                // are never null.
                Integer scaleRangeStart =  questionObj.getInt("scaleRangeStart");
                Integer scaleRangeEnd = questionObj.getInt("scaleRangeEnd");
                String lowLabel = questionObj.getString("lowLabel") ;
                String highLabel = questionObj.getString("highLabel");

                SurveyQuestion question = new SurveyQuestion(questionId, questionType, questionText,
                        description, options, onAction, buttonText, textPlaceholder,  scaleRangeStart, scaleRangeEnd, lowLabel, highLabel);

                // If `isColored` is present but not a boolean, `getBoolean` throws and the whole
                // entry is dropped. Each color key is optional. A value that `isValidColor`
                // rejects leaves the default in place.
                if(questionObj.has("isColored") && questionObj.getBoolean("isColored")){
                    question.isColored = true;

                    if(questionObj.has("promoterColor")){
                        String promoterColor = questionObj.getString("promoterColor");
                        if (StyleUtils.isValidColor(promoterColor)) {
                            question.promoterColor = promoterColor;
                        }
                    }

                    if(questionObj.has("passiveColor")){
                        String passiveColor = questionObj.getString("passiveColor");
                        if (StyleUtils.isValidColor(passiveColor)) {
                            question.passiveColor = passiveColor;
                        }
                    }

                    if(questionObj.has("detractorColor")){
                        String detractorColor = questionObj.getString("detractorColor");
                        if (StyleUtils.isValidColor(detractorColor)) {
                            question.detractorColor = detractorColor;
                        }
                    }
                }
                // handle if "image" field is present and not null
                try {
                    // A separate try keeps a malformed image from dropping the question. The
                    // assignments run in order, so an image with a `url` but no `width` sets
                    // `imageUrl` and leaves `imageWidth` at 0.
                    if(questionObj.has("image") && !questionObj.isNull("image")) {
                        JSONObject imageObj = questionObj.getJSONObject("image");
                        question.imageUrl = imageObj.getString("url");
                        question.imageWidth = imageObj.getInt("width");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Added only after all required keys have parsed.
                questions.add(question);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return questions;
    }

    /**
     * Builds one question with four options, an empty `onAction` array, empty text fields and a 0
     * to 0 scale. If a `put` throws, the error is printed and an empty list is returned.
     */
    public static List<SurveyQuestion> sampleQuestions() {
        List<SurveyQuestion> questions = new ArrayList<>();

        try {
            JSONArray options = new JSONArray();
            options.put(new JSONObject().put("optionId", "option1").put("optionText", "Product-Led User Research"));
            options.put(new JSONObject().put("optionId", "option2").put("optionText", "Cold calling users"));
            options.put(new JSONObject().put("optionId", "option3").put("optionText", "Email Surveys"));
            options.put(new JSONObject().put("optionId", "option4").put("optionText", "Something Else"));
            JSONArray onAction = new JSONArray();

            questions.add(new SurveyQuestion("question123", "MCQ_SINGLE_CHOICE", "What is the fastest way to get user inputs?", "This will help us improve your experience", options,onAction,"","",0,0,"",""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return questions;
    }
}
