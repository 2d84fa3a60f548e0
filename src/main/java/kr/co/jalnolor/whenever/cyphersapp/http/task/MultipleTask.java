package kr.co.jalnolor.whenever.cyphersapp.http.task;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the added tasks in parallel and waits for all of them. Tasks record their failures with
 * addException; each start runs only the tasks added since the last one and forgets old failures.
 */
public class MultipleTask {

    private final List<Runnable> tasks = new ArrayList<>();
    private final List<Exception> exceptions = new ArrayList<>();

    public synchronized void addTask(Runnable task) {
        tasks.add(task);
    }

    public void addException(Exception e) {
        synchronized (exceptions) {
            exceptions.add(e);
        }
    }

    public void start() throws InterruptedException {
        List<Thread> threads = new ArrayList<>();
        synchronized (this) {
            for (Runnable task : tasks)
                threads.add(new Thread(task));
            tasks.clear();
        }
        synchronized (exceptions) {
            exceptions.clear();
        }
        for (Thread thread : threads)
            thread.start();
        for (Thread thread : threads)
            thread.join();
    }

    /**
     * Throws the first failure recorded during the last start.
     */
    public void throwExceptionIfExist() throws Exception {
        synchronized (exceptions) {
            if (!exceptions.isEmpty())
                throw exceptions.get(0);
        }
    }
}
