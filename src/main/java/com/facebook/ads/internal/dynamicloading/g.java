/*
 * Creates proxies of a requested interface with DynamicLoaderFallback's class loader, routing
 * calls on every proxy to the single ProxyInvocationHandler built from this object and 1.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import proxy.ProxyInvocationHandler;

public final class g {

    public final ProxyInvocationHandler b;
    public Method a;

    public g() {
        this.b = new ProxyInvocationHandler(this, 1);
    }

    public final Object a(Class cls) {
        return cls.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{cls}, this.b));
    }

}
