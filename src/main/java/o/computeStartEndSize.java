/*
 * Adds no members to ExecutorService, so implementers supply only that interface's contract.
 */
package o;

import java.util.concurrent.ExecutorService;

public interface computeStartEndSize extends ExecutorService {
}
