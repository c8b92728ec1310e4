/*
 * Cacheable initializer that, on init, asks the parser for a FactoryComponent and keeps it in
 * popupWindow.
 */
package o;

import jmjou.jmjou_2;

public final class PopupWindowInitializer implements Initializable {

    public FactoryComponent popupWindow;


    @Override
    public final boolean isCachingAllowed() {
        return true;
    }


    @Override
    public final void init(jmjou_2 parser, jmjou_2.chmha mqttMessageFactory) {
        popupWindow = parser.InstrumentAction(FactoryComponent.class);
    }

}
