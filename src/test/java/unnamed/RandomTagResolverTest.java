/*
 * Runs RandomTagResolver 200 times on a request holding two [random=…] tags. Each output must
 * replace every tag with one of its ";"-separated values. Across the runs, both values of the
 * two-value tag must appear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** A payload's [random=…] tags: each becomes one of its ";"-separated values. */
public class RandomTagResolverTest {
    @Test
    public void eachTagBecomesOneOfItsValues() {
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            String out = new RandomTagResolver().process("GET / HTTP/1.1\r\nHost: [random=a.com;b.com]\r\nX: [random=1]\r\n\r\n", new ProcessingContext());
            assertTrue(out, out.equals("GET / HTTP/1.1\r\nHost: a.com\r\nX: 1\r\n\r\n") || out.equals("GET / HTTP/1.1\r\nHost: b.com\r\nX: 1\r\n\r\n"));
            seen.add(out);
        }
        // A tag that kept resolving to the same value over 200 runs would leave one output and
        // fail here.
        assertEquals(2, seen.size());
    }
}
