// Stand-in for the B4A core runtime's AbsObjectWrapper: holds the wrapped object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	/**
	 * Returns null when nothing is set, unlike B4A, which throws and says the object must be
	 * initialized first.
	 */
	public T getObject() {
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}
}
