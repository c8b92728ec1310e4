package o;

/** The services component's URL-preview service (ServiceModule's UiConfig provides it). */
public interface UrlPreviewService {
}
