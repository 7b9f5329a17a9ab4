/*
 * Runs each step kind in array order, calling the runner's primary or secondary method with its
 * position; skipped entries still advance the index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
internal suspend fun CoroutineScope.runSteps(
    steps: Array<StepKind>,
    stepRunner: SuspendStepRunner,
    stepContext: StepContext,
) {
    var stepIndex = 0
    for (stepKind in steps) {
        val index = stepIndex++
        when (stepKind) {
            StepKind.SKIP -> {}
            StepKind.PRIMARY -> stepRunner.executeStep(stepContext, index)
            StepKind.SECONDARY -> stepRunner.executeOtherStep(stepContext, index)
        }
    }
}
