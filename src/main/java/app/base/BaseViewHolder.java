/*
 * Abstract RecyclerView holder whose subclasses fill their item view for a given adapter position
 * through bindItem.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(int position);
}
