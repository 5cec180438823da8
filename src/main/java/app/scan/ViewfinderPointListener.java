/*
 * Relays each possible result point that ZXing reports while decoding to the ViewfinderView given
 * at construction, which the listener keeps for its whole life.
 */
package app.scan;

import com.seldator.cxj.merchant.workManager.zxing.view.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderPointListener implements ResultPointCallback {

    private final ViewfinderView viewfinder;

    public ViewfinderPointListener(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }

}
