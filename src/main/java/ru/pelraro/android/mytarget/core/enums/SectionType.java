/*
 * With one constant, Banner's section map holds at most one entry.
 */
package ru.pelraro.android.mytarget.core.enums;

// Section types of a banner; f is the slots section.
public enum SectionType {
	f
}
