/*
 * Logging helpers that write under one fixed tag and print nothing unless the app is debuggable.
 * init must run first: each method reads the debuggable flag from the stored Context, and without
 * one the null access is caught and the message is dropped.
 */
package com.BravoVan.User.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class MBLogger {

	public final static String   LOGTAG =	"InstantCarpool";
	public static Context		context = null;  

	public static void init(Context _context) {
		try {
			// Only the first Context passed is kept; once it is set, later calls do nothing.
			if (context == null) {
				context = _context;
			}			
		}catch(Exception e){
			;
		}		
	}

	public static void v(String msg) {	
		try {
			// A nonzero result from the AND with FLAG_DEBUGGABLE means the debuggable bit is set
			// in the application flags.
			boolean isDebuggable =  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) );
			if (isDebuggable){
				Log.v(LOGTAG, msg);		
			}
		}
		catch (Exception e) {
			;
		}

	}

	public static void e(String msg) {	
		try {
			boolean isDebuggable =  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) );
			if (isDebuggable){
				Log.e(LOGTAG, msg);	
			}
		}catch(Exception e){
			;
		}		
	}

	public static void d(String msg) {	
		try {
			boolean isDebuggable =  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) );
			if (isDebuggable){
				Log.d(LOGTAG, msg);		
			}
		}catch(Exception e){
			;
		}		
	}

	public static void i(String msg) {	
		try {
			boolean isDebuggable =  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) );
			if (isDebuggable){
				Log.i(LOGTAG, msg);				
			}
		}catch(Exception e){
			;
		}
	}

	public static void Sys_println(String msg) {	
		try {

			boolean isDebuggable =  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) );
			if (isDebuggable){
				System.out.println(msg);														
			}
		}catch(Exception e){
			;
		}		
	}
}
