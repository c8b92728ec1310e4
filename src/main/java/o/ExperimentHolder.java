/*
 * Keeps the experiments registered for one origin name, through the connector's InstrumentAction()
 * object, in line with a replacement list of string maps. replaceExperiments turns the maps into
 * withStyledAttributes$default infos, and setExperiments then compares names: current payloads
 * missing from the new list are cleared, new infos not already present are added, and shared names
 * are left alone. addExperiments adds payloads built with originName, evicting from the front of a
 * queue of current payloads whenever the count reaches the cached limit. Both public methods first
 * throw AbtException if the connector's InstrumentAction() returns null.
 */
package o;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** This class takes care of the manipulation of experiment payloads in the Analytics SDK. */
public class ExperimentHolder {

  private final inflateColorStateList<copyOf> connector;
  private final String originName;
  /**
   * Null until getMaxExperiments first asks the connector; after that the limit is reused for this
   * holder's lifetime.
   */
  private Integer cachedMaxExperiments;

  public ExperimentHolder(
      inflateColorStateList<copyOf> connector, String originName) {
    this.connector = connector;
    this.originName = originName;
    this.cachedMaxExperiments = null;
  }

  public void replaceExperiments(List<Map<String, String>> replacementExperiments)
      throws AbtException {
    checkAnalyticsAvailable();

    // Availability is checked before this null test, so when the connector's InstrumentAction() is
    // null an AbtException is thrown even for a null list.
    if (replacementExperiments == null) {
      throw new IllegalArgumentException("The replacementExperiments list is null.");
    }
    // All maps are converted before anything is cleared or added, so an AbtException from one map
    // leaves the registered set unchanged.
    List<withStyledAttributes$default> experimentInfos = toExperimentInfos(replacementExperiments);
    setExperiments(experimentInfos);
  }

  public void clearExperiments() throws AbtException {
    checkAnalyticsAvailable();
    List<copyOf.values_2> toClear = getExperiments();
    clearExperiments(toClear);
  }

  /** Sanitize experiments before adding them to the Analytics SDK collection. */
  private void setExperiments(List<withStyledAttributes$default> replacementExperiments) throws AbtException {
    // An empty replacement list removes every current experiment through the public
    // clearExperiments.
    if (replacementExperiments.isEmpty()) {
      clearExperiments();
      return;
    }

    Set<String> replacementExperimentNames = new HashSet<>();
    for (withStyledAttributes$default replacementExp : replacementExperiments) {
      replacementExperimentNames.add(replacementExp.valueOf());
    }

    List<copyOf.values_2> currentExperiments = getExperiments();
    Set<String> currentExperimentNames = new HashSet<>();
    for (copyOf.values_2 currentExperiment : currentExperiments) {
      currentExperimentNames.add(currentExperiment.InstrumentAction);
    }
    // Example: current A, B and replacement B, C clear A and add C; B is neither cleared nor
    // re-added, so its registered payload stays as it was.
    clearExperiments(
        filterPayloads(currentExperiments, replacementExperimentNames));
    addExperiments(filterInfos(replacementExperiments, currentExperimentNames));
  }

  /** Return the payloads in the list whose names are not in the given set. */
  private static ArrayList<copyOf.values_2> filterPayloads(
      List<copyOf.values_2> payloads, Set<String> experimentNames) {
    ArrayList<copyOf.values_2> experimentsToClear = new ArrayList<>();
    for (copyOf.values_2 payload : payloads) {
      if (!experimentNames.contains(payload.InstrumentAction)) {
        experimentsToClear.add(payload);
      }
    }
    return experimentsToClear;
  }

  /** Return the infos in the list whose names are not in the given set. */
  private static ArrayList<withStyledAttributes$default> filterInfos(
      List<withStyledAttributes$default> experimentInfos, Set<String> experimentNames) {
    ArrayList<withStyledAttributes$default> infosToAdd = new ArrayList<>();
    for (withStyledAttributes$default info : experimentInfos) {
      if (!experimentNames.contains(info.valueOf())) {
        infosToAdd.add(info);
      }
    }
    return infosToAdd;
  }

  private void addExperiments(List<withStyledAttributes$default> newExperiments) {
    // Seeded with a fresh read of the current payloads, taken after setExperiments has issued its
    // clears.
    ArrayDeque<copyOf.values_2> payloadQueue = new ArrayDeque<>(getExperiments());
    int maxExperiments = getMaxExperiments();
    for (withStyledAttributes$default experiment : newExperiments) {
      // This is a while loop, so if the current count already meets or exceeds the limit, several
      // entries are evicted from the front before one add. Example: limit 2, queue A, B, adding C
      // clears A and leaves B, C.
      while (payloadQueue.size() >= maxExperiments) {
        clearExperiment(payloadQueue.pollFirst().InstrumentAction);
      }
      copyOf.values_2 newPayload = experiment.InstrumentAction(originName);
      addExperiment(newPayload);
      payloadQueue.offer(newPayload);
    }
  }

  private void clearExperiments(Collection<copyOf.values_2> toClear) {
    for (copyOf.values_2 payload : toClear) {
      clearExperiment(payload.InstrumentAction);
    }
  }

  private static List<withStyledAttributes$default> toExperimentInfos(List<Map<String, String>> maps)
      throws AbtException {
    List<withStyledAttributes$default> experiments = new ArrayList<>();
    for (Map<String, String> map : maps) {
      experiments.add(withStyledAttributes$default.$values(map));
    }
    return experiments;
  }

  private void addExperiment(copyOf.values_2 payload) {
    connector.InstrumentAction().$values(payload);
  }

  private void checkAnalyticsAvailable() throws AbtException {
    if (connector.InstrumentAction() == null) {
      throw new AbtException("The Analytics SDK is not available. Please check that "
          + "the Analytics SDK is included in your app dependencies.");
    }
  }

  private void clearExperiment(String id) {
    connector.InstrumentAction().values(id, null, null);
  }

  private int getMaxExperiments() {
    if (cachedMaxExperiments == null) {
      cachedMaxExperiments = connector.InstrumentAction().Instrument(originName);
    }
    return cachedMaxExperiments;
  }

  private List<copyOf.values_2> getExperiments() {
    return connector.InstrumentAction().InstrumentAction(originName, "");
  }
}
