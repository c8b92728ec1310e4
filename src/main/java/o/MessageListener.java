package o;

public interface MessageListener {
    void onNotification(Object obj);

    /**
     * Requests come with a Responder argument to answer through; notifications carry
     * only the payload.
     */
    void onRequest(Object obj, com.facebook.react.packagerconnection.Responder messageError);
}
