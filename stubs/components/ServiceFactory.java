// Stand-in for Firebase's ComponentFactory: makes a component from what the resolver holds.
package components;

import core.DependencyResolver;

public interface ServiceFactory {
    Object create(DependencyResolver resolver);
}
