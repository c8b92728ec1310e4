/*
 * Sorts a list of conditional items into those whose conditions hold now and those that must wait,
 * using stored event and attribute data from the user database. The task runs partition on a
 * background thread, and partition calls evaluate for each item's condition list. evaluate loads
 * the referenced events and attributes in one batch, reduces each EVENT, ATTRIBUTE or TIMESTAMP
 * segment to a true/false segment, and hands that sequence, with OPERATOR segments kept in place,
 * to ConditionEvaluator. Event counts come from computeOperand and countInRange, which parse each
 * event's stored JSON timestamp list. When the background work finishes, handleResult passes both
 * lists to the callback given to the constructor.
 */
package o;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import o.ConditionalItem.PartitionCallback;

import so.plotline.insights.Database.UserDatabase;

/**
 * The result pair holds the entry items first and the postponed items second. Items and callback
 * are read by doInBackground and onPostExecute, so both must be set through the constructor before
 * the task is executed.
 */
public class ConditionEvaluatorTask extends AsyncTask<Void, Void, Pair<List<ConditionalItem>,
        List<ConditionalItem>>> {

    /**
     * Shared by every task; countInRange uses it with longListType to parse timestamp lists.
     */
    public static final Gson gson = new Gson();
    /**
     * Captured through an anonymous TypeToken subclass because a class literal cannot carry the
     * element type, so this lets Gson build a List whose elements are Long.
     */
    public static final Type longListType = new TypeToken<List<Long>>() {
    }.getType();

    public List<ConditionalItem> items;
    public PartitionCallback callback;

    public ConditionEvaluatorTask(List<ConditionalItem> items, PartitionCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    /**
     * Compares numerically when both strings are whole integers, and by string order otherwise.
     * For example "10" against "9" gives a positive result numerically, where plain string order
     * would put "10" first. Twenty nines match the pattern but overflow long, so parseLong throws,
     * the catch logs it, and the method falls back to string order. Both arguments must be
     * non-null, and every caller checks this first.
     */
    public static int compareValues(String attributeValue, String filterValue) {
        if (attributeValue.matches("-?\\d+") && filterValue.matches("-?\\d+")) {
            try {
                return Long.compare(Long.parseLong(attributeValue), Long.parseLong(filterValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return attributeValue.compareTo(filterValue);
    }

    /**
     * Returns whether the conditions hold now, as combined by ConditionEvaluator. A null list
     * yields false and an empty list true, so an item with an empty condition list is treated as
     * met. A missing type, key, aggregate or operator, a missing database, an unknown aggregate,
     * an unknown EVENT or ATTRIBUTE operator, or any exception in the second pass gives false.
     */
    public static Boolean evaluate(List<ConditionSegment> postponedConditions) {
        if (postponedConditions == null) {
            return false;
        }

        if (postponedConditions.size() == 0) {
            return true;
        }

        UserDatabase userDatabase = SdkConfig.getInstance().getDatabase();
        if (userDatabase == null) {
            return false;
        }

        // First pass: collects every event and attribute name the conditions use, so each table is
        // queried once rather than once per condition. An EVENT's anchorEvent is fetched as well
        // because computeOperand needs its last-used time. Types other than EVENT and ATTRIBUTE
        // add nothing here.
        List<String> eventNames = new ArrayList<>();
        List<String> attrKeys = new ArrayList<>();

        for (ConditionSegment condition : postponedConditions) {
            String conditionType = condition.type;
            if (conditionType == null) {
                return false;
            }

            switch (conditionType) {
                case "EVENT":
                    String eventName1 = condition.key;
                    if (eventName1 == null) {
                        return false;
                    }
                    eventNames.add(eventName1);

                    String eventName2 = condition.anchorEvent;
                    if (eventName2 != null) {
                        eventNames.add(eventName2);
                    }
                    break;

                case "ATTRIBUTE":
                    String attrKey = condition.key;
                    if (attrKey == null) {
                        return false;
                    }
                    attrKeys.add(attrKey);
                    break;
            }
        }

        List<DataPoint> eventsList = new ArrayList<>(); // list of matched events
        List<NameValuePair> attributesList = new ArrayList<>(); // list of matched attributes

        // If either query throws, the lists keep their empty or already-fetched contents, so the
        // affected events and attributes are treated as absent instead of aborting the evaluation.
        try {
            eventsList = userDatabase.eventDao().getByNames(eventNames); // fetch DataPoints that match the requirement
            attributesList = userDatabase.attributeDao().findAll(attrKeys); // fetch Attributes
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Indexed by name for lookup; if a query returns two rows with the same name, the later
        // row replaces the earlier one.
        Map<String, DataPoint> eventsMap = new HashMap<>();
        Map<String, NameValuePair> attributesMap = new HashMap<>();

        for (DataPoint dp : eventsList) {
            eventsMap.put(dp.name, dp);
        }
        for (NameValuePair attribute : attributesList) {
            attributesMap.put(attribute.name, attribute);
        }

        List<ConditionSegment> evaluatedConditions;
        try {
            evaluatedConditions = new ArrayList<>();
            // Second pass: each EVENT, ATTRIBUTE or TIMESTAMP condition becomes a new segment
            // typed Evaluated whose value is the string "true" or "false", kept in the original
            // order. A type that matches no case adds nothing.
            for (ConditionSegment condition : postponedConditions) {

                ConditionSegment evaluatedCondition = new ConditionSegment("Evaluated", null,
                        null, null, null, null);

                String op, att, event1, aggregate;
                Long timeEpoch;
                DataPoint dp;

                switch (condition.type) {
                    case "EVENT":
                        event1 = condition.key;

                        dp = eventsMap.get(event1);
                        aggregate = condition.aggregate;
                        if (aggregate == null) {
                            return false;
                        }

                        // operand stays null when the value cannot be known, and every comparison
                        // below turns a null operand into false.
                        Long operand = null;
                        if (dp != null) {
                            switch (aggregate) {
                                case "COUNT":
                                    operand = computeOperand(condition, eventsMap);
                                    break;
                                case "FIRST_USED":
                                    // Age in milliseconds since the event was first seen: if
                                    // firstUsed lies 5000 ms before now the operand is 5000, so
                                    // GREATER_THAN 3600000 asks whether the first use is over an
                                    // hour old.
                                    operand = System.currentTimeMillis() - dp.firstUsed;
                                    break;
                                case "LAST_USED":
                                    operand = System.currentTimeMillis() - dp.lastUsed;
                                    break;
                                default:
                                    return false;
                            }
                        } else {
                            // An event with no record has no first or last use, so those
                            // aggregates give null and fail any comparison. COUNT still goes to
                            // computeOperand, which can return 0 for it.
                            switch (aggregate) {
                                case "COUNT":
                                    operand = computeOperand(condition, eventsMap);
                                    break;
                                case "LAST_USED":
                                case "FIRST_USED":
                                    operand = null;
                                    break;
                                default:
                                    return false;
                            }
                        }

                        op = condition.operator;
                        if (op == null) {
                            return false;
                        }

                        // The threshold is parsed as a long for each comparison. Non-numeric text
                        // throws NumberFormatException, which the outer catch turns into false for
                        // the whole list.
                        switch (op) {
                            case "EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        operand != null && condition.value != null && operand == Long.parseLong(condition.value));
                                break;
                            case "GREATER_THAN":
                                evaluatedCondition.value = String.valueOf(
                                        operand != null && condition.value != null && operand > Long.parseLong(condition.value));
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        operand != null && condition.value != null && operand >= Long.parseLong(condition.value));
                                break;
                            case "LESS_THAN":
                                evaluatedCondition.value = String.valueOf(
                                        operand != null && condition.value != null && operand < Long.parseLong(condition.value));
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        operand != null && condition.value != null && operand <= Long.parseLong(condition.value));
                                break;
                            default:
                                return false;
                        }
                        evaluatedConditions.add(evaluatedCondition);
                        break;

                    case "ATTRIBUTE":
                        att = condition.key;

                        // A missing attribute fails every operator, NOT_EQUALS and
                        // DOES_NOT_CONTAIN included; only EXISTS looks at presence alone.
                        NameValuePair attribute = attributesMap.get(att);
                        op = condition.operator;
                        if (op == null) {
                            return false;
                        }
                        switch (op) {
                            case "EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null && attribute.value != null && attribute.value.equals(condition.value));
                                break;
                            case "NOT_EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null && attribute.value != null && !attribute.value.equals(condition.value));
                                break;
                            // Ordering comparisons go through compareValues, so two integer
                            // strings compare by number and anything else by string order.
                            case "GREATER_THAN":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null
                                                && attribute.value != null
                                                && condition.value != null
                                                && compareValues(attribute.value, condition.value) > 0);
                                break;
                            case "LESS_THAN":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null
                                                && attribute.value != null
                                                && condition.value != null
                                                && compareValues(attribute.value, condition.value) < 0);
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null
                                                && attribute.value != null
                                                && condition.value != null
                                                && compareValues(attribute.value, condition.value) >= 0);
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null
                                                && attribute.value != null
                                                && condition.value != null
                                                && compareValues(attribute.value, condition.value) <= 0);
                                break;
                            case "CONTAINS":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null
                                                && attribute.value != null
                                                && condition.value != null
                                                && attribute.value.contains(condition.value));
                                break;
                            case "DOES_NOT_CONTAIN":
                                evaluatedCondition.value = String.valueOf(
                                        attribute != null
                                                && attribute.value != null
                                                && condition.value != null
                                                && !attribute.value.contains(condition.value));
                                break;
                            case "EXISTS":
                                evaluatedCondition.value = String.valueOf(attribute != null);
                                break;
                            default:
                                return false;
                        }
                        evaluatedConditions.add(evaluatedCondition);
                        break;

                    case "TIMESTAMP":
                        // Compares the current clock in milliseconds with the stored value; with
                        // value 1000 and GREATER_THAN the segment is true once the clock passes
                        // 1000. A null operator makes the switch throw, which the outer catch
                        // turns into false. Any other unmatched operator leaves the segment's
                        // value null.
                        timeEpoch = System.currentTimeMillis();
                        op = condition.operator;
                        switch (op) {
                            case "EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        condition.value != null && timeEpoch.longValue() == Long.parseLong(condition.value));
                                break;
                            case "GREATER_THAN":
                                evaluatedCondition.value = String.valueOf(
                                        condition.value != null && timeEpoch.longValue() > Long.parseLong(condition.value));
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        condition.value != null && timeEpoch.longValue() >= Long.parseLong(condition.value));
                                break;
                            case "LESS_THAN":
                                evaluatedCondition.value = String.valueOf(
                                        condition.value != null && timeEpoch.longValue() < Long.parseLong(condition.value));
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(
                                        condition.value != null && timeEpoch.longValue() <= Long.parseLong(condition.value));
                        }
                        evaluatedConditions.add(evaluatedCondition);
                        break;

                    case "OPERATOR":
                        // OPERATOR entries pass through unchanged and must name their operator (AND or OR).
                        evaluatedCondition = condition;
                        if (evaluatedCondition.operator == null) {
                            return false;
                        }
                        evaluatedConditions.add(evaluatedCondition);
                        break;
                }

            }
            // How the true/false segments and the passed-through operators are combined is left to
            // ConditionEvaluator.evaluate.
            return ConditionEvaluator.evaluate(evaluatedConditions);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the COUNT for an event, or null when the window cannot be measured yet. The four
     * cases depend on whether anchorEvent and duration are set.
     */
    public static Long computeOperand(ConditionSegment condition, Map<String, DataPoint> eventsMap) {
        Long operand = null;

        DataPoint dp = eventsMap.get(condition.key); // first event
        Long startTimestamp, endTimestamp;
        endTimestamp = System.currentTimeMillis();

        // Neither is set: the result is the total stored count, with 0 for an event that was never
        // recorded, so that COUNT EQUALS 0 can hold.
        if (condition.anchorEvent == null && condition.duration == null) {
            if (dp == null) {
                return 0L;
            }
            return (long) dp.count;
        }

        if (condition.anchorEvent == null) {    // within the last duration
            // For example, with now at 1,000,000 and a duration of 60,000, timestamps from 940,000
            // to 1,000,000 inclusive are counted.
            startTimestamp = endTimestamp - condition.duration;
        } else if (condition.duration == null) {    // since the second event was last used
            DataPoint anchorDP = eventsMap.get(condition.anchorEvent); // second event
            // Without a recorded anchor there is no start point, so null is returned and the
            // condition becomes false.
            if (anchorDP == null) {
                return null;
            }
            startTimestamp = anchorDP.lastUsed;
        } else {    // duration after second event
            DataPoint anchorDP = eventsMap.get(condition.anchorEvent); // second event
            if (anchorDP == null) {
                return null;
            }
            // The window runs from the anchor's last use for the given duration. With lastUsed 500
            // and duration 100 it spans 500 to 600, and until the clock reaches 600 the count is
            // incomplete, so null is returned.
            startTimestamp = anchorDP.lastUsed;
            endTimestamp = startTimestamp + condition.duration;
            if (endTimestamp > System.currentTimeMillis()) {    // window not over yet
                return null;
            }
        }

        operand = countInRange(dp, startTimestamp, endTimestamp);
        return operand;
    }

    /**
     * Counts the stored timestamps between start and end, with both bounds inclusive: a list
     * [100,200,300] with start 150 and end 300 gives 2. An absent event counts 0.
     */
    public static long countInRange(DataPoint dp, Long start, Long end) {
        long operand = 0;
        if (dp == null) {
            return 0;
        }
        if (dp.timestamps == null) {
            // A missing list is written back onto the DataPoint as an empty JSON array, so parsing
            // yields an empty list and a count of 0.
            dp.timestamps = "[]";
        }
        List<Long> timestamps = gson.fromJson(dp.timestamps, longListType);
        for (Long timestamp : timestamps) {
            if (timestamp >= start && timestamp <= end) {
                operand++;
            }
        }
        return operand;
    }

    /**
     * Runs on AsyncTask's worker thread, which keeps the database reads inside evaluate off the
     * main thread.
     */
    @Override
    public Pair<List<ConditionalItem>, List<ConditionalItem>> doInBackground(Void... voids) {
        return partition();
    }

    /**
     * Runs on the main thread after doInBackground, so the callback is invoked on that thread.
     */
    @Override
    public void onPostExecute(Pair<List<ConditionalItem>, List<ConditionalItem>> result) {
        handleResult(result);
    }

    /**
     * Each item lands in exactly one list, keeping input order. It goes to entry when evaluate
     * returns true and to postponed otherwise, including when its conditions are null.
     */
    public Pair<List<ConditionalItem>, List<ConditionalItem>> partition() {
        List<ConditionalItem> entryItems = new ArrayList<>();
        List<ConditionalItem> postponedItems = new ArrayList<>();

        List<ConditionSegment> postponedConditions;

        for (ConditionalItem item : items) {
            postponedConditions = item.conditions;
            if (evaluate(postponedConditions)) {
                entryItems.add(item);
            } else {
                postponedItems.add(item);
            }
        }
        return new Pair<>(entryItems, postponedItems);
    }

    /**
     * Forwards the entry list, then the postponed list, to the callback. The result must be
     * non-null, which partition guarantees by always returning a new Pair.
     */
    public void handleResult(Pair<List<ConditionalItem>, List<ConditionalItem>> result) {
        super.onPostExecute(result);
        List<ConditionalItem> entryItems = result.first;
        List<ConditionalItem> postponedItems = result.second;

        entryItems.size();
        postponedItems.size();
        internal.SdkLog.trace();
        this.callback.onPartitioned(entryItems, postponedItems);
    }
}
