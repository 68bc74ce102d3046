/*
 * Holds two ordinal-to-case tables: the SessionStatus constants INITIAL, ACTIVE and FINISHED map
 * to 1 to 3, and the ResultStatus constants SUCCESS and FAILURE map to 1 and 2.
 */
package app.codec;

public class SwitchMapHolder
{
	public static final int[] $SwitchMap$app$codec$SessionState = new int[SessionStatus.values().length];
	public static final int[] $SwitchMap$app$codec$ResultStatus;

	static
	{
		try
		{
			$SwitchMap$app$codec$SessionState[SessionStatus.INITIAL.ordinal()] = 1;
		} catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$app$codec$SessionState[SessionStatus.ACTIVE.ordinal()] = 2;
		} catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$app$codec$SessionState[SessionStatus.FINISHED.ordinal()] = 3;
		} catch (NoSuchFieldError e)
		{
		}
		// Created only after the first table is filled, in the same static block; each
		// NoSuchFieldError leaves that slot 0.
		$SwitchMap$app$codec$ResultStatus = new int[ResultStatus.values().length];
		try
		{
			$SwitchMap$app$codec$ResultStatus[ResultStatus.SUCCESS.ordinal()] = 1;
		} catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$app$codec$ResultStatus[ResultStatus.FAILURE.ordinal()] = 2;
		} catch (NoSuchFieldError e)
		{
		}
	}
}
