/*
 * Public mutable defaults for the client name, version and channel, which any code can read or
 * overwrite through the static fields.
 */
package com.example.servicejar;

// What the detail page's user agent carries.
public class AppInfo {
	public static String clientName = "servicejar";
	public static String clientVersion = "1.0";
	public static String clientChannel = "default";
}
