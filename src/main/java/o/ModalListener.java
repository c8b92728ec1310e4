package o;

import java.util.List;

/** Told the answer to one survey question: its id, position, whether it was skipped, and the values. */
public interface ModalListener {
    void onResponse(String questionId, Integer index, Boolean skipped, List<String> values);
}
