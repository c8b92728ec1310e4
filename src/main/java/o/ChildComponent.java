/*
 * Supplies a PaneTitle; its Builder takes a font provider and an executor, then builds.
 */
package o;

public interface ChildComponent {
  PaneTitle getPaneTitle();

  public interface Builder {
    ChildComponent.Builder withFontProvider(FontProvider fontProvider);

    ChildComponent.Builder withHandlerExecutor(TaskExecutor executor);

    ChildComponent build();
  }
}
