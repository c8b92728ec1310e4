package o;

/**
 * The parent exposes a child builder, so child components are created through it.
 */
public interface ParentComponent {
   Counter getCounter();

   ChildComponent.Builder getBuilder();

   MatchScore getMatchScore();

   public interface Builder {
      ParentComponent.Builder withProviderListener(ProviderListener listener);

      ParentComponent build();
   }
}
