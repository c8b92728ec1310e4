package o;

import com.fentavio.storyly.data.b_2;

public final class setSingleIconChipStyle
{
	/**
	 * Switch table over b_2 values, sized by their count; unlisted slots stay 0.
	 */
	public static final int[] $SwitchMap$com$fentavio$storyly$data$b_2;

	static
	{
		int[] switchMap = new int[b_2.values().length];
		b_2 line = b_2.Line;
		switchMap[1] = 1;
		b_2 word = b_2.Word;
		switchMap[2] = 2;
		$SwitchMap$com$fentavio$storyly$data$b_2 = switchMap;
	}
}
