/*
 * Head node of a circular lock-free linked list of coroutine job nodes. It reports itself as the
 * sentinel and returns itself from self. Its debug text lists the job nodes found by walking the
 * ring from the head back to itself.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class BindingChain extends HeadSentinel implements WeakListener {
	/**
	 * Builds text such as List{Active}[a, b]. Only job-node entries met between the head and its
	 * return are joined with commas.
	 */
	public final String describe(String prefix) {
		StringBuilder builder = new StringBuilder("List{");
		builder.append(prefix);
		builder.append("}[");
		kotlinx.coroutines.internal.LockFreeLinkedListNode head = this;
		kotlinx.coroutines.internal.LockFreeLinkedListNode node = (kotlinx.coroutines.internal.LockFreeLinkedListNode) head.getNext();
		boolean first = true;
		// walk the ring until it comes back to this head
		for (; !Intrinsics.areEqual(node, head); node = node.getNextNode()) {
			if (node instanceof kotlinx.coroutines.JobNode) {
				kotlinx.coroutines.JobNode listener = (kotlinx.coroutines.JobNode) node;
				// The flag keeps a separator from being written before the first listed entry.
				if (first) {
					first = false;
				} else {
					builder.append(", ");
				}
				builder.append(listener);
			}
		}
		String result = builder.append("]").toString();
		Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
		return result;
	}

	@Override
	public String toString() {
		// The long listing is made only in coroutine debug mode; otherwise the inherited text is
		// used.
		return kotlinx.coroutines.DebugKt.getDEBUG() ? this.describe("Active") : super.toString();
	}

	@Override
	public boolean isSentinel() {
		return true;
	}

	@Override
	public BindingChain self() {
		return this;
	}
}
