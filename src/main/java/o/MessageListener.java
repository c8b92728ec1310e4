package o;

public interface MessageListener {
    void onNotification(Object obj);

    /**
     * Requests come with a ConstraintAttribute$AttributeType error argument; notifications carry
     * only the payload.
     */
    void onRequest(Object obj, ConstraintAttribute$AttributeType messageError);
}
