// Stand-in for Audience Network's merged InvocationHandler class; kind 1 is the method captor of g.
package proxy;

import com.facebook.ads.internal.dynamicloading.g;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    private final Object owner;
    private final int kind;

    public ProxyInvocationHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (kind == 1 && !method.getName().equals("toString")) {
            ((g) owner).a = method;
        }
        return null;
    }
}
