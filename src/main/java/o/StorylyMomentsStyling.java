/*
 * Immutable-by-interface styling bundle of icon, link call-to-action and text styling objects plus
 * an analytics flag. There are no setters, so the fields are fixed after construction. equals and
 * hashCode cover all four fields. Builder starts from default styling objects produced by each
 * type's nested builder, and build copies its current fields into a new instance.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StorylyMomentsStyling {
	private final ActionMenuView iconStyling;
	private generateOverflowButtonLayoutParams linkCTAStyling;
	private getPopupTheme textStyling;
	private boolean showMomentsUserAnalytics;

	public StorylyMomentsStyling(final ActionMenuView iconStyling, final generateOverflowButtonLayoutParams linkCTAStyling, final getPopupTheme textStyling, final boolean showMomentsUserAnalytics) {
		// The three styling objects must be non-null, so hashCode can call hashCode on each
		// without a null check.
		Intrinsics.checkNotNullParameter(iconStyling, "iconStyling");
		Intrinsics.checkNotNullParameter(linkCTAStyling, "linkCTAStyling");
		Intrinsics.checkNotNullParameter(textStyling, "textStyling");
		this.iconStyling = iconStyling;
		this.linkCTAStyling = linkCTAStyling;
		this.textStyling = textStyling;
		this.showMomentsUserAnalytics = showMomentsUserAnalytics;
	}

	public final ActionMenuView getIconStyling() {
		return this.iconStyling;
	}

	public final boolean getShowMomentsUserAnalytics() {
		return showMomentsUserAnalytics;
	}

	public final getPopupTheme getTextStyling() {
		return this.textStyling;
	}

	public final generateOverflowButtonLayoutParams getLinkCTAStyling() {
		return this.linkCTAStyling;
	}

	@Override
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		} else if(!(object instanceof StorylyMomentsStyling)) {
			return false;
		} else {
			StorylyMomentsStyling other = (StorylyMomentsStyling) object;
			if(!Intrinsics.areEqual((Object) this.iconStyling, (Object) other.iconStyling)) {
				return false;
			} else if(!Intrinsics.areEqual((Object) this.linkCTAStyling, (Object) other.linkCTAStyling)) {
				return false;
			} else if(!Intrinsics.areEqual((Object) this.textStyling, (Object) other.textStyling)) {
				return false;
			} else {
				return showMomentsUserAnalytics == other.showMomentsUserAnalytics;
			}
		}
	}

	@Override
	public int hashCode() {
		int iconHash = this.iconStyling.hashCode();
		int linkHash = this.linkCTAStyling.hashCode();
		int textHash = this.textStyling.hashCode();
		int analyticsFlag = showMomentsUserAnalytics ? 1 : 0;
		// The flag contributes 1 when true and 0 when false, so two instances equal in their
		// styling objects but not in the flag differ by exactly 1 in the hash.
		return ((iconHash * 31 + linkHash) * 31 + textHash) * 31 + (analyticsFlag != 0 ? 1 : analyticsFlag);
	}

	@Override
	public String toString() {
		return "StorylyMomentsStyling(iconStyling=" + this.iconStyling + ", linkCTAStyling=" + this.linkCTAStyling + ", textStyling=" + this.textStyling + ", showMomentsUserAnalytics=" + showMomentsUserAnalytics + ")";
	}


	public static final class Builder {
		private ActionMenuView iconStyling;
		private generateOverflowButtonLayoutParams linkCTAStyling;
		private getPopupTheme textStyling;
		private boolean showMomentsUserAnalytics;

		/**
		 * Each default comes from a freshly created nested builder of that styling type.
		 */
		public Builder() {
			ActionMenuView.values iconBuilder = new ActionMenuView.values();
			iconStyling = iconBuilder.values();

			generateOverflowButtonLayoutParams.values linkBuilder = new generateOverflowButtonLayoutParams.values();
			linkCTAStyling = linkBuilder.valueOf();

			getPopupTheme.InstrumentAction textBuilder = new getPopupTheme.InstrumentAction();
			textStyling = textBuilder.$values();
			// Analytics display defaults to on.
			showMomentsUserAnalytics = true;
		}


		/**
		 * Copies the builder's fields into locals and passes them to the checking constructor.
		 */
		public final StorylyMomentsStyling build() {
			ActionMenuView icon = iconStyling;
			generateOverflowButtonLayoutParams link = linkCTAStyling;
			getPopupTheme text = textStyling;
			boolean showAnalytics = showMomentsUserAnalytics;
			return new StorylyMomentsStyling(icon, link, text, showAnalytics);
		}
	}
}
