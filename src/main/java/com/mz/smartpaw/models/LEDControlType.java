/*
 * Lists the three LED control modes; their ordinals run from 0 to 2 in declaration order.
 */
package com.mz.smartpaw.models;

public enum LEDControlType {

	Close,
	Breathing,
	Bright
}
