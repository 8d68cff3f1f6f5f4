// Stand-in for the B4A core runtime's Map (a designer's properties).
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<HashMap<Object, Object>> {
	public void Initialize() {
		// Unordered; B4A's Map keeps insertion order.
		setObject(new HashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}
}
