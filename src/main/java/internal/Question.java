package internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** One question of a Plotline survey, as the modals show it. */
public class Question {
    public String id;
    /** PROMPT, MCQ_MULTIPLE_CHOICE, MCQ_SINGLE_CHOICE, SMILEY_RATING, TEXT or SCALE_NPS. */
    public String type;
    public String questionText;
    public String description = "";
    public String imageUrl;
    /** Image width in dp; 0 keeps the layout's width. */
    public float imageWidth;
    public String buttonText;
    public String textPlaceholder;
    public String lowLabel = "";
    public String highLabel = "";
    public int minRating;
    public int maxRating;
    public boolean colorCoded;
    public String lowColor;
    public String midColor;
    public String highColor;
    /** Choice options: objects with optionId, optionText and an optional icon {url, size}. */
    public JSONArray options = new JSONArray();
    /** Smiley rating cells: objects with a "smiley" text. */
    public JSONArray ratings = new JSONArray();

    /** The study SdkConfig.showMockStudy previews: an NPS, a single-choice and a text question. */
    public static List<Question> mockList() {
        List<Question> list = new ArrayList<>();
        Question nps = mock("mock-nps", "SCALE_NPS", "How likely are you to recommend us to a friend?");
        nps.maxRating = 10;
        nps.lowLabel = "Not likely";
        nps.highLabel = "Very likely";
        list.add(nps);
        Question choice = mock("mock-choice", "MCQ_SINGLE_CHOICE", "What did you come here for?");
        try {
            choice.options = new JSONArray("[{\"optionId\":\"play\",\"optionText\":\"Play\"},{\"optionId\":\"watch\",\"optionText\":\"Watch\"}]");
        } catch (JSONException ignored) {
            // constant JSON
        }
        list.add(choice);
        list.add(mock("mock-text", "TEXT", "Anything else you would like to tell us?"));
        return list;
    }

    private static Question mock(String id, String type, String text) {
        Question question = new Question();
        question.id = id;
        question.type = type;
        question.questionText = text;
        question.buttonText = "Submit";
        question.textPlaceholder = "Type here";
        return question;
    }
}
