// Stands in for lifecycle-viewmodel-savedstate's savedStateHandlesVM lookup under its renamed
// name: the view model that keeps a store owner's saved state handles.
package androidx.lifecycle;

public final class L_2 {
    private L_2() {
    }

    public static Object e(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
