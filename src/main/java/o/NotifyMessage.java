/*
 * Pool message tagged with the NOTIFY type code through the base constructor, carrying a notify
 * type that callers read back unchanged.
 */
package o;

import com.app.dream11.dream11.messagepool.MessageTypeCode;
import com.app.dream11.dream11.messagepool.NotifyType;

public class NotifyMessage extends BaseMessage {
    private NotifyType notifyType;

    public NotifyMessage(NotifyType notifyType) {
        super(MessageTypeCode.NOTIFY);
        this.notifyType = notifyType;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }
}
