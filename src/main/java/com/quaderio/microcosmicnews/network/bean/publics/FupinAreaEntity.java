package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * An area of the poverty-relief news.
 */
public class FupinAreaEntity {
}
