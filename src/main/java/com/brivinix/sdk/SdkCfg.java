/*
 * Integer ids for the channel SDKs; SD_TYPE selects the one that createSdk loads.
 */
package com.brivinix.sdk;

public class SdkCfg
{
	public static final int empty = 0;
	public static final int quick = 1;
	public static final int coolpad = 2;
	public static final int yaowan = 3;
	public static final int nubia = 4;
	public static final int efun = 5;
	public static int SD_TYPE = efun;
}
