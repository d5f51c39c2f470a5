/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.quaderio.microcosmicnews.publicentity;

public class PauseVideoEntity {
}
