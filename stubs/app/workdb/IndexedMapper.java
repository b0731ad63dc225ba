// Stand-in for WorkManager's merged mapping functions (kind 11: WORK_INFO_MAPPER, the first status
// of the list or null).
package app.workdb;

import java.util.List;
import java.util.function.Function;

public final class IndexedMapper implements Function<Object, Object> {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        List<?> list = (List<?>) input;
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
