// Stand-in for play-services-tasks SuccessContinuation: runs on a successful result only.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
