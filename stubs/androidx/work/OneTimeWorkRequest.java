// Stand-in for androidx.work.OneTimeWorkRequest: the worker class to run once, under a fresh id given
// by its Builder.
package androidx.work;

import java.util.UUID;

public final class OneTimeWorkRequest {
    private final UUID id;
    public final Class<? extends ListenableWorker> workerClass;

    private OneTimeWorkRequest(UUID id, Class<? extends ListenableWorker> workerClass) {
        this.id = id;
        this.workerClass = workerClass;
    }

    public UUID getId() {
        return id;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(UUID.randomUUID(), workerClass);
        }
    }
}
