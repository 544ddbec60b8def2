// Stand-in for Audience Network's DynamicLoaderFallback, whose class loader g's proxies use.
package com.facebook.ads.internal.dynamicloading;

class DynamicLoaderFallback {
}
