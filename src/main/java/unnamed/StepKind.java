package unnamed;

/** What runSteps does with one array position: nothing, the primary step or the other one. */
public enum StepKind {
    SKIP, PRIMARY, SECONDARY
}
