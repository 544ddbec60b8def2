// Stand-in for Firebase's Qualified: a type under a qualifier annotation, equal by value.
package components;

import java.lang.annotation.Annotation;
import java.util.Objects;

public final class QualifiedKey {
    private final Class<? extends Annotation> qualifier;
    private final Class<?> type;

    public QualifiedKey(Class<? extends Annotation> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedKey && ((QualifiedKey) o).qualifier == qualifier && ((QualifiedKey) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
