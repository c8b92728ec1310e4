/*
 * Lazily created singleton factory that returns a new UrgentDataSender on every get; Holder's
 * instance is built only when getInstance first loads Holder.
 */
package o;

public final class SendUrgentDataHolder implements InstanceFactory {
    static final class Holder {
        private static final SendUrgentDataHolder instance = new SendUrgentDataHolder();
    }

    @Override
    public Object get() {
        return createSendUrgentData();
    }

    public static UrgentDataSender createSendUrgentData() {
        return create();
    }

    public static SendUrgentDataHolder getInstance() {
        return Holder.instance;
    }

    public static UrgentDataSender create() {
        return new UrgentDataSender();
    }
}
