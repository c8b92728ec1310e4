package common;

import o.UrlPreviewService;

/** The services component's URL-preview slot, as ServiceModule provides it. */
public interface UiConfig extends UrlPreviewService {
}
