package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * All menus (its endpoint has no caller).
 */
public class MenuEntityAll {
}
