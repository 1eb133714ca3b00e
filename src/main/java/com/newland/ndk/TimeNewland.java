/*
 * Holds a date and time with tm-style offsets, year from 1900 and month from zero, and formats it.
 */
package com.newland.ndk;

public class TimeNewland {
	public int obj_year; //1900+的值 
	public int obj_mon;  //0-11 月+1
	public int obj_mday;//1-31
	public int obj_hour;
	public int obj_min;
	public int obj_sec;
	public String formatTime()
	{
		// Fields are not zero-padded, so minute 5 prints as "5".
		return (obj_year + 1900) + "-" + (obj_mon+1) + "-" + obj_mday + " " + obj_hour + ":" + obj_min + ":" + obj_sec;
	}
}
