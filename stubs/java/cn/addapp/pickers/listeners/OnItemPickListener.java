// Stand-in for cn.addapp.pickers.listeners.OnItemPickListener (pickers library, not served).
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
