package common;

import java.util.List;

/** The state ControllerSnapshot copies (the first commit does not hold it): the four fields it reads. */
public class ControllerState {
    public String firstValue;
    public String secondValue;
    public List<String> textDecorations;
    public Integer countValue;
}
