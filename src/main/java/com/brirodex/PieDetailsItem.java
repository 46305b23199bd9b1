/*
 * Holds a color, count, percent and label as public mutable fields with no logic.
 */
package com.brirodex;

public class PieDetailsItem {

	public int color;
	public int count;
	public float percent;
	public String label;
}
