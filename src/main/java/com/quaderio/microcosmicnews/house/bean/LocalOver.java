/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quaderio.microcosmicnews.house.bean;

public class LocalOver {
}
