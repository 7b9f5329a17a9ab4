/*
 * Single-method callback that receives a ResultData.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultData resultData);
}
