/*
 * Click listener bound to a fixed position. It forwards each click, with that position and the
 * clicked view, to an ItemClickCallback, so one callback can serve every row.
 */
package app.view.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onPositionClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onPositionClick(int position, View view);
    }
}
