/*
 * Wraps one AppContainer reference, fixed at construction.
 */
package app.datacollection;

public final class TaskTarget
{
	public final AppContainer delegate;

	public TaskTarget(final AppContainer delegate)
	{
		this.delegate = delegate;
	}
}
