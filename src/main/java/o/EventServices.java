package o;

import common.AnalyticsClient;

/** The services component's event services: the app's analytics client. */
public interface EventServices extends AnalyticsClient {
}
