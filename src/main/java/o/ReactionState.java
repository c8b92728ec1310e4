/*
 * Models a reaction's state as one of three kinds: the shared Empty singleton, a Path holding a
 * pair of integers and tagged as Start or End, or a Reaction holding a ReactionView. Subclasses
 * reach the private constructors through public overloads that take an extra byte, and that byte
 * is ignored.
 */
package o;

import com.app.dream11.reaction.views.ReactionView;

import kotlin.Pair;

public abstract class ReactionState {
    private ReactionState() {
    }

    public /* synthetic */ ReactionState(byte b) {
        this();
    }

    public static final class Empty extends ReactionState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((byte) 0);
        }
    }

    /**
     * Start and End hold the same kind of pair and differ only by type, so callers tell them apart
     * with instanceof.
     */
    public static abstract class Path extends ReactionState {
        private final Pair<Integer, Integer> path;

        private Path(Pair<Integer, Integer> pair) {
            super((byte) 0);
            this.path = pair;
        }

        public /* synthetic */ Path(Pair pair, byte b) {
            this(pair);
        }

        public final Pair<Integer, Integer> getPath() {
            return this.path;
        }

        public static final class Start extends Path {
            public Start(Pair<Integer, Integer> pair) {
                super(pair, (byte) 0);
            }
        }

        public static final class End extends Path {
            public End(Pair<Integer, Integer> pair) {
                super(pair, (byte) 0);
            }
        }
    }

    public static final class Reaction extends ReactionState {
        private final ReactionView view;

        public Reaction(ReactionView reactionView) {
            super((byte) 0);
            this.view = reactionView;
        }

        public final ReactionView getView() {
            return this.view;
        }
    }
}
