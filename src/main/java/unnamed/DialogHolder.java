package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

/**
 * Base of the app's dialog fragments: the subclass inflates a view binding, builds the dialog that
 * shows it and binds its views; the binding and its lifecycle last until the views are destroyed.
 */
public abstract class DialogHolder<B extends Buildable, D extends Dialog> extends DialogFragment {
    private Buildable binding;
    private ViewLifecycle viewLifecycle;

    public abstract Buildable inflateBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract D createDialog(Buildable binding);

    public abstract void bind(Buildable binding, D dialog);

    public abstract void unbind(Buildable binding, D dialog);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getLayoutInflater() would come back here through onGetLayoutInflater, so the context's
        // own inflater is used.
        Buildable newBinding = inflateBinding(LayoutInflater.from(requireContext()), null);
        D dialog = createDialog(newBinding);
        binding = newBinding;
        viewLifecycle = new ViewLifecycle();
        viewLifecycle.handle(Lifecycle.Event.ON_CREATE);
        bind(newBinding, dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        viewLifecycle.handle(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewLifecycle.handle(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        viewLifecycle.handle(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        viewLifecycle.handle(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDestroyView() {
        if (binding != null) {
            viewLifecycle.handle(Lifecycle.Event.ON_DESTROY);
            unbind(binding, (D) getDialog());
            binding = null;
        }
        super.onDestroyView();
    }

    /** The binding of the shown dialog; fails when no dialog is bound. */
    public Buildable requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("The dialog's views are not bound");
        }
        return binding;
    }

    public Context hostContext() {
        return requireContext();
    }

    /** The lifecycle of the bound views, for observers that must not outlive them. */
    public ViewLifecycle viewLifecycle() {
        return viewLifecycle;
    }
}
