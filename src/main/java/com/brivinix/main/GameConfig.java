/*
 * Holds app-wide settings as public static fields that are not final, so any code may change them
 * while the app runs; the values here are only their starting values.
 */
package com.brivinix.main;

public class GameConfig {

	public static boolean DEBUG 					= true;
	public static boolean APKTEST 					= false;
	public static String SHOW_VERSION 				= "1.0.0";
	public static String VERSION 					= "20170815"; 
	public static String PUSH_ID 					= ""; 
	public static String APP_NAME 					= "";
	public static boolean CanSwitch 				= true;
	public static String LanguageType 				= "2";
	public static String ChannelType 				= "1";
	public static String USER_FROM 					= "hk";
	public static String PlatformSign 				= "gtefun";
	public static String MainServerUrl 				= "http://game-platform.example/";
	public static String GameLoaderUrl 				= "http://game-platform.example/version/hk_and.php";
 }
