package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * A news menu (channel).
 */
public class MenuEntity {

    private String menu_name;

    public String getMenu_name() {
        return menu_name;
    }
}
