// Stand-in for the B4A Reflection library: calls a method of Target by Java reflection.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** Calls method with one argument given as a string; type "java.lang.boolean" means the primitive. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// Only boolean is converted; the Reflection library also converts other primitive names
		// such as java.lang.int.
		if (type.equals("java.lang.boolean"))
			return Target.getClass().getMethod(method, boolean.class).invoke(Target, Boolean.parseBoolean(arg));
		return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
	}
}
