package unnamed;

/** What runSteps hands each step. */
public interface StepContext {
}
