/*
 * Reflection and naming helpers: invokes a public method by name on an object, turns a field name
 * into its get/set method name, and strips the package prefix from a qualified class name.
 */
package i;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectUtils {

	private ObjectUtils() {
		
	}

	public static Object executeMethod(String theMethodName, Class[] theParameterTypes, Object theObject, Object[] theParameterValues) 
	throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {		
		Method m = theObject.getClass().getMethod(theMethodName, theParameterTypes);
		return m.invoke(theObject, theParameterValues);
	}

	public static String buildGetterName(String theField) {
		return buildMethodName("get", theField);
	}

	public static String buildSetterName(String theField) {
		return buildMethodName("set", theField);
	}

	public static String getUnqualifiedClassname(String theQualifiedClassname) {
		return theQualifiedClassname.substring(theQualifiedClassname.lastIndexOf(".") + 1, theQualifiedClassname.length());
	}

	private static String buildMethodName(String thePrefix, String theFieldName) {
		// Upper-cases only the first character, so "name" gives "getName"; an empty field name
		// throws StringIndexOutOfBoundsException.
		return thePrefix + theFieldName.substring(0, 1).toUpperCase() + theFieldName.substring(1, theFieldName.length());
	}
}
