package common;

/**
 * Fetches the install's attribution (conversion) data once, when first created.
 * Not yet joined: the tree's core/AttributionTracker.kt (AppsFlyer conversion data) is the class
 * this stands for and is not in the build yet, so no conversion data is fetched.
 */
public final class MenuController {
  private final CoreApiService coreApiService;
  private final ProductApiService productApiService;
  private final Object repository;

  public MenuController(CoreApiService coreApiService, ProductApiService productApiService, Object repository) {
    this.coreApiService = coreApiService;
    this.productApiService = productApiService;
    this.repository = repository;
  }

  public void fetchConversionData() {
  }
}
