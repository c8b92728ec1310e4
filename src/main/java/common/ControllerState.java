package common;

import java.util.List;

/** The state ControllerSnapshot copies: the four fields it reads. */
public class ControllerState {
    public String firstValue;
    public String secondValue;
    public List<String> textDecorations;
    public Integer countValue;
}
