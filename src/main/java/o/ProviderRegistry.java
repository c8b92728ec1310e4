/*
 * Static dependency handles built from supplier classes, each supplier returning a single instance
 * kept in its own nested holder class. Loading the class builds the second and fourth handles
 * first. The static block then registers the first and third suppliers, calling
 * DependencyBootstrap.initialize between them. fourth and second read their handles back through
 * Container.
 */
package o;

public final class ProviderRegistry {
  /**
   * Static initializers run in text order, so both handles exist before the static block below
   * runs.
   */
  static final Dependency secondDependency = Container.createDeferred(new SecondProvider());

  static final Dependency fourthDependency = Container.create(new FourthProvider());

  static final class FourthProvider implements ThrowingSupplier {
    @Override
    public Object get() throws Throwable {
      return provide();
    }

    /**
     * Returns FirstHolder's instance, so the fourth handle yields a StandardDependency.
     */
    public static Dependency provide() {
      return FirstHolder.value;
    }
  }

  static final class SecondProvider implements ThrowingSupplier {
    @Override
    public Object get() throws Throwable {
      return provide();
    }

    public static Dependency provide() {
      return DeferredHolder.value;
    }
  }

  static final class ThirdProvider implements ThrowingSupplier {
    @Override
    public Object get() throws Throwable {
      return provide();
    }

    public static Dependency provide() {
      return ThirdHolder.value;
    }
  }

  static final class FirstProvider implements ThrowingSupplier {
    @Override
    public Object get() throws Throwable {
      return provide();
    }

    public static Dependency provide() {
      return SecondHolder.value;
    }
  }

  /** Registers the remaining providers when the class is loaded. */
  static {
    Container.registerInit(new FirstProvider());
    DependencyBootstrap.initialize();
    Container.register(new ThirdProvider());
  }

  /**
   * A holder's value is created the first time the holder class is touched, which here happens
   * only through the matching provide, and it is then shared by every later call.
   */
  static final class FirstHolder {
    static final Dependency value = new StandardDependency();
  }

  static final class DeferredHolder {
    static final Dependency value = new DeferredDependency();
  }

  static final class SecondHolder {
    static final Dependency value = new InitialDependency();
  }

  static final class ThirdHolder {
    static final Dependency value = new RegisteredDependency();
  }

  /** Returns the dependency created through {@link FourthProvider}. */
  public static Dependency fourth() {
    return Container.get(fourthDependency);
  }

  /** Returns the dependency created through {@link SecondProvider}. */
  public static Dependency second() {
    return Container.resolve(secondDependency);
  }
}
