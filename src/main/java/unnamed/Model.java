package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * What a serializer knows of a type (kotlinx.serialization's SerialDescriptor): its kind and its
 * elements, each with a name and annotations.
 */
public interface Model {
    Kinds kind();

    int size();

    String label(int index);

    List<Annotation> annotations(int index);
}
