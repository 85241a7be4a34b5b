/*
 * Runs submitted tasks one at a time, in the order they were added, on a single worker thread
 * owned by one process-wide instance. execute appends to a shared queue and wakes the worker,
 * which blocks in getTask while the queue is empty. shutdown marks the pool closed, waits for the
 * worker to drain the queue and exit, then clears the queue; after that, execute throws.
 */
package com.tp.common.utils;

import java.util.LinkedList;

/**
 * 单例实现的单线程任务池，任务按加入顺序依次执行
 */
public class SinglePool extends ThreadGroup {

    private static SinglePool pool = null;
    private static LinkedList workQueue = null;
    private static WorkThread work = null;
    private static boolean isClose = false;

    public static SinglePool getInstance() {
        if (pool == null) {
            pool = new SinglePool();
        }

        return pool;
    }

    private SinglePool() {
        super("single pool thread group");
        // A daemon thread group is destroyed automatically once its last thread ends.
        setDaemon(true);
        workQueue = new LinkedList();
        work = new WorkThread();
        work.start();
    }

    /**
     * 向线程池加入一个新任务，由线程池管理
     */
    public synchronized void execute(Runnable task) {
        if (isClose) throw new IllegalStateException();

        if (task != null) {
            workQueue.add(task);
            // Only the worker waits on this monitor, so waking one waiter is enough.
            notify();
        }
    }

    /**
     * 从线程池中取任务进行执行，关闭后队列为空时返回null
     */
    private synchronized Runnable getTask() throws InterruptedException {
        // Returns null only after close and once the queue is empty, so tasks queued before
        // shutdown still run.
        while (workQueue.size() == 0) {
            if (isClose) return null;
            wait();
        }
        return (Runnable) workQueue.removeFirst();
    }

    public synchronized boolean isRunning(Thread thread) {
        return workQueue.size() > 0 || work.isRunning();
    }

    public synchronized boolean isRunning() {
        return workQueue.size() > 0 || work.isRunning();
    }

    /**
     * Joins every live thread in this group, which is the worker; it returns after the worker
     * finds the queue empty and exits.
     */
    private void waitFinish() {
        synchronized (this) {
            isClose = true;
            notifyAll();
        }

        Thread[] threads = new Thread[activeCount()];
        int count = enumerate(threads);
        for (int i = 0; i < count; i++) {
            try {
                threads[i].join();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void shutdown() {
        if (!isClose) {
            waitFinish();
            isClose = true;
            synchronized (this) {
                workQueue.clear();
            }
            interrupt();
        }
    }

    private class WorkThread extends Thread {
        /**
         * Hash code of the last task taken, compared by isRunning(int).
         */
        private int taskHashCode = 0;
        private boolean running = false;

        public WorkThread() {
            super(SinglePool.this, "single pool worker thread");
        }

        public boolean isRunning(int taskHashCode) {

            if (this.taskHashCode == taskHashCode)
                return running;
            else
                return false;
        }

        public boolean isRunning() {
            return running;
        }

        @Override
        public void run() {
            while (!isInterrupted()) {
                Runnable task = null;
                try {
                    task = getTask();
                    if (task != null) {
                        taskHashCode = task.hashCode();
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

                // A null task means the pool closed or the wait was interrupted; either way the
                // worker ends.
                if (task == null) return;

                running = true;
                // A task that throws is only printed, so the worker goes on with the next one.
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                running = false;
            }
        }
    }

}
