package com.newland.ndk;

public class FelicaParam {
	public byte[] systemCode = new byte[2];	///< System code polled for
	public byte requestCode;	///< Request code: 1 asks for the system code
	public byte timeSlot;	///< Number of time slots
}
