/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.quaderio.microcosmicnews.follow.bean;

public class FollowStateEntity {
}
