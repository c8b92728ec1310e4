package common;

/** Fetches the install's attribution (conversion) data once, when first created. */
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
    coreApiService.sendEvent("Attribution Data Requested");
  }
}
