package unnamed;

/** The action a fragment manager queues when a predictive back gesture starts. */
public final class PredictiveBackAction {
    public final FragmentManagerImpl fragmentManager;

    public PredictiveBackAction(FragmentManagerImpl fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
