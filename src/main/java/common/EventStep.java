package common;

/**
 * Written: the step common.EventLogger's trackStep and sendStep take. No file defines it
 * and no caller reads a member of it, so it holds none.
 */
public interface EventStep {
}
