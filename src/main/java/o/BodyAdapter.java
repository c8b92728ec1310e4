package o;

/**
 * Written for o/Call, whose convert(BodyAdapter.ErrorBody) overload names the
 * nested ErrorBody. No file calls a member of either, so both are plain interfaces with none.
 */
public interface BodyAdapter {
    interface ErrorBody {
    }
}
