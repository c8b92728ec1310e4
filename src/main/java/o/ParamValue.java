package o;

/**
 * Written for the first commit's callers o/TitleMessageParams and o/ValidatedBackgroundParams
 * (o/BackgroundParams names it too): one checked value of a push template's payload (the push
 * templates' checker), held in the template's key map.
 */
public abstract class ParamValue<T> {
    public abstract boolean isValid();
}
