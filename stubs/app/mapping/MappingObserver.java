// Stand-in for WorkManager's LiveDataUtils mapping observer: maps each source value and posts it to the
// mediator when it differs from the last one.
package app.mapping;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import java.util.Objects;
import java.util.function.Function;

public class MappingObserver implements Observer<Object> {
    public final Object taskExecutor;
    public final Object lock;
    public final Function<Object, Object> mapper;
    public final MediatorLiveData<Object> mediator;
    private boolean posted;
    private Object current;

    public MappingObserver(Object taskExecutor, Object lock, Function<Object, Object> mapper, MediatorLiveData<Object> mediator) {
        this.taskExecutor = taskExecutor;
        this.lock = lock;
        this.mapper = mapper;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        // In this stub the mapping runs on the calling thread and taskExecutor is unused, whereas
        // WorkManager runs it on its task executor thread.
        synchronized (lock) {
            Object output = mapper.apply(value);
            if (!posted || !Objects.equals(current, output)) {
                posted = true;
                current = output;
                mediator.postValue(output);
            }
        }
    }
}
