/*
 * Base for work that runs off the main thread and reports back on it. A subclass fills result in
 * performWork. run calls it on one of two shared single-thread executors, then posts the weakly
 * held callback to the main looper. Commands on the same queue therefore run one at a time in
 * submission order. The command's own lock guards the callback between setCallback and delivery.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.pelraro.android.mytarget.Tracer;

abstract class AsyncCommand<T> implements Command<T> {
	
	@Override
	public final synchronized void setCallback(CommandCallback<T> callback) {
		// A null argument clears any earlier callback. The weak reference lets the listener be
		// collected, which just drops the notification.
		this.callback = null;
		if (callback != null)
			this.callback = new WeakReference<CommandCallback<T>>(callback);
	}

	@Override
	public String getName() {
		return name;
	}
	
	protected Context context;
	protected T result;
	protected String name;
	WeakReference<CommandCallback<T>> callback;
	private static ExecutorService mainExecutor = Executors.newSingleThreadExecutor();
	private static ExecutorService secondaryExecutor = Executors.newSingleThreadExecutor();
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public AsyncCommand(Context context) {
		this.context = context.getApplicationContext();
	}
	
	@Override
	public final void run() {
		performWork();
		
		synchronized (this) {
			if (callback == null || callback.get() == null)
				return;
			
			// The callback is delivered on the main thread
			mainHandler.post(new Runnable() {
				
				@Override
				public final void run() {
					// Checked again because the callback can be cleared or collected between
					// posting and running.
					synchronized (AsyncCommand.this) {
						if (callback != null) {
							CommandCallback<T> call = callback.get();
							if (call != null)
								call.onCommandDone(AsyncCommand.this, result);
						}
					}
				}
			});
		}
	}
	
	protected abstract void performWork();
	
	@Override
	public final void runOnMainQueue() {
		Tracer.d("add command to main queue");
		mainExecutor.execute(this);
	}
	
	@Override
	public void runOnSecondaryQueue() {
		Tracer.d("add command to secondary queue");
		secondaryExecutor.execute(this);
	}
}
