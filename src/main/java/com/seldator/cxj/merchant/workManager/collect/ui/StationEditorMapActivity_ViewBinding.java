/*
 * Connects StationEditorMapActivity to its layout: the map, the title, the location button,
 * several option panels and a set of transcribe and line buttons. Every click is sent to the
 * activity's one onClick, which tells the views apart by id. Views that are both fields and click
 * targets are fetched once and then cast. Click-only views are kept only in the private fields
 * here, so that unbind can detach them, and field-only views get no listener. unbind clears
 * everything and may run only once.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class StationEditorMapActivity_ViewBinding implements Unbinder {
  private StationEditorMapActivity target;

  private View ivBackView;

  private View btnDearView;

  private View btnTranscribePointInsertLineView;

  private View btnTranscribePointInMapView;

  private View btnTranscribeLineInMapView;

  private View btnTranscribeLineInLocationView;

  private View btnAddLineOnLocationView;

  private View tvActionView;

  private View btnSaveLineOnLocationView;

  private View btnSaveLineOnMapView;

  private View btnCancelLineOnMapView;

  private View btnAddLineOnMapView;

  @UiThread
  public StationEditorMapActivity_ViewBinding(StationEditorMapActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationEditorMapActivity_ViewBinding(final StationEditorMapActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if map_editor is missing or is not a MapView; the quoted text appears in the error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_editor, "field 'mapView'", MapView.class);
    // The view is fetched once without a type for the listener; castView then checks that it is an
    // ImageView before assigning the field, and throws if it is not.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // showLocation is assigned here but gets no click listener from this class.
    target.showLocation = Utils.findRequiredViewAsType(source, R.id.btn_userLocation, "field 'showLocation'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btn_dear, "field 'btn_dear' and method 'onClick'");
    target.btn_dear = Utils.castView(view, R.id.btn_dear, "field 'btn_dear'", Button.class);
    btnDearView = view;
    // Each listener is a debouncing one, so a rapid repeat tap is dropped before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field btn_addPointOfLine and the id btn_transcribePointInsertLine carry different names,
    // so find this button by its id when tracing clicks.
    view = Utils.findRequiredView(source, R.id.btn_transcribePointInsertLine, "field 'btn_addPointOfLine' and method 'onClick'");
    target.btn_addPointOfLine = Utils.castView(view, R.id.btn_transcribePointInsertLine, "field 'btn_addPointOfLine'", Button.class);
    btnTranscribePointInsertLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transcribePointInMap, "field 'btn_transcribePointInMap' and method 'onClick'");
    target.btn_transcribePointInMap = Utils.castView(view, R.id.btn_transcribePointInMap, "field 'btn_transcribePointInMap'", Button.class);
    btnTranscribePointInMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transcribeLineInMap, "field 'btn_transcribeLineInMap' and method 'onClick'");
    target.btn_transcribeLineInMap = Utils.castView(view, R.id.btn_transcribeLineInMap, "field 'btn_transcribeLineInMap'", Button.class);
    btnTranscribeLineInMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transcribeLineInLocation, "field 'btn_transcribeLineInLocation' and method 'onClick'");
    target.btn_transcribeLineInLocation = Utils.castView(view, R.id.btn_transcribeLineInLocation, "field 'btn_transcribeLineInLocation'", Button.class);
    btnTranscribeLineInLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_transcribeOnMap_options is typed as LinearLayout, so the view with this id in the layout
    // must be a LinearLayout or a subclass, or the lookup throws.
    target.rl_transcribeOnMap_options = Utils.findRequiredViewAsType(source, R.id.rl_transcribeOnMap_options, "field 'rl_transcribeOnMap_options'", LinearLayout.class);
    target.ll_transcribeOnLocationOptions = Utils.findRequiredViewAsType(source, R.id.ll_transcribeOnLocationOptions, "field 'll_transcribeOnLocationOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addLineOnLocation, "field 'btn_addLineOnLocation' and method 'onClick'");
    target.btn_addLineOnLocation = Utils.castView(view, R.id.btn_addLineOnLocation, "field 'btn_addLineOnLocation'", Button.class);
    btnAddLineOnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_pointOptions is also typed as LinearLayout despite its prefix; the same type rule
    // applies.
    target.rl_pointOptions = Utils.findRequiredViewAsType(source, R.id.rl_pointOptions, "field 'rl_pointOptions'", LinearLayout.class);
    target.ll_transcribe_map = Utils.findRequiredViewAsType(source, R.id.ll_transcribe_map, "field 'll_transcribe_map'", LinearLayout.class);
    target.locationMsg = Utils.findRequiredViewAsType(source, R.id.tv_locationMsg, "field 'locationMsg'", TextView.class);
    // tv_action is a TextView that also takes clicks, bound the same way as the buttons above.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views only take clicks; the activity has no fields for them, and the
    // private fields here exist only so that unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.btn_save_lineOnLocation, "method 'onClick'");
    btnSaveLineOnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveLineOnMap, "method 'onClick'");
    btnSaveLineOnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel view follows the same click-only pattern, and onClick separates it from the save
    // views by id.
    view = Utils.findRequiredView(source, R.id.btn_cancel_lineOnMap, "method 'onClick'");
    btnCancelLineOnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addLineOnMap, "method 'onClick'");
    btnAddLineOnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationEditorMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field is set to null first, so the activity keeps no views after unbind.
    target.mapView = null;
    target.iv_back = null;
    target.title = null;
    target.showLocation = null;
    target.btn_dear = null;
    target.btn_addPointOfLine = null;
    target.btn_transcribePointInMap = null;
    target.btn_transcribeLineInMap = null;
    target.btn_transcribeLineInLocation = null;
    target.rl_transcribeOnMap_options = null;
    target.ll_transcribeOnLocationOptions = null;
    target.btn_addLineOnLocation = null;
    target.rl_pointOptions = null;
    target.ll_transcribe_map = null;
    target.locationMsg = null;
    target.tv_action = null;

    // Each stored view then has its listener removed and its reference cleared, which drops every
    // listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDearView.setOnClickListener(null);
    btnDearView = null;
    btnTranscribePointInsertLineView.setOnClickListener(null);
    btnTranscribePointInsertLineView = null;
    btnTranscribePointInMapView.setOnClickListener(null);
    btnTranscribePointInMapView = null;
    btnTranscribeLineInMapView.setOnClickListener(null);
    btnTranscribeLineInMapView = null;
    btnTranscribeLineInLocationView.setOnClickListener(null);
    btnTranscribeLineInLocationView = null;
    btnAddLineOnLocationView.setOnClickListener(null);
    btnAddLineOnLocationView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    btnSaveLineOnLocationView.setOnClickListener(null);
    btnSaveLineOnLocationView = null;
    btnSaveLineOnMapView.setOnClickListener(null);
    btnSaveLineOnMapView = null;
    btnCancelLineOnMapView.setOnClickListener(null);
    btnCancelLineOnMapView = null;
    btnAddLineOnMapView.setOnClickListener(null);
    btnAddLineOnMapView = null;
  }
}
