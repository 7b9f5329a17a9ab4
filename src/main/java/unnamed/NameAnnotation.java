package unnamed;

import java.lang.annotation.Annotation;

/**
 * The alternative JSON names under which an element is also read (kotlinx.serialization's @JsonNames).
 */
public interface NameAnnotation extends Annotation {
    String[] names();
}
