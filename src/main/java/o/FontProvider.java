package o;

/**
 * Written for the first commit's o/ChildComponent, which names this type and calls none of its
 * members: what the component builder takes through withFontProvider(); o/ProvidedServiceFactory
 * and o/UriCompatFactory (listed) also name it. No file of the first commit holds it.
 */
public interface FontProvider {
}
