package o;

/** The log-list JSON parser LogListReader hands verified log-list text to. */
public interface SubMenuBuilder {
    LogListResult valueOf(String logListJson);
}
