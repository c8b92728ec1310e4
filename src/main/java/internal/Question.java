package internal;

import org.json.JSONArray;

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
}
