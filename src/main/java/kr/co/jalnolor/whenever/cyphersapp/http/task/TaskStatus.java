/*
 * Counts completions of a fixed number of tasks. When the last one ends, it runs onFail if any
 * task reported failure, otherwise onSuccess.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.task;

public class TaskStatus {

    private int taskSize = 0;
    private int progress = 0;
    private boolean isError = false;

    private Runnable onSuccess;
    private Runnable onFail;

    public TaskStatus(int taskSize, Runnable onSuccess, Runnable onFail) {
        this.taskSize = taskSize;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    public synchronized void endTask(boolean isSuccess) {
        if(!isSuccess)
            this.isError = true;
        this.progress++;

        // Example: taskSize 3 with results true, false, true runs onFail on the third call. The
        // check is equality, so calls beyond taskSize run nothing, and taskSize 0 never fires.
        if(this.isFinished()) {
            if(this.isError) {
                onFail.run();
            }
            else {
                onSuccess.run();
            }
        }
    }

    public int getProgress() {
        return this.progress;
    }

    public synchronized boolean isFinished() {
        return this.progress == this.taskSize;
    }

}
