package com.caltalio.lib.traclytics;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.internal.maps.zzi;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map's service in place of the Maps SDK's, which cannot run here: it notes the name of each call, keeps the tag set on each
 * marker, the markers added and the listeners the map is handed, and answers everything else with nothing.
 */
public class MapRecorder {
    /** What the screen asked the map to do. */
    public final List<String> calls = new ArrayList<>();
    /** The markers' delegates, in the order they were added. */
    public final List<Object> markers = new ArrayList<>();
    /** The options each marker was added with, in the same order. */
    public final List<MarkerOptions> markerOptions = new ArrayList<>();
    private final Map<Class<?>, Object> listeners = new HashMap<>();

    /** A map for a screen's onMapReady, with the camera and marker icon factories the screen's calls need. */
    public GoogleMap map() {
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) delegate(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza((zzi) delegate(zzi.class));
        return new GoogleMap((IGoogleMapDelegate) delegate(IGoogleMapDelegate.class));
    }

    /** The listener the screen handed the map, by the map service's type for it. */
    public <T> T listener(Class<T> type) {
        return type.cast(listeners.get(type));
    }

    private Object delegate(Class<?> type) {
        Object[] tag = new Object[1];
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            Class<?> result = method.getReturnType();
            if (args != null && args.length == 1 && args[0] instanceof IObjectWrapper) tag[0] = args[0];
            if (args != null && args.length == 1 && method.getName().startsWith("setOn")) listeners.put(method.getParameterTypes()[0], args[0]);
            if (result == IObjectWrapper.class) return tag[0] != null ? tag[0] : ObjectWrapper.wrap(null);
            if (result.isPrimitive()) return result == void.class ? null : Array.get(Array.newInstance(result, 1), 0);
            Object answer = result.isInterface() ? delegate(result) : null;
            if (method.getName().equals("addMarker")) {
                markers.add(answer);
                markerOptions.add((MarkerOptions) args[0]);
            }
            return answer;
        });
    }
}
