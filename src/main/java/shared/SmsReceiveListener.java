package shared;

/** Gets each SMS that TelephonySmsBroadcastReceiver receives: its sender and its text. */
public interface SmsReceiveListener {
    void onSmsReceived(String sender, String message);
}
