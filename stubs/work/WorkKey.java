// Stand-in for WorkManager's WorkGenerationalId (compile-only: its id).
package work;

public class WorkKey {
    public String id;
}
