// Stand-in for androidx.lifecycle CreationExtras (compile-only).
package viewmodel;

public class ModelExtras {
}
