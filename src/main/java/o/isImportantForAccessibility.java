package o;

/**
 * Written for its caller o/PrefListHolder: the element type of its Gson-read
 * "prefList". The caller reads no member of it.
 */
public class isImportantForAccessibility {
}
