// Stand-in for Firebase's ComponentContainer: gives the component registered under a key.
package core;

import components.QualifiedKey;

public interface DependencyResolver {
    Object get(QualifiedKey key);
}
