/*
 * Callback interface that receives the View that was clicked.
 */
package listener;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View v);
}
