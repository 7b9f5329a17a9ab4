package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

/** An update to a stored message: maps the current message to the future of the new one. */
public interface FetchRequest extends AsyncFunction {
}
