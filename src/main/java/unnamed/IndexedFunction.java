package unnamed;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** One-argument lambdas of the shrunk code, the one run picked by kind. */
public final class IndexedFunction implements Function1<MatchResult, CharSequence> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        switch (kind) {
            case 20: {
                // "[random=a;b;c]" becomes one of a, b and c, picked at random; "[random=a]" is a.
                List<String> values = match.getGroupValues();
                String[] choices = values.get(1).split(";", -1);
                return choices[ThreadLocalRandom.current().nextInt(choices.length)];
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
