/*
 * Decides per observer class whether lifecycle callbacks go through reflection (result 1) or
 * through generated adapter constructors (result 2), and caches that answer in cache and the
 * constructors in adapterInfos. getObserverVersion first looks for a generated "_LifecycleAdapter"
 * class, then scans for OnEvent methods via MethodInfoCache, and otherwise collects adapters from
 * LifecycleListener supertypes. It calls itself for those supertypes, so their entries are cached
 * before the subclass's list is copied from them.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoCache {
    /**
     * Maps each examined class to its result, 1 or 2, so later calls for that class return
     * straight from here.
     */
    public static final HashMap cache = new HashMap<>();
    /**
     * Holds a list of adapter constructors for each class that resolved to 2; classes resolving to
     * 1 get no entry.
     */
    public static final HashMap adapterInfos = new HashMap<>();

    /**
     * Invokes the adapter constructor with the observer, wrapping each of the three reflective
     * failures in a RuntimeException.
     */
    public static void instantiateAdapter(Constructor constructor, Object object) {
        try {
            constructor.newInstance(object).getClass();
            throw new ClassCastException();
        }
        catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException(illegalAccessException);
        }
        catch (InstantiationException instantiationException) {
            throw new RuntimeException(instantiationException);
        }
        catch (InvocationTargetException invocationTargetException) {
            throw new RuntimeException(invocationTargetException);
        }
    }

    public static int getObserverVersion(Class clazz) {
        HashMap cache = ObserverInfoCache.cache;
        Integer cached = (Integer) cache.get(clazz);
        if (cached != null) {
            return cached;
        }
        // Classes with no canonical name, such as anonymous or local classes, skip every lookup
        // and are cached as 1.
        String canonicalName = clazz.getCanonicalName();
        int version = 1;
        if (canonicalName != null) {
            List collected = null;
            AccessibleObject declaredConstructor;
            try {
                Package classPackage = clazz.getPackage();
                String simpleName = clazz.getCanonicalName();
                String packageName;
                if (classPackage != null) {
                    packageName = classPackage.getName();
                } else {
                    packageName = "";
                }
                // The package prefix and its dot are cut off: com.a.Outer.Inner in package com.a
                // becomes Outer.Inner, then Outer_Inner_LifecycleAdapter, loaded as
                // com.a.Outer_Inner_LifecycleAdapter. A class in the unnamed package keeps its
                // full name.
                if (packageName.length() != 0) {
                    simpleName = simpleName.substring(packageName.length() + 1);
                }
                // Generated adapters are named after the observer with '_' for nesting dots.
                String adapterName = StringReplacer.replace(simpleName, ".", "_").concat("_LifecycleAdapter");
                // The adapter must declare a constructor taking exactly the observer class; an
                // adapter class without one raises a RuntimeException, while a missing adapter
                // class falls through to the method scan.
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(clazz);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            }
            catch (ClassNotFoundException classNotFoundException) {
                declaredConstructor = null;
            }
            catch (NoSuchMethodException noSuchMethodException) {
                throw new RuntimeException(noSuchMethodException);
            }
            HashMap adapterInfos = ObserverInfoCache.adapterInfos;
            if (declaredConstructor != null) {
                // A class with its own adapter gets a one-element list and result 2 without its
                // methods or supertypes being examined.
                adapterInfos.put(clazz, Arrays2.listOf(declaredConstructor));
                version = 2;
            } else {
                MethodInfoCache infoCache = MethodInfoCache.INSTANCE;
                // A known answer skips the scan; only the negative result is stored here directly.
                HashMap annotatedClasses = infoCache.hasAnnotated;
                Boolean known = (Boolean) annotatedClasses.get(clazz);
                boolean hasAnnotatedMethods;
                if (known == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = clazz.getDeclaredMethods();
                    }
                    catch (NoClassDefFoundError noClassDefFoundError) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                noClassDefFoundError);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            annotatedClasses.put(clazz, Boolean.FALSE);
                            hasAnnotatedMethods = false;
                            break;
                        }
                        // The scan stops at the first method carrying OnEvent and hands the full
                        // method array to createInfo; such a class stays at result 1.
                        if (declaredMethods[index].getAnnotation(OnEvent.class) != null) {
                            infoCache.createInfo(clazz, declaredMethods);
                            hasAnnotatedMethods = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    hasAnnotatedMethods = known;
                }
                if (!hasAnnotatedMethods) {
                    Class superclass = clazz.getSuperclass();
                    // Only a superclass that is itself a LifecycleListener contributes; if it
                    // resolves to 1, this class is also cached as 1 and the interfaces are not
                    // examined.
                    if (superclass != null && LifecycleListener.class.isAssignableFrom(superclass)) {
                        if (getObserverVersion(superclass) == 1) {
                            cache.put(clazz, version);
                            return version;
                        }
                        // The lookup cannot miss, since a result of 2 is cached only after
                        // adapterInfos gets an entry for that class; the list is copied so adding
                        // interface adapters leaves the superclass's list unchanged.
                        Collection collection = (Collection) adapterInfos.get(superclass);
                        collected = new ArrayList<>(collection);
                    }
                    Class[] interfaces = clazz.getInterfaces();
                    for (Class iface : interfaces) {
                        if (iface != null && LifecycleListener.class.isAssignableFrom(iface)) {
                            // Any LifecycleListener interface that resolves to 1 likewise forces 1
                            // for this class, even if adapters were already collected.
                            if (getObserverVersion(iface) == 1) {
                                cache.put(clazz, version);
                                return version;
                            }
                            if (collected == null) {
                                collected = new ArrayList<>();
                            }
                            collected.addAll((Collection) adapterInfos.get(iface));
                        }
                    }
                    // collected is non-null only when at least one supertype resolved to 2, which
                    // makes this class 2; otherwise it stays 1.
                    if (collected != null) {
                        adapterInfos.put(clazz, collected);
                        version = 2;
                    }
                }
            }
        }
        cache.put(clazz, version);
        return version;
    }
}
