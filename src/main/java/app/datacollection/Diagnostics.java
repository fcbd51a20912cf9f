/*
 * Logs data-collection values under the "DataCollection" tag, at info and at warning priority.
 */
package app.datacollection;

import android.util.Log;

public final class Diagnostics
{
	public static final String TAG = "DataCollection";
	public final Channel info = new Channel(Log.INFO);
	public final Channel warning = new Channel(Log.WARN);

	public static final class Channel
	{
		private final int priority;

		Channel(final int priority)
		{
			this.priority = priority;
		}

		public void logValue(final boolean value, final String message)
		{
			// Output reads "message: value", or "message: first, second" for two values, for
			// example "Enabled: true".
			Log.println(priority, TAG, message + ": " + value);
		}

		public void logValues(final boolean first, final boolean second, final String message)
		{
			Log.println(priority, TAG, message + ": " + first + ", " + second);
		}
	}
}
