package o;

/**
 * Written for the first commit's o/BaseEventHandler, which takes and keeps a config repository
 * but calls nothing on it, so it holds no members.
 */
public interface ConfigRepository {
}
