/*
 * An identity-bearing component of type StoryComponentType.Comment that pairs an id with comment
 * text. It passes the id to ComponentIdentity and keeps its own copy. equals, hashCode and
 * toString all use both id and text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StoryComponentType;

public final class StoryCommentComponent extends ComponentIdentity {
	private final String id;
	private final String text;

	public StoryCommentComponent(String id, String text) {
		super((String) id, StoryComponentType.Comment);
		Intrinsics.checkNotNullParameter(id, "id");
		// A null id or text fails these checks with an exception, so hashCode never sees null.
		Intrinsics.checkNotNullParameter(text, "text");
		this.id = id;
		this.text = text;
	}

	public final String getText() {
		return this.text;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		} else if(!(object instanceof StoryCommentComponent)) {
			return false;
		} else {
			StoryCommentComponent other = (StoryCommentComponent) object;
			if(!Intrinsics.areEqual((Object) this.getId(), (Object) other.getId())) {
				return false;
			} else {
				return Intrinsics.areEqual((Object) this.text, (Object) other.text);
			}
		}
	}

	@Override
	public int hashCode() {
		return this.getId().hashCode() * 31 + this.text.hashCode();
	}

	@Override
	public String toString() {
		return "StoryCommentComponent(id=" + this.getId() + ", text=" + this.text + ")";
	}
}
