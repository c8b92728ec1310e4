package o;

/**
 * Written for its caller o/ChildComponent (ChildComponent.Builder.withFontProvider;
 * o/ProvidedServiceFactory and o/UriCompatFactory, also listed, pass one on to the objects they
 * build): a font provider. The callers call no member of it.
 */
public interface FontProvider {
}
