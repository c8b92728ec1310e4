package common;

/**
 * Written for common/PayModeInfo (Paytm's pay-mode model, read with Gson), whose
 * "pages" list holds these; no member of a page is read by any caller.
 */
public class PayModePage {
}
