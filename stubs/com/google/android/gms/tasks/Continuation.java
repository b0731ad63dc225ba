// Stand-in for play-services-tasks Continuation: turns a finished task into the next result.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
