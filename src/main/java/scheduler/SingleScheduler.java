/*
 * Scheduler whose workers all run on one pooled thread. The constructor builds a one-thread
 * scheduled executor from a shared thread factory, registers it for purging when enabled, and
 * stores it in an atomic reference that createWorker reads.
 */
package scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import reactive.Scheduler;
import reactive.Worker;

public final class SingleScheduler extends Scheduler {

	// Created and shut down right away.
	public static final ScheduledExecutorService unusedExecutor;
	public static final RxThreadFactory threadFactory;
	public final AtomicReference executor;

	static {
		unusedExecutor = Executors.newScheduledThreadPool(0);
		unusedExecutor.shutdown();
		// Priority comes from the rx2.single-priority system property, default 5, clamped to
		// 1..10. A value of 20 gives 10, and 0 gives 1.
		threadFactory = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())), true);
	}

	public SingleScheduler() {
		boolean purgeEnabled = SchedulerPoolFactory.PURGE_ENABLED;
		ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
		// Registers the pool so that its cancelled tasks can be purged.
		if(SchedulerPoolFactory.PURGE_ENABLED && service instanceof ScheduledThreadPoolExecutor) {
			ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) service;
			SchedulerPoolFactory.POOLS.put(executor, service);
		}
		this.executor = new AtomicReference();
		this.executor.lazySet(service);
		
	}

	@Override
    public final Worker createWorker() {
		// Each call makes a new worker over the same executor, so all workers share its single
		// thread.
		return new ScheduledExecutorWorker((ScheduledExecutorService) this.executor.get());
	}
	
}
