package o;

/** The services component's chat service (ServiceModule's AnalyticsService provides it). */
public interface ChatService {
}
