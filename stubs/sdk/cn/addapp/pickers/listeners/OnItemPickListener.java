// Stand-in for AndroidPicker's pick listener (jcenter-only): the index and item the user picked.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
