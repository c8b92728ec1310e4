/*
 * A Component that also exposes its ComponentConfig through config().
 */
package app;

public interface ConfigurableComponent extends Component {
   ComponentConfig config();
}
