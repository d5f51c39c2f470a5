/*
 * Callback that receives a list of untyped objects through onTrashList.
 */
package com.quaderio.microcosmicnews.interfaces;

import java.util.List;

public interface OnMapTrashListener {
    void onTrashList(List<Object> list);

}
