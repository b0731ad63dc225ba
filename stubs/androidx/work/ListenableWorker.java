// Stand-in for androidx.work.ListenableWorker: its Result (the outcome of doWork with its output data).
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class Result {
        public final Data outputData;

        protected Result(Data outputData) {
            this.outputData = outputData;
        }

        public static final class Success extends Result {
            public Success(Data outputData) {
                super(outputData);
            }
        }

        public static final class Failure extends Result {
            public Failure(Data outputData) {
                super(outputData);
            }
        }
    }
}
