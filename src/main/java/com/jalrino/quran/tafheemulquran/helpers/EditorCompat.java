/*
 * Saves SharedPreferences edits with the asynchronous Editor.apply() when the platform provides
 * it, and with the synchronous commit() otherwise, finding apply once by reflection so the class
 * still loads where it is missing.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EditorCompat
{
	private static final Method applyMethod = findApplyMethod();

	private static Method findApplyMethod()
	{
		try
		{
			return SharedPreferences.Editor.class.getMethod("apply");
		} 
		catch (NoSuchMethodException unused) 
		{
			// Editor.apply() is not available; callers fall back to commit().
		}
		return null;
	}

	public static void apply(SharedPreferences.Editor editor)
	{
		if (applyMethod != null) 
		{
			try 
			{
				applyMethod.invoke(editor);
				return;
			} catch (InvocationTargetException unused) {
				// fall through
			} catch (IllegalAccessException unused) {
				// fall through
			}
		}
		// Also reached when the reflective apply call throws; the boolean that commit() returns is
		// discarded.
		editor.commit();
	}
}
