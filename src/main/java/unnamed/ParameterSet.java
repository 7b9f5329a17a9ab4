package unnamed;

/** Marker for a parameter set (ValueCode's HQC sizes). */
public interface ParameterSet {
}
