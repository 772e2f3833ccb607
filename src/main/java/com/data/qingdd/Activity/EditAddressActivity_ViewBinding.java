/*
 * Binds the address-editing screen's views from its layout into the activity's fields. It also
 * sends clicks on the choice row, the delete row and the save button to the activity's one
 * onViewClicked handler. The one-argument constructor searches the window's decor view and the
 * two-argument one searches any given root. Each required lookup throws if its id is missing or
 * the view has the wrong type. unbind may run only once: it clears every bound field and detaches
 * the three click listeners.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private EditAddressActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View viewLlChoice;

  private View viewLlDelete;

  private View viewBtnSave;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    View view;
    // Looked up as a plain View first because the same reference is cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.llChoice, "field 'llChoice' and method 'onViewClicked'");
    target.llChoice = Utils.castView(view, R.id.llChoice, "field 'llChoice'", LinearLayout.class);
    viewLlChoice = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // reaches onViewClicked once. The handler tells the three sources apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.etAdd, "field 'etAdd'", EditText.class);
    target.swDef = Utils.findRequiredViewAsType(source, R.id.sw_def, "field 'swDef'", Switch.class);
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnSave, "field 'BtnSave' and method 'onViewClicked'");
    target.BtnSave = Utils.castView(view, R.id.BtnSave, "field 'BtnSave'", QMUIRoundButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tvDis, "field 'tvDis'", TextView.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Throwing rather than returning makes a repeated unbind show up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.etName = null;
    target.etPhone = null;
    target.llChoice = null;
    target.etAdd = null;
    target.swDef = null;
    target.llDelete = null;
    target.BtnSave = null;
    target.tvDis = null;

    // The saved view references still point at the views even though the target's fields are now
    // null, so the listeners can be detached here.
    viewLlChoice.setOnClickListener(null);
    viewLlChoice = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
