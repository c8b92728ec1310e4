package o;

/**
 * Written for o/MenuItemModel (a recommended profile's row model), which is
 * given its handler and hands it back (getHandler); nothing calls a member of it, so it
 * is a plain interface with none.
 */
public interface MenuHandler {
}
