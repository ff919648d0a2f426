/*
 * Stores the activity's list view in its field and clears it again on unbind. Construction must
 * come first, and unbind may run only once.
 */
package com.belvodex.activity.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;

public class PingjiaTuihuoSelActivity_ViewBinding implements Unbinder {
    private PingjiaTuihuoSelActivity target;

    @UiThread
    public PingjiaTuihuoSelActivity_ViewBinding(PingjiaTuihuoSelActivity target) {
        // Uses the decor view as the search root, so the content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PingjiaTuihuoSelActivity_ViewBinding(PingjiaTuihuoSelActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if list_content is missing or is not a ListView.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PingjiaTuihuoSelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
    }
}
