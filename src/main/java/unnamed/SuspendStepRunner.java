package unnamed;

/** Runs the steps runSteps picks, each with its array position. */
public interface SuspendStepRunner {
    void executeStep(StepContext context, int index);

    void executeOtherStep(StepContext context, int index);
}
