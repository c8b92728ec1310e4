package o;

import com.fentavio.storyly.data.AnimatedBy;

public final class AnimatedBySwitchMap
{
	/**
	 * Switch table over AnimatedBy values, sized by their count; unlisted slots stay 0.
	 */
	public static final int[] $SwitchMap$com$fentavio$storyly$data$b_2;

	static
	{
		int[] switchMap = new int[AnimatedBy.values().length];
		AnimatedBy line = AnimatedBy.Line;
		switchMap[1] = 1;
		AnimatedBy word = AnimatedBy.Word;
		switchMap[2] = 2;
		$SwitchMap$com$fentavio$storyly$data$b_2 = switchMap;
	}
}
