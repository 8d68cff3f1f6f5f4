/*
 * Defines a named runnable unit of work with a result callback and two queues to run on.
 */
package ru.pelraro.android.mytarget.core.async.commands;

public interface Command<T> extends Runnable{
	
	public interface CommandCallback <T> {
		public void onCommandDone (Command<T> command, T result);
	}
	
	public void setCallback (CommandCallback<T> callback);
	public String getName();
	public void runOnSecondaryQueue();
	public void runOnMainQueue();
}
