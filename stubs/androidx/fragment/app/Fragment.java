// Stand-in for androidx Fragment: a platform android.app.Fragment (run by the platform FragmentManager) that adds
// androidx's lifecycle owner, view lifecycle owner, Activity Result API and fragment results; h() is the child
// fragment manager, as the platform's getChildFragmentManager() is final.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment extends android.app.Fragment implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewOwner viewOwner;
    private int nextRequest;
    /** The FragmentManager this fragment is added to, null while detached. */
    public FragmentManager mFragmentManager;
    /** The host, as library code reads it (compile-only: never set here). */
    public FragmentActivity.HostCallbacks mHost;
    /** The arguments as a field (mArguments), as the code reads them. */
    public Bundle arguments;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The owner whose lifecycle runs from onViewCreated to onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (getView() == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        // The view owner is made on first call at the fragment's current state; androidx makes it
        // with the view and moves it event by event.
        if (viewOwner == null) {
            viewOwner = new ViewOwner();
            Lifecycle.State state = lifecycleRegistry.getCurrentState();
            viewOwner.registry.setCurrentState(state.isAtLeast(Lifecycle.State.CREATED) ? state : Lifecycle.State.CREATED);
        }
        return viewOwner;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFragmentManager = FragmentManager.of(getFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent inside super.onCreate, before a subclass's own onCreate code; androidx sends
        // ON_CREATE after onCreate returns.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        viewOwner = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentManager = null;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final FragmentActivity requireActivity() {
        if (getActivity() == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return (FragmentActivity) getActivity();
    }

    public final FragmentManager getParentFragmentManager() {
        if (getFragmentManager() == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return FragmentManager.of(getFragmentManager());
    }

    /** Registers a launcher in the host activity's registry; its callback is live while this fragment is started. */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // Unlike androidx, the key uses the identity hash rather than the fragment's saved who id,
        // so it changes on recreation; the activity's registry is needed at once, so a call before
        // attach throws where androidx waits for attach, and a call after onCreate is not refused
        // as androidx refuses it.
        String key = "fragment_" + System.identityHashCode(this) + "_rq#" + nextRequest++;
        return requireActivity().getActivityResultRegistry().register(key, this, contract, callback);
    }

    /** The child fragment manager, as the pickers are shown on it. */
    public final FragmentManager h() {
        return FragmentManager.of(getChildFragmentManager());
    }

    private static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
