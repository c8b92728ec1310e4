package common;

/** The product (games) API. */
public interface ProductApiService {
}
